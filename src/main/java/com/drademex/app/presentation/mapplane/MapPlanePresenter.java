/*
 * Links itself to the given view in its constructor by calling setPresenter, so creating it is all
 * the activity has to do; start and destroy do nothing.
 */
package com.drademex.app.presentation.mapplane;

public class MapPlanePresenter implements MapPlaneContract.Presenter {

    private final MapPlaneContract.View mView;

    public MapPlanePresenter(MapPlaneContract.View view){
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void destroy() {

    }

}
