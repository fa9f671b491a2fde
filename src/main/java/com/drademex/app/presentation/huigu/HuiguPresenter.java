/*
 * Runs two tasks through the shared UseCaseHandler for the view it is built with, and registers
 * itself on that view in the constructor. doFindExhibitsByPage shows a loading dialog in the
 * view's child fragment manager and requests exhibits with fixed arguments 1 and 100 plus the
 * given pavilion and times. On success it dismisses the dialog, caches non-null exhibits in the
 * repository under the pavilion and hands them to the view; on error it only dismisses. doHuigu
 * sends the returned times to onHuigu and shows errors as a toast.
 */
package com.drademex.app.presentation.huigu;

import android.support.v4.app.Fragment;

import com.drademex.app.data.source.Source;
import com.drademex.app.domain.executor.UseCase;
import com.drademex.app.domain.executor.UseCaseHandler;
import com.drademex.app.domain.interactor.FindExhibitsByPageTask;
import com.drademex.app.domain.interactor.HuiGuTask;
import com.drademex.app.presentation.util.ActivityUtils;
import com.drademex.app.presentation.util.AndroidKit;

/**
 * Listens to user actions from the UI ({@link HuiguFragment}), retrieves the data and updates the
 * UI as required.
 */

public class HuiguPresenter implements HuiguContract.Presenter {

    private FindExhibitsByPageTask findExhibitsByPageTask = new FindExhibitsByPageTask();

    private HuiGuTask huiGuTask = new HuiGuTask();

    private final HuiguContract.View mView;

    /**
     * Calling setPresenter here is how the view gets its presenter, so the view must be ready to
     * accept it during construction.
     */
    public HuiguPresenter(HuiguContract.View view) {
        mView = view;
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void doHuigu(int pavilion) {
        UseCaseHandler.getInstance().execute(huiGuTask, new HuiGuTask.Request(pavilion), new UseCase.UseCaseCallback<HuiGuTask.Response>() {
            @Override
            public void onSuccess(HuiGuTask.Response response) {
                mView.onHuigu(response.getTimes());
            }

            @Override
            public void onError(String error) {
                AndroidKit.toast(error);
            }
        });
    }

    @Override
    public void doFindExhibitsByPage(int pavilion,String startTime, String endTime, Boolean flag) {
        // The view is cast to Fragment to reach its child fragment manager. A view that is not a
        // Fragment would throw a ClassCastException here.
        ActivityUtils.loading(((Fragment)mView).getChildFragmentManager());
        UseCaseHandler.getInstance().execute(findExhibitsByPageTask, new FindExhibitsByPageTask.Request(1, pavilion, 100, startTime, endTime), new UseCase.UseCaseCallback<FindExhibitsByPageTask.Response>() {
            @Override
            public void onSuccess(FindExhibitsByPageTask.Response response) {
                ActivityUtils.dismiss(((Fragment)mView).getChildFragmentManager());
                // When the response has no exhibits, the dialog is still dismissed, but nothing is
                // cached and the view keeps its current list.
                if (response.getExhibits() != null) {
                    Source.exhibitsRepository.putHuiguExhibits(pavilion, response.getExhibits());
                    mView.updateFindExhibitsByPage(response.getExhibits());
                }
            }

            @Override
            public void onError(String error) {
                // Only closes the loading dialog; unlike doHuigu, the error text is not shown to
                // the user.
                ActivityUtils.dismiss(((Fragment)mView).getChildFragmentManager());

            }
        });
    }

}
