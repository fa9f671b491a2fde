/*
 * Checks the detail screen opened from an exhibit page's detail button. For 103 it pages through
 * two detail images, the title follows the current page, and the close button finishes the screen.
 * For 303 the screen shows a no-data toast and finishes on its own.
 */
package com.drademex.app.presentation.itemdetail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.drademex.app.R;
import com.drademex.app.presentation.item.ItemPageTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ItemDetailActivityTest extends ItemPageTest {

    @Test
    public void detailPagesTitleFollowsThePageAndNoneCloses() {
        openItem(1, 0, 103);
        click(R.id.detailBtn);
        ItemDetailActivity detail = follow(ItemDetailActivity.class);
        ItemDetailFragment fragment = (ItemDetailFragment) detail.getSupportFragmentManager().findFragmentById(R.id.container);
        idleUntil(() -> fragment.viewPager.getAdapter() != null);
        assertEquals(2, fragment.viewPager.getAdapter().getCount());
        assertEquals("云纹簋局部", fragment.name.getText().toString());
        // The title changes as soon as the page is set, with no wait needed.
        fragment.viewPager.setCurrentItem(1);
        assertEquals("云纹簋底款", fragment.name.getText().toString());
        tap(fragment.close);
        assertTrue(detail.isFinishing());

        openItem(3, 0, 303);
        click(R.id.detailBtn);
        ItemDetailActivity none = follow(ItemDetailActivity.class);
        idleUntil(none::isFinishing);
        assertEquals("没有数据", ShadowToast.getTextOfLatestToast());
    }
}
