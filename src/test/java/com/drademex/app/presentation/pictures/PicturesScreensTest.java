/*
 * Tests the albums screen, the camera flow and the upload screen as a signed-in user, on top of
 * SignedInTest's fromHomeMenu and ServerTest's signUp and run. The first test seeds photos for two
 * users and checks that both the own album and the museum album grid load 10 rows a page. It then
 * opens a photo full screen. The second grants the camera permission, cancels one capture and
 * completes another, writing bytes to the path given to the upload screen. It then checks the
 * uploaded photo is listed. The third clears the user and checks the upload is refused.
 */
package com.drademex.app.presentation.pictures;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.drademex.app.R;
import com.drademex.app.data.cache.pojo.User;
import com.drademex.app.data.source.Source;
import com.drademex.app.domain.interactor.AddPhoneTask;
import com.drademex.app.presentation.image.ImageActivity;
import com.drademex.app.presentation.picturesupload.PicturesUploadActivity;
import com.drademex.app.presentation.user.SignedInTest;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;

/**
 * The photo albums, the camera and the upload screen against the stand-in server, signed in.
 */
@RunWith(RobolectricTestRunner.class)
public class PicturesScreensTest extends SignedInTest {

    private static PicturesActivity open() {
        // The intent comes from tapping the pictures item of home's side menu, so the screen opens
        // as the app opens it.
        return Robolectric.buildActivity(PicturesActivity.class, fromHomeMenu(R.id.pictures)).setup().get();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** Scrolls to the end of the grid and lets it ask for the next page. */
    private static void loadMore(XRecyclerView grid) {
        // Index of the last row loaded so far.
        int last = grid.getAdapter().getItemCount() - 1;
        grid.scrollToPosition(last);
        // The last row must be bound before the idle scroll state is sent, or the grid does not
        // see the end as reached.
        idleUntil(() -> grid.findViewHolderForAdapterPosition(last) != null);
        // An idle scroll state at the end makes the grid ask for its next page.
        grid.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
    }

    @Test
    public void myPhotosAndTheMuseumsComePageByPageAndOpenFullScreen() {
        // This other user's photo shows only in the museum album, which is why that album ends at
        // 13 and the own album at 12.
        User other = signUp("13900000011", "观众丁");
        run(new AddPhoneTask(), new AddPhoneTask.Request(other.getId(), "别人的", "other.png"));
        User user = signUp("13900000012", "观众戊");
        // Twelve photos make a first page of 10 and a second page of 2.
        for (int i = 0; i < 12; i++) {
            run(new AddPhoneTask(), new AddPhoneTask.Request(user.getId(), "照片" + i, "p" + i + ".png"));
        }
        PicturesActivity activity = open();
        XRecyclerView grid = activity.findViewById(R.id.recyclerView);
        assertEquals("我的相册", text(activity, R.id.title));
        idleUntil(() -> grid.getAdapter().getItemCount() == 10);
        loadMore(grid);
        idleUntil(() -> grid.getAdapter().getItemCount() == 12);

        activity.findViewById(R.id.sbPictures).performClick();
        assertEquals("上博相册", text(activity, R.id.title));
        idleUntil(() -> grid.getAdapter().getItemCount() == 10);
        loadMore(grid);
        // The museum album holds 13 photos: the 12 of this user plus the other user's 1.
        idleUntil(() -> grid.getAdapter().getItemCount() == 13);

        grid.scrollToPosition(0);
        idleUntil(() -> grid.findViewHolderForAdapterPosition(0) != null);
        View cell = grid.findViewHolderForAdapterPosition(0).itemView;
        // The last photo added, number 11, is listed first, and it opens with the file name given
        // at upload.
        assertEquals("照片11", ((TextView) cell.findViewById(R.id.title)).getText().toString());
        cell.performClick();
        Intent image = shadowOf(activity).getNextStartedActivity();
        assertEquals(ImageActivity.class.getName(), image.getComponent().getClassName());
        assertEquals("p11.png", image.getStringExtra("imageUrl"));
        ImageActivity viewer = Robolectric.buildActivity(ImageActivity.class, image).setup().get();
        viewer.findViewById(R.id.backBtn).performClick();
        assertTrue(viewer.isFinishing());
    }

    @Test
    public void aPhotoTakenIsTitledUploadedAndListedAndACancelledCameraOpensNothing() throws Exception {
        signUp("13900000013", "观众己");
        PicturesActivity activity = open();
        XRecyclerView grid = activity.findViewById(R.id.recyclerView);
        idleUntil(() -> grid.getAdapter() != null);
        installCamera();

        activity.findViewById(R.id.cameraBtn).performClick();
        // The first started-for-result entry is the permission request; popping it leaves the
        // capture intent as the next one.
        shadowOf(activity).getNextStartedActivityForResult(); // the permission request
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Answers the permission request by hand as granted, after which the activity starts the
        // capture.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult shot = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        // Clearing here means any activity found next was started in answer to the camera result.
        shadowOf(activity).clearNextStartedActivities();
        shadowOf(activity).receiveResult(shot.intent, Activity.RESULT_CANCELED, null);
        // A cancelled capture starts no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());

        // Runs the pending main-looper tasks once before the camera button is tapped a second
        // time.
        idleUntil(() -> true);
        activity.findViewById(R.id.cameraBtn).performClick();
        shot = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).clearNextStartedActivities();
        shadowOf(activity).receiveResult(shot.intent, Activity.RESULT_OK, null);
        Intent upload = shadowOf(activity).getNextStartedActivity();
        assertEquals(PicturesUploadActivity.class.getName(), upload.getComponent().getClassName());
        // what the camera wrote
        Files.write(new File(upload.getStringExtra("filePath")).toPath(), new byte[]{(byte) 0xFF, (byte) 0xD8, 1, 2});

        PicturesUploadActivity uploader = Robolectric.buildActivity(PicturesUploadActivity.class, upload).setup().get();
        ((EditText) uploader.findViewById(R.id.titleEditText)).setText("外滩");
        uploader.findViewById(R.id.uploadBtn).performClick();
        // The uploader finishes once the upload has been answered.
        idleUntil(uploader::isFinishing);
        // the photo is no avatar
        assertEquals("", Source.userRepository.getUser().getFaces());

        // Refreshing reloads the first page, which now holds the one uploaded photo.
        grid.refresh();
        idleUntil(() -> grid.getAdapter().getItemCount() == 1);
        grid.scrollToPosition(0);
        idleUntil(() -> grid.findViewHolderForAdapterPosition(0) != null);
        assertEquals("外滩", ((TextView) grid.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.title)).getText().toString());
    }

    @Test
    public void aVisitorWithoutAUserIsToldToLogInAndNothingIsUploaded() throws Exception {
        // Clearing the repository leaves the app with no user, as for a visitor.
        Source.userRepository.clear();
        // An empty temp file is enough, since only its path is passed to the screen.
        File photo = File.createTempFile("shot", ".jpg");
        Intent upload = new Intent(RuntimeEnvironment.getApplication(), PicturesUploadActivity.class)
                .putExtra("filePath", photo.getPath());
        PicturesUploadActivity uploader = Robolectric.buildActivity(PicturesUploadActivity.class, upload).setup().get();
        ((EditText) uploader.findViewById(R.id.titleEditText)).setText("外滩");
        uploader.findViewById(R.id.uploadBtn).performClick();
        idleUntil(() -> "请先登录再上传照片".equals(ShadowToast.getTextOfLatestToast()));
        // The screen stays open after refusing, so the visitor can log in and retry.
        assertFalse(uploader.isFinishing());
    }
}
