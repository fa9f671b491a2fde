/*
 * A fragment base that implements the user screens' view contract. It stores the presenter it is
 * given, uses its runtime class name as its key, and gives every update and share callback an
 * empty body. Subclasses then override only the callbacks they handle.
 */
package com.drademex.app.presentation.user;

import android.support.v4.app.Fragment;

import com.drademex.app.data.cache.pojo.CommentNew;
import com.drademex.app.data.cache.pojo.ExhibitDetail;
import com.drademex.app.data.cache.pojo.ExhibitsByUser;

import java.util.List;

public class BaseView extends Fragment implements UserContract.View {
    protected UserContract.Presenter mPresenter;

    @Override
    public void setPresenter(UserContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public String getKey() {
        // Because the key is the concrete class name, each subclass gets a distinct key.
        return getClass().getName();
    }

    public UserContract.Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    public void updateGetCommentByPage(List<CommentNew> data, boolean hasNext) {

    }

    @Override
    public void updateGetExhibitsPageByUser(ExhibitsByUser data) {

    }

    @Override
    public void updateHeadImage(String path) {

    }

    @Override
    public void onGetExhibitsTask(ExhibitDetail item, int id) {
    }

    @Override
    public void go2Share() {

    }

    @Override
    public void doShare() {

    }

}
