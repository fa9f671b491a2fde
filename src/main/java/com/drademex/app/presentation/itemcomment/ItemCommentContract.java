/*
 * Pairs the comment view with its presenter: the presenter loads pages of comments for a subject
 * and posts new comments, and it hands each loaded page to the view.
 */
package com.drademex.app.presentation.itemcomment;

import com.drademex.app.data.cache.pojo.Comment;
import com.drademex.app.presentation.BasePresenter;
import com.drademex.app.presentation.BaseView;

public interface ItemCommentContract {

    /**
     * The view receives a whole page object and decides itself which of its rows to merge.
     */
    interface View extends BaseView<Presenter> {

        //展示评论列表
        void updateGetCommentByPage(Comment page);
    }

    interface Presenter extends BasePresenter {

        /**
         * 获取评论列表
         * @param isRefresh
         * @param subjectId
         */
        void doGetCommentByPage(boolean isRefresh,int subjectId);

        /**
         * 发送评论
         * @param exhibitId
         * @param commentContent
         */
        void doAddComment(int exhibitId,String commentContent);

    }

}
