/*
 * Supplies empty bodies for every GuideContract.View callback, so a subclass overrides only the
 * updates it handles and inherits no-ops for the rest.
 */
package com.drademex.app.presentation.guide;

import android.support.v4.app.Fragment;

import com.drademex.app.data.cache.pojo.IsLiked;
import com.drademex.app.data.cache.pojo.Liked;
import com.drademex.app.data.cache.pojo.exhibit.Row;

public class BaseView extends Fragment implements GuideContract.View {
    @Override
    public void setPresenter(GuideContract.Presenter presenter) {

    }

    @Override
    public void updateFindExhibitsByPage(int pavilion) {

    }

    @Override
    public void updateFindWallpaperByPage() {

    }

    /**
     * Returns null, and no subclass shown here overrides it.
     */
    @Override
    public String getKey() {
        return null;
    }

    @Override
    public void updateFindFindZNFY() {

    }

    @Override
    public void updateFindSpeclalByPavilion(int pavilion) {

    }

    @Override
    public void updateAddUserLiked(String likedType, int targetId, Liked liked) {

    }

    @Override
    public void updateIsLiked(String likedType, int targetId, IsLiked isLiked) {

    }

    @Override
    public void updateGetRecommendLine(int pavilion) {

    }

    @Override
    public void updateGetHotLine(int pavilion) {

    }

    @Override
    public void updateNext() {

    }

    @Override
    public void updatePrev() {

    }

    /**
     * GuideFragment casts its child fragment to this type to forward voice updates, so that child
     * must extend this class.
     */
    @Override
    public void updateVoice(Row row) {

    }
}
