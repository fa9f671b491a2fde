/*
 * Tests UserActivity's pages, opened from home's side menu, as a signed-in user: the profile, my
 * comments, my likes and the share page. Each test signs up a user through ServerTest and seeds
 * comments or likes with the app's own tasks. It then opens the page and drives it through views
 * and shadows. Where the server must keep a change, the test confirms it by polling a task such as
 * UserLoginTask or GetCommentNewByPageTask. row scrolls a position into view and waits until it is
 * bound; shareDialog opens the share dialog and returns its view.
 */
package com.drademex.app.presentation.user;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.drademex.app.R;
import com.drademex.app.data.cache.pojo.CommentNew;
import com.drademex.app.data.cache.pojo.User;
import com.drademex.app.data.source.Source;
import com.drademex.app.domain.interactor.AddCommentTask;
import com.drademex.app.domain.interactor.AddUserLikedTask;
import com.drademex.app.domain.interactor.GetCommentNewByPageTask;
import com.drademex.app.domain.interactor.UserLoginTask;
import com.drademex.app.presentation.account.AccountActivity;
import com.drademex.app.presentation.comm.dialog.ShareDialog;
import com.drademex.app.presentation.guide.ProductTest;
import com.drademex.app.presentation.item.ItemActivity;
import com.jcodecraeer.xrecyclerview.XRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;

/**
 * The user centre's pages (UserActivity by type) against the stand-in server, signed in.
 */
@RunWith(RobolectricTestRunner.class)
public class UserScreensTest extends SignedInTest {

    /** Opens the page from home's side menu: the avatar, my comments or my likes. */
    private static UserActivity open(int menuItem) {
        // The menu item decides which page type the started intent carries.
        return Robolectric.buildActivity(UserActivity.class, fromHomeMenu(menuItem)).setup().get();
    }

    @Test
    public void profileShowsTheUserTakesANewAvatarAndOpensTheAccountScreens() throws Exception {
        signUp("13900000001", "观众甲");
        UserActivity activity = open(R.id.head);
        assertEquals("观众甲", ((TextView) activity.findViewById(R.id.nameTextView)).getText().toString());
        assertEquals("13900000001", ((TextView) activity.findViewById(R.id.phoneTextView)).getText().toString());

        // rows and types are parallel arrays, so row i must start AccountActivity with types[i],
        // and both must keep the same length.
        int[] rows = {R.id.nameLayer, R.id.passLayer, R.id.phoneLayer};
        int[] types = {AccountActivity.TYPE_NICK, AccountActivity.TYPE_PASSWORD, AccountActivity.TYPE_MOBILE};
        for (int i = 0; i < rows.length; i++) {
            activity.findViewById(rows[i]).performClick();
            Intent account = shadowOf(activity).getNextStartedActivity();
            assertEquals(AccountActivity.class.getName(), account.getComponent().getClassName());
            assertEquals(types[i], account.getIntExtra("type", 0));
        }

        // With read storage granted beforehand, tapping the avatar goes straight to the picker
        // instead of asking for permission.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        activity.findViewById(R.id.headImage).performClick();
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        File image = File.createTempFile("avatar", ".png");
        Files.write(image.toPath(), new byte[]{(byte) 0x89, 'P', 'N', 'G', 1, 2, 3});
        // The picker's answer carries a one-path list under "select_result", which the activity
        // uploads as the new avatar.
        shadowOf(activity).receiveResult(picker.intent, Activity.RESULT_OK, new Intent()
                .putStringArrayListExtra("select_result", new ArrayList<>(Collections.singletonList(image.getPath()))));

        // faces becomes non-empty only after the server's answer is stored in the repository.
        idleUntil(() -> !Source.userRepository.getUser().getFaces().isEmpty());
        String face = Source.userRepository.getUser().getFaces();
        // the server keeps the new avatar: a new login brings it back
        idleUntil(() -> face.equals(((UserLoginTask.Response) run(new UserLoginTask(),
                new UserLoginTask.Request("13900000001", "pw"))).getUser().getFaces()));
    }

