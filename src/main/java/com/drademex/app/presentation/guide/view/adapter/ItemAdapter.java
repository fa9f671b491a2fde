/*
 * Adapts a list of Row items to a RecyclerView whose cells alternate between two layouts. A mode
 * chosen at construction decides which binding method each holder receives: the guide mode passes
 * the guide presenter and pavilion, and the user mode passes the user presenter. The presenter,
 * pavilion, source, context and rows all come in through setters and are stored without checks, so
 * they should be set before the list binds.
 */
package com.drademex.app.presentation.guide.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.drademex.app.R;
import com.drademex.app.data.cache.pojo.exhibit.Row;
import com.drademex.app.presentation.guide.GuideContract;
import com.drademex.app.presentation.guide.view.holder.ItemHolder;
import com.drademex.app.presentation.guide.view.holder.LeftIemHolder;
import com.drademex.app.presentation.guide.view.holder.RightIemHolder;
import com.drademex.app.presentation.user.UserContract;

import java.util.List;

public class ItemAdapter extends RecyclerView.Adapter<ItemHolder> {
    /**
     * Mode values for work4; any other value makes onBindViewHolder leave the holder unbound.
     */
    public static final int WORK_GUIDE = 0x01;
    public static final int WORK_USER = 0x02;

    /**
     * Binding mode, fixed once the adapter is constructed; the no-argument constructor keeps
     * WORK_GUIDE.
     */
    private int work4 = WORK_GUIDE;
    private Context context;

    private List<Row> rows;
    private GuideContract.Presenter mPresenter;
    private UserContract.Presenter userPresenter;
    private int pavilion;
    private int source;

    public ItemAdapter() {
        super();
    }

    public ItemAdapter(int work4) {
        super();
        this.work4 = work4;
    }

    @Override
    public ItemHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemHolder holder = null;
        // viewType 0 inflates the left-hand layout; every other value inflates the right-hand one.
        switch (viewType) {
            case 0: {
                holder = new LeftIemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_left_product, parent, false));
                break;
            }
            default: {
                holder = new RightIemHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.holder_right_product, parent, false));
                break;
            }
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(ItemHolder holder, int position) {
        Row row = rows.get(position);
        // Only the presenter that matches the mode is used, and pavilion is passed only in guide
        // mode.
        switch (work4) {
            case WORK_GUIDE :
                holder.bindData(context, mPresenter, pavilion, row, source);
                break;
            case WORK_USER :
                holder.bindData4User(context, userPresenter, row, source);
                break;
            default:
                break;

        }


    }

    @Override
    public int getItemViewType(int position) {
        // Even positions use the left layout and odd ones the right; for example position 3 gives
        // 3 % 2 = 1, which selects RightIemHolder.
        if (position % 2 == 0)
            return 0;
        else
            return 1;
    }


    @Override
    public int getItemCount() {
        // With no rows set, the list reports zero items, so onBindViewHolder never reads the null
        // list.
        return rows == null ? 0 : rows.size();
    }

    public void setPresenter(GuideContract.Presenter mPresenter) {
        this.mPresenter = mPresenter;
    }

    public void setUserPresenter(UserContract.Presenter userPresenter) {
        this.userPresenter = userPresenter;
    }

    public void setPavilion(int pavilion) {
        this.pavilion = pavilion;
    }

    public int getSource() {
        return source;
    }

    public void setSource(int source) {
        this.source = source;
    }

    /**
     * The list is stored by reference; the adapter does not refresh itself here, so the caller
     * decides when to notify it.
     */
    public void setRows(List<Row> rows) {
        this.rows = rows;
    }

    public List<Row> getRows() {
        return rows;
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
