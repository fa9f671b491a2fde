/*
 * Pairs the audio presenter with its screen: the view forwards play taps and seek-bar drags, and
 * the presenter pushes back button state, bar range, position and a time label.
 */
package com.drademex.app.presentation.itemspeak;

import com.drademex.app.presentation.BasePresenter;
import com.drademex.app.presentation.BaseView;

public interface ItemSpeakContract {

    interface Presenter extends BasePresenter {

        void setView(View view);

        void doStop();

        void doSeekBar(int position);

        void doPlay(String url);
    }

    interface View extends BaseView<Presenter> {

        void updatePlay();

        void updateStop();

        void updateSeekBarCount(int max);

        void updateSeekBar(int progress);

        void updateTime(String time);
    }
}
