package com.drademex.app.presentation.account;

import com.drademex.app.data.cache.pojo.Default;
import com.drademex.app.data.cache.pojo.User;
import com.drademex.app.presentation.BasePresenter;

/**
 * Contract between AccountPresenter and the account fragments. The presenter keeps the views by
 * key and answers each do* call on the view registered under the key it is given.
 */
public interface AccountContract {

    interface View extends com.drademex.app.presentation.BaseView<Presenter> {

        void onDelUser(boolean success);

        void onLogin(User user);

        void onAddUser(User user);

        void onForgetPassword(Default defaultREs);

        void onRandomValidataCode(Default defaultREs);

        void onUpdateMobile(Default defaultREs);

        void onUpdateNickName(Default defaultREs);

        void onUpdatePassword(Default defaultREs);
    }

    interface Presenter extends BasePresenter {

        void addView(View view);

        void removeView(String key);

        void doDelUser(String key);

        void doLogin(String key, String account, String recordPass);

        void doAddUser(String key, String account, String recordPass, String nickName, int code);

        void doForgetPassword(String key, String mobile, String password, String code);

        void doRandomValidataCode(String key, String mobile);

        void doUpdateMobile(String key, String mobile, int code);

        void doUpdateNickName(String key, String nickName);

        void doUpdatePassword(String key, String newPassword, String code);
    }
}
