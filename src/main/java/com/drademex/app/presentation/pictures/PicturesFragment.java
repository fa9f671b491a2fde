/*
 * Shows a two-column, refreshable grid that switches between two picture lists chosen by current.
 * A pull-to-refresh clears the adapter and asks the presenter for the first page of the selected
 * list. Load-more asks for the next page only while hasNext is true. Both presenter callbacks end
 * the loading indicators, store the new hasNext and append the results. Switching lists with
 * doMyPictures or doSbPictures resets hasNext, updates the title and starts a refresh.
 */
package com.drademex.app.presentation.pictures;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.jcodecraeer.xrecyclerview.XRecyclerView;
import com.drademex.app.R;
import com.drademex.app.data.cache.pojo.SPic;
import com.drademex.app.presentation.pictures.adapter.PicturesAdapter;
import com.drademex.app.presentation.util.FontUtils;

import java.util.List;

public class PicturesFragment extends Fragment implements PicturesContract.View {

    public static final String TAG = "PicturesFragment";

    RelativeLayout toolbar;

    ImageView toolbarBg;

    LinearLayout controlLayer;

    ImageButton myPictures;

    ImageButton sbPictures;


    TextView title;

    ImageButton backBtn;

    ImageButton cameraBtn;

    XRecyclerView recyclerView;

    /**
     * With 0, the title uses the first text and requests go to doFindAllByUser; any other value
     * uses the second title and doFindShootByPage.
     */
    int current = 0;

    PicturesAdapter picturesAdapter;

    /**
     * Set by each presenter callback; when it is false, onLoadMore ends at once.
     */
    boolean hasNext;

    View root;

    private PicturesContract.Presenter mPresenter;

    public static PicturesFragment newInstance() {
        Bundle args = new Bundle();
        PicturesFragment fragment = new PicturesFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public PicturesFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.frg_pictures, container, false);
        ButterKnife.bind(this, root);

        updateMenuTitle();
        initRecycleView();

        return root;
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    private void initRecycleView(){

        GridLayoutManager mgr = new GridLayoutManager(getContext(),2);
        recyclerView.setLayoutManager(mgr);
        recyclerView.setRefreshProgressStyle(22);
        recyclerView.setLoadingMoreProgressStyle(7);
        recyclerView.setPullRefreshEnabled(true);
        recyclerView.setLoadingMoreEnabled(true);
        recyclerView.setLoadingListener(new XRecyclerView.LoadingListener() {
            @Override public void onRefresh() {

                // Clearing comes before the request because updateData only appends, so the reply
                // fills an empty list.
                picturesAdapter.getDatas().clear();
                picturesAdapter.notifyDataSetChanged();

                if (current == 0){
                    mPresenter.doFindAllByUser(true);
                }else{
                    mPresenter.doFindShootByPage(true);
                }
            }

            @Override public void onLoadMore() {
                // With no more pages the footer is closed at once, so the list does not stay in
                // its loading state.
                if (hasNext) {
                    if (current == 0){
                        mPresenter.doFindAllByUser(false);
                    }else{
                        mPresenter.doFindShootByPage(false);
                    }
                } else {
                    recyclerView.loadMoreComplete();
                }
            }
        });

        // picturesAdapter must exist before refresh(), because onRefresh clears its data.
        picturesAdapter = new PicturesAdapter();
        picturesAdapter.setParent(getActivity());

        recyclerView.setAdapter(picturesAdapter);
        // Starts the first load through onRefresh, which needs mPresenter to be set by then.
        recyclerView.refresh();
    }

    private void updateMenuTitle(){
        if (current == 0){
            FontUtils.setText(getContext(),title,"我的相册");
        }else{
            FontUtils.setText(getContext(),title,"上博相册");
        }
    }

    /**
     * Selecting the list that is already shown does nothing, so tapping the active tab does not
     * reload it.
     */
    private void updateSelectMenu(int current){
        if (this.current != current){
            this.current = current;
            // Reset so the new list does not inherit the end-of-list state of the previous one.
            hasNext = true;
            updateMenuTitle();
            recyclerView.refresh();
        }
    }

    private void updateData(List<SPic> items){
        // Null results leave the grid unchanged, and onComplete has already ended the indicators.
        if (items != null){
            picturesAdapter.getDatas().addAll(items);
            picturesAdapter.notifyDataSetChanged();
        }
    }

    public void doMyPictures(){
        updateSelectMenu(0);
    }

    public void doSbPictures(){
        updateSelectMenu(1);
    }

    public void doBackBtn(){
        if (getActivity() != null){
            getActivity().finish();
        }
    }

    /**
     * Requires the host activity to be PicturesActivity, because of the cast.
     */
    public void doCameraBtn(){
        ((PicturesActivity)getActivity()).go2Camera();
    }

    @Override
    public void setPresenter(PicturesContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void onFindAllByUser(List<SPic> results, boolean hasNext) {
        // onComplete runs first, so the indicators close and hasNext updates even when results is
        // null.
        onComplete(hasNext);
        updateData(results);
    }

    @Override
    public void onFindShootByPage(List<SPic> results, boolean hasNext) {
        onComplete(hasNext);
        updateData(results);
    }

    /**
     * Ends both the refresh and the load-more indicators, since either one may have started the
     * request.
     */
    private void onComplete(boolean hasNext){
        recyclerView.refreshComplete();
        recyclerView.loadMoreComplete();
        this.hasNext = hasNext;
    }

    @Override
    public String getKey() {
        return TAG;
    }

}
