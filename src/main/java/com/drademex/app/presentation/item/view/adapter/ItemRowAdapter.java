/*
 * Pages through a list of rows, building one ItemFragment per row from the pavilion, the source
 * and that row's id, and tracking the live fragments by page position. instantiateItem and
 * destroyItem keep the position map in step with the pager, getFragment reads from it, and clear
 * empties both the row list and the map.
 */
package com.drademex.app.presentation.item.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.drademex.app.data.cache.pojo.exhibit.Row;
import com.drademex.app.presentation.item.ItemContract;
import com.drademex.app.presentation.item.ItemFragment;

import java.util.List;

public class ItemRowAdapter extends FragmentStatePagerAdapter {
    int pavilion;
    int source;
    List<Row> rows;

    SparseArray<ItemFragment> fragments;
    ItemContract.Presenter mPresenter;


    public ItemRowAdapter(FragmentManager fm, ItemContract.Presenter presenter, int pavilion, int source, List<Row> rows) {
        super(fm);
        this.mPresenter = presenter;
        this.pavilion = pavilion;
        this.rows = rows;
        this.source = source;
        // The initial capacity comes from getCount, so rows must already be assigned here; a null
        // rows list throws at this point.
        this.fragments = new SparseArray<>(getCount());
    }


    public void clear() {
        if (rows != null) {
            // This is the caller's own list, since the constructor stores the reference it was
            // given, so the caller sees it emptied too.
            rows.clear();
            fragments.clear();
        }
    }


    @Override
    public Fragment getItem(int position) {
        return ItemFragment.newInstance(pavilion, source, rows.get(position).getId());
    }

    @Override
    public int getCount() {
        return rows.size();
    }

    @Override
    public int getItemPosition(Object object) {
        // POSITION_NONE makes the pager treat every page as changed on notifyDataSetChanged, so
        // pages are rebuilt after the rows change.
        return POSITION_NONE;
    }


    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The superclass may hand back a restored fragment instead of calling getItem, so
        // recording it here covers both new and restored pages.
        ItemFragment fragment = (ItemFragment) super.instantiateItem(container, position);
        fragments.put(position, fragment);
        return fragment;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        // Dropping the entry means getFragment returns null for pages the pager has destroyed.
        fragments.remove(position);
    }


    public ItemFragment getFragment(int position) {
        // fragments is keyed by page position, so bound the position by the page count
        if (position >= 0 && position < getCount()) {
            return fragments.get(position);
        }
        return null;
    }

    public SparseArray<ItemFragment> getFragments() {
        return fragments;
    }
}
