/*
 * Shows the current pavilion's wallpapers in a horizontal pager, with one WallPaperView per
 * repository row, and lets the user page through, share, like and save the current one.
 * updateFindWallpaperByPage builds the view list and adapter. Each page selection runs
 * initWallPaperView, which sets the arrow visibility, loads the image through Picasso from the
 * cache file or from a URL, and asks the presenter whether the row is liked. The presenter's like
 * callbacks look up the view by row id and set the like button icon. wallPaperViews is indexed by
 * pager position, so every action assumes updateFindWallpaperByPage has already filled it.
 */
package com.drademex.app.presentation.guide.view;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.ryanharter.viewpager.ViewPager;
import com.drademex.app.R;
import com.drademex.app.data.Config;
import com.drademex.app.data.cache.pojo.IsLiked;
import com.drademex.app.data.cache.pojo.Liked;
import com.drademex.app.data.cache.pojo.Wallpaper;
import com.drademex.app.data.source.Source;
import com.drademex.app.presentation.comm.dialog.ShareDialog;
import com.drademex.app.presentation.guide.BaseView;
import com.drademex.app.presentation.guide.GuideActivity;
import com.drademex.app.presentation.guide.view.adapter.WallPaperAdapter;
import com.drademex.app.presentation.guide.view.widget.WallPaperView;
import com.drademex.app.presentation.util.AndroidKit;
import com.drademex.app.presentation.util.BitmapUtils;
import com.drademex.app.presentation.util.FileUtils;
import com.squareup.picasso.Callback;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;

public class WallPaperFragment extends BaseView {
    ViewPager pager;
    ImageView up;
    ImageView down;
    ImageView next;
    RelativeLayout hideLayer;
    ImageButton shareBtn;
    ImageButton zanBtn;
    ImageView save;

    /**
     * Index i holds the view for row i of the repository's list, which is also pager position i;
     * it is cleared and rebuilt on each successful updateFindWallpaperByPage.
     */
    List<WallPaperView> wallPaperViews = new ArrayList<>();
    WallPaperAdapter wallPaperAdapter;

    public static WallPaperFragment newInstance() {
        return new WallPaperFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The presenter comes from the host activity, so this fragment must live inside
        // GuideActivity or the cast throws ClassCastException.
        setPresenter(((GuideActivity) getActivity()).getPresenter());
        View view = inflater.inflate(R.layout.frg_guide_wallpaper, container, false);
        ButterKnife.bind(this, view);
        next.setImageBitmap(BitmapUtils.getMirror(getContext(), R.drawable.leftarrow));
        return view;
    }

    public void doShare() {
        // The pager position indexes wallPaperViews directly, so this throws if the list is empty.
        WallPaperView wallPaperView = wallPaperViews.get(pager.getCurrentItem());
        // isLoad is set only by the Picasso callback in saveWallpaper, so a page that is still
        // loading or failed to load is never shared.
        if (wallPaperView.isLoad()) {
            Bitmap bitmap = ((BitmapDrawable) wallPaperView.wallpaper.getDrawable()).getBitmap();
            if (bitmap != null) {
                ShareDialog shareDialog = new ShareDialog();
                shareDialog.setImage(bitmap);
                shareDialog.show(getChildFragmentManager(), "sharedialog");
            }
        }
    }

    public void doUp() {
        pager.setCurrentItem(pager.getCurrentItem() - 1);
    }

    public void doDown() {
        pager.setCurrentItem(pager.getCurrentItem() + 1);
    }

    /**
     * The outcome arrives later through updateAddUserLiked, which compares the returned count with
     * the row's stored count.
     */
    public void doZan() {
        WallPaperView wallPaperView = wallPaperViews.get(pager.getCurrentItem());
        ((GuideActivity) getActivity()).getPresenter().doAddUserLiked("WALLPAPER", wallPaperView.row.getId());
    }

