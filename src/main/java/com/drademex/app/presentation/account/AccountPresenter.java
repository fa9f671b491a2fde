/*
 * Runs the account operations (login, registration, deletion, password reset, verification code,
 * phone, nickname and password changes) for a set of views registered under string keys. Each
 * operation looks up its view by key, shows a loading dialog in that fragment's child fragment
 * manager, runs a task through the UseCaseHandler singleton, and in the callback dismisses the
 * dialog, then calls the view or shows a toast. The cached user in Source.userRepository is shared
 * state: some operations read its id or password, and login and registration write the entered
 * password into it. A view must be registered with addView before its key is used, and a key that
 * is unknown or removed makes the call do nothing.
 */
package com.drademex.app.presentation.account;

import android.support.v4.app.Fragment;

import com.drademex.app.data.cache.pojo.User;
import com.drademex.app.data.source.Source;
import com.drademex.app.domain.executor.UseCase;
import com.drademex.app.domain.executor.UseCaseHandler;
import com.drademex.app.domain.interactor.AddUserTask;
import com.drademex.app.domain.interactor.DelUserTask;
import com.drademex.app.domain.interactor.ForgetPasswordTask;
import com.drademex.app.domain.interactor.RandomValidataCodeTask;
import com.drademex.app.domain.interactor.UpdateMobileTask;
import com.drademex.app.domain.interactor.UpdateNickNameTask;
import com.drademex.app.domain.interactor.UpdatePasswordTask;
import com.drademex.app.domain.interactor.UserLoginTask;
import com.drademex.app.presentation.util.ActivityUtils;
import com.drademex.app.presentation.util.AndroidKit;

import java.util.HashMap;
import java.util.Map;

/**
 * Every registered view is cast to a support Fragment to reach its child fragment manager, so a
 * view of any other type would throw ClassCastException.
 */
public class AccountPresenter implements AccountContract.Presenter {

    /**
     * Keyed by View.getKey(), so a second view with the same key replaces the first, and the
     * presenter holds at most one view per key.
     */
    private Map<String, AccountContract.View> views = new HashMap<>();

    /**
     * One task object per operation is created with the presenter and reused for every call; only
     * the Request is built anew each time.
     */
    private UserLoginTask userLoginTask = new UserLoginTask();
    private AddUserTask addUserTask = new AddUserTask();
    private DelUserTask delUserTask = new DelUserTask();
    private ForgetPasswordTask forgetPasswordTask = new ForgetPasswordTask();
    private RandomValidataCodeTask randomValidataCodeTask = new RandomValidataCodeTask();
    private UpdateMobileTask updateMobileTask = new UpdateMobileTask();
    private UpdateNickNameTask updateNickNameTask = new UpdateNickNameTask();
    private UpdatePasswordTask updatePasswordTask = new UpdatePasswordTask();

    /**
     * Registers the first view, which also hands it this presenter.
     */
    public AccountPresenter(AccountContract.View view) {
        addView(view);
    }

    /**
     * Does nothing, because the tasks already exist from field initialisation.
     */
    @Override
    public void start() {

    }

    @Override
    public void destroy() {
        // Later calls then find no view and return at once, but callbacks already running still
        // hold the view they captured when they started.
        views.clear();
    }

    @Override
    public void addView(AccountContract.View view) {
        // The presenter is given to the view before it is stored, so the view can call back into
        // it as soon as it can be found.
        view.setPresenter(this);
        views.put(view.getKey(), view);
    }

    /**
     * Returns null for an unknown or removed key, and every operation treats null as "do nothing":
     * no dialog and no request.
     */
    private AccountContract.View findView(String key){
        return views.get(key);
    }

    @Override
    public void removeView(String key) {
        // Called from BaseView.onDestroyView, so a fragment whose view is gone is no longer found
        // for new calls.
        views.remove(key);
    }

