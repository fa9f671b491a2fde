/*
 * Stand-in for Matisse's (com.zhihu.matisse) MediaStoreCompat: creates the photo file, gets its
 * content Uri from the FileProvider of the strategy's authority and hands it to the camera app
 * through ACTION_IMAGE_CAPTURE. Written from the app's callers (BaseActivity).
 */
package com.zhihu.matisse.internal.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.io.IOException;

public class MediaStoreCompat {

    private final Activity activity;
    private CaptureStrategy captureStrategy;
    private String currentPhotoPath;

    public MediaStoreCompat(Activity activity) {
        this.activity = activity;
    }

    public void setCaptureStrategy(CaptureStrategy strategy) {
        captureStrategy = strategy;
    }

    /**
     * Starts the camera for requestCode, which writes the shot to the new file. Does nothing when
     * no camera app is there or the file cannot be made; getCurrentPhotoPath then stays null.
     */
    public void dispatchCaptureIntent(Context context, int requestCode) {
        Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        if (capture.resolveActivity(context.getPackageManager()) == null) {
            return;
        }
        File dir = captureStrategy.isPublic
                ? new File(Environment.getExternalStorageDirectory(), Environment.DIRECTORY_PICTURES)
                : context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File photo;
        try {
            dir.mkdirs();
            photo = File.createTempFile("JPEG_" + System.currentTimeMillis() + "_", ".jpg", dir);
        } catch (IOException e) {
            return;
        }
        Uri uri = FileProvider.getUriForFile(context, captureStrategy.authority, photo);
        capture.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        capture.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        currentPhotoPath = photo.getAbsolutePath();
        activity.startActivityForResult(capture, requestCode);
    }

    public String getCurrentPhotoPath() {
        return currentPhotoPath;
    }
}
