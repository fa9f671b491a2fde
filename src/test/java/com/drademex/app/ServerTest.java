package com.drademex.app;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.drademex.app.data.Config;
import com.drademex.app.data.source.Source;
import com.drademex.stubs.server.StubServer;

import org.junit.After;
import org.junit.Before;

import java.util.function.BooleanSupplier;

/**
 * Base of the tests that run the app against the stand-in museum and positioning servers, started here on
 * free ports of this machine.
 */
public abstract class ServerTest {

    protected StubServer server;

    @Before
    public void startServer() throws Exception {
        // the repositories are static: a new test starts, like a new process, with no user in memory
        Source.userRepository.setUser(null);
        server = StubServer.start(0);
        Config.SERVER = "http://127.0.0.1:" + server.getPort();
        Config.UDP_HOST = "127.0.0.1";
        Config.UDP_PORT = server.getUdpPort();
    }

    @After
    public void stopServer() {
        server.stop();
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
