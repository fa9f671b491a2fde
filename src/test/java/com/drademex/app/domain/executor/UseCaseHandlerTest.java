/*
 * Checks that UseCaseHandler delivers task results back on the main looper, and how Config builds
 * image URLs. recorder returns callbacks that log "success" or "error" through record, which first
 * asserts it runs on the main looper's thread. awaitResults alternates sleeping with idling the
 * main looper until the expected count arrives. Two tests run real tasks, one against a port that
 * refuses and one against a one-route HttpServer; the third calls Config.URLEncoder directly.
 */
package com.drademex.app.domain.executor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.drademex.app.data.Config;
import com.drademex.app.domain.interactor.LoadMapTask;
import com.drademex.app.domain.interactor.UserLoginTask;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class UseCaseHandlerTest {

    private final List<String> results = new ArrayList<>();

    private <R> UseCase.UseCaseCallback<R> recorder() {
        return new UseCase.UseCaseCallback<R>() {
            @Override
            public void onSuccess(R response) {
                record("success");
            }

            @Override
            public void onError(String message) {
                record("error");
            }
        };
    }

    private void record(String what) {
        // A callback delivered on a worker thread fails here, so both outcomes are checked for the
        // thread as well as the kind.
        assertSame(Looper.getMainLooper().getThread(), Thread.currentThread());
        results.add(what);
    }

    private void awaitResults(int count) throws InterruptedException {
        // Up to 200 rounds of 25 ms, about 5 s, before the count is checked; sleeping before
        // idling gives the worker thread time to post its answer to the looper.
        for (int i = 0; i < 200 && results.size() < count; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(count, results.size());
    }

    @Test
    public void refusedConnectionEndsInOnErrorOnMainThread() throws Exception {
        // Nothing is expected to listen on port 1 of loopback, so the connection is refused and
        // the login has to end in onError rather than wait.
        Config.SERVER = "http://127.0.0.1:1";
        UseCaseHandler.getInstance().execute(new UserLoginTask(),
                new UserLoginTask.Request("13800000000", "secret"), recorder());
        awaitResults(1);
        assertEquals("error", results.get(0));
    }

    @Test
    public void mapImageIsFetchedByGet() throws Exception {
        // Port 0 lets the system choose a free port, read back below through
        // getAddress().getPort().
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        List<String> methods = new ArrayList<>();
        server.createContext("/", exchange -> {
            methods.add(exchange.getRequestMethod());
            // Any method but GET gets 405, so a POST would show in the recorded methods and turn
            // into an error callback.
            int status = "GET".equals(exchange.getRequestMethod()) ? 200 : 405;
            // The declared length 3 matches the three bytes written next.
            exchange.sendResponseHeaders(status, 3);
            exchange.getResponseBody().write(new byte[]{1, 2, 3});
            exchange.close();
        });
        server.start();
        try {
            Config.SERVER = "http://127.0.0.1:" + server.getAddress().getPort();
            UseCaseHandler.getInstance().execute(new LoadMapTask(),
                    new LoadMapTask.Request(41, "map41.png", LoadMapTask.Request.TYPE_MAP), recorder());
            awaitResults(1);
            assertEquals("success", results.get(0));
            // Exactly one request reached the server, and it was a GET.
            assertEquals("[GET]", methods.toString());
        } finally {
            // stop(0) shuts the server down without waiting for open exchanges.
            server.stop(0);
        }
    }

    @Test
    public void serverFileNamesBecomeAbsoluteUrls() {
        Config.SERVER = "http://127.0.0.1:9";
        // A bare file name goes under SERVER's /museum/static/images/ with the space encoded as
        // %20, while a value already starting with http comes back unchanged.
        assertEquals("http://127.0.0.1:9/museum/static/images/a%20b.png", Config.URLEncoder("a b.png"));
        assertEquals("http://x/y.png", Config.URLEncoder("http://x/y.png"));
        // Empty and null names still yield a URL; null ends at the images folder.
        assertFalse(Config.URLEncoder("").isEmpty());
        assertTrue(Config.URLEncoder(null).endsWith("/images/"));
    }
}
