/*
 * Shows a full-screen dialog that cannot be cancelled and streams a video from a path on the
 * configured server, with an optional close button. The caller sets url, canClose and the finish
 * listener before the dialog's view is created, because onCreateView reads them and starts
 * playback straight away. When the video completes or close is tapped, playback stops and the
 * listener is notified. Dismissing the dialog stops any playback that is still running.
 */
package com.drademex.app.presentation.unity;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.VideoView;

import com.drademex.app.R;
import com.drademex.app.data.Config;

public class VideoDialog extends DialogFragment {
    public static final String TAG = "videodialog";
    VideoView video;
    ImageButton close;

    String url;
    boolean canClose;
    FinishListener finishListener;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NORMAL, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Back presses and taps outside cannot dismiss the dialog, so leaving it depends on the
        // listener reacting to completion or to the close button.
        setCancelable(false);
        View root = inflater.inflate(R.layout.frg_dialog_video, container);
        video = root.findViewById(R.id.video);
        close = root.findViewById(R.id.close);
        // INVISIBLE rather than GONE keeps the button's space in the layout when closing is not
        // allowed.
        close.setVisibility(canClose ? View.VISIBLE : View.INVISIBLE);
        play();
        return root;
    }

    void play() {
        // The url field is appended to the server's static images path, so it must be relative to
        // that folder. A null url is concatenated as the text "null".
        Uri uri = Uri.parse(Config.SERVER + "/museum/static/images/" + url);
        video.setVideoURI(uri);
        video.setOnCompletionListener(player -> {
            player.stop();
            // The listener is optional. Without it, playback just stops and the dialog stays on
            // screen.
            if (getFinishListener() != null)
                getFinishListener().onOver();
        });
        video.start();
        video.requestFocus();
        close.setOnClickListener(view -> {
            video.stopPlayback();
            if (getFinishListener() != null)
                getFinishListener().onOver();
        });
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // video is still null if onCreateView never ran, which is why it is checked before
        // stopping playback.
        if (video != null && video.isPlaying())
            video.stopPlayback();
        super.onDismiss(dialog);
    }

    public FinishListener getFinishListener() {
        return finishListener;
    }

    public void setFinishListener(FinishListener finishListener) {
        this.finishListener = finishListener;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setCanClose(boolean canClose) {
        this.canClose = canClose;
    }

    public interface FinishListener {
        void onOver();
    }
}
