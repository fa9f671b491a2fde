/*
 * Mediates between the view and background tasks. Each data request first checks the shared
 * Source.exhibitsRepository cache by pavilion. Only on a miss does it run a task through the
 * UseCaseHandler singleton, store the result, and tell the view to refresh for that pavilion. The
 * view is cast to a Fragment to show or dismiss a loading dialog on its child fragment manager, so
 * it must be one. Map loading chains two loads behind one dialog, and a UDP client task passes
 * location results to the view until destroy closes it.
 */
package com.drademex.app.presentation.itemlocal;

import android.support.v4.app.Fragment;

import com.drademex.app.data.source.Source;
import com.drademex.app.domain.executor.UseCase;
import com.drademex.app.domain.executor.UseCaseHandler;
import com.drademex.app.domain.interactor.FindExhibitsByPageTask;
import com.drademex.app.domain.interactor.GetHotLineTask;
import com.drademex.app.domain.interactor.GetRecommendLineTask;
import com.drademex.app.domain.interactor.LoadMapTask;
import com.drademex.app.domain.interactor.udp.UdpClientTask;
import com.drademex.app.presentation.util.ActivityUtils;

public class ItemLocalPresenter implements ItemLocalContract.Presenter {
  private final ItemLocalContract.View mView;

  private FindExhibitsByPageTask findExhibitsByPageTask = new FindExhibitsByPageTask();

  private GetRecommendLineTask getRecommendLineTask = new GetRecommendLineTask();

  private GetHotLineTask getHotLineTask = new GetHotLineTask();

  private UdpClientTask udpClientTask = new UdpClientTask();

  private LoadMapTask loadMapTask = new LoadMapTask();

  private LoadMapTask loadGuideMapTask = new LoadMapTask();

  /**
   * The presenter registers itself with the view on construction, so the view can call it as soon
   * as this returns.
   */
  public ItemLocalPresenter(ItemLocalContract.View mView) {
    this.mView = mView;
    this.mView.setPresenter(this);

  }

  @Override
  public void start() {

  }

  @Override
  public void destroy() {
    // Closing the UDP task here stops location updates once the screen is destroyed.
    closeUdpClient();
  }

  @Override
  public void doFindExhibitsByPage(final int pavilion) {
    // A cached entry counts only if it and its rows are non-null and rows is non-empty; an empty
    // page triggers a new request with a loading dialog.
    if (Source.exhibitsRepository.getExhibits(pavilion) != null
        && Source.exhibitsRepository.getExhibits(pavilion).getRows() != null
        && Source.exhibitsRepository.getExhibits(pavilion).getRows().size() > 0){
        mView.updateFindExhibitsByPage(pavilion);
    }else {
      ActivityUtils.loading(((Fragment) mView).getChildFragmentManager());
      UseCaseHandler.getInstance().execute(findExhibitsByPageTask, new FindExhibitsByPageTask.Request(1,
          pavilion, 100), new UseCase.UseCaseCallback<FindExhibitsByPageTask.Response>() {
        @Override
        public void onSuccess(FindExhibitsByPageTask.Response response) {

          ActivityUtils.dismiss(((Fragment) mView).getChildFragmentManager());
          // With null exhibits nothing is cached and the view is not told, just as on error; only
          // the dialog is dismissed.
          if (response.getExhibits() != null) {
            Source.exhibitsRepository.putExhibits(pavilion, response.getExhibits());
            mView.updateFindExhibitsByPage(pavilion);
          }
        }

        @Override
        public void onError(String errMsg) {
          ActivityUtils.dismiss(((Fragment) mView).getChildFragmentManager());
        }
      });
    }
  }

  @Override
  public void doGetHotLine(final int reqPavilion) {
    // Unlike the exhibits lookup, this shows no loading dialog. A null or empty cached list counts
    // as a miss, so an empty answer is fetched again on the next call.
    if (Source.exhibitsRepository.getHotExhibits(reqPavilion) != null
           && Source.exhibitsRepository.getHotExhibits(reqPavilion).size() > 0){
        mView.updatedoGetHotLine(reqPavilion);
    }else {
      UseCaseHandler.getInstance().execute(getHotLineTask, new GetHotLineTask.Request(reqPavilion), new UseCase.UseCaseCallback<GetHotLineTask.Response>() {
        @Override
        public void onSuccess(GetHotLineTask.Response response) {
          Source.exhibitsRepository.putHotExhibits(reqPavilion, response.getHotLines());
          mView.updatedoGetHotLine(reqPavilion);
        }

        // Errors are ignored, and the view keeps whatever it showed.
        @Override
        public void onError(String errMsg) {

        }
      });
    }
  }

