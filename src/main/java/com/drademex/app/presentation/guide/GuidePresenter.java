/*
 * Carries out the guide screen's requests for a registered view, which must be a Fragment because
 * its child FragmentManager and activity are used. Most data loads first check a Source repository
 * and notify the view at once when data is cached. Otherwise they show a loading dialog, run a
 * task through UseCaseHandler, dismiss the dialog on success or error, and then notify the view
 * with only the pavilion. Voice playback keeps at most one MediaPlayer and marks the playing Row
 * through its playing flag.
 */
package com.drademex.app.presentation.guide;

import android.media.MediaPlayer;
import android.support.v4.app.Fragment;

import com.drademex.app.data.Config;
import com.drademex.app.data.cache.pojo.Exhibits;
import com.drademex.app.data.cache.pojo.exhibit.Row;
import com.drademex.app.data.source.Source;
import com.drademex.app.domain.executor.UseCase;
import com.drademex.app.domain.executor.UseCaseHandler;
import com.drademex.app.domain.interactor.AddUserLikedTask;
import com.drademex.app.domain.interactor.FindExhibitsByPageTask;
import com.drademex.app.domain.interactor.FindSpeclalByPavilionTask;
import com.drademex.app.domain.interactor.FindWallpaperByPageTask;
import com.drademex.app.domain.interactor.FindZNFYTask;
import com.drademex.app.domain.interactor.GetHotLineTask;
import com.drademex.app.domain.interactor.GetRecommendLineTask;
import com.drademex.app.domain.interactor.IsLikedTask;
import com.drademex.app.presentation.comm.BaseActivity;
import com.drademex.app.presentation.item.ItemActivity;
import com.drademex.app.presentation.util.ActivityUtils;

import java.io.IOException;

/**
 * 语音导览
 */
public class GuidePresenter implements GuideContract.Presenter {
    /**
     * Cast to Fragment for dialogs and navigation, so only Fragment implementations of the view
     * work here.
     */
    private GuideContract.View mView;
    private FindExhibitsByPageTask findExhibitsByPageTask;
    private FindWallpaperByPageTask findWallpaperByPageTask;
    private FindZNFYTask findZNFYTask;
    private AddUserLikedTask addUserLikedTask;
    private IsLikedTask isLikedTask;
    private FindSpeclalByPavilionTask findSpeclalByPavilionTask;
    private GetRecommendLineTask getRecommendLineTask;
    private GetHotLineTask getHotLineTask;
    /**
     * Default 3 matches GuideActivity's fallback, and doFindSpeclalByPavilion treats 3 as its own
     * case.
     */
    private int pavilion;
    /**
     * Replaced on every new play; stopVoice releases the previous player first.
     */
    private MediaPlayer mediaPlayer;
    private String audioUrl;
    /**
     * Each task is built once and reused for every request of its kind.
     */
    public GuidePresenter() {
        pavilion = 3;
        findExhibitsByPageTask = new FindExhibitsByPageTask();
        findWallpaperByPageTask = new FindWallpaperByPageTask();
        findZNFYTask = new FindZNFYTask();
        addUserLikedTask = new AddUserLikedTask();
        isLikedTask = new IsLikedTask();
        findSpeclalByPavilionTask = new FindSpeclalByPavilionTask();
        getRecommendLineTask = new GetRecommendLineTask();
        getHotLineTask = new GetHotLineTask();
    }


    @Override
    public void start() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void setView(GuideContract.View view) {
        this.mView = view;
    }

    @Override
    public void doNext() {
        mView.updateNext();
    }

    @Override
    public void doPerv() {
        mView.updatePrev();
    }

    @Override
    public void setPavilion(int pavilion) {
        this.pavilion = pavilion;
    }

    @Override
    public int getPavilion() {
        return pavilion;
    }

