/*
 * Shows a swipeable pager of exhibit rows for one pavilion and one list kind, and keeps it in step
 * with a presenter taken from the hosting ItemActivity. When the view is created, the fragment
 * registers itself with that presenter, pushes its arguments onto the presenter's stack and tries
 * to build the pager from rows already cached in Source.exhibitsRepository. If nothing is cached,
 * it asks the presenter to fetch them. The presenter stores fetched rows in the repository and
 * calls the update methods here, which rebuild the adapter from the cache and move to the row for
 * the current id. Like and image results are passed on to every non-null page fragment the adapter
 * holds.
 */
package com.drademex.app.presentation.item;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drademex.app.R;
import com.drademex.app.data.cache.pojo.IsLiked;
import com.drademex.app.data.cache.pojo.Liked;
import com.drademex.app.data.cache.pojo.exhibit.Row;
import com.drademex.app.data.source.Source;
import com.drademex.app.presentation.item.view.adapter.ItemRowAdapter;

import java.util.List;

public class ItemParentFragment extends Fragment implements ItemContract.View {
    public static final String TAG = "ItemParentFragment";
    /**
     * These three fields start as the newInstance arguments; source picks which repository list
     * initData reads (cases 0 to 4), and updateParams can change all three later.
     */
    int id = 0;
    int pavilion = 0;
    int source = 0;

    @BindView(R.id.pager)
    ViewPager pager;
    ItemContract.Presenter mPresenter;
    ItemRowAdapter itemRowAdapter;


    public ItemParentFragment() {
    }

    /**
     * The values travel in a Bundle so onCreate can read them back, so onCreate expects arguments
     * set by this factory.
     */
    public static ItemParentFragment newInstance(int pavilion, int source, int id) {
        Bundle args = new Bundle();
        args.putInt("id", id);
        args.putInt("pavilion", pavilion);
        args.putInt("source", source);
        ItemParentFragment fragment = new ItemParentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        id = getArguments().getInt("id");
        pavilion = getArguments().getInt("pavilion");
        source = getArguments().getInt("source");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.frg_item_parent, container, false);
        ButterKnife.bind(this, root);
        // The host must be an ItemActivity. Its presenter is shared, and setView routes every
        // presenter callback to this fragment.
        mPresenter = ((ItemActivity) getActivity()).getPresenter();
        mPresenter.setView(this);
        // This only pushes onto the presenter's stack and does not call updateParams back.
        mPresenter.addParams(pavilion, source, id);
        // On a cache hit the adapter is already set, so the pager jumps to the exhibit. On a miss
        // a request goes out, and the pager is filled later by updateFindExhibitsByPage,
        // updateGetRecommendLine or updateGetHotLine.
        if (!initData()) {
            doData();
        } else {
            setCurrentItem();
        }
        return root;
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * A fetch starts only for sources 0, 1 and 2. For source 3 or any other value nothing is
     * requested, and the pager keeps whatever adapter it had.
     */
    private void doData() {
        switch (source) {
            case 0:
                mPresenter.doFindExhibitsByPage(pavilion);
                break;
            case 1:
                mPresenter.doGetRecommendLine(pavilion);
                break;
            case 2:
                mPresenter.doGetHotLine(pavilion);
                break;
            case 3:
                break;
        }
    }

    /**
     * Returns true after setting a new ItemRowAdapter built from the cached list for the current
     * source. Returns false when that list is null, leaving any earlier adapter in place. Sources
     * 0 and 4 return a wrapper whose getRows gives the list, so the wrapper is null-checked first.
     * An empty but non-null list still counts as success.
     */
    private boolean initData() {
        List<Row> rows = null;
        switch (source) {
            case 0:
                if (Source.exhibitsRepository.getExhibits(pavilion) != null) {
                    rows = Source.exhibitsRepository.getExhibits(pavilion).getRows();
                }
                break;
            case 1:
                rows = Source.exhibitsRepository.getRecommandExhibits(pavilion);
                break;
            case 2:
                rows = Source.exhibitsRepository.getHotExhibits(pavilion);
                break;
            case 3:
                rows = Source.exhibitsRepository.getMyWay();
                break;
            case 4:
                if (Source.exhibitsRepository.getHuiguExhibits(pavilion) != null) {
                    rows = Source.exhibitsRepository.getHuiguExhibits(pavilion).getRows();
                }
                break;
        }
        if (rows != null) {
            itemRowAdapter = new ItemRowAdapter(getChildFragmentManager(), mPresenter, pavilion, source, rows);
            pager.setAdapter(itemRowAdapter);
            return true;
        }
        return false;
    }


