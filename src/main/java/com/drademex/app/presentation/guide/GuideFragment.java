/*
 * Hosts the content for one guide type in a ViewPager that holds a single child fragment. The
 * child is chosen from the "type" argument. After a one-second delay, the fragment asks the
 * activity's presenter for the data of that type. It registers itself as the presenter's view and
 * passes each update callback to the child at index 0. Each callback casts that child to the class
 * expected for the update, so an update sent for a different type fails with ClassCastException.
 */
package com.drademex.app.presentation.guide;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jerry.sweetcamera.CameraActivity;
import com.drademex.app.R;
import com.drademex.app.data.cache.pojo.IsLiked;
import com.drademex.app.data.cache.pojo.Liked;
import com.drademex.app.data.cache.pojo.exhibit.Row;
import com.drademex.app.presentation.guide.view.ProductFragment;
import com.drademex.app.presentation.guide.view.TopicFragment;
import com.drademex.app.presentation.guide.view.WallPaperFragment2;
import com.drademex.app.presentation.guide.view.adapter.GuideAdapter;

import java.util.ArrayList;
import java.util.List;

public class GuideFragment extends BaseView {
    public static final String TAG = "guidefragment";
    @BindView(R.id.viewPager)
    ViewPager viewPager;

    /**
     * Holds at most one child, and every forwarding method reads index 0.
     */
    List<Fragment> mFragments = new ArrayList<>();

    GuideAdapter guideAdapter;
    int type;
    int pavilion;

    /**
     * Stores type and pavilion in the arguments, so they are read back in onCreate and survive
     * fragment recreation.
     */
    public static GuideFragment newInstance(int type, int pavilion) {
        Bundle args = new Bundle();

        args.putInt("type", type);
        args.putInt("pavilion", pavilion);
        GuideFragment fragment = new GuideFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments() is only non-null when the fragment was built through newInstance.
        type = getArguments().getInt("type");
        pavilion = getArguments().getInt("pavilion");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ((GuideActivity) getActivity()).getPresenter().setView(this);
        // Binding must run before initViewPaper, which uses the bound viewPager.
        View view = inflater.inflate(R.layout.frg_guide_main, container, false);
        ButterKnife.bind(this, view);
        initViewPaper();
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * For a type other than the three known constants, nothing is added and no data request is
     * made, so the pager stays empty and later forwarded updates fail on get(0).
     */
    private void initViewPaper() {
        switch (type) {
            case GuideActivity.TYPE_PRODUCT:
                mFragments.add(ProductFragment.newInstance());
                break;
            case GuideActivity.TYPE_TOPIC:
                mFragments.add(TopicFragment.newInstance());
                break;
            case GuideActivity.TYPE_WALLPAPER:
                mFragments.add(WallPaperFragment2.newInstance());
                break;
        }
        guideAdapter = new GuideAdapter(getChildFragmentManager(), mFragments);
        viewPager.setAdapter(guideAdapter);
        viewPager.setCurrentItem(0, false);
        //延迟一秒后按类型请求数据
        new Thread(() -> {
            // The sleep runs on a background thread, so the UI is not blocked. An interrupt only
            // cuts the wait short, and the request still goes out.
            try {
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            // The fragment may have been detached during the wait, so a null activity ends the
            // request.
            FragmentActivity activity = getActivity();
            if (activity == null) return;
            activity.runOnUiThread(() -> {
                // Checked again on the UI thread, because the fragment can detach between posting
                // and running.
                if (getActivity() == null) return;
                switch (type) {
                    case GuideActivity.TYPE_PRODUCT:
                        ((GuideActivity)getActivity()).getPresenter().doFindExhibitsByPage();
                        break;
                    case GuideActivity.TYPE_TOPIC:
                        ((GuideActivity)getActivity()).getPresenter().doFindSpeclalByPavilion();
                        break;
                    case GuideActivity.TYPE_WALLPAPER:
                        ((GuideActivity)getActivity()).getPresenter().doFindWallpaperByPage();
                        break;
                }
            });
        }).start();
    }

    /**
     * The argument is ignored, and the fragment registers itself with the activity's presenter
     * instead.
     */
    @Override
    public void setPresenter(GuideContract.Presenter presenter) {
        super.setPresenter(presenter);
        ((GuideActivity) getActivity()).getPresenter().setView(this);
    }

    /**
     * Valid only for TYPE_PRODUCT, where index 0 is a ProductFragment; hot and recommend updates
     * go the same way.
     */
    @Override
    public void updateFindExhibitsByPage(int pavilion) {
        ((ProductFragment) mFragments.get(0)).updateFindExhibitsByPage(pavilion);
    }

    @Override
    public void updateFindWallpaperByPage() {
        ((WallPaperFragment2) mFragments.get(0)).updateFindWallpaperByPage();
    }

    /**
     * Both ZNFY and special-topic updates go to TopicFragment, because the presenter sends
     * pavilion 3 topics through the ZNFY load.
     */
    @Override
    public void updateFindFindZNFY() {
        ((TopicFragment) mFragments.get(0)).updateFindFindZNFY();
    }

    @Override
    public void updateFindSpeclalByPavilion(int pavilion) {
        ((TopicFragment) mFragments.get(0)).updateFindSpeclalByPavilion(pavilion);
    }

    /**
     * Like results are sent only to WallPaperFragment2, so they are valid only on the wallpaper
     * screen.
     */
    @Override
    public void updateAddUserLiked(String likedType, int targetId, Liked liked) {
        ((WallPaperFragment2) mFragments.get(0)).updateAddUserLiked(likedType, targetId, liked);
    }

    @Override
    public void updateIsLiked(String likedType, int targetId, IsLiked isLiked) {
        ((WallPaperFragment2) mFragments.get(0)).updateIsLiked(likedType, targetId, isLiked);
    }

    @Override
    public void updateGetRecommendLine(int pavilion) {
        ((ProductFragment) mFragments.get(0)).updateGetRecommendLine(pavilion);
    }

    @Override
    public void updateGetHotLine(int pavilion) {
        ((ProductFragment) mFragments.get(0)).updateGetHotLine(pavilion);
    }

    /**
     * Empties the pager before the camera opens, so any update that arrives afterwards finds no
     * child at index 0.
     */
    public void go2Ar(){
        mFragments.clear();
        guideAdapter.notifyDataSetChanged();
        CameraActivity.getInstance(getActivity());
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    @Override
    public void updateVoice(Row row) {
        ((BaseView)mFragments.get(0)).updateVoice(row);
    }

    /**
     * Next and previous are received but do nothing here.
     */
    @Override
    public void updateNext() {

    }

    @Override
    public void updatePrev() {

    }

}
