package com.drademex.app.presentation.itemvideo;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.drademex.app.R;
import com.drademex.app.data.Config;
import com.drademex.app.domain.interactor.AddUserLikedTask;
import com.drademex.app.domain.interactor.FindZNFYTask;
import com.drademex.app.presentation.item.ItemPageTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ItemVideoActivityTest extends ItemPageTest {

    private static ItemVideoFragment open(Intent intent) {
        ItemVideoActivity video = Robolectric.buildActivity(ItemVideoActivity.class, intent).setup().get();
        return (ItemVideoFragment) video.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    @Test
    public void videoPointShowsAndIsLikedAsAWallpaper() {
        // the topic page keeps the points it loaded, then opens one (ItemVideoActivity.getInstance(activity, id))
        run(new FindZNFYTask(), new FindZNFYTask.Request(1, 10));
        // liked before the visit, so the page's own answer shows (yellow) before the first tap: a tap before
        // that answer would race it
        run(new AddUserLikedTask(), new AddUserLikedTask.Request("WALLPAPER", 2, 0));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ItemVideoActivity.class).putExtra("id", 2);
        ItemVideoFragment view = open(intent);
        assertEquals("瓷器的烧成", view.name.getText().toString());
        assertEquals("坯体施釉后入窑，高温烧成。", view.desc.getText().toString());
        assertEquals(Config.SERVER + "/museum/static/images/clip.mp4", shadowOf(view.video).getVideoURIString());

        idleUntil(() -> drawableOf(view.zanBtn) == R.drawable.zan_yellow);
        tap(view.zanBtn);
        idleUntil(() -> drawableOf(view.zanBtn) == R.drawable.zan_white);
        tap(view.zanBtn);
        idleUntil(() -> drawableOf(view.zanBtn) == R.drawable.zan_yellow);
        // the server keeps it: a new visit shows it liked
        ItemVideoFragment again = open(intent);
        idleUntil(() -> drawableOf(again.zanBtn) == R.drawable.zan_yellow);
        tap(again.zanBtn);
        idleUntil(() -> drawableOf(again.zanBtn) == R.drawable.zan_white);
    }
}