    /**
     * findRow gives the row's position in the list for this pavilion and source. A result below 0
     * leaves the pager where it is; otherwise it jumps there without animation.
     */
    private void setCurrentItem() {
        int index = Source.exhibitsRepository.findRow(pavilion, source, id);
        if (-1 < index) {
            pager.setCurrentItem(index, false);
        }

    }

    @Override
    public void setPresenter(ItemContract.Presenter presenter) {
        mPresenter = presenter;
    }

    /**
     * Reads each page fragment the adapter holds by keyAt, so gaps in the SparseArray keys are
     * skipped. The private overload drops null entries.
     */
    @Override
    public void updateAddUserLiked(int reqId, Liked liked) {
        SparseArray<ItemFragment> fragments = itemRowAdapter.getFragments();
        for (int i = 0; i < fragments.size(); i++) {
            ItemFragment itemFragment = fragments.get(fragments.keyAt(i));
            updateAddUserLiked(itemFragment, reqId, liked);
        }
    }

    private void updateAddUserLiked(ItemContract.View itemFragment, int reqId, Liked liked) {
        if (itemFragment != null) {
            itemFragment.updateAddUserLiked(reqId, liked);
        }
    }

    @Override
    public void updateIsLiked(int reqId, IsLiked isLiked) {
        SparseArray<ItemFragment> fragments = itemRowAdapter.getFragments();
        for (int i = 0; i < fragments.size(); i++) {
            ItemFragment itemFragment = fragments.get(fragments.keyAt(i));
            updateIsLiked(itemFragment, reqId, isLiked);
        }
    }

    private void updateIsLiked(ItemContract.View itemFragment, int reqId, IsLiked isLiked) {
        if (itemFragment != null) {
            itemFragment.updateIsLiked(reqId, isLiked);
        }
    }

    @Override
    public void updateExhibitsImg(int reqId) {
        SparseArray<ItemFragment> fragments = itemRowAdapter.getFragments();
        for (int i = 0; i < fragments.size(); i++) {
            ItemFragment itemFragment = fragments.get(fragments.keyAt(i));
            updateExhibitsImg(itemFragment, reqId);
        }
    }

    private void updateExhibitsImg(ItemContract.View itemFragment, int reqId) {
        if (itemFragment != null) {
            itemFragment.updateExhibitsImg(reqId);
        }
    }

    /**
     * The adapter is rebuilt only when pavilion or source changes, because the rows depend on
     * those two alone; the id is applied in both cases. For example, going from (2,1,5) to (2,1,9)
     * keeps the adapter and only moves to id 9's row.
     */
    @Override
    public void updateParams(int newPavilion, int newSource, int newId) {
        //判断更新 adapter
        if (pavilion != newPavilion || source != newSource) {
            pavilion = newPavilion;
            source = newSource;
            initData();
        }
        id = newId;
        setCurrentItem();
    }

    @Override
    public void updateFindExhibitsByPage(int reqPavilion) {
        Log.i("MyLogger", "response data  @@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@");
        if (initData()) {
            Log.i("MyLogger", "setcurrdata data  @@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@");

            setCurrentItem();
        }
    }

    /**
     * This does the same refresh for the recommended list; reqPavilion is not compared with the
     * current pavilion.
     */
    @Override
    public void updateGetRecommendLine(int reqPavilion) {
        if (initData()) {
            setCurrentItem();
        }
    }

    @Override
    public void updateGetHotLine(int reqPavilion) {
        if (initData()) {
            setCurrentItem();
        }
    }

    public ItemContract.Presenter getPresenter() {
        return mPresenter;
    }

    @Override
    public String getKey() {
        return null;
    }
}
