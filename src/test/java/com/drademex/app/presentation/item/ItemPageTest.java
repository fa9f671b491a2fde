package com.drademex.app.presentation.item;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import com.drademex.app.ServerTest;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Base of the exhibit screen tests: opens ItemActivity as a list does, finds the page on show and
 * clicks its views.
 */
public abstract class ItemPageTest extends ServerTest {

    protected ActivityController<ItemActivity> controller;
    protected ItemActivity activity;

    /** Starts the exhibit pager as ItemActivity.getInstance does and waits until the page of id shows. */
    protected void openItem(int pavilion, int source, int id) {
        openItem(new Intent(RuntimeEnvironment.getApplication(), ItemActivity.class)
                .putExtra("id", id).putExtra("pavilion", pavilion).putExtra("source", source));
    }

    /** Starts the exhibit pager from the intent a screen sent and waits until its exhibit's page shows. */
    protected void openItem(Intent intent) {
        controller = Robolectric.buildActivity(ItemActivity.class, intent).setup();
        activity = controller.get();
        int id = intent.getIntExtra("id", 0);
        idleUntil(() -> page() != null && page().id == id && page().getView() != null);
    }

    protected ItemParentFragment parent() {
        return (ItemParentFragment) activity.getSupportFragmentManager().findFragmentByTag("ItemParentFragment");
    }

    /** The page on show, or null before the rows arrived. */
    protected ItemFragment page() {
        ItemParentFragment parent = parent();
        if (parent == null || parent.itemRowAdapter == null) {
            return null;
        }
        return parent.itemRowAdapter.getFragment(parent.pager.getCurrentItem());
    }

    protected View pageView(int id) {
        return page().getView().findViewById(id);
    }

    /** Clicks a view of the page. */
    protected void click(int id) {
        tap(pageView(id));
    }

    /** Clicks a view; idling lets ButterKnife's click debouncer take the next click. */
    protected static void tap(View view) {
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Whether the page's image gallery arrived. */
    protected boolean imagesShown() {
        return page().exhibitImgs != null;
    }

    /** The intent of the screen the page just started. */
    protected Intent started(Class<? extends Activity> screen) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** Starts the screen the page just asked for, as the system would. */
    protected <T extends Activity> T follow(Class<T> screen) {
        return Robolectric.buildActivity(screen, started(screen)).setup().get();
    }

    /** The resource an ImageView shows. */
    protected static int drawableOf(View view) {
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }
}
