/*
 * Hosts the exhibit detail screen in an ItemParentFragment and routes its navigation through an
 * ItemPresenter that keeps a queue of page parameters. It starts either with pavilion, source and
 * id, or with a newLocal flag and a params array. When an intent reaches onNewIntent, parameters
 * are pushed or popped instead of building a new screen, and the back key always pops. On save,
 * the three ids go into the bundle, and the presenter's queue and return values go to the
 * "itemparams" preference.
 */
package com.drademex.app.presentation.item;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;

import com.drademex.app.R;
import com.drademex.app.presentation.comm.BaseActivity;
import com.drademex.app.presentation.item.model.ItemParams;
import com.drademex.app.presentation.picturesupload.PicturesUploadActivity;
import com.drademex.app.presentation.util.ActivityUtils;
import com.drademex.app.presentation.util.AndroidKit;

public class ItemActivity extends BaseActivity {

    // 数据参数(传参)
    int pavilion;
    int source;
    int id;

    /**
     * getPresenter creates this lazily, and onCreate calls it before anything else. That is why
     * onNewIntent, onKeyDown and onSaveInstanceState can use the field directly.
     */
    ItemPresenter mPresenter;

    public static void getInstance(Activity activity, int pavilion, int source, int id){
        Intent intent = new Intent();
        intent.putExtra("id", id);
        intent.putExtra("pavilion", pavilion);
        intent.putExtra("source", source);
        intent.setClass(activity, ItemActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);//禁用动画
    }

    /**
     * The array must hold at least three entries in the order pavilion, source, id. The calling
     * activity is finished after the start, so its page is replaced.
     */
    public static void getInstance(Activity activity, int newLocal, int[] params){
        Intent intent = new Intent();
        intent.putExtra("newLocal", newLocal);
        intent.putExtra("params", params);
        intent.setClass(activity, ItemActivity.class);
        activity.startActivity(intent);
        activity.overridePendingTransition(0, 0);//禁用动画
        activity.finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Without setIntent, getIntent would still return the extras from the first launch.
        setIntent(intent);
        int newLocal = getIntent().getIntExtra("newLocal", 0);
        int[] params = getIntent().getIntArrayExtra("params");
        // Example: newLocal 1 with params {2, 4, 17} puts pavilion 2, source 4 and exhibit 17. An
        // intent without newLocal reads 0 and pops with keyDownBack false.
        if (1 == newLocal) {
            mPresenter.putParams(params[0], params[1], params[2]);
        } else {
            mPresenter.popParams(false);
        }
    }

    ItemParentFragment itemParentFragment;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        translucentStatus();
        setContentView(R.layout.container);

        // Must come before the restore branch, which writes directly to mPresenter.
        getPresenter();

        // No fragment is created in this branch, because the fragment manager restores the one
        // added earlier, and itemParentFragment stays null.
        if (savedInstanceState != null) {
            //隐式的恢复方式
            id = savedInstanceState.getInt("id", 0);
            pavilion = savedInstanceState.getInt("pavilion", 0);
            source = savedInstanceState.getInt("source", 0);

            // If resetParamsStr gives null, the presenter keeps the state a new ItemPresenter
            // starts with. adjustment then runs on the parsed values before they are copied over.
            String itemParamsStr = AndroidKit.getStringPreference("itemparams", "");
            Log.i("MyLogger", itemParamsStr+"  @@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@");
            ItemParams itemParams = ItemPresenter.resetParamsStr(itemParamsStr);
            if(itemParams != null){
                itemParams.adjustment();//参数调整
                mPresenter.setQueue(itemParams.getQueue());
                mPresenter.setReturnPavilion(itemParams.getReturnPavilion());
                mPresenter.setReturnSource(itemParams.getReturnSource());
                mPresenter.setReturnMap(itemParams.isReturnMap());

                Log.i("MyLogger", "savedInstanceState  queue size "+ mPresenter.getQueue().size()+"  @@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@");
            }

        }else {
            id = getIntent().getIntExtra("id", 0);
            pavilion = getIntent().getIntExtra("pavilion", 0);
            source = getIntent().getIntExtra("source", 0);
            int[] params = getIntent().getIntArrayExtra("params");
            // A params array overrides the separate extras. Index 0 becomes pavilion, 1 becomes
            // source and 2 becomes id, and the first two also become the return parameters.
            if(params != null){
                pavilion = params[0];
                source = params[1];
                id = params[2];
                //重新定义返回参数
                mPresenter.setReturnMapParams(
                        params[0],
                        params[1]);
            }
            if(itemParentFragment == null){
                itemParentFragment = ItemParentFragment.newInstance(pavilion, source, id);
            }
            ActivityUtils.replaceFragmentToActivity(getSupportFragmentManager(),
                    itemParentFragment, R.id.container, "ItemParentFragment", false);
        }

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning true without calling super consumes the back key, so leaving the screen is
        // left to popParams.
        if(keyCode == KeyEvent.KEYCODE_BACK){
            mPresenter.popParams(true);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        // Creates a presenter only if none exists yet, and onCreate has normally made one already.
        getPresenter();

    }

    public ItemPresenter getPresenter() {
        if(mPresenter==null){
            mPresenter = new ItemPresenter();
        }
        return mPresenter;
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        //隐式的保存方式
        outState.putInt("id", id);
        outState.putInt("pavilion", pavilion);
        outState.putInt("source", source);

        // Collects the presenter state that the bundle does not carry. getParamsStr turns it into
        // a string, and onCreate parses it back with resetParamsStr.
        ItemParams itemParams = new ItemParams();

        itemParams.setReturnMap(mPresenter.isReturnMap());
        itemParams.setQueue(mPresenter.getQueue());
        itemParams.setReturnSource(mPresenter.getReturnSource());
        itemParams.setReturnPavilion(mPresenter.getReturnPavilion());

        String paramsStr = ItemPresenter.getParamsStr(itemParams);
        Log.i("MyLogger", paramsStr+"  #########################################");
        AndroidKit.setPreference("itemparams", paramsStr);

        super.onSaveInstanceState(outState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // REQUEST_CODE_CHOOSE is the picture request. A photo taken (RESULT_OK) at filePath leads
        // to the upload screen.
        if(requestCode == REQUEST_CODE_CHOOSE){
            //上传图片
            if(resultCode == RESULT_OK && !TextUtils.isEmpty(filePath)){
                PicturesUploadActivity.getInstance(this, filePath);
            }
        }
    }
}