    //删除用户
    @Override
    public void doDelUser(final String key) {
        // The cached user is checked before the view lookup, so with no user there is no dialog
        // and onDelUser is never called.
        User user = Source.userRepository.getUser();
        if (user == null) {
            return;
        }
        final AccountContract.View view = findView(key);
        if (view != null) {
            // The dialog is shown in the fragment's child fragment manager, and both callback
            // branches dismiss it through the same manager before anything else runs.
            ActivityUtils.loading(((Fragment) view).getChildFragmentManager());
            UseCaseHandler.getInstance().execute(delUserTask,
                    new DelUserTask.Request(user.getId()),
                    new UseCase.UseCaseCallback<DelUserTask.Response>() {
                        @Override
                        public void onSuccess(DelUserTask.Response response) {
                            ActivityUtils.dismiss(((Fragment) view).getChildFragmentManager());
                            // The view gets the response's success flag. On error it gets false
                            // and the message is also toasted, so onDelUser is called on every
                            // path once a request has started.
                            view.onDelUser(response.isSuccessful());
                        }

                        @Override
                        public void onError(String message) {
                            ActivityUtils.dismiss(((Fragment) view).getChildFragmentManager());
                            view.onDelUser(false);
                            AndroidKit.toast(message);
                        }
                    });
        }
    }
    //用户登录
    @Override
    public void doLogin(final String key, final String account, final String recordPass) {
        // Unlike doDelUser, nothing is checked here before the request.
        final AccountContract.View view = findView(key);
        if (view != null) {
            ActivityUtils.loading(((Fragment) view).getChildFragmentManager());
            UseCaseHandler.getInstance().execute(userLoginTask,
                    new UserLoginTask.Request(account, recordPass),
                    new UseCase.UseCaseCallback<UserLoginTask.Response>() {
                        @Override
                        public void onSuccess(UserLoginTask.Response response) {
                            ActivityUtils.dismiss(((Fragment) view).getChildFragmentManager());
                            // A response with no user counts as rejected. The message from its api
                            // package is toasted and onLogin is not called.
                            if (response.getUser() == null) {
                                AndroidKit.toast(response.getApiPackage().getRESULT_MSG());
                            } else {
                                // The password as typed is stored on the user now cached in the
                                // repository (not on response.getUser()) and then saved.
                                // CheckPassFragment compares against this stored value, and
                                // doUpdatePassword sends it as the old password.
                                Source.userRepository.getUser().setPassword(recordPass);
                                Source.userRepository.save();
                                view.onLogin(response.getUser());
                            }
                        }

                        @Override
                        public void onError(String message) {
                            // On error the view is not notified at all; only the message is
                            // toasted.
                            ActivityUtils.dismiss(((Fragment) view).getChildFragmentManager());
                            AndroidKit.toast(message);
                        }
                    });
        }
    }

    //注册用户
    @Override
    public void doAddUser(final String key, final String account, final String recordPass, final String nickName, final int code) {
        // Follows doLogin step for step; the request also carries the nickname and the numeric
        // code.
        final AccountContract.View view = findView(key);
        if (view != null) {
            ActivityUtils.loading(((Fragment) view).getChildFragmentManager());
            UseCaseHandler.getInstance().execute(addUserTask,
                    new AddUserTask.Request(account, recordPass, nickName, code),
                    new UseCase.UseCaseCallback<AddUserTask.Response>() {
                        @Override
                        public void onSuccess(AddUserTask.Response response) {
                            ActivityUtils.dismiss(((Fragment) view).getChildFragmentManager());
                            if (response.getUser() == null) {
                                AndroidKit.toast(response.getApiPackage().getRESULT_MSG());
                            } else {
                                // Stores the entered password on the cached user for the same
                                // reason as in doLogin.
                                Source.userRepository.getUser().setPassword(recordPass);
                                Source.userRepository.save();
                                view.onAddUser(response.getUser());
                            }
                        }

                        @Override
                        public void onError(String message) {
                            ActivityUtils.dismiss(((Fragment) view).getChildFragmentManager());
                            AndroidKit.toast(message);
                        }
                    });
        }
    }

    //找回密码
    @Override
    public void doForgetPassword(final String key, final String mobile, final String password, final String code) {
        // Needs no cached user; the request carries only the phone number, the new password and
        // the code.
        final AccountContract.View view = findView(key);
        if (view != null) {
            ActivityUtils.loading(((Fragment) view).getChildFragmentManager());
            UseCaseHandler.getInstance().execute(forgetPasswordTask,
                    new ForgetPasswordTask.Request(mobile, password, code),
                    new UseCase.UseCaseCallback<ForgetPasswordTask.Response>() {
                        @Override
                        public void onSuccess(ForgetPasswordTask.Response response) {
                            ActivityUtils.dismiss(((Fragment) view).getChildFragmentManager());
                            // Any non-null Default goes to the view, even one that reports
                            // failure, so the view must check its success flag itself. A null
                            // Default means the message is toasted instead.
                            if (response.getDefault() != null) {
                                view.onForgetPassword(response.getDefault());
                            } else {
                                AndroidKit.toast(response.getApiPackage().getRESULT_MSG());
                            }
                        }

                        @Override
                        public void onError(String message) {
                            ActivityUtils.dismiss(((Fragment) view).getChildFragmentManager());
                            AndroidKit.toast(message);
                        }
                    });
        }
    }

