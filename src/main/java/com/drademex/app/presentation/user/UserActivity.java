/*
 * Hosts the user screens. The static launcher puts a type code in the intent; onCreate adds a
 * UserFragment for that type to the content frame unless one was restored, then creates a
 * presenter for it. When the image picker returns, the first selected path goes to the presenter
 * as the new head image.
 */
package com.drademex.app.presentation.user;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.drademex.app.R;
import com.drademex.app.presentation.comm.BaseActivity;
import com.drademex.app.presentation.util.ActivityUtils;

import java.util.ArrayList;
import java.util.List;

public class UserActivity extends BaseActivity {

    public static final int TYPE_USER = 1;
    public static final int TYPE_COMMENT = 2;
    public static final int TYPE_COLLECTION = 3;
    public static final int TYPE_SHARE = 4;

    public static final int REQUEST_IMAGE = 10086;

    UserPresenter mPresenter;

    List<String> mSelectPath = new ArrayList<>();

    public static void getInstance(Activity activity, int type) {
        Intent intent = new Intent();
        intent.putExtra("type", type);
        intent.setClass(activity, UserActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        translucentStatus();
        setContentView(R.layout.contentframe);
        // If the extra is missing, the screen falls back to the personal info type.
        int type = getIntent().getIntExtra("type", TYPE_USER);
        UserFragment userFragment = (UserFragment) getSupportFragmentManager().findFragmentById(R.id.content);
        if (userFragment == null) {
            userFragment = UserFragment.newInstance(type);
            ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), userFragment, R.id.content);
        }
        // A new presenter is created on every onCreate, including after recreation, and its
        // constructor registers it with the restored or new fragment.
        mPresenter = new UserPresenter(userFragment);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_IMAGE && resultCode == RESULT_OK) {
            // 获取返回的图片列表
            mSelectPath = data.getStringArrayListExtra("select_result");
            // An empty selection leaves the head image unchanged. With several selections, only
            // the first path is used.
            if (mSelectPath.size() > 0) {
                mPresenter.setHeadImage(mSelectPath.get(0));
            }
        }
    }
}
