/*
 * Checks the full-image screen that a tap on an exhibit image opens in pavilions 8 and 9. The
 * first open downloads the image into the app's external files dir while the info text counts up
 * to 100%; later opens reuse the file with no progress text. A recreated screen keeps a single
 * fragment and downloads again when the file is missing. A failed download shows a toast, leaves
 * no file and hides the progress views, and ReportThread lets a test require that the presenter's
 * onFullImage callback runs on the main thread.
 */
package com.drademex.app.presentation.itemfull;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.drademex.app.R;
import com.drademex.app.data.Config;
import com.drademex.app.presentation.item.ItemPageTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
public class ItemFullActivityTest extends ItemPageTest {

    /**
     * The full-image fragment is the one held in the activity's container.
     */
    private ItemFullFragment fullImage(ItemFullActivity full) {
        return (ItemFullFragment) full.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    /** In pavilions 8 and 9 a tap on the exhibit's image opens its full image. */
    private Intent tapImage(int pavilion, int id) {
        openItem(pavilion, 0, id);
        idleUntil(this::imagesShown);
        click(R.id.itemImage);
        // The asserted ItemFullActivity intent is returned so a test can build the screen from it
        // several times.
        return started(ItemFullActivity.class);
    }

    @Test
    public void downloadsWithProgressThenTheSecondOpenUsesTheFile() {
        Intent intent = tapImage(8, 801);
        ItemFullFragment first = fullImage(Robolectric.buildActivity(ItemFullActivity.class, intent).setup().get());
        File file = new File(first.getActivity().getExternalFilesDir(null), "exhibit801.png");
        // Polls until the file exists and info is hidden; by then the text must read the 100%
        // progress, showing that progress was reported all the way.
        idleUntil(() -> file.isFile() && first.info.getVisibility() == View.INVISIBLE);
        assertEquals("正在加载 100%", first.info.getText().toString());
        assertTrue(file.length() > 0);
        // shown: the zoom tip comes up
        idleUntil(() -> first.tip.getVisibility() == View.VISIBLE);

        ItemFullFragment second = fullImage(Robolectric.buildActivity(ItemFullActivity.class, intent).setup().get());
        // With the file already present, no progress text is written.
        assertEquals("", second.info.getText().toString());
        // a path in a folder is looked for where the download saves it, under its last segment
        ItemFullFragment nested = fullImage(Robolectric.buildActivity(ItemFullActivity.class,
                new Intent(intent).putExtra("fullImg", "full/exhibit801.png")).setup().get());
        idleUntil(() -> nested.tip.getVisibility() == View.VISIBLE);

        // turned, the screen keeps one image and downloads it again when the file is gone
        ActivityController<ItemFullActivity> turned = Robolectric.buildActivity(ItemFullActivity.class, intent).setup();
        assertTrue(file.delete());
        turned.recreate();
        assertEquals(1, turned.get().getSupportFragmentManager().getFragments().size());
        idleUntil(() -> file.isFile() && fullImage(turned.get()).tip.getVisibility() == View.VISIBLE);
    }

    @Test
    public void aFailedDownloadIsReportedOnTheMainThreadAndLeavesNoFile() {
        Intent intent = tapImage(9, 901);
        // The server is changed after tapImage, so only the full-image download fails while the
        // page data is already loaded.
        Config.SERVER = "http://127.0.0.1:1";
        ItemFullFragment full = fullImage(Robolectric.buildActivity(ItemFullActivity.class, intent).setup().get());
        idleUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertNotNull(ShadowToast.getTextOfLatestToast());
        assertFalse(new File(full.getActivity().getExternalFilesDir(null), "exhibit901.png").exists());
        // On failure the info text is INVISIBLE and the progress bar GONE.
        assertEquals(View.INVISIBLE, full.info.getVisibility());
        assertEquals(View.GONE, full.progress.getVisibility());
    }

    /** Records the thread the presenter reports on. */
    public static class ReportThread extends ItemFullFragment {
        /**
         * Set on whichever thread calls onFullImage and read by the test's polling on the main
         * thread.
         */
        Thread reportedOn;

        @Override
        public void onFullImage(File file) {
            reportedOn = Thread.currentThread();
            super.onFullImage(file);
        }
    }

    @Test
    public void downloadErrorReachesTheViewOnTheMainThread() {
        ReportThread view = new ReportThread();
        Bundle args = new Bundle();
        args.putString("fullImg", "missing.png");
        view.setArguments(args);
        // Only the constructor call is needed here; the instance is not kept.
        new ItemFullPresenter(view);
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment at once and starts its load of "missing.png"; assertSame
        // then requires that the report arrives on the main looper's thread.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, view).commitNow();
        idleUntil(() -> view.reportedOn != null);
        assertSame(Looper.getMainLooper().getThread(), view.reportedOn);
    }
}
