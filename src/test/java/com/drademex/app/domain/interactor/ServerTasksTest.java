/*
 * Runs the registration, login and paged exhibit tasks through ServerTest.run against StubServer,
 * checking both typed responses and the refusal messages, which run hands back as plain strings.
 * The code texted during registration is read back from the server with lastCode, so the test
 * follows the same order the app does: request a code, sign up, then log in.
 */
package com.drademex.app.domain.interactor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.drademex.app.ServerTest;
import com.drademex.app.data.cache.pojo.Exhibits;
import com.drademex.app.data.cache.pojo.exhibit.Row;
import com.drademex.app.data.source.Source;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's own tasks against the stand-in museum server.
 */
@RunWith(RobolectricTestRunner.class)
public class ServerTasksTest extends ServerTest {

    @Test
    public void registerWithTheTextedCodeThenLogin() {
        String mobile = "13800000001";
        assertTrue(run(new RandomValidataCodeTask(), new RandomValidataCodeTask.Request(mobile))
                instanceof RandomValidataCodeTask.Response);
        // lastCode gives the code the server sent to this mobile as text; parsing fails if none
        // was sent.
        int code = Integer.parseInt(server.lastCode(mobile));

        // code + 1 can't equal the texted code, so the server refuses it and no user is created
        // yet.
        assertEquals("验证码错误", run(new AddUserTask(), new AddUserTask.Request(mobile, "pw1", "游客", code + 1)));
        AddUserTask.Response added = (AddUserTask.Response) run(new AddUserTask(),
                new AddUserTask.Request(mobile, "pw1", "游客", code));
        assertEquals(mobile, added.getUser().getMobile());
        // A successful AddUserTask also leaves the new user in Source.userRepository.
        assertEquals(added.getUser().getId(), Source.userRepository.getUser().getId());
        // The same mobile is refused a second time even with the right code.
        assertEquals("该手机号已注册", run(new AddUserTask(), new AddUserTask.Request(mobile, "pw2", "又一位", code)));

        // A wrong password returns the server's message instead of a Response.
        assertEquals("手机号或密码错误", run(new UserLoginTask(), new UserLoginTask.Request(mobile, "wrong")));
        UserLoginTask.Response login = (UserLoginTask.Response) run(new UserLoginTask(),
                new UserLoginTask.Request(mobile, "pw1"));
        assertEquals(added.getUser().getId(), login.getUser().getId());
        assertEquals("游客", login.getUser().getNickname());
    }

    @Test
    public void exhibitsComePageByPage() {
        // The test expects pavilion 3 to have three exhibits: a page of two rows with a next page,
        // then one row with none.
        Exhibits first = ((FindExhibitsByPageTask.Response) run(new FindExhibitsByPageTask(),
                new FindExhibitsByPageTask.Request(1, 3, 2))).getExhibits();
        assertEquals(2, first.getRows().size());
        assertTrue(first.getHasNext());
        Row row = first.getRows().get(0);
        assertEquals(3, row.getPavilion().getId());
        assertFalse(row.getPavilion().getMap().isEmpty());
        assertFalse(row.getHasAR().isEmpty());

        // The next page number comes from the first response, not from counting.
        Exhibits second = ((FindExhibitsByPageTask.Response) run(new FindExhibitsByPageTask(),
                new FindExhibitsByPageTask.Request(first.getNextPage(), 3, 2))).getExhibits();
        assertEquals(1, second.getRows().size());
        assertFalse(second.getHasNext());
        // The second page must not repeat the first page's row.
        assertTrue(second.getRows().get(0).getId() != row.getId());
    }
}
