package com.drademex.app.presentation.splash;

import com.drademex.app.data.source.Source;

/**
 * Decides where the app goes once the splash ends: home with a restored user, else the account screen.
 */
public class SplashPresenter implements SplashContract.Presenter {

  private final SplashContract.View mView;

  public SplashPresenter(SplashContract.View mView) {
    this.mView = mView;
    mView.setPresenter(this);
  }

  @Override
  public void start() {

  }

  @Override
  public void destroy() {

  }

  @Override
  public void doAnimationTerminate() {
    if (Source.userRepository.emptyUser()) {
      mView.go2Account();
    } else {
      mView.go2Main();
    }
  }
}
