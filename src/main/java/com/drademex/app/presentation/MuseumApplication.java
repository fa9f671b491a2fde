package com.drademex.app.presentation;

import android.app.Application;
import android.graphics.Typeface;

import com.drademex.app.data.source.Source;
import com.drademex.app.presentation.util.AndroidKit;
import com.drademex.app.presentation.util.FontUtils;

/**
 * Sets up what every screen needs before the first one starts: AndroidKit, the fonts and the repositories
 * (which restore the saved user).
 */
public class MuseumApplication extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        AndroidKit.init(this);
        FontUtils.fsFontFace = Typeface.createFromAsset(getAssets(), "fonts/fszt.ttf");
        FontUtils.fontFace = FontUtils.fsFontFace;
        Source.onApplicationCreate();
    }

    @Override
    public void onTerminate() {
        Source.onApplicationTerminate();
        super.onTerminate();
    }
}
