/*
 * Defines the exhibit detail screen's view and presenter. The presenter keeps page parameters
 * through add, put and pop, and setView attaches it to the parent fragment's view. Its do methods
 * run requests keyed by pavilion or exhibit id, and the view's update methods receive that id or
 * pavilion together with any result.
 */
package com.drademex.app.presentation.item;

import com.drademex.app.data.cache.pojo.IsLiked;
import com.drademex.app.data.cache.pojo.Liked;
import com.drademex.app.presentation.BasePresenter;
import com.drademex.app.presentation.BaseView;

public interface ItemContract {

    public interface View extends BaseView<Presenter> {

        // 更新入参
        void updateParams(int pavilion, int source, int id);

        void updateExhibitsImg(int exhibitId);

        void updateFindExhibitsByPage(int pavilion);

        // 更新推荐路线
        void updateGetRecommendLine(int pavilion);

        void updateGetHotLine(int pavilion);

        // 是否已经收藏
        void updateIsLiked(int exhibitId, IsLiked isLiked);

        // 执行收藏
        void updateAddUserLiked(int exhibitId, Liked liked);

    }

    public interface Presenter extends BasePresenter {

        // 添加页面参数
        void addParams(int pavilionIn, int sourceIn, int exhibitIdIn);

        // 添加多页面参数
        void putParams(int pavilionIn, int sourceIn, int exhibitIdIn);

        // 页面参数操作
        void popParams(boolean keyDownBack);

        // 设置返回参数
        void setReturnMapParams(int returnPavilion, int returnSource);

        // 绑定父亲Fragment的View
        void setView(View view);

        /**
         * Each do method pairs by name with an update method on View, for example doIsLikedTask
         * with updateIsLiked and doAddUserLiked with updateAddUserLiked.
         */
        void doFindExhibitsByPage(int pavilion);
        void doGetExhibitsImgTask(int id);
        void doGetRecommendLine(int pavilion);//智能推荐
        void doGetHotLine(int pavilion);
        void doIsLikedTask(int id);//检测是否已经收藏
        void doAddUserLiked(int id);//点赞（收藏）

    }

}
