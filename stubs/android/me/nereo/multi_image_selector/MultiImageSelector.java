/*
 * Stand-in for MultiImageSelector (me.nereo.multi_image_selector): the builder the app calls.
 * start() opens MultiImageSelectorActivity, which returns the chosen image paths to the caller's
 * onActivityResult under EXTRA_RESULT ("select_result"). Written from the app's callers
 * (InfoFragment, UserActivity).
 */
package me.nereo.multi_image_selector;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

public class MultiImageSelector {

    public static final String EXTRA_RESULT = "select_result";

    private final Context context;
    private boolean showCamera = true;
    private boolean multi = true;

    private MultiImageSelector(Context context) {
        this.context = context;
    }

    public static MultiImageSelector create(Context context) {
        return new MultiImageSelector(context);
    }

    public MultiImageSelector showCamera(boolean show) {
        showCamera = show;
        return this;
    }

    /** One image only. */
    public MultiImageSelector single() {
        multi = false;
        return this;
    }

    public void start(Activity activity, int requestCode) {
        Intent intent = new Intent(context, MultiImageSelectorActivity.class)
                .putExtra(MultiImageSelectorActivity.EXTRA_SHOW_CAMERA, showCamera)
                .putExtra(MultiImageSelectorActivity.EXTRA_MULTI, multi);
        activity.startActivityForResult(intent, requestCode);
    }
}
