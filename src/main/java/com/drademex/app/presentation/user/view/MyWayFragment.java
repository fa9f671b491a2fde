/*
 * Lists the exhibits tied to the user in a pull-to-refresh list, reusing the comments layout. init
 * wires a refresh listener that clears the adapter and asks the presenter for the data.
 * updateGetExhibitsPageByUser then replaces the list contents. A tapped row opens the item screen.
 * go2Share hands the adapter's share rows to a share screen through Source.exhibitsRepository,
 * because UserActivity.getInstance takes only a type.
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
import com.drademex.app.data.cache.pojo.ExhibitsByUser;
import com.drademex.app.data.cache.pojo.exhibit.Row;
import com.drademex.app.data.source.Source;
import com.drademex.app.presentation.user.BaseView;
import com.drademex.app.presentation.user.UserActivity;
import com.drademex.app.presentation.user.UserFragment;
import com.drademex.app.presentation.user.view.adapter.CollNewdapter;

/**
 * 我的展品
 */

public class MyWayFragment extends BaseView {


    public MyWayFragment() {
    }

    public static MyWayFragment newInstance() {
        return new MyWayFragment();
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
        // Requires a UserFragment parent; the presenter must be set before init.
        mPresenter = ((UserFragment)getParentFragment()).getPresenter();
        init();
        return view;
    }

    @BindView(R.id.recyclerView)
    XRecyclerView recyclerView;

    CollNewdapter collNewdapter;

    private void init() {
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setRefreshProgressStyle(22);
        recyclerView.setLoadingMoreProgressStyle(7);
        recyclerView.setPullRefreshEnabled(true);
        // Load-more is switched off, so the empty onLoadMore below never runs; each fetch replaces
        // the whole list.
        recyclerView.setLoadingMoreEnabled(false);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override
            public void onRefresh() {
                collNewdapter.getData().clear();
                collNewdapter.notifyDataSetChanged();
                // Always asks with true, because there is no paging from this screen.
                mPresenter.doGetExhibitsPageByUser(true);
            }

            @Override
            public void onLoadMore() {

            }
        });
        collNewdapter = new CollNewdapter();
        // A liked exhibit opens in the exhibit pager over the liked list (source 3).
        collNewdapter.setClickCallBack(position -> {
            Row row = collNewdapter.getData().get(position);
            mPresenter.jump2ItemActivity(row.getPavilion_id(), row.getId(), 3);
        });
        recyclerView.setAdapter(collNewdapter);
        // Starts the first fetch through the refresh path, after the adapter is attached.
        recyclerView.refresh();
    }


    @Override
    public void updateGetExhibitsPageByUser(ExhibitsByUser data) {
        recyclerView.refreshComplete();
        // Clearing again here means every result replaces the list rather than appending, and null
        // data or null rows leave it empty.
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
    public void go2Share() {
        // With no share rows in the adapter, nothing is stored and no share screen opens.
        if(collNewdapter.getShareData().size()>0){
            // MyWayShareFragment reads these rows back with getShareRows, so they must be stored
            // before the share screen starts.
            Source.exhibitsRepository.putShareRows(collNewdapter.getShareData());
            UserActivity.getInstance(getActivity(),UserActivity.TYPE_SHARE);
        }
    }
}
