/*
 * Drives the guide screen under Robolectric against the server that ServerTest provides, checking
 * the product listing: which exhibits each line button lists, which intents the cells, AR icon,
 * map button and back start, how the voice icon drives MediaPlayer, and that leaving early does
 * not crash. The static helpers build the guide with the same extras the home buttons use, lay the
 * grid out at a fixed size so its cells exist, and click through the main looper. TopicTest and
 * WallpaperTest reuse open, guide, click, openedFrom and icon. The inherited idleUntil waits out
 * each asynchronous load.
 */
package com.drademex.app.presentation.guide;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import com.drademex.app.R;
import com.drademex.app.ServerTest;
import com.drademex.app.data.Config;
import com.drademex.app.presentation.item.ItemActivity;
import com.drademex.app.presentation.itemlocal.ItemLocalActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

@RunWith(RobolectricTestRunner.class)
public class ProductTest extends ServerTest {

    /** The guide as home's buttons start it: GuideActivity.getInstance(activity, type, pavilion). */
    public static ActivityController<GuideActivity> guide(int type, int pavilion) {
        // The activity reads "type" and "pavilion" from these extras, and the explicit class name
        // makes the intent resolve to GuideActivity.
        Intent intent = new Intent().putExtra("type", type).putExtra("pavilion", pavilion)
                .setClassName("com.drademex.app", GuideActivity.class.getName());
        // The controller runs no lifecycle step yet, so a caller can choose setup() or its own
        // sequence, as leavingWithinASecondOfOpeningAsksForNothing does.
        return Robolectric.buildActivity(GuideActivity.class, intent);
    }

    /** Opens the guide as home's buttons do. */
    public static GuideActivity open(int type, int pavilion) {
        return guide(type, pavilion).setup().get();
    }

    /** The grid's cell at index, once laid out on a 1080 x 1920 screen. */
    static View cell(GuideActivity activity, int index) {
        RecyclerView grid = activity.findViewById(R.id.recycler);
        // A RecyclerView creates its children only after it is measured and laid out; without
        // these calls getChildAt returns null. The index counts laid-out children, which matches
        // the adapter position only while the grid is unscrolled.
        grid.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        grid.layout(0, 0, 1080, 1920);
        return grid.getChildAt(index);
    }

    static int count(GuideActivity activity) {
        // Used inside idleUntil to wait until the exhibits of the current line have arrived.
        return ((RecyclerView) activity.findViewById(R.id.recycler)).getAdapter().getItemCount();
    }

    /** Clicks and lets ButterKnife take the next click (it takes one click per pass of the looper). */
    public static void click(View view) {
        view.performClick();
        // Running everything posted to the main looper also runs ButterKnife's re-enabling of
        // clicks, so the next click on any bound view is taken.
        shadowOf(Looper.getMainLooper()).idle();
    }

    public static Intent openedFrom(Activity activity, View view) {
        click(view);
        // getNextStartedActivity removes the intent it returns, so each call consumes one start;
        // it gives null if the click started nothing.
        return shadowOf(activity).getNextStartedActivity();
    }

    public static int icon(View view) {
        // The view must be an ImageView, or the cast throws; the result is the drawable resource
        // it currently shows.
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void exhibitsLinesCellsMapArAndBack() {
        GuideActivity activity = open(GuideActivity.TYPE_PRODUCT, 1);
        idleUntil(() -> count(activity) == 3);
        // The huiguBtn button stays hidden in product mode.
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.huiguBtn).getVisibility());
        Intent item = openedFrom(activity, cell(activity, 2));
        assertEquals(ItemActivity.class.getName(), item.getComponent().getClassName());
        // Cell 2 of pavilion 1's default line is exhibit 103. The -1 default on "source" tells a
        // missing extra apart from the default line's source of 0.
        assertEquals(103, item.getIntExtra("id", 0));
        assertEquals(1, item.getIntExtra("pavilion", 0));
        assertEquals(0, item.getIntExtra("source", -1));

        activity.findViewById(R.id.commlineBtn).performClick();
        // The count is 3 both before and after the switch, so only source 1 on the first cell
        // proves the common line has loaded. Each pass of the condition clicks the cell and
        // consumes one started intent.
        idleUntil(() -> count(activity) == 3 && openedFrom(activity, cell(activity, 0)).getIntExtra("source", 0) == 1);
        assertEquals(103, openedFrom(activity, cell(activity, 0)).getIntExtra("id", 0));

