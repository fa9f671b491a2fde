/*
 * Shows one entry of an exhibit row as a pager page: the row's name, the entry's words and image,
 * and a play button when the entry has a video. Arguments pick the row in
 * Source.exhibitsRepository and the entry index. The row must already hold its entries, which the
 * parent's presenter stores before the pager is built. Clicks arrive through the view binding,
 * which calls doClose, doScaleType and onPlay.
 */
package com.drademex.app.presentation.itempoint;

import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.drademex.app.R;
import com.drademex.app.data.Config;
import com.drademex.app.data.cache.pojo.exhibit.Row;
import com.drademex.app.data.cache.pojo.exhibit.Typical;
import com.drademex.app.data.source.Source;
import com.drademex.app.presentation.unity.VideoDialog;
import com.drademex.app.presentation.util.AndroidKit;
import com.drademex.app.presentation.util.BitmapUtils;
import com.drademex.app.presentation.util.FontUtils;
import com.drademex.app.presentation.util.Glide4Engine;

public class ItemPointChildFragment extends Fragment {

    ImageButton close;
    ImageView pointImage;
    TextView name;
    TextView desc;
    ImageButton play;

    int id;
    int pavilion;
    int source;
    /**
     * Position in the row's entry list; the parent creates one page per entry.
     */
    int index;
    /**
     * Whether the image is shown scaled up; starts false and is not saved across recreation.
     */
    boolean zoom;
    /**
     * Stays null when init fails, which turns onPlay into a no-op.
     */
    Typical typical;

    public ItemPointChildFragment() {

    }

    public static ItemPointChildFragment newInstance(int pavilion, int source, int id, int index) {
        Bundle args = new Bundle();
        args.putInt("id", id);
        args.putInt("pavilion", pavilion);
        args.putInt("source", source);
        args.putInt("index",index);
        ItemPointChildFragment fragment = new ItemPointChildFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.id = getArguments().getInt("id");
        this.pavilion = getArguments().getInt("pavilion");
        this.source = getArguments().getInt("source");
        this.index = getArguments().getInt("index");
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.frg_item_point_child, container, false);
        ButterKnife.bind(this, root);
        // The arguments hold only ids; the row itself comes from the shared repository.
        Row row = Source.exhibitsRepository.getRow(pavilion, source, id);
        FontUtils.setText(getContext(),name,row.getName());
        init(row);
        return root;
    }

    public void doClose(){
        getActivity().finish();
    }

    public void doScaleType(){
        // Animates toward the opposite state before flipping the flag, so the first tap zooms in
        // and the next zooms out.
        pointImage.startAnimation(BitmapUtils.getScaleAnimation(!zoom));
        zoom = !zoom;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reapplies the zoom-in when the page resumes with the flag set.
        if(zoom)
            pointImage.startAnimation(BitmapUtils.getScaleAnimation(true));
    }

    private void init(Row item) {
        // Any failure, such as an index beyond the list, is only printed, leaving the views as the
        // layout defines them and typical unset.
        try {
            typical = item.getTypicals().get(index);

            if(!TextUtils.isEmpty(typical.getVideo())){
                play.setVisibility(View.VISIBLE);
            }else {
                play.setVisibility(View.GONE);
            }

            desc.setText(typical.getWords());
            desc.setTypeface(FontUtils.fontFace);

            // Square target of three quarters of the screen width, divided first: a width of 1082
            // gives 1082/4 = 270, times 3 is 810.
            int width = AndroidKit.screenWidth/4*3;
            int height = width;

            String img = Config.URLEncoder(typical.getImg());

            Glide4Engine engine = new Glide4Engine();
            engine.loadImage(getContext(),width,height,pointImage, Uri.parse(img));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onPlay(){
        if(typical != null) {
            // The close button is hidden while the video plays and comes back only through the
            // finish listener, which also dismisses the dialog.
            close.setVisibility(View.INVISIBLE);
            VideoDialog dialog = new VideoDialog();
            dialog.setUrl(typical.getVideo());
            dialog.setCanClose(true);
            dialog.setFinishListener(()->{
                close.setVisibility(View.VISIBLE);
                dialog.dismiss();
            });
            dialog.show(getChildFragmentManager(), "videodialog");
        }
    }
}
