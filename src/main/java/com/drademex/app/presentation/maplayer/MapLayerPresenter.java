/*
 * Presenter for the map layer screen; its constructor registers it with the view, and start and
 * destroy are empty.
 */
package com.drademex.app.presentation.maplayer;

public class MapLayerPresenter implements MapLayerContract.Presenter {
	
	private final MapLayerContract.View mView;

	public MapLayerPresenter(MapLayerContract.View view) {
		this.mView = view;
		mView.setPresenter(this);
	}

	@Override
	public void start() {
		
	}


	@Override
	public void destroy() {
		
	}

}
