/*
 * Loads an exhibit's comments one page at a time and posts new comments through UseCaseHandler
 * tasks, reporting results to the view or as toasts. lastPage carries paging state between calls:
 * a refresh clears it, and a successful non-empty load replaces it. After a comment is added
 * successfully, it loads without refreshing, so the view merges any new rows.
 */
package com.drademex.app.presentation.itemcomment;

import com.drademex.app.data.cache.pojo.Comment;
import com.drademex.app.data.source.Source;
import com.drademex.app.domain.executor.UseCase;
import com.drademex.app.domain.executor.UseCaseHandler;
import com.drademex.app.domain.interactor.AddCommentTask;
import com.drademex.app.domain.interactor.GetCommentByPageTask;
import com.drademex.app.presentation.util.AndroidKit;

public class ItemCommentPresenter implements ItemCommentContract.Presenter {

    private final ItemCommentContract.View mView;
    GetCommentByPageTask getCommentByPageTask;
    AddCommentTask addCommentTask;

    /**
     * Null means the next load starts at page 1.
     */
    Comment lastPage;

    public ItemCommentPresenter(ItemCommentContract.View mView) {
        this.getCommentByPageTask = new GetCommentByPageTask();
        this.addCommentTask = new AddCommentTask();
        this.mView = mView;
        mView.setPresenter(this);
    }


    @Override
    public void start() {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void doGetCommentByPage(boolean isRefresh,int exhibitId) {

        Source.userRepository.getUser().getId();

        if(isRefresh){
            lastPage=null;
        }
        int page=1;
        if(null!=lastPage) {
            // With more pages it advances; otherwise it reloads the last page so new comments can
            // appear. For example, page 2 of 2 with hasNext false is fetched again as page 2.
            page=lastPage.getHasNext()?lastPage.getNextPage():lastPage.getPage();
        }

        // Asks for up to 100 comments per page, of the exhibits type, for this exhibit id.
        UseCaseHandler.getInstance().execute(getCommentByPageTask, new GetCommentByPageTask.Request(exhibitId,page,100,GetCommentByPageTask.Request.TYPE_EXHIBITS), new UseCase.UseCaseCallback<GetCommentByPageTask.Response>() {
            @Override
            public void onSuccess(GetCommentByPageTask.Response response) {

                Comment pageBean=response.getComment();

                // A null or empty result leaves lastPage and the view unchanged, so the next call
                // asks for the same page.
                if(null!=pageBean && pageBean.getRows().size()>0){
                    lastPage=pageBean;
                    mView.updateGetCommentByPage(lastPage);
                }
            }

            @Override
            public void onError(String error) {
                // A failed load only shows a toast; lastPage is unchanged, so a retry asks for the
                // same page.
                AndroidKit.toast("加载失败");
            }
        });
    }

    @Override
    public void doAddComment(int exhibitId, String commentContent) {


        long userId= Source.userRepository.getUser().getId();

        UseCaseHandler.getInstance().execute(addCommentTask, new AddCommentTask.Request("EXHIBITS",exhibitId,userId,commentContent), new UseCase.UseCaseCallback<AddCommentTask.Response>() {
            @Override
            public void onSuccess(AddCommentTask.Response response) {
                if(response.getDefault().isSuccessful()){
                    // Passing false keeps the paging state instead of restarting at page 1, and
                    // the view's id check drops rows it already shows.
                    doGetCommentByPage(false,exhibitId);
                }else{
                    AndroidKit.toast("发送失败");
                }
            }

            @Override
            public void onError(String error) {
                AndroidKit.toast("发送失败");
            }
        });
    }

}
