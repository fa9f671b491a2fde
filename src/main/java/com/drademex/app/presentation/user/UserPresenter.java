/*
 * Drives the user screens. It runs domain tasks through the shared UseCaseHandler and passes the
 * results or errors back to its view. It registers itself with the view when constructed, keeps
 * one instance of each task, and remembers the last comment page so that later loads can keep
 * paging. Navigation casts the view to a Fragment to reach its activity. Uploading a head image
 * leads into a face update that uses the value the upload returned.
 */
package com.drademex.app.presentation.user;

import android.support.v4.app.Fragment;
import android.text.TextUtils;

import com.drademex.app.data.cache.pojo.CommentNew;
import com.drademex.app.data.cache.pojo.Page;
import com.drademex.app.data.cache.pojo.exhibit.Row;
import com.drademex.app.data.source.Source;
import com.drademex.app.domain.executor.UseCase;
import com.drademex.app.domain.executor.UseCaseHandler;
import com.drademex.app.domain.interactor.DeleteCommentTask;
import com.drademex.app.domain.interactor.GetCommentNewByPageTask;
import com.drademex.app.domain.interactor.GetExhibitsPageByUserTask;
import com.drademex.app.domain.interactor.GetExhibitsTask;
import com.drademex.app.domain.interactor.UpdateFacesTask;
import com.drademex.app.domain.interactor.UploadTask;
import com.drademex.app.presentation.comm.BaseActivity;
import com.drademex.app.presentation.item.ItemActivity;
import com.drademex.app.presentation.util.AndroidKit;

import java.io.File;

public class UserPresenter implements UserContract.Presenter {
    private final UserContract.View mView;
    private GetExhibitsTask getExhibitsTask = new GetExhibitsTask();
    private GetCommentNewByPageTask getCommentByPageTask = new GetCommentNewByPageTask();
    private GetExhibitsPageByUserTask getExhibitsPageByUserTask = new GetExhibitsPageByUserTask();
    private UploadTask uploadTask = new UploadTask();
    private UpdateFacesTask updateFacesTask = new UpdateFacesTask();
    private DeleteCommentTask deleteCommentTask = new DeleteCommentTask();

    /**
     * The last comment page received. It is null before the first load and after a refresh, and
     * null makes the next request ask for page 1.
     */
    Page<CommentNew> commentPage;

    public UserPresenter(UserContract.View view) {
        mView = view;
        // The view gets its presenter from this call, as part of construction.
        mView.setPresenter(this);
    }

    @Override
    public void start() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void playVoice(Row item) {

    }

    @Override
    public void doDelComment(long id) {
        // A successful delete is not reported to the view, so the list is not changed here.
        // Failures show a toast.
        UseCaseHandler.getInstance().execute(deleteCommentTask,
                new DeleteCommentTask.Request(id),
                new UseCase.UseCaseCallback<DeleteCommentTask.Response>() {

                    @Override
                    public void onSuccess(DeleteCommentTask.Response response) {

                    }

                    @Override
                    public void onError(String message) {
                        AndroidKit.toast(message);
                    }
                });
    }

    @Override
    public void doGetExhibitsTask(int id) {
        // The callback captures id, so the result comes back paired with the id that was
        // requested, even if several requests are running.
        UseCaseHandler.getInstance().execute(getExhibitsTask,
                new GetExhibitsTask.Request(id),
                new UseCase.UseCaseCallback<GetExhibitsTask.Response>() {

                    @Override
                    public void onSuccess(GetExhibitsTask.Response response) {

                        // The requested id is passed back with the result.
                        mView.onGetExhibitsTask(response.getExhibitDetail(), id);
                    }

                    @Override
                    public void onError(String message) {
                        AndroidKit.toast(message);
                    }
                });

    }

