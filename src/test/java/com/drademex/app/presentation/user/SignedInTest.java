package com.drademex.app.presentation.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.drademex.app.ServerTest;
import com.drademex.app.data.cache.pojo.User;
import com.drademex.app.domain.executor.UseCase;
import com.drademex.app.domain.executor.UseCaseHandler;
import com.drademex.app.domain.interactor.AddUserTask;
import com.drademex.app.domain.interactor.RandomValidataCodeTask;
import com.drademex.app.presentation.home.HomeActivity;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;

import java.lang.reflect.Field;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Base of the tests of the screens a signed-in user reaches: registers a user on the stand-in server
 * through the app's own tasks, which keep it in Source.userRepository.
 */
public abstract class SignedInTest extends ServerTest {

    /**
     * ButterKnife's bound clicks stay off after a click until a runnable it posts has run; one left
     * by an earlier test's looper never runs. These tests run their own before they end.
     */
    @Before
    public void enableClicks() throws Exception {
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
    }

    @After
    public void runWhatIsLeft() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Runs the task through UseCaseHandler; returns the response, or the error message as a String. */
    protected static <Q extends UseCase.RequestValues, P extends UseCase.ResponseValue> Object run(
            UseCase<Q, P> task, Q request) {
        final Object[] result = new Object[1];
        UseCaseHandler.getInstance().execute(task, request, new UseCase.UseCaseCallback<P>() {
            @Override
            public void onSuccess(P response) {
                result[0] = response;
            }

            @Override
            public void onError(String message) {
                result[0] = message;
            }
        });
        idleUntil(() -> result[0] != null);
        return result[0];
    }

    protected User signUp(String mobile, String nickname) {
        run(new RandomValidataCodeTask(), new RandomValidataCodeTask.Request(mobile));
        int code = Integer.parseInt(server.lastCode(mobile));
        return ((AddUserTask.Response) run(new AddUserTask(),
                new AddUserTask.Request(mobile, "pw", nickname, code))).getUser();
    }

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
