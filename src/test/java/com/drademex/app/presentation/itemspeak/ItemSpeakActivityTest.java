/*
 * Plays an exhibit's narration through Robolectric's ShadowMediaPlayer, which is given a known
 * duration. The test walks play, pause, resume, a user seek and completion after idling past the
 * end. It then starts a second playback whose player throws on invalid state. After each step it
 * checks the seek bar, the play icon and the time label.
 */
package com.drademex.app.presentation.itemspeak;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.media.MediaPlayer;
import android.os.Looper;

import com.drademex.app.R;
import com.drademex.app.data.Config;
import com.drademex.app.presentation.item.ItemPageTest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class ItemSpeakActivityTest extends ItemPageTest {

    @Test
    public void narrationPlaysPausesSeeksAndResetsOnCompletion() throws InterruptedException {
        // MediaInfo(125000, 0) gives a 125000 ms duration and no preparation delay; the shadow
        // needs this entry for the URL before the player is set up.
        ShadowMediaPlayer.addMediaInfo(DataSource.toDataSource(Config.SERVER + "/museum/static/images/guide.mp3"),
                new ShadowMediaPlayer.MediaInfo(125000, 0));
        openItem(1, 0, 101);
        click(R.id.speakBtn);
        ItemSpeakActivity speak = follow(ItemSpeakActivity.class);
        ItemSpeakFragment view = (ItemSpeakFragment) speak.getSupportFragmentManager().findFragmentById(R.id.container);
        ItemSpeakPresenter presenter = speak.mPresenter;
        assertEquals("展品解说", view.title.getText().toString());
        assertFalse(view.seekBar.isEnabled());

        tap(view.play);
        idleUntil(() -> presenter.mediaPlayer.isPlaying());
        // The seek bar's max is the duration in milliseconds.
        assertEquals(125000, view.seekBar.getMax());
        assertEquals(R.drawable.stop, drawableOf(view.play));
        // The label reads position / duration as hh:mm:ss, so 125000 ms shows as 00:02:05.
        idleUntil(() -> view.timeTextView.getText().toString().equals("00:00:01 / 00:02:05"));

        tap(view.play);
        assertFalse(presenter.mediaPlayer.isPlaying());
        assertEquals(R.drawable.play, drawableOf(view.play));
        tap(view.play);
        assertTrue(presenter.mediaPlayer.isPlaying());

        // With fromUser true, the listener seeks the player to 65000 ms.
        shadowOf(view.seekBar).getOnSeekBarChangeListener().onProgressChanged(view.seekBar, 65000, true);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(65000, presenter.mediaPlayer.getCurrentPosition());

        MediaPlayer player = presenter.mediaPlayer;
        // From 65000 ms, 61 s of looper time reaches 126000 ms, past the 125000 ms end, so
        // completion fires and the player reaches END.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
        assertFalse(view.seekBar.isEnabled());
        assertEquals(R.drawable.play, drawableOf(view.play));
        assertEquals("00:02:05 / 00:02:05", view.timeTextView.getText().toString());

        // a tick of the timer waits when playback completes
        tap(view.play);
        idleUntil(() -> presenter.mediaPlayer.isPlaying());
        MediaPlayer second = presenter.mediaPlayer;
        // as a device does, a released player throws
        shadowOf(second).setInvalidStateBehavior(ShadowMediaPlayer.InvalidStateBehavior.EMULATE);
        // Waits up to 300 × 10 ms = 3 s for a timer tick to be posted; the loop stops as soon as
        // the main looper has a pending task.
        for (int i = 0; i < 300 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            Thread.sleep(10);
        }
        // Completion now runs with a tick queued behind it, and that tick later meets a player
        // which EMULATE makes throw.
        shadowOf(second).invokeCompletionListener();
        shadowOf(Looper.getMainLooper()).idle();
        // The icon returns to play after the queued tick has run on the looper.
        assertEquals(R.drawable.play, drawableOf(view.play));
    }
}
