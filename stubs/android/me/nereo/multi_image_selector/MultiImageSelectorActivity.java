/*
 * Stand-in for MultiImageSelector's (me.nereo.multi_image_selector) picker screen. It has no view
 * of its own: it opens the system's image picker (offered together with the camera when
 * showCamera is set; the shot goes to the app's Pictures folder through its FileProvider,
 * authority <package>.fileprovider), copies each picked image to a file in the app's cache and
 * finishes with their paths under MultiImageSelector.EXTRA_RESULT, or cancelled when nothing came.
 * Written from the app's callers (InfoFragment, UserActivity).
 */
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class MultiImageSelectorActivity extends Activity {

    static final String EXTRA_SHOW_CAMERA = "show_camera";
    static final String EXTRA_MULTI = "multi";
    private static final int REQUEST_PICK = 1;
    private static final String STATE_SHOT = "shot";

    /** Where a camera shot goes; null without the camera. */
    private File shot;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            String path = savedInstanceState.getString(STATE_SHOT);
            shot = path == null ? null : new File(path);
            return;
        }
        Intent pick = new Intent(Intent.ACTION_GET_CONTENT)
                .addCategory(Intent.CATEGORY_OPENABLE)
                .setType("image/*")
                .putExtra(Intent.EXTRA_ALLOW_MULTIPLE, getIntent().getBooleanExtra(EXTRA_MULTI, true));
        Intent chooser = Intent.createChooser(pick, null);
        if (getIntent().getBooleanExtra(EXTRA_SHOW_CAMERA, true)) {
            try {
                File dir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                dir.mkdirs();
                shot = File.createTempFile("IMG_" + System.currentTimeMillis() + "_", ".jpg", dir);
                Intent capture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                        .putExtra(MediaStore.EXTRA_OUTPUT,
                                FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", shot))
                        .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                chooser.putExtra(Intent.EXTRA_INITIAL_INTENTS, new Intent[]{capture});
            } catch (IOException e) {
                shot = null;
            }
        }
        startActivityForResult(chooser, REQUEST_PICK);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putString(STATE_SHOT, shot == null ? null : shot.getPath());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        ArrayList<String> paths = new ArrayList<>();
        if (resultCode == RESULT_OK) {
            ClipData clip = data == null ? null : data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) {
                    copy(clip.getItemAt(i).getUri(), paths);
                }
            } else if (data != null && data.getData() != null) {
                copy(data.getData(), paths);
            } else if (shot != null && shot.length() > 0) {
                paths.add(shot.getPath());
            }
        }
        if (shot != null && !paths.contains(shot.getPath())) {
            shot.delete();
        }
        if (paths.isEmpty()) {
            setResult(RESULT_CANCELED);
        } else {
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(MultiImageSelector.EXTRA_RESULT, paths));
        }
        finish();
    }

    /** Copies the image at uri to a new file in the cache and adds its path; skips it when it cannot be read. */
    private void copy(Uri uri, ArrayList<String> paths) {
        File file = new File(getCacheDir(), "picked_" + System.currentTimeMillis() + "_" + paths.size() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream out = new FileOutputStream(file)) {
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            paths.add(file.getPath());
        } catch (IOException | RuntimeException e) {
            file.delete();
        }
    }
}
