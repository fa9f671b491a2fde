/*
 * Base activity that sets up a see-through status bar, runs a camera capture behind a
 * camera-permission request, and opens or fetches a companion app. go2Camera either captures at
 * once or hands the capture to go2VerifyPermissionsOhter as a PermissionCallback.
 * onRequestPermissionsResult sets authorizedOhter and runs that stored callback once, on success.
 * After a denial with no rationale, authorizedOhter2Setting sends later requests to a settings
 * dialog instead. openCamera stores the photo path in filePath, so a subclass handling the
 * REQUEST_CODE_CHOOSE result can read it.
 */
package com.drademex.app.presentation.comm;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.zhihu.matisse.internal.entity.CaptureStrategy;
import com.zhihu.matisse.internal.utils.MediaStoreCompat;

import java.util.List;

public class BaseActivity extends AppCompatActivity {

    public static final int REQUEST_CODE_CHOOSE = 10010;
    /**
     * Set only by a permission result in which every entry was granted, and never read back from
     * the system, so each new activity instance starts at false and asks again.
     */
    public boolean authorizedOhter = false;
    public boolean authorizedOhter2Setting = false;

    /**
     * Held from the request until a granted result; a denied result leaves it in place until the
     * next call replaces it.
     */
    protected PermissionCallback sharePermissionCallback;
    protected String filePath;

    /**
     * On Lollipop and later, content is laid out under a transparent status bar; on KitKat the
     * older translucent flag is used instead; below KitKat nothing changes.
     */
    public void translucentStatus() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // The translucent flag must be cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS added, or
            // setStatusBarColor has no effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            getWindow().addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
    }

    public void go2Camera() {
        if (authorizedOhter) {
            openCamera();
        } else {
            go2VerifyPermissionsOhter(() -> {
                openCamera();
            });
        }
    }

    private void openCamera() {
        MediaStoreCompat mediaStoreCompat = new MediaStoreCompat(this);
        // The authority string has to match a FileProvider the app declares, or building the
        // capture Uri fails.
        mediaStoreCompat.setCaptureStrategy(new CaptureStrategy(true, "com.drademex.app.fileprovider"));
        mediaStoreCompat.dispatchCaptureIntent(BaseActivity.this, REQUEST_CODE_CHOOSE);
        // Read after dispatching, since dispatchCaptureIntent is what creates the target file and
        // its path.
        filePath = mediaStoreCompat.getCurrentPhotoPath();
    }


    /*shareStream*/
    public static final int REQUEST_STREAM_OHTER = 10086;

    /**
     * Order matters: onRequestPermissionsResult indexes this array with the same i it uses for
     * grantResults.
     */
    private static String[] PERMISSIONS_STREAM_SHARE = {
            Manifest.permission.CAMERA
    };


    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_STREAM_OHTER) {
            // Assume success, then clear it at the first denied entry. Example: results [DENIED]
            // with no rationale gives authorizedOhter false and authorizedOhter2Setting true.
            authorizedOhter = true;
            for (int i = 0; i < grantResults.length; i++) {
                boolean authorized = grantResults[i] == PackageManager.PERMISSION_GRANTED;
                boolean showTip = shouldShowRequestPermissionRationale(PERMISSIONS_STREAM_SHARE[i]);
                if (!authorized) {
                    authorizedOhter = false;
                    // denied without a rationale: the user has to enable it in the settings
                    if (!showTip) {
                        // Once set, later requests go straight to the settings dialog while the
                        // permission stays denied.
                        authorizedOhter2Setting = true;
                    }
                    break;
                }

            }
            // The callback runs only on success and is dropped afterwards, so a later grant cannot
            // replay an old capture.
            if (authorizedOhter && sharePermissionCallback != null) {
                sharePermissionCallback.onCallback();
                sharePermissionCallback = null;//只执行一次
            }
        }
    }

    public void verifyPermissionsOhter() {
        ActivityCompat.requestPermissions(this, PERMISSIONS_STREAM_SHARE, REQUEST_STREAM_OHTER);
    }

    public void go2VerifyPermissionsOhter(PermissionCallback callback) {
        // The callback is stored even when already authorized, but nothing runs it in that case;
        // go2Camera checks the flag itself first.
        sharePermissionCallback = callback;
        if (!authorizedOhter) {
            // The settings dialog needs both the flag and a live check; if the permission was
            // granted in settings meanwhile, a normal request follows and the system grants it.
            if (authorizedOhter2Setting && ActivityCompat.checkSelfPermission(this, PERMISSIONS_STREAM_SHARE[0])
                    != PackageManager.PERMISSION_GRANTED) {
                authorizedShare2SettingDlg();
            } else {
                verifyPermissionsOhter();
            }
        }
    }

    /**
     * The dialog cannot be cancelled, and its single button opens the general settings screen;
     * nothing comes back from there, so the user must trigger the action again.
     */
    public void authorizedShare2SettingDlg() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("帮助");
        builder.setCancelable(false);
        builder.setMessage("我们需要使用相关权限才能继续。\n\n请点击\"设置\"-\"应用权限\"打开所需权限。");
        builder.setNegativeButton("确认", (dialog, which) -> {
            Intent intent = new Intent(android.provider.Settings.ACTION_SETTINGS);
            startActivity(intent);
        });
        builder.show();
    }

    /**
     * Launches the companion app by package name when it is installed; otherwise it opens a web
     * page for it in a browser.
     */
    public void go2Ar() {
        if (isArInstalled()) {
            startActivity(getPackageManager().getLaunchIntentForPackage("com.drademex.arapp"));
        } else {
            Uri uri = Uri.parse("http://app.xiaomi.com/detail/1139171");
            startActivity(new Intent(Intent.ACTION_VIEW, uri));
        }
    }

    public boolean isArInstalled() {
        return isInstalled("com.drademex.arapp");
    }

    /**
     * Scans the whole installed-package list for an exact name match; a null list counts as not
     * installed.
     */
    public boolean isInstalled(String packageName) {
        PackageManager manager = getPackageManager();
        List<PackageInfo> pkgList = manager.getInstalledPackages(0);
        if (pkgList != null) {
            for (PackageInfo pi : pkgList) {
                if (pi.packageName.equals(packageName)) {
                    return true;
                }
            }
        }
        return false;
    }


}
