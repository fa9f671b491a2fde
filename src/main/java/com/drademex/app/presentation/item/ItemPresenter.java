/*
 * Runs the item screen's background requests and keeps the stack of (pavilion, source, id) entries
 * the screen moves through. Each do method hands a request to the shared UseCaseHandler with a
 * callback. On success, that callback either reports a like or image result to the attached view,
 * or stores fetched rows in Source.exhibitsRepository and then tells the view to reload from it.
 * setView must come before any callback, and several paths cast the view to Fragment, so the
 * attached view must be a Fragment. After a back press empties the stack, popParams finishes the
 * activity and may open ItemLocalActivity with the pavilion and source saved by
 * setReturnMapParams.
 */
package com.drademex.app.presentation.item;

import android.support.v4.app.Fragment;

import com.drademex.app.data.cache.serializer.JsonSerializer;
import com.drademex.app.data.source.Source;
import com.drademex.app.domain.executor.UseCase;
import com.drademex.app.domain.executor.UseCaseHandler;
import com.drademex.app.domain.interactor.AddUserLikedTask;
import com.drademex.app.domain.interactor.FindExhibitsByPageTask;
import com.drademex.app.domain.interactor.GetExhibitsImgTask;
import com.drademex.app.domain.interactor.GetHotLineTask;
import com.drademex.app.domain.interactor.GetRecommendLineTask;
import com.drademex.app.domain.interactor.IsLikedTask;
import com.drademex.app.presentation.item.model.ItemParams;
import com.drademex.app.presentation.itemlocal.ItemLocalActivity;
import com.drademex.app.presentation.util.ActivityUtils;
import com.drademex.app.presentation.util.AndroidKit;

import java.util.ArrayList;
import java.util.List;

public class ItemPresenter implements ItemContract.Presenter {
    private ItemContract.View mView;
    /**
     * setReturnMapParams sets these three together. popParams reads them only when a back press
     * empties the stack, to open ItemLocalActivity for that pavilion and source with id 0.
     */
    private boolean returnMap;
    private int returnPavilion;
    private int returnSource;

    /**
     * Each task object is created once in the constructor and reused for every request of its
     * kind.
     */
    private AddUserLikedTask addUserLikedTask;
    private IsLikedTask isLikedTask;
    private GetExhibitsImgTask getExhibitsImgTask;

    //数据获取
    private FindExhibitsByPageTask findExhibitsByPageTask;
    private GetRecommendLineTask getRecommendLineTask;
    private GetHotLineTask getHotLineTask;

    /**
     * params is the navigation stack, with the top at the end; getQueue/setQueue save and restore it.
     */
    List<int[]> params;

    public ItemPresenter() {
        addUserLikedTask = new AddUserLikedTask();
        isLikedTask = new IsLikedTask();
        findExhibitsByPageTask = new FindExhibitsByPageTask();
        getRecommendLineTask = new GetRecommendLineTask();
        getHotLineTask = new GetHotLineTask();
        getExhibitsImgTask = new GetExhibitsImgTask();

        params = new ArrayList<int[]>();
    }

    @Override
    public void start() {
    }

    @Override
    public void destroy() {

    }

    @Override
    public void setView(ItemContract.View view) {
        mView = view;
    }

    @Override
    public void doAddUserLiked(final int id) {
        // With no user (emptyUser), the request is sent with user id 0. The id is read at call
        // time, not stored.
        long userId=Source.userRepository.emptyUser()?0:Source.userRepository.getUser().getId();
        // Errors change nothing. On success the exhibit id captured from the call goes back to the
        // view with the result, and a null liked result is not forwarded.
        UseCaseHandler.getInstance().execute(addUserLikedTask,
                new AddUserLikedTask.Request("EXHIBITS", id, userId),
                new UseCase.UseCaseCallback<AddUserLikedTask.Response>() {
                    @Override
                    public void onError(String error) {

                    }

                    @Override
                    public void onSuccess(AddUserLikedTask.Response response) {
                        if (response.getLiked() != null) {
                            mView.updateAddUserLiked(id, response.getLiked());
                        }
                    }
                });
    }

    @Override
    public void doIsLikedTask(final int id) {
        // User id rule and error handling are the same as in doAddUserLiked.
        long userId=Source.userRepository.emptyUser()?0:Source.userRepository.getUser().getId();
        UseCaseHandler.getInstance().execute(isLikedTask,
                new IsLikedTask.Request("EXHIBITS", id, userId),
                new UseCase.UseCaseCallback<IsLikedTask.Response>() {
                    @Override
                    public void onError(String error) {

                    }

                    @Override
                    public void onSuccess(IsLikedTask.Response response) {
                        if (response.getIsLiked() != null) {
                            mView.updateIsLiked(id, response.getIsLiked());
                        }
                    }
                });
    }


    @Override
    public void doGetExhibitsImgTask(final int objectId) {
        UseCaseHandler.getInstance().execute(getExhibitsImgTask,
                new GetExhibitsImgTask.Request(objectId),
                new UseCase.UseCaseCallback<GetExhibitsImgTask.Response>() {
                    @Override
                    public void onError(String error) {

                    }

                    @Override
                    public void onSuccess(GetExhibitsImgTask.Response response) {
                        // Only the object id is passed on; the response body is not read here.
                        mView.updateExhibitsImg(objectId);
                    }
                });
    }

    @Override
    public void addParams(int pavilion, int source, int id) {
        params.add(new int[]{pavilion, source, id});
    }

    @Override
    public void putParams(int pavilion, int source, int id) {
        // Push, then show. The view rebuilds its pager only if pavilion or source differ from what
        // it shows now.
        addParams(pavilion, source, id);
        mView.updateParams(pavilion, source, id);
    }

