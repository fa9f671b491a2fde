/*
 * Lets the user choose between signing in as a member and going on as a visitor, and shows a
 * privacy notice until it is confirmed. The notice closes only through its confirm button, which
 * stores the "lis" preference so that it is not shown again. A member choice opens the login
 * screen in AccountActivity. A visitor choice clears the stored user and opens home, and goes
 * through the activity's permission step first when it is not authorized.
 */
package com.drademex.app.presentation.account;

import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.drademex.app.R;
import com.drademex.app.data.source.Source;
import com.drademex.app.presentation.home.HomeActivity;
import com.drademex.app.presentation.util.AndroidKit;

/**
 * 游客or会员
 */

public class VisitorFragment extends BaseView {
    public static final String TAG = "VisitorFragment";
    ImageView accountLogo;
    Button memberBtn;
    Button visitorBtn;

    public static VisitorFragment newInstance() {
        return new VisitorFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_account_visitor, container, false);
        ButterKnife.bind(this, view);

        // Runs on every view creation but shows nothing once the preference is set.
        showLisDialog();
        return view;
    }

    private void showLisDialog() {
        if (!AndroidKit.getBoolPreference("lis", false)) {
            AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
            builder.setTitle("隐私声明");
            // Not cancelable, so back or outside taps do not close it; only the button sets the
            // preference.
            builder.setCancelable(false);
            builder.setMessage("依据最新的监管要求，按照《App收集使用个人信息行为认定方法》，特向您声明如下：\n" +
                    "1.为向您提供更准确、更个性化服务，我们在您注册定位使用相册集照相等功能时，会收集、使用必要的信息。\n" +
                    "2.基于您的授权，我们会在您参观展厅时获取位置信息。\n" +
                    "3.未经您的许可，我们不会对外披露或向第三方提供、共享所采集的信息。\n");
            builder.setNegativeButton("确认", (dialog, which) -> {
                AndroidKit.setPreference("lis", true);
                dialog.dismiss();
            });
            builder.show();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public void doMember() {
        LoginFragment fragment = LoginFragment.newInstance();
        ((AccountActivity) getActivity()).addView(fragment, fragment.getKey(), false);
    }

    private void tourist() {
        // Clearing the user makes the session a visitor one before home opens.
        Source.userRepository.setUser(null);
        HomeActivity.getInstance(getActivity());
    }

    public void doTourist() {
        // When permissions are missing, tourist is passed to the activity's permission step as the
        // callback instead of running now.
        if (((AccountActivity) getActivity()).isAuthorized()) {
            tourist();
        } else {
            ((AccountActivity) getActivity()).go2VerifyPermissions(this ::tourist);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
