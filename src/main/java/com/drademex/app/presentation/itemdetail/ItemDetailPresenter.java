/*
 * Loads an exhibit's details for the detail view: it shows a loading dialog, runs the detail task
 * through the use-case handler, stores the result on the cached row and tells the view to redraw.
 */
package com.drademex.app.presentation.itemdetail;

import android.support.v4.app.Fragment;

import com.drademex.app.data.cache.pojo.exhibit.Row;
import com.drademex.app.data.source.Source;
import com.drademex.app.domain.executor.UseCase;
import com.drademex.app.domain.executor.UseCaseHandler;
import com.drademex.app.domain.interactor.GetExhibitsDetailTask;
import com.drademex.app.presentation.util.ActivityUtils;

public class ItemDetailPresenter implements ItemDetailContract.Presenter{
    private final ItemDetailContract.View mView;
    GetExhibitsDetailTask getExhibitsDetailTask = new GetExhibitsDetailTask();

    public ItemDetailPresenter(ItemDetailContract.View view){
        mView = view;
        // Registers itself with the view, so creating the presenter is enough to wire the two.
        mView.setPresenter(this);
    }
    @Override
    public void start() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void doGetExhibitsDetail(int pavilion,int source,int id) {
        // With no cached row there is no request and no loading dialog, and the view is not
        // updated.
        final Row row = Source.exhibitsRepository.getRow(pavilion,source,id);
        if(row!=null){
            // The view is cast to Fragment to reach its child fragment manager, so the view passed
            // in must be a Fragment.
            ActivityUtils.loading(((Fragment)mView).getChildFragmentManager());
            // The request carries only the id; pavilion and source serve only the cached lookup.
            UseCaseHandler.getInstance().execute(getExhibitsDetailTask, new GetExhibitsDetailTask.Request(id), new UseCase.UseCaseCallback<GetExhibitsDetailTask.Response>() {
                @Override
                public void onSuccess(GetExhibitsDetailTask.Response response) {
                    ActivityUtils.dismiss(((Fragment)mView).getChildFragmentManager());
                    row.setDetails(response.getResultData());
                    mView.updateGetExhibitsDetail();
                }

                @Override
                public void onError(String msg) {
                    // On error the dialog closes, but the row and the view stay as they were.
                    ActivityUtils.dismiss(((Fragment)mView).getChildFragmentManager());
                }
            });
        }
    }
}
