/*
 * Drives the past-exhibitions flow from the guide through Robolectric. The guide for pavilion 8
 * first lists only the current exhibition's entries, and its past button starts HuiguActivity with
 * an intent that is reused to build that screen. Choosing spinner position 2 narrows the list to
 * one entry, and tapping that entry starts ItemActivity with exhibit 803, pavilion 8 and source 4.
 * The count helper lets idleUntil poll a RecyclerView before its adapter exists.
 */
package com.drademex.app.presentation.huigu;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Spinner;

import com.drademex.app.R;
import com.drademex.app.ServerTest;
import com.drademex.app.presentation.guide.GuideActivity;
import com.drademex.app.presentation.guide.ProductTest;
import com.drademex.app.presentation.item.ItemActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HuiguTest extends ServerTest {

    /**
     * Returns 0 while the RecyclerView has no adapter yet, so a polled condition can be checked
     * before data arrives without a NullPointerException.
     */
    static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    @Test
    public void calligraphyListsThisExhibitionAndItsPastOnesByPeriod() {
        GuideActivity guide = ProductTest.open(GuideActivity.TYPE_PRODUCT, 8);
        RecyclerView grid = guide.findViewById(R.id.recycler);
        // the current exhibition (A) only
        idleUntil(() -> count(grid) == 2);
        View past = guide.findViewById(R.id.huiguBtn);
        assertEquals(View.VISIBLE, past.getVisibility());
        // The click must start HuiguActivity; the started intent is taken from the shadow and used
        // to build the activity, so its extras carry over as they would on a device.
        past.performClick();
        Intent intent = shadowOf(guide).getNextStartedActivity();
        assertEquals(HuiguActivity.class.getName(), intent.getComponent().getClassName());

        HuiguActivity activity = Robolectric.buildActivity(HuiguActivity.class, intent).setup().get();
        RecyclerView list = activity.findViewById(R.id.recycler);
        ((Spinner) activity.findViewById(R.id.spinner)).setSelection(2);
        // Waiting for exactly one row shows that the spinner choice reloaded the list for that
        // period.
        idleUntil(() -> count(list) == 1);
        assertEquals(View.GONE, activity.findViewById(R.id.tipLayer).getVisibility());
        // The list needs a measure and layout pass of a definite size before it has child views,
        // so getChildAt(0) has a row to click.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        Intent item = shadowOf(activity).getNextStartedActivity();
        assertEquals(ItemActivity.class.getName(), item.getComponent().getClassName());
        // Source 4 is the value the exhibit pager uses for rows taken from the past-exhibits list.
        assertEquals(803, item.getIntExtra("id", 0));
        assertEquals(8, item.getIntExtra("pavilion", 0));
        assertEquals(4, item.getIntExtra("source", 0));

        // Back finishes the screen rather than starting another one.
        activity.findViewById(R.id.backBtn).performClick();
        assertTrue(activity.isFinishing());
    }
}
