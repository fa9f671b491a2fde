/*
 * Builds four map pages up front and serves them to a ViewPager. Each page shows one floor image,
 * and a finished touch on it opens MapPlaneActivity with that page's index as the layer. The pager
 * adds and removes these prebuilt views instead of inflating new ones, so the same holder views
 * come back whenever a page is shown again.
 */
package com.drademex.app.presentation.maplayer.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.ryanharter.viewpager.PagerAdapter;
import com.drademex.app.R;
import com.drademex.app.presentation.maplayer.holder.MapLayerHolder;
import com.drademex.app.presentation.mapplane.MapPlaneActivity;

import java.util.ArrayList;
import java.util.List;

public class MapLayerAdapter extends PagerAdapter {

    private List<MapLayerHolder> layers;


    public MapLayerAdapter(final Activity context){
        layers = new ArrayList<>();

        // Order matters. Index i becomes the layer passed on, and MapPlaneFragment picks its plane
        // image by the same index, so index 0 is floor4bigmap here and planemap_4 there.
        int[] images = {
                R.mipmap.floor4bigmap,
                R.mipmap.floor3bigmap,
                R.mipmap.floor2bigmap,
                R.mipmap.floor1bigmap};

        for (int i=0;i<images.length;i++){
            // Copied into a final local so that each lambda captures its own iteration's index.
            final int layer = i;
            View mapView = LayoutInflater.from(context).inflate(R.layout.holder_map,null);
            MapLayerHolder holder = new MapLayerHolder(mapView);
            holder.mapImage.setImageResource(images[i]);
            // Returning true consumes every event, so the image keeps receiving the gesture; only
            // ACTION_UP starts the activity.
            holder.mapImage.setOnTouchListener((v, event) -> {
                if (event.getAction()==MotionEvent.ACTION_UP){
                    MapPlaneActivity.getInstance(context,layer);
                }
                return true;
            });
            layers.add(holder);
        }
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This works because instantiateItem returns the page view itself as the key object.
        return view == object;
    }

    @Override
    public int getCount() {
        return layers.size();
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // The view is never re-created, so destroyItem must remove it before the pager can add it
        // again; a view that already has a parent cannot be added.
        container.addView(layers.get(position).getView());
        return  layers.get(position).getView();
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

}
