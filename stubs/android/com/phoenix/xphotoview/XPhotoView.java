/*
 * Stand-in for XPhotoView (com.phoenix.xphotoview), a viewer for large images: setImage(File)
 * tells the listener the load started, decodes the file off the main thread (halved until it is at
 * most 4096 px a side) and shows it as wide as the view, against the bottom (setBottom(true)) or
 * centred, then tells the listener where it shows. Zoom and pan come from the PhotoView stand-in
 * (com.bm.library) it is built on; a single tap, or onSingleTab(), brings the first placement back.
 * Written from the app's callers (ItemFullFragment).
 */
package com.phoenix.xphotoview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.bm.library.PhotoView;

import java.io.File;

public class XPhotoView extends PhotoView {

    private XPhotoViewListener.OnXPhotoLoadListener loadListener;
    private boolean bottom;
    private File file;
    /** Set when a decoded image waits for the view's size before it is placed and reported. */
    private boolean reportOnLayout;

    public XPhotoView(Context context) {
        this(context, null);
    }

    public XPhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        enable();
    }

    public void setLoadListener(XPhotoViewListener.OnXPhotoLoadListener listener) {
        loadListener = listener;
    }

    public void setBottom(boolean bottom) {
        this.bottom = bottom;
    }

    public void setImage(File file) {
        this.file = file;
        if (loadListener != null) {
            loadListener.onImageLoadStart(this);
        }
        // a null file (a failed download) reports no image
        String path = file == null ? "" : file.getPath();
        new Thread(() -> {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(path, options);
            options.inSampleSize = 1;
            while (Math.max(options.outWidth, options.outHeight) / options.inSampleSize > 4096) {
                options.inSampleSize *= 2;
            }
            options.inJustDecodeBounds = false;
            Bitmap bitmap = BitmapFactory.decodeFile(path, options);
            post(() -> {
                // a later setImage wins
                if (file != this.file) {
                    return;
                }
                if (bitmap == null) {
                    report(null);
                    return;
                }
                setImageBitmap(bitmap);
                if (getWidth() == 0) {
                    reportOnLayout = true;
                } else {
                    report(placeFirst());
                }
            });
        }).start();
    }

    /** What a single tap does: the image goes back to its first placement. */
    public void onSingleTab() {
        placeFirst();
    }

    /** Shows the image at its first placement and returns where it shows; null without an image or a size. */
    private Rect placeFirst() {
        if (getDrawable() == null || getWidth() == 0) {
            return null;
        }
        float width = getDrawable().getIntrinsicWidth();
        float height = getDrawable().getIntrinsicHeight();
        float scale = getWidth() / width;
        float top = bottom ? getHeight() - height * scale : (getHeight() - height * scale) / 2;
        Matrix base = new Matrix();
        base.setScale(scale, scale);
        base.postTranslate(0, top);
        place(base);
        RectF shown = new RectF(0, 0, width, height);
        base.mapRect(shown);
        Rect rect = new Rect();
        shown.round(rect);
        return rect;
    }

    @Override
    public boolean performClick() {
        onSingleTab();
        return super.performClick();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Rect rect = placeFirst();
        if (reportOnLayout && rect != null) {
            reportOnLayout = false;
            report(rect);
        }
    }

    private void report(Rect rect) {
        if (loadListener != null) {
            loadListener.onImageLoaded(this, rect);
        }
    }
}
