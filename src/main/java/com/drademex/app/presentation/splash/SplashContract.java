/*
 * Pairs a splash view that can open the main or the account screen with a presenter that is told
 * when the intro animation has ended.
 */
package com.drademex.app.presentation.splash;

import com.drademex.app.presentation.BasePresenter;
import com.drademex.app.presentation.BaseView;

public interface SplashContract {
    interface View extends BaseView<Presenter> {
        void go2Main();

        void go2Account();
    }

    interface Presenter extends BasePresenter {
        void doAnimationTerminate();
    }
}
