/*
 * Builds the home screen fragment, which shows a swipeable pavilion carousel and a slide-out user
 * panel. The index current selects one entry from three parallel arrays (vertical labels, pavilion
 * ids, icons); swipes move it with wraparound, and updateTips redraws the labels and stores the id
 * in pavilion, which the logo, wallpaper and topic buttons pass on. The user panel reads
 * Source.userRepository on each resume and sends account actions to UserActivity or, with no user,
 * to AccountActivity as a visitor. Slide-in animations are set in onCreateView and onResume and
 * cancelled in onStop.
 */
package com.drademex.app.presentation.home;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.drademex.app.R;
import com.drademex.app.data.Config;
import com.drademex.app.data.cache.pojo.User;
import com.drademex.app.data.source.Source;
import com.drademex.app.domain.executor.UseCase;
import com.drademex.app.domain.executor.UseCaseHandler;
import com.drademex.app.domain.interactor.DelUserTask;
import com.drademex.app.presentation.account.AccountActivity;
import com.drademex.app.presentation.comm.BaseActivity;
import com.drademex.app.presentation.comm.widget.Toolbar;
import com.drademex.app.presentation.guide.GuideActivity;
import com.drademex.app.presentation.maplayer.MapLayerActivity;
import com.drademex.app.presentation.pictures.PicturesActivity;
import com.drademex.app.presentation.user.UserActivity;
import com.drademex.app.presentation.util.AndroidKit;
import com.drademex.app.presentation.util.FontUtils;
import com.drademex.app.presentation.web.WebActivity;
import com.squareup.picasso.Picasso;

import jp.wasabeef.picasso.transformations.CropCircleTransformation;

public class HomeFragment extends Fragment {

  public static final String TAG = "HomeFragment";
  @BindView(R.id.toolbar)
  Toolbar toolbar;

  public HomeFragment() {
  }

  public static HomeFragment newInstance() {
    return new HomeFragment();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Nullable
  @Override
  public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable
      Bundle savedInstanceState) {
    // Inflate the layout for this fragment
    View view = inflater.inflate(R.layout.frg_home, container, false);
    // Binding has to come before init and the other setup calls, because they use the views it
    // assigns.
    ButterKnife.bind(this, view);


    init();

    initToolbar();
    initGestureLayer();
    // Run once here so the labels, logo and pavilion match the starting index before any swipe.
    updateTips();
    updateAnim();

    return view;
  }

  @Override
  public void onStop() {
    super.onStop();
    // Pairs with updateAnim in onResume, so each return to the screen replays the slide-ins.
    clearAnim();
  }

  @OnClick(R.id.fl_home_user)
  public void doUserLayer() {
    userLayer.setVisibility(View.GONE);
  }

  ImageView imageView2;
  ImageView line;
  ImageView tipLayer;
  LinearLayout menubar;
  TextView textView, textView2, textView3, textView4, textView5;
  ImageView logo;
  LinearLayout gestureLayer;


  @Override
  public void onResume() {
    super.onResume();
    updateAnim();
    updateUserInfo();


  }

  /**
   * Runs on every resume, so a login or logout done in another activity shows on return. With no
   * user it shows the bundled head image and a fixed label; otherwise it loads the encoded face
   * URL, with the same image as placeholder and error fallback, and shows the mobile number. Both
   * branches crop to a circle and reset the avatar click.
   */
  public void updateUserInfo() {
    if (Source.userRepository.emptyUser()) {
      Picasso.with(getContext())
          .load(R.mipmap.head)
          .transform(new CropCircleTransformation())
          .into(head);
      id.setText("用户ID");
    } else {
      Picasso.with(getContext())
          .load(Config.URLEncoder(Source.userRepository.getUser().getFaces()))
          .placeholder(R.mipmap.head)
          .error(R.mipmap.head)
          .transform(new CropCircleTransformation())
          .into(head);
      id.setText("用户ID : " + Source.userRepository.getUser().getMobile());
    }
    head.setOnClickListener(v -> go2Account(UserActivity.TYPE_USER));
  }

  @Override
  public void onDestroyView() {
    super.onDestroyView();

  }

  @BindView(R.id.ib_home_tai)
  ImageButton tczt1;

