/*
 * Lists the exhibits of the current pavilion in a two-column grid and lets the user switch between
 * three lists, start a guided visit, open the huigu screen or leave. The pavilion is read from the
 * presenter shared through GuideActivity, and the list mode is kept in source. initData combines
 * the two to pick a repository list and hand it to the ItemAdapter. Every navigation or list
 * action first calls stopVoice, which halts playback on the presenter and clears each row's
 * playing flag.
 */
package com.drademex.app.presentation.guide.view;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drademex.app.R;
import com.drademex.app.data.cache.pojo.Exhibits;
import com.drademex.app.data.cache.pojo.exhibit.Row;
import com.drademex.app.data.source.Source;
import com.drademex.app.presentation.guide.BaseView;
import com.drademex.app.presentation.guide.GuideActivity;
import com.drademex.app.presentation.guide.view.adapter.ItemAdapter;
import com.drademex.app.presentation.huigu.HuiguActivity;
import com.drademex.app.presentation.itemlocal.ItemLocalActivity;
import com.drademex.app.presentation.util.FontUtils;

import java.util.List;

public class ProductFragment extends BaseView {
    ImageButton itemListBtn;

    ImageButton commlineBtn;

    ImageButton myWayBtn;

    RecyclerView recyclerView;

    ImageButton gogogo;

    TextView title;

    ImageButton backBtn;

    ImageButton huiguBtn;

    LinearLayout controlLayer;

    // 0: all exhibits, 1: recommended line, 2: hot line
    int source = 0;
    ItemAdapter itemAdapter;
    public static ProductFragment newInstance() {
        return new ProductFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i("MyLogger","ProductFragment onCreateView @@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@");
        View view = inflater.inflate(R.layout.frg_guide_item, container, false);
        // Binding must run before the lines below, because it fills recyclerView, title and the
        // buttons they use.
        ButterKnife.bind(this,view);
        recyclerView.setLayoutManager(new GridLayoutManager(getContext(),2));
        itemAdapter = new ItemAdapter();
        itemAdapter.setContext(getContext());
        recyclerView.setAdapter(itemAdapter);
        title.setText("展 品 列 表");
        title.setTypeface(FontUtils.fsFontFace);
        initData();
        huiguBtn.setOnClickListener(v->{
            stopVoice();
            HuiguActivity.getInstance(getActivity(),((GuideActivity)getActivity()).getPresenter().getPavilion());
        });
        backBtn.setOnClickListener(v->{
            stopVoice();
            getActivity().finish();
        });
        return view;
    }

    public void doGogogo(){
        stopVoice();
        // The current source value is passed to the next screen, so that screen opens on whichever
        // list mode was last selected.
        ItemLocalActivity.getInstance(getActivity(),((GuideActivity)getActivity()).getPresenter().getPavilion(),source,0,true);
    }

    public void doItemList(){
        stopVoice();
        ((GuideActivity)getActivity()).getPresenter().doFindExhibitsByPage();

    }
    public void doCommline(){
        stopVoice();
        ((GuideActivity)getActivity()).getPresenter().doGetRecommendLine();

    }
    public void doHotWay(){
        stopVoice();
        ((GuideActivity)getActivity()).getPresenter().doGetHotLine();

    }


    public void stopVoice(){
        ((GuideActivity)getActivity()).getPresenter().stopVoice();
        resetVoiceUi();
        itemAdapter.notifyDataSetChanged();
    }


    public void resetVoiceUi(){
        // The flags are cleared on the row objects themselves, so the adapter must be notified
        // afterwards for the grid to redraw; stopVoice and updateVoice both do this.
        for(Row row : itemAdapter.getRows()){
            row.setPlaying(false);
        }

    }

    public void clearSource(){
        if(itemAdapter.getRows()!=null) {
            // Empties the adapter's current list in place rather than replacing it, then redraws
            // the grid as empty.
            itemAdapter.getRows().clear();
            itemAdapter.notifyDataSetChanged();;
        }

    }

    public void resetSource(int pavilion,List<Row> rows){

        itemAdapter.setPavilion(pavilion);
        itemAdapter.setSource(source);
        itemAdapter.setPresenter(((GuideActivity)getActivity()).getPresenter());
        itemAdapter.setRows(rows);

        itemAdapter.notifyDataSetChanged();
    }

    /**
     * The pavilion argument is not used; initData reads the pavilion from the presenter again. The
     * two update methods below work the same way.
     */
    @Override
    public void updateFindExhibitsByPage(int pavilion) {
        source = 0;
        initData();

    }

    @Override
    public void updateGetRecommendLine(int pavilion) {
        source = 1;
        initData();
    }

    @Override
    public void updateGetHotLine(int pavilion) {
        source = 2;
        initData();
    }


    private void initData(){
        int pavilion = ((GuideActivity)getActivity()).getPresenter().getPavilion();
        // Only pavilions 8 and 9 show the huigu button. INVISIBLE keeps the button's space in the
        // layout, so the other controls do not shift.
        if(pavilion == 8 || pavilion == 9)
            huiguBtn.setVisibility(View.VISIBLE);
        else
            huiguBtn.setVisibility(View.INVISIBLE);
        switch (source){
            case 0 :
                Exhibits exhibits = Source.exhibitsRepository.getExhibits(pavilion);
                // When the repository has nothing for this mode, the adapter keeps its previous
                // rows. For example, switching to source 1 when there are no recommended rows
                // leaves the old list on screen while source already reads 1.
                if(exhibits!=null && exhibits.getRows()!=null && exhibits.getRows().size()>0){
                    resetSource(pavilion,exhibits.getRows());
                }
                break;
            case 1 :
                List<Row> rows = Source.exhibitsRepository.getRecommandExhibits(pavilion);
                if(rows!=null && rows.size()>0){
                    resetSource(pavilion,rows);
                }
                break;
            case 2 :
                rows = Source.exhibitsRepository.getHotExhibits(pavilion);
                if(rows!=null && rows.size()>0){
                    resetSource(pavilion,rows);
                }
                break;
        }


    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void updateVoice(Row row) {
        super.updateVoice(row);
        // For a null row every playing flag is cleared; otherwise the flags are left as they are.
        // The grid is redrawn either way.
        if(row == null){
            resetVoiceUi();
        }
        itemAdapter.notifyDataSetChanged();
    }
}
