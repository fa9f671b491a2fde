/*
 * Shows a spinner of type labels and, when a real entry is picked, asks the presenter for the
 * exhibits of this fragment's pavilion. The picked label is sent as both start and end time, and
 * the returned rows are listed in a RecyclerView. The pavilion comes from the arguments bundle
 * written by newInstance. Views are bound in onCreateView before the title, spinner and back
 * button are set up. A presenter must be set through setPresenter before the user picks an entry.
 */
package com.drademex.app.presentation.huigu;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drademex.app.R;
import com.drademex.app.data.Config;
import com.drademex.app.data.cache.pojo.Exhibits;
import com.drademex.app.data.cache.pojo.HuiguTime;
import com.drademex.app.presentation.huigu.adapter.HgItemAdapter;
import com.drademex.app.presentation.util.FontUtils;

import java.util.List;

public class HuiguFragment extends Fragment implements HuiguContract.View {

    public static final String TAG = "HuiguFragment";

    public static boolean gotoMap = false;

    HuiguContract.Presenter presenter;

    Spinner spinner;
    ArrayAdapter<String> spinnerAdapter;

    /**
     * Index 0 is a prompt entry, and the selection listener ignores it. Only indices 1 to 4
     * trigger a query.
     */
    String[] timeStrArray = new String[]{"选择类型", "A", "B", "C", "D"};

    LinearLayout controlLayer;

    LinearLayout tipLayer;

    RecyclerView recycler;

    HgItemAdapter hgItemAdapter;

    int pavilion;


    ImageView toolbarBg;
    TextView title;
    RelativeLayout toolbar;

    ImageButton backBtn;


    /**
     * Storing the pavilion in the arguments bundle, not a field, lets onCreate read it back
     * whenever the fragment is created.
     */
    public static HuiguFragment newInstance(int pavilion) {
        Bundle args = new Bundle();
        args.putInt("pavilion", pavilion );
        HuiguFragment fragment = new HuiguFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Relies on creation through newInstance; without arguments, getArguments returns null and
        // this line throws.
        pavilion = args.getInt("pavilion");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Log.i("MyLogger", "ProductFragment onCreateView @@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@");
        View view = inflater.inflate(R.layout.frg_guide_huigu, container, false);
        // Must run before the lines below, since title, spinner and backBtn stay null until
        // ButterKnife fills them.
        ButterKnife.bind(this, view);
        title.setText("往 期 回 顾");
        title.setTypeface(FontUtils.fsFontFace);
        initSpinnerData();
        // Sets the same Config.gotoMap flag as the activity's back key before closing the host
        // activity.
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Config.gotoMap = true;
                getActivity().finish();
            }
        });
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void updateFindExhibitsByPage(Exhibits exhibits) {
        // The adapter and layout manager are created on the first result only, and later results
        // reuse them.
        if (hgItemAdapter == null) {
            hgItemAdapter = new HgItemAdapter();
            hgItemAdapter.setContext(getActivity());
            hgItemAdapter.setPavilion(pavilion);
            recycler.setLayoutManager(new LinearLayoutManager(getContext()));
            recycler.setAdapter(hgItemAdapter);
        }
        // Empties the list the adapter held before the new rows replace it.
        if (hgItemAdapter.getRows() != null) {
            hgItemAdapter.getRows().clear();
        }


        hgItemAdapter.setRows(exhibits.getRows());
        hgItemAdapter.notifyDataSetChanged();
        // Hides the tip layer once any result has been shown.
        tipLayer.setVisibility(View.GONE);
    }

    @Override
    public void onHuigu(List<HuiguTime> times) {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void setPresenter(HuiguContract.Presenter presenter) {
        this.presenter = presenter;
    }

    private void initSpinnerData() {
        initSpinner();
    }

    private void initSpinner() {
        spinnerAdapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_spinner_item, timeStrArray);
        spinnerAdapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
        spinner.setAdapter(spinnerAdapter);
        spinner.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> adapterView, View view, int position, long id) {
                // A Spinner reports its initial position 0 after the adapter is set. Skipping
                // position 0 means no query runs until the user picks a real entry.
                if (position != 0) {
                    // For example, position 2 gives "B", which is sent as both startTime and
                    // endTime.
                    String timeStr = timeStrArray[position];
                    // Cleared before the query, whereas both back paths set it to true.
                    Config.gotoMap = false;
                    presenter.doFindExhibitsByPage(pavilion, timeStr, timeStr, false);
                }

            }

            @Override
            public void onNothingSelected(AdapterView<?> adapterView) {

            }
        });
    }

    @Override
    public String getKey() {
        return TAG;
    }

}
