package com.drademex.app.presentation.itemlocal;

import com.drademex.app.data.cache.pojo.MyLocal;
import com.drademex.app.presentation.BasePresenter;
import com.drademex.app.presentation.BaseView;

/**
 * Des: 展览馆展品地图契约(MVP)
 */
public interface ItemLocalContract {

    interface View extends BaseView<Presenter> {
        void updateLocal(MyLocal myLocal);

        void updatedoGetHotLine(int itemId);

        void updatedoGetRecommendLine(int itemId);

        void updateFindExhibitsByPage(int page);

        void updateLoadMap(int pavilion);

        int getPavilion();
        int getSource();
        int getItemId();
    }

    interface Presenter extends BasePresenter {

        /**
         * The activity's Timer calls this every 3 s, off the UI thread, only while permissions are
         * granted.
         */
        void doUdpClient();

        void doGetHotLine(int id);

        void doGetRecommendLine(int id);

        void doFindExhibitsByPage(int source);

        void doLoadMap(int pavilion, String language, String imageUrl);

        void closeUdpClient();

        /**
         * The activity reads these three on Back to reopen the item page.
         */
        int getPavilion();
        int getSource();
        int getItemId();

    }

}
