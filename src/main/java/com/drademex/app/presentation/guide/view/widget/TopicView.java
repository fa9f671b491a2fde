/*
 * Custom RelativeLayout for one guide topic. It inflates an image, a video player with a play
 * button, seek bar and time text, and an audio area, and it implements ItemSpeakContract.View so a
 * presenter can switch the audio play icon. Callers set the ZNFY row before resetPoints places an
 * ItemPoint at that row's coordinates, and they call initVideo to load a server video and wire its
 * controls. Elapsed time is counted in whole seconds, and each updateTime call while the video
 * layer is visible advances it by one second.
 */
package com.drademex.app.presentation.guide.view.widget;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drademex.app.R;
import com.drademex.app.data.Config;
import com.drademex.app.data.cache.pojo.ZNFY;
import com.drademex.app.presentation.itemdetail.widget.ItemPoint;
import com.drademex.app.presentation.itemspeak.ItemSpeakContract;
import com.drademex.app.presentation.util.TimeUtils;

/**
 * 导览主题的多媒体元素业务
 */
public class TopicView extends RelativeLayout implements ItemSpeakContract.View {
    @BindView(R.id.topicImage)
    public ImageView topicImage;
    @BindView(R.id.videoLayer)
    public RelativeLayout videoLayer;
    @BindView(R.id.video)
    public VideoView video;
    @BindView(R.id.play)
    public ImageButton play;
    @BindView(R.id.seekBar)
    public SeekBar seekBar;
    @BindView(R.id.time)
    public TextView time;
    @BindView(R.id.name)
    public TextView name;
    @BindView(R.id.audioLayer)
    public RelativeLayout audioLayer;
    @BindView(R.id.audioBack)
    public ImageButton audioBack;
    @BindView(R.id.audioPlay)
    public ImageView audioPlay;
    @BindView(R.id.itemDetail)
    public TextView itemDetail;
    public String videoUrl;
    public String audioUrl;
    public ZNFY.Row row;
    /**
     * Elapsed playback in whole seconds: it gains one per updateTime call, is set from seek bar
     * drags, and returns to 0 on completion or release.
     */
    private int rest;
    /**
     * Video length in milliseconds, taken from VideoView.getDuration on each updateTime call.
     */
    private int duration;
    /**
     * The marker currently added for row, kept so resetPoints can remove it before adding a new
     * one.
     */
    public ItemPoint point;
    public String img;

    public TopicView(Context context) {
        super(context);
        init();
    }

    public TopicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public TopicView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public TopicView(Context context, AttributeSet attrs, int defStyleAttr,
                     int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    private void init() {
        LayoutInflater.from(getContext()).inflate(R.layout.holder_topic, this);
        ButterKnife.bind(this, this);
    }

    public void resetPoints(Context context) {
        // Removing the old marker first keeps repeated calls from stacking markers. row must
        // already be set, because getId is called on it.
        if (point != null) removeView(point);
        // A new marker is added only when the row id is positive, so a row with id 0 leaves the
        // view without a marker.
        if (row.getId() > 0) {
            point = new ItemPoint(context);
            point.setLayoutParams(point.resetLayoutParams(row.getX(), row.getY()));
            point.setValue(ItemPoint.TYPEZNFY,row.getId(), row.getId());
            addView(point);
        }
    }

    public void setZnfyRow(ZNFY.Row row) {
        this.row = row;
    }

    public String getImg() {
        return img;
    }

    public void setImg(String img) {
        this.img = img;
    }

    //视频控件
    public void initVideo(String url) {
        videoUrl = url;
        // url is appended to a fixed static-images path on Config.SERVER, so "a.mp4" becomes
        // SERVER + "/museum/static/images/a.mp4".
        Uri uri = Uri.parse(Config.SERVER + "/museum/static/images/" + videoUrl);
        video.setVideoURI(uri);
        // Each set-listener call replaces the previous listener, so calling initVideo again does
        // not stack handlers.
        onClick();
    }

    //停止，清除计时
    public void releaseVideo() {
        // Playback stops only when the video layer is visible. Zeroing rest and duration makes the
        // next updateTime count from 0.
        if (videoLayer.getVisibility() == VISIBLE) {
            video.stopPlayback();
            rest = 0;
            duration = 0;
        }
    }

    private void onClick() {
        // Toggles the video: when it is not playing, it starts it and shows the stop icon;
        // otherwise it pauses it and shows the play icon.
        play.setOnClickListener(v -> {
            if (!video.isPlaying()) {
                play.setImageResource(R.drawable.stop);
                video.start();
            } else {
                if (video.isPlaying()) {
                    video.pause();
                    play.setImageResource(R.drawable.play);
                }
            }
        });
        video.setOnCompletionListener(mp -> {
            mp.stop();
            // Resetting rest means a restarted video counts its time from 0 again.
            rest = 0;
        });
        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Seeks only on user drags while the video is playing. progress is in milliseconds
                // and rest in seconds, so dragging to 65400 sets rest to 65 and seeks to 65400 ms,
                // and the next updateTime moves the bar to 66000.
                if (fromUser) {
                    if (video.isPlaying()) {
                        rest = progress / 1000;
                        video.seekTo(progress);
                    }
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {

            }
        });
    }

    public void updateTime() {
        if (videoLayer.getVisibility() == VISIBLE) {
            // The max is refreshed on every call from getDuration, so it follows the video once it
            // is ready, and both the max and the progress are in milliseconds.
            duration = video.getDuration();
            seekBar.setMax(duration);
            if (video.isPlaying()) {
                //更新视频时间，更新进度条
                rest++;
                seekBar.setProgress(rest * 1000);
                updateSpeakTime(false);
            }
        }
    }

    private void updateSpeakTime(boolean finish) {
        // duration is in milliseconds and rest in seconds, so only duration is divided by 1000
        // before both are formatted. With finish true, the total appears on both sides.
        String sumTime = TimeUtils.getTimeStr(duration / 1000);
        String restTime = TimeUtils.getTimeStr(rest);
        if (finish) {
            time.setText(sumTime + " / " + sumTime);
        } else {
            time.setText(restTime + " / " + sumTime);
        }
    }

    /**
     * These contract callbacks do nothing, because this view's video seek bar and time text are
     * driven by updateTime.
     */
    @Override
    public void updateSeekBar(int progress) {

    }

    @Override
    public void updateSeekBarCount(int count) {

    }

    @Override
    public void updateTime(String timeText) {

    }

    /**
     * The presenter's play and stop notifications only swap the audio button between the stop and
     * play images.
     */
    @Override
    public void updatePlay() {
        audioPlay.setImageResource(R.drawable.stop);
    }

    @Override
    public void updateStop() {
        audioPlay.setImageResource(R.drawable.play);
    }

    @Override
    public void setPresenter(ItemSpeakContract.Presenter presenter) {

    }

    @Override
    public String getKey() {
        return null;
    }
}
