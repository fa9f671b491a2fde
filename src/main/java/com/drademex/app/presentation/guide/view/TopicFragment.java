/*
 * Shows a paged topic guide inside the guide screen by filling one ViewPager with TopicView pages
 * built from either a pavilion's Speclal content or the ZNFY rows. The host GuideActivity calls
 * updateFindSpeclalByPavilion or updateFindFindZNFY. Each hides the selector overlays, clears the
 * shared topicViews list, refills it and gives the pager a fresh TopicAdapter over that list. Page
 * images load through Picasso only when a page is selected, and updateTopAndDown keeps the up and
 * down arrows matched to the position. A one-second Timer started in onResume and cancelled in
 * onStop refreshes the first page, while one ItemSpeakPresenter plays audio for whichever page
 * last pressed play.
 */
package com.drademex.app.presentation.guide.view;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.ryanharter.viewpager.ViewPager;
import com.drademex.app.R;
import com.drademex.app.data.Config;
import com.drademex.app.data.cache.pojo.Speclal;
import com.drademex.app.data.cache.pojo.ZNFY;
import com.drademex.app.data.source.Source;
import com.drademex.app.presentation.guide.BaseView;
import com.drademex.app.presentation.guide.GuideActivity;
import com.drademex.app.presentation.guide.view.adapter.TopicAdapter;
import com.drademex.app.presentation.guide.view.widget.SpzShapeView;
import com.drademex.app.presentation.guide.view.widget.SpzView;
import com.drademex.app.presentation.guide.view.widget.TopicView;
import com.drademex.app.presentation.item.ItemActivity;
import com.drademex.app.presentation.itempoint.ItemPointActivity;
import com.drademex.app.presentation.itemspeak.ItemSpeakPresenter;
import com.drademex.app.presentation.itemvideo.ItemVideoActivity;
import com.drademex.app.presentation.util.AndroidKit;
import com.drademex.app.presentation.util.BitmapUtils;
import com.drademex.app.presentation.util.FontUtils;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

public class TopicFragment extends BaseView {


    /**
     * The view fields below are assigned by TopicFragment_ViewBinding when ButterKnife.bind runs
     * in onCreateView and cleared when that binding is unbound, so they are null before the view
     * exists.
     */
    ViewPager pager;
    ImageView prev;
    ImageView next;
    ImageView up;
    ImageView down;
    ImageView readme;
    ImageView znfy;
    SpzView spz;
    SpzShapeView spzShape;


    TopicAdapter topicAdapter;
    /**
     * One list is shared by every TopicAdapter this fragment creates; clearAdapter empties it in
     * place and each loader refills it, so the indexes used by loadSpeclal, loadZnfy and
     * updateTopAndDown refer to the pages currently in the pager.
     */
    List<TopicView> topicViews = new ArrayList<>();
    /**
     * Created in onCreateView and shared by all audio pages; stopAudio, also called from
     * onDestroyView, destroys it.
     */
    ItemSpeakPresenter itemSpeakPresenter;

    public static TopicFragment newInstance() {
        return new TopicFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i("MyLogger", "TopicFragment onCreateView @@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@");
        // The cast requires the host activity to be GuideActivity, and this fragment reuses that
        // activity's presenter.
        setPresenter(((GuideActivity) getActivity()).getPresenter());
        itemSpeakPresenter = new ItemSpeakPresenter();
        View view = inflater.inflate(R.layout.frg_guide_topic, container, false);
        // Binding must come before showZnfyTopic and the arrow setup below, because the view
        // fields stay null until ButterKnife.bind assigns them.
        ButterKnife.bind(this, view);

        showZnfyTopic(false);

        prev.setVisibility(View.GONE);
        prev.setImageResource(R.drawable.leftarrow);
        // The next arrow is the left arrow bitmap mirrored by BitmapUtils, so both arrows come
        // from one drawable.
        next.setImageBitmap(BitmapUtils.getMirror(getContext(), R.drawable.leftarrow));
        prev.setVisibility(View.GONE);
        next.setVisibility(View.GONE);

        return view;
    }

    public void stopAudio(){
        if(itemSpeakPresenter != null){
            itemSpeakPresenter.destroy();
        }
    }

