/*
 * Shows a wallpaper gallery in a ViewPager with a dot indicator, plus like, share and save buttons
 * that the toolbar menu shows or hides. updateFindWallpaperByPage builds one WallPaperView and one
 * dot per row. The rows come from the wallpaper repository for the presenter's current pavilion,
 * and wallPaperViews, mDots and pager positions share the same index. Selecting a page loads its
 * image from the local cache file or from its URL, then asks the presenter whether the row is
 * liked. Presenter replies come back through updateIsLiked and updateAddUserLiked, which find the
 * view by row id and switch the like icon.
 */
package com.drademex.app.presentation.guide.view.widget;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.ButterKnife;

import com.drademex.app.R;
import com.drademex.app.data.Config;
import com.drademex.app.data.cache.pojo.IsLiked;
import com.drademex.app.data.cache.pojo.Liked;
import com.drademex.app.data.cache.pojo.Wallpaper;
import com.drademex.app.data.source.Source;
import com.drademex.app.presentation.comm.dialog.ShareDialog;
import com.drademex.app.presentation.comm.widget.Toolbar;
import com.drademex.app.presentation.guide.BaseView;
import com.drademex.app.presentation.guide.GuideActivity;
import com.drademex.app.presentation.guide.view.adapter.WallPaperNewAdapter;
import com.drademex.app.presentation.util.AndroidKit;
import com.drademex.app.presentation.util.FileUtils;
import com.drademex.app.presentation.util.TitleUtils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

//壁纸页面1
public class WallPaperNewFragment extends BaseView {

    ViewPager pager;
    ImageButton zanBtn;
    ImageButton shareBtn;
    ImageView save;//保存
    Toolbar toolbar;
    LinearLayout viewpagerLinerlayout;

    /**
     * One view per wallpaper row, in row order; position i here matches pager page i and dot i in
     * mDots.
     */
    List<WallPaperView> wallPaperViews = new ArrayList<>();
    WallPaperNewAdapter wallPaperAdapter;
    //是否隐藏 收藏、分享 按键
    private boolean isHide = false;
    /**
     * Indicator dots, rebuilt together with the pages; the selected page's dot uses mapcoordinate
     * and the others use myfollownormal.
     */
    private List<ImageView> mDots;

    public static WallPaperNewFragment newInstance() {
        return new WallPaperNewFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The host must be GuideActivity; the click and load handlers below also fetch the
        // presenter from the activity again.
        setPresenter(((GuideActivity) getActivity()).getPresenter());
        View root = inflater.inflate(R.layout.frg_guide_wallpaper_new, container, false);
        ButterKnife.bind(this, root);
        mDots = new ArrayList<>();
        // The toolbar menu icon toggles the three action buttons through hideShowView.
        TitleUtils.setMenu(toolbar, R.drawable.ddd, v -> hideShowView());
        TitleUtils.newResetTitle(toolbar, "");
        return root;
    }

    private void hideShowView() {
        // Each call flips isHide and sets all three buttons to match: the first call makes them
        // visible, the next sets them to GONE so they take no layout space.
        if (!isHide) {
            isHide = true;
            zanBtn.setVisibility(View.VISIBLE);
            shareBtn.setVisibility(View.VISIBLE);
            save.setVisibility(View.VISIBLE);
        } else {
            isHide = false;
            zanBtn.setVisibility(View.GONE);
            shareBtn.setVisibility(View.GONE);
            save.setVisibility(View.GONE);
        }
    }

    /**
     * 点击分享事件
     */
    public void doShare() {
        // Acts on the page now showing and does nothing until its image has loaded; the load flag
        // is set only by a successful Picasso load in saveWallpaper.
        WallPaperView wallPaperView = wallPaperViews.get(pager.getCurrentItem());
        if (wallPaperView.isLoad()) {
            Bitmap bitmap = ((BitmapDrawable) wallPaperView.wallpaper.getDrawable()).getBitmap();
            if (bitmap != null) {
                ShareDialog shareDialog = new ShareDialog();
                shareDialog.setImage(bitmap);
                shareDialog.show(getChildFragmentManager(), "sharedialog");
            }

        }
    }

