/*
 * Drives the pavilion map screen. Each test opens ItemLocalActivity through its getInstance,
 * discards a pending permission request and waits for the fragment's map. drawn() reads the shadow
 * canvas description from the last map bitmap onward to see what the latest draw put down. Taps
 * are given in 1080x1920 map coordinates and scaled into the shown bitmap rect, and openedItem
 * reads the ItemActivity intent that a marker tap starts. The tests cover line switching, marker
 * hit areas on full and half-size maps, the coin-case overlay, the position dot, the wifi check
 * and back and home navigation.
 */
package com.drademex.app.presentation.itemlocal;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.RectF;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.drademex.app.R;
import com.drademex.app.ServerTest;
import com.drademex.app.data.cache.pojo.MyLocal;
import com.drademex.app.data.cache.pojo.exhibit.Row;
import com.drademex.app.data.cache.serializer.JsonSerializer;
import com.drademex.app.data.repository.ExhibitsRepositoryImpl;
import com.drademex.app.data.source.Source;
import com.drademex.app.presentation.home.HomeActivity;
import com.drademex.app.presentation.item.ItemActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWifiInfo;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import javax.imageio.ImageIO;

@RunWith(RobolectricTestRunner.class)
public class ItemLocalActivityTest extends ServerTest {

    private ActivityController<ItemLocalActivity> controller;
    private ItemLocalActivity activity;
    /**
     * Set by open; controller, activity and fragment always belong to the map opened last.
     */
    private ItemLocalFragment fragment;

    /** The repositories are static: each test fetches maps and lists from its own server. */
    @Before
    public void emptyCache() {
        // A fresh instance also drops a half-size map stored by an earlier test.
        Source.exhibitsRepository = new ExhibitsRepositoryImpl();
    }

