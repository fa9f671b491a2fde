/*
 * Shows a form that either resets a forgotten password or changes the current one, chosen by the
 * update flag given to newInstance and read back in onCreate. Tapping the code button checks the
 * phone number, asks the presenter to send a verification code, and starts a one-second Timer
 * countdown that keeps the button disabled for about a minute. Submitting checks every field and
 * sends either the update or the forget request to the presenter. On success the callbacks store
 * the new password in the cached user when one exists; otherwise they log in with the entered
 * phone number and password, and onLogin then opens the home screen.
 */
package com.drademex.app.presentation.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drademex.app.R;
import com.drademex.app.data.cache.pojo.Default;
import com.drademex.app.data.cache.pojo.User;
import com.drademex.app.data.source.Source;
import com.drademex.app.presentation.comm.widget.Toolbar;
import com.drademex.app.presentation.home.HomeActivity;
import com.drademex.app.presentation.util.AndroidKit;
import com.drademex.app.presentation.util.TitleUtils;

import java.util.Timer;
import java.util.TimerTask;

public class ForgetFragment extends BaseView {

    public static final String TAG = "ForgetFragment";

    TextView zhanghao;
    TextView yanzhengma;
    TextView mima;
    TextView querenmima;

    Toolbar toolbar;


    EditText accountEditText;
    EditText codeEditText;
    TextView getCode;
    EditText passwordEditText;
    EditText passwordAgaEditText;
    Button loginBtn;
    TextView getCodeAgain;

    /**
     * Replaced on every code request, because a cancelled java.util.Timer cannot schedule new
     * tasks. It is first created in onCreateView, so onGetCode and onDestroyView always have a
     * timer to cancel.
     */
    Timer mTimer;

    /**
     * Seconds left in the countdown. It is changed only inside runOnUiThread, so the timer thread
     * never writes it directly.
     */
    int delay = 60;

