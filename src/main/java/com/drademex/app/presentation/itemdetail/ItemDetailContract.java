/*
 * Pairs the detail view and presenter: the presenter loads an exhibit's details by pavilion,
 * source and id, then asks the view to redraw.
 */
package com.drademex.app.presentation.itemdetail;

import com.drademex.app.presentation.BasePresenter;
import com.drademex.app.presentation.BaseView;

public interface ItemDetailContract {
    interface View extends BaseView<Presenter> {

        void updateGetExhibitsDetail();
    }

    interface Presenter extends BasePresenter {

        void doGetExhibitsDetail(int pavilion,int source,int id);
    }
}
