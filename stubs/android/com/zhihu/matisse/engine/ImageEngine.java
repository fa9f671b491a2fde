/*
 * Stand-in for Matisse's (com.zhihu.matisse) ImageEngine: the image loader the app plugs in.
 * Written from the app's callers (Glide4Engine, ItemPointChildFragment).
 */
package com.zhihu.matisse.engine;

import android.content.Context;
import android.net.Uri;
import android.widget.ImageView;

public interface ImageEngine {

    /** Loads uri into imageView, resized to resizeX x resizeY. */
    void loadImage(Context context, int resizeX, int resizeY, ImageView imageView, Uri uri);
}
