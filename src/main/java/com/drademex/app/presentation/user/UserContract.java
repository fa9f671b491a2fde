/*
 * Declares the callbacks the user area's view receives (comment pages, the user's exhibits, head
 * image, exhibit detail, share actions) and the presenter requests that feed them.
 */
package com.drademex.app.presentation.user;

import com.drademex.app.data.cache.pojo.CommentNew;
import com.drademex.app.data.cache.pojo.ExhibitDetail;
import com.drademex.app.data.cache.pojo.ExhibitsByUser;
import com.drademex.app.data.cache.pojo.exhibit.Row;
import com.drademex.app.presentation.BasePresenter;

import java.io.File;
import java.util.List;

public interface UserContract {
    interface View extends com.drademex.app.presentation.BaseView<Presenter> {
        void updateGetCommentByPage(List<CommentNew> data, boolean hasNext);

        void updateGetExhibitsPageByUser(ExhibitsByUser data);

        void updateHeadImage(String path);

        void onGetExhibitsTask(ExhibitDetail item, int id);

        void go2Share();

        void doShare();
    }

    interface Presenter extends BasePresenter {
        /**
         * The presenter hands this id back to onGetExhibitsTask as its id argument.
         */
        void doGetExhibitsTask(int id);

        /**
         * When isRefresh is true, paging starts again at page 1. Otherwise the presenter continues
         * from the comment page it stored last.
         */
        void doGetCommentByPage(boolean isRefresh, boolean mine);

        void doGetExhibitsPageByUser(boolean isRefresh);

        /**
         * The presenter passes source to ItemActivity after pavilion and before id.
         */
        void jump2ItemActivity(int pavilion, int id, int source);

        void jump2ArActivity();

        /**
         * Only shows the chosen image path in the view. Sending the file is the separate doUpload
         * request.
         */
        void setHeadImage(String path);

        void doUpload(File file);

        void doDelComment(long id);

        void playVoice(Row item);
    }
}
