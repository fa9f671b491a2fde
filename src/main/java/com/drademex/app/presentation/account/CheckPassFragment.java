/*
 * Password check before the password-change screen. The typed password is compared locally with
 * the one AccountPresenter stored on the cached user at login or registration, and only a match
 * opens ForgetFragment inside AccountActivity. No presenter operation is called here; the
 * presenter is only kept for registration and the login callback.
 */
package com.drademex.app.presentation.account;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.drademex.app.R;
import com.drademex.app.data.cache.pojo.User;
import com.drademex.app.data.source.Source;
import com.drademex.app.presentation.comm.widget.Toolbar;
import com.drademex.app.presentation.home.HomeActivity;
import com.drademex.app.presentation.util.AndroidKit;
import com.drademex.app.presentation.util.TitleUtils;

/**
 * 密码验证
 */
public class CheckPassFragment extends BaseView {

    public static final String TAG = "CheckPassFragment";

    public static CheckPassFragment newInstance(){
        return new CheckPassFragment();
    }

    Toolbar toolbar;
    EditText passwordEditText;
    Button nextBtn;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_account_checkpass, container, false);
        ButterKnife.bind(this, view);

        TitleUtils.setEmpayMenu(toolbar);
        // The back action casts the host to AccountActivity, as in BindFragment.
        TitleUtils.resetBackAndTitle(toolbar, "密码验证", v -> ((AccountActivity) getActivity()).onSupportNavigateUp(), null);

        return view;
    }

    public void doNextBtn() {
        String password = passwordEditText.getText().toString();
        // An empty field stops here before the comparison.
        if (TextUtils.isEmpty(password)) {
            AndroidKit.toast("密码不能唯空");
            return;
        }
        // The check is exact string equality with the cached password, made without any request.
        // It needs a cached user whose password has been set.
        if (!password.equals(Source.userRepository.getUser().getPassword())) {
            AndroidKit.toast("输入的密码不正确");
            return;
        }
        // The next screen is added through the host activity under its own key.
        ForgetFragment frg = ForgetFragment.newInstance(true);
        ((AccountActivity) getActivity()).addView(frg, frg.getKey(), true);
    }

    @Override
    public void setPresenter(AccountContract.Presenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    @Override
    public String getKey() {
        // A fixed TAG key, so the presenter holds at most one view for this screen.
        return TAG;
    }

    @Override
    public void onLogin(User user) {
        // A successful login opens the home screen.
        HomeActivity.getInstance(getActivity());
    }
}