    @Override
    public void doFindExhibitsByPage() {
        // The pavilion is captured so the result is cached and reported under the pavilion it was
        // requested for, even if setPavilion changes the field while the request runs.
        final int reqPavilion = pavilion;

        Exhibits local = Source.exhibitsRepository.getExhibits(reqPavilion);
        // A list with zero rows counts as a cache miss and triggers a fetch.
        if (local != null && local.getRows() != null && local.getRows().size() > 0) {
            mView.updateFindExhibitsByPage(reqPavilion);
        } else {
            ActivityUtils.loading(((Fragment) mView).getChildFragmentManager());
            UseCaseHandler.getInstance().execute(findExhibitsByPageTask, new FindExhibitsByPageTask.Request(1, pavilion, 100), new UseCase.UseCaseCallback<FindExhibitsByPageTask.Response>() {
                @Override
                public void onSuccess(FindExhibitsByPageTask.Response response) {
                    // An exception while dismissing, caching or updating is printed and swallowed,
                    // so the callback never throws.
                    try {
                        ActivityUtils.dismiss(((Fragment) mView).getChildFragmentManager());
                        // With null exhibits the dialog still closes, but nothing is cached and
                        // the view gets no update.
                        if (response.getExhibits() != null) {
                            Source.exhibitsRepository.putExhibits(reqPavilion, response.getExhibits());
                            mView.updateFindExhibitsByPage(reqPavilion);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onError(String message) {
                    // A failed load only closes the dialog, and the view hears nothing.
                    ActivityUtils.dismiss(((Fragment) mView).getChildFragmentManager());
                }
            });
        }
    }

    @Override
    public void doGetHotLine() {
        // Unlike exhibits, hot lines are fetched on every call without a cache check, and the
        // response list is stored without a null check.
        ActivityUtils.loading(((Fragment) mView).getChildFragmentManager());
        final int reqPavilion = pavilion;
        UseCaseHandler.getInstance().execute(getHotLineTask, new GetHotLineTask.Request(pavilion), new UseCase.UseCaseCallback<GetHotLineTask.Response>() {
            @Override
            public void onSuccess(GetHotLineTask.Response response) {
                ActivityUtils.dismiss(((Fragment) mView).getChildFragmentManager());
                Source.exhibitsRepository.putHotExhibits(reqPavilion, response.getHotLines());
                mView.updateGetHotLine(reqPavilion);
            }

            @Override
            public void onError(String message) {
                ActivityUtils.dismiss(((Fragment) mView).getChildFragmentManager());
            }
        });
    }

    @Override
    public void doGetRecommendLine() {
        // Same flow as doGetHotLine, with results stored as recommended exhibits.
        ActivityUtils.loading(((Fragment) mView).getChildFragmentManager());
        final int reqPavilion = pavilion;
        UseCaseHandler.getInstance().execute(getRecommendLineTask, new GetRecommendLineTask.Request(pavilion), new UseCase.UseCaseCallback<GetRecommendLineTask.Response>() {
            @Override
            public void onSuccess(GetRecommendLineTask.Response response) {
                ActivityUtils.dismiss(((Fragment) mView).getChildFragmentManager());
                Source.exhibitsRepository.putRecommandExhibits(reqPavilion, response.getRecommendLines());
                mView.updateGetRecommendLine(reqPavilion);
            }

            @Override
            public void onError(String message) {
                ActivityUtils.dismiss(((Fragment) mView).getChildFragmentManager());
            }
        });
    }

    /**
     * The first parameter shadows the pavilion field, so the caller's value is used. It is passed
     * to ItemActivity in the order pavilion, source, id.
     */
    @Override
    public void jump2ItemActivity(int pavilion, int id, int source) {
        // Clearing the view's voice state and stopping playback first means no audio continues
        // after the item screen opens.
        mView.updateVoice(null);
        stopVoice();
        ItemActivity.getInstance(((Fragment) mView).getActivity(), pavilion, source, id);
    }

    @Override
    public void jump2ArActivity() {

        // Same teardown as before the item screen, then the host activity opens AR.
        mView.updateVoice(null);
        stopVoice();

        ((BaseActivity) ((Fragment) mView).getActivity()).go2Ar();
    }

    @Override
    public void doFindWallpaperByPage() {
        // The wallpaper cache is checked per pavilion. This method stores nothing itself, so the
        // view reads the wallpapers from the repository on update.
        if (Source.wallpaperRepository.empty(pavilion)) {
            ActivityUtils.loading(((Fragment) mView).getChildFragmentManager());
            UseCaseHandler.getInstance().execute(findWallpaperByPageTask, new FindWallpaperByPageTask.Request(pavilion, 1, 100), new UseCase.UseCaseCallback<FindWallpaperByPageTask.Response>() {
                @Override
                public void onSuccess(FindWallpaperByPageTask.Response response) {
                    ActivityUtils.dismiss(((Fragment) mView).getChildFragmentManager());
                    if (response.getWallpaper() != null) {

                        mView.updateFindWallpaperByPage();
                    }
                }

                @Override
                public void onError(String message) {
                    ActivityUtils.dismiss(((Fragment) mView).getChildFragmentManager());
                }
            });
        } else {
            mView.updateFindWallpaperByPage();
        }
    }

    @Override
    public void doFindFindZNFY() {
        // The ZNFY cache is checked without a pavilion.
        if (Source.wallpaperRepository.znfyEmpty()) {
            ActivityUtils.loading(((Fragment) mView).getChildFragmentManager());
            UseCaseHandler.getInstance().execute(findZNFYTask, new FindZNFYTask.Request(1, 10), new UseCase.UseCaseCallback<FindZNFYTask.Response>() {
                @Override
                public void onSuccess(FindZNFYTask.Response response) {
                    ActivityUtils.dismiss(((Fragment) mView).getChildFragmentManager());
                    if (response.getZnfy() != null) {
                        mView.updateFindFindZNFY();
                    }
                }

                @Override
                public void onError(String message) {
                    ActivityUtils.dismiss(((Fragment) mView).getChildFragmentManager());
                }
            });
        } else {
            mView.updateFindFindZNFY();
        }
    }

    @Override
    public void doAddUserLiked(String likedType, int targetId) {

        // Without a logged-in user, id 0 is sent.
        long userId = 0L;
        if (Source.userRepository.emptyUser())
            userId = 0L;
        else userId = Source.userRepository.getUser().getId();

        // Errors and null like results are ignored, so the view is updated only when a Liked
        // object comes back.
        UseCaseHandler.getInstance().execute(addUserLikedTask, new AddUserLikedTask.Request(likedType, targetId, userId), new UseCase.UseCaseCallback<AddUserLikedTask.Response>() {
            @Override
            public void onSuccess(AddUserLikedTask.Response response) {
                if (response.getLiked() != null) {
                    mView.updateAddUserLiked(likedType, targetId, response.getLiked());
                }
            }

            @Override
            public void onError(String message) {

            }
        });
    }

    @Override
    public void doIsLikedTask(String likedType, int targetId) {
        // Same user-id rule as doAddUserLiked.
        long userId = 0L;
        if (Source.userRepository.emptyUser())
            userId = 0L;
        else userId = Source.userRepository.getUser().getId();

        UseCaseHandler.getInstance().execute(isLikedTask, new IsLikedTask.Request(likedType, targetId, userId), new UseCase.UseCaseCallback<IsLikedTask.Response>() {
            @Override
            public void onSuccess(IsLikedTask.Response response) {
                if (response.getIsLiked() != null) {
                    mView.updateIsLiked(likedType, targetId, response.getIsLiked());
                }
            }

            @Override
            public void onError(String message) {

            }
        });
    }

    @Override
    public void doFindSpeclalByPavilion() {
        // Pavilion 3 loads ZNFY instead, so the view gets updateFindFindZNFY rather than
        // updateFindSpeclalByPavilion.
        if (3 == pavilion) {
            doFindFindZNFY();
        } else {
            if (Source.exhibitsRepository.getSpeclal(pavilion) != null) {
                mView.updateFindSpeclalByPavilion(pavilion);
            } else {
                ActivityUtils.loading(((Fragment) mView).getChildFragmentManager());
                UseCaseHandler.getInstance().execute(findSpeclalByPavilionTask, new FindSpeclalByPavilionTask.Request(pavilion), new UseCase.UseCaseCallback<FindSpeclalByPavilionTask.Response>() {
                    @Override
                    public void onSuccess(FindSpeclalByPavilionTask.Response response) {
                        ActivityUtils.dismiss(((Fragment) mView).getChildFragmentManager());
                        // Reports the pavilion field as it is when the response arrives, not the
                        // value captured at request time.
                        mView.updateFindSpeclalByPavilion(pavilion);
                    }

                    @Override
                    public void onError(String message) {
                        ActivityUtils.dismiss(((Fragment) mView).getChildFragmentManager());
                    }
                });
            }
        }
    }

    @Override
    public void playVoice(Row audio) {
        audioUrl = audio.getAudio();
        // A second play on the row that is playing works as a toggle: it clears the flag, stops
        // the audio and refreshes the view with that row.
        if (audio.isPlaying()) {
            audio.setPlaying(false);
            stopVoice();
            mView.updateVoice(audio);
        } else {
            // Stops any other row's audio and sends updateVoice(null), so the view can clear the
            // old indicator before this row is marked as playing.
            stopVoice();
            mView.updateVoice(null);
            audio.setPlaying(true);
            try {
                mediaPlayer = new MediaPlayer();
                // The audio path from the Row is added to Config.SERVER under
                // /museum/static/images/.
                mediaPlayer.setDataSource(Config.SERVER + "/museum/static/images/" + audio.getAudio());
                // Preparation runs asynchronously, and playback starts only when the prepared
                // listener fires.
                mediaPlayer.prepareAsync();
                mediaPlayer.setOnPreparedListener(mp -> mp.start());
            } catch (IOException e) {
                // If setting the source fails, the flag is reset, so the view update below shows
                // the row as not playing; the unprepared player is released by the next stopVoice.
                e.printStackTrace();
                audio.setPlaying(false);
            }
            mView.updateVoice(audio);
        }
    }

    @Override
    public void stopVoice() {
        // Only a player that reports isPlaying is stopped; any player, also one still preparing
        // or already completed, is released, so it cannot start later.
        if (mediaPlayer!=null) {
            if (mediaPlayer.isPlaying()) mediaPlayer.stop();
            mediaPlayer.release();
            // Setting the field to null makes a repeated stopVoice a no-op.
            mediaPlayer = null;
        }
    }
}