  @OnClick(R.id.ib_home_tai)
  public void doTczt1() {
    WebActivity.getInstance(getActivity(),
        Config.SERVER + "/museum/topic1/index.html");
  }

  @BindView(R.id.ib_home_shui)
  ImageButton tczt2;

  @OnClick(R.id.ib_home_shui)
  public void doTczt2() {
    WebActivity.getInstance(getActivity(),
        Config.SERVER + "/museum/topic2/index.html");
  }

  @BindView(R.id.ll_home_taoci)
  RelativeLayout taociLayer;


  @OnClick(R.id.ll_home_taoci)
  public void doTaociLayer() {
    taociLayer.setVisibility(View.GONE);
  }


  @BindView(R.id.ll_home_menu)
  LinearLayout userLayer;
  @BindView(R.id.ll_home_user_bg)
  LinearLayout userBgLayer;

  @OnClick(R.id.ll_home_user_bg)
  public void doUserBgLayer() {
  }

  @BindView(R.id.iv_home_head)
  ImageView head;

  @BindView(R.id.tv_home_useraccount)
  TextView useraccount;

  @BindView(R.id.tv_home_userid)
  TextView id;

  @BindView(R.id.tv_home_usercomm)
  TextView usercomm;

  @BindView(R.id.tv_home_pictures)
  TextView pictures;


  /**
   * Goes through go2Account, so without a user the visitor account screen opens instead.
   */
  public void doUserComm() {
    go2Account(UserActivity.TYPE_COMMENT);
  }

  @BindView(R.id.tv_home_usersc)
  TextView usersc;


  public void doPictures() {
    go2Pictures();
  }

  /**
   * Without a stored user nothing happens here, unlike go2Account, which opens the visitor screen.
   */
  private void go2Pictures() {
    if (!Source.userRepository.emptyUser()) {
      PicturesActivity.getInstance(getActivity());
    }
  }


  public void doUserSc() {
    go2Account(UserActivity.TYPE_COLLECTION);
  }

  @BindView(R.id.tv_home_userexit)
  TextView userexit;

  /**
   * Only drops the local user and opens the visitor screen with the true flag; nothing is sent to
   * the server, unlike the logout dialog.
   */
  public void doUserExit() {
    Source.userRepository.setUser(null);
    AccountActivity.getInstance(getActivity(), AccountActivity.TYPE_VISITOR, true);
  }

  @BindView(R.id.tv_home_userlogout)
  TextView userlogout;

  public void doUserLogout() {
    showLogoutDlg();
  }

  /**
   * The positive button only dismisses; the negative one sends DelUserTask with the user's id. The
   * repository is cleared and the visitor screen opened only on a successful response while the
   * fragment is still attached; on error the message is toasted. With no stored user, confirming
   * sends nothing.
   */
  private void showLogoutDlg() {
    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
    builder.setTitle("注销账号");
    builder.setCancelable(false);
    builder.setMessage("您正在进行注销操作，注销后您的账号将会被删除，是否注销？");
    builder.setPositiveButton("取消", (di, which) -> {
      di.dismiss();
    });
    builder.setNegativeButton("确认", (di, which) -> {
      User user = Source.userRepository.getUser();
      if (user != null) {
        UseCaseHandler.getInstance().execute(new DelUserTask(),
            new DelUserTask.Request(user.getId()),
            new UseCase.UseCaseCallback<DelUserTask.Response>() {
              @Override
              public void onSuccess(DelUserTask.Response response) {
                di.dismiss();
                if (response.isSuccessful()) {
                  if (getActivity() != null) {
                    Source.userRepository.clear();
                    AccountActivity.getInstance(getActivity(), AccountActivity.TYPE_VISITOR, true);
                  }
                }
              }

              @Override
              public void onError(String msg) {
                di.dismiss();
                AndroidKit.toast(msg);
              }
            });
      }
    }).show();
  }

  //版权
  @BindView(R.id.tv_home_copyright)
  TextView copyright;

  @OnClick(R.id.tv_home_copyright)
  public void doCopyRight() {
    WebActivity.getInstance(getActivity(),
        Config.SERVER + "/banben.html");
  }

  //隐私政策
  @BindView(R.id.tv_home_privacy)
  TextView privacy;