    @Override
    public void popParams(boolean keyDownBack) {
        // An empty stack finishes the activity. Without keyDownBack, the view is reset to the top
        // entry, which stays on the stack.
        if (params.size() == 0) {
            ((Fragment) mView).getActivity().finish();
        } else {
            if (keyDownBack) {
                // With keyDownBack, the top entry is removed and shown. If entries remain,
                // ItemLocalActivity opens with the next entry. For example, the stack
                // [{1,0,5},{2,1,9}] pops {2,1,9} and opens pavilion 1, source 0, id 5.
                int[] popped = params.remove(params.size() - 1);
                mView.updateParams(popped[0], popped[1], popped[2]);
                if (params.size() > 0) {
                    int[] previous = params.get(params.size() - 1);
                    ItemLocalActivity.getInstance(((Fragment) mView).getActivity(), previous[0], previous[1], previous[2], false);
                }else{
                    ((Fragment) mView).getActivity().finish();
                    // returnMap is checked after finish. The map screen then opens with the saved
                    // pavilion and source, id 0 and flag true. Example: with stack [{3,1,7}] and
                    // setReturnMapParams(2,0) called earlier, this shows (3,1,7), finishes, then
                    // opens (2,0,0,true).
                    if(returnMap){
                        ItemLocalActivity.getInstance(((Fragment) mView).getActivity(), returnPavilion, returnSource, 0, true);
                    }
                }
            } else {
                int[] top = params.get(params.size() - 1);
                mView.updateParams(top[0], top[1], top[2]);
            }
        }

    }

    @Override
    public void setReturnMapParams(int returnPavilion, int returnSource) {
        this.returnPavilion = returnPavilion;
        this.returnSource = returnSource;
        this.returnMap = true;
    }


    @Override
    public void doFindExhibitsByPage(final int reqPavilion) {
        // The request always passes the fixed values 1 and 100 around the pavilion. On success
        // ActivityUtils.dismiss gets the view's child fragment manager. A non-null exhibits result
        // is then cached under reqPavilion and the view reloads; a null result is neither stored
        // nor reported. On error only a toast appears.
        UseCaseHandler.getInstance().execute(findExhibitsByPageTask,
                new FindExhibitsByPageTask.Request(1, reqPavilion, 100),
                new UseCase.UseCaseCallback<FindExhibitsByPageTask.Response>() {
                    @Override
                    public void onError(String error) {
                        AndroidKit.toast("加载失败");
                    }

                    @Override
                    public void onSuccess(FindExhibitsByPageTask.Response response) {
                        ActivityUtils.dismiss(((Fragment)mView).getChildFragmentManager());
                        if (response.getExhibits() != null) {
                            Source.exhibitsRepository.putExhibits(reqPavilion, response.getExhibits());
                            mView.updateFindExhibitsByPage(reqPavilion);

                        }
                    }
                }
        );
    }

    @Override
    public void doGetHotLine(final int reqPavilion) {
        // reqPavilion is captured, so a late reply is filed under the pavilion that was asked for,
        // not whatever is shown by then. The view then reloads the hot list from the cache.
        UseCaseHandler.getInstance().execute(getHotLineTask,
                new GetHotLineTask.Request(reqPavilion),
                new UseCase.UseCaseCallback<GetHotLineTask.Response>() {
                    @Override
                    public void onError(String error) {
                        AndroidKit.toast("加载失败");
                    }

                    @Override
                    public void onSuccess(GetHotLineTask.Response response) {
                        Source.exhibitsRepository.putHotExhibits(reqPavilion, response.getHotLines());
                        mView.updateGetHotLine(reqPavilion);
                    }
                }
        );
    }

    @Override
    public void doGetRecommendLine(final int reqPavilion) {
        // Same flow as doGetHotLine, but for the recommended list.
        UseCaseHandler.getInstance().execute(getRecommendLineTask,
                new GetRecommendLineTask.Request(reqPavilion),
                new UseCase.UseCaseCallback<GetRecommendLineTask.Response>() {
                    @Override
                    public void onError(String error) {
                        AndroidKit.toast("加载失败");
                    }

                    @Override
                    public void onSuccess(GetRecommendLineTask.Response response) {
                        Source.exhibitsRepository.putRecommandExhibits(reqPavilion, response.getRecommendLines());
                        mView.updateGetRecommendLine(reqPavilion);
                    }
                }
        );
    }


    /**
     * This pair turns ItemParams into JSON and back through the shared JsonSerializer instance.
     */
    public static String getParamsStr(ItemParams params) {
        return JsonSerializer.getInstance().serializeItemParams(params);
    }

    public static ItemParams resetParamsStr(String json) {
        return JsonSerializer.getInstance().deserializeItemParams(json);
    }

    /**
     * Returns the live list, not a copy, so the caller's changes alter the stack.
     */
    public List<int[]> getQueue() {
        return params;
    }

    /**
     * Keeps the given list itself, so later pushes and pops change the caller's list too.
     */
    public void setQueue(List<int[]> queue) {
        this.params = queue;
    }

    public int getReturnPavilion() {
        return returnPavilion;
    }

    public void setReturnPavilion(int returnPavilion) {
        this.returnPavilion = returnPavilion;
    }

    public int getReturnSource() {
        return returnSource;
    }

    public void setReturnSource(int returnSource) {
        this.returnSource = returnSource;
    }

    public boolean isReturnMap() {
        return returnMap;
    }

    public void setReturnMap(boolean returnMap) {
        this.returnMap = returnMap;
    }
}
