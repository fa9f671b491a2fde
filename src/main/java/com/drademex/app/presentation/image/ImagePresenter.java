/*
 * Registers itself with the view given to the constructor and otherwise does nothing, since start
 * and destroy are empty.
 */
package com.drademex.app.presentation.image;

public class ImagePresenter implements ImageContract.Presenter {

    private final ImageContract.View mView;

    public ImagePresenter(ImageContract.View mView) {
        this.mView = mView;
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void destroy() {

    }

}
