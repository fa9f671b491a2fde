/*
 * Opens the floors screen from home's toolbar, dismisses its tip overlay and picks the fourth of
 * the four floor pages. It then taps that floor's image, which starts the plan screen with the
 * layer index, and goes back. The After hook idles the main looper after each test. This lets the
 * next test's bound buttons take clicks again.
 */
package com.drademex.app.presentation.maplayer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.drademex.app.R;
import com.drademex.app.ServerTest;
import com.drademex.app.presentation.comm.widget.Toolbar;
import com.drademex.app.presentation.home.HomeActivity;
import com.drademex.app.presentation.mapplane.MapPlaneActivity;
import com.ryanharter.viewpager.ViewPager;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MapLayerActivityTest extends ServerTest {

    /** The bound buttons take one click per frame (ButterKnife's debouncing, a static flag). */
    @After
    public void nextFrame() {
        // Idling runs the queued work that lets bound buttons accept a click again.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The page of the pager that shows the floor image. */
    private static ImageView page(ViewPager pager, int floorImage) {
        // The pager holds only some pages as children, in no fixed order, so the page is found by
        // the resource its drawable was created from.
        for (int i = 0; i < pager.getChildCount(); i++) {
            ImageView image = pager.getChildAt(i).findViewById(R.id.mapImage);
            if (shadowOf(image.getDrawable()).getCreatedFromResId() == floorImage) {
                return image;
            }
        }
        // Fails the test outright when no child page shows that floor image.
        throw new AssertionError("no page shows " + floorImage);
    }

    @Test
    public void homeOpensTheFloorsAndAFloorOpensItsPlan() {
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class).setup().get();
        ((Toolbar) home.findViewById(R.id.toolbar)).right.performClick();
        // Home's right toolbar button starts the floors screen, and its intent is replayed into a
        // new controller.
        Intent layers = shadowOf(home).getNextStartedActivity();
        MapLayerActivity activity = Robolectric.buildActivity(MapLayerActivity.class, layers).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        View tip = activity.findViewById(R.id.tipLayer);
        assertEquals(View.VISIBLE, tip.getVisibility());
        tip.performClick();
        assertEquals(View.GONE, tip.getVisibility());

        ViewPager pager = activity.findViewById(R.id.pager);
        assertEquals(4, pager.getAdapter().getCount());
        // Without smooth scrolling the page at index 3 is selected at once; idling lays it out so
        // its image is a child of the pager.
        pager.setCurrentItem(3, false);
        shadowOf(Looper.getMainLooper()).idle();
        ImageView floor1 = page(pager, R.mipmap.floor1bigmap);
        // A down and an up at the same point, 10 ms apart, form a tap on the floor image.
        floor1.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 100, 100, 0));
        floor1.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, 100, 100, 0));
        Intent plan = shadowOf(activity).getNextStartedActivity();
        assertEquals(MapPlaneActivity.class.getName(), plan.getComponent().getClassName());
        // The floor shown at pager index 3 starts the plan with layer 3.
        assertEquals(3, plan.getIntExtra("layer", -1));

        // Idles before tapping back, because the floor tap already used this frame's one click.
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.backBtn).performClick();
        assertTrue(activity.isFinishing());
    }
}