    /**
     * True selects change-password mode, which affects the title and which presenter request is
     * sent; false selects forgot-password mode.
     */
    boolean update = false;
    /**
     * The mode goes into the argument bundle so it survives fragment recreation and onCreate can
     * read it back.
     */
    public static ForgetFragment newInstance(boolean update) {
        Bundle args = new Bundle();
        args.putBoolean("update", update);
        ForgetFragment fragment = new ForgetFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        update = getArguments().getBoolean("update", false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_account_forgot, container, false);
        ButterKnife.bind(this, view);
        TitleUtils.setEmpayMenu(toolbar);

        String title = "忘记密码";
        // In update mode the toolbar title switches from the forgot-password text to the
        // change-password text.
        if (update) {
            title = "修改密码";
        }
        TitleUtils.resetBackAndTitle(toolbar, title, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AccountActivity)getActivity()).onSupportNavigateUp();
            }
        }, null);

        mTimer = new Timer();

        TitleUtils.setTitleType(getActivity(), toolbar);

        zhanghao.setTypeface(getTypeface());
        yanzhengma.setTypeface(getTypeface());
        mima.setTypeface(getTypeface());
        querenmima.setTypeface(getTypeface());
        accountEditText.setTypeface(getTypeface());
        codeEditText.setTypeface(getTypeface());
        passwordEditText.setTypeface(getTypeface());
        passwordAgaEditText.setTypeface(getTypeface());
        getCode.setTypeface(getTypeface());

        return view;
    }

    public void onGetCode() {
        String account = accountEditText.getText().toString();
        // Only a non-empty value of exactly 11 characters passes as a phone number; the characters
        // themselves are not checked.
        if (TextUtils.isEmpty(account) || !(11 == account.length())) {
            AndroidKit.toast("手机号码错误");
            return;
        }
        mPresenter.doRandomValidataCode(getKey(), account);

        // The button is disabled and the countdown restarted only after the request has been sent.
        // The earlier timer is cancelled first, so two countdowns never run at once.
        getCode.setEnabled(false);
        delay = 60;
        mTimer.cancel();
        mTimer = new Timer();
        // 一秒钟计时器
        mTimer.schedule(new TimerTask() {

            // Runs on the timer's background thread, first after one second and then every second.
            // A tick is dropped while the fragment has no activity, and all view work is posted to
            // the UI thread.
            public void run() {
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        delay--;
                        // Example: delay starts at 60, the first tick shows 59, and the sixtieth
                        // shows 0. The sixty-first tick takes it to -1 and restores the button,
                        // about 61 seconds after the tap.
                        if (delay < 0) {
                            // 恢复验证码
                            resetGetCode();
                        } else {
                            getCode.setText("获取验证码(" + delay +")");
                        }
                    });
                }
            }
        }, 1000, 1000);
    }

    private void updateGetCode() {
    }

    /**
     * Stops the countdown and re-enables the code button with its plain label; the next onGetCode
     * builds a fresh timer.
     */
    private void resetGetCode() {
        mTimer.cancel();
        getCode.setText("获取验证码");
        getCode.setEnabled(true);
    }

    /**
     * Despite its name, this submits the password form. Checks run in order: phone number, code,
     * password length 6 to 20, confirmation present, then confirmation equal. The first failure
     * shows a toast and stops, so a 5-character password is rejected before the confirmation is
     * read.
     */
    public void doLogin() {
        String account = accountEditText.getText().toString();
        if (TextUtils.isEmpty(account) || !(11 == account.length())) {
            AndroidKit.toast("手机号不能为空");
            return;
        }
        if (11 != account.length()) {
            AndroidKit.toast("手机号不正确");
            return;
        }

        String code = codeEditText.getText().toString();
        if (TextUtils.isEmpty(code)) {
            AndroidKit.toast("验证码不能为空");
            return;
        }

        String password = passwordEditText.getText().toString();
        if (TextUtils.isEmpty(password) || 6 > password.length() || 20 < password.length()) {
            AndroidKit.toast("密码不能为空或少于6位或大于20位");
            return;
        }
        String passwordAgain = passwordAgaEditText.getText().toString();
        if (TextUtils.isEmpty(passwordAgain)) {
            AndroidKit.toast("确认密码不能为空");
            return;
        }
        if (!password.equals(passwordAgain)) {
            AndroidKit.toast("两次输入的密码不一致");
            return;
        }
        // The update request carries no phone number, while the forget request sends one to
        // identify the account.
        if (update) {
            mPresenter.doUpdatePassword(getKey(), password, code);
        } else {
            mPresenter.doForgetPassword(getKey(), account, password, code);
        }
    }

    @Override
    public void setPresenter(AccountContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void onAddUser(User user) {
        HomeActivity.getInstance(getActivity());
    }

    @Override
    public void onRandomValidataCode(Default result) {
        updateGetCode();
    }


    /**
     * Writes the entered password into the cached user and persists it. Returns false when no user
     * is cached, so the callers fall back to a fresh login.
     */
    private boolean updateUserPassword() {
        String password = passwordEditText.getText().toString();
        if (!Source.userRepository.emptyUser()) {
            Source.userRepository.getUser().setPassword(password);
            Source.userRepository.save();
            return true;
        }
        return false;
    }
    /**
     * On success with a cached user, the new password is already stored locally, so the activity
     * simply closes. Without a cached user, login() signs in with the new password and onLogin
     * opens the home screen. A failure shows the server's message.
     */
    @Override
    public void onUpdatePassword(Default result) {
        if (result.isSuccessful()) {
            if (updateUserPassword()) {
                getActivity().finish();
            } else {
                login();
            }
        } else {
            AndroidKit.toast(result.getRESULT_MSG());
        }
    }

    /**
     * Works like onUpdatePassword, except that a cached user leads straight to the home screen
     * instead of closing the activity.
     */
    @Override
    public void onForgetPassword(Default result) {
        if (result.isSuccessful()) {
            if (updateUserPassword()) {
                HomeActivity.getInstance(getActivity());
            } else {
                login();
            }
        } else {
            AndroidKit.toast(result.getRESULT_MSG());
        }
    }

    /**
     * Takes the phone number and the new password from the form; the result arrives in onLogin.
     */
    private void login() {
        String account = accountEditText.getText().toString();
        String password = passwordEditText.getText().toString();
        mPresenter.doLogin(getKey(), account, password);
    }

    @Override
    public void onLogin(User user) {
        HomeActivity.getInstance(getActivity());
    }



    /**
     * The key tags this screen's presenter requests, and LoginFragment uses it as the fragment tag
     * when adding this screen.
     */
    @Override
    public String getKey() {
        return TAG;
    }

    /**
     * Cancelling here stops pending ticks from touching views after they have been unbound.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mTimer.cancel();
    }
}
