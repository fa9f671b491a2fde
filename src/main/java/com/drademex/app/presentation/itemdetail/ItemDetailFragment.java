/*
 * Shows one exhibit's images in a swipeable pager with a tab indicator and a title that follows
 * the current page. onCreate reads the ids from the arguments, and onCreateView shows the cached
 * row's name. Each onResume asks the presenter to load details; the presenter stores them on the
 * same cached row and then calls updateGetExhibitsDetail, which rebuilds the pager. setPresenter
 * must run before the first onResume, since onResume calls the presenter.
 */
package com.drademex.app.presentation.itemdetail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.drademex.app.R;
import com.drademex.app.data.cache.pojo.exhibit.Detail;
import com.drademex.app.data.cache.pojo.exhibit.Row;
import com.drademex.app.data.source.Source;
import com.drademex.app.presentation.itemdetail.view.ItemDetailImageFragment;
import com.drademex.app.presentation.util.AndroidKit;
import com.drademex.app.presentation.util.FontUtils;

import java.util.ArrayList;
import java.util.List;

public class ItemDetailFragment extends Fragment implements ItemDetailContract.View {
    @BindView(R.id.close)
    ImageButton close;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.indicator)
    SmartTabLayout indicator;
    /**
     * Keys for the cached exhibit row, read from the arguments in onCreate and used again on every
     * lookup.
     */
    int id;
    int pavilion;
    int source;
    /**
     * Replaced by each update with the row's detail list; the page listener reads titles from
     * whatever list this field holds.
     */
    List<Detail> details = new ArrayList<>();
    private ItemDetailContract.Presenter mPresenter;

    public static ItemDetailFragment newInstance(int pavilion,int source,int id) {
        Bundle bundle = new Bundle();
        bundle.putInt("id", id);
        bundle.putInt("pavilion", pavilion);
        bundle.putInt("source", source);
        ItemDetailFragment fragment = new ItemDetailFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        id = getArguments().getInt("id");
        pavilion = getArguments().getInt("pavilion");
        source = getArguments().getInt("source");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_item_detail, container, false);
        ButterKnife.bind(this, view);
        // Until details load, the header shows the row's name; updateGetExhibitsDetail later
        // replaces it with the current page's title.
        Row row = Source.exhibitsRepository.getRow(pavilion,source,id);
        FontUtils.setText(getContext(),name,row.getName());
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, not only the first, so returning to the screen fetches details and
        // rebuilds the pager again.
        mPresenter.doGetExhibitsDetail(pavilion,source, id);
    }

    @Override
    public String getKey() {
        return null;
    }

    @OnClick(R.id.close)
    public void doClose() {
        getActivity().finish();
    }


    @Override
    public void setPresenter(ItemDetailContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void updateGetExhibitsDetail() {
        // Reads the details back from the cached row, where the presenter stored them just before
        // calling here.
        details = Source.exhibitsRepository.getRow(pavilion,source,id).getDetails();
        if (details != null && details.size() > 0) {
            FragmentPagerItems pages = new FragmentPagerItems(getActivity());
            for (int i = 0; i < details.size(); i++) {
                Bundle bundle = new Bundle();
                bundle.putString("url", details.get(i).getImg());
                // One image page per detail, with empty tab titles; each page fragment gets its
                // image URL as the "url" argument.
                pages.add(FragmentPagerItem.of("", ItemDetailImageFragment.class, bundle));
            }
            FragmentPagerItemAdapter adapter = new FragmentPagerItemAdapter(getChildFragmentManager(), pages);
            viewPager.setAdapter(adapter);
            // Each resume comes here again, so the listeners of the last time go first.
            viewPager.clearOnPageChangeListeners();
            indicator.setViewPager(viewPager);
            // Sets the title for the page shown now, since the listener below fires only on later
            // selections.
            FontUtils.setText(getContext(),name,details.get(viewPager.getCurrentItem()).getTitle());
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    FontUtils.setText(getContext(),name,details.get(position).getTitle());
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
        } else {
            // With null or empty details, shows a toast and closes the activity rather than
            // leaving an empty pager.
            AndroidKit.toast("没有数据");
            getActivity().finish();
        }
    }
}