    //获取验证码
    @Override
    public void doRandomValidataCode(final String key, String mobile) {
        // Unlike the other operations, this one shows no loading dialog, so neither callback
        // dismisses anything.
        final AccountContract.View view = findView(key);
        if (view != null) {
            UseCaseHandler.getInstance().execute(randomValidataCodeTask,
                    new RandomValidataCodeTask.Request(mobile),
                    new UseCase.UseCaseCallback<RandomValidataCodeTask.Response>() {
                        @Override
                        public void onSuccess(RandomValidataCodeTask.Response response) {
                            // getDefault() must be non-null here, because its success flag is read
                            // directly. A failed result toasts its message and the view is not
                            // called.
                            if (response.getDefault().isSuccessful()) {
                                view.onRandomValidataCode(response.getDefault());
                            } else {
                                AndroidKit.toast(response.getDefault().getRESULT_MSG());
                            }
                        }

                        @Override
                        public void onError(String message) {
                            // On error the view receives null, so an override of
                            // onRandomValidataCode must accept a null argument.
                            view.onRandomValidataCode(null);
                            AndroidKit.toast(message);
                        }
                    });
        }
    }

    //修改手机号码
    @Override
    public void doUpdateMobile(final String key, String mobile, int code) {
        final AccountContract.View view = findView(key);
        if (view != null) {
            ActivityUtils.loading(((Fragment) view).getChildFragmentManager());
            // The user id is read from the cached user when the call is made, so a user must
            // already be cached.
            long userId = Source.userRepository.getUser().getId();
            UseCaseHandler.getInstance().execute(updateMobileTask,
                    new UpdateMobileTask.Request(userId, mobile, code),
                    new UseCase.UseCaseCallback<UpdateMobileTask.Response>() {
                        @Override
                        public void onSuccess(UpdateMobileTask.Response response) {
                            ActivityUtils.dismiss(((Fragment) view).getChildFragmentManager());
                            if (response.getDefault() != null) {
                                // As in doForgetPassword, an unsuccessful Default still reaches
                                // the view. BindFragment.onUpdateMobile checks isSuccessful before
                                // saving the new number.
                                view.onUpdateMobile(response.getDefault());
                            } else {
                                AndroidKit.toast(response.getApiPackage().getRESULT_MSG());
                            }
                        }

                        @Override
                        public void onError(String message) {
                            ActivityUtils.dismiss(((Fragment) view).getChildFragmentManager());
                            AndroidKit.toast(message);
                        }
                    });
        }
    }

    //修改昵称
    @Override
    public void doUpdateNickName(final String key, String nickName) {
        final AccountContract.View view = findView(key);
        if (view != null) {
            ActivityUtils.loading(((Fragment) view).getChildFragmentManager());
            // The id comes from the cached user, the same way as in doUpdateMobile.
            long userId = Source.userRepository.getUser().getId();
            UseCaseHandler.getInstance().execute(updateNickNameTask,
                    new UpdateNickNameTask.Request(userId, nickName),
                    new UseCase.UseCaseCallback<UpdateNickNameTask.Response>() {
                        @Override
                        public void onSuccess(UpdateNickNameTask.Response response) {
                            ActivityUtils.dismiss(((Fragment) view).getChildFragmentManager());
                            if (response.getDefault() != null) {
                                view.onUpdateNickName(response.getDefault());
                            } else {
                                AndroidKit.toast(response.getApiPackage().getRESULT_MSG());
                            }
                        }

                        @Override
                        public void onError(String message) {
                            ActivityUtils.dismiss(((Fragment) view).getChildFragmentManager());
                            AndroidKit.toast(message);
                        }
                    });
        }
    }

    //修改密码
    @Override
    public void doUpdatePassword(final String key, String newPassword, String code) {
        final AccountContract.View view = findView(key);
        if (view != null) {
            ActivityUtils.loading(((Fragment) view).getChildFragmentManager());
            // The old password is not asked for here. It is the one stored on the cached user at
            // login or registration, so the request carries the user id, the stored password, the
            // new password and the code.
            long userId = Source.userRepository.getUser().getId();
            String password = Source.userRepository.getUser().getPassword();
            UseCaseHandler.getInstance().execute(updatePasswordTask,
                    new UpdatePasswordTask.Request(userId, password, newPassword, code),
                    new UseCase.UseCaseCallback<UpdatePasswordTask.Response>() {
                        @Override
                        public void onSuccess(UpdatePasswordTask.Response response) {
                            ActivityUtils.dismiss(((Fragment) view).getChildFragmentManager());
                            if (response.getDefault() != null) {
                                view.onUpdatePassword(response.getDefault());
                            } else {
                                AndroidKit.toast(response.getApiPackage().getRESULT_MSG());
                            }
                        }

                        @Override
                        public void onError(String message) {
                            ActivityUtils.dismiss(((Fragment) view).getChildFragmentManager());
                            AndroidKit.toast(message);
                        }
                    });
        }
    }

}
