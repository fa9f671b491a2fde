package com.drademex.app.presentation.user;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.drademex.app.ServerTest;
import com.drademex.app.data.cache.pojo.User;
import com.drademex.app.domain.executor.UseCase;
import com.drademex.app.domain.executor.UseCaseHandler;
import com.drademex.app.domain.interactor.AddUserTask;
import com.drademex.app.domain.interactor.RandomValidataCodeTask;
import com.drademex.app.presentation.home.HomeActivity;

import org.robolectric.Robolectric;


/**
 * Base of the tests of the screens a signed-in user reaches: registers a user on the stand-in server
 * through the app's own tasks, which keep it in Source.userRepository.
 */
public abstract class SignedInTest extends ServerTest {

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
