package com.drademex.app.presentation.web;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.drademex.app.presentation.comm.BaseActivity;

/**
 * Shows one web page, passed in the "url" extra, in a WebView; links open in the same view.
 */
public class WebActivity extends BaseActivity {

  public static void getInstance(Activity activity, String url) {
    Intent intent = new Intent();
    intent.putExtra("url", url);
    intent.setClass(activity, WebActivity.class);
    activity.startActivity(intent);
  }

  WebView webView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    webView = new WebView(this);
    webView.getSettings().setJavaScriptEnabled(true);
    webView.setWebViewClient(new WebViewClient());
    setContentView(webView);
    webView.loadUrl(getIntent().getStringExtra("url"));
  }
}