    /**
     * Empties the list in place and notifies the current adapter so the pager drops its pages
     * before a new adapter is set; with no adapter yet, only the list is emptied.
     */
    public void clearAdapter(){
        topicViews.clear();
        if (topicAdapter != null){
            topicAdapter.notifyDataSetChanged();
        }
    }

    /**
     * INVISIBLE rather than GONE keeps the layout space of both images while they are hidden.
     */
    public void showZnfyTopic(boolean show){
        znfy.setVisibility(show?View.VISIBLE:View.INVISIBLE);
        readme.setVisibility(show?View.VISIBLE:View.INVISIBLE);
    }

    public void doPrev() {
        ((GuideActivity) getActivity()).getPresenter().doPerv();
    }

    public void onNext() {
        ((GuideActivity) getActivity()).getPresenter().doNext();

    }

    /**
     * Opens the point screen with a fixed title and text passed straight to ItemPointActivity.
     */
    public void onZnfyReadme() {
        ItemPointActivity.getInstance(getActivity(),"\u69ab\u536f","\u69ab\u536f\u662f\u5728\u4e24\u4e2a\u6728\u6784\u4ef6\u4e0a\u6240\u91c7\u7528\u7684\u4e00\u79cd\u51f9\u51f8\u7ed3\u5408\u7684\u8fde\u63a5\u65b9\u5f0f\u3002\u201c\u69ab\u536f\u201d\u505a\u6cd5\uff0c\u662f\u5bb6\u5177\u9020\u578b\u7684\u4e3b\u8981\u7ed3\u6784\u65b9\u5f0f\uff0c\u69ab\u5b50\u548c\u536f\u773c\u4e92\u907f\u4e92\u8ba9\u3001\u4f46\u53c8\u76f8\u8f85\u52a9\u76f8\u6210\uff0c\u4f7f\u5404\u6784\u4ef6\u4e4b\u95f4\u80fd\u591f\u6709\u673a\u5730\u4ea4\u4ee3\u8054\u7ed3\uff0c\u5176\u63a5\u5408\u5f3a\u5ea6\u9ad8\u3001\u7a33\u5b9a\u6027\u597d\uff0c\u7ecf\u4e45\u8010\u7528\uff0c\u4e14\u5916\u8868\u7f8e\u89c2\u3002\u660e\u6e05\u5bb6\u5177\u7684\u69ab\u536f\u7ed3\u6784\u79cd\u7c7b\u7e41\u591a\uff0c\u6700\u5e38\u89c1\u7684\u662f\u63d2\u6237\u69ab\u548c\u5939\u5934\u69ab\u3002");
    }


    @Override
    public void updateFindSpeclalByPavilion(final int pavilionId) {
        spz.setVisibility(View.GONE);
        spzShape.setVisibility(View.GONE);
        showZnfyTopic(false);
        clearAdapter();

        final Speclal speclal = Source.exhibitsRepository.getSpeclal(pavilionId);
        if (1 == pavilionId) {
            spz.setVisibility(View.VISIBLE);
            spzShape.setVisibility(View.VISIBLE);

            itemSpeakPresenter.destroy();
            updateQingtongSpeclal(speclal);
        }else if(6 == pavilionId){
            updateDiaosuSpeclal(speclal);
        }
    }

    /**
     * Builds a single video page. updateTopAndDown(0) treats it as a first page and shows down, so
     * down is hidden again here because this one page is also the last.
     */
    private void updateDiaosuSpeclal(Speclal speclal){
        if(speclal != null){
            final TopicView topicView = new TopicView(getContext());
            topicView.videoLayer.setVisibility(View.VISIBLE);
            topicView.audioLayer.setVisibility(View.GONE);

            topicViews.add(topicView);
            topicAdapter = new TopicAdapter(topicViews);
            pager.setAdapter(topicAdapter);

            FontUtils.setText(getContext(),topicView.name,speclal.getName());
            topicView.initVideo(speclal.getVideo());
            updateTopAndDown(0);
            next.setVisibility(View.INVISIBLE);
            prev.setVisibility(View.INVISIBLE);
            down.setVisibility(View.INVISIBLE);
            prev.setVisibility(View.GONE);
            next.setVisibility(View.GONE);
        }
    }

