/*
 * Shows a fixed title and text passed at launch, reusing the child page layout without loading
 * anything. It implements the screen contract, but the activity gives it no presenter, so
 * setPresenter and updateGetExhibitsTypical have no effect on the display.
 */
package com.drademex.app.presentation.itempoint;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drademex.app.R;

public class ItemPointZnfyFragment extends Fragment implements ItemPointContract.View {

    ImageButton close;
    ImageView pointImage;
    TextView name;
    TextView desc;

    String title;
    String words;

    ItemPointContract.Presenter mPresenter;

    public ItemPointZnfyFragment() {

    }

    public static ItemPointZnfyFragment newInstance(String title,String words) {
        Bundle args = new Bundle();
        args.putInt("id", 0);
        args.putString("title", title);
        args.putString("words", words);
        ItemPointZnfyFragment fragment = new ItemPointZnfyFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both strings may be null if the caller passed null, and TextView.setText shows null as
        // empty text.
        this.title = getArguments().getString("title");
        this.words = getArguments().getString("words");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.frg_item_point_child, container, false);
        ButterKnife.bind(this, root);
        // Only name and desc are filled; the image keeps the layout's default content, and the
        // layout's play view is not bound here, so it keeps whatever state the layout gives it.
        name.setText(title);
        desc.setText(words);
        return root;
    }

    /**
     * Closes the whole activity, since this fragment is its only content.
     */
    public void doClose(){
        getActivity().finish();
    }

    public void doScaleType(){

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setPresenter(ItemPointContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public void updateGetExhibitsTypical() {
    }

    @Override
    public String getKey() {
        return null;
    }
}
