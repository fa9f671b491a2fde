/*
 * Exercises the guide's topic pages: the bronze pickers that lead into a pager of TopicView pages
 * with audio and exhibit links, a sculpture page's video with play, seek and elapsed time, the
 * life of the fragment's video timer, and the furniture pages' voice points. Helpers find the
 * TopicFragment among guideFragment's child fragments and find a view by its text. The tests read
 * the fragment's package-visible fields (pager, spz, spzShape, up, down, topicViews, mTimer) and
 * reuse ProductTest's open, click, icon and openedFrom.
 */
package com.drademex.app.presentation.guide.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;
import static com.drademex.app.presentation.guide.ProductTest.click;
import static com.drademex.app.presentation.guide.ProductTest.icon;
import static com.drademex.app.presentation.guide.ProductTest.openedFrom;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Looper;
import android.support.v4.app.Fragment;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.RelativeLayout;

import com.drademex.app.R;
import com.drademex.app.ServerTest;
import com.drademex.app.data.Config;
import com.drademex.app.presentation.guide.GuideActivity;
import com.drademex.app.presentation.guide.ProductTest;
import com.drademex.app.presentation.guide.view.widget.TopicView;
import com.drademex.app.presentation.item.ItemActivity;
import com.drademex.app.presentation.itempoint.ItemPointActivity;
import com.drademex.app.presentation.itemvideo.ItemVideoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

@RunWith(RobolectricTestRunner.class)
public class TopicTest extends ServerTest {

    /**
     * Returns the first TopicFragment found and fails the test with an AssertionError when the
     * guide holds none.
     */
    static TopicFragment topic(GuideActivity activity) {
        for (Fragment f : activity.guideFragment.getChildFragmentManager().getFragments()) {
            if (f instanceof TopicFragment) return (TopicFragment) f;
        }
        throw new AssertionError("no topic page");
    }

    static View named(View parent, String text) {
        ArrayList<View> found = new ArrayList<>();
        // FIND_VIEWS_WITH_TEXT matches views whose text contains the given text, ignoring case;
        // get(0) throws when nothing matches.
        parent.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        return found.get(0);
    }

