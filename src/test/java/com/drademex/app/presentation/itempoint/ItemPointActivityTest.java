/*
 * Drives the exhibit points screen through Robolectric, using ItemPageTest's helpers openItem,
 * click, follow, idleUntil, tap and run. The first test opens the screen from an item page and
 * waits for its pager to be filled. It then checks both tab pages and the video dialog, and
 * finally starts and destroys a second screen before its data arrives. The second test builds the
 * screen from an intent with id -1 plus title and words. It recreates the screen and checks the
 * single page that mode shows.
 */
package com.drademex.app.presentation.itempoint;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.VideoView;

import com.drademex.app.R;
import com.drademex.app.data.Config;
import com.drademex.app.domain.interactor.GetExhibitsTypicalTask;
import com.drademex.app.presentation.item.ItemPageTest;
import com.drademex.app.presentation.unity.VideoDialog;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class ItemPointActivityTest extends ItemPageTest {

    @Test
    public void typicalsShowInTabsAndPlayTheirVideo() {
        openItem(1, 0, 103);
        click(R.id.pointBtn);
        ItemPointActivity points = follow(ItemPointActivity.class);
        ItemPointFragment fragment = (ItemPointFragment) points.getSupportFragmentManager().findFragmentById(R.id.container);
        // The adapter is set only after the typicals arrive on the main looper, so reading it
        // earlier would give null.
        idleUntil(() -> fragment.viewPager.getAdapter() != null);
        FragmentPagerItemAdapter pages = (FragmentPagerItemAdapter) fragment.viewPager.getAdapter();
        // Exhibit 103 is expected to have exactly two typicals, so this count depends on the
        // server's data.
        assertEquals(2, pages.getCount());
        ItemPointChildFragment first = (ItemPointChildFragment) pages.getPage(0);
        assertEquals("云纹簋", first.name.getText().toString());
        assertEquals("典型特征：簋为盛放黍稷的器具，通体饰云纹。", first.desc.getText().toString());
        fragment.viewPager.setCurrentItem(1);
        // The pager creates pages lazily, so selecting index 1 and idling makes it build the
        // second page before it is read.
        idleUntil(() -> pages.getPage(1) != null);
        // The second typical has no video, so its play button is GONE while the first page's
        // button is tappable.
        assertEquals(View.GONE, ((ItemPointChildFragment) pages.getPage(1)).play.getVisibility());

        tap(first.play);
        // The dialog is committed asynchronously into the first page's child fragment manager
        // under the tag "videodialog", hence the wait.
        idleUntil(() -> first.getChildFragmentManager().findFragmentByTag("videodialog") != null);
        VideoDialog dialog = (VideoDialog) first.getChildFragmentManager().findFragmentByTag("videodialog");
        assertEquals(Config.SERVER + "/museum/static/images/clip.mp4",
                shadowOf((VideoView) dialog.getView().findViewById(R.id.video)).getVideoURIString());
        // While the dialog is up, the page's close is INVISIBLE; it returns to VISIBLE only after
        // the dialog is removed.
        assertEquals(View.INVISIBLE, first.close.getVisibility());
        tap(dialog.getView().findViewById(R.id.close));
        idleUntil(() -> !dialog.isAdded());
        assertEquals(View.VISIBLE, first.close.getVisibility());

        // left before the typicals come (setup's visible() would take them on the looper first)
        click(R.id.pointBtn);
        // The lifecycle runs straight to destroy without idling the main looper, so the typicals
        // request this screen makes is still unanswered when it is gone.
        Robolectric.buildActivity(ItemPointActivity.class, started(ItemPointActivity.class))
                .create().start().resume().pause().stop().destroy();
        // Runs the typicals task for exhibit 103 directly after that screen's destruction.
        run(new GetExhibitsTypicalTask(), new GetExhibitsTypicalTask.Request(103));
    }

    @Test
    public void titleAndWordsModeFromTheTopicPage() {
        // as ItemPointActivity.getInstance(activity, title, words) builds it
        Intent intent = new Intent().putExtra("id", -1).putExtra("title", "铸造").putExtra("words", "范铸法");
        // Calling recreate() after setup replaces the activity as a configuration change would,
        // with the restored fragments.
        ActivityController<ItemPointActivity> turned = Robolectric.buildActivity(ItemPointActivity.class,
                intent.setClass(RuntimeEnvironment.getApplication(), ItemPointActivity.class)).setup().recreate();
        // A count of one shows that the recreated activity did not add a second page over the
        // restored one.
        assertEquals(1, turned.get().getSupportFragmentManager().getFragments().size());
        ItemPointActivity points = turned.get();
        // With id -1 the container holds ItemPointZnfyFragment, filled from the title and words
        // extras, instead of ItemPointFragment.
        ItemPointZnfyFragment page = (ItemPointZnfyFragment) points.getSupportFragmentManager().findFragmentById(R.id.container);
        assertEquals("铸造", page.name.getText().toString());
        assertEquals("范铸法", page.desc.getText().toString());
        assertEquals(View.GONE, page.getView().findViewById(R.id.play).getVisibility());
        tap(page.close);
        // In this mode the page's close finishes the whole activity.
        assertTrue(points.isFinishing());
    }
}
