/*
 * Stand-in for XPhotoView's (com.phoenix.xphotoview) listeners. Written from the app's callers
 * (ItemFullFragment).
 */
package com.phoenix.xphotoview;

import android.graphics.Rect;

public interface XPhotoViewListener {

    interface OnXPhotoLoadListener {
        void onImageLoadStart(XPhotoView xPhotoView);

        /** rect: where the image shows in the view; null when the file could not be decoded. */
        void onImageLoaded(XPhotoView xPhotoView, Rect rect);
    }
}
