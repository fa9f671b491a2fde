package com.drademex.app.presentation.item;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import com.drademex.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ItemActivityTest extends ItemPageTest {

    @Test
    public void pagerShowsThePavilionsExhibitsAndSwipes() {
        openItem(1, 0, 102);
        assertEquals(3, pager().getAdapter().getCount());
        String desc = ((TextView) pageView(R.id.desc)).getText().toString();
        assertTrue(desc, desc.contains("春秋晚期") && desc.contains("高 33 厘米") && desc.contains("6.8 千克"));
        assertEquals(View.INVISIBLE, pageView(R.id.arBtn).getVisibility());
        assertEquals(View.VISIBLE, pageView(R.id.wcBtn).getVisibility());

        pager().setCurrentItem(0);
        idleUntil(() -> page().getView() != null);
        assertEquals(101, page().id);
        assertEquals(View.VISIBLE, pageView(R.id.arBtn).getVisibility());
        assertEquals(View.INVISIBLE, pageView(R.id.wcBtn).getVisibility());
    }
}
