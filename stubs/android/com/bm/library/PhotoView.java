/*
 * Stand-in for bm's PhotoView (com.bm.library): an ImageView that, once enable() is called, zooms
 * with two fingers (from its first placement up to 4 times) and pans with one, keeping the image
 * on screen. The first gesture takes over the placement the scale type gave; a new image gets
 * the scale type back. Written from the app's callers (ImageFragment).
 */
package com.bm.library;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

public class PhotoView extends ImageView {

    private static final float MAX_ZOOM = 4f;

    private final Matrix matrix = new Matrix();
    private final ScaleGestureDetector pinch;
    private final GestureDetector drag;
    private boolean zoomable;
    /** Zoom over the placement the gestures started from. */
    private float zoom = 1f;
    /** The scale type given before the gestures took over, to restore for a new image. */
    private ScaleType givenType;

    public PhotoView(Context context) {
        this(context, null);
    }

    public PhotoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        pinch = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                float factor = Math.max(1f / zoom, Math.min(MAX_ZOOM / zoom, detector.getScaleFactor()));
                zoom *= factor;
                takeOver().postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
                apply();
                return true;
            }
        });
        drag = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float dx, float dy) {
                takeOver().postTranslate(-dx, -dy);
                apply();
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                return performClick();
            }
        });
    }

    public void enable() {
        zoomable = true;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!zoomable || getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        pinch.onTouchEvent(event);
        drag.onTouchEvent(event);
        return true;
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (givenType != null) {
            setScaleType(givenType);
            givenType = null;
        }
    }

    /** Shows the image placed by base, at zoom 1; used by views that place the image themselves. */
    protected void place(Matrix base) {
        matrix.set(base);
        zoom = 1f;
        super.setScaleType(ScaleType.MATRIX);
        setImageMatrix(matrix);
    }

    private Matrix takeOver() {
        if (getScaleType() != ScaleType.MATRIX) {
            givenType = getScaleType();
            place(getImageMatrix());
        }
        return matrix;
    }

    /** Shows matrix, moved so that a larger image leaves no gap at an edge and a smaller one stays inside. */
    private void apply() {
        Drawable d = getDrawable();
        RectF r = new RectF(0, 0, d.getIntrinsicWidth(), d.getIntrinsicHeight());
        matrix.mapRect(r);
        matrix.postTranslate(inside(r.left, r.right, getWidth()), inside(r.top, r.bottom, getHeight()));
        setImageMatrix(matrix);
    }

    private static float inside(float start, float end, int size) {
        if (end - start > size) {
            return start > 0 ? -start : end < size ? size - end : 0;
        }
        return start < 0 ? -start : end > size ? size - end : 0;
    }
}
