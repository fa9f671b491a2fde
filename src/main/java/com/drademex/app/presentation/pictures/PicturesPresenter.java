/*
 * Loads two paged photo lists for the pictures view through UseCaseHandler: the signed-in user's
 * photos and the shared shoot list. Each do* call asks for page 1 when reset is true, or else for
 * the page after the last one received. It reports the rows and a has-more flag to the view.
 * Errors are toasted and reported as null with no more pages. A page counter moves only on
 * success, so a failed load-more can be retried with the same call.
 */
package com.drademex.app.presentation.pictures;

import com.drademex.app.data.cache.pojo.Page;
import com.drademex.app.data.cache.pojo.SPic;
import com.drademex.app.data.source.Source;
import com.drademex.app.domain.executor.UseCase;
import com.drademex.app.domain.executor.UseCaseHandler;
import com.drademex.app.domain.interactor.FindAllByUserTask;
import com.drademex.app.domain.interactor.FindShootByPageTask;
import com.drademex.app.presentation.util.AndroidKit;

import java.util.List;

/**
 * Pages through the user's photos and the museum's photos for PicturesFragment.
 */
public class PicturesPresenter implements PicturesContract.Presenter {

    /**
     * Rows asked for per request, and also the row count that marks a user page as full.
     */
    static final int PAGE_SIZE = 10;

    private final PicturesContract.View mView;
    private FindAllByUserTask findAllByUserTask = new FindAllByUserTask();
    private FindShootByPageTask findShootByPageTask = new FindShootByPageTask();

    /**
     * The last page received of each list; 0 before the first.
     */
    int userPage;
    int shootPage;

    public PicturesPresenter(PicturesContract.View view) {
        mView = view;
        // The presenter sets itself on the view during construction, so the view can call it as
        // soon as this returns.
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void doFindAllByUser(boolean reset) {
        // Example: after pages 1 and 2 have arrived, userPage is 2, so a load-more asks for page
        // 3. A reset asks for page 1 and, on success, puts userPage back to 1.
        int page = reset ? 1 : userPage + 1;
        // Reads the stored user's id, so this call expects a signed-in user.
        long id = Source.userRepository.getUser().getId();
        UseCaseHandler.getInstance().execute(findAllByUserTask,
                new FindAllByUserTask.Request(id, page, PAGE_SIZE),
                new UseCase.UseCaseCallback<FindAllByUserTask.Response>() {
                    @Override
                    public void onSuccess(FindAllByUserTask.Response response) {
                        // Set only here, so a failed request leaves the counter as it was.
                        userPage = page;
                        List<SPic> data = response.getData();
                        // The reply is a bare list: a full page means there may be another.
                        mView.onFindAllByUser(data, data.size() == PAGE_SIZE);
                    }

                    @Override
                    public void onError(String message) {
                        AndroidKit.toast(message);
                        // A null list with false tells the view there are no rows and no further
                        // page.
                        mView.onFindAllByUser(null, false);
                    }
                });
    }

    /**
     * Uploads are recorded by the upload screen (PicturesUploadActivity), so nothing is left to do here.
     */
    @Override
    public void doAddShoot() {

    }

    @Override
    public void doFindShootByPage(boolean reset) {
        int page = reset ? 1 : shootPage + 1;
        UseCaseHandler.getInstance().execute(findShootByPageTask,
                new FindShootByPageTask.Request(page, PAGE_SIZE),
                new UseCase.UseCaseCallback<FindShootByPageTask.Response>() {
                    @Override
                    public void onSuccess(FindShootByPageTask.Response response) {
                        Page<SPic> data = response.getData();
                        // A reply without a page body keeps shootPage unchanged and is reported
                        // like an error, but without a toast.
                        if (data != null) {
                            shootPage = page;
                            // Unlike the user list, the has-more flag here comes from the server's
                            // page object, not from the row count.
                            mView.onFindShootByPage(data.getRows(), data.getHasNext());
                        } else {
                            mView.onFindShootByPage(null, false);
                        }
                    }

                    @Override
                    public void onError(String message) {
                        AndroidKit.toast(message);
                        mView.onFindShootByPage(null, false);
                    }
                });
    }
}
