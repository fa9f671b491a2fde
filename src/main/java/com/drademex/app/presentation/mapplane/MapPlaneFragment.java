/*
 * Shows the plane image of one floor and turns a tap on an area into the opening of
 * ItemLocalActivity for that area. The layer index arrives through the arguments set by
 * newInstance and is read in onCreate. onCreateView binds the views, sets up the toolbar and
 * image, and installs a touch listener. That listener turns the release point into fractions of
 * the bitmap and tests them against fixed rectangles for the layer. Taps outside the bitmap, or
 * outside every rectangle, do nothing.
 */
package com.drademex.app.presentation.mapplane;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.drademex.app.R;
import com.drademex.app.presentation.comm.widget.Toolbar;
import com.drademex.app.presentation.itemlocal.ItemLocalActivity;
import com.drademex.app.presentation.util.TitleUtils;

public class MapPlaneFragment extends Fragment implements MapPlaneContract.View {

    Toolbar toolbar;

    ImageView planeMapImage;

    /**
     * Indexed by layer in the same order as MapLayerAdapter's floor images, so layer 0 shows
     * planemap_4; a layer outside 0 to 3 throws in onCreateView.
     */
    int[] planeMaps = {
            R.drawable.planemap_4,
            R.drawable.planemap_3,
            R.drawable.planemap_2,
            R.drawable.planemap_1};

    String[] planeMapsName = {
            "中国明清家具馆",
            "中国明清家具馆",
            "中国明清家具馆",
            "古代青铜与雕塑馆"};

    private MapPlaneContract.Presenter mPresenter;

    int layer;


