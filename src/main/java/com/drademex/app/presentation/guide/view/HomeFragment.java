/*
 * Builds the guide home page. A toolbar's right button opens the map-layer screen, and its left
 * button opens either the visitor account screen or the user screen. Three hall buttons each store
 * a pavilion number on the presenter shared through GuideActivity and move GuideFragment's view
 * pager. ButterKnife binding in onCreateView fills the view fields and routes the hall buttons'
 * clicks to onClicks.
 */
package com.drademex.app.presentation.guide.view;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.drademex.app.R;
import com.drademex.app.data.source.Source;
import com.drademex.app.presentation.account.AccountActivity;
import com.drademex.app.presentation.comm.widget.Toolbar;
import com.drademex.app.presentation.guide.BaseView;
import com.drademex.app.presentation.guide.GuideActivity;
import com.drademex.app.presentation.guide.view.widget.HomeMenu;
import com.drademex.app.presentation.guide.view.widget.SingleItemScrollView;
import com.drademex.app.presentation.maplayer.MapLayerActivity;
import com.drademex.app.presentation.user.UserActivity;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseView {
    Toolbar toolbar;

    SingleItemScrollView scrollView;

    /**
     * The fragment owns this list, and onDestroyView empties it together with the scroll view.
     */
    List<HomeMenu> menus = new ArrayList<>();

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }
    public HomeFragment() {
        // Required empty public constructor

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setPresenter(((GuideActivity)getActivity()).getPresenter());
        View view = inflater.inflate(R.layout.frg_guide_home, container, false);
        ButterKnife.bind(this, view);
        initRecyclerViewPager();
        // These listeners call getActivity() when tapped, not when set, so they act on whichever
        // activity hosts the fragment at click time.
        toolbar.right.setOnClickListener(v->{
            MapLayerActivity.getInstance(getActivity());
        });
        toolbar.left.setOnClickListener(v->{
            // With no stored user the visitor account flow opens; otherwise the user's own screen
            // opens.
            if(Source.userRepository.emptyUser()){
                AccountActivity.getInstance(getActivity(),AccountActivity.TYPE_VISITOR,false);
            }else {
                UserActivity.getInstance(getActivity(),UserActivity.TYPE_USER);
            }
        });
        return view;
    }

    private void initMenus() {
        menus.clear();
    }

    private void initRecyclerViewPager(){
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // scrollView stays null if the view was never bound, so the guard skips cleanup then;
        // menus is cleared only when the scroll view exists.
        if(scrollView != null) {
            scrollView.clear();
            menus.clear();
        }
    }

    public void setCurr(int idx){
    }

    // Each hall button selects its pavilion and switches to the product page
    public void onClicks(View view){
        // All three hall buttons share this handler, so it dispatches on the clicked view's id.
        // For example, a tap on taoci stores pavilion 10 before the page switch, so code that
        // reads getPavilion after the switch sees 10.
        switch(view.getId()){
            case R.id.shufa:
                ((GuideActivity)getActivity()).getPresenter().setPavilion(8);
                ((GuideActivity)getActivity()).guideFragment.getViewPager().setCurrentItem(4);
                break;
            case R.id.huihua:
                ((GuideActivity)getActivity()).getPresenter().setPavilion(9);
                ((GuideActivity)getActivity()).guideFragment.getViewPager().setCurrentItem(4);
                break;
            case R.id.taoci:
                ((GuideActivity)getActivity()).getPresenter().setPavilion(10);
                ((GuideActivity)getActivity()).guideFragment.getViewPager().setCurrentItem(4);
                break;
        }
    }
}
