package com.drademex.app.presentation.itemvideo;

/**
 * start and destroy do nothing. The constructor's only effect is registering itself with the view.
 */
public class ItemVideoPresenter implements ItemVideoContract.Presenter {
	
	private final ItemVideoContract.View mGuideView;

	public ItemVideoPresenter(ItemVideoContract.View homeViewgroup) {
		this.mGuideView = homeViewgroup;
		mGuideView.setPresenter(this);
	}

	@Override
	public void start() {
		
	}


	@Override
	public void destroy() {
		
	}

}
