/*
 * Stand-in for Matisse's (com.zhihu.matisse) Filter: a rule a picked item must pass.
 * Written from the app's callers (PicturesActivity, GifSizeFilter).
 */
package com.zhihu.matisse.filter;

import android.content.Context;
import android.net.Uri;

public abstract class Filter {

    /** One kilo: sizes are given as n * K * K bytes. */
    public static final int K = 1024;

    /** true when the item at uri may be picked. */
    public abstract boolean accept(Context context, Uri uri);
}
