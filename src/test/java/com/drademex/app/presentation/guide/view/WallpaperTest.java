/*
 * Tests the wallpaper pages of the guide: pavilion 1's two pages, Picasso loading a page's image
 * while the picture is also written to a file, and the menu's like, save, share and hide. It also
 * checks that a download queued behind busy UseCaseHandler threads still writes its file after the
 * screen is destroyed, and that a pavilion without wallpapers shows a toast and finishes. The
 * first test installs ShadowFileImageDecoder so that saving to the gallery can decode the file.
 * The helpers come from ProductTest.
 */
package com.drademex.app.presentation.guide.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.drademex.app.presentation.guide.ProductTest.click;
import static com.drademex.app.presentation.guide.ProductTest.icon;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.drademex.app.R;
import com.drademex.app.ServerTest;
import com.drademex.app.domain.executor.UseCase;
import com.drademex.app.domain.executor.UseCaseHandler;
import com.drademex.app.presentation.guide.GuideActivity;
import com.drademex.app.presentation.guide.ProductTest;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class WallpaperTest extends ServerTest {

    /**
     * Returns the first WallPaperFragment2 among the guide's child fragments, or fails the test.
     */
    static WallPaperFragment2 wallpapers(GuideActivity activity) {
        for (Fragment f : activity.guideFragment.getChildFragmentManager().getFragments()) {
            if (f instanceof WallPaperFragment2) return (WallPaperFragment2) f;
        }
        throw new AssertionError("no wallpaper page");
    }

    @Test
    @Config(shadows = ShadowFileImageDecoder.class)
    public void pagesDownloadAndTheMenuSavesLikesAndShares() {
        GuideActivity activity = ProductTest.open(GuideActivity.TYPE_WALLPAPER, 1);
        WallPaperFragment2 wall = wallpapers(activity);
        // The pager gets its adapter only once the wallpaper list has arrived.
        idleUntil(() -> wall.viewPager.getAdapter() != null);
        assertEquals(2, wall.viewPager.getAdapter().getCount());
        View page = ((FragmentPagerItemAdapter) wall.viewPager.getAdapter()).getPage(0).getView();
        ImageView image = page.findViewById(R.id.img);
        TextView info = page.findViewById(R.id.info);
        // idleFor moves the paused main-looper clock on by 200 ms each pass; a plain idle would
        // never run a batch that is posted for later.
        idleUntil(() -> {
            // Picasso hands its results on in batches, 200 ms apart on the clock
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
            return image.getDrawable() != null;
        });
        // Once loaded, the info text shows 100% and the picture sits in wallpaper1.png under the
        // app's external files directory.
        assertEquals("正在加载 100%", info.getText().toString());
        File file = new File(activity.getExternalFilesDir(null), "wallpaper1.png");
        assertTrue(file.length() > 0);

        click(wall.menuBtn);
        assertEquals(View.VISIBLE, wall.menuLike.getVisibility());
        // Each like tap toggles the icon and the toast after a server round trip, hence the waits.
        click(wall.menuLike);
        idleUntil(() -> icon(wall.menuLike) == R.mipmap.bizhiliked);
        assertEquals("点赞成功", ShadowToast.getTextOfLatestToast());
        click(wall.menuLike);
        idleUntil(() -> icon(wall.menuLike) == R.mipmap.bizhilike);
        assertEquals("取消点赞", ShadowToast.getTextOfLatestToast());

        // Without the storage permission the save only shows a toast. Once READ_EXTERNAL_STORAGE
        // is granted, it inserts into MediaStore's images, and the last broadcast carries the
        // file's URI.
        click(wall.menuDown);
        assertEquals("保存壁纸图片需要您提供浏览存储的权限", ShadowToast.getTextOfLatestToast());
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        click(wall.menuDown);
        assertEquals("保存到相册", ShadowToast.getTextOfLatestToast());
        assertEquals(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                shadowOf(activity.getContentResolver()).getInsertStatements().get(0).getUri());
        List<Intent> broadcasts = shadowOf(activity.getApplication()).getBroadcastIntents();
        assertEquals(Uri.fromFile(file), broadcasts.get(broadcasts.size() - 1).getData());

        click(wall.menuShare);
        // Sharing shows a dialog fragment tagged "sharedialog" in the wallpaper fragment's child
        // manager.
        assertNotNull(wall.getChildFragmentManager().findFragmentByTag("sharedialog"));

        // Tapping the image hides the menu items and leaves only the menu button.
        image.performClick();
        assertEquals(View.VISIBLE, wall.menuBtn.getVisibility());
        assertEquals(View.INVISIBLE, wall.menuLike.getVisibility());
        click(wall.backBtn);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aPageLeftBeforeItsDownloadRunsStillSavesItsFile() throws InterruptedException {
        ActivityController<GuideActivity> guide = ProductTest.guide(GuideActivity.TYPE_WALLPAPER, 1).setup();
        WallPaperFragment2 wall = wallpapers(guide.get());
        idleUntil(() -> wall.viewPager.getAdapter() != null);
        File file = new File(guide.get().getExternalFilesDir(null), "wallpaper1.png");
        // Waits for the first download, then deletes the file so that only the second download can
        // make it again.
        idleUntil(() -> file.length() > 0);
        // back on the screen the page downloads its file again, but both task threads are busy till it is left
        file.delete();
        CountDownLatch busy = new CountDownLatch(1);
        // Each blocking use case holds one of the handler's threads until the latch is counted
        // down.
        for (int i = 0; i < 2; i++) {
            UseCaseHandler.getInstance().execute(new UseCase<UseCase.RequestValues, UseCase.ResponseValue>() {
                @Override
                protected void executeUseCase(UseCase.RequestValues request) {
                    try {
                        busy.await();
                    } catch (InterruptedException e) {
                        Thread.currentThread().interrupt();
                    }
                }
            }, null, null);
        }
        // Returning to the screen queues the second download behind the blocked tasks, and the
        // screen is then destroyed before that download can run.
        guide.pause().stop().start().resume();
        guide.pause().stop().destroy();
        // an exception on any thread ends the app
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            busy.countDown();
            // The wait ends either when the file is back or when a crash is recorded, so a crash
            // fails the test quickly instead of timing out.
            idleUntil(() -> file.length() > 0 || !crashes.isEmpty());
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
        assertEquals(new ArrayList<Throwable>(), crashes);
    }

    @Test
    public void noWallpapersSaysSoAndCloses() {
        // Pavilion 8 has no wallpapers, so the guide shows a toast and finishes.
        GuideActivity activity = ProductTest.open(GuideActivity.TYPE_WALLPAPER, 8);
        idleUntil(activity::isFinishing);
        assertEquals("没有数据", ShadowToast.getTextOfLatestToast());
    }
}