        activity.findViewById(R.id.myWayBtn).performClick();
        // The myWay line lists two exhibits, and its cells carry source 2.
        idleUntil(() -> count(activity) == 2);
        item = openedFrom(activity, cell(activity, 1));
        assertEquals(102, item.getIntExtra("id", 0));
        assertEquals(2, item.getIntExtra("source", 0));

        // 101 has an AR model: with no AR app installed its store page opens
        View ar = cell(activity, 0).findViewById(R.id.ar);
        assertEquals(View.VISIBLE, ar.getVisibility());
        // Cell 1 holds exhibit 102, which has no AR model, so its AR icon stays hidden.
        assertEquals(View.INVISIBLE, cell(activity, 1).findViewById(R.id.ar).getVisibility());
        assertEquals(Intent.ACTION_VIEW, openedFrom(activity, ar).getAction());

        // The map button passes top=true, the current pavilion, and the source of the line last
        // chosen (2, from myWay).
        Intent map = openedFrom(activity, activity.findViewById(R.id.gogogo));
        assertEquals(ItemLocalActivity.class.getName(), map.getComponent().getClassName());
        assertTrue(map.getBooleanExtra("top", false));
        assertEquals(1, map.getIntExtra("pavilion", 0));
        assertEquals(2, map.getIntExtra("source", 0));

        activity.findViewById(R.id.backBtn).performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void voiceIconPlaysAndStopsTheExhibitsAudioAndBackStopsIt() {
        // The create listener records every MediaPlayer the app makes, in creation order, so the
        // test can index them as 0, 1, 2.
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        // Registers the audio URL with a 60 s duration and no preparation delay, so the shadow
        // player can prepare and start it.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(Config.SERVER + "/museum/static/images/guide.mp3"),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
        GuideActivity activity = open(GuideActivity.TYPE_PRODUCT, 6);
        idleUntil(() -> count(activity) == 3);

        cell(activity, 0).findViewById(R.id.line).performClick();
        // Playback starts only after an asynchronous prepare, hence the wait.
        idleUntil(() -> players.size() == 1 && players.get(0).isPlaying());
        assertEquals(R.drawable.voicepause, icon(cell(activity, 0).findViewById(R.id.line)));
        assertEquals(R.drawable.voiceplay, icon(cell(activity, 1).findViewById(R.id.line)));

        // A second tap on the playing row releases its player; END is the state a released player
        // reaches.
        cell(activity, 0).findViewById(R.id.line).performClick();
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
        assertEquals(R.drawable.voiceplay, icon(cell(activity, 0).findViewById(R.id.line)));

        // row 1 tapped while row 0's audio still prepares: row 0's player is let go and never starts
        cell(activity, 0).findViewById(R.id.line).performClick();
        cell(activity, 1).findViewById(R.id.line).performClick();
        // Players 0, 1 and 2 belong to row 0's first tap, row 0's second tap and row 1's tap.
        idleUntil(() -> players.size() == 3 && players.get(2).isPlaying());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(1)).getState());
        // Calls onKeyDown directly, so the back handling must release the playing player.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(2)).getState());
    }

    @Test
    public void leavingWithinASecondOfOpeningAsksForNothing() throws InterruptedException {
        // the page asks for its exhibits a second after it opens; an exception on any thread ends the app
        List<Throwable> crashes = new CopyOnWriteArrayList<>();
        // The previous handler is kept and restored in finally so that later tests keep the normal
        // crash behaviour.
        Thread.UncaughtExceptionHandler handler = Thread.getDefaultUncaughtExceptionHandler();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
        try {
            // The whole lifecycle runs synchronously, before the delayed request would fire.
            guide(GuideActivity.TYPE_PRODUCT, 1).create().start().resume().pause().stop().destroy();
            // The sleep outlasts the one-second delay, so any timer thread has already fired; idle
            // then runs whatever it posted to the main looper.
            Thread.sleep(1500);
            shadowOf(Looper.getMainLooper()).idle();
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler);
        }
        // Comparing against an empty list makes a failure print the recorded throwables.
        assertEquals(new ArrayList<Throwable>(), crashes);
    }
}
