/*
 * Pairs the video screen's presenter and view types, with no members beyond their base interfaces.
 */
package com.drademex.app.presentation.itemvideo;

import com.drademex.app.presentation.BasePresenter;
import com.drademex.app.presentation.BaseView;

public interface ItemVideoContract {

	interface Presenter extends BasePresenter {

	}

	interface View extends BaseView<Presenter> {

	}
}
