/*
 * Bitmap and animation helpers: fitting a bitmap within a size bound with optional rotation,
 * making a horizontally mirrored copy of a drawable resource, and building one-shot scale
 * animations that keep their end state.
 */
package com.drademex.app.presentation.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;

public class BitmapUtils {
    /**
     * Delegates with angle 0, so only scaling can happen.
     */
    public static Bitmap resizeBitmap(Bitmap src, int maxWidth, int maxHeight)
            throws OutOfMemoryError {
        return resizeBitmap(src, maxWidth, maxHeight, 0);
    }

    /**
     * Scales src down to fit within maxWidth by maxHeight while keeping its aspect ratio, then
     * rotates it by angle; a bitmap already inside the bound is never enlarged.
     */
    public static Bitmap resizeBitmap(Bitmap src, int maxWidth, int maxHeight, int angle)
            throws OutOfMemoryError {
        int width = src.getWidth();
        int height = src.getHeight();
        int newWidth = width;
        int newHeight = height;

        // If we have to resize this image, first get the scale.
        if (angle == 90 || angle == 270) {
            // For a 90 or 270 degree turn the bounds are swapped, because the unrotated width
            // becomes the height; for example, 800x600 bounds are checked as 600x800.
            int tmp = maxWidth;
            maxWidth = maxHeight;
            maxHeight = tmp;
        }

        boolean resize = false;
        if (width > maxWidth || height > maxHeight) {
            float ratio;
            // The side that needs the smaller ratio sets the scale, so both sides fit. Example:
            // 2000x1000 into 1000x1000 is scaled by width, giving ratio 0.5 and a size of
            // 1000x500.
            if ((float) maxWidth / width < (float) maxHeight / height) {
                ratio = (float) maxWidth / width;
                newHeight = (int) (height * ratio);
                newWidth = maxWidth;
            } else {
                ratio = (float) maxHeight / height;
                newWidth = (int) (width * ratio);
                newHeight = maxHeight;
            }
            resize = true;
        }

        // When neither scaling nor rotation is needed, src itself is returned, so the result may
        // be the very same bitmap object.
        if (!resize && angle == 0) {
            return src;
        }

        Bitmap newBitmap = null;
        if (angle == 0) {
            // Create a bitmap that we can draw at
            newBitmap = Bitmap.createScaledBitmap(src, newWidth, newHeight, true);
        } else {
            // The matrix scales by the factors worked out above and then rotates, applied to the
            // whole source; with 500x500 bounds, a 1000x500 image at 90 degrees is scaled to
            // 500x250 and comes out 250x500.
            Matrix matrix = new Matrix();
            matrix.postScale((float) newWidth / width, (float) newHeight / height);

            if (angle != 0) {
                matrix.postRotate(angle);
            }

            newBitmap = Bitmap.createBitmap(src, 0, 0, width, height, matrix, true);
        }

        return newBitmap;
    }

    /**
     * Decodes the resource and draws it through a matrix that flips x and then shifts right by the
     * width, so a pixel at x lands at width minus x inside the new bitmap; the decoded bitmap is
     * recycled, leaving only the mirror.
     */
    public static Bitmap getMirror(Context context, int resource) {
        Bitmap bitmap = BitmapFactory.decodeResource(context.getResources(), resource);
        Bitmap mirror = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), bitmap.getConfig());
        Canvas canvas = new Canvas(mirror);
        Paint paint = new Paint();
        paint.setColor(Color.BLACK);
        paint.setAntiAlias(true);

        Matrix matrix = new Matrix();
        matrix.setScale(-1, 1);
        matrix.postTranslate(bitmap.getWidth(), 0);

        canvas.drawBitmap(bitmap, matrix, paint);
        bitmap.recycle();
        return mirror;
    }

    /**
     * scale动画
     *
     * @param enlarge
     */
    public static ScaleAnimation getScaleAnimation(boolean enlarge) {
        // Grows from 1x to 1.3x, or shrinks from 1.3x back to 1x, over 2000 ms, pivoting at half
        // the view's width and 30% of its height; fill-after keeps the final scale once the
        // animation ends.
        ScaleAnimation animation;
        if (enlarge) {
            animation = new ScaleAnimation(1.0f, 1.3f, 1.0f, 1.3f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.3f); //中心点
        } else {
            animation = new ScaleAnimation(1.3f, 1f, 1.3f, 1f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.3f); //中心点
        }
        animation.setDuration(2000);
        animation.setRepeatCount(0);
        animation.setFillAfter(true);
        return animation;
    }

    /**
     * Same as above, but the scale factor and duration in milliseconds come from the caller and
     * the pivot is the view's center.
     */
    public static ScaleAnimation getScaleAnimation(boolean enlarge, float scale, int duration) {
        ScaleAnimation animation;
        if (enlarge) {
            animation = new ScaleAnimation(1.0f, scale, 1.0f, scale,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f); //中心点
        } else {
            animation = new ScaleAnimation(scale, 1f, scale, 1f,
                    Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f); //中心点
        }
        animation.setDuration(duration);
        animation.setRepeatCount(0);
        animation.setFillAfter(true);
        return animation;
    }
}
