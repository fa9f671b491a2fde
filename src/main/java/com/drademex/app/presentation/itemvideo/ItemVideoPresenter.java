/*
 * Presenter for the video screen; its constructor registers it with the view through setPresenter,
 * and start and destroy do nothing.
 */
package com.drademex.app.presentation.itemvideo;

public class ItemVideoPresenter implements ItemVideoContract.Presenter {
	
	private final ItemVideoContract.View mView;

	public ItemVideoPresenter(ItemVideoContract.View view) {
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
