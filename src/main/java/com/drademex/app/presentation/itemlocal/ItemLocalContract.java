/*
 * Defines the MVP pair for the pavilion map screen. The Presenter runs and closes the UDP client
 * and loads hot lines, recommended lines, exhibits and the map for a pavilion. The View receives
 * location updates and per-pavilion refresh calls, and both sides expose pavilion, source and item
 * id.
 */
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

        void updatedoGetHotLine(int pavilion);

        void updatedoGetRecommendLine(int pavilion);

        void updateFindExhibitsByPage(int pavilion);

        void updateLoadMap(int pavilion);

        int getPavilion();
        int getSource();
        int getItemId();
    }

    interface Presenter extends BasePresenter {

        void doUdpClient();

        void doGetHotLine(int pavilion);

        void doGetRecommendLine(int pavilion);

        void doFindExhibitsByPage(int pavilion);

        void doLoadMap(int pavilion, String mapPath, String guideMapPath);

        void closeUdpClient();

        int getPavilion();
        int getSource();
        int getItemId();

    }

}
