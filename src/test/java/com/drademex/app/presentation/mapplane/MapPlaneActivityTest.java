/*
 * Starts the plan screen of a layer from a bare activity through MapPlaneActivity.getInstance,
 * then taps points of the plan given as fractions of its bitmap. A tap between halls starts
 * nothing. A tap on hall 13 starts the local map with pavilion and top extras. Building that map
 * activity loads the map of pavilion 13 into Source's exhibits repository.
 */
package com.drademex.app.presentation.mapplane;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.drademex.app.R;
import com.drademex.app.ServerTest;
import com.drademex.app.data.repository.ExhibitsRepositoryImpl;
import com.drademex.app.data.source.Source;
import com.drademex.app.presentation.comm.widget.Toolbar;
import com.drademex.app.presentation.itemlocal.ItemLocalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MapPlaneActivityTest extends ServerTest {

    /**
     * open sets this field, and tapPlan reads it, so open must run first.
     */
    private MapPlaneActivity activity;

    private void open(int layer) {
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        MapPlaneActivity.getInstance(from, layer);
        activity = Robolectric.buildActivity(MapPlaneActivity.class, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    /** Taps the plan at a fraction of its image, which is drawn centred at its own size. */
    private void tapPlan(float x, float y) {
        ImageView plan = activity.findViewById(R.id.planeMapImage);
        Bitmap image = ((BitmapDrawable) plan.getDrawable()).getBitmap();
        // The offset assumes an unscaled, centred bitmap; for example, with an 1080 px view, an
        // 800 px bitmap and x 0.18, the result is (1080 - 800) / 2 + 0.18 × 800 = 140 + 144 = 284.
        float left = (plan.getWidth() - image.getWidth()) / 2f + x * image.getWidth();
        float top = (plan.getHeight() - image.getHeight()) / 2f + y * image.getHeight();
        // A down and an up at the same point, 10 ms apart, form a tap.
        plan.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, left, top, 0));
        plan.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, left, top, 0));
    }

    @Test
    public void aHallOfThePlanOpensItsMap() {
        // Installs a new repository in the shared Source holder, which the map load checked at the
        // end is read from.
        Source.exhibitsRepository = new ExhibitsRepositoryImpl();
        open(0);
        // Layer 0 shows the planemap_4 drawable.
        assertEquals(R.drawable.planemap_4, shadowOf(((ImageView) activity.findViewById(R.id.planeMapImage))
                .getDrawable()).getCreatedFromResId());
        // between the halls
        tapPlan(0.5f, 0.5f);
        // A null next intent means the tap started no activity.
        assertNull(shadowOf(activity).getNextStartedActivity());
        // the coin hall (13), top left
        tapPlan(0.18f, 0.3f);
        Intent map = shadowOf(activity).getNextStartedActivity();
        assertEquals(ItemLocalActivity.class.getName(), map.getComponent().getClassName());
        assertEquals(13, map.getIntExtra("pavilion", 0));
        // The local map of hall 13 is opened with the top extra set to true.
        assertTrue(map.getBooleanExtra("top", false));
        Robolectric.buildActivity(ItemLocalActivity.class, map).setup();
        // Setting up ItemLocalActivity starts the load of pavilion 13, which arrives
        // asynchronously in the repository.
        idleUntil(() -> Source.exhibitsRepository.getMap(13) != null);

        ((Toolbar) activity.findViewById(R.id.toolbar)).left.performClick();
        assertTrue(activity.isFinishing());
    }
}
