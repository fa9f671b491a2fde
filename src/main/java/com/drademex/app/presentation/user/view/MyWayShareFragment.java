/*
 * Renders the exhibit rows stored by MyWayFragment.go2Share in the adapter's share mode and turns
 * the whole screen into an image to share. init fills the adapter from Source.exhibitsRepository
 * before attaching it, with refresh and load-more both off, and shows the share icon. doShare
 * captures the root view as a bitmap and opens ShareDialog with it.
 */
package com.drademex.app.presentation.user.view;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.drademex.app.R;
import com.drademex.app.data.cache.pojo.ExhibitsByUser;
import com.drademex.app.data.cache.pojo.exhibit.Row;
import com.drademex.app.data.source.Source;
import com.drademex.app.presentation.comm.dialog.ShareDialog;
import com.drademex.app.presentation.user.BaseView;
import com.drademex.app.presentation.user.UserFragment;
import com.drademex.app.presentation.user.view.adapter.CollNewdapter;

import java.util.List;

/**
 * 我的展品分享图片
 */

public class MyWayShareFragment extends BaseView {


    public MyWayShareFragment() {
    }

    public static MyWayShareFragment newInstance() {
        return new MyWayShareFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.frg_user_comm, container, false);
        ButterKnife.bind(this,root);
        mPresenter = ((UserFragment)getParentFragment()).getPresenter();
        init();
        return root;
    }

    /**
     * Assigned by MyWayShareFragment_ViewBinding during ButterKnife.bind.
     */
    XRecyclerView recyclerView;

    /**
     * The shared comments layout holds this icon; only this screen makes it visible.
     */
    ImageView shareIcon;

    /**
     * Kept so doShare can capture the whole inflated layout, not just the list.
     */
    View root;

    CollNewdapter collNewdapter;

    private void init() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setRefreshProgressStyle(22);
        recyclerView.setLoadingMoreProgressStyle(7);
        recyclerView.setPullRefreshEnabled(false);
        recyclerView.setLoadingMoreEnabled(false);

        collNewdapter = new CollNewdapter();
        collNewdapter.setShare(true);
        List<Row> shareRows = Source.exhibitsRepository.getShareRows();
        // Rows are added before setAdapter, so no change notification is needed.
        collNewdapter.getData().addAll(shareRows);
        recyclerView.setAdapter(collNewdapter);
        shareIcon.setVisibility(View.VISIBLE);

    }


    @Override
    public void updateGetExhibitsPageByUser(ExhibitsByUser data) {
        // Same replace-all handling as MyWayFragment, so any rows the presenter delivers here
        // overwrite the stored share rows.
        recyclerView.refreshComplete();
        collNewdapter.getData().clear();
        if(data!=null && data.getRows()!=null){
            collNewdapter.getData().addAll(data.getRows());
        }
        collNewdapter.notifyDataSetChanged();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void doShare() {
        // The cache is enabled and built, then copied with createBitmap before it is disabled,
        // because disabling the cache releases its bitmap.
        root.setDrawingCacheEnabled(true);
        root.buildDrawingCache();
        Bitmap bitmap = Bitmap.createBitmap(root.getDrawingCache());
        root.setDrawingCacheEnabled(false);
        if(bitmap!=null){
            ShareDialog shareDialog = new ShareDialog();
            shareDialog.setImage(bitmap);
            // Shown through the child fragment manager, which ties the dialog to this fragment.
            shareDialog.show(getChildFragmentManager(),ShareDialog.TAG);
        }
    }
}
