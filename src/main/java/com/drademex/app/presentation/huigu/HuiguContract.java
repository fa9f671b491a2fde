/*
 * Pairs a view and a presenter: the presenter takes a pavilion, plus a time range for the exhibit
 * query, and reports results back through the view's onHuigu and updateFindExhibitsByPage
 * callbacks.
 */
package com.drademex.app.presentation.huigu;

import com.drademex.app.data.cache.pojo.Exhibits;
import com.drademex.app.data.cache.pojo.HuiguTime;
import com.drademex.app.presentation.BasePresenter;
import com.drademex.app.presentation.BaseView;

import java.util.List;

public interface HuiguContract {

    interface View extends BaseView<Presenter> {

        void onHuigu(List<HuiguTime> times);

        void updateFindExhibitsByPage(Exhibits exhibits);

    }

    interface Presenter extends BasePresenter {

        void doHuigu(int pavilion);

        void doFindExhibitsByPage(int pavilion, String startTime, String endTime, Boolean workflag);
    }

}
