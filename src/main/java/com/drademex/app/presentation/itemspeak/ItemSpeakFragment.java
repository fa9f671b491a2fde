/*
 * Shows one exhibit's commentary: it reads pavilion, source and id from its arguments, looks up
 * the matching row, and displays that row's image and text. The play button and user drags on the
 * seek bar go to the presenter. The presenter calls back the update methods to swap the play icon,
 * set the bar's range and position in milliseconds, and fill the time label. The bar stays
 * disabled until a nonzero duration arrives.
 */
package com.drademex.app.presentation.itemspeak;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drademex.app.R;
import com.drademex.app.data.Config;
import com.drademex.app.data.cache.pojo.exhibit.Row;
import com.drademex.app.data.source.Source;
import com.squareup.picasso.Picasso;

public class ItemSpeakFragment extends Fragment implements ItemSpeakContract.View {

    public static ItemSpeakFragment newInstance(int pavilion, int source, int id) {
        Bundle arguments = new Bundle();
        arguments.putInt("id", id);
        arguments.putInt("pavilion", pavilion);
        arguments.putInt("source", source);
        ItemSpeakFragment fragment = new ItemSpeakFragment();
        fragment.setArguments(arguments);
        return fragment;
    }

    private ItemSpeakContract.Presenter mPresenter;

    int id;
    int pavilion;
    int source;
    Row row;

    TextView title;
    ImageButton close;
    ImageButton play;
    SeekBar seekBar;
    ImageView name;
    TextView desc;
    TextView timeTextView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        id = getArguments().getInt("id");
        pavilion = getArguments().getInt("pavilion");
        source = getArguments().getInt("source");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.frg_item_speak, container, false);
        // The view fields and click handlers are filled through ItemSpeakFragment_ViewBinding, so
        // they are null before this call.
        ButterKnife.bind(this, view);

        updateSeekBarCount(0);
        setSeekBarListener();

        // The row is kept because doPlay later reads the audio path from it.
        row = Source.exhibitsRepository.getRow(pavilion, source, id);
        Picasso.with(getContext()).load(Config.URLEncoder(row.getWordImgDetail())).into(name);
        desc.setText(row.getWords());
        title.setText("展品解说");
        title.setTypeface(getTypeface(getContext()));
        return view;
    }

    private void setSeekBarListener() {

        seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress set by updateSeekBar on each timer tick also fires this callback, with
                // fromUser false; forwarding only user drags keeps those ticks from seeking the
                // player.
                if (fromUser) {
                    mPresenter.doSeekBar(progress);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {

            }

            @Override
            public void onStopTrackingTouch(SeekBar mSeekBar) {

            }
        });
    }

    public void doClose() {
        // Finishing the activity leads to its onDestroy, which makes the presenter stop and
        // release playback.
        getActivity().finish();
    }

    public void doPlay() {
        // The row's audio path is passed as stored, and the presenter prefixes the server address.
        // Depending on the presenter's state, the same tap starts loading, pauses or resumes.
        mPresenter.doPlay(row.getAudio());
    }

    @Override
    public void setPresenter(ItemSpeakContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public String getKey() {
        return getClass().getName();
    }

    @Override
    public void updatePlay() {
        play.setImageResource(R.drawable.stop);
    }

    @Override
    public void updateStop() {
        play.setImageResource(R.drawable.play);
    }

    @Override
    public void updateSeekBarCount(int max) {
        // A max of 0 means no audio is loaded, so the bar is disabled and its old max is left in
        // place; otherwise max is the duration in milliseconds.
        if (max == 0) {
            seekBar.setEnabled(false);
        } else {
            seekBar.setEnabled(true);
            seekBar.setMax(max);
        }

    }

    @Override
    public void updateSeekBar(int progress) {
        seekBar.setProgress(progress);
    }

    @Override
    public void updateTime(String time) {
        timeTextView.setText(time);
    }

    public static Typeface getTypeface(Context context) {
        return Typeface.createFromAsset(context.getAssets(), "fonts/fszt.ttf");
    }
}
