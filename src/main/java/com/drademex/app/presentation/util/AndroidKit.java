/*
 * All state is static and is set by init. Every other method reads context or mainHandler, so it
 * fails if init has not run. Toasts are posted to the main looper, which lets any thread call
 * toast and longToast. All preferences share one private file.
 */
package com.drademex.app.presentation.util;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.widget.Toast;

import java.io.File;

/**
 * 应用级工具: the application context, toasts (from any thread), preferences, screen size and device facts.
 * The Application sets it up with init() before anything else runs.
 */
public class AndroidKit {

    /**
     * Name of the single SharedPreferences file behind every preference getter and setter.
     */
    private static final String PREFERENCES = "drademex";

    private static Context context;
    private static Handler mainHandler;

    public static int screenWidth;
    public static int screenHeight;

    public static void init(Context appContext) {
        // The application context is kept instead of the caller's, so the static field never holds
        // an activity.
        context = appContext.getApplicationContext();
        mainHandler = new Handler(Looper.getMainLooper());
        // Read once at init, in whatever orientation the device has then.
        DisplayMetrics metrics = getDisplayMetrics();
        screenWidth = metrics.widthPixels;
        screenHeight = metrics.heightPixels;
    }

    public static Context getContext() {
        return context;
    }

    public static Resources getResources() {
        return context.getResources();
    }

    public static DisplayMetrics getDisplayMetrics() {
        return getResources().getDisplayMetrics();
    }

    public static void toast(String text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void longToast(String text) {
        show(text, Toast.LENGTH_LONG);
    }

    private static void show(final String text, final int duration) {
        // Posting, even from the main thread, shows the toast after the current message rather
        // than at once.
        mainHandler.post(() -> Toast.makeText(context, text, duration).show());
    }

    private static SharedPreferences preferences() {
        // MODE_PRIVATE keeps the file readable only by this app.
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE);
    }

    public static String getStringPreference(String key, String def) {
        return preferences().getString(key, def);
    }

    public static boolean getBoolPreference(String key, boolean def) {
        return preferences().getBoolean(key, def);
    }

    public static void setPreference(String key, String value) {
        // apply writes to disk in the background, while the new value can be read in this process
        // straight away.
        preferences().edit().putString(key, value).apply();
    }

    public static void setPreference(String key, boolean value) {
        preferences().edit().putBoolean(key, value).apply();
    }

    /**
     * 图片缓存目录，以分隔符结尾
     */
    public static String getCacheDir() {
        // The external app files folder can be null when external storage is not available; the
        // internal files folder is then used instead. The trailing separator lets a file name be
        // appended directly.
        File dir = context.getExternalFilesDir(null);
        if (dir == null) {
            dir = context.getFilesDir();
        }
        return dir.getAbsolutePath() + File.separator;
    }

    /**
     * 设备标识: the IMEI where the system still gives it, else the device's ANDROID_ID.
     */
    @SuppressLint({"MissingPermission", "HardwareIds"})
    public static String getIMEI() {
        String id = null;
        try {
            id = ((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE)).getDeviceId();
        } catch (RuntimeException e) {
            // denied since Android 10
        }
        // An empty id is treated like a missing one and replaced by ANDROID_ID.
        if (id == null || id.isEmpty()) {
            id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        // Never returns null: the result is "" when neither source gives an id.
        return id == null ? "" : id;
    }

    public static boolean isWifi() {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        // False when there is no active network, or when the active one is not Wi-Fi.
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static String getConnectWifiSsid() {
        WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifiManager == null ? null : wifiManager.getConnectionInfo();
        // The SSID is returned as the system gives it, and for a named network that includes
        // surrounding double quotes; it is "" when no connection info is available.
        return info == null || info.getSSID() == null ? "" : info.getSSID();
    }
}
