/*
 * Loads the entries of one exhibit row and hands them to the view. The constructor registers
 * itself with the view. doGetExhibitsTypical shows a loading dialog and runs
 * GetExhibitsTypicalTask through UseCaseHandler. It then stores the result into the cached row and
 * tells the view to refresh.
 */
package com.drademex.app.presentation.itempoint;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;

import com.drademex.app.data.cache.pojo.exhibit.Row;
import com.drademex.app.data.source.Source;
import com.drademex.app.domain.executor.UseCase;
import com.drademex.app.domain.executor.UseCaseHandler;
import com.drademex.app.domain.interactor.GetExhibitsTypicalTask;
import com.drademex.app.presentation.util.ActivityUtils;

public class ItemPointPresenter implements ItemPointContract.Presenter {

    /**
     * Cast to Fragment for its child fragment manager, so the view has to be a Fragment.
     */
    private final ItemPointContract.View mView;

    GetExhibitsTypicalTask getExhibitsTypicalTask = new GetExhibitsTypicalTask();

    public ItemPointPresenter(@NonNull ItemPointContract.View view){
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {
    }

    @Override
    public void doGetExhibitsTypical(int pavilion,int source,int id) {
        Row row = Source.exhibitsRepository.getRow(pavilion, source, id);
        // A row absent from the repository gets no request, no loading dialog and no callback.
        if(row != null) {
            ActivityUtils.loading(((Fragment) mView).getChildFragmentManager());
            // The request carries only id; pavilion and source serve only to find the cached row.
            UseCaseHandler.getInstance().execute(getExhibitsTypicalTask, new GetExhibitsTypicalTask.Request(id), new UseCase.UseCaseCallback<GetExhibitsTypicalTask.Response>() {
                @Override
                public void onSuccess(GetExhibitsTypicalTask.Response response) {
                    // A fragment that has left its screen takes no answer.
                    if (((Fragment) mView).getActivity() == null) return;
                    ActivityUtils.dismiss(((Fragment)mView).getChildFragmentManager());
                    row.setTypicals(response.getResultData());
                    mView.updateGetExhibitsTypical();
                }

                @Override
                public void onError(String msg) {
                    // Failures only close the loading dialog; the view is not told.
                    if (((Fragment) mView).getActivity() == null) return;
                    ActivityUtils.dismiss(((Fragment)mView).getChildFragmentManager());
                }
            });
        }
    }

    @Override
    public void destroy() {

    }
}