    /** The row at position, scrolled into view. */
    private static View row(XRecyclerView list, int position) {
        list.scrollToPosition(position);
        // findViewHolderForAdapterPosition returns null until the row is laid out after the
        // scroll.
        idleUntil(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    @Test
    public void myCommentsComePageByPageAndCanBeDeletedOrOpened() {
        User user = signUp("13900000002", "观众乙");
        // Twelve comments make a first page of 10 and a second of 2; the last one, on 302, is the
        // newest.
        int[] exhibits = {101, 102, 103, 601, 602, 603, 801, 802, 803, 901, 902, 302};
        for (int i = 0; i < exhibits.length; i++) {
            run(new AddCommentTask(), new AddCommentTask.Request("EXHIBITS", exhibits[i], user.getId(), "评论" + i));
        }
        UserActivity activity = open(R.id.usercomm);
        XRecyclerView list = activity.findViewById(R.id.recyclerView);
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        idleUntil(() -> adapter.getItemCount() == 10);
        // the end of the first page loads the next
        row(list, 9);
        // With row 9 bound, an idle scroll state makes the list load its second page.
        list.onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE);
        idleUntil(() -> adapter.getItemCount() == 12);

        // newest first: "评论11" on exhibit 302 of pavilion 3
        assertEquals("评论11", ((TextView) row(list, 0).findViewById(R.id.comment)).getText().toString());
        row(list, 1).findViewById(R.id.del).performClick();
        // The row leaves the adapter at once; the server's copy is checked by polling below.
        assertEquals(11, adapter.getItemCount());
        // A page of 20 from page 1 covers every comment of the user, so 11 rows means the server
        // deleted one.
        idleUntil(() -> ((GetCommentNewByPageTask.Response) run(new GetCommentNewByPageTask(),
                new GetCommentNewByPageTask.Request(user.getId(), 1, 20, false))).getData().getRows().size() == 11);

        row(list, 0).performClick();
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent item = shadowOf(activity).getNextStartedActivity();
        assertEquals(ItemActivity.class.getName(), item.getComponent().getClassName());
        // The item screen gets the pavilion and the exhibit id of the tapped comment.
        assertEquals(3, item.getIntExtra("pavilion", 0));
        assertEquals(302, item.getIntExtra("id", 0));
    }

    @Test
    public void myCommentsOutliveARotationAndListACommentWithNoUser() {
        User user = signUp("13900000004", "观众丁");
        run(new AddCommentTask(), new AddCommentTask.Request("EXHIBITS", 101, user.getId(), "评论"));
        ActivityController<UserActivity> controller =
                Robolectric.buildActivity(UserActivity.class, fromHomeMenu(R.id.usercomm)).setup();
        XRecyclerView first = controller.get().findViewById(R.id.recyclerView);
        idleUntil(() -> first.getAdapter().getItemCount() == 1);
        // the restored page asks for the comments again and lists them
        controller.recreate();
        XRecyclerView list = controller.get().findViewById(R.id.recyclerView);
        // The recreated page fetches and lists the single comment again.
        idleUntil(() -> list.getAdapter().getItemCount() == 1);

        UserFragment page = (UserFragment) controller.get().getSupportFragmentManager().findFragmentById(R.id.content);
        // With false the empty CommentNew is added after the existing row, so it is read as row 1.
        page.updateGetCommentByPage(Collections.singletonList(new CommentNew()), false);
        assertEquals(View.GONE, row(list, 1).findViewById(R.id.del).getVisibility());
        // A comment with no user shows no delete button and an empty phone.
        assertEquals("", ((TextView) row(list, 1).findViewById(R.id.phone)).getText().toString());
    }

    @Test
    public void upToEightLikedExhibitsGoToTheSharePageAndItsDialogSharesThem() {
        User user = signUp("13900000003", "观众丙");
        // Nine liked exhibits, one more than the eight that can be picked.
        int[] liked = {101, 102, 103, 301, 302, 303, 601, 602, 603};
        for (int id : liked) {
            run(new AddUserLikedTask(), new AddUserLikedTask.Request("EXHIBITS", id, user.getId()));
        }
        UserActivity likes = open(R.id.usersc);
        XRecyclerView list = likes.findViewById(R.id.recyclerView);
        idleUntil(() -> list.getAdapter().getItemCount() == liked.length);
        for (int i = 0; i < liked.length; i++) {
            // Picks every row; the ninth tap is refused.
            row(list, i).findViewById(R.id.selected).performClick();
        }
        // a row bound again shows its own marker: the ninth pick was refused
        assertEquals(R.drawable.oval_normal, ProductTest.icon(row(list, 8).findViewById(R.id.selected)));
        // ProductTest.icon gives the drawable resource the marker shows, focus for picked and
        // normal for not picked.
        assertEquals(R.drawable.oval_focus, ProductTest.icon(row(list, 0).findViewById(R.id.selected)));
        likes.findViewById(R.id.right).performClick();
        Intent share = shadowOf(likes).getNextStartedActivity();
        assertEquals(UserActivity.TYPE_SHARE, share.getIntExtra("type", 0));
        // The share page takes its rows from the share rows kept in the exhibits repository, so
        // eight must be there.
        assertEquals(8, Source.exhibitsRepository.getShareRows().size());

        UserActivity sharePage = Robolectric.buildActivity(UserActivity.class, share).setup().get();
        assertEquals(8, ((XRecyclerView) sharePage.findViewById(R.id.recyclerView)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, sharePage.findViewById(R.id.shareIcon).getVisibility());
        // WeChat is installed, QQ is not
        ComponentName weixin = new ComponentName("com.tencent.mm", "com.tencent.mm.Share");
        // Implicit intents for activities carry CATEGORY_DEFAULT, so the filter needs it for an
        // ACTION_SEND image/png intent to resolve to this activity.
        IntentFilter send = IntentFilter.create(Intent.ACTION_SEND, "image/png");
        send.addCategory(Intent.CATEGORY_DEFAULT);
        shadowOf(sharePage.getPackageManager()).addActivityIfNotPresent(weixin);
        shadowOf(sharePage.getPackageManager()).addIntentFilterForActivity(weixin, send);

        shareDialog(sharePage).findViewById(R.id.weixinm).performClick();
        idleUntil(() -> "WEIXIN 分享成功啦".equals(ShadowToast.getTextOfLatestToast()));
        // The successful share goes out addressed to the registered package; the second target has
        // no activity, so it ends in the failure toast.
        assertEquals(weixin.getPackageName(), shadowOf(sharePage).getNextStartedActivity().getPackage());
        shareDialog(sharePage).findViewById(R.id.qq).performClick();
        idleUntil(() -> "QQ 分享失败啦".equals(ShadowToast.getTextOfLatestToast()));
    }

    /** Taps the toolbar's share and returns the dialog's view. */
    private static View shareDialog(UserActivity activity) {
        activity.findViewById(R.id.right).performClick();
        // Idles once so the dialog's fragment commit completes before it is looked up.
        idleUntil(() -> true);
        UserFragment page = (UserFragment) activity.getSupportFragmentManager().findFragmentById(R.id.content);
        // The dialog sits in the child fragment manager of the page's first child page, under
        // ShareDialog.TAG.
        ShareDialog dialog = (ShareDialog) page.pages.get(0).getChildFragmentManager().findFragmentByTag(ShareDialog.TAG);
        return dialog.getView();
    }
}
