/*
 * Pairs the download presenter with the full-image view: the view gets progress text and finally
 * the file, or null if the download fails.
 */
package com.drademex.app.presentation.itemfull;

import com.drademex.app.presentation.BasePresenter;
import com.drademex.app.presentation.BaseView;

import java.io.File;

public interface ItemFullContract {
    interface Presenter extends BasePresenter {

        void getFullImage(String url, String fileName);
    }

    interface View extends BaseView<Presenter> {

        void onFullImage(File file);

        void onPreExecute(String message);
    }
}
