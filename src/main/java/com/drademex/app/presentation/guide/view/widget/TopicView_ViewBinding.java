/*
 * Assigns each of TopicView's eleven view fields from the child with the matching id under a
 * source view, checking the type of each, and clears all eleven in unbind. The single-argument
 * constructor searches the topic view itself. Because target is set to null before the fields are
 * cleared, a second unbind throws IllegalStateException instead of running again.
 */
package com.drademex.app.presentation.guide.view.widget;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.drademex.app.R;

public class TopicView_ViewBinding implements Unbinder {
  private TopicView target;

  public TopicView_ViewBinding(TopicView target) {
    this(target, target);
  }

  public TopicView_ViewBinding(TopicView target, View source) {
    this.target = target;

    // Lookups run in field order, and findRequiredViewAsType throws at the first missing id or
    // wrong type, leaving the later fields unassigned. The quoted field name identifies the view
    // in that error.
    target.topicImage = Utils.findRequiredViewAsType(source, R.id.topicImage, "field 'topicImage'", ImageView.class);
    target.videoLayer = Utils.findRequiredViewAsType(source, R.id.videoLayer, "field 'videoLayer'", RelativeLayout.class);
    target.video = Utils.findRequiredViewAsType(source, R.id.video, "field 'video'", VideoView.class);
    target.play = Utils.findRequiredViewAsType(source, R.id.play, "field 'play'", ImageButton.class);
    target.seekBar = Utils.findRequiredViewAsType(source, R.id.seekBar, "field 'seekBar'", SeekBar.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.audioLayer = Utils.findRequiredViewAsType(source, R.id.audioLayer, "field 'audioLayer'", RelativeLayout.class);
    target.audioBack = Utils.findRequiredViewAsType(source, R.id.audioBack, "field 'audioBack'", ImageButton.class);
    target.audioPlay = Utils.findRequiredViewAsType(source, R.id.audioPlay, "field 'audioPlay'", ImageView.class);
    target.itemDetail = Utils.findRequiredViewAsType(source, R.id.itemDetail, "field 'itemDetail'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copying target to a local before nulling the field lets the lines below clear every view
    // while the binding already reads as unbound.
    TopicView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topicImage = null;
    target.videoLayer = null;
    target.video = null;
    target.play = null;
    target.seekBar = null;
    target.time = null;
    target.name = null;
    target.audioLayer = null;
    target.audioBack = null;
    target.audioPlay = null;
    target.itemDetail = null;
  }
}
