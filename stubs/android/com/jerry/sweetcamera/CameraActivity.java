/*
 * Stand-in for SweetCamera's (com.jerry.sweetcamera) CameraActivity, the camera screen. It has no
 * view of its own and stands in for the camera device through the system camera app: it takes a
 * shot with ACTION_IMAGE_CAPTURE into the app's Pictures folder (through the Matisse stand-in's
 * MediaStoreCompat and the app's FileProvider, authority <package>.fileprovider) and finishes
 * with the camera's result, the shot's file Uri as data when one was taken. Written from the
 * app's callers (GuideFragment).
 */
package com.jerry.sweetcamera;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.internal.utils.MediaStoreCompat;

import java.io.File;

public class CameraActivity extends Activity {

    private static final int REQUEST_SHOT = 1;
    private static final String STATE_SHOT = "shot";

    private String shotPath;

    public static void getInstance(Activity activity) {
        activity.startActivity(new Intent(activity, CameraActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            shotPath = savedInstanceState.getString(STATE_SHOT);
            return;
        }
        MediaStoreCompat camera = new MediaStoreCompat(this);
        camera.setCaptureStrategy(new CaptureStrategy(false, getPackageName() + ".fileprovider"));
        camera.dispatchCaptureIntent(this, REQUEST_SHOT);
        shotPath = camera.getCurrentPhotoPath();
        if (shotPath == null) {
            // no camera app, or no file for the shot
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_SHOT, shotPath);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        File shot = new File(shotPath);
        if (resultCode == RESULT_OK && shot.length() > 0) {
            setResult(RESULT_OK, new Intent().setData(Uri.fromFile(shot)));
        } else {
            shot.delete();
            setResult(resultCode);
        }
        finish();
    }
}
