/*
 * Static helpers that wrap FragmentManager transactions for adding, removing, replacing, hiding
 * and showing fragments, with each transaction committed right away, plus helpers for loading
 * dialogs. The fragment-based loading dialog is found by Loading.TAG, so loading first dismisses
 * one already registered there and dismiss looks up the same tag. The ProgressDialog variants
 * either create a dialog or show the one passed in again, and return the dialog the caller should
 * keep for the next call or for dismiss.
 */
package com.drademex.app.presentation.util;

import android.app.Activity;
import android.app.ProgressDialog;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.drademex.app.presentation.comm.dialog.Loading;

/**
 * This provides methods to help Activities load their UI.
 */
public class ActivityUtils {

    /**
     * Looks the fragment up by tag and does nothing when none is found, so an unknown tag is not
     * an error.
     */
    public static void removeFragmentToActivity(FragmentManager fragmentManager,
                                                String tag) {
        Fragment fragment = findFragmentByTag(fragmentManager, tag);
        if(null != fragment) {
            FragmentTransaction transaction = fragmentManager.beginTransaction();
            transaction.remove(fragment);
            transaction.commit();
        }
    }
    /**
     * The {@code fragment} is added to the container view with id {@code frameId}. The operation is
     * performed by the {@code fragmentManager}.
     */
    public static void addFragmentToActivity(FragmentManager fragmentManager,
                                             Fragment fragment, int frameId) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(frameId, fragment);
        transaction.commit();
    }

    /**
     * The tag given here is what findFragmentByTag, removeFragmentToActivity and the tag-based
     * hideOrShowFragmentToActivity look up later.
     */
    public static void addFragmentToActivity(FragmentManager fragmentManager,
                                             Fragment fragment, String tag, int frameId) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.add(frameId, fragment, tag);
        transaction.commit();
    }

    public static void hideOrShowFragmentToActivity(FragmentManager fragmentManager,
                                                    Fragment fragment, boolean hide) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        if (hide) {
            transaction.hide(fragment);
        } else {
            transaction.show(fragment);
        }

        transaction.commit();
    }

    /**
     * An unknown tag is ignored rather than passing a null fragment to the transaction.
     */
    public static void hideOrShowFragmentToActivity(FragmentManager fragmentManager, String tag, boolean hide) {
        Fragment fragment = fragmentManager.findFragmentByTag(tag);
        if (fragment != null) {
            ActivityUtils.hideOrShowFragmentToActivity(fragmentManager, fragment, hide);
        }
    }

    public static Fragment findFragmentByTag(FragmentManager fragmentManager, String tag) {
        return fragmentManager.findFragmentByTag(tag);
    }

    /**
     * With addBackStack true the transaction is recorded under the tag, so a back press can undo
     * the replace; with false it cannot be popped.
     */
    public static void replaceFragmentToActivity(FragmentManager fragmentManager,
                                                 Fragment newFragment, int frameId, String tag, boolean addBackStack) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        transaction.replace(frameId, newFragment, tag);
        if(addBackStack)
            transaction.addToBackStack(tag);
        transaction.commit();;
    }

    /**
     * Dismissing first avoids stacking a second Loading dialog on top of one already registered
     * under the same tag.
     */
    public static void loading(FragmentManager fragmentManager) {
        ActivityUtils.dismiss(fragmentManager);

        new Loading().show(fragmentManager, Loading.TAG);
    }

    public static void dismiss(FragmentManager fragmentManager) {
        // The cast expects whatever is registered under Loading.TAG to be a DialogFragment;
        // another fragment type there would throw ClassCastException.
        DialogFragment dialog = (DialogFragment) ActivityUtils.findFragmentByTag(fragmentManager, Loading.TAG);

        if(null != dialog) {
            dialog.dismiss();
        }
    }

    /**
     * With no dialog passed in, a new indeterminate, non-cancelable dialog is created, and an
     * empty title or message falls back to built-in default text; otherwise the given dialog is
     * dismissed if showing and shown again with its old text. The returned dialog is the one to
     * pass back on later calls.
     */
    public static ProgressDialog loading(Activity activity, ProgressDialog progressDialog, String title, String message) {
        ProgressDialog result = null;

        if (progressDialog == null) {
            if(TextUtils.isEmpty(title)) title = "正在连接服务器...";
            if(TextUtils.isEmpty(message)) message = "识别中,请稍后...";

            result = ProgressDialog.show(activity, title, message, true, false);
            result.show();
        } else {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog.show();
            result = progressDialog;
        }

        return result;
    }

    /**
     * Same as loading, except that an empty title is kept as given and only the message falls back
     * to the default.
     */
    public static ProgressDialog loadings(Activity activity, ProgressDialog progressDialog, String title, String message) {
        ProgressDialog result = null;

        if (progressDialog == null) {
            if(TextUtils.isEmpty(message)) message = "识别中,请稍后...";

            result = ProgressDialog.show(activity, title, message, true, false);
            result.show();
        } else {
            if (progressDialog.isShowing()) {
                progressDialog.dismiss();
            }
            progressDialog.show();
            result = progressDialog;
        }

        return result;
    }

    /**
     * Nothing happens for a null dialog or for one that is not showing.
     */
    public static void dismiss(Activity activity, ProgressDialog progressDialog) {
        if(progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
    }
}
