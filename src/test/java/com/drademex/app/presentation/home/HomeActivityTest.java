/*
 * Tests the home screen as SplashActivityTest.launch's intent opens it, with a user freshly signed
 * up for each test: the swiping pavilion carousel, the side user menu, menu pages and pavilion
 * topic buttons that open WebActivity on server pages, exit and account deletion, the AR button,
 * and pressing back twice to leave. Helpers send a down, move, up swipe across gestureLayer and
 * read labels with their line breaks removed. assertOpensPage follows the started intent into a
 * real WebActivity, then fetches the URL to prove the server serves it.
 */
package com.drademex.app.presentation.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import com.drademex.app.R;
import com.drademex.app.ServerTest;
import com.drademex.app.data.Config;
import com.drademex.app.data.source.Source;
import com.drademex.app.domain.interactor.UserLoginTask;
import com.drademex.app.presentation.account.AccountActivity;
import com.drademex.app.presentation.comm.widget.Toolbar;
import com.drademex.app.presentation.splash.SplashActivityTest;
import com.drademex.app.presentation.web.WebActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.URL;

/**
 * The home screen, reached from the launcher, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest extends ServerTest {

    /**
     * The phone number is used both to sign up and to try logging in again after deletion.
     */
    static final String MOBILE = "13800000005";
    HomeActivity home;

    @Before
    public void startHome() {
        // Clearing first leaves the repository with only the user that this test signs up.
        Source.userRepository.clear();
        signUp(MOBILE, "游客");
        home = Robolectric.buildActivity(HomeActivity.class, SplashActivityTest.launch()).setup().get();
    }

    private <V extends View> V view(int id) {
        return home.findViewById(id);
    }

    /** Clicks as a finger does; the bound buttons take the next click only after the main looper ran. */
    private static void click(View v) {
        // performClick returns true only when a click listener ran, so this catches views that
        // have nothing bound.
        assertTrue(v.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Down at (200, 100), then a move and an up dx pixels along x: -100 moves the carousel
     * forward, +100 moves it back, and a 20 px move is too short to change pavilion.
     */
    private void swipe(float dx) {
        View layer = view(R.id.gestureLayer);
        layer.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 200, 100, 0));
        layer.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 200 + dx, 100, 0));
        layer.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 200 + dx, 100, 0));
    }

    private String label(int id) {
        // Labels may wrap with "\n", which is removed so they compare as one line.
        return ((TextView) view(id)).getText().toString().replace("\n", "");
    }

    /** The click opened WebActivity on a page the server serves, and the WebView loads it. */
    private void assertOpensPage(View v, String path) throws Exception {
        click(v);
        Intent next = shadowOf(home).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        WebActivity web = Robolectric.buildActivity(WebActivity.class, next).setup().get();
        // The WebActivity's content view holds the WebView as its first child.
        WebView page = (WebView) ((ViewGroup) web.findViewById(android.R.id.content)).getChildAt(0);
        assertEquals(Config.SERVER + path, shadowOf(page).getLastLoadedUrl());
        // openStream throws if the server cannot serve the path, which fails the test.
        new URL(Config.SERVER + path).openStream().close();
    }

    @Test
    public void carouselSwipesSideMenuOpensAndClosesUserShows() {
        // Each swipe shifts the labels: textView3 shows the centre pavilion, and the neighbouring
        // labels show the ones beside it.
        assertEquals("古代家具馆", label(R.id.textView3));
        swipe(-100);
        assertEquals("古代雕塑馆", label(R.id.textView3));
        assertEquals("古代家具馆", label(R.id.textView4));
        assertEquals("古代青铜馆", label(R.id.textView));
        assertEquals(R.mipmap.diaosu, shadowOf(((ImageView) view(R.id.logo)).getDrawable()).getCreatedFromResId());
        swipe(20);
        assertEquals("古代雕塑馆", label(R.id.textView3));
        swipe(100);
        swipe(100);
        swipe(100);
        assertEquals("历代绘画馆", label(R.id.textView3));
        swipe(100);
        assertEquals("历代货币馆", label(R.id.textView3));
        assertEquals("历代绘画馆", label(R.id.textView2));
        // a tap after a swipe stays on the pavilion
        view(R.id.gestureLayer).dispatchTouchEvent(MotionEvent.obtain(0, 30, MotionEvent.ACTION_DOWN, 200, 100, 0));
        view(R.id.gestureLayer).dispatchTouchEvent(MotionEvent.obtain(0, 40, MotionEvent.ACTION_UP, 200, 100, 0));
        // The down and up land at the same point, so they count as a tap and leave the carousel
        // where it is.
        assertEquals("历代货币馆", label(R.id.textView3));

        View menu = view(R.id.userLayer);
        assertEquals(View.GONE, menu.getVisibility());
        // The toolbar's left button opens the menu; a tap on userBgLayer leaves it open, and a tap
        // on the menu layer closes it.
        click(((Toolbar) view(R.id.toolbar)).left);
        assertEquals(View.VISIBLE, menu.getVisibility());
        click(view(R.id.userBgLayer));
        assertEquals(View.VISIBLE, menu.getVisibility());
        click(menu);
        assertEquals(View.GONE, menu.getVisibility());

        // The menu shows the signed-up phone number as the user ID.
        assertEquals("用户ID : " + MOBILE, label(R.id.id));
        assertNotNull(((ImageView) view(R.id.head)).getDrawable());
    }

    @Test
    public void menuPagesAndPavilionTopics() throws Exception {
        assertOpensPage(view(R.id.copyright), "/banben.html");
        assertOpensPage(view(R.id.privacy), "/shengming.html");

        swipe(100); // 古代书法馆 (8)
        click(view(R.id.zhuantiBtn));
        // This pavilion's topic button only shows a toast and starts nothing.
        assertEquals("暂未开放!", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(home).getNextStartedActivity());

        swipe(-100);
        swipe(-100);
        swipe(-100); // 古代陶瓷馆 (10): its two topics
        click(view(R.id.zhuantiBtn));
        // Pavilion 10 opens a layer with two topic links, and tapping the layer hides it again.
        assertEquals(View.VISIBLE, view(R.id.taociLayer).getVisibility());
        assertOpensPage(view(R.id.tczt1), "/museum/topic1/index.html");
        assertOpensPage(view(R.id.tczt2), "/museum/topic2/index.html");
        click(view(R.id.taociLayer));
        assertEquals(View.GONE, view(R.id.taociLayer).getVisibility());

        swipe(-100);
        // Each further forward swipe reaches the next pavilion, whose topic button opens its own
        // h5 page; the array is in swipe order.
        String[] pages = {"yinzhang", "ssmz", "yuqi", "qianbi"}; // pavilions 11, 12, 14, 13
        for (String page : pages) {
            swipe(-100);
            assertOpensPage(view(R.id.zhuantiBtn), "/h5/html/index_" + page + ".html");
        }
    }

    @Test
    public void exitLeavesTheUserAndOpensTheAccountScreen() {
        // Exit clears the stored user, starts the account screen and finishes home.
        click(view(R.id.userexit));
        assertTrue(Source.userRepository.emptyUser());
        assertEquals(AccountActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertTrue(home.isFinishing());
    }

    @Test
    public void logoutAsksThenDeletesTheAccountOnTheServer() {
        click(view(R.id.userlogout));
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Per the inline labels, the positive button cancels, so the dialog closes and the user
        // stays.
        click(((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE)); // 取消
        assertFalse(dialog.isShowing());
        assertFalse(Source.userRepository.emptyUser());

        click(view(R.id.userlogout));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE)); // 确认
        // Deletion runs asynchronously. Afterwards no saved user remains, the account screen
        // opens, and a login with the same number is refused.
        idleUntil(() -> Source.userRepository.emptyUser());
        assertNull(Source.userRepository.getSaveUser());
        assertEquals(AccountActivity.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
        assertEquals("手机号或密码错误", run(new UserLoginTask(), new UserLoginTask.Request(MOBILE, "pw")));
    }

    @Test
    public void arWithoutTheCompanionAppOpensItsStorePage() {
        click(view(R.id.arBtn));
        Intent store = shadowOf(home).getNextStartedActivity();
        // Without the AR app installed, the button opens its store page with ACTION_VIEW.
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals(Uri.parse("http://app.xiaomi.com/detail/1139171"), store.getData());
    }

    @Test
    public void backTwiceWithinTwoSecondsLeaves() {
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first press only shows a toast.
        home.dispatchKeyEvent(back);
        assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
        assertFalse(home.isFinishing());
        // Moving keyTime back makes the second press fall outside the two-second window, so it
        // counts as a new first press; the third press, inside the window, finishes home.
        home.keyTime -= 2100; // the first press was 2.1 s ago
        home.dispatchKeyEvent(back);
        assertFalse(home.isFinishing());
        home.dispatchKeyEvent(back);
        assertTrue(home.isFinishing());
    }
}
