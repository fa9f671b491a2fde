/*
 * Edits the user's nickname. The field is pre-filled from the cached user, and the confirm button
 * sends a non-empty nickname to the presenter. On success the callback writes the nickname into
 * the cached user, saves it and closes the activity; a failure shows the server's message. The
 * toolbar's back arrow navigates up through AccountActivity.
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
import com.drademex.app.data.cache.pojo.Default;
import com.drademex.app.data.cache.pojo.User;
import com.drademex.app.data.source.Source;
import com.drademex.app.presentation.comm.widget.Toolbar;
import com.drademex.app.presentation.home.HomeActivity;
import com.drademex.app.presentation.util.AndroidKit;
import com.drademex.app.presentation.util.TitleUtils;

public class NickFragment extends BaseView {

    public static final String TAG = "NickFragment";

    Toolbar toolbar;

    EditText nickEditText;
    Button sureBtn;


    public static NickFragment newInstance() {
        return new NickFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_account_nick, container, false);
        ButterKnife.bind(this, view);

        TitleUtils.setEmpayMenu(toolbar);
        TitleUtils.resetBackAndTitle(toolbar, "昵称", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((AccountActivity)getActivity()).onSupportNavigateUp();
            }
        }, null);

        // The field is left blank when no user is cached.
        if (!Source.userRepository.emptyUser()) {
            nickEditText.setText(Source.userRepository.getUser().getNickname());
        }
        return view;
    }

    @Override
    public void setPresenter(AccountContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    /**
     * Opens the home screen when the presenter reports a completed login.
     */
    @Override
    public void onLogin(User user) {
        HomeActivity.getInstance(getActivity());
    }

    /**
     * An empty nickname is ignored silently, with no message and no request.
     */
    public void doSure() {
        String nick = nickEditText.getText().toString();
        if (TextUtils.isEmpty(nick)) {
            return;
        }
        mPresenter.doUpdateNickName(getKey(), nick);
    }

    @Override
    public String getKey() {
        return TAG;
    }

    /**
     * The field is read again here rather than reusing the value that was sent, so any text typed
     * while the request was pending is what gets stored.
     */
    @Override
    public void onUpdateNickName(Default result) {
        if (result.isSuccessful()) {
            String nick = nickEditText.getText().toString();
            Source.userRepository.getUser().setNickname(nick);
            Source.userRepository.save();
            getActivity().finish();
        } else {
            AndroidKit.toast(result.getRESULT_MSG());
        }
    }
}