    /**
     * Builds one audio page per enabled image, in list order, so a pager index equals an index
     * into getEnableSpeclalImg. Images start blank and are fetched only when loadSpeclal runs for
     * that page.
     */
    private void updateQingtongSpeclal(final Speclal speclal) {
        if (speclal == null) {
            return;
        }


        spz.resetData(speclal.getSpeclalImg(), speclal.getEnableSpeclalImg());
        // Picking an entry in the selector hides the selector, moves the pager to that index and
        // loads that page's image directly.
        spz.setAction1(index -> {
            spz.setVisibility(View.GONE);
            pager.setCurrentItem(index);
            loadSpeclal(index);
        });

        spzShape.resetData4Shape(speclal.getSpeclalImg(), speclal.getEnableSpeclalImg());
        spzShape.setAction1(index -> spzShape.setVisibility(View.GONE));


        List<Speclal.SpeclalImg> enableSpeclalImg = speclal.getEnableSpeclalImg();
        for (int i = 0; i < enableSpeclalImg.size(); i++) {
            final Speclal.SpeclalImg img = enableSpeclalImg.get(i);

            final TopicView topicView = new TopicView(getContext());
            topicView.setImg(img.getBigImg());
            topicView.audioUrl = img.getVideo();
            topicView.topicImage.setImageBitmap(null);

            topicView.videoLayer.setVisibility(View.GONE);
            topicView.audioLayer.setVisibility(View.VISIBLE);

            // Back stops playback and brings the selector back over the pages.
            topicView.audioBack.setOnClickListener(v -> {
                itemSpeakPresenter.doStop();
                spz.setVisibility(View.VISIBLE);
            });

            // Points the shared presenter at this page before playing, so playback state shows on
            // the tapped page; the url is also kept in the audioUrl field.
            topicView.audioPlay.setOnClickListener(v -> {
                audioUrl = topicView.audioUrl;
                itemSpeakPresenter.setView(topicView);
                itemSpeakPresenter.doPlay(audioUrl);
            });

            topicView.itemDetail.setOnClickListener(v -> {
                // The exhibits id is parsed as an int, so "12" opens item 12; an empty id shows a
                // toast instead.
                if (!TextUtils.isEmpty(img.getExhibitsId())) {
                    ItemActivity.getInstance(getActivity(), 1, 0, Integer.parseInt(img.getExhibitsId()));
                } else {
                    AndroidKit.toast("ExhibitsId 不能为空");
                }
            });

            topicViews.add(topicView);
        }

        topicAdapter = new TopicAdapter(topicViews);
        pager.setAdapter(topicAdapter);

        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Stops audio from the page being left before loading the newly selected one.
                TopicFragment.this.itemSpeakPresenter.doStop();
                TopicFragment.this.loadSpeclal(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Holds the last url sent to the presenter by a play tap.
     */
    String audioUrl;

    /**
     * Updates the arrows for the position, then loads that page's stored image url, encoded by
     * Config.URLEncoder, into its image view; the position must be a valid index into topicViews.
     */
    private void loadSpeclal(int position) {
        updateTopAndDown(position);

        TopicView topicView = topicViews.get(position);
        Picasso.with(AndroidKit.getContext()).load(Config.URLEncoder(topicView.getImg())).into(topicView.topicImage);
    }


    @Override
    public void updateFindFindZNFY() {
        spz.setVisibility(View.GONE);
        spzShape.setVisibility(View.GONE);
        showZnfyTopic(true);
        clearAdapter();

        // With no ZNFY data the pager stays empty, but the ZNFY images set visible above remain
        // shown.
        if (Source.wallpaperRepository.znfyEmpty()) {
            return;
        }
        ZNFY znfy = Source.wallpaperRepository.getZNFY();


        // first page is the intro page with an empty row
        final TopicView znfyFy = new TopicView(getContext());
        znfyFy.setZnfyRow(new ZNFY.Row());
        znfyFy.topicImage.setImageBitmap(null);
        znfyFy.videoLayer.setVisibility(View.GONE);
        znfyFy.audioLayer.setVisibility(View.GONE);
        topicViews.add(znfyFy);

        // The pages are the intro plus one per row, so with 3 rows there are 4 pages and row i
        // sits at page i + 1.
        int size = znfy.getRows().size();
        for (int i = 0; i < size; i++) {

            TopicView topicView = new TopicView(getContext());
            topicView.topicImage.setImageBitmap(null);
            topicView.setZnfyRow(znfy.getRows().get(i));
            topicView.videoLayer.setVisibility(View.GONE);
            topicView.audioLayer.setVisibility(View.GONE);
            topicViews.add(topicView);
        }

        topicAdapter = new TopicAdapter(topicViews);
        pager.setAdapter(topicAdapter);
        pager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                TopicFragment.this.loadZnfy(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Loads the intro page right away so the first page shown is not left blank.
        loadZnfy(0);
    }

    /**
     * Resets the page's points, then either loads the bundled round_01 image for the intro page
     * or, for a row page, wires its point to open the video screen for that row's id and loads the
     * row image.
     */
    private void loadZnfy(int position) {
        updateTopAndDown(position);

        final TopicView topicView = topicViews.get(position);
        topicView.resetPoints(getContext());

        if (position == 0) {
            Picasso.with(AndroidKit.getContext()).load(R.drawable.round_01).into(topicView.topicImage);
        } else {
            topicView.point.point.setOnClickListener(v -> ItemVideoActivity.getInstance(getActivity(), topicView.row.getId()));
            Picasso.with(AndroidKit.getContext()).load(Config.URLEncoder(topicView.row.getImg())).into(topicView.topicImage);
        }
    }

    /**
     * Chooses arrow visibility by position: with 4 pages, position 0 hides up and shows down, 3
     * shows up and hides down, and 1 and 2 show both. The first-page test runs first, so a single
     * page counts as first and keeps down visible.
     */
    private void updateTopAndDown(int position) {
        if (position == 0) {
            next.setVisibility(View.VISIBLE);
            prev.setVisibility(View.VISIBLE);
            prev.setVisibility(View.GONE);
            next.setVisibility(View.GONE);

            up.setVisibility(View.INVISIBLE);
            down.setVisibility(View.VISIBLE);
        } else if (position == (topicViews.size() - 1)) {
            next.setVisibility(View.INVISIBLE);
            prev.setVisibility(View.INVISIBLE);
            prev.setVisibility(View.GONE);
            next.setVisibility(View.GONE);

            up.setVisibility(View.VISIBLE);
            down.setVisibility(View.INVISIBLE);
        } else {
            next.setVisibility(View.INVISIBLE);
            prev.setVisibility(View.INVISIBLE);
            prev.setVisibility(View.GONE);
            next.setVisibility(View.GONE);

            up.setVisibility(View.VISIBLE);
            down.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Moves back one page; the page listener set by the current loader then loads the page that
     * was moved to.
     */
    public void doUp() {
        pager.setCurrentItem(pager.getCurrentItem() - 1);
    }

    public void doDown() {
        pager.setCurrentItem(pager.getCurrentItem() + 1);
    }


    Timer mTimer;
    TimerTask mTimerTask;

    @Override
    public void onStop() {
        super.onStop();
        this.stopTimer();


    }

    @Override
    public void onResume() {
        super.onResume();
        this.startTimer();
    }

    /**
     * Cancels the refresh timer and releases the first page's video on the main thread; with no
     * pages, only the timer is cancelled.
     */
    private void stopTimer() {
        if (mTimer != null) {
            mTimer.cancel();
        }
        if (topicViews != null && topicViews.size() > 0) {
            getActivity().runOnUiThread(() -> topicViews.get(0).releaseVideo());
        }
    }

    private void startTimer() {
        // onResume creates a new Timer each time, cancelling the one before, and onStop cancels it,
        // so at most one timer runs while the fragment is visible.
        if (mTimer != null) {
            mTimer.cancel();
        }
        mTimer = new Timer();
        mTimerTask = new TimerTask() {
            @Override
            public void run() {
                // This runs on the timer thread, so it returns early when there are no pages or
                // the fragment is no longer attached to an activity.
                if (topicViews == null || topicViews.size() <= 0) {
                    return;
                }

                FragmentActivity activity = getActivity();
                if (activity == null) {
                    return;
                }
                // The pages may be gone by the time the main thread runs this.
                activity.runOnUiThread(() -> {
                    if (topicViews.size() > 0) topicViews.get(0).updateTime();
                });
            }
        };
        // Fires at once and then every 1000 ms, updating only the first page's time.
        mTimer.schedule(mTimerTask, 0, 1000);
    }

    @Override
    public void onDestroyView() {
        // Destroys the audio presenter along with the view; the next onCreateView creates a new
        // one.
        super.onDestroyView();
        this.stopAudio();
    }
}
