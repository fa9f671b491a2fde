/*
 * Extends the zoomable ImageViewTouch so a plain single-finger release reports its view-relative x
 * and y to a listener, while releases that end a multi-finger gesture are filtered out. It also
 * carries a load flag that callers set and read; nothing in this class uses it.
 */
package com.drademex.app.presentation.itemlocal.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import it.sephiroth.android.library.imagezoom.ImageViewTouch;

public class MyImageViewTouch extends ImageViewTouch {

  boolean pointUp;

  onUpListener onUpListener;

  boolean load;

  public MyImageViewTouch(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public MyImageViewTouch(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  public boolean isLoad() {
    return load;
  }

  public void setLoad(boolean load) {
    this.load = load;
  }

  @Override
  public boolean onTouchEvent(MotionEvent event) {
    // super runs first and its return value is passed back, so zoom and pan handling is unchanged.
    boolean ret = super.onTouchEvent(event);
    switch (event.getActionMasked()) {
      // A non-last finger lifting marks the gesture as multi-touch; the final ACTION_UP then
      // clears the mark instead of reporting the release.
      case MotionEvent.ACTION_POINTER_UP:
        pointUp = true;
        break;
      case MotionEvent.ACTION_CANCEL:
        pointUp = false;
        break;
      case MotionEvent.ACTION_UP:
        if (onUpListener != null) {
          if (pointUp) { // end of a multi-finger gesture, not a tap
            pointUp = false;
          } else {
            onUpListener.onUp(event.getX(), event.getY());
          }
        }
        break;
    }
    return ret;
  }

  public MyImageViewTouch.onUpListener getOnUpListener() {
    return onUpListener;
  }

  public void setOnUpListener(
      MyImageViewTouch.onUpListener onUpListener) {
    this.onUpListener = onUpListener;
  }

  public interface onUpListener {
    void onUp(float x, float y);
  }

}
