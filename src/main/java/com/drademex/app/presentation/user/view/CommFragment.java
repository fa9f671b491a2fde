/*
 * Shows the signed-in user's comments in a pull-to-refresh list that also loads more on scroll,
 * driven by the presenter owned by the parent UserFragment. onCreateView binds the views, borrows
 * that presenter and calls init, which wires the loading listener, creates the adapter and starts
 * the first load. Both refresh and load-more ask the presenter through doGetCommentByPage, and the
 * results come back through updateGetCommentByPage, which appends them to the adapter.
 * onGetExhibitsTask turns a loaded exhibit detail into a jump to the item screen.
 */
package com.drademex.app.presentation.user.view;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.drademex.app.R;
import com.drademex.app.data.cache.pojo.CommentNew;
import com.drademex.app.data.cache.pojo.ExhibitDetail;
import com.drademex.app.presentation.user.BaseView;
import com.drademex.app.presentation.user.UserFragment;
import com.drademex.app.presentation.user.view.adapter.Commentdapter;

import java.util.List;

/**
 * 我的评论
 */

public class CommFragment extends BaseView {


    public CommFragment() {
    }

    public static CommFragment newInstance() {
        return new CommFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_user_comm, container, false);
        ButterKnife.bind(this,view);
        // The parent fragment must be a UserFragment or this cast throws ClassCastException. The
        // presenter must be set before init, because the listener and the adapter both use it.
        mPresenter = ((UserFragment)getParentFragment()).getPresenter();
        init();
        return view;
    }

    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    Commentdapter commentAdapter;

    private void init() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setRefreshProgressStyle(22);
        recyclerView.setLoadingMoreProgressStyle(7);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);
        // The listener reads the commentAdapter field only when a callback fires, so it is safe to
        // register before the adapter exists, as long as no load starts before the adapter is
        // created below.
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                // Clearing before the request means the second argument is always true on refresh.
                commentAdapter.getData().clear();
                commentAdapter.notifyDataSetChanged();
                mPresenter.doGetCommentByPage(true,commentAdapter.getData().size()==0);
            }

            @Override
            public void onLoadMore() {
                // On load-more the second argument is true only when nothing has been loaded yet.
                mPresenter.doGetCommentByPage(false,commentAdapter.getData().size()==0);

            }
        });
        commentAdapter = new Commentdapter(mPresenter);
        recyclerView.setAdapter(commentAdapter);
        // Runs last, after the adapter is attached, so the first load starts through the refresh
        // path with an empty adapter.
        recyclerView.refresh();
    }


    @Override
    public void updateGetCommentByPage(List<CommentNew> data, boolean hasNext) {
        // Both spinners are stopped because this one callback answers both refresh and load-more.
        // A false hasNext marks the list as having no more pages. Null data still ends loading
        // but adds nothing.
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        recyclerView.setNoMore(!hasNext);
        if(data!=null) {
            commentAdapter.getData().addAll(data);
            commentAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onGetExhibitsTask(ExhibitDetail exhibitDetail,int id) {
        // The exhibit's pavilion must be non-null, or this throws NullPointerException; its id
        // goes with the exhibit id to the presenter, along with 0 as the third argument.
        int pavilionId = exhibitDetail.getPavilion().getId();
        mPresenter.jump2ItemActivity(pavilionId,id,0);

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

}