  @Override
  public void doGetRecommendLine(final int reqPavilion) {
    // Same cache rule as the hot lines: a null or empty list means fetch again.
    if (Source.exhibitsRepository.getRecommandExhibits(reqPavilion) != null
        && Source.exhibitsRepository.getRecommandExhibits(reqPavilion).size() > 0){
        mView.updatedoGetRecommendLine(reqPavilion);
    }else {
      UseCaseHandler.getInstance().execute(getRecommendLineTask, new GetRecommendLineTask.Request
              (reqPavilion),
          new UseCase.UseCaseCallback<GetRecommendLineTask.Response>() {
        @Override
        public void onSuccess(GetRecommendLineTask.Response response) {
          Source.exhibitsRepository.putRecommandExhibits(reqPavilion, response.getRecommendLines());

          mView.updatedoGetRecommendLine(reqPavilion);
        }

        @Override
        public void onError(String errMsg) {
        }
      });
    }
  }

  @Override
  public void doUdpClient() {
    UseCaseHandler.getInstance().execute(udpClientTask, new UdpClientTask.Request(),
        new UseCase.UseCaseCallback<UdpClientTask.Response>() {
      @Override
      public void onSuccess(UdpClientTask.Response response) {
        // Only a response carrying a local object reaches the view.
        if(response.getLocalPojo() != null && mView != null){
          mView.updateLocal(response.getLocalPojo());
        }
      }

      @Override
      public void onError(String errMsg) {
      }
    });
  }

  @Override
  public void closeUdpClient() {
    udpClientTask.close();
  }

  @Override
  public int getPavilion() {
    return mView.getPavilion();
  }

  @Override
  public int getSource() {
    return mView.getSource();
  }

  @Override
  public int getItemId() {
    return mView.getItemId();
  }

  @Override
  public void doLoadMap(final int pavilion, String mapPath, String guideMapPath){
    // The dialog opened here is dismissed only at the end of the chain in startLoadMap or
    // startLoadGuideMap, so it stays up across both loads.
    ActivityUtils.loading(((Fragment) mView).getChildFragmentManager());
    startLoadMap(pavilion, mapPath, guideMapPath);
  }

  private void startLoadMap(final int pavilion, String mapPath, String guideMapPath){
      // The map and the guide map use separate task instances, with types TYPE_MAP and
      // TYPE_GUIDEMAP. The guide map starts only after the first load succeeds.
      UseCaseHandler.getInstance().execute(loadMapTask, new LoadMapTask.Request(pavilion, mapPath, LoadMapTask.Request.TYPE_MAP),
          new UseCase.UseCaseCallback<LoadMapTask.Response>() {
            @Override
            public void onSuccess(LoadMapTask.Response response) {
                startLoadGuideMap(pavilion, guideMapPath);
            }

            @Override
            public void onError(String errMsg) {
              // On failure the guide map is skipped but the view is still told, so updateLoadMap
              // runs once per doLoadMap on every path.
              ActivityUtils.dismiss(((Fragment) mView).getChildFragmentManager());
              mView.updateLoadMap(pavilion);
            }
          });
  }

  private void startLoadGuideMap(final int pavilion, String guideMapPath){
    UseCaseHandler.getInstance().execute(loadGuideMapTask, new LoadMapTask.Request(pavilion, guideMapPath, LoadMapTask.Request.TYPE_GUIDEMAP),
        new UseCase.UseCaseCallback<LoadMapTask.Response>() {
          @Override
          public void onSuccess(LoadMapTask.Response response) {
            ActivityUtils.dismiss(((Fragment) mView).getChildFragmentManager());
            mView.updateLoadMap(pavilion);
          }

          // Errors end the chain the same way as success: dismiss the dialog, then notify the
          // view.
          @Override
          public void onError(String errMsg) {
            ActivityUtils.dismiss(((Fragment) mView).getChildFragmentManager());
            mView.updateLoadMap(pavilion);
          }
        });
  }

}
