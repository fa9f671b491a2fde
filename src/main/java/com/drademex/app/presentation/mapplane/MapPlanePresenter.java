package com.drademex.app.presentation.mapplane;

public class MapPlanePresenter implements MapPlaneContract.Presenter {

    private final MapPlaneContract.View mGuideView;

    /**
     * Registers itself on the view. start and destroy do nothing for this screen.
     */
    public MapPlanePresenter(MapPlaneContract.View view){
        mGuideView = view;
        mGuideView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void destroy() {

    }

}
