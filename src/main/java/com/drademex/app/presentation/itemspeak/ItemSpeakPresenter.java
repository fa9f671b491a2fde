/*
 * Plays one exhibit's audio with a MediaPlayer and reports progress to the view. A state field
 * decides what each play tap does. From unloaded, a tap builds a new player and prepares the
 * stream asynchronously; once prepared, playback starts, the bar range is set and a one-second
 * timer begins; while ready, taps pause or resume. Completion, doStop and destroy stop the timer,
 * release the player and return to unloaded, so the next tap loads the audio again.
 */
package com.drademex.app.presentation.itemspeak;

import android.media.MediaPlayer;
import android.support.v4.app.Fragment;

import com.drademex.app.data.Config;
import com.drademex.app.presentation.util.TimeUtils;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class ItemSpeakPresenter implements ItemSpeakContract.Presenter {

    /**
     * The state goes from 1 to 2 when a load begins and from 2 to 3 once prepared. It returns to 1
     * on completion, stop, destroy or a failed data source; taps during 2 are ignored.
     */
    private final static int STATE_UNLOAD = 1;
    private final static int STATE_LOADING = 2;
    private final static int STATE_READY = 3;

    private int state = STATE_UNLOAD;

    @Override
    public void start() {
    }

    MediaPlayer mediaPlayer;

    private ItemSpeakContract.View mView;

    private Timer mTimer;
    private TimerTask mTimerTask;

    /**
     * duration is in milliseconds and comes from the player. elapsed counts whole seconds played.
     */
    private int duration;
    private int elapsed;

    public ItemSpeakPresenter(ItemSpeakContract.View mView) {
        setView(mView);
    }

    public ItemSpeakPresenter() {
    }

    @Override
    public void setView(ItemSpeakContract.View view) {
        this.mView = view;
        mView.setPresenter(this);
    }

    /**
     * 实例化媒体播放器的监听事件
     */
    private void onMediaPlayerListener() {
        // A new player is made for every load because the earlier one is released when playback
        // ends or stops.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(mp -> {
            stopTimer();
            state = STATE_UNLOAD;
            mediaPlayer.release();
            mView.updateSeekBarCount(0);
            mView.updateStop();
            updateSpeakTime(true);
        });
        // Returning false passes an error on to the completion listener, which resets the state
        // and the UI.
        mediaPlayer.setOnErrorListener((mp, what, extra) -> false);
        mediaPlayer.setOnBufferingUpdateListener((mp, percent) -> {
        });
        mediaPlayer.setOnPreparedListener(mp -> {
            state = STATE_READY;
            mediaPlayer.start();
            duration = mediaPlayer.getDuration();
            elapsed = 0;
            mView.updateSeekBarCount(duration);
            mView.updatePlay();
            updateSpeakTime(false);
            startTimer();
        });
        mediaPlayer.setOnSeekCompleteListener(mp -> {
        });
    }

    /**
     * 时间
     */
    private void updateSpeakTime(boolean isAll) {
        // duration is converted from ms to seconds, while elapsed is already in seconds. For example,
        // 125000 ms becomes 125.
        String playTime = TimeUtils.getTimeStr(duration / 1000);
        String currentTime = TimeUtils.getTimeStr(elapsed);
        // isAll is used when playback ends or stops, so the label shows the full length on both
        // sides, for example getTimeStr(125) twice, instead of elapsed over length.
        if (isAll) {
            mView.updateTime(playTime + " / " + playTime);
        } else {
            mView.updateTime(currentTime + " / " + playTime);
        }

    }

    /**
     * 取消定时器
     */
    private void stopTimer() {
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    private void startTimer() {
        mTimer = new Timer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                // Timer runs this task on a background thread, so view updates are posted to the
                // activity's UI thread; a detached fragment has no activity, and that tick is
                // skipped.
                if (mView == null) {
                    return;
                }
                if (mView instanceof Fragment) {
                    if (mView != null && ((Fragment) mView).getActivity() != null) {
                        ((Fragment) mView).getActivity().runOnUiThread(() -> {
                            // While paused, the counter does not advance; a tick that comes
                            // after completion, stop or destroy finds the player released.
                            if (STATE_READY == state && mediaPlayer.isPlaying()) {
                                elapsed = elapsed + 1;
                                // The bar works in milliseconds, so 7 elapsed seconds set progress
                                // 7000 against a max such as 125000.
                                mView.updateSeekBar(elapsed * 1000);
                                updateSpeakTime(false);
                            }
                        });
                    }
                }
            }
        };
        mTimer.schedule(mTimerTask, 0, 1000);
    }

    /**
     * 1.停止播放
     * 2.取消定时器、
     * 3.恢复数据
     */
    @Override
    public void destroy() {
        // stop the timer
        stopTimer();
        //stop and release MediaPlay
        try {
            state = STATE_UNLOAD;
            // The catch covers a player that completion or doStop has already released, since
            // isPlaying then throws IllegalStateException.
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                mediaPlayer.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void doPlay(String url) {
        if (STATE_UNLOAD == state) {
            try {
                // The audio path is appended to the server's static images path. If setDataSource
                // fails, the state goes back to 1 so the next tap tries again.
                state = STATE_LOADING;
                onMediaPlayerListener();
                mediaPlayer.setDataSource(Config.SERVER + "/museum/static/images/" + url);
                mediaPlayer.prepareAsync();
            } catch (IOException e) {
                e.printStackTrace();
                state = STATE_UNLOAD;
            }
        } else if (STATE_READY == state) {
            // Pause and resume leave the timer running; a tick counts only while isPlaying is
            // true, so the label freezes during a pause.
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.pause();
                mView.updateStop();
            } else {
                mediaPlayer.start();
                mView.updatePlay();
            }
        }
    }


    @Override
    public void doStop() {
        // stop the timer
        stopTimer();

        try {
            if (mediaPlayer != null) {
                if (mediaPlayer.isPlaying()) {
                    mediaPlayer.stop();
                }
                state = STATE_UNLOAD;
                mView.updateSeekBarCount(0);
                mView.updateStop();
                updateSpeakTime(true);
                mediaPlayer.release();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void doSeekBar(int position) {
        try {
            // While paused or before the player is prepared, a drag moves the bar but leaves the
            // player and elapsed unchanged.
            if (mediaPlayer != null && mediaPlayer.isPlaying()) {
                // For example, position 65400 ms sets elapsed to 65 s.
                elapsed = position / 1000;
                mediaPlayer.seekTo(position);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
