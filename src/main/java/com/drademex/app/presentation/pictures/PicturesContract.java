/*
 * Links the pictures screen to its presenter. The two doFind calls each load one list, with true
 * on a refresh and false for the next page. The view receives each page together with a flag
 * saying whether more pages follow.
 */
package com.drademex.app.presentation.pictures;

import com.drademex.app.data.cache.pojo.SPic;
import com.drademex.app.presentation.BasePresenter;
import com.drademex.app.presentation.BaseView;

import java.util.List;

public interface PicturesContract {

    interface View extends BaseView<Presenter> {

        void onFindAllByUser(List<SPic> results, boolean hasNext);

        void onFindShootByPage(List<SPic> results, boolean hasNext);
    }

    interface Presenter extends BasePresenter {

        void doFindAllByUser(boolean reset);

        void doAddShoot();

        void doFindShootByPage(boolean reset);

    }
}
