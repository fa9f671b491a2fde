package com.drademex.app.presentation.user.view.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.drademex.app.presentation.guide.view.adapter.GuideAdapter;

import java.util.List;

/**
 * The user centre's pages: the same pager adapter as the guide's.
 */
public class UserAdapter extends GuideAdapter {

    public UserAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm, fragments);
    }
}
