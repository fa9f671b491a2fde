/*
 * Hosts one user sub-page, chosen by the type argument, in a ViewPager and forwards the
 * presenter's view callbacks to that page. newInstance stores the type in the arguments and
 * onCreate reads it back. onCreateView binds the views, sets the toolbar title and the right
 * action's visibility, then builds the one-page list and its adapter. The right action and each
 * forwarded update cast pages.get(0) to UserContract.View, so the hosted page must implement that
 * contract.
 */
package com.drademex.app.presentation.user;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.drademex.app.R;
import com.drademex.app.data.cache.pojo.CommentNew;
import com.drademex.app.data.cache.pojo.ExhibitDetail;
import com.drademex.app.data.cache.pojo.ExhibitsByUser;
import com.drademex.app.presentation.user.view.CommFragment;
import com.drademex.app.presentation.user.view.InfoFragment;
import com.drademex.app.presentation.user.view.MyWayFragment;
import com.drademex.app.presentation.user.view.MyWayShareFragment;
import com.drademex.app.presentation.user.view.adapter.UserAdapter;
import com.drademex.app.presentation.util.FontUtils;

import java.util.ArrayList;
import java.util.List;

public class UserFragment extends BaseView {
    @BindView(R.id.toolbarBg)
    ImageView toolbarBg;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.backBtn)
    ImageButton backBtn;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.right)
    TextView right;

    View root;

    UserAdapter userAdapter;
    List<Fragment> pages;

    /**
     * One of UserActivity's TYPE_ constants. It selects the title, whether the right action shows,
     * and which page is hosted.
     */
    int type;

    public static UserFragment newInstance(int type) {
        Bundle args = new Bundle();
        args.putInt("type", type);
        UserFragment fragment = new UserFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Requires construction through newInstance. Without arguments, getArguments() returns
        // null and this line throws.
        type = getArguments().getInt("type");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.frg_user, container, false);
        // Binding has to come first: setupToolbar and initViews use the bound title, right and
        // viewPager fields.
        ButterKnife.bind(this, root);
        setupToolbar();
        initViews();
        return root;
    }

    private void setupToolbar() {
        // This default title covers TYPE_USER and any unknown type. An unknown type leaves the
        // right view's visibility as the layout sets it.
        String text = "个 人 中 心";
        switch (type) {
            case UserActivity.TYPE_USER:
                right.setVisibility(View.INVISIBLE);
                break;
            case UserActivity.TYPE_COMMENT:
                text = "藏 品 评 论";
                right.setVisibility(View.INVISIBLE);
                break;
            case UserActivity.TYPE_COLLECTION:
                text = "我 的 点 赞";
                right.setVisibility(View.VISIBLE);
                break;
            case UserActivity.TYPE_SHARE:
                text = "分 享";
                right.setVisibility(View.VISIBLE);
                break;
        }

        FontUtils.setFsText(title, text);
    }

    /**
     * Closes the whole host activity. The null check covers a click that arrives after the
     * fragment has detached.
     */
    public void doBackBtn() {
        if (getActivity() != null)
            getActivity().finish();
    }

    /**
     * The right action is only made visible for the collection and share types, so the user and
     * comment cases do nothing.
     */
    public void doRight() {
        switch (type) {
            case UserActivity.TYPE_USER:
                break;
            case UserActivity.TYPE_COMMENT:
                break;
            case UserActivity.TYPE_COLLECTION:
                // pages holds a single page, and this cast requires that page to implement
                // UserContract.View.
                UserContract.View likesPage = (UserContract.View) pages.get(0);
                likesPage.go2Share();
                break;
            case UserActivity.TYPE_SHARE:
                // On the share screen the right action asks the page to share, whereas on the
                // likes screen it asks the page to open sharing.
                UserContract.View sharePage = (UserContract.View) pages.get(0);
                sharePage.doShare();

                break;
        }
    }

    private void initViews() {

        // An unknown type leaves this list empty. Any later pages.get(0) then throws
        // IndexOutOfBoundsException.
        pages = new ArrayList<>();

        switch (type) {
            case UserActivity.TYPE_USER:
                pages.add(InfoFragment.newInstance());
                break;
            case UserActivity.TYPE_COMMENT:
                pages.add(CommFragment.newInstance());
                break;
            case UserActivity.TYPE_COLLECTION:
                pages.add(MyWayFragment.newInstance());
                break;
            case UserActivity.TYPE_SHARE:
                pages.add(MyWayShareFragment.newInstance());
                break;

        }
        // After recreation the child fragment manager has restored the page, and the pager shows
        // that one rather than the new page.
        Fragment restored = getChildFragmentManager().findFragmentById(R.id.viewPager);
        if (restored != null) {
            pages.set(0, restored);
        }

        // The adapter uses the child fragment manager, so the page is a child of this fragment and
        // is restored along with it.
        userAdapter = new UserAdapter(getChildFragmentManager(), pages);
        viewPager.setAdapter(userAdapter);
    }

    /**
     * These overrides pass each presenter callback straight to the single hosted page and handle
     * nothing here.
     */
    @Override
    public void updateGetCommentByPage(List<CommentNew> data, boolean hasNext) {
        ((UserContract.View) pages.get(0)).updateGetCommentByPage(data, hasNext);
    }

    @Override
    public void updateGetExhibitsPageByUser(ExhibitsByUser data) {
        ((UserContract.View) pages.get(0)).updateGetExhibitsPageByUser(data);
    }

    @Override
    public void updateHeadImage(String path) {
        ((UserContract.View) pages.get(0)).updateHeadImage(path);
    }

    @Override
    public void onGetExhibitsTask(ExhibitDetail item, int id) {
        ((UserContract.View) pages.get(0)).onGetExhibitsTask(item, id);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
