/*
 * Drives AccountActivity through its screens with Robolectric against StubServer: visitor entry,
 * member login, registration, password reset, password, phone and nickname changes, input checks
 * and server refusals. Each test opens the activity the way the app does, through getInstance, a
 * UserActivity row or the splash launch intent, then clicks views, types text and idles the main
 * looper. Codes are requested with the screen's own getCode button and read back from the server.
 * Every controller goes through startFrom, which keeps it in started so close can destroy it after
 * the test.
 */
package com.drademex.app.presentation.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.EditText;
import android.widget.TextView;

import com.drademex.app.R;
import com.drademex.app.ServerTest;
import com.drademex.app.data.source.Source;
import com.drademex.app.domain.interactor.AddUserTask;
import com.drademex.app.domain.interactor.RandomValidataCodeTask;
import com.drademex.app.presentation.comm.widget.Toolbar;
import com.drademex.app.presentation.home.HomeActivity;
import com.drademex.app.presentation.splash.SplashActivityTest;
import com.drademex.app.presentation.user.UserActivity;
import com.drademex.app.presentation.util.AndroidKit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The account jobs, from the launcher, the user centre or AccountActivity as the app starts it, against the
 * stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class AccountTest extends ServerTest {

    /**
     * ServerTest gives each test a new server and new repositories, so registering this mobile
     * again in another test does not clash.
     */
    private static final String MOBILE = "13800000001";
    private final List<ActivityController<AccountActivity>> started = new ArrayList<>();

    @Before
    public void noUser() {
        Source.userRepository.clear();
        AndroidKit.setPreference("lis", true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
    }

    @After
    public void close() {
        for (ActivityController<AccountActivity> controller : started) {
            controller.destroy(); // stops the code countdowns
        }
    }

    /** Starts AccountActivity with the intent AccountActivity.getInstance builds. */
    private AccountActivity start(int type) {
        // A plain Activity serves as caller; the intent getInstance starts is taken back from its
        // shadow and used to build AccountActivity.
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        AccountActivity.getInstance(caller, type, false);
        return startFrom(shadowOf(caller).getNextStartedActivity());
    }

    /** Starts AccountActivity from one of the user centre's rows, as a logged-in user does. */
    private AccountActivity fromUserCentre(int row) {
        Activity home = Robolectric.buildActivity(Activity.class).setup().get();
        UserActivity.getInstance(home, UserActivity.TYPE_USER);
        // UserActivity is built from the intent recorded on the first caller, and a click on its
        // row yields the intent for AccountActivity.
        Activity user = Robolectric.buildActivity(UserActivity.class, shadowOf(home).getNextStartedActivity()).setup().get();
        click(user, row);
        return startFrom(shadowOf(user).getNextStartedActivity());
    }

    private AccountActivity startFrom(Intent intent) {
        // setup takes the activity through create, start and resume; the controller is kept so
        // close can destroy it.
        ActivityController<AccountActivity> controller = Robolectric.buildActivity(AccountActivity.class, intent).setup();
        started.add(controller);
        return controller.get();
    }

    /** Registers a user through the app's tasks, which log it in, and keeps the password as the app does. */
    private void register(String mobile, String password) {
        run(new RandomValidataCodeTask(), new RandomValidataCodeTask.Request(mobile));
        run(new AddUserTask(), new AddUserTask.Request(mobile, password, "观众", Integer.parseInt(server.lastCode(mobile))));
        Source.userRepository.getUser().setPassword(password);
        Source.userRepository.save();
    }

    private static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        // Idling runs what the click posted to the main looper before the test reads the screen.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    /** Asks for a code with the screen's getCode button and types the code the server sent. */
    private void typeCode(Activity activity, String mobile) {
        // The previous code is noted so the wait ends only on a new one; a mobile that already had
        // a code would otherwise match at once.
        String before = server.lastCode(mobile);
        click(activity, R.id.getCode);
        idleUntil(() -> server.lastCode(mobile) != null && !Objects.equals(before, server.lastCode(mobile)));
        type(activity, R.id.codeEditText, server.lastCode(mobile));
    }

    private static String nextStarted(Activity activity) {
        // The next activity is started from a task callback posted back to the main looper, so the
        // test waits for it; peek leaves the intent for the get that follows.
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    private static String title(Activity activity) {
        // Reads the title view of the app's own Toolbar.
        return ((Toolbar) activity.findViewById(R.id.toolbar)).title.getText().toString();
    }

    @Test
    public void firstStartShowsPrivacyOnceAndVisitorReachesHomeWithNoUser() {
        // Turning "lis" off and denying the phone permission makes both the privacy dialog and the
        // permission request appear.
        AndroidKit.setPreference("lis", false);
        shadowOf(RuntimeEnvironment.getApplication()).denyPermissions(Manifest.permission.READ_PHONE_STATE);
        AccountActivity activity = startFrom(SplashActivityTest.launch());
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Dismissing with the negative button still stores "lis" as true.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(dialog.isShowing());
        assertTrue(AndroidKit.getBoolPreference("lis", false));
        // A second AccountActivity must not show the dialog again: the latest dialog is still the
        // first one.
        start(AccountActivity.TYPE_VISITOR);
        assertSame(dialog, ShadowDialog.getLatestDialog());

        click(activity, R.id.visitorBtn);
        // With the permission denied, the visitor button asks for READ_PHONE_STATE instead of
        // going on.
        assertEquals(Manifest.permission.READ_PHONE_STATE,
                shadowOf(activity).getLastRequestedPermission().requestedPermissions[0]);
        shadowOf(activity).getNextStartedActivity(); // the permission request
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        // The grant is delivered by hand with the activity's request code; only then does
        // HomeActivity start, and no user is stored.
        activity.onRequestPermissionsResult(AccountActivity.REQUEST_ACCOUNT,
                new String[]{Manifest.permission.READ_PHONE_STATE}, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(HomeActivity.class.getName(), nextStarted(activity));
        assertTrue(Source.userRepository.emptyUser());
    }

    @Test
    public void memberLogsInAndIsSaved() {
        register(MOBILE, "secret1");
        Source.userRepository.clear();
        AccountActivity activity = start(AccountActivity.TYPE_VISITOR);
        // memberBtn switches to the member login form.
        click(activity, R.id.memberBtn);
        type(activity, R.id.accountEditText, MOBILE);
        type(activity, R.id.passwordEditText, "secret1");
        click(activity, R.id.loginBtn);
        assertEquals(HomeActivity.class.getName(), nextStarted(activity));
        // getSaveUser reads the persisted user, which keeps both the mobile and the password
        // typed.
        assertEquals(MOBILE, Source.userRepository.getSaveUser().getMobile());
        assertEquals("secret1", Source.userRepository.getSaveUser().getPassword());
    }

    @Test
    public void registerWithTheTextedCodeLogsIn() {
        AccountActivity activity = start(AccountActivity.TYPE_VISITOR);
        click(activity, R.id.memberBtn);
        // registerBtn first opens the register form; clicked again below it submits it.
        click(activity, R.id.registerBtn);
        assertEquals("注册帐号", title(activity));
        type(activity, R.id.accountEditText, MOBILE);
        typeCode(activity, MOBILE);
        TextView getCode = activity.findViewById(R.id.getCode);
        // After a code is requested the button is disabled and its label counts down; the wait
        // below checks that the count shown in the label starts with 5.
        assertFalse(getCode.isEnabled());
        idleUntil(() -> getCode.getText().toString().startsWith("获取验证码(5"));
        type(activity, R.id.nameEditText, "小明");
        type(activity, R.id.passwordEditText, "secret1");
        click(activity, R.id.registerBtn);
        assertEquals(HomeActivity.class.getName(), nextStarted(activity));
        // The nickname typed in the form ends on the logged-in user.
        assertEquals("小明", Source.userRepository.getUser().getNickname());
        assertEquals(MOBILE, Source.userRepository.getSaveUser().getMobile());
    }

    @Test
    public void forgottenPasswordIsResetAndLogsIn() {
        register(MOBILE, "secret1");
        Source.userRepository.clear();
        AccountActivity activity = start(AccountActivity.TYPE_VISITOR);
        click(activity, R.id.memberBtn);
        click(activity, R.id.forgotPassword);
        assertEquals("忘记密码", title(activity));
        type(activity, R.id.accountEditText, MOBILE);
        typeCode(activity, MOBILE);
        type(activity, R.id.passwordEditText, "secret2");
        type(activity, R.id.passwordAgaEditText, "secret2");
        click(activity, R.id.loginBtn);
        assertEquals(HomeActivity.class.getName(), nextStarted(activity));
        // The saved user carries the new password, not the one registered with.
        assertEquals("secret2", Source.userRepository.getSaveUser().getPassword());
    }

    @Test
    public void leavingTheForgottenPasswordScreenStopsItsTimers() {
        AccountActivity activity = start(AccountActivity.TYPE_VISITOR);
        click(activity, R.id.memberBtn);
        // Timer threads are counted before the forgotten-password screen opens, so timers from
        // earlier screens are not blamed on it.
        long before = timers();
        click(activity, R.id.forgotPassword);
        type(activity, R.id.accountEditText, MOBILE);
        typeCode(activity, MOBILE);
        ((Toolbar) activity.findViewById(R.id.toolbar)).left.performClick();
        // After the toolbar's back button, the wait passes once the screen's countdown timers have
        // ended.
        idleUntil(() -> timers() <= before);
    }

    /** The live threads of java.util.Timer. */
    private static long timers() {
        // java.util.Timer names its thread "Timer-" and a number unless a name is given, so timers
        // created with a name are not counted.
        return Thread.getAllStackTraces().keySet().stream().filter(t -> t.getName().startsWith("Timer-")).count();
    }

    @Test
    public void passwordIsChangedAfterTheOldOneIsChecked() {
        register(MOBILE, "secret1");
        // The passLayer row opens on a password check before any change.
        AccountActivity activity = fromUserCentre(R.id.passLayer);
        assertEquals("密码验证", title(activity));
        type(activity, R.id.passwordEditText, "secret1");
        // nextBtn moves to the change screen once the old password matches.
        click(activity, R.id.nextBtn);
        assertEquals("修改密码", title(activity));
        type(activity, R.id.accountEditText, MOBILE);
        typeCode(activity, MOBILE);
        type(activity, R.id.passwordEditText, "secret2");
        type(activity, R.id.passwordAgaEditText, "secret2");
        click(activity, R.id.loginBtn);
        // Success finishes the activity rather than starting another.
        idleUntil(activity::isFinishing);
        assertEquals("secret2", Source.userRepository.getSaveUser().getPassword());
    }

    @Test
    public void phoneIsChangedWithTheNewPhonesCode() {
        register(MOBILE, "secret1");
        AccountActivity activity = fromUserCentre(R.id.phoneLayer);
        // The readme text ends with the current mobile.
        assertTrue(((TextView) activity.findViewById(R.id.readme)).getText().toString().endsWith(MOBILE));
        type(activity, R.id.accountEditText, "13900000002");
        // The code is requested for the new number, so that number's code is the one typed.
        typeCode(activity, "13900000002");
        click(activity, R.id.sureBtn);
        idleUntil(activity::isFinishing);
        assertEquals("13900000002", Source.userRepository.getSaveUser().getMobile());
    }

    @Test
    public void nicknameIsChanged() {
        register(MOBILE, "secret1");
        AccountActivity activity = fromUserCentre(R.id.nameLayer);
        // The nickname field opens filled with the name given at registration.
        assertEquals("观众", ((EditText) activity.findViewById(R.id.nickEditText)).getText().toString());
        type(activity, R.id.nickEditText, "新昵称");
        click(activity, R.id.sureBtn);
        idleUntil(activity::isFinishing);
        assertEquals("新昵称", Source.userRepository.getSaveUser().getNickname());
    }

    @Test
    public void wrongInputIsRefusedBeforeAnyCall() {
        AccountActivity activity = start(AccountActivity.TYPE_VISITOR);
        click(activity, R.id.memberBtn);
        type(activity, R.id.accountEditText, MOBILE);
        click(activity, R.id.loginBtn);
        // An empty password is refused first, with a toast and no request.
        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        // Ten digits are refused as a mobile before the password matters.
        type(activity, R.id.accountEditText, "1380000000");
        type(activity, R.id.passwordEditText, "secret1");
        click(activity, R.id.loginBtn);
        assertEquals("手机号码不能空", ShadowToast.getTextOfLatestToast());

        click(activity, R.id.forgotPassword);
        type(activity, R.id.accountEditText, MOBILE);
        type(activity, R.id.codeEditText, "123456");
        type(activity, R.id.passwordEditText, "secret1");
        type(activity, R.id.passwordAgaEditText, "secret2");
        // Mismatched passwords are refused on the client, before the code is checked.
        click(activity, R.id.loginBtn);
        assertEquals("两次输入的密码不一致", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog()); // no Loading: nothing was sent
    }

    @Test
    public void serverRefusalsShowTheServersMessage() {
        register(MOBILE, "secret1");
        AccountActivity activity = fromUserCentre(R.id.passLayer);
        type(activity, R.id.passwordEditText, "secret1");
        click(activity, R.id.nextBtn);
        type(activity, R.id.accountEditText, MOBILE);
        // A code of "1" reaches the server, which refuses it; its message shows as a toast and the
        // activity stays open.
        type(activity, R.id.codeEditText, "1");
        type(activity, R.id.passwordEditText, "secret2");
        type(activity, R.id.passwordAgaEditText, "secret2");
        click(activity, R.id.loginBtn);
        idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(activity.isFinishing());

        Source.userRepository.clear();
        // A fresh login screen with a wrong password shows the server's message and starts
        // nothing.
        activity = start(AccountActivity.TYPE_VISITOR);
        click(activity, R.id.memberBtn);
        type(activity, R.id.accountEditText, MOBILE);
        type(activity, R.id.passwordEditText, "wrong1");
        click(activity, R.id.loginBtn);
        idleUntil(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void aScreenLeftByBackIsForgottenAndTheOneShownAgainAnswers() {
        register(MOBILE, "secret1");
        Source.userRepository.clear();
        AccountActivity activity = start(AccountActivity.TYPE_VISITOR);
        click(activity, R.id.memberBtn);
        click(activity, R.id.registerBtn);
        ((Toolbar) activity.findViewById(R.id.toolbar)).left.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Calls the presenter directly with the tag of the screen that was left.
        activity.mPresenter.doLogin(RegisterFragment.TAG, MOBILE, "secret1");
        assertNull(ShadowDialog.getLatestDialog());

        type(activity, R.id.accountEditText, MOBILE);
        type(activity, R.id.passwordEditText, "secret1");
        click(activity, R.id.loginBtn);
        // The login screen shown again still reaches HomeActivity.
        assertEquals(HomeActivity.class.getName(), nextStarted(activity));
    }
}
