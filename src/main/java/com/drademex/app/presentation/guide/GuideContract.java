/*
 * Declares the two sides of the guide screen's presenter–view pair. The Presenter starts data
 * loads, like-actions, navigation and voice playback. The View gets an update callback for each,
 * which often carries only the pavilion instead of data, so the view reads the results from the
 * repositories itself.
 */
package com.drademex.app.presentation.guide;

import com.drademex.app.data.cache.pojo.IsLiked;
import com.drademex.app.data.cache.pojo.Liked;
import com.drademex.app.data.cache.pojo.exhibit.Row;
import com.drademex.app.presentation.BasePresenter;

public interface GuideContract {
    /**
     * The presenter keeps the current pavilion, which each load request uses.
     */
    interface Presenter extends BasePresenter {

        /**
         * This must be called before any do* method, because the implementation calls the view
         * without a null check.
         */
        void setView(View view);

        /**
         * 下一个
         */
        void doNext();

        /**
         * 上一个
         */
        void doPerv();

        /**
         * @param pavilion
         * 设置当前场馆参数
         */
        void setPavilion(int pavilion);

        /**
         * 获取当前场馆
         * @return
         */
        int getPavilion();
        /**
         * 查看产品生命线
         */
        void doFindExhibitsByPage();

        /**
         * 查找热门
         */
        void doGetHotLine();

        /**
         * 查找推荐
         */
        void doGetRecommendLine();

        /**
         * 跳转到展品详情
         */
        void jump2ItemActivity(int pavilion,int id,int source);

        /**
         * 跳转去AR的画面
         */
        void jump2ArActivity();

        /**
         * 查看电子壁纸
         */
        void doFindWallpaperByPage();

        /**
         * 珍奇飞羽
         */
        void doFindFindZNFY();

        /**
         * 查看特展专题
         */
        void doFindSpeclalByPavilion();

        /**
         * 点赞
         */
        void doAddUserLiked(String likedType,int targetId);


        /**
         * 判断是否点赞
         */
        void doIsLikedTask(String likedType,int targetId);

        /**
         * 播放语音导览
         * @param audio
         */
        void playVoice(Row audio);

        /**
         * 停止语音
         */
        void stopVoice();
    }

    /**
     * Each update* mirrors a presenter do* call and runs when that call's data is ready.
     */
    interface View extends com.drademex.app.presentation.BaseView<Presenter> {

        /**
         * 语音播放
         */
        void updateVoice(Row row);

        /**
         * 工具数据加载完成
         */
        void updateFindExhibitsByPage(int pavilion);

        /**
         * 获取热门
         * @param pavilion
         */
        void updateGetHotLine(int pavilion);

        /**
         * 获取推荐
         * @param pavilion
         */
        void updateGetRecommendLine(int pavilion);

        /**
         * 电子壁纸数据
         */
        void updateFindWallpaperByPage();

        /**
         * 珍奇飞羽
         */
        void updateFindFindZNFY();

        /**
         * 查找特展专题
         * @param pavilion
         */
        void updateFindSpeclalByPavilion(int pavilion);

        /**
         * 点赞
         * @param likedType
         * @param targetId
         * @param liked
         */

        void updateAddUserLiked(String likedType,int targetId,Liked liked);

        /**
         * 判断是否点赞
         * @param likedType
         * @param targetId
         * @param isLiked
         */
        void updateIsLiked(String likedType,int targetId,IsLiked isLiked);


        /**
         * 下一个
         */
        void updateNext();

        /**
         * 上一个
         */
        void updatePrev();

    }

}
