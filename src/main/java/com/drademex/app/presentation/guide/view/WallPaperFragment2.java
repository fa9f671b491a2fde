/*
 * Second wallpaper screen that pages through the pavilion's wallpapers as WallPaperNewFragment2
 * child pages under a SmartTabLayout indicator. A pop-out menu saves, likes or shares the current
 * page. updateFindWallpaperByPage reads the rows, builds one page per row with its index in a
 * bundle, and resets position. The pager listener then keeps position in step and asks the
 * presenter for the like state. Like callbacks change isliked and the menu icon only when their id
 * matches the row at position. Save and share read the file and bitmap from the current page
 * fragment.
 */
package com.drademex.app.presentation.guide.view;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import butterknife.ButterKnife;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItem;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItemAdapter;
import com.ogaclejapan.smarttablayout.utils.v4.FragmentPagerItems;
import com.drademex.app.R;
import com.drademex.app.data.cache.pojo.IsLiked;
import com.drademex.app.data.cache.pojo.Liked;
import com.drademex.app.data.cache.pojo.Wallpaper;
import com.drademex.app.data.source.Source;
import com.drademex.app.presentation.comm.dialog.ShareDialog;
import com.drademex.app.presentation.guide.BaseView;
import com.drademex.app.presentation.guide.GuideActivity;
import com.drademex.app.presentation.guide.view.widget.WallPaperNewFragment2;
import com.drademex.app.presentation.util.AndroidKit;

import java.io.File;
import java.io.FileNotFoundException;

