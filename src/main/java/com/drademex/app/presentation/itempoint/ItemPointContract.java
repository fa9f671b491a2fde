/*
 * Pairs the exhibit-point screen with its presenter: the presenter loads a row's entries and then
 * calls updateGetExhibitsTypical on the view.
 */
package com.drademex.app.presentation.itempoint;

import com.drademex.app.presentation.BasePresenter;
import com.drademex.app.presentation.BaseView;

public interface ItemPointContract {
    interface View extends BaseView<Presenter> {
        void updateGetExhibitsTypical();
    }

    interface Presenter extends BasePresenter{
        void doGetExhibitsTypical(int pavilion,int source,int id);
    }
}
