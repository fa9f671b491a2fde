/*
 * Pairs the image screen's view and presenter types, and neither adds members to its base
 * interface.
 */
package com.drademex.app.presentation.image;

import com.drademex.app.presentation.BasePresenter;
import com.drademex.app.presentation.BaseView;

public interface ImageContract {

    interface View extends BaseView<Presenter> {

    }

    interface Presenter extends BasePresenter {

    }

}
