/*
 * Shows a guide page with a scan button and previous and next arrows, sending each tap either to
 * the parent GuideFragment or to the presenter shared by the host GuideActivity. onCreateView
 * fetches that presenter before ButterKnife binding attaches the click handlers, so mPresenter is
 * already set by the time any arrow can be tapped.
 */
package com.drademex.app.presentation.guide.view;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.drademex.app.R;
import com.drademex.app.presentation.guide.BaseView;
import com.drademex.app.presentation.guide.GuideActivity;
import com.drademex.app.presentation.guide.GuideContract;
import com.drademex.app.presentation.guide.GuideFragment;
import com.drademex.app.presentation.util.BitmapUtils;

public class ArFragment extends BaseView {
    ImageButton scaning;

    ImageView prev;

    ImageView next;

    private GuideContract.Presenter mPresenter;


    public static ArFragment newInstance() {
        return new ArFragment();
    }

    public ArFragment() {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i("MyLogger","ArFragment onCreateView @@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@");
        // The cast requires the host activity to be a GuideActivity; any other host fails here
        // with a ClassCastException.
        setPresenter(((GuideActivity)getActivity()).getPresenter());
        View view = inflater.inflate(R.layout.frg_guide_ar, container, false);
        ButterKnife.bind(this, view);
        prev.setImageResource(R.drawable.leftarrow);
        // The right arrow is the left-arrow drawable mirrored at runtime, so one image asset
        // serves both directions.
        next.setImageBitmap(BitmapUtils.getMirror(getContext(),R.drawable.leftarrow));
        return view;
    }

    /**
     * Requires the parent fragment to be a GuideFragment, or the cast throws.
     */
    public void go2ObjActivity(){
        ((GuideFragment)getParentFragment()).go2Ar();
    }
    public void doPrev(){
        mPresenter.doPerv();
    }
    public void onNext(){
        mPresenter.doNext();
    }
    @Override
    public void setPresenter(GuideContract.Presenter presenter) {
        mPresenter=presenter;
    }
}
