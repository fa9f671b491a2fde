package com.drademex.app;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;

import com.drademex.app.data.Config;
import com.drademex.app.data.cache.pojo.User;
import com.drademex.app.data.repository.ExhibitsRepositoryImpl;
import com.drademex.app.data.repository.UserRepositoryImpl;
import com.drademex.app.data.repository.WallpaperRepositoryImpl;
import com.drademex.app.data.source.Source;
import com.drademex.app.domain.executor.UseCase;
import com.drademex.app.domain.executor.UseCaseHandler;
import com.drademex.app.domain.interactor.AddUserTask;
import com.drademex.app.domain.interactor.RandomValidataCodeTask;
import com.drademex.stubs.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.function.BooleanSupplier;

import butterknife.internal.DebouncingOnClickListener;

/**
 * Base of the tests that run the app against the stand-in museum and positioning servers, started here on
 * free ports of this machine.
 */
public abstract class ServerTest {

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        // the repositories are static: a new test starts, like a new process, with empty ones
        Source.userRepository = new UserRepositoryImpl();
        Source.exhibitsRepository = new ExhibitsRepositoryImpl();
        Source.wallpaperRepository = new WallpaperRepositoryImpl();
        // ButterKnife's bound clicks stay off after a click until a runnable it posts has run; one left by an
        // earlier test's looper never runs
        Field enabled = DebouncingOnClickListener.class.getDeclaredField("enabled");
        enabled.setAccessible(true);
        enabled.setBoolean(null, true);
        // so does FileProvider keep the folders of an earlier test's app in a static map
        Field roots = FileProvider.class.getDeclaredField("sCache");
        roots.setAccessible(true);
        ((Map<?, ?>) roots.get(null)).clear();
        server = StubServer.start(0);
        Config.SERVER = "http://127.0.0.1:" + server.getPort();
        Config.UDP_HOST = "127.0.0.1";
        Config.UDP_PORT = server.getUdpPort();
    }

    @After
    public void stopServer() {
        shadowOf(Looper.getMainLooper()).idle();
        server.stop();
    }

    /** Runs a task through UseCaseHandler, as the presenters do; returns its response, or the error message. */
    protected static <Q extends UseCase.RequestValues, P extends UseCase.ResponseValue> Object run(UseCase<Q, P> task,
                                                                                                    Q request) {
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

    /** Registers a user (password "pw") with the texted code through the app's own tasks; the app then holds it. */
    protected User signUp(String mobile, String nickname) {
        run(new RandomValidataCodeTask(), new RandomValidataCodeTask.Request(mobile));
        int code = Integer.parseInt(server.lastCode(mobile));
        return ((AddUserTask.Response) run(new AddUserTask(),
                new AddUserTask.Request(mobile, "pw", nickname, code))).getUser();
    }

    /** Puts a camera app (one that answers ACTION_IMAGE_CAPTURE) on the device. */
    protected static void installCamera() {
        ComponentName camera = new ComponentName("com.example.camera", "com.example.camera.Shoot");
        IntentFilter capture = new IntentFilter(MediaStore.ACTION_IMAGE_CAPTURE);
        capture.addCategory(Intent.CATEGORY_DEFAULT);
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(camera);
        packages.addIntentFilterForActivity(camera, capture);
    }

    /** Runs the main looper until the condition holds (tasks answer on it from their worker threads). */
    protected static void idleUntil(BooleanSupplier condition) {
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (!condition.getAsBoolean()) {
                try {
                    Thread.sleep(25);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
        if (!condition.getAsBoolean()) {
            throw new AssertionError("condition not reached in 10 s");
        }
    }
}
