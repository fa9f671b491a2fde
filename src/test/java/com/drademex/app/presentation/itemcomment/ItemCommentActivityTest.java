/*
 * Checks the comment flow from an exhibit page. Signed out, the comment button starts nothing;
 * after sign-up it opens ItemCommentActivity, whose fragment rejects an empty text, shows a sent
 * comment and clears the box, and keeps the text when sending fails. A second test lays out both
 * screens at 360x640 dp xxhdpi, which is 1080x1920 px at 3 px per dp, and checks that the like and
 * send buttons lie fully inside the window.
 */
package com.drademex.app.presentation.itemcomment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.drademex.app.R;
import com.drademex.app.presentation.item.ItemPageTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ItemCommentActivityTest extends ItemPageTest {

    @Test
    public void aSignedInVisitorCommentsAndSeesIt() {
        openItem(1, 0, 101);
        click(R.id.commentBtn);
        // While signed out, the click starts no screen.
        assertNull(shadowOf(activity).getNextStartedActivity());

        signUp("13800000007", "观众");
        click(R.id.commentBtn);
        ItemCommentActivity comments = follow(ItemCommentActivity.class);
        ItemCommentFragment view = (ItemCommentFragment) comments.getSupportFragmentManager().findFragmentById(R.id.container);
        tap(view.send);
        assertEquals("评论内容不能为空", ShadowToast.getTextOfLatestToast());

        view.editText.setText("纹饰精美");
        tap(view.send);
        idleUntil(() -> view.recyclerView.getAdapter().getItemCount() == 1);
        // measure(0, 0) is an unspecified size; the layout then gives the list 320x480 bounds, so
        // it creates the row for the first comment.
        view.recyclerView.measure(0, 0);
        view.recyclerView.layout(0, 0, 320, 480);
        TextView content = view.recyclerView.getChildAt(0).findViewById(R.id.content);
        assertEquals("纹饰精美", content.getText().toString());
        assertEquals("", view.editText.getText().toString());

        // a send that fails is told, and the text stays for another try
        com.drademex.app.data.Config.SERVER = "http://127.0.0.1:1";
        view.editText.setText("器形端庄");
        tap(view.send);
        idleUntil(() -> "发送失败".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("器形端庄", view.editText.getText().toString());
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp-xxhdpi")
    public void theExhibitPageAndItsCommentsFitA1080x1920Screen() {
        openItem(1, 0, 101);
        assertInWindow(pageView(R.id.zanBtn));
        signUp("13800000007", "观众");
        click(R.id.commentBtn);
        ItemCommentActivity comments = follow(ItemCommentActivity.class);
        // Idling lets the comment screen finish its layout before positions are read.
        shadowOf(Looper.getMainLooper()).idle();
        assertInWindow(comments.findViewById(R.id.send));
    }

    /**
     * The root height of 1920 confirms that the qualifiers took effect; the view must have a
     * height, and its top and bottom in the window must lie within 0 to 1920.
     */
    private static void assertInWindow(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        assertEquals(1920, view.getRootView().getHeight());
        assertTrue(view.getHeight() > 0 && at[1] >= 0 && at[1] + view.getHeight() <= 1920);
    }
}
