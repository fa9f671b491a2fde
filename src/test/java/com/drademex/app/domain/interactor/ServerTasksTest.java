package com.drademex.app.domain.interactor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.drademex.app.data.Config;
import com.drademex.app.data.cache.pojo.Exhibits;
import com.drademex.app.data.cache.pojo.exhibit.Row;
import com.drademex.app.data.source.Source;
import com.drademex.app.domain.executor.UseCase;
import com.drademex.app.domain.executor.UseCaseHandler;
import com.drademex.app.presentation.util.AndroidKit;
import com.drademex.stubs.server.StubServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's own tasks against the stand-in museum server (stubs/server), started in-process on a free port.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerTasksTest {

    private StubServer server;

    @Before
    public void setUp() throws Exception {
        AndroidKit.init(RuntimeEnvironment.getApplication());
        server = StubServer.start(0);
        Config.SERVER = "http://127.0.0.1:" + server.getPort();
    }

    @After
    public void tearDown() {
        server.stop();
    }

    /** Runs the task through UseCaseHandler; returns the response, or the error message as a String. */
    private <Q extends UseCase.RequestValues, P extends UseCase.ResponseValue> Object run(UseCase<Q, P> task, Q request)
            throws InterruptedException {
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
        for (int i = 0; i < 400 && result[0] == null; i++) {
            Thread.sleep(25);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull("no answer from " + task.getClass().getSimpleName(), result[0]);
        return result[0];
    }

    @Test
    public void registerWithTheTextedCodeThenLogin() throws Exception {
        String mobile = "13800000001";
        assertTrue(run(new RandomValidataCodeTask(), new RandomValidataCodeTask.Request(mobile))
                instanceof RandomValidataCodeTask.Response);
        int code = Integer.parseInt(server.lastCode(mobile));

        assertEquals("验证码错误", run(new AddUserTask(), new AddUserTask.Request(mobile, "pw1", "游客", code + 1)));
        AddUserTask.Response added = (AddUserTask.Response) run(new AddUserTask(),
                new AddUserTask.Request(mobile, "pw1", "游客", code));
        assertEquals(mobile, added.getUser().getMobile());
        assertEquals(added.getUser().getId(), Source.userRepository.getUser().getId());
        assertEquals("该手机号已注册", run(new AddUserTask(), new AddUserTask.Request(mobile, "pw2", "又一位", code)));

        assertEquals("手机号或密码错误", run(new UserLoginTask(), new UserLoginTask.Request(mobile, "wrong")));
        UserLoginTask.Response login = (UserLoginTask.Response) run(new UserLoginTask(),
                new UserLoginTask.Request(mobile, "pw1"));
        assertEquals(added.getUser().getId(), login.getUser().getId());
        assertEquals("游客", login.getUser().getNickname());
    }

    @Test
    public void exhibitsComePageByPage() throws Exception {
        Exhibits first = ((FindExhibitsByPageTask.Response) run(new FindExhibitsByPageTask(),
                new FindExhibitsByPageTask.Request(1, 3, 2))).getExhibits();
        assertEquals(2, first.getRows().size());
        assertTrue(first.getHasNext());
        Row row = first.getRows().get(0);
        assertEquals(3, row.getPavilion().getId());
        assertFalse(row.getPavilion().getMap().isEmpty());
        assertFalse(row.getHasAR().isEmpty());

        Exhibits second = ((FindExhibitsByPageTask.Response) run(new FindExhibitsByPageTask(),
                new FindExhibitsByPageTask.Request(first.getNextPage(), 3, 2))).getExhibits();
        assertEquals(1, second.getRows().size());
        assertFalse(second.getHasNext());
        assertTrue(second.getRows().get(0).getId() != row.getId());
    }
}
