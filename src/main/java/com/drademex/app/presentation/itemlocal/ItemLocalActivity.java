/*
 * Hosts the item location screen. It reads pavilion, source, id and a top flag from the launching
 * intent, adds an ItemLocalFragment to the container if there is none, and binds an
 * ItemLocalPresenter to that fragment. A timer started in onResume and cancelled in onStop asks
 * the presenter every 3 seconds to run its UDP client, but only once the permission check has set
 * authorized. Back presses and onNewItemInstance either finish or open ItemActivity with the
 * presenter's pavilion, source and id.
 */
package com.drademex.app.presentation.itemlocal;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.view.KeyEvent;

import com.drademex.app.R;
import com.drademex.app.presentation.comm.BaseActivity;
import com.drademex.app.presentation.item.ItemActivity;
import com.drademex.app.presentation.item.ItemFragment;
import com.drademex.app.presentation.util.ActivityUtils;
import com.drademex.app.presentation.util.PermissionUtil;

import java.util.Timer;
import java.util.TimerTask;

/**
 * Des: 地图
 */
public class ItemLocalActivity extends BaseActivity{

    ItemLocalPresenter mPresenter;

    /*检测udp权限*/
    private static final int REQUEST_STREAM = 1;
    /**
     * Both arrays have two entries and are passed together to PermissionUtil.VerifyPermissions in
     * onCreate.
     */
    private static String[] PERMISSIONS_STREAM = {
            Manifest.permission.ACCESS_WIFI_STATE,
            Manifest.permission.ACCESS_FINE_LOCATION
    };
    private static boolean[] PERMISSIONS_STREAM_NECESSARY = {
            true,
            true
    };

    // 定位 自动轮询计时器
    Timer mTimer;

    /**
     * Set from the "top" extra; when it is true, a back press finishes this activity instead of
     * opening ItemActivity.
     */
    boolean top;

    /**
     * 是否有权限使用udp
     */
    private boolean authorized = false;

    /**
     * The isMap argument is stored under the "top" key, and overridePendingTransition(0, 0) turns
     * off the switch animation.
     */
    public static void getInstance(Activity activity, int pavilion, int source, int id, boolean isMap){
        Intent intent = new Intent();
        intent.putExtra("id", id);
        intent.putExtra("pavilion", pavilion);
        intent.putExtra("source", source);
        intent.putExtra("top", isMap);
        intent.setClass(activity, ItemLocalActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        translucentStatus();
        setContentView(R.layout.container);

        // Missing extras fall back to 0 for the ints and false for top.
        int id = getIntent().getIntExtra("id",0);
        int pavilion = getIntent().getIntExtra("pavilion",0);
        int source = getIntent().getIntExtra("source",0);
        top = getIntent().getBooleanExtra("top",false);

        // A fragment already in the container, for example after recreation, is reused rather than
        // added twice; gotoMap is set only when a new fragment is created.
        ItemLocalFragment fragment = (ItemLocalFragment) getSupportFragmentManager().findFragmentById(R.id.container);
        if(null == fragment){
            fragment = ItemLocalFragment.newInstance(pavilion, source, id);
            ItemFragment.gotoMap = true;
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(),fragment,R.id.container);
        }

        //创建Presenter
        mPresenter = new ItemLocalPresenter(fragment);
        // Until authorized is true, each timer tick skips the UDP call; a later grant sets it in
        // onRequestPermissionsResult.
        authorized = PermissionUtil.VerifyPermissions(this, PERMISSIONS_STREAM, PERMISSIONS_STREAM_NECESSARY);
        if (!authorized) {
            ActivityCompat.requestPermissions(this, PERMISSIONS_STREAM, REQUEST_STREAM);
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        if (mTimer!= null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // 定位
        // 开启定时器
        // 开始任务 3s轮询一次发送广播，然后解析返回的数据 更新定位
        if (mTimer != null) {
            mTimer.cancel();
        }
        // Any earlier timer is cancelled first so that only one polling task runs. The first run
        // comes after 3000 ms and then every 3000 ms, on the Timer's own thread.
        mTimer = new Timer();
        mTimer.schedule(new TimerTask() {
            @Override
            public void run() {
                try {
                    // The null check covers mPresenter being cleared in onDestroy, and the catch
                    // prints a NullPointerException instead of letting it end the Timer thread.
                    if (authorized && mPresenter != null)
                        mPresenter.doUdpClient();
                }catch (NullPointerException e){
                    e.printStackTrace();
                }
            }

        }, 3 * 1000, 3 * 1000);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        mPresenter.destroy();
        mPresenter = null;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // 返回键 返回上一页
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Back is consumed here. With isNewItem false, the screen finishes when top is true;
            // otherwise ItemActivity opens in mode 0 with the presenter's current values.
            onNewItemInstance(false, mPresenter.getPavilion(), mPresenter.getSource(), mPresenter.getItemId());
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void onNewItemInstance(boolean isNewItem, int pavilion, int source, int id) {

        // isNewItem is passed to ItemActivity as 1 or 0.
        if(!isNewItem && top)
            finish();
        else
            ItemActivity.getInstance(this, isNewItem?1:0, new int[]{pavilion, source, id});
    }


    /**
     * 权限申请结果
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case REQUEST_STREAM:
                // authorized ends true only if results came back and every one is
                // PERMISSION_GRANTED. The assignment in the loop stops at the first denial, so
                // {GRANTED, DENIED} gives false, and an empty array gives false as well.
                authorized = grantResults.length > 0;
                for (int grantResult : grantResults) {
                    if (!(authorized = grantResult == PackageManager.PERMISSION_GRANTED))
                        break;
                }
                if (!authorized) {
                    return;
                }
                break;
            default:
                break;
        }
    }
}