    @Override
    public void doGetCommentByPage(boolean isRefresh, boolean mine) {
        // A refresh drops the stored page, which makes paging start again at page 1.
        commentPage = isRefresh ? null : commentPage;
        int page = 1;
        if (commentPage != null) {
            // With more pages the next one is requested; on the last page the same page is
            // requested again. Example: stored page 3 with hasNext true asks for 4, and page 3
            // with hasNext false asks for 3 again.
            page = commentPage.getHasNext() ? commentPage.getNextPage() : commentPage.getPage();
        }
        // A user must be stored in the repository, because its id is read without a null check.
        long id = Source.userRepository.getUser().getId();
        // The request asks for pages of 10, and mine is passed through unchanged.
        UseCaseHandler.getInstance().execute(getCommentByPageTask,
                new GetCommentNewByPageTask.Request(id, page,  10, mine),
                new UseCase.UseCaseCallback<GetCommentNewByPageTask.Response>() {
                    @Override
                    public void onSuccess(GetCommentNewByPageTask.Response response) {

                        // A null payload keeps the previous commentPage, and the view receives
                        // null with hasNext false.
                        if (response.getData() != null) {
                            commentPage = response.getData();
                            mView.updateGetCommentByPage(commentPage.getRows(), commentPage.getHasNext());
                        } else {
                            mView.updateGetCommentByPage(null, false);
                        }
                    }

                    @Override
                    public void onError(String message) {
                        AndroidKit.toast(message);
                        // commentPage is unchanged after an error, so a later call without refresh
                        // computes the same page number again.
                        mView.updateGetCommentByPage(null, false);
                    }
                });
    }

    @Override
    public void doGetExhibitsPageByUser(boolean isRefresh) {
        // Apart from the current user's id, the request arguments are fixed, so every call sends
        // the same request.
        long id = Source.userRepository.getUser().getId();
        UseCaseHandler.getInstance().execute(getExhibitsPageByUserTask,
                new GetExhibitsPageByUserTask.Request(1,  100, id),
                new UseCase.UseCaseCallback<GetExhibitsPageByUserTask.Response>() {
                    @Override
                    public void onSuccess(GetExhibitsPageByUserTask.Response response) {

                        mView.updateGetExhibitsPageByUser(response.getExhibitsByUser());
                    }

                    @Override
                    public void onError(String message) {
                        // Errors reach the view only as a null result, with no toast.
                        mView.updateGetExhibitsPageByUser(null);
                    }
                });

    }

    @Override
    public void jump2ItemActivity(int pavilion, int id, int source) {
        // ItemActivity.getInstance takes source before id.
        ItemActivity.getInstance(((Fragment) mView).getActivity(), pavilion, source, id);
    }

    /**
     * Throws unless the view is a Fragment attached to an activity that is a BaseActivity.
     */
    @Override
    public void jump2ArActivity() {
        ((BaseActivity) ((Fragment) mView).getActivity()).go2Ar();

    }

    @Override
    public void setHeadImage(String path) {
        // Only updates the view; the file is not sent here.
        this.mView.updateHeadImage(path);
    }

    @Override
    public void doUpload(File file) {
        UseCaseHandler.getInstance().execute(uploadTask,
                new UploadTask.Request("headerImg", "header.png", file),
                new UseCase.UseCaseCallback<UploadTask.Response>() {
                    @Override
                    public void onSuccess(UploadTask.Response response) {
                        String face = response.getFace();
                        // A null or empty face skips the update silently, with no toast.
                        if (!TextUtils.isEmpty(face) ) {
                            doUpdateFacesTask(face);
                        }
                    }

                    @Override
                    public void onError(String message) {
                        AndroidKit.toast(message);
                    }
                });

    }

    /**
     * Public but not part of the contract; doUpload calls it after a successful upload. Success is
     * ignored and errors show a toast.
     */
    public void doUpdateFacesTask(String face) {

        // As when loading comments, a stored user is required, because its id is read without a
        // null check.
        long id = Source.userRepository.getUser().getId();
        UseCaseHandler.getInstance().execute(updateFacesTask,
                new UpdateFacesTask.Request(face, id),
                new UseCase.UseCaseCallback<UpdateFacesTask.Response>() {


                    @Override
                    public void onSuccess(UpdateFacesTask.Response response) {

                    }

                    @Override
                    public void onError(String message) {
                        AndroidKit.toast(message);
                    }
                });

    }
}
