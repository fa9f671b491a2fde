/*
 * Shows one full wallpaper image as a child page of WallPaperFragment2. The parent supplies the
 * row for the "index" argument and is told when the image is tapped so it can close its menu. The
 * image is kept in the app's external files directory under the row's img name. onResume shows
 * that file if present; otherwise getFullImage downloads it there through DownloadTask, updates a
 * percentage label, and shows the file once the download reports done. getFile and getBitmap give
 * the parent the file and the shown image.
 */
package com.drademex.app.presentation.guide.view.widget;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drademex.app.R;
import com.drademex.app.data.Config;
import com.drademex.app.data.cache.pojo.Wallpaper;
import com.drademex.app.data.net.ProgressResponseBody;
import com.drademex.app.domain.executor.UseCase;
import com.drademex.app.domain.executor.UseCaseHandler;
import com.drademex.app.domain.interactor.DownloadTask;
import com.drademex.app.presentation.guide.BaseView;
import com.drademex.app.presentation.guide.GuideActivity;
import com.drademex.app.presentation.guide.view.WallPaperFragment2;
import com.drademex.app.presentation.util.AndroidKit;
import com.drademex.app.presentation.util.FileUtils;
import com.squareup.picasso.Picasso;

import java.io.File;

//壁纸碎片
public class WallPaperNewFragment2 extends BaseView {

    ImageView img;
    TextView info;

    private int index;
    private File file;
    /**
     * Total byte count reported when the download starts; it is the divisor for the progress
     * percent.
     */
    private float contentLength;
    private DownloadTask downloadTask = new DownloadTask();
    private Wallpaper.Row row;
    /**
     * True from the start of this page's download until it is done or has failed; the file is
     * still being written meanwhile.
     */
    private volatile boolean downloading;

    public static WallPaperNewFragment2 newInstance() {
        return new WallPaperNewFragment2();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Needs arguments with an "index" entry and a WallPaperFragment2 parent; the file path is
        // fixed here, before any view exists.
        index = getArguments().getInt("index");
        row = ((WallPaperFragment2) getParentFragment()).getRow(index);
        file = new File(getActivity().getExternalFilesDir(null), row.getImg());
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setPresenter(((GuideActivity) getActivity()).getPresenter());
        View root = inflater.inflate(R.layout.frg_guide_wallpaper_new2, container, false);
        ButterKnife.bind(this, root);
        // Tapping the image asks the parent to close its menu.
        img.setOnClickListener(v -> {
            ((WallPaperFragment2) getParentFragment()).cancelMenu();
        });
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
        // A file already in place is shown directly; otherwise it is downloaded to that same path.
        // While the download runs, it shows the file once done.
        if (downloading) {
            return;
        }
        if (file.exists() && file.isFile()) {
            load(file);
        } else {
            getFullImage();
        }
    }

    public void getFullImage() {
        // Taken now: the page may be left before the download reports.
        FragmentActivity activity = getActivity();
        downloading = true;
        // The result callback below stays empty because progress, completion and errors all arrive
        // through the progress listener.
        UseCaseHandler.getInstance().execute(downloadTask, new DownloadTask.Request(Config.URLEncoder(row.getImg()), true, file, new ProgressResponseBody.ProgressListener() {
            @Override
            public void onPreExecute(long contentLength) {
                // View changes go through runOnUiThread so they run on the main thread, whatever
                // thread reports progress.
                activity.runOnUiThread(() -> {
                    WallPaperNewFragment2.this.contentLength = contentLength;
                    info.setText("正在加载 0%");
                });
            }

            @Override
            public void update(long bytesRead, boolean done) {
                activity.runOnUiThread(() -> {
                    // Percent is bytesRead over the total, times 100, truncated: 512 of 2048 bytes
                    // shows 25%.
                    info.setText("正在加载 " + (int) ((double) bytesRead / (double) contentLength * 100.0) + "%");
                    // On done, the label is forced to 100%, the flag is cleared and the finished
                    // file is shown.
                    if (done) {
                        info.setText("正在加载 " + 100 + "%");
                        downloading = false;
                        load(file);
                    }
                });
            }

            @Override
            public void error(String message) {
                AndroidKit.toast(message);
                // The partial file is deleted so the next onResume downloads again instead of
                // showing it.
                FileUtils.deleteFile(file);
                downloading = false;
            }
        }), new UseCase.UseCaseCallback<DownloadTask.Response>() {
            @Override
            public void onSuccess(DownloadTask.Response response) {
            }

            @Override
            public void onError(String message) {
            }
        });
    }

    private void load(File file) {
        // Tagging with this fragment groups its Picasso requests; the label is hidden once the
        // load is started.
        Picasso.with(getContext()).load(file).tag(this).into(img);
        info.setVisibility(View.INVISIBLE);
    }

    public File getFile() {
        return file;
    }

    public Bitmap getBitmap() {
        // Valid only after load has put a bitmap into img.
        return ((BitmapDrawable) img.getDrawable()).getBitmap();
    }
}
