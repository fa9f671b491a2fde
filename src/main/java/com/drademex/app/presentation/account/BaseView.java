/*
 * Base fragment for the account screens. It gives every presenter callback an empty default, so
 * subclasses override only the results they handle. It keeps the presenter that
 * AccountPresenter.addView hands over and removes itself from that presenter when its view is
 * destroyed.
 */
package com.drademex.app.presentation.account;

import android.graphics.Typeface;
import android.support.v4.app.Fragment;

import com.drademex.app.data.cache.pojo.Default;
import com.drademex.app.data.cache.pojo.User;

public class BaseView extends Fragment implements AccountContract.View {

    /**
     * Null until AccountPresenter.addView registers this fragment.
     */
    AccountContract.Presenter mPresenter;

    @Override
    public void setPresenter(AccountContract.Presenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    @Override
    public String getKey() {
        // The default key is the runtime class name, so two instances of one class share a key in
        // the presenter's map. BindFragment and CheckPassFragment return their TAG instead.
        return getClass().getName();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The guard covers a fragment that was never registered with a presenter.
        if (mPresenter != null) {
            mPresenter.removeView(getKey());
        }
    }

    @Override
    public void onDelUser(boolean success) {

    }

    @Override
    public void onLogin(User user) {

    }

    @Override
    public void onAddUser(User user) {

    }

    @Override
    public void onForgetPassword(Default defaultREs) {

    }

    @Override
    public void onRandomValidataCode(Default defaultREs) {

    }

    @Override
    public void onUpdateMobile(Default defaultREs) {

    }

    @Override
    public void onUpdateNickName(Default defaultREs) {

    }

    @Override
    public void onUpdatePassword(Default defaultREs) {

    }

    public Typeface getTypeface(){
        // Loads the font from the app assets on every call, which needs an attached activity.
        return Typeface.createFromAsset(getActivity().getAssets(), "fonts/fszt.ttf");
    }
}
