package com.drademex.app.presentation.splash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;
import android.widget.VideoView;

import com.drademex.app.R;
import com.drademex.app.ServerTest;
import com.drademex.app.data.Config;
import com.drademex.app.data.cache.pojo.User;
import com.drademex.app.data.source.Source;
import com.drademex.app.presentation.account.AccountActivity;
import com.drademex.app.presentation.home.HomeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowVideoView;

/**
 * The app starts from its launcher: the splash video, then home with a saved user, else the account screen.
 * With -Dmuseum.server set (README), it runs against that server instead of the in-process one.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest extends ServerTest {

    @Before
    public void useGivenServer() {
        if (System.getProperty("museum.server") != null) {
            Config.SERVER = System.getProperty("museum.server");
        }
    }

    /** Starts the launcher activity, plays the splash to its end and returns the intent of the next screen. */
    public static Intent launch() {
        Intent launcher = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        VideoView video = splash.findViewById(R.id.video);
        assertEquals(ShadowVideoView.START, shadowOf(video).getCurrentVideoState());
        shadowOf(video).getOnCompletionListener().onCompletion(null);
        assertTrue(splash.isFinishing());
        return shadowOf(splash).getNextStartedActivity();
    }

    @Test
    public void startGoesHomeWithTheSavedUser() {
        User user = new User();
        user.setId(7);
        user.setMobile("13800000007");
        Source.userRepository.setUser(user);
        Source.userRepository.save();
        Source.userRepository.setUser(null);
        RuntimeEnvironment.getApplication().onCreate(); // a new start restores the saved user

        Intent next = launch();
        assertEquals(HomeActivity.class.getName(), next.getComponent().getClassName());
        Activity home = Robolectric.buildActivity(HomeActivity.class, next).setup().get();
        assertEquals("用户ID : 13800000007", ((TextView) home.findViewById(R.id.id)).getText().toString());
        System.out.println("launcher -> splash -> home of user 13800000007, server " + Config.SERVER);
    }

    @Test
    public void startOpensTheAccountScreenWithoutAUser() {
        Source.userRepository.clear();
        assertEquals(AccountActivity.class.getName(), launch().getComponent().getClassName());
    }
}
