/*
 * Stand-in for the Umeng share SDK's (com.umeng.socialize) UMImage: the picture to share.
 * Written from the app's callers (ShareDialog).
 */
package com.umeng.socialize.media;

import android.content.Context;
import android.graphics.Bitmap;

public class UMImage {

    public final Bitmap bitmap;

    public UMImage(Context context, Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