    /**
     * 点击收藏事件
     */
    public void doZan() {
        ((GuideActivity) getActivity()).getPresenter().doAddUserLiked("WALLPAPER", wallPaperViews.get(pager.getCurrentItem()).row.getId());
    }

    /**
     * 点击保存图片
     */
    public void doSave() {
        // Builds the same path that loadWallpaper uses (cache directory plus the row's img name)
        // and reads the row again from the repository by pager index.
        String path = AndroidKit.getCacheDir();
        int currentItem = pager.getCurrentItem();
        Wallpaper.Row row = Source.wallpaperRepository.getWallpaper(((GuideActivity) getActivity()).getPresenter().getPavilion()).getRows().get(currentItem);
        //获得存储卡的路径
        File file = new File(path + row.getImg());
        // From API 16 on, the save needs the READ_EXTERNAL_STORAGE grant; without it the user only
        // gets a toast and no permission request is made.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            AndroidKit.toast("保存壁纸图片需要您提供浏览存储的权限");
        } else {
            try {
                // Inserts the cached file into the system image store with the img name as title,
                // then broadcasts a media scan for the file's path; a missing file gives the
                // not-found toast, and any other failure toasts the exception message.
                MediaStore.Images.Media.insertImage(getContext().getContentResolver(),
                        file.getAbsolutePath(), row.getImg(), null);
                //通知手机扫面最新图片
                getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE,
                        Uri.parse("file://" + file.getAbsolutePath())));
                AndroidKit.toast("保存到相册");
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                AndroidKit.toast("壁纸文件没有找到");
            } catch (Exception e) {
                e.printStackTrace();
                AndroidKit.toast(e.getMessage());
            }
        }
    }

    @Override
    public void updateFindWallpaperByPage() {
        // With a null or empty row list, the existing pages, dots and adapter are left as they
        // are.
        Wallpaper wallpaper = Source.wallpaperRepository.getWallpaper(((GuideActivity) getActivity()).getPresenter().getPavilion());
        if (wallpaper != null && wallpaper.getRows() != null && wallpaper.getRows().size() > 0) {
            // All three collections are cleared together so their indexes stay aligned with the
            // new rows.
            wallPaperViews.clear();
            mDots.clear();
            viewpagerLinerlayout.removeAllViews();
            int size = wallpaper.getRows().size();
            for (int i = 0; i < size; i++) {
                Wallpaper.Row row = wallpaper.getRows().get(i);
                // Each row gets a fresh view and a dot; no image is requested until its page is
                // selected.
                WallPaperView wallPaperView = new WallPaperView(getContext());
                wallPaperView.row = row;
                wallPaperViews.add(wallPaperView);
                //初始化圆点
                initDots();
            }
            wallPaperAdapter = new WallPaperNewAdapter(wallPaperViews);
            pager.setAdapter(wallPaperAdapter);

            pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                    // Images load per selected page, so pages never visited never request theirs.
                    initWallPaperView(position);
                    //圆点变化
                    for (int i = 0; i < mDots.size(); i++) {
                        // Every dot is reset before the selected one is marked, so only one dot is
                        // highlighted.
                        mDots.get(i).setImageResource(R.drawable.myfollownormal);
                    }
                    mDots.get(position).setImageResource(R.drawable.mapcoordinate);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // The listener reacts only to page changes, so the first page is loaded and its like
            // state requested here.
            initWallPaperView(0);
        }
    }

    /**
     * 初始化圆点
     */
    private void initDots() {
        // Each dot is 35 by 35 pixels, with 5 pixels of padding on every side.
        ImageView view = new ImageView(getContext());
        view.setLayoutParams(new ViewGroup.LayoutParams(35, 35));
        view.setPadding(5, 5, 5, 5);
        view.setImageResource(R.drawable.myfollownormal);
        mDots.add(view);
        viewpagerLinerlayout.addView(view);
        // Re-marks the first dot on every call, so after the loop dot 0 shows as selected,
        // matching page 0.
        mDots.get(0).setImageResource(R.drawable.mapcoordinate);
    }

    /**
     * Loads the page's image, then asks the presenter whether the row is liked; the answer arrives
     * in updateIsLiked.
     */
    private void initWallPaperView(int index) {
        //获得存储的图片
        loadWallpaper(index);
        ((GuideActivity) getActivity()).getPresenter().doIsLikedTask("WALLPAPER", wallPaperViews.get(index).row.getId());
    }

    /**
     * Loads into the page's ImageView: an empty url means read the local file, any other value is
     * fetched from the network.
     */
    private void saveWallpaper(File file, String url, WallPaperView wallPaperView) {
        try {
            Picasso mPicasso = Picasso.with(AndroidKit.getContext());
            RequestCreator creator;
            if (TextUtils.isEmpty(url)) {
                creator = mPicasso.load(file);
            } else {
                creator = mPicasso.load(url);
            }
            creator.into(wallPaperView.wallpaper, new Callback() {
                @Override
                public void onSuccess() {
                    // Makes the page shareable through doShare.
                    wallPaperView.setLoad(true);
                    //有写入权限且本地未缓存时，在后台线程保存图片
                    if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN
                            && ActivityCompat.checkSelfPermission(AndroidKit.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    } else {
                        // With the write grant, an image already present as the cache file is not
                        // saved again. Otherwise FileUtils gets the file and the ImageView on a
                        // new thread, off the UI thread. Without the grant, nothing is saved.
                        if (file.exists()) return;
                        new Thread(() -> FileUtils.saveImageToSysAlbum(file, wallPaperView.wallpaper)).start();
                    }
                }

                @Override
                public void onError() {
                    // A failed load leaves the page unshareable.
                    wallPaperView.setLoad(false);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Picks the image source. On API 16+ without the read grant, it always uses the URL-encoded
     * remote address. With the grant, it uses the cache file when present and the remote address
     * otherwise. Example: with the grant, "a.jpg" already in the cache dir loads from the file,
     * and onSuccess then skips the save.
     */
    private void loadWallpaper(int index) {
        String path = AndroidKit.getCacheDir();
        WallPaperView wallPaperView = wallPaperViews.get(index);
        File file = new File(path + wallPaperView.row.getImg());
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN && ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            saveWallpaper(file, Config.URLEncoder(wallPaperView.row.getImg()), wallPaperView);
        } else {
            if (file.exists()) {
                saveWallpaper(file, "", wallPaperView);
            } else {
                saveWallpaper(file, Config.URLEncoder(wallPaperView.row.getImg()), wallPaperView);
            }
        }
    }

    @Override
    public void updateAddUserLiked(String type, final int objectId, final Liked liked) {
        WallPaperView wallPaperView = getWallPaperView(objectId);
        if (wallPaperView != null) {
            // The reply carries the new like count; more than the stored count means a like was
            // added, otherwise one was removed. Example: stored 5, result 6 gives the success
            // toast and zan_yellow; a result of 5 or 4 gives the cancel toast and zan_yellow2.
            if (liked.getResultData() > wallPaperView.row.getLiked()) {
                AndroidKit.toast("点赞成功");
                zanBtn.setImageResource(R.drawable.zan_yellow);
            } else {
                AndroidKit.toast("取消点赞");
                zanBtn.setImageResource(R.drawable.zan_yellow2);
            }
            // The stored count is updated so the next toggle compares against the latest value.
            wallPaperView.row.setLiked(liked.getResultData());
        }
    }

    @Override
    public void updateIsLiked(String type, final int objectId, final IsLiked isLiked) {
        WallPaperView wallPaperView = getWallPaperView(objectId);
        if (wallPaperView != null) {
            // Only the exact string "no" shows the not-liked icon; any other value shows the liked
            // one.
            if (isLiked.getResultData().equals("no")) {
                zanBtn.setImageResource(R.drawable.zan_yellow2);
            } else {
                zanBtn.setImageResource(R.drawable.zan_yellow);
            }
        }
    }

    /**
     * Linear search by row id. It returns the first match, or null when no page has that id, in
     * which case both callers do nothing.
     */
    private WallPaperView getWallPaperView(int id) {
        for (int i = 0; i < wallPaperViews.size(); i++) {
            if (wallPaperViews.get(i).row.getId() == id) {
                return wallPaperViews.get(i);
            }
        }
        return null;
    }
}
