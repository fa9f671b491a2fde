/*
 * Dialog that shares a bitmap with a fixed title through the Umeng social SDK. Each platform
 * button calls doShare with its platform and then dismisses at once. Results come back later to
 * umShareListener, which reports them by toast. setImage has to be called before a button is
 * pressed, since doShare wraps whatever bitmap is held at that moment.
 */
package com.drademex.app.presentation.comm.dialog;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageButton;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drademex.app.R;
import com.drademex.app.presentation.util.AndroidKit;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class ShareDialog extends DialogFragment {

    public static final String TAG = "sharedialog";

    @BindView(R.id.weixinm)
    ImageButton weixinm;
    @BindView(R.id.weixinf)
    ImageButton weixinf;
    @BindView(R.id.qq)
    ImageButton qq;
    @BindView(R.id.close)
    ImageButton close;
    private SHARE_MEDIA share_media = SHARE_MEDIA.ALIPAY;
    Bitmap bitmap;
    String title = "上海博物馆";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        View v = inflater.inflate(R.layout.frg_dialog_share, container);
        ButterKnife.bind(this, v);
        return v;
    }

    @OnClick(R.id.close)
    public void onClise() {
        dismiss();
    }

    @OnClick(R.id.weixinm)
    public void onWeixinM() {
        doShare(SHARE_MEDIA.WEIXIN);
        // The ShareAction is built on the host activity, not on this fragment, so dismissing right
        // after share() leaves the share running.
        dismiss();
    }

    @OnClick(R.id.weixinf)
    public void onWeixinF() {
        doShare(SHARE_MEDIA.WEIXIN_CIRCLE);
        dismiss();
    }

    @OnClick(R.id.qq)
    public void onQQ() {
        doShare(SHARE_MEDIA.QQ);
        dismiss();
    }

    public void doShare(SHARE_MEDIA platform) {
        ShareAction action = new ShareAction(getActivity());
        UMImage image = new UMImage(getContext(), bitmap);
        action.withMedia(image);
        action.withTitle(title);
        action.setPlatform(platform).setCallback(umShareListener).share();

    }


    private UMShareListener umShareListener = new UMShareListener() {
        @Override

        public void onResult(SHARE_MEDIA platform) {

            // Only the platform whose enum name is WEIXIN_FAVORITE gets the "saved" toast; every
            // other platform gets the "shared" one.
            if (platform.name().equals("WEIXIN_FAVORITE")) {
                AndroidKit.toast(platform + " 收藏成功啦");
            } else {
                AndroidKit.toast(platform + " 分享成功啦");
            }

        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            AndroidKit.toast(platform + " 分享失败啦");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            AndroidKit.toast(platform + " 分享取消了");
        }
    };


    /**
     * Keeps a reference to the bitmap; the next doShare reads it.
     */
    public void setImage(Bitmap bitmap) {
        this.bitmap = bitmap;
    }
}
