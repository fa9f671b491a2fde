/*
 * Pairs the map layer screen's presenter and view types, with no members beyond their base
 * interfaces.
 */
package com.drademex.app.presentation.maplayer;

import com.drademex.app.presentation.BasePresenter;
import com.drademex.app.presentation.BaseView;

public interface MapLayerContract {

	interface Presenter extends BasePresenter {

	}

	interface View extends BaseView<Presenter> {

	}
}
