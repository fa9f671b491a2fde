/*
 * Downloads the full image into the activity's external files directory with DownloadTask run by
 * UseCaseHandler, and passes its progress to the view. Every listener callback posts to the UI
 * thread before it touches the view. onPreExecute stores the content length, and update uses it to
 * work out the percentage. Completion hands over the file, while an error shows a toast, deletes
 * the file and sends null. The UseCaseCallback bodies are empty, so results reach the view only
 * through the progress listener.
 */
package com.drademex.app.presentation.itemfull;

import android.app.Activity;
import android.support.v4.app.Fragment;

import com.drademex.app.data.net.ProgressResponseBody;
import com.drademex.app.domain.executor.UseCase;
import com.drademex.app.domain.executor.UseCaseHandler;
import com.drademex.app.domain.interactor.DownloadTask;
import com.drademex.app.presentation.util.AndroidKit;
import com.drademex.app.presentation.util.FileUtils;

import java.io.File;

public class ItemFullPresenter implements ItemFullContract.Presenter {
    /**
     * Set in onPreExecute and used as the divisor in update, so it must arrive before any update
     * call.
     */
    private float contentLength;
    private final ItemFullContract.View mView;
    private DownloadTask downloadTask;

    public ItemFullPresenter(ItemFullContract.View view) {
        downloadTask = new DownloadTask();
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void getFullImage(String url, String fileName) {
        // The view is cast to Fragment, so it must be a Fragment attached to an activity when this
        // runs.
        Activity activity = ((Fragment) mView).getActivity();
        // Uses the same directory and name that ItemFullFragment.loadData checks, so a finished
        // download is found on the next resume.
        final File file = new File(activity.getExternalFilesDir(null), fileName);
        UseCaseHandler.getInstance().execute(downloadTask, new DownloadTask.Request(url, true,
                        file,
                        new ProgressResponseBody.ProgressListener() {
                            @Override
                            public void onPreExecute(long contentLength) {
                                activity.runOnUiThread(() -> {
                                    ItemFullPresenter.this.contentLength = contentLength;
                                    ItemFullPresenter.this.mView.onPreExecute("正在加载 0%");
                                });
                            }

                            @Override
                            public void update(long totalBytes, boolean done) {
                                activity.runOnUiThread(() -> {
                                    // With 500000 of 2000000 bytes, 500000 / 2000000 * 100 gives
                                    // 25%.
                                    double progress = totalBytes;
                                    ItemFullPresenter.this.mView.onPreExecute("正在加载 " +
                                            (int) (progress / contentLength * 100) + "%");
                                    // When done is true the text is forced to 100% and the file is
                                    // delivered after the rounded progress text.
                                    if (done) {
                                        ItemFullPresenter.this.mView.onPreExecute("正在加载 " +
                                                100 + "%");
                                        ItemFullPresenter.this.mView.onFullImage(file);
                                    }
                                });
                            }

                            @Override
                            public void error(String info) {
                                activity.runOnUiThread(() -> {
                                    AndroidKit.toast(info);
                                    // Removing the file stops loadData from treating a partial
                                    // download as cached the next time.
                                    FileUtils.deleteFile(file);
                                    ItemFullPresenter.this.mView.onFullImage(null);
                                });
                            }
                        }),
                new UseCase.UseCaseCallback<DownloadTask.Response>() {
                    @Override
                    public void onSuccess(DownloadTask.Response response) {
                    }

                    @Override
                    public void onError(String info) {
                    }
                });
    }

    @Override
    public void destroy() {

    }
}