    @Test
    public void bronzePickerOpensAPageThatPlaysItsAudioAndOpensItsExhibit() {
        List<MediaPlayer> players = new ArrayList<>();
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(player));
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(Config.SERVER + "/museum/static/images/guide.mp3"),
                new ShadowMediaPlayer.MediaInfo(60000, 0));
        GuideActivity activity = ProductTest.open(GuideActivity.TYPE_TOPIC, 1);
        TopicFragment topic = topic(activity);
        // The bronze picker becomes visible only once the topic data has loaded.
        idleUntil(() -> topic.spz.getVisibility() == View.VISIBLE);
        assertEquals(3, topic.pager.getAdapter().getCount());

        // Choosing goes through two pickers: the tap in spzShape hides it, then the tap in spz
        // hides that one and moves the pager to the chosen item's page, 1 of 0..2, where both
        // arrows show.
        named(topic.spzShape, "牺尊").performClick();
        assertEquals(View.GONE, topic.spzShape.getVisibility());
        named(topic.spz, "牺尊").performClick();
        assertEquals(View.GONE, topic.spz.getVisibility());
        assertEquals(1, topic.pager.getCurrentItem());
        assertEquals(View.VISIBLE, topic.up.getVisibility());
        assertEquals(View.VISIBLE, topic.down.getVisibility());

        TopicView page = topic.topicViews.get(1);
        // The audio button toggles: stop icon while playing, play icon once paused, stop again on
        // the third tap, which does not wait for a new player.
        page.audioPlay.performClick();
        idleUntil(() -> players.size() == 1 && players.get(0).isPlaying());
        assertEquals(R.drawable.stop, icon(page.audioPlay));
        page.audioPlay.performClick();
        assertEquals(R.drawable.play, icon(page.audioPlay));
        page.audioPlay.performClick();
        assertEquals(R.drawable.stop, icon(page.audioPlay));

        // Page 1 links to exhibit 102.
        Intent item = openedFrom(activity, page.itemDetail);
        assertEquals(ItemActivity.class.getName(), item.getComponent().getClassName());
        assertEquals(102, item.getIntExtra("id", 0));

        // the down arrow pages on and stops the audio; it hides on the last page
        click(topic.down);
        assertEquals(2, topic.pager.getCurrentItem());
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(players.get(0)).getState());
        assertEquals(R.drawable.play, icon(page.audioPlay));
        assertEquals(View.INVISIBLE, topic.down.getVisibility());
        // Page 2 carries no exhibit id, so tapping its link shows a toast instead of starting an
        // activity.
        click(topic.topicViews.get(2).itemDetail);
        assertEquals("ExhibitsId 不能为空", ShadowToast.getTextOfLatestToast());

        click(topic.up);
        click(topic.up);
        assertEquals(0, topic.pager.getCurrentItem());
        // The up arrow hides on the first page, just as down hides on the last.
        assertEquals(View.INVISIBLE, topic.up.getVisibility());

        // The back button on a page brings the bronze picker back.
        topic.topicViews.get(0).audioBack.performClick();
        assertEquals(View.VISIBLE, topic.spz.getVisibility());
    }

    @Test
    public void sculptureVideoPlaysPausesSeeksAndShowsItsTime() {
        GuideActivity activity = ProductTest.open(GuideActivity.TYPE_TOPIC, 6);
        TopicFragment topic = topic(activity);
        // Pavilion 6 has a single topic page, and that page shows a video.
        idleUntil(() -> topic.topicViews.size() == 1);
        TopicView page = topic.topicViews.get(0);
        assertEquals(View.VISIBLE, page.videoLayer.getVisibility());
        assertEquals("造像的衣纹", page.name.getText().toString());
        assertEquals(Config.SERVER + "/museum/static/images/clip.mp4", shadowOf(page.video).getVideoURIString());

        page.play.performClick();
        assertEquals(R.drawable.stop, icon(page.play));
        // The clock text reads elapsed / total in HH:MM:SS; the wait ends once two seconds have
        // played.
        idleUntil(() -> page.time.getText().toString().startsWith("00:00:02 / "));
        // Calls the listener directly with fromUser true, as a drag to 30000 ms would; the video
        // seeks there, and the next tick shows 00:00:31.
        shadowOf(page.seekBar).getOnSeekBarChangeListener().onProgressChanged(page.seekBar, 30000, true);
        assertEquals(30000, page.video.getCurrentPosition());
        idleUntil(() -> page.time.getText().toString().startsWith("00:00:31 / "));

        // A second tap pauses the video and swaps back to the play icon.
        page.play.performClick();
        assertEquals(R.drawable.play, icon(page.play));
    }

    @Test
    public void theVideoClockRunsOnceAfterAPauseAndOutlivesItsPage() throws InterruptedException {
        // A controller of its own lets the test pause and resume the guide.
        ActivityController<GuideActivity> guide = ProductTest.guide(GuideActivity.TYPE_TOPIC, 6).setup();
        TopicFragment topic = topic(guide.get());
        idleUntil(() -> topic.topicViews.size() == 1);
        // Keeps the timer from before the pause so that it can be checked afterwards.
        Timer first = topic.mTimer;
        guide.pause().resume();
        // A cancelled Timer rejects schedule with IllegalStateException, so this proves the pause
        // cancelled the old timer and only the timer made on resume ticks.
        assertThrows(IllegalStateException.class, () -> first.schedule(new TimerTask() {
            @Override
            public void run() {
            }
        }, 0));
        // a tick is posted, then the pavilion changes to one with no topic page
        Thread.sleep(1500);
        // Pavilion 2 has no topic page, so the pages are cleared; idling then runs the tick posted
        // before, which must cope with an empty topicViews.
        topic.updateFindSpeclalByPavilion(2);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, topic.topicViews.size());
    }

    @Test
    public void furnitureVoicePointsHaveRedDotsThatOpenTheirVideo() {
        GuideActivity activity = ProductTest.open(GuideActivity.TYPE_TOPIC, 3);
        TopicFragment topic = topic(activity);
        // Pavilion 3 has four pages and shows the znfy view; page 0 has no voice point, so its
        // point is null.
        idleUntil(() -> topic.topicViews.size() == 4);
        assertEquals(View.VISIBLE, topic.znfy.getVisibility());
        assertEquals(null, topic.topicViews.get(0).point);

        click(topic.down);
        TopicView page = topic.topicViews.get(1);
        assertEquals(R.drawable.redpoint, icon(page.point.point));
        DisplayMetrics screen = activity.getResources().getDisplayMetrics();
        // The margin is scaled from a 1080-wide design and truncated: on a 1080 px screen it is
        // 320, and on a 720 px one it is (int) 213.33 = 213.
        assertEquals((int) (320 * (screen.widthPixels / 1080.0f)),
                ((RelativeLayout.LayoutParams) page.point.getLayoutParams()).leftMargin);
        // The red dot opens ItemVideoActivity for id 1.
        Intent video = openedFrom(activity, page.point.point);
        assertEquals(ItemVideoActivity.class.getName(), video.getComponent().getClassName());
        assertEquals(1, video.getIntExtra("id", 0));

        // The readme view opens ItemPointActivity with id -1 and its text in "words".
        Intent readme = openedFrom(activity, topic.readme);
        assertEquals(ItemPointActivity.class.getName(), readme.getComponent().getClassName());
        assertEquals(-1, readme.getIntExtra("id", 0));
        assertNotNull(readme.getStringExtra("words"));
    }
}
