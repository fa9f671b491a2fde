/*
 * Opens one of two exhibit-point screens in a single container layout, chosen by the "id" extra.
 * The int overload of getInstance passes pavilion, source and id. onCreate then shows an
 * ItemPointFragment paired with a new ItemPointPresenter that loads its data. The string overload
 * sets id to -1, which selects ItemPointZnfyFragment, showing the given title and words with no
 * presenter.
 */
package com.drademex.app.presentation.itempoint;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.drademex.app.R;
import com.drademex.app.presentation.comm.BaseActivity;
import com.drademex.app.presentation.util.ActivityUtils;

public class ItemPointActivity extends BaseActivity {


    /**
     * Callers must not pass -1 as id, because onCreate treats that value as the text-only screen.
     */
    public static void getInstance(Activity activity, int pavilion,int source,int id){
        Intent intent = new Intent();
        intent.putExtra("id", id);
        intent.putExtra("pavilion", pavilion);
        intent.putExtra("source", source);
        intent.setClass(activity, ItemPointActivity.class);
        activity.startActivity(intent);
    }

    public static void getInstance(Activity activity, String title,String words){
        Intent intent = new Intent();
        intent.putExtra("id", -1);
        intent.putExtra("title", title);
        intent.putExtra("words", words);
        intent.setClass(activity, ItemPointActivity.class);
        activity.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        translucentStatus();
        setContentView(R.layout.container);

        // A missing extra reads as 0 and so takes the pager branch, not the text-only one.
        int id = getIntent().getIntExtra("id",0);
        if(-1 == id){
            String title = getIntent().getStringExtra("title");
            String words = getIntent().getStringExtra("words");
            // A recreated activity keeps the fragment the fragment manager restored.
            if (getSupportFragmentManager().findFragmentById(R.id.container) == null) {
                ItemPointZnfyFragment fragment = ItemPointZnfyFragment.newInstance(title,words);
                ActivityUtils.addFragmentToActivity(
                        getSupportFragmentManager(), fragment, R.id.container);
            }
        }else {
            int pavilion = getIntent().getIntExtra("pavilion", 0);
            int source = getIntent().getIntExtra("source", 0);
            ItemPointFragment fragment = (ItemPointFragment) getSupportFragmentManager().findFragmentById(R.id.container);
            if (fragment == null) {
                fragment = ItemPointFragment.newInstance(pavilion, source, id);
                ActivityUtils.addFragmentToActivity(getSupportFragmentManager(), fragment, R.id.container);
            }
            // Built on every creation, including after recreation, because a restored fragment
            // carries no presenter and its onCreateView calls one.
            new ItemPointPresenter(fragment);
        }
    }

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
}
