/*
 * Connects TopicFragment to its inflated layout: each view is looked up by id, cast and assigned
 * to the fragment's field, and five of them get debounced click listeners that call the fragment's
 * handlers. The clickable views are also kept here so unbind can detach their listeners after
 * clearing the fragment's fields. unbind works once and throws on a second call.
 */
package com.drademex.app.presentation.guide.view;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ryanharter.viewpager.ViewPager;
import com.drademex.app.R;
import com.drademex.app.presentation.guide.view.widget.SpzShapeView;
import com.drademex.app.presentation.guide.view.widget.SpzView;

public class TopicFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and nulled by unbind, which is how a repeated unbind is detected.
     */
    private TopicFragment target;

    /**
     * These views are kept only so unbind can remove the click listeners set in the constructor.
     */
    private View prevClickView;
    private View nextClickView;
    private View upClickView;
    private View downClickView;
    private View readmeClickView;

    public TopicFragment_ViewBinding(TopicFragment target, View source) {
        this.target = target;

        View view;
        // A view missing from the layout makes the lookup fail with the given description, which
        // names the field and method.
        target.pager = Utils.findRequiredViewAsType(source, R.id.pager, "field 'pager'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.prev, "field 'prev' and method 'doPrev'");
        target.prev = Utils.castView(view, R.id.prev, "field 'prev'", ImageView.class);
        prevClickView = view;
        // DebouncingOnClickListener drops a tap that arrives right after another, so rapid double
        // taps do not run the handler twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doPrev();
            }
        });
        view = Utils.findRequiredView(source, R.id.next, "field 'next' and method 'onNext'");
        target.next = Utils.castView(view, R.id.next, "field 'next'", ImageView.class);
        nextClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onNext();
            }
        });
        view = Utils.findRequiredView(source, R.id.up, "field 'up' and method 'doUp'");
        target.up = Utils.castView(view, R.id.up, "field 'up'", ImageView.class);
        upClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doUp();
            }
        });
        view = Utils.findRequiredView(source, R.id.down, "field 'down' and method 'doDown'");
        target.down = Utils.castView(view, R.id.down, "field 'down'", ImageView.class);
        downClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.doDown();
            }
        });
        // The readme field is bound to the znfyReadme id, not to an id matching its own name.
        view = Utils.findRequiredView(source, R.id.znfyReadme, "field 'readme' and method 'onZnfyReadme'");
        target.readme = Utils.castView(view, R.id.znfyReadme, "field 'readme'", ImageView.class);
        readmeClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onZnfyReadme();
            }
        });
        // These three views are only assigned; they get no click listener, so unbind only has to
        // clear their fields.
        target.znfy = Utils.findRequiredViewAsType(source, R.id.znfy, "field 'znfy'", ImageView.class);
        target.spz = Utils.findRequiredViewAsType(source, R.id.spz, "field 'spz'", SpzView.class);
        target.spzShape = Utils.findRequiredViewAsType(source, R.id.spzShape, "field 'spzShape'", SpzShapeView.class);
    }

    @Override
    public void unbind() {
        TopicFragment target = this.target;
        // A second unbind throws because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.pager = null;
        target.prev = null;
        target.next = null;
        target.up = null;
        target.down = null;
        target.readme = null;
        target.znfy = null;
        target.spz = null;
        target.spzShape = null;

        // Listeners are removed after the fields are cleared, so the old views no longer call into
        // the fragment.
        prevClickView.setOnClickListener(null);
        prevClickView = null;
        nextClickView.setOnClickListener(null);
        nextClickView = null;
        upClickView.setOnClickListener(null);
        upClickView = null;
        downClickView.setOnClickListener(null);
        downClickView = null;
        readmeClickView.setOnClickListener(null);
        readmeClickView = null;
    }
}
