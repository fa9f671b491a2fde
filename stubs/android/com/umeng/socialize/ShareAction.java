/*
 * Stand-in for the Umeng share SDK's (com.umeng.socialize) ShareAction. The vendor's share
 * service is not rebuilt: share() writes the image to the app's cache, hands it with the title to
 * the chosen platform's app through ACTION_SEND (content Uri from the app's FileProvider,
 * authority <package>.fileprovider, cache-path) and reports to the listener: onResult once the
 * platform's app is started, onError when it is not installed or the image cannot be written.
 * Written from the app's callers (ShareDialog).
 */
package com.umeng.socialize;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class ShareAction {

    private final Activity activity;
    private UMImage image;
    private String title;
    private SHARE_MEDIA platform;
    private UMShareListener listener;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction withTitle(String title) {
        this.title = title;
        return this;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        try {
            File file = new File(activity.getCacheDir(), "share.png");
            try (OutputStream out = new FileOutputStream(file)) {
                image.bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            Uri uri = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", file);
            Intent send = new Intent(Intent.ACTION_SEND)
                    .setType("image/png")
                    .setPackage(platform.packageName)
                    .putExtra(Intent.EXTRA_STREAM, uri)
                    .putExtra(Intent.EXTRA_TITLE, title)
                    .putExtra(Intent.EXTRA_SUBJECT, title)
                    .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            if (send.resolveActivity(activity.getPackageManager()) == null) {
                throw new ActivityNotFoundException(platform + " is not installed");
            }
            activity.startActivity(send);
            listener.onResult(platform);
        } catch (IOException | RuntimeException e) {
            listener.onError(platform, e);
        }
    }
}
