/*
 * Hosts the home screen: on creation it sets a translucent status bar, inflates a frame layout and
 * places a new HomeFragment in it. getInstance starts it with CLEAR_TOP and finishes the calling
 * activity, while onKeyDown makes leaving take two back presses.
 */
package com.drademex.app.presentation.home;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.Toast;

import com.drademex.app.R;
import com.drademex.app.presentation.comm.BaseActivity;
import com.drademex.app.presentation.util.ActivityUtils;

public class HomeActivity extends BaseActivity {

  public HomeActivity() {
  }

  public static void getInstance(Activity activity) {
    Intent intent = new Intent();
    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
    intent.setClass(activity, HomeActivity.class);
    activity.startActivity(intent);
    activity.finish();
  }


  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    translucentStatus();
    setContentView(R.layout.contentframe);

    ActivityUtils.replaceFragmentToActivity(getSupportFragmentManager(),
        HomeFragment.newInstance(), R.id.content, "guidefragment", false);
  }


  long keyTime;


  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {

    if (keyCode == KeyEvent.KEYCODE_BACK) {
      // A press more than 2000 ms after the stored time only records the time and shows a toast,
      // and a second press inside that window finishes the activity; keyTime starts at 0, so the
      // first press shows the toast.
      if (System.currentTimeMillis() - keyTime > 2000) {
        keyTime = System.currentTimeMillis();
        Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_LONG).show();
      } else {
        finish();
      }
      return true;
    } else {
      return super.onKeyDown(keyCode, event);
    }

  }

  @Override
  protected void onResume() {
    super.onResume();
  }


}
