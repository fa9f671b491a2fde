/*
 * Hosts SplashFragment in the content frame and connects it to a SplashPresenter.
 */
package com.drademex.app.presentation.splash;

import android.os.Bundle;

import com.drademex.app.R;
import com.drademex.app.presentation.comm.BaseActivity;
import com.drademex.app.presentation.util.ActivityUtils;

/**
 * Launcher: plays the splash video, then goes on to the home screen or the account screen.
 */
public class SplashActivity extends BaseActivity {

  SplashContract.Presenter mPresenter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    translucentStatus();
    setContentView(R.layout.contentframe);

    // After a restart the fragment manager already holds the fragment, so it is reused rather than
    // added a second time.
    SplashFragment fragment = (SplashFragment) getSupportFragmentManager().findFragmentById(R.id.content);
    if (fragment == null) {
      fragment = SplashFragment.newInstance();
      ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.content);
    }
    // A new presenter is made on every create, and its constructor sets itself on the fragment.
    mPresenter = new SplashPresenter(fragment);
  }
}
