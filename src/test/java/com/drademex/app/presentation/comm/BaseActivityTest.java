/*
 * Checks BaseActivity.go2Camera: it asks for the CAMERA permission with REQUEST_STREAM_OHTER, and
 * once the grant arrives starts the camera that installCamera put on the device, pointing it at a
 * photo file shared through the app's FileProvider. A second test denies the first request, grants
 * the permission later as the settings screen would, and expects the next go2Camera to open the
 * camera straight away.
 */
package com.drademex.app.presentation.comm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.MediaStore;

import com.drademex.app.ServerTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class BaseActivityTest extends ServerTest {

    @Test
    public void go2CameraAsksForTheCameraThenStartsItWithAFileProviderUri() {
        // installCamera runs before go2Camera so that an activity answers ACTION_IMAGE_CAPTURE
        // when the intent is resolved.
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        installCamera();

        activity.go2Camera();
        // the camera waits for the grant
        assertEquals(PackageManager.ACTION_REQUEST_PERMISSIONS,
                shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        // The request must carry REQUEST_STREAM_OHTER, which onRequestPermissionsResult is given
        // back below.
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(BaseActivity.REQUEST_STREAM_OHTER, request.requestCode);
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions[0]);

        // Robolectric does not answer the request by itself, so the grant is delivered by hand.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});

        ShadowActivity.IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, started.intent.getAction());
        assertEquals(BaseActivity.REQUEST_CODE_CHOOSE, started.requestCode);
        Uri output = started.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The output Uri must come from the app's FileProvider authority, and the file at filePath
        // has to exist already, with its name as the Uri's last segment.
        assertEquals("com.drademex.app.fileprovider", output.getAuthority());
        File photo = new File(activity.filePath);
        assertTrue(photo.isFile());
        assertEquals(photo.getName(), output.getLastPathSegment());
    }

    @Test
    public void aCameraDeniedForGoodThenGrantedInTheSettingsOpens() {
        BaseActivity activity = Robolectric.buildActivity(BaseActivity.class).setup().get();
        installCamera();
        activity.go2Camera();
        // Drops the recorded permission request so the next started activity checked is the
        // camera's.
        shadowOf(activity).getNextStartedActivityForResult();
        // denied with no rationale left to show: the next tap sends the user to the settings
        activity.onRequestPermissionsResult(BaseActivity.REQUEST_STREAM_OHTER,
                new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_DENIED});
        // Granting at the application level plays the part of the settings screen.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);

        // With the permission now held, this call starts ACTION_IMAGE_CAPTURE without asking
        // again.
        activity.go2Camera();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE,
                shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
    }
}
