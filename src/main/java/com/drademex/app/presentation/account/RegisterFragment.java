/*
 * Shows the registration form and hands the phone number, verification code, nickname and password
 * to the presenter. Tapping the code view asks the presenter to send a code, then runs a
 * one-second countdown on a Timer that keeps the view disabled until it runs out. The register
 * button checks each field in turn and stops at the first bad one with a toast; the presenter
 * answers through onAddUser, which opens home.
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
import com.drademex.app.presentation.comm.widget.Toolbar;
import com.drademex.app.presentation.home.HomeActivity;
import com.drademex.app.presentation.util.AndroidKit;
import com.drademex.app.presentation.util.TitleUtils;

import java.util.Timer;
import java.util.TimerTask;

/**
 * 显示注册
 */

public class RegisterFragment extends BaseView {
    public static final String TAG = "RegisterFragment";

    EditText accountEditText;
    EditText codeEditText;
    TextView getCode;
    EditText passwordEditText;
    EditText nameEditText;
    Button registerBtn;
    TextView zhanghao;

    TextView yanzhengma;
    TextView nichen;
    TextView mima;

    Toolbar toolbar;
    Timer mTimer;
    /**
     * Seconds left in the code countdown; each tick lowers it by one, and resetGetCode puts it
     * back to 60 so the next countdown starts full.
     */
    int delay = 60;
    public static RegisterFragment newInstance() {
        return new RegisterFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_account_register, container, false);
        // Fills the view fields through the generated binding; every setTypeface call below needs
        // them set.
        ButterKnife.bind(this, view);

        TitleUtils.setEmpayMenu(toolbar);
        TitleUtils.resetBackAndTitle(toolbar, "注册帐号", v -> {((AccountActivity) getActivity()).onSupportNavigateUp();},null);
        // Made here so that the first onGetCode has a timer to cancel.
        mTimer = new Timer();
        TitleUtils.setTitleType(getActivity(),toolbar);
        accountEditText.setTypeface(getTypeface());
        codeEditText.setTypeface(getTypeface());
        getCode.setTypeface(getTypeface());
        passwordEditText.setTypeface(getTypeface());
        nameEditText.setTypeface(getTypeface());
        registerBtn.setTypeface(getTypeface());
        zhanghao.setTypeface(getTypeface());

        yanzhengma.setTypeface(getTypeface());
        nichen.setTypeface(getTypeface());
        mima.setTypeface(getTypeface());

        return view;
    }

    public void onGetCode() {
        String phone = accountEditText.getText().toString();

        // Only an 11-character number goes on; empty or any other length stops here with a toast.
        if (TextUtils.isEmpty(phone) ||  11 != phone.length()) {
            AndroidKit.toast("手机号码错误");
            return;
        }
        mPresenter.doRandomValidataCode(getKey(), phone);
        getCode.setEnabled(false);
        // A cancelled Timer takes no new tasks, so the old one is stopped, which also ends any
        // earlier countdown, and a fresh one is made.
        mTimer.cancel();
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // The timer runs on its own thread and may fire after the fragment has left its
                // activity; then the tick does nothing.
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        delay --;
                        // From 60 the first tick shows 59 and the 60th shows 0; the 61st takes
                        // delay to -1 and resets the view about 61 seconds after the tap.
                        if (delay < 0) {
                            resetGetCode();
                        } else {
                            getCode.setText("获取验证码("+ delay +")");
                        }
                    });
                }
            }
        }, 1000, 1000);
    }

    private void updateGetCode() {

    }
    /**
     * 重置获取验证码
     */
    private void resetGetCode() {
        mTimer.cancel();
        delay = 60;
        getCode.setText("获取验证码");
        getCode.setEnabled(true);
    }

    public void onRegisterBtn() {
        String phone = accountEditText.getText().toString();
        if (TextUtils.isEmpty(phone) || 11 != phone.length()) {
            AndroidKit.toast("手机号不能为空");
            return;
        }
        if (11 != phone.length()) {
            AndroidKit.toast("手机号不正确");
            return;
        }

        String code = codeEditText.getText().toString();
        if (TextUtils.isEmpty(code)) {
            AndroidKit.toast("验证码不能为空");
            return;
        }

        String nickname = nameEditText.getText().toString();
        if (TextUtils.isEmpty(nickname)) {
            AndroidKit.toast("昵称不能为空");
            return;
        }
        String password = passwordEditText.getText().toString();
        // Length must be 6 to 20 characters, so for example 5 or 21 characters stops here.
        if (TextUtils.isEmpty(password) || password.length() < 6 || password.length() > 20) {
            AndroidKit.toast("密码不能为空或少于6位或大于20位");
            return;
        }

        // Reached only after every field has passed; the code text is parsed to an int for the
        // presenter.
        mPresenter.doAddUser(getKey(), phone, password, nickname, Integer.parseInt(code));

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the countdown so that no tick touches the views once they are gone.
        mTimer.cancel();
        mTimer = null;
    }

    @Override
    public void setPresenter(AccountContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onAddUser(User user) {
        HomeActivity.getInstance(getActivity());
    }

    @Override
    public void onRandomValidataCode(Default model) {
        updateGetCode();
    }

    @Override
    public String getKey() {
        // TAG is the key this view passes to the presenter with each request.
        return TAG;
    }
}
