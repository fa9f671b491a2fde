/*
 * Login screen that offers login, registration, password reset and guest entry. It pre-fills the
 * phone number and password from the current cached user, or from the saved user when there is
 * none. Each action first asks AccountActivity whether permissions are granted; if they are not,
 * it runs the permission flow and repeats the same action in its callback. Login checks the fields
 * and sends them to the presenter, whose onLogin callback opens the home screen. Registration and
 * reset push their own fragments into the activity under their own keys.
 */
package com.drademex.app.presentation.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drademex.app.R;
import com.drademex.app.data.cache.pojo.User;
import com.drademex.app.data.source.Source;
import com.drademex.app.presentation.home.HomeActivity;
import com.drademex.app.presentation.util.AndroidKit;

public class LoginFragment extends BaseView {

    public static final String TAG = "LoginFragment";

    TextView zhanghao;
    TextView mima;

    EditText accountEditText;
    EditText passwordEditText;
    ImageButton registerBtn;
    Button loginBtn;
    TextView forgotPassword;
    TextView tourist;


    public static LoginFragment newInstance() {
        return new LoginFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_account_login, container, false);
        ButterKnife.bind(this, view);

        // The current user takes priority, and the saved user is consulted only when none is set.
        // Nothing is filled when both are absent.
        if (!Source.userRepository.emptyUser()) {
            accountEditText.setText(Source.userRepository.getUser().getMobile());
            passwordEditText.setText(Source.userRepository.getUser().getPassword());
        } else {
            User saveUser = Source.userRepository.getSaveUser();
            if (null != saveUser) {
                accountEditText.setText(saveUser.getMobile());
                passwordEditText.setText(saveUser.getPassword());
            }
        }

        zhanghao.setTypeface(getTypeface());
        mima.setTypeface(getTypeface());
        accountEditText.setTypeface(getTypeface());
        passwordEditText.setTypeface(getTypeface());
        forgotPassword.setTypeface(getTypeface());
        tourist.setTypeface(getTypeface());

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Follows the same pattern as the other do methods: act at once when authorized, or defer the
     * action into the permission callback.
     */
    public void doTourist() {
        if (((AccountActivity)getActivity()).isAuthorized()) {
            tourist();
        } else {
            ((AccountActivity) getActivity()).go2VerifyPermissions(() -> {
                tourist();
            });
        }
    }

    /**
     * The user is cleared before the home screen opens, so guest entry reaches home with no
     * account set.
     */
    private void tourist() {
        Source.userRepository.setUser(null);
        HomeActivity.getInstance(getActivity());
    }

    public void doForgetPassword() {
        if (((AccountActivity)getActivity()).isAuthorized()) {
            forgotPassword();
        } else {
            ((AccountActivity) getActivity()).go2VerifyPermissions(() -> {
                forgotPassword();
            });
        }
    }

    /**
     * Passing false opens ForgetFragment in forgot-password mode rather than change-password mode.
     */
    private void forgotPassword() {
        ForgetFragment forgetFragment = ForgetFragment.newInstance(false);
        ((AccountActivity)getActivity()).addView(forgetFragment, forgetFragment.getKey(), true);
    }

    public void doRegister() {
        if (((AccountActivity)getActivity()).isAuthorized()) {
            register();
        } else {
            ((AccountActivity) getActivity()).go2VerifyPermissions(() -> {
                register();
            });
        }
    }

    private void register() {
        RegisterFragment registerFragment = RegisterFragment.newInstance();
        ((AccountActivity)getActivity()).addView(registerFragment, registerFragment.getKey(), true);
    }

    public void doLogin() {
        if (((AccountActivity)getActivity()).isAuthorized()) {
            login();
        } else {
            ((AccountActivity) getActivity()).go2VerifyPermissions(() -> {
                login();
            });
        }
    }

    /**
     * Requires a phone number of exactly 11 characters and a non-empty password. For example, a
     * 10-digit number shows the toast and sends nothing to the presenter.
     */
    private void login() {
        String account = accountEditText.getText().toString();
        String password = passwordEditText.getText().toString();
        if (TextUtils.isEmpty(account) || !(11 == account.length())) {
            AndroidKit.toast("手机号码不能空");
            return;
        }
        if (TextUtils.isEmpty(password)) {
            AndroidKit.toast("密码不能为空");
            return;
        }
        mPresenter.doLogin(getKey(), account, password);
    }

    @Override
    public void setPresenter(AccountContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onLogin(User user) {
        HomeActivity.getInstance(getActivity());
    }

    /**
     * Tags the presenter requests made from this screen.
     */
    @Override
    public String getKey() {
        return TAG;
    }
}