public class WallPaperFragment2 extends BaseView {
    ViewPager viewPager;
    SmartTabLayout indicator;
    ImageButton backBtn;
    ImageButton menuBtn;
    ImageButton menuDown;
    ImageButton menuLike;
    ImageButton menuShare;
    private FragmentPagerItems pages;
    private FragmentPagerItemAdapter adapter;
    /**
     * Set by updateFindWallpaperByPage; most actions index its rows with position.
     */
    private Wallpaper wallpaper;
    /**
     * Like state of the row at position. updateIsLiked sets it from the server answer, and
     * updateAddUserLiked flips it.
     */
    private boolean isliked;
    /**
     * Changed by onPageSelected; starts at 0, and rebuilding the pages resets it to 0 with the pager.
     */
    private int position;
    public static WallPaperFragment2 newInstance() {
        return new WallPaperFragment2();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        setPresenter(((GuideActivity) getActivity()).getPresenter());
        View view = inflater.inflate(R.layout.frg_guide_wallpaper_2, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    public void doBackBtn() {
        getActivity().finish();
    }

    /**
     * Expands the menu by swapping the menu button for its three action buttons; cancelMenu
     * restores the collapsed state.
     */
    public void doMenuBtn() {
        menuBtn.setVisibility(View.INVISIBLE);
        menuDown.setVisibility(View.VISIBLE);
        menuLike.setVisibility(View.VISIBLE);
        menuShare.setVisibility(View.VISIBLE);
    }

    public void cancelMenu() {
        menuBtn.setVisibility(View.VISIBLE);
        menuDown.setVisibility(View.INVISIBLE);
        menuLike.setVisibility(View.INVISIBLE);
        menuShare.setVisibility(View.INVISIBLE);
    }

    public void doMenuDown() {
        if (wallpaper != null && wallpaper.getRows() != null && wallpaper.getRows().size() > 0) {
            Wallpaper.Row wallpaperRow = wallpaper.getRows().get(position);
            // The page fragment at the same index owns the image file for this row.
            WallPaperNewFragment2 page = (WallPaperNewFragment2) adapter.getPage(position);
            File file = page.getFile();
            // Returns silently when the page has no regular file on disk yet.
            if (!file.exists() || !file.isFile()) {
                return;
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
                if (ActivityCompat.checkSelfPermission(getActivity(), Manifest.permission.READ_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
                    AndroidKit.toast("保存壁纸图片需要您提供浏览存储的权限");
                    return;
                }
            }
            try {
                MediaStore.Images.Media.insertImage(getContext().getContentResolver(), file.getAbsolutePath(), wallpaperRow.getImg(), null);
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
    }

    public void doMenuLike() {
        // The result comes back through updateAddUserLiked.
        Wallpaper.Row row = wallpaper.getRows().get(position);
        ((GuideActivity) getActivity()).getPresenter().doAddUserLiked("WALLPAPER", row.getId());
    }

    public void doMenuShare() {
        if (wallpaper != null && wallpaper.getRows() != null && wallpaper.getRows().size() > 0) {
            doShare();
        }
    }

    public void doShare() {
        WallPaperNewFragment2 page = (WallPaperNewFragment2) adapter.getPage(position);
        File file = page.getFile();
        // Sharing needs the page's file to exist; the bitmap then comes from the page itself.
        if (!file.exists() || !file.isFile()) {
            return;
        }
        Bitmap bitmap = page.getBitmap();
        if (bitmap != null) {
            ShareDialog shareDialog = new ShareDialog();
            shareDialog.setImage(bitmap);
            shareDialog.show(getChildFragmentManager(), "sharedialog");
        }
    }

    /**
     * Looks up a row by index and assumes updateFindWallpaperByPage has already set wallpaper.
     */
    public Wallpaper.Row getRow(int position) {
        return wallpaper.getRows().get(position);
    }

    @Override
    public void updateAddUserLiked(String category, int id, Liked liked) {
        if (wallpaper != null && wallpaper.getRows() != null && wallpaper.getRows().size() > 0) {
            Wallpaper.Row row = wallpaper.getRows().get(position);
            // The toggle follows local isliked, not the Liked payload. For example, isliked false
            // and a matching id gives the liked icon and true.
            if (id == row.getId() && !isliked) {
                menuLike.setImageResource(R.mipmap.bizhiliked);
                AndroidKit.toast("点赞成功");
                isliked = true;
            } else if (id == row.getId() && isliked) {
                menuLike.setImageResource(R.mipmap.bizhilike);
                AndroidKit.toast("取消点赞");
                isliked = false;
            } else {
                menuLike.setImageResource(R.mipmap.bizhilike);
                isliked = false;
            }
        }
    }

    @Override
    public void updateIsLiked(String category, int id, IsLiked isLiked) {
        if (wallpaper != null && wallpaper.getRows() != null && wallpaper.getRows().size() > 0) {
            Wallpaper.Row row = wallpaper.getRows().get(position);
            // Answers for rows other than the current one are ignored, so a late reply cannot
            // overwrite the shown page's state.
            if (id == row.getId()) {
                if (isLiked.getResultData().equals("no")) {
                    isliked = false;
                } else {
                    isliked = true;
                }
                menuLike.setImageResource(isLiked.getResultData().equals("no") ? R.mipmap.bizhilike : R.mipmap.bizhiliked);
            }
        }
    }

    @Override
    public void updateFindWallpaperByPage() {
        wallpaper = Source.wallpaperRepository.getWallpaper(((GuideActivity) getActivity()).getPresenter().getPavilion());
        if (wallpaper == null || wallpaper.getRows() == null || wallpaper.getRows().size() <= 0) {
            // With no rows the screen cannot show anything, so it closes the activity.
            AndroidKit.toast("没有数据");
            getActivity().finish();
        } else {
            pages = new FragmentPagerItems(getActivity());
            for (int i = 0; i < wallpaper.getRows().size(); i++) {
                Bundle bundle = new Bundle();
                // Each page receives only its row index under "index".
                bundle.putInt("index", i);
                pages.add(FragmentPagerItem.of("", WallPaperNewFragment2.class, bundle));
            }
            adapter = new FragmentPagerItemAdapter(getChildFragmentManager(), pages);
            viewPager.setAdapter(adapter);
            // Resets position to match the new adapter, which starts at page 0.
            position = 0;
            indicator.setViewPager(viewPager);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                }

                @Override
                public void onPageSelected(int page) {
                    // The parameter is named page so that position here means the fragment field.
                    position = page;
                    doIsLiked();
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // Queries page 0 directly, since showing the first page fires no selection.
            doIsLiked();
        }
    }

    /**
     * Asks for the like state of the row at position; the answer arrives in updateIsLiked.
     */
    public void doIsLiked() {
        Wallpaper.Row row = wallpaper.getRows().get(position);
        ((GuideActivity) getActivity()).getPresenter().doIsLikedTask("WALLPAPER", row.getId());
    }
}