    public void doSave() {
        String CacheDir = AndroidKit.getCacheDir();
        int index = pager.getCurrentItem();
        // The row is read again from the repository at the pager index rather than from
        // wallPaperViews; both lists share the same order, so the index matches.
        Wallpaper.Row wallpaper = Source.wallpaperRepository.getWallpaper(((GuideActivity) getActivity()).getPresenter().getPavilion()).getRows().get(index);
        // The path is a plain string concatenation of cache dir and image name, the same one
        // loadWallpaper uses, so the saved file is the one that loading cached.
        File file = new File(CacheDir + wallpaper.getImg());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // On API 16 and up, a missing read permission stops the save with a toast before
            // MediaStore is touched.
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                AndroidKit.toast("保存壁纸图片需要您提供浏览存储的权限");
                return;
            }
        }
        try {
            // insertImage copies the cached file into the system image store and throws
            // FileNotFoundException when the file at that path is absent, which is handled by the
            // first catch.
            MediaStore.Images.Media.insertImage(getContext().getContentResolver(), file.getAbsolutePath(), wallpaper.getImg(), null);
            // The scanner broadcast asks the media scanner to index the file path so galleries
            // pick it up.
            getContext().sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + file.getAbsolutePath())));
            AndroidKit.toast("保存到相册");
        } catch (FileNotFoundException ex) {
            ex.printStackTrace();
            AndroidKit.toast("壁纸文件没有找到");

        } catch (Exception ex) {
            ex.printStackTrace();
            AndroidKit.toast(ex.getMessage());
        }
    }

    public void onNext() {
        ((GuideActivity) getActivity()).getPresenter().doNext();
    }

    @Override
    public void updateFindWallpaperByPage() {
        // Presenter callback: it runs once the repository holds wallpapers for the current
        // pavilion.
        Wallpaper wallpaper = Source.wallpaperRepository.getWallpaper(((GuideActivity) getActivity()).getPresenter().getPavilion());
        if (wallpaper == null || wallpaper.getRows() == null || wallpaper.getRows().size() <= 0) {
            // With no rows, only the overlay is hidden; the pager and any earlier views are left
            // as they were.
            hideLayer.setVisibility(View.GONE);
        } else {
            wallPaperViews.clear();
            int size = wallpaper.getRows().size();
            for (int i = 0; i < size; i++) {
                Wallpaper.Row row = wallpaper.getRows().get(i);
                WallPaperView wallPaperView = new WallPaperView(getContext());
                wallPaperView.row = row;
                wallPaperViews.add(wallPaperView);
                // Tapping any wallpaper toggles the overlay layer between VISIBLE and GONE.
                wallPaperView.wallpaper.setOnClickListener((v) -> {
                    if (hideLayer.getVisibility() == View.GONE) {
                        hideLayer.setVisibility(View.VISIBLE);
                    } else {
                        hideLayer.setVisibility(View.GONE);
                    }
                });
            }
            wallPaperAdapter = new WallPaperAdapter(wallPaperViews);
            pager.setAdapter(wallPaperAdapter);
            pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int position) {
                    // Each newly selected page gets its arrows, image load and like query
                    // refreshed.
                    initWallPaperView(position);
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            hideLayer.setVisibility(View.VISIBLE);
            // The first page is set up directly here because it is shown without a page change.
            initWallPaperView(0);
        }

    }

    private void initWallPaperView(int position) {
        updateTopAndDown(position);
        // loadWallpaper must run after the views exist, and each selection reloads the page's
        // image.
        loadWallpaper(position);
        //初始化页面已点赞
        ((GuideActivity) getActivity()).getPresenter().doIsLikedTask("WALLPAPER", wallPaperViews.get(position).row.getId());
    }

    /**
     * Picks the Picasso source: the local file when url is empty, otherwise the URL. The file is
     * also the destination for caching after a successful network load.
     */
    private void saveWallpaper(final File file, final String url, final WallPaperView wallPaperView) {
        try {
            Picasso picasso = Picasso.with(AndroidKit.getContext());
            RequestCreator load = null;
            if (TextUtils.isEmpty(url)) {
                load = picasso.load(file);
            } else {
                load = picasso.load(url);
            }
            load.into(wallPaperView.wallpaper, new Callback() {
                @Override
                public void onSuccess() {
                    // Marks the view as shareable once the image is in its ImageView.
                    wallPaperView.setLoad(true);
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                        // Without write permission on API 16 and up, the image stays displayed but
                        // is not written to disk.
                        if (ActivityCompat.checkSelfPermission(AndroidKit.getContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                != PackageManager.PERMISSION_GRANTED) {
                            return;
                        }
                    }
                    if (!file.exists()) {
                        //没有图片文件，需要下载缓存
                        new Thread(() -> {
                            // Runs off the main thread and passes the target file and the
                            // ImageView now holding the loaded image.
                            FileUtils.saveImageToSysAlbum(file, wallPaperView.wallpaper);
                        }).start();
                    }
                }

                @Override
                public void onError() {
                    // A failed load leaves the view unshareable.
                    wallPaperView.setLoad(false);
                }
            });
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Decides between cache and network for one page. For example, with permission granted and the
     * cache file present, saveWallpaper gets an empty URL and Picasso loads the file.
     */
    private void loadWallpaper(int position) {
        String CacheDir = AndroidKit.getCacheDir();
        WallPaperView wallPaperView = wallPaperViews.get(position);
        File file = new File(CacheDir + wallPaperView.row.getImg());
        //没有图片文件，需要设置请求图片的地址
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            // Without read permission, the URL is always used, even if a cached file exists.
            if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                saveWallpaper(file, Config.URLEncoder(wallPaperView.row.getImg()), wallPaperView);
                return;
            }
        }
        if (file.exists()) {
            saveWallpaper(file, "", wallPaperView);
        } else {
            saveWallpaper(file, Config.URLEncoder(wallPaperView.row.getImg()), wallPaperView);
        }
    }

    /**
     * Arrow visibility by position. For three pages: 0 shows next and down, 2 shows only up, 1
     * shows up and down.
     */
    private void updateTopAndDown(int position) {
        if (position == 0) {
            next.setVisibility(View.VISIBLE);
            up.setVisibility(View.INVISIBLE);
            down.setVisibility(View.VISIBLE);
        } else if (position == wallPaperViews.size() - 1) {
            next.setVisibility(View.INVISIBLE);
            up.setVisibility(View.VISIBLE);
            down.setVisibility(View.INVISIBLE);
        } else {
            next.setVisibility(View.INVISIBLE);
            up.setVisibility(View.VISIBLE);
            down.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void updateAddUserLiked(String category, int id, Liked liked) {
        WallPaperView wallPaperView = getWallPaperView(id);
        if (wallPaperView != null) {
            // The returned count decides the direction. For example, stored 5 and returned 6 means
            // liked; a later return of 5 means cancelled.
            if (liked.getResultData() > wallPaperView.row.getLiked()) {
                AndroidKit.toast("点赞成功");
                zanBtn.setImageResource(R.drawable.zan_yellow);
            } else {
                AndroidKit.toast("取消点赞");
                zanBtn.setImageResource(R.drawable.zan_yellow2);
            }
            // Storing the new count makes the next toggle compare against it.
            wallPaperView.row.setLiked(liked.getResultData());
        }
    }

    @Override
    public void updateIsLiked(String category, int id, IsLiked isLiked) {
        WallPaperView wallPaperView = getWallPaperView(id);
        if (wallPaperView != null) {
            // Any result other than "no" counts as liked.
            if (isLiked.getResultData().equals("no")) {
                zanBtn.setImageResource(R.drawable.zan_yellow2);
            } else {
                zanBtn.setImageResource(R.drawable.zan_yellow);
            }
        }
    }

    /**
     * Linear search by row id that returns the first match, or null when no view has that id.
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