    /**
     * The bound buttons take one click per frame (ButterKnife's debouncing, a static flag): each click is followed by
     * the frame, and the test ends with one.
     */
    @After
    public void nextFrame() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void click(int id) {
        activity.findViewById(id).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the map as ItemLocalActivity.getInstance does from a screen, and waits for the map. */
    private void open(int pavilion, int source, int id, boolean top) {
        // A plain activity plays the caller; getInstance only records the start on its shadow.
        Activity from = Robolectric.buildActivity(Activity.class).setup().get();
        ItemLocalActivity.getInstance(from, pavilion, source, id, top);
        controller = Robolectric.buildActivity(ItemLocalActivity.class, shadowOf(from).getNextStartedActivity()).setup();
        activity = controller.get();
        fragment = (ItemLocalFragment) activity.getSupportFragmentManager().findFragmentById(R.id.container);
        // the system's question for the permissions not granted
        Intent ask = shadowOf(activity).peekNextStartedActivity();
        // Only a permission-request intent is consumed, so later reads see the screen's own
        // navigation.
        if (ask != null && PackageManager.ACTION_REQUEST_PERMISSIONS.equals(ask.getAction())) {
            shadowOf(activity).getNextStartedActivity();
        }
        idleUntil(() -> fragment.map != null);
    }

    /** What the last drawing put on the map canvas, one line per bitmap, from the map on. */
    private String drawn() {
        // The shadow canvas keeps every draw as text; cutting at the last mention of this
        // pavilion's map bitmap keeps only the most recent redraw. For example, a map of 12345
        // bytes appears as "Bitmap for 12345 bytes".
        String all = shadowOf(fragment.bg).getDescription();
        return all.substring(all.lastIndexOf(bytes(Source.exhibitsRepository.getMap(fragment.pavilion))));
    }

    /**
     * The shadow describes a bitmap decoded from bytes by its length only, so this string locates
     * the map among the draws.
     */
    private static String bytes(byte[] image) {
        return "Bitmap for " + image.length + " bytes";
    }

    private List<Integer> rowIds() {
        List<Integer> ids = new ArrayList<>();
        // The ids follow the order of the rows the current layer shows.
        for (Row row : fragment.rows) {
            ids.add(row.getId());
        }
        return ids;
    }

    /**
     * A DOWN at time 0 and an UP at 10 ms at the same point form a tap.
     */
    private static void tap(View view, float x, float y) {
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_UP, x, y, 0));
    }

    /** Taps the map at a point of its 1080x1920 frame; the tap is handled on the main thread 100 ms later. */
    private void tapMap(float x, float y) {
        // getBitmapRect is where the bitmap sits inside the view. For example, with left 0 and
        // width 540, map x 442 becomes 442 * 540 / 1080 = 221.
        RectF shown = fragment.itemImage.getBitmapRect();
        tap(fragment.itemImage, shown.left + x * shown.width() / 1080, shown.top + y * shown.height() / 1920);
    }

    private int[] openedItem() {
        // The marker tap is handled after a delay, so the test polls until a started intent
        // appears; newLocal 1 and params {pavilion, source, id} are what ItemActivity expects from
        // the map.
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(ItemActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(1, next.getIntExtra("newLocal", -1));
        return next.getIntArrayExtra("params");
    }

    @Test
    public void mapShowsTheExhibitsAndTheLayerButtonsSwitchLines() {
        open(13, 0, 1301, false);
        // The pavilion's list, with no line chosen, holds three exhibits in this order.
        assertEquals(List.of(1301, 339, 400), rowIds());
        // the current exhibit green, the others red, each hanging above its point
        String drawn = drawn();
        assertTrue(drawn, drawn.contains("drawable/greenp at (412,1020)"));
        assertTrue(drawn, drawn.contains("drawable/redp at (280,460)"));
        assertTrue(drawn, drawn.contains("drawable/redp at (780,480)"));
        // With no line chosen, the guide overlay bitmap is not drawn.
        assertFalse(drawn, drawn.contains(bytes(Source.exhibitsRepository.getGuideMap(13))));

        String guide = bytes(Source.exhibitsRepository.getGuideMap(13));
        click(R.id.commlineBtn);
        // the recommended line, with its guide overlay over the map
        idleUntil(() -> drawn().contains(guide));
        // The recommended line orders the same three exhibits 400, 339, 1301.
        assertEquals(List.of(400, 339, 1301), rowIds());

        click(R.id.myWayBtn);
        // Counting "drawable/" after the map counts the markers drawn; two markers match the rows
        // 1301 and 339, and the overlay stays.
        idleUntil(() -> drawn().split("drawable/").length - 1 == 2);
        assertEquals(List.of(1301, 339), rowIds());
        assertTrue(drawn().contains(guide));

        click(R.id.itemListBtn);
        idleUntil(() -> !drawn().contains(guide));
        // The item list returns to all three exhibits and drops the overlay.
        assertEquals(List.of(1301, 339, 400), rowIds());
    }

    @Test
    public void aMarkerOpensItsExhibitAndACoinCaseShowsItsOverlay() {
        open(13, 0, 1301, false);
        // 1301 (at 442#1080) is a coin case: its overlay shows, and a tap on the shade closes it
        tapMap(442, 1050);
        idleUntil(() -> fragment.qianbiLayer.getVisibility() == View.VISIBLE);
        // A tap on a coin case opens the overlay instead of starting an exhibit.
        assertNull(shadowOf(activity).getNextStartedActivity());
        fragment.qianbiLayer.performClick();
        assertEquals(View.GONE, fragment.qianbiLayer.getVisibility());

        // in the overlay, area 400 of qianbi/442#1080.png (304,252 to 322,374) opens exhibit 400
        tapMap(442, 1050);
        idleUntil(() -> fragment.qianbiLayer.getVisibility() == View.VISIBLE);
        // The overlay image is 1000 px wide; perPixel scales its pixels to the view, and 313,313
        // lies inside area 400's box of x 304 to 322 and y 252 to 374.
        float perPixel = (float) fragment.qianbi.getWidth() / 1000;
        tap(fragment.qianbi, 313 * perPixel, 313 * perPixel);
        assertArrayEquals(new int[]{13, 0, 400}, openedItem());
        // Opening an exhibit from the map also finishes the map.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void aRedMarkerIsTappedWithinItsOwnSize() throws InterruptedException {
        open(13, 0, 1301, false);
        // 339 hangs 40x40 above (300,500); the green marker is 60 wide
        tapMap(325, 490);
        // The real sleep and idle give any delayed handling a chance to run before asserting that
        // nothing started.
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivity());
        // y 480 lies within the 40x40 marker that spans y 460 to 500 above the point (300,500).
        tapMap(300, 480);
        assertArrayEquals(new int[]{13, 0, 339}, openedItem());
    }

    @Test
    public void onASmallerMapAMarkerIsTappedWhereItIsDrawn() throws Exception {
        ByteArrayOutputStream half = new ByteArrayOutputStream();
        // A blank 540x960 PNG stored as pavilion 13's map halves the bitmap, so markers drawn from
        // 1080x1920 coordinates shrink with it.
        ImageIO.write(new BufferedImage(540, 960, BufferedImage.TYPE_INT_RGB), "png", half);
        Source.exhibitsRepository.putMap(13, half.toByteArray());
        open(13, 0, 1301, false);
        // 339 at (300,500) hangs 20x20 above (150,250) on the half-size map
        tapMap(150, 245);
        assertArrayEquals(new int[]{13, 0, 339}, openedItem());
    }

    @Test
    public void thePositionIsDrawnOnTheHallOfItsFloorUntilTheScreenStops() {
        // Granting wifi state and fine location before opening lets positioning start without
        // asking.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_WIFI_STATE, Manifest.permission.ACCESS_FINE_LOCATION);
        open(3, 0, 301, false);
        // the positioning stand-in puts the visitor at (540,960) on floor 1, the furniture hall (3)
        idleUntil(() -> drawn().contains("drawable/redpoint at (510,930)"));
        // Pausing and stopping must clear mTimer, so position updates stop with the screen.
        controller.pause().stop();
        assertNull(activity.mTimer);
    }

    @Test
    public void aPositionOnAnotherFloorOrNoneLeavesTheMapAsItIs() {
        open(13, 0, 1301, false);
        // A null position must leave the canvas description unchanged, meaning nothing was
        // redrawn.
        String before = shadowOf(fragment.bg).getDescription();
        fragment.updateLocal(null);
        assertEquals(before, shadowOf(fragment.bg).getDescription());
        // floor 1 is the furniture hall's
        fragment.updateLocal(JsonSerializer.getInstance().getGson().fromJson(
                "{posX:'540',posY:'960',floor:'1',area:'1'}", MyLocal.class));
        // A position on floor 1 draws no dot on pavilion 13's map.
        assertFalse(drawn().contains("redpoint"));
    }

    @Test
    public void theLocationButtonAsksForTheMuseumsWifi() {
        Context app = RuntimeEnvironment.getApplication();
        // An active wifi connection with a different SSID makes the map warn on opening with a
        // toast that ends in the required network name.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        WifiInfo wifi = ShadowWifiInfo.newInstance();
        // The SSID is set with quotes, the form in which Android reports UTF-8 network names.
        shadowOf(wifi).setSSID("\"CAFE\"");
        shadowOf(app.getSystemService(WifiManager.class)).setConnectionInfo(wifi);
        open(13, 0, 1301, false);
        assertTrue(ShadowToast.getTextOfLatestToast().endsWith("SHBWG WIFI SSID"));

        // With the expected SSID, the location button adds a second toast that does not name the
        // network.
        shadowOf(wifi).setSSID("\"SHBWG\"");
        click(R.id.locationBtn);
        assertEquals(2, ShadowToast.shownToastCount());
        assertFalse(ShadowToast.getTextOfLatestToast().contains("SHBWG"));
    }

    @Test
    public void backReturnsToTheExhibitOrFinishesAndHomeGoesHome() {
        open(13, 0, 1301, false);
        // Back from a map opened for an exhibit returns to ItemActivity with newLocal 0 and the
        // same params, and finishes the map.
        activity.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        Intent back = shadowOf(activity).getNextStartedActivity();
        assertEquals(ItemActivity.class.getName(), back.getComponent().getClassName());
        assertEquals(0, back.getIntExtra("newLocal", -1));
        assertArrayEquals(new int[]{13, 0, 1301}, back.getIntArrayExtra("params"));
        assertTrue(activity.isFinishing());

        // opened as the hall's map (from a floor plan or the guide)
        open(13, 0, 0, true);
        click(R.id.backBtn);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());
        click(R.id.backHome);
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(HomeActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP, home.getFlags());
    }
}
