/*
 * Shows a pager of map layers beneath a tip image and a back button. onCreateView binds the views
 * and gives the pager a MapLayerAdapter built with the host activity. Tapping the tip hides it,
 * and back goes through the activity's up navigation.
 */
package com.drademex.app.presentation.maplayer;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ryanharter.viewpager.ViewPager;
import com.drademex.app.R;
import com.drademex.app.presentation.maplayer.adapter.MapLayerAdapter;

public class MapLayerFragment extends Fragment implements MapLayerContract.View {

	private MapLayerContract.Presenter mPresenter;

	ImageView tipLayer;
	public void onTipLayer(){
		// GONE also frees the tip's space in the layout.
		tipLayer.setVisibility(View.GONE);
	}
	ViewPager pager;
	ImageButton backBtn;
	/**
	 * Casts the host to MapLayerActivity, so this only works inside that activity.
	 */
	public void onBack(){
		((MapLayerActivity) getActivity()).onSupportNavigateUp();
	}

	public static MapLayerFragment newInstance() {
		return new MapLayerFragment();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		final View view = inflater.inflate(R.layout.frg_map_list, container, false);
		ButterKnife.bind(this, view);
		
		pager.setAdapter(new MapLayerAdapter(getActivity()));

		return view;
	}

	@Override
	public void setPresenter(MapLayerContract.Presenter presenter) {
		mPresenter = presenter;
	}

	@Override
	public String getKey() {
		// Callers of getKey get null from this fragment.
		return null;
	}
}