  @OnClick(R.id.tv_home_privacy)
  public void doPrivacy() {
    WebActivity.getInstance(getActivity(),
        Config.SERVER + "/shengming.html");
  }


  /**
   * The right button opens the map layer; the left one reveals the user panel that doUserLayer
   * hides again.
   */
  public void initToolbar() {
    toolbar.right.setOnClickListener(v -> {
      MapLayerActivity.getInstance(getActivity());
    });

    toolbar.left.setOnClickListener(v -> {
      userLayer.setVisibility(View.VISIBLE);
    });
  }

  /**
   * The value type only reaches UserActivity; without a user the account screen opens with fixed
   * arguments.
   */
  private void go2Account(int type) {
    if (Source.userRepository.emptyUser()) {
      AccountActivity.getInstance(getActivity(), AccountActivity.TYPE_VISITOR, false);
    } else {
      UserActivity.getInstance(getActivity(), type);
    }
  }

  /**
   * Gives every menu text the shared typeface and hides the tip overlay on its first tap.
   */
  public void init() {
    useraccount.setTypeface(FontUtils.fsFontFace);
    id.setTypeface(FontUtils.fsFontFace);
    usercomm.setTypeface(FontUtils.fsFontFace);
    userexit.setTypeface(FontUtils.fsFontFace);
    userlogout.setTypeface(FontUtils.fsFontFace);
    copyright.setTypeface(FontUtils.fsFontFace);
    privacy.setTypeface(FontUtils.fsFontFace);
    pictures.setTypeface(FontUtils.fsFontFace);
    usersc.setTypeface(FontUtils.fsFontFace);

    tipLayer.setOnClickListener(v -> {
      tipLayer.setVisibility(View.GONE);
    });
  }

  ImageButton zhuantiBtn, bizhiBtn, arBtn;


  /**
   * Id of the selected pavilion, copied from pavilionValue by updateTips and read by the logo,
   * wallpaper and topic handlers.
   */
  int pavilion;
  /**
   * Index into the three parallel arrays, kept in 0..length-1 by next and prev; 2 selects the
   * third entry at start.
   */
  int current = 2;
  /**
   * The three arrays must keep the same length and order, because one index reads all of them;
   * labels put one character per line so they read vertically.
   */
  String[] pavilionContent = new String[]{"历\n代\n绘\n画\n馆",
      "历\n代\n书\n法\n馆", "古\n代\n家\n具\n馆",
      "古\n代\n雕\n塑\n馆", "古\n代\n陶\n瓷\n馆",
      "古\n代\n青\n铜\n馆", "历\n代\n印\n章\n馆",
      "少\n数\n名\n族\n工\n艺\n馆", "古\n代\n玉\n器\n馆",
      "历\n代\n货\n币\n馆"};
  int[] pavilionValue = new int[]{9, 8, 3, 6, 10, 1, 11, 12, 14, 13};
  int[] pavilionIcon = new int[]{R.mipmap.huihua, R.mipmap.shufa, R.mipmap.jiaju,
      R.mipmap.diaosu, R.mipmap.taoci,
      R.mipmap.qingtong, R.mipmap.yinzhang,
      R.mipmap.gongyi, R.mipmap.yuqi,
      R.mipmap.huobi};

  @BindView(R.id.iv_home_cl)
  ImageView cl;

  @BindView(R.id.iv_home_l)
  ImageView cr;

  public void updateAnim() {
    Animation al = AnimationUtils.loadAnimation(getContext(),
        R.anim.slide_in_left);
    cl.setAnimation(al);
    Animation ar = AnimationUtils.loadAnimation(getContext(),
        R.anim.slide_in_right);
    cr.setAnimation(ar);
  }

  public void clearAnim() {
    if (cl.getAnimation() != null) {
      cl.getAnimation().cancel();
    }
    cl.setAnimation(null);

    if (cr.getAnimation() != null) {
      cr.getAnimation().cancel();
    }
    cr.setAnimation(null);
  }

  /**
   * Shifts current by offset and wraps by adding or subtracting the length once, so it is correct
   * only for offsets no larger than the length. With 10 entries: current 0 and offset -2 give -2 +
   * 10 = 8; current 9 and offset 2 give 11 - 10 = 1.
   */
  private int designatedLocationIndex(int offset) {
    int result = 0;
    result = current + offset;
    if (result < 0) {
      result += pavilionContent.length;
    } else {
      if (pavilionContent.length <= result) {
        result = result - pavilionContent.length;
      }
    }
    return result;
  }

