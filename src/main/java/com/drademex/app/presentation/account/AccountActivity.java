/*
 * Hosts the account screens inside one content frame and shares one AccountPresenter across them.
 * The first fragment is chosen from the "type" extra and later ones arrive through addView, each
 * registered with the presenter before it is shown. A back-stack listener registers whichever
 * fragment Back brings into view. The activity also asks for the phone-state permission and runs a
 * stored callback once it is granted.
 */
package com.drademex.app.presentation.account;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.drademex.app.R;
import com.drademex.app.presentation.comm.BaseActivity;
import com.drademex.app.presentation.comm.PermissionCallback;
import com.drademex.app.presentation.util.ActivityUtils;

/**
 * Hosts the account fragments. The "type" extra picks the first one: 1 visitor or member login,
 * 2 change password, 3 change phone, 4 nickname.
 */
public class AccountActivity extends BaseActivity {

    public static final int TYPE_VISITOR = 1;
    public static final int TYPE_PASSWORD = 2;
    public static final int TYPE_MOBILE = 3;
    public static final int TYPE_NICK = 4;

    public static final int REQUEST_ACCOUNT = 10087;

    /**
     * Checked by isAuthorized and requested by go2VerifyPermissions; the result handler looks only
     * at the first entry when deciding whether to send the user to the settings.
     */
    private static String[] PERMISSIONS_ACCOUNT = {
            Manifest.permission.READ_PHONE_STATE
    };

    AccountPresenter mPresenter;

    /**
     * Kept from the request until the result arrives, then cleared so it runs only once.
     */
    private PermissionCallback accountPermissionCallback;

    /**
     * finishCaller closes the calling activity, as after logout.
     */
    public static void getInstance(Activity activity, int type, boolean finishCaller) {
        // The caller is finished only after the new activity has started, so on logout the old
        // screen is not left behind.
        Intent intent = new Intent();
        intent.putExtra("type", type);
        intent.setClass(activity, AccountActivity.class);
        activity.startActivity(intent);
        if (finishCaller) {
            activity.finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        translucentStatus();
        setContentView(R.layout.contentframe);
        FragmentManager fm = getSupportFragmentManager();
        Fragment fragment = fm.findFragmentById(R.id.content);
        // After a recreation the FragmentManager has already restored the old fragment, so a new
        // one is made only on the first create; otherwise two fragments would be stacked in the
        // frame.
        if (fragment == null) {
            // A missing extra or an unknown value falls to the default branch and opens the
            // visitor login.
            switch (getIntent().getIntExtra("type", TYPE_VISITOR)) {
                case TYPE_PASSWORD:
                    fragment = CheckPassFragment.newInstance();
                    break;
                case TYPE_MOBILE:
                    fragment = BindFragment.newInstance();
                    break;
                case TYPE_NICK:
                    fragment = NickFragment.newInstance();
                    break;
                default:
                    fragment = VisitorFragment.newInstance();
                    break;
            }
            // Each fragment chosen above must implement AccountContract.View, or this cast throws;
            // the first screen goes in without a back-stack entry, so Back from it leaves the
            // activity.
            ActivityUtils.replaceFragmentToActivity(fm, fragment, R.id.content, ((AccountContract.View) fragment).getKey(), false);
        }
        // Made on every create, including one after a recreation, and bound to whichever fragment
        // is current.
        mPresenter = new AccountPresenter((AccountContract.View) fragment);
        // A fragment shown again by Back has lost its registration with its view; register it anew.
        fm.addOnBackStackChangedListener(() -> {
            Fragment current = fm.findFragmentById(R.id.content);
            if (current instanceof AccountContract.View) {
                mPresenter.addView((AccountContract.View) current);
            }
        });
    }

    /**
     * Registers the fragment with the presenter and shows it in place of the current one.
     */
    public void addView(Fragment fragment, String key, boolean addToBackStack) {
        // Registration comes before the replace, so the fragment already has its presenter when
        // its own lifecycle starts.
        mPresenter.addView((AccountContract.View) fragment);
        ActivityUtils.replaceFragmentToActivity(getSupportFragmentManager(), fragment, R.id.content, key, addToBackStack);
    }

    @Override
    public boolean onSupportNavigateUp() {
        // Up undoes one addView that used the back stack, and closes the activity once none is
        // left.
        if (getSupportFragmentManager().getBackStackEntryCount() > 0) {
            getSupportFragmentManager().popBackStack();
        } else {
            finish();
        }
        return true;
    }

    /**
     * Returns true only when every listed permission is granted.
     */
    public boolean isAuthorized() {
        for (String permission : PERMISSIONS_ACCOUNT) {
            if (ActivityCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * Asks for the permissions; the callback runs once they are granted.
     */
    public void go2VerifyPermissions(PermissionCallback callback) {
        accountPermissionCallback = callback;
        ActivityCompat.requestPermissions(this, PERMISSIONS_ACCOUNT, REQUEST_ACCOUNT);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == REQUEST_ACCOUNT) {
            // The permission is checked again instead of reading grantResults, so the callback
            // runs only if the permission really is held now.
            if (isAuthorized()) {
                if (accountPermissionCallback != null) {
                    accountPermissionCallback.onCallback();
                    accountPermissionCallback = null;
                }
            } else if (!ActivityCompat.shouldShowRequestPermissionRationale(this, PERMISSIONS_ACCOUNT[0])) {
                // denied for good: only the settings can grant it now
                authorizedShare2SettingDlg();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Destroyed here so the presenter ends together with the activity that created it.
        mPresenter.destroy();
    }
}
