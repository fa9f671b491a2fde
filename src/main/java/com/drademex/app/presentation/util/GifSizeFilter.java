/*
 * Reads each item's MIME type from the content resolver. For a GIF only, it decodes just the image
 * bounds to get width and height, and opens a file descriptor for the byte length. Any read
 * failure rejects the GIF.
 */
package com.drademex.app.presentation.util;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.zhihu.matisse.filter.Filter;

import java.io.IOException;
import java.io.InputStream;

/**
 * Lets through every image but a GIF that is smaller than minWidth x minHeight or larger than
 * maxSize bytes. Other kinds of image pass untouched.
 */
public class GifSizeFilter extends Filter {

    private int mMinWidth;
    private int mMinHeight;
    private int mMaxSize;

    public GifSizeFilter(int minWidth, int minHeight, int maxSizeInBytes) {
        mMinWidth = minWidth;
        mMinHeight = minHeight;
        mMaxSize = maxSizeInBytes;
    }

    @Override
    public boolean accept(Context context, Uri uri) {
        // A null type or any non-GIF type passes at once.
        if (!"image/gif".equals(context.getContentResolver().getType(uri))) {
            return true;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without loading pixels.
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri);
             AssetFileDescriptor fd = context.getContentResolver().openAssetFileDescriptor(uri, "r")) {
            BitmapFactory.decodeStream(in, null, options);
            // Example: with limits of 320, 320 and 5242880 bytes, a 400x300 GIF fails on height,
            // and a 400x400 GIF of 6000000 bytes fails on size.
            return options.outWidth >= mMinWidth && options.outHeight >= mMinHeight
                    && fd.getLength() <= mMaxSize;
        } catch (IOException e) {
            // A GIF that cannot be opened or read is rejected.
            return false;
        }
    }
}
