/*
 * Plays the splash video from the app's raw resources. When the video finishes or fails, it asks
 * the presenter where to go, and the presenter then calls go2Main or go2Account. The listeners
 * read mPresenter only when they fire, so the presenter must be set before the video ends.
 */
package com.drademex.app.presentation.splash;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.VideoView;

import butterknife.ButterKnife;

import com.drademex.app.R;
import com.drademex.app.presentation.account.AccountActivity;
import com.drademex.app.presentation.home.HomeActivity;

public class SplashFragment extends Fragment implements SplashContract.View {

  public static final String TAG = "SplashFragment";
  SplashContract.Presenter mPresenter;

  VideoView video;

  public static SplashFragment newInstance() {
    return new SplashFragment();
  }

  @Override
  public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
    View view = inflater.inflate(R.layout.frg_splash, container, false);
    ButterKnife.bind(this, view);
    // The android.resource URI addresses the raw splash clip inside this app's own package.
    video.setVideoURI(Uri.parse("android.resource://" + getContext().getPackageName() + "/" + R.raw.splash));
    // The app goes on when the video ends, or at once when it cannot be played.
    video.setOnCompletionListener(mp -> mPresenter.doAnimationTerminate());
    video.setOnErrorListener((mp, what, extra) -> {
      mPresenter.doAnimationTerminate();
      // Returning true marks the error as handled, so VideoView shows no error dialog of its own
      // and the app moves on at once.
      return true;
    });
    video.start();
    return view;
  }

  @Override
  public void go2Main() {
    HomeActivity.getInstance(getActivity());
  }

  @Override
  public void go2Account() {
    AccountActivity.getInstance(getActivity(), AccountActivity.TYPE_VISITOR, true);
  }

  @Override
  public void setPresenter(SplashContract.Presenter presenter) {
    mPresenter = presenter;
  }

  @Override
  public String getKey() {
    // The key that identifies this view is its TAG.
    return TAG;
  }
}
