/*
 * Exercises the exhibit pager screen through ItemPageTest's helpers. The tests cover which
 * exhibits the pager holds for each source value: 0 for the pavilion's exhibits, 1 and 2 for the
 * lines, 3 for likes and 4 for past exhibits. They also cover the image gallery, likes, back
 * navigation across recreation and pavilions, and the share, wc and camera buttons. Each test
 * opens ItemActivity with an id, pavilion and source, waits until that exhibit's page has a view,
 * then acts on the page and checks toasts, drawables or the intents it starts.
 */
package com.drademex.app.presentation.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drademex.app.R;
import com.drademex.app.data.Config;
import com.drademex.app.data.cache.pojo.Exhibits;
import com.drademex.app.data.cache.pojo.exhibit.ExhibitImg;
import com.drademex.app.data.repository.ExhibitsRepositoryImpl;
import com.drademex.app.data.source.Source;
import com.drademex.app.domain.interactor.AddUserLikedTask;
import com.drademex.app.domain.interactor.FindExhibitsByPageTask;
import com.drademex.app.presentation.comm.BaseActivity;
import com.drademex.app.presentation.comm.dialog.ShareDialog;
import com.drademex.app.presentation.image.ImageActivity;
import com.drademex.app.presentation.itemlocal.ItemLocalActivity;
import com.drademex.app.presentation.picturesupload.PicturesUploadActivity;
import com.drademex.app.presentation.user.UserActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ItemActivityTest extends ItemPageTest {

    @Test
    public void pagerShowsThePavilionsExhibitsAndSwipes() {
        // Pavilion 1 with source 0 gives three pages, and the page for 102 shows a three-line
        // description of its era, height and weight.
        openItem(1, 0, 102);
        assertEquals(3, parent().pager.getAdapter().getCount());
        assertEquals("年代: 春秋晚期\n高 33 厘米\n6.8 千克", ((TextView) pageView(R.id.desc)).getText().toString());
        // For 102 the AR button is INVISIBLE and the wc button VISIBLE; after swiping to page 0,
        // exhibit 101 shows the reverse, so these are set per page from each page's own row.
        assertEquals(View.INVISIBLE, pageView(R.id.arBtn).getVisibility());
        assertEquals(View.VISIBLE, pageView(R.id.wcBtn).getVisibility());

        parent().pager.setCurrentItem(0);
        // setCurrentItem alone does not ensure the new page's fragment has a view, so the test
        // polls before calling pageView.
        idleUntil(() -> page().getView() != null);
        assertEquals(101, page().id);
        assertEquals(View.VISIBLE, pageView(R.id.arBtn).getVisibility());
        assertEquals(View.INVISIBLE, pageView(R.id.wcBtn).getVisibility());
    }

    @Test
    public void aLikedExhibitOpensInThePagerOverMyLikes() {
        // Both likes are stored before the likes screen opens, so its list shows two rows.
        long user = signUp("13800000009", "观众").getId();
        for (int id : new int[]{101, 303}) {
            run(new AddUserLikedTask(), new AddUserLikedTask.Request("EXHIBITS", id, user));
        }
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        // getInstance only starts an intent from home; that intent is taken from the shadow to
        // build UserActivity.
        UserActivity.getInstance(home, UserActivity.TYPE_COLLECTION);
        UserActivity likes = Robolectric.buildActivity(UserActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        RecyclerView list = likes.findViewById(R.id.recyclerView);
        idleUntil(() -> list.getChildCount() == 2);
        // The second liked row must start the pager with source 3, which then holds only the two
        // liked exhibits and opens at the clicked one, index 1.
        list.getChildAt(1).performClick();
        Intent item = shadowOf(likes).getNextStartedActivity();
        assertEquals(3, item.getIntExtra("source", 0));

        openItem(item);
        assertEquals(2, parent().pager.getAdapter().getCount());
        assertEquals(1, parent().pager.getCurrentItem());
    }

    @Test
    public void linesAndPastExhibitsOpenAtTheExhibit() {
        // recommended line 103,102,101; hot line 101,102
        openItem(1, 1, 102);
        // 102 is the middle of the three-exhibit recommended line, so the pager opens at index 1
        // rather than 0.
        assertEquals(3, parent().pager.getAdapter().getCount());
        assertEquals(1, parent().pager.getCurrentItem());
        openItem(1, 2, 102);
        assertEquals(2, parent().pager.getAdapter().getCount());

        // past exhibits, as the past-exhibits list keeps them
        Exhibits past = ((FindExhibitsByPageTask.Response) run(new FindExhibitsByPageTask(),
                new FindExhibitsByPageTask.Request(1, 8, 100, "B", "2018-12-31"))).getExhibits();
        // The source 4 pager reads its rows from what is stored here for pavilion 8; choosing the
        // last row checks that the position lands at size minus one.
        Source.exhibitsRepository.putHuiguExhibits(8, past);
        int id = past.getRows().get(past.getRows().size() - 1).getId();
        openItem(8, 4, id);
        assertEquals(past.getRows().size() - 1, parent().pager.getCurrentItem());
    }

    @Test
    public void aFailedFetchOfTheExhibitsIsTold() {
        // Connections to port 1 on localhost are refused, so the exhibits fetch fails and the
        // screen must show its load-failure toast.
        Config.SERVER = "http://127.0.0.1:1";
        // The activity is built directly because openItem would wait for a page that never
        // appears.
        controller = Robolectric.buildActivity(ItemActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ItemActivity.class).putExtra("id", 101).putExtra("pavilion", 1).putExtra("source", 0)).setup();
        idleUntil(() -> "加载失败".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void anEmptyImageListShowsNoImage() {
        // The repository is replaced with one whose image list is always empty; an empty list must
        // still count as arrived (exhibitImgs non-null) rather than leaving the page waiting.
        Source.exhibitsRepository = new ExhibitsRepositoryImpl() {
            @Override
            public List<ExhibitImg> getExhibitImg(int pid) {
                return new ArrayList<>();
            }
        };
        openItem(1, 0, 101);
        idleUntil(this::imagesShown);
        // the presenter's answer reaches the page as well
        page().exhibitImgs = null;
        // Nulling the field first means the second wait passes only if doGetExhibitsImgTask
        // delivers its result to the page again.
        parent().getPresenter().doGetExhibitsImgTask(101);
        idleUntil(this::imagesShown);
    }

    @Test
    public void galleryStepsThroughImagesAndZoomsOnce() {
        // Exhibit 103 has two images: at index 0 the prev arrow is hidden, and at index 1 the next
        // arrow is hidden, so the arrows follow the gallery's ends.
        openItem(1, 0, 103);
        idleUntil(this::imagesShown);
        assertEquals(View.INVISIBLE, pageView(R.id.prevImage).getVisibility());
        click(R.id.nextImage);
        assertEquals(1, page().exhibitImgsIndex);
        assertEquals(View.VISIBLE, pageView(R.id.prevImage).getVisibility());
        assertEquals(View.INVISIBLE, pageView(R.id.nextImage).getVisibility());
        click(R.id.prevImage);
        assertEquals(0, page().exhibitImgsIndex);

        // The zoom tip disappears after the first tap on the image, and a pause and resume must
        // not bring it back, so it is shown at most once.
        assertEquals(View.VISIBLE, pageView(R.id.zoomTip).getVisibility());
        click(R.id.itemImage);
        assertTrue(page().zoom);
        assertEquals(View.INVISIBLE, pageView(R.id.zoomTip).getVisibility());
        controller.pause().resume();
        assertEquals(View.INVISIBLE, pageView(R.id.zoomTip).getVisibility());
    }

    @Test
    public void likeAndUnlikeFollowTheServersCount() {
        openItem(1, 0, 101);
        // Waiting for the server's count of 12 ensures the row is loaded before clicking; the
        // first click likes and the second unlikes, and each is confirmed by its toast and a
        // different drawable.
        idleUntil(() -> page().row.getLiked() == 12);
        click(R.id.zanBtn);
        idleUntil(() -> "点赞成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.drawable.zan_yellow, drawableOf(pageView(R.id.zanBtn)));
        click(R.id.zanBtn);
        idleUntil(() -> "取消点赞".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(R.drawable.zan_yellow2, drawableOf(pageView(R.id.zanBtn)));

        // Signed in, a like takes a different path with its own success toast; reopening the
        // exhibit checks that the liked drawable is restored from the server.
        signUp("13800000008", "观众");
        click(R.id.zanBtn);
        idleUntil(() -> "点赞成功,加入到我的攻略".equals(ShadowToast.getTextOfLatestToast()));
        // the liked state shows on return
        openItem(1, 0, 101);
        idleUntil(() -> drawableOf(pageView(R.id.zanBtn)) == R.drawable.zan_yellow);
    }

    @Test
    public void backWalksTheVisitedExhibitsAlsoAfterRecreation() {
        openItem(1, 0, 101);
        // the map hands on another exhibit (ItemActivity.getInstance(activity, 1, params))
        controller.newIntent(new Intent(activity, ItemActivity.class)
                .putExtra("newLocal", 1).putExtra("params", new int[]{1, 0, 103}));
        // newIntent with newLocal 1 and params {pavilion, source, id} switches the shown exhibit
        // inside the same activity. After recreate, the first back starts the map without
        // finishing, and the second back finishes, so the visited history survives recreation.
        idleUntil(() -> page().id == 103);
        controller.recreate();
        activity = controller.get();
        idleUntil(() -> page() != null);

        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        started(ItemLocalActivity.class);
        assertFalse(activity.isFinishing());
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backFromAnotherPavilionsExhibitOpensTheMapOfTheOneBefore() {
        // After moving from pavilion 1's exhibit 101 to pavilion 13's exhibit 1301, back opens the
        // map of the exhibit before, which is pavilion 1, id 101.
        openItem(1, 0, 101);
        controller.newIntent(new Intent(activity, ItemActivity.class)
                .putExtra("newLocal", 1).putExtra("params", new int[]{13, 0, 1301}));
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Intent map = started(ItemLocalActivity.class);
        assertEquals(1, map.getIntExtra("pavilion", 0));
        assertEquals(101, map.getIntExtra("id", 0));
    }

    @Test
    public void shareCameraAndWcOpenTheirScreens() throws Exception {
        openItem(1, 0, 102);
        // The share dialog is a child fragment of the page found by its tag; its dialog exists
        // only once the fragment has run, hence the wait.
        click(R.id.shareBtn);
        ShareDialog share = (ShareDialog) page().getChildFragmentManager().findFragmentByTag("sharedialog");
        idleUntil(() -> share.getDialog() != null);
        // the share hands the page's snapshot on as a file (no share app here)
        share.getDialog().findViewById(R.id.weixinm).performClick();
        idleUntil(() -> !share.isAdded());
        // A non-empty share.png in the cache dir shows that the page snapshot was written before
        // the dialog closed.
        assertTrue(new File(activity.getCacheDir(), "share.png").length() > 0);

        click(R.id.wcBtn);
        ImageActivity wc = follow(ImageActivity.class);
        // The wc button opens ImageActivity with the image url extra "wc.png".
        assertEquals("wc.png", wc.getIntent().getStringExtra("imageUrl"));
        // the square image stays square on the tall screen
        ImageView shown = wc.findViewById(R.id.imageViewTouch);
        idleUntil(() -> {
            // Picasso hands its results on in batches, 200 ms apart on the clock
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return shown.getDrawable() != null;
        });
        // Intrinsic sizes are the drawable's own, so equal values mean the square image was not
        // resampled to the screen's proportions.
        assertEquals(shown.getDrawable().getIntrinsicWidth(), shown.getDrawable().getIntrinsicHeight());

        installCamera();
        click(R.id.cameraBtn);
        // The first started-for-result intent after the click is the permission request and is
        // discarded; granting CAMERA under REQUEST_STREAM_OHTER then makes the page start the
        // capture intent itself.
        shadowOf(activity).getNextStartedActivityForResult();
        activity.onRequestPermissionsResult(BaseActivity.REQUEST_STREAM_OHTER,
                new String[]{Manifest.permission.CAMERA}, new int[]{PackageManager.PERMISSION_GRANTED});
        ShadowActivity.IntentForResult shot = shadowOf(activity).getNextStartedActivityForResult();
        // RESULT_OK comes back with no data, so the page must use the file it put in EXTRA_OUTPUT;
        // the upload screen's filePath ends with that Uri's last segment.
        shadowOf(activity).receiveResult(shot.intent, Activity.RESULT_OK, null);
        Uri photo = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertTrue(started(PicturesUploadActivity.class).getStringExtra("filePath").endsWith("/" + photo.getLastPathSegment()));
    }
}