    /**
     * Keeping the layer in the arguments lets it survive when the framework recreates the
     * fragment.
     */
    public static MapPlaneFragment newInstance(int layer) {
        Bundle args = new Bundle();
        args.putInt("layer", layer);
        MapPlaneFragment fragment = new MapPlaneFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public MapPlaneFragment() {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Relies on the fragment having been built by newInstance, since getArguments() is null
        // when no arguments were set.
        layer = getArguments().getInt("layer");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.frg_map_plane, container, false);
        // Must come before any use of toolbar or planeMapImage, which stay null until they are
        // bound.
        ButterKnife.bind(this, root);

        TitleUtils.setEmpayMenu(toolbar);
        // The back click needs the host to be MapPlaneActivity, because it casts getActivity() to
        // that class.
        TitleUtils.resetBackAndTitle(toolbar, "", v -> {
            MapPlaneActivity activity = (MapPlaneActivity) getActivity();
            activity.onSupportNavigateUp();
        }, null);

        planeMapImage.setImageResource(planeMaps[layer]);

        // Returns true for every event so the view keeps receiving the gesture; only the release
        // is acted on.
        planeMapImage.setOnTouchListener((view, event) -> {
            if (event.getAction() == MotionEvent.ACTION_UP) {
                float touchY = event.getY();
                float viewHeight = view.getHeight();
                float touchX = event.getX();
                float viewWidth = view.getWidth();

                // The cast needs the drawable set from planeMaps to be a BitmapDrawable.
                BitmapDrawable drawable = (BitmapDrawable) planeMapImage.getDrawable();
                Bitmap bitmap = drawable.getBitmap();
                if (bitmap != null) {
                    // Treats the bitmap as centred at its pixel size inside the view. With a view
                    // 1080 wide and a bitmap 1000 wide, left = (1080 - 1000) / 2 = 40 and right =
                    // 1040. Integer division drops the half pixel when the difference is odd.
                    int left = (view.getWidth() - bitmap.getWidth()) / 2;
                    int top = (view.getHeight() - bitmap.getHeight()) / 2;
                    int right = bitmap.getWidth() + left;
                    int bottom = bitmap.getHeight() + top;

                    // The edges count as inside, and a tap in the margin around the bitmap is
                    // ignored.
                    if (touchX >= left && touchX <= right && touchY >= top && touchY <= bottom) {
                        // Fractions of the bitmap, from 0 to 1. In that example a tap at x 540
                        // gives fractionX = (540 - 40) / 1000 = 0.5.
                        float fractionX = (touchX - left) / bitmap.getWidth();
                        float fractionY = (touchY - top) / bitmap.getHeight();

                        // Map buttons
                        switch (layer) {
                            // Layer 0 tries its branches in order, and the first match wins. For
                            // example, fractionX 0.5 with fractionY 0.3 fails the first two tests
                            // and opens 12, while fractionX 0.2 with fractionY 0.7 falls through
                            // to the bottom band and opens 3. Points such as fractionX 0.5 with
                            // fractionY 0.5, or fractionY exactly 0.6, match no branch.
                            case 0: {
                                if (fractionY < 0.6F && fractionX < 0.36F) {
                                    ItemLocalActivity.getInstance(getActivity(), 13, 0, 0, true);
                                } else {
                                    if (fractionY > 0.4F && fractionY < 0.6F && fractionX > 0.64F) {
                                        ItemLocalActivity.getInstance(getActivity(), 14, 0, 0, true);
                                    } else {
                                        if (fractionY < 0.4F && fractionX > 0.36F) {
                                            ItemLocalActivity.getInstance(getActivity(), 12, 0, 0, true);
                                        } else {
                                            if (fractionY > 0.6F) {
                                                ItemLocalActivity.getInstance(getActivity(), 3, 0, 0, true);
                                            }
                                        }
                                    }
                                }
                                break;
                            }
                            // Layer 1 sends both the top band below fractionY 0.3 and the right
                            // strip to 9. Lower down, fractionX 0.8 with fractionY 0.8 misses the
                            // right strip, which stops at 0.75, and opens 11 through the last
                            // test.
                            case 1: {
                                if (fractionY < 0.3F) {
                                    ItemLocalActivity.getInstance(getActivity(), 9, 0, 0, true);
                                } else {
                                    if (fractionX > 0.7F && fractionY < 0.75F) {
                                        ItemLocalActivity.getInstance(getActivity(), 9, 0, 0, true);
                                    } else {
                                        if (fractionX < 0.3F && fractionY > 0.3F && fractionY < 0.84F) {
                                            ItemLocalActivity.getInstance(getActivity(), 8, 0, 0, true);
                                        } else {
                                            if (fractionX > 0.3F && fractionY > 0.73F) {
                                                ItemLocalActivity.getInstance(getActivity(), 11, 0, 0, true);
                                            }
                                        }
                                    }
                                }
                                break;
                            }
                            // For example, fractionX 0.5 with fractionY 0.8 opens 10, and
                            // fractionX 0.5 with fractionY 0.5 opens nothing.
                            case 2: {
                                // && binds tighter than ||, so this is (fractionY > 0.72 and
                                // fractionX > 0.24), or anywhere with fractionX > 0.7.
                                if (fractionY > 0.72F && fractionX > 0.24F || fractionX > 0.7F) {
                                    ItemLocalActivity.getInstance(getActivity(), 10, 0, 0, true);
                                }
                                break;
                            }
                            // Layer 3 checks the band between fractionY 0.45 and 0.58, right of
                            // fractionX 0.21, first, so the box for 1 is reached only above 0.45.
                            // At fractionX 0.6, fractionY 0.35 opens 1 and fractionY 0.5 opens 6.
                            case 3: {
                                if (fractionX > 0.21F && fractionY > 0.45F && fractionY < 0.58F) {
                                    ItemLocalActivity.getInstance(getActivity(), 6, 0, 0, true);
                                } else {
                                    if (fractionY > 0.30F && fractionY < 0.58F && fractionX > 0.56F && fractionX < 0.79F) {
                                        ItemLocalActivity.getInstance(getActivity(), 1, 0, 0, true);
                                    }
                                }
                                break;
                            }
                            // Any other layer ignores taps.
                            default:
                                break;
                        }
                    }
                }
            }
            return true;
        });


        return root;
    }

    @Override
    public void setPresenter(MapPlaneContract.Presenter presenter) {
        mPresenter = presenter;
    }

    @Override
    public String getKey() {
        // Returns null here, whereas PicturesFragment returns its TAG.
        return null;
    }
}
