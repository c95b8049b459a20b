/*
 * Connects the seven views of a history row to a ParameterHolder and sends their events to it, and
 * unbind undoes all of this. The image, its frame and the play icon share the holder's
 * onClickListener and onLongClickListener. The download text has only a click handler,
 * onDownloadClickListener. The views that carry listeners are also kept in this object, so unbind
 * can detach the listeners after nulling the holder's fields. The constructor fails if any view is
 * missing or of the wrong type, and a second unbind throws.
 */
package com.garleno.cloud.adapter.listview;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class HistoryAdapter$ParameterHolder_ViewBinding implements Unbinder {
  private HistoryAdapter.ParameterHolder target;

  /**
   * These views are held only so unbind can remove their listeners later; the holder keeps its own
   * typed references.
   */
  private View motionImageLayoutView;
  private View motionImageViewView;
  private View videoPlayIconView;

  private View downloadVideoView;

  public HistoryAdapter$ParameterHolder_ViewBinding(final HistoryAdapter.ParameterHolder target,
      View source) {
    this.target = target;

    target.descriptionText = Utils.findRequiredViewAsType(source, R.id.description_text_view, "field 'descriptionText'", TextView.class);
    target.parameterNameText = Utils.findRequiredViewAsType(source, R.id.parameter_name_text_view, "field 'parameterNameText'", TextView.class);
    target.dateText = Utils.findRequiredViewAsType(source,R.id.date_text_view,"field 'dateText'", TextView.class);

    // findRequiredView is used with a separate castView here because the untyped view is also
    // needed for the listeners below. The long description names all three uses in a failure
    // message.
    View view = Utils.findRequiredView(source, R.id.motion_image_layout, "field 'motionImageLayout', method 'onClickListener', and method 'onLongClickListener'");
    target.motionImageLayout = Utils.castView(view,R.id.motion_image_layout,"field 'motionImageLayout'", FrameLayout.class);
    motionImageLayoutView = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so a fast double tap does not open the
    // viewer twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener();
      }
    });

    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        // The holder's return value is passed on unchanged, and it tells Android whether the long
        // press was consumed.
        return target.onLongClickListener();
      }
    });

    // The image itself gets the same two handlers as its frame, so a tap on either does the same
    // thing.
    view = Utils.findRequiredView(source, R.id.motion_image_view, "field 'motionImageView', method 'onClickListener', and method 'onLongClickListener'");
    target.motionImageView = Utils.castView(view, R.id.motion_image_view, "field 'motionImageView'", ImageView.class);
    motionImageViewView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener();
      }
    });

    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onLongClickListener();
      }
    });

    // The play icon gets the same handlers too, so a tap on it opens the video just like a tap on
    // the image.
    view = Utils.findRequiredView(source, R.id.video_playback_icon, "field 'videoPlayIcon', method 'onClickListener', and method 'onLongClickListener'");
    target.videoPlayIcon = Utils.castView(view, R.id.video_playback_icon, "field 'videoPlayIcon'", ImageView.class);
    videoPlayIconView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickListener();
      }
    });

    view.setOnLongClickListener(new View.OnLongClickListener() {
      @Override
      public boolean onLongClick(View p0) {
        return target.onLongClickListener();
      }
    });

    // This view gets only a click handler; long presses on the download text reach no holder
    // method.
    view = Utils.findRequiredView(source, R.id.download_video, "field 'downloadVideoText' and method 'onDownloadClickListener'");
    target.downloadVideoText = Utils.castView(view, R.id.download_video, "field 'downloadVideoText'", TextView.class);
    downloadVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDownloadClickListener();
      }
    });
  }

  @Override
  public void unbind() {
    HistoryAdapter.ParameterHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.descriptionText = null;
    target.parameterNameText = null;
    target.dateText = null;
    target.motionImageLayout = null;
    target.motionImageView = null;
    target.videoPlayIcon = null;
    target.downloadVideoText = null;

    // Detaching the listeners stops these views from holding the anonymous listeners, which
    // reference the holder.
    motionImageLayoutView.setOnClickListener(null);
    motionImageLayoutView.setOnLongClickListener(null);
    motionImageLayoutView = null;
    motionImageViewView.setOnClickListener(null);
    motionImageViewView.setOnLongClickListener(null);
    motionImageViewView = null;
    videoPlayIconView.setOnClickListener(null);
    videoPlayIconView.setOnLongClickListener(null);
    videoPlayIconView = null;
    downloadVideoView.setOnClickListener(null);
    downloadVideoView = null;
  }
}