  /**
   * Fills the five labels as a window around current, from two ahead in textView to two behind in
   * textView5; with current 2 they show indices 4, 3, 2, 1, 0.
   */
  public void updateTips() {
    int tr2 = designatedLocationIndex(2);
    int tr = designatedLocationIndex(1);

    int tl = designatedLocationIndex(-1);
    int tl2 = designatedLocationIndex(-2);

    textView.setText(pavilionContent[tr2]);
    textView2.setText(pavilionContent[tr]);
    textView3.setText(pavilionContent[current]);
    textView4.setText(pavilionContent[tl]);
    textView5.setText(pavilionContent[tl2]);

    pavilion = pavilionValue[current];

    logo.setImageResource(pavilionIcon[current]);
  }

  @OnClick(R.id.iv_home_menu_icon)
  public void doLogo() {
    GuideActivity.getInstance(getActivity(), GuideActivity.TYPE_PRODUCT, pavilion);
  }

  @OnClick(R.id.ib_home_bz)
  public void doBizhi() {
    GuideActivity.getInstance(getActivity(), GuideActivity.TYPE_WALLPAPER, pavilion);
  }

  @OnClick(R.id.ib_home_zt)
  public void doZhuanti() {
    // Switches on the pavilion id, not the index: 9 and 8 toast, 3, 6 and 1 open the guide topic
    // screen, 10 shows the in-page layer, and 12, 11, 14 and 13 open web pages. Example: current 4
    // gives pavilionValue[4] = 10, so the layer appears.
    switch (pavilion) {
      case 9:
      case 8:
        AndroidKit.toast("暂未开放!");
        break;
      case 3:
      case 6:
      case 1:
        GuideActivity.getInstance(getActivity(), GuideActivity.TYPE_TOPIC, pavilion);
        break;
      case 10:
        taociLayer.setVisibility(View.VISIBLE);
        break;
      case 12:
        WebActivity.getInstance(getActivity(),
            Config.SERVER + "/h5/html/index_ssmz.html");
        break;
      case 11:
        WebActivity.getInstance(getActivity(),
            Config.SERVER + "/h5/html/index_yinzhang.html");
        break;

      case 14:
        WebActivity.getInstance(getActivity(),
            Config.SERVER + "/h5/html/index_yuqi.html");

        break;
      case 13:
        WebActivity.getInstance(getActivity(),
            Config.SERVER + "/h5/html/index_qianbi.html");

        break;
    }


  }

  @OnClick(R.id.ib_home_ar)
  public void doAr() {
    ((BaseActivity) getActivity()).go2Ar();
  }

  // Horizontal swipes of more than 25px switch to the previous or next pavilion
  private void initGestureLayer() {
    // ACTION_DOWN resets mCurPosX, so a tap with no move gives zero distance and changes nothing.
    // Down at x 100 and up at x 140 (distance 40) calls prev; the same drag leftward calls next.
    // Returning true consumes every event so the layer keeps getting the gesture.
    gestureLayer.setOnTouchListener((v, me) -> {
      switch (me.getAction()) {
        case MotionEvent.ACTION_DOWN: {
          mPosX = mCurPosX = me.getX();
          break;
        }
        case MotionEvent.ACTION_MOVE: {
          mCurPosX = me.getX();
          break;
        }
        case MotionEvent.ACTION_UP: {
          if (mCurPosX - mPosX > 0 && Math.abs(mCurPosX - mPosX) > 25) {
            prev();
          } else if (mCurPosX - mPosX < 0 && Math.abs(mCurPosX - mPosX) > 25) {
            next();
          }
          break;
        }
      }
      return true;

    });
  }

  /**
   * Wraps from the last index back to 0 before redrawing; prev mirrors this by wrapping 0 to the
   * last index.
   */
  private void next() {
    current++;
    if (current >= pavilionContent.length) {
      current = 0;
    }
    updateTips();
  }

  private void prev() {
    current--;
    if (current < 0) {
      current = pavilionContent.length - 1;
    }
    updateTips();
  }

  float mPosX;
  float mCurPosX;

}
