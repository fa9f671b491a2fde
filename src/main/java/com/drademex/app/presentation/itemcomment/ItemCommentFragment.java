/*
 * Shows the comments for one item and a text box for posting a new one. The item id, pavilion and
 * source come from the fragment arguments. setPresenter must run before onCreateView, because init
 * asks the presenter for the first page. Loaded pages are merged into a local list that
 * CommentAdapter displays, skipping rows whose id is already present. The send button forwards
 * non-empty text to the presenter.
 */
package com.drademex.app.presentation.itemcomment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.drademex.app.R;
import com.drademex.app.data.cache.pojo.Comment;
import com.drademex.app.presentation.comm.widget.Toolbar;
import com.drademex.app.presentation.itemcomment.view.adapter.CommentAdapter;
import com.drademex.app.presentation.util.AndroidKit;
import com.drademex.app.presentation.util.TitleUtils;
import com.zhy.adapter.recyclerview.wrapper.LoadMoreWrapper;

import java.util.ArrayList;
import java.util.List;

public class ItemCommentFragment extends Fragment implements ItemCommentContract.View {
    Toolbar toolbar;
    EditText editText;
    Button send;
    RecyclerView recyclerView;
    LoadMoreWrapper loadMoreWrapper;

    int id;
    /**
     * CommentAdapter is built on this same list, so adding rows here and notifying the adapter is
     * how the list on screen grows.
     */
    List<Comment.Row> rows = new ArrayList<>();
    private ItemCommentContract.Presenter mPresenter;
    CommentAdapter commentAdapter;

    int pavilion;
    int source;

    public static ItemCommentFragment newInstance(int pavilion, int source, int id) {
        Bundle args = new Bundle();
        args.putInt("id", id);
        args.putInt("pavilion", pavilion);
        args.putInt("source", source);
        ItemCommentFragment fragment = new ItemCommentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        id = getArguments().getInt("id");
        id = getArguments().getInt("id");
        pavilion = getArguments().getInt("pavilion");
        source = getArguments().getInt("source");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_item_comment, container, false);
        // Binding must come before the toolbar and init calls, since both use the bound view
        // fields.
        ButterKnife.bind(this, view);
        TitleUtils.setEmpayMenu(toolbar);
        TitleUtils.showLine(toolbar,true);
        TitleUtils.resetBackAndTitle(toolbar, "评论", v -> ((ItemCommentActivity) getActivity()).onSupportNavigateUp(), null);
        init();
        return view;
    }

    private void init() {
        commentAdapter = new CommentAdapter(getActivity(), rows);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(commentAdapter);
        // Requests the first page on every view creation; isRefresh true makes the presenter drop
        // its previous page state.
        mPresenter.doGetCommentByPage(true, id);
    }

    public void doSend() {
        String comment = editText.getText().toString();
        // Empty text shows a toast instead of sending; whitespace-only text counts as non-empty
        // and is sent.
        if (TextUtils.isEmpty(comment)) {
            AndroidKit.toast("评论内容不能为空");
        } else {
            mPresenter.doAddComment(id, comment);
        }
    }


    @Override
    public void setPresenter(ItemCommentContract.Presenter presenter) {
        this.mPresenter = presenter;
    }

    @Override
    public void updateGetCommentByPage(Comment page) {
        // Rows are only appended, never removed or reordered. For example, existing ids 1,2 merged
        // with page ids 2,3 give 1,2,3.
        List<Comment.Row> rows=page.getRows();
        for(int i=0;i<rows.size();i++){
            if(!isAdd(rows.get(i))){
                this.rows.add(rows.get(i));
            }
        }

        commentAdapter.notifyDataSetChanged();
        // Clears the input after every page update, including the first load, not only after a
        // send.
        editText.setText("");
    }

    /**
     * Linear scan by id over the current list, so merging n page rows into m shown rows takes
     * about n×m comparisons.
     */
    private boolean isAdd(Comment.Row row){
        for(int i=0;i<rows.size();i++){
            if(row.getId()==rows.get(i).getId()){
                return true;
            }
        }
        return false;
    }

    @Override
    public String getKey() {
        return null;
    }
}
