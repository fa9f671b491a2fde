/*
 * Dialog fragment with no title that shows the loading layout and cannot be cancelled, so back
 * presses and outside taps do nothing and the caller has to dismiss it; TAG gives a fixed fragment
 * tag.
 */
package com.drademex.app.presentation.comm.dialog;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import com.drademex.app.R;

public class Loading extends DialogFragment {

    public static final String TAG = "loadingdialog";


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        setCancelable(false);
        return inflater.inflate(R.layout.frg_dialog_loading, container);
    }


}
