/*
 * Shows an exhibit row's entries as swipeable pages with a tab indicator. When its view is
 * created, it asks its presenter to load the entries. The presenter stores them into the cached
 * row and calls updateGetExhibitsTypical, which builds one ItemPointChildFragment page per entry
 * or closes the screen when there are none.
 */
package com.drademex.app.presentation.itempoint;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.drademex.app.R;
import com.drademex.app.data.cache.pojo.exhibit.Row;
import com.drademex.app.data.cache.pojo.exhibit.Typical;
import com.drademex.app.data.source.Source;
import com.drademex.app.presentation.util.AndroidKit;

import java.util.List;

public class ItemPointFragment extends Fragment implements ItemPointContract.View {

    ViewPager viewPager;

    SmartTabLayout indicator;

    /**
     * Must be set through setPresenter before onCreateView, which calls it without a null check.
     */
    private ItemPointContract.Presenter mPresenter;

    int id;
    int pavilion;
    int source;

    public ItemPointFragment() {

    }

    public static ItemPointFragment newInstance(int pavilion,int source,int id) {
        Bundle args = new Bundle();
        args.putInt("id", id);
        args.putInt("pavilion", pavilion);
        args.putInt("source", source);
        ItemPointFragment fragment = new ItemPointFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.id = getArguments().getInt("id");
        this.pavilion = getArguments().getInt("pavilion");
        this.source = getArguments().getInt("source");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.frg_item_point, container, false);
        ButterKnife.bind(this, root);
        // The pager stays empty until the presenter calls back.
        mPresenter.doGetExhibitsTypical(pavilion, source, id);
        return root;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setPresenter(ItemPointContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void updateGetExhibitsTypical() {
        // Reads the same cached row object the presenter just filled.
        Row row = Source.exhibitsRepository.getRow(pavilion,source,id);
        List<Typical> typicals = row.getTypicals();
        // With no entries, the screen has nothing to page through, so the else branch shows a
        // toast and finishes the activity.
        if(typicals !=null && typicals.size()>0){

            FragmentPagerItems pages = new FragmentPagerItems(getActivity());
            for(int i = 0;i<typicals.size();i++){
                // Each page gets the row's three ids plus its own index, the arguments
                // ItemPointChildFragment.onCreate reads; the empty string is the page title.
                Bundle bundle = new Bundle();
                bundle.putInt("id", id);
                bundle.putInt("pavilion", pavilion);
                bundle.putInt("source", source);
                bundle.putInt("index",i);
                pages.add(FragmentPagerItem.of("", ItemPointChildFragment.class, bundle));
            }
            // The child fragment manager ties the pages to this fragment's lifecycle.
            FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getChildFragmentManager(), pages);
            viewPager.setAdapter(adapter);
            // Called after setAdapter so the indicator can build its tabs from the pages.
            indicator.setViewPager(viewPager);
        }else {
            AndroidKit.toast("没有数据");
            getActivity().finish();
        }
    }

    @Override
    public String getKey() {
        return null;
    }
}
