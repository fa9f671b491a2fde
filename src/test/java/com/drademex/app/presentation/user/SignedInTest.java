package com.drademex.app.presentation.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.drademex.app.ServerTest;
import com.drademex.app.presentation.home.HomeActivity;

import org.robolectric.Robolectric;

/**
 * Base of the tests of the screens a signed-in user reaches from home's side menu (users come from
 * ServerTest.signUp, through the app's own tasks).
 */
public abstract class SignedInTest extends ServerTest {

    /** Opens home as the app does, taps the item of its side menu and returns the intent it starts. */
    protected static Intent fromHomeMenu(int id) {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        HomeActivity.getInstance(caller);
        HomeActivity home = Robolectric.buildActivity(HomeActivity.class, shadowOf(caller).getNextStartedActivity())
                .setup().get();
        home.findViewById(id).performClick();
        return shadowOf(home).getNextStartedActivity();
    }
}
