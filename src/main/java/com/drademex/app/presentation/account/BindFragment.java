/*
 * Screen for changing the user's phone number. The user types a new number, asks for a
 * verification code, waits out a 60-second countdown on the code button, and submits number and
 * code through the presenter. On success the number is stored on the cached user, the user is
 * saved, and the activity closes. ButterKnife.bind fills the widget fields and routes button
 * clicks to doGetCode and doSure.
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

/**
 * 绑定手机
 */
public class BindFragment extends BaseView {

    /**
     * Used as this fragment's presenter key in place of the class name.
     */
    public static final String TAG = "BindFragment";

    public static BindFragment newInstance(){
        return new BindFragment();
    }

    Toolbar toolbar;
    TextView readme;
    EditText accountEditText;
    EditText codeEditText;
    Button getCode;
    Button sureBtn;

    /**
     * Started by doGetCode and cancelled either when the countdown ends or when the view is
     * destroyed.
     */
    Timer mTimer;
    /**
     * Seconds left in the countdown shown on the code button.
     */
    int delay = 60;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_account_bind, container, false);
        ButterKnife.bind(this, view);

        TitleUtils.setEmpayMenu(toolbar);
        // The back action casts the host to AccountActivity, so this fragment must live in that
        // activity.
        TitleUtils.resetBackAndTitle(toolbar, "验证手机号码", v -> ((AccountActivity) getActivity()).onSupportNavigateUp(), null);

        // Needs a cached user; the current number is shown in the explanatory text.
        String account = Source.userRepository.getUser().getMobile();
        readme.setText("更换手机号后,下次登录可用新的手机号登录\n当前手机号:" + account);

        return view;
    }

    public void doGetCode() {
        String mobile = accountEditText.getText().toString();
        // Only emptiness and a length of exactly 11 characters are checked; the characters
        // themselves are not.
        if (TextUtils.isEmpty(mobile) || 11 != mobile.length()) {
            AndroidKit.toast("手机号码错误");
            return;
        }
        // The code request goes out before the countdown starts, and the countdown runs whatever
        // the request returns.
        mPresenter.doRandomValidataCode(getKey(), mobile);

        getCode.setEnabled(false);
        // Each tick lowers the count first. Ticks at 0 to 59 seconds show 59 down to 0, and the
        // tick at 60 seconds takes the count to -1 and resets the button.
        delay = 60;
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                // Timer ticks run on a background thread, so the counter and the button are only
                // touched inside runOnUiThread. A tick while detached is skipped, but the timer
                // keeps running.
                if (getActivity() != null) {
                    getActivity().runOnUiThread(() -> {
                        delay--;
                        if (delay < 0) {
                            updateGetCode();
                        } else {
                            getCode.setText("获取验证码(" + delay + ")");
                        }
                    });
                }
            }
        }, 0, 1000);
    }

    private void updateGetCode() {
        // Cancelling stops any further ticks from this timer.
        mTimer.cancel();
        getCode.setText("获取验证码");
        getCode.setEnabled(true);
    }

    public void doSure() {
        String mobile = accountEditText.getText().toString();
        if (TextUtils.isEmpty(mobile) || 11 != mobile.length()) {
            AndroidKit.toast("手机号码错误");
            return;
        }
        // The code must be non-empty and is later passed through Integer.parseInt, so it must
        // consist of digits that fit in an int.
        String code = codeEditText.getText().toString();
        if (TextUtils.isEmpty(code)) {
            AndroidKit.toast("验证码不能为空");
            return;
        }
        mPresenter.doUpdateMobile(getKey(), mobile, Integer.parseInt(code));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops the countdown when the view is torn down, so no tick tries to update a discarded
        // button.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    @Override
    public void setPresenter(AccountContract.Presenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    @Override
    public String getKey() {
        return TAG;
    }

    @Override
    public void onLogin(User user) {
        // A successful login opens the home screen.
        HomeActivity.getInstance(getActivity());
    }

    @Override
    public void onUpdateMobile(Default defaultRES) {
        if(defaultRES.isSuccessful()){
            // The number saved is read from the field when the response arrives, not taken from
            // the request that was sent.
            String mobile = accountEditText.getText().toString();
            Source.userRepository.getUser().setMobile(mobile);
            Source.userRepository.save();
            getActivity().finish();
        }else{
            AndroidKit.toast(defaultRES.getRESULT_MSG());
        }
    }
}
