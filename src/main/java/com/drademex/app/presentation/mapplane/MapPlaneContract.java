/*
 * An empty View and Presenter pair for the floor-plan screen, which only inherits the setPresenter
 * link and the presenter lifecycle calls.
 */
package com.drademex.app.presentation.mapplane;

import com.drademex.app.presentation.BasePresenter;
import com.drademex.app.presentation.BaseView;

public interface MapPlaneContract {

    interface View extends BaseView<Presenter> {

    }

    interface Presenter extends BasePresenter {

    }


}
