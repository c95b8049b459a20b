/*
 * Wires the live-stream screen's controls to CameraLiveStreamActivity. Five views get both a field
 * and a handler: four through debounced click listeners and the stream surface through a raw touch
 * listener. The flipper, status texts, toolbar and recording indicator are plain field lookups.
 * Each required view is found by id and cast to its field's type, and a missing or wrongly typed
 * view throws with the quoted description. The five listener views are also kept here, so unbind
 * can detach them after clearing every activity field.
 */
package com.garleno.cloud.activity.camera;

import android.view.MotionEvent;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;
import com.garleno.cloud.widget.ProportionalViewFlipper;
import com.garleno.foscamsdk.ivy.IvyCameraSurfaceView;

public class CameraLiveStreamActivity_ViewBinding implements Unbinder {
  private CameraLiveStreamActivity target;

  /**
   * These five references exist only for unbind: the activity's own fields are nulled first, so
   * these copies are what allow the listeners to be removed afterwards.
   */
  private View snapshotView;

  private View changeSettingsView;

  private View irToggleView;

  private View videoView;

  private View recordView;

  public CameraLiveStreamActivity_ViewBinding(CameraLiveStreamActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The target is final so the anonymous listeners can capture it; they call its methods directly
   * and hold it until unbind removes them.
   */
  public CameraLiveStreamActivity_ViewBinding(final CameraLiveStreamActivity target, View source) {
    this.target = target;

    View view;
    // Lookup and cast are split because the same view both fills a field and gets a listener:
    // findRequiredView checks that the view exists, then castView checks its type.
    view = Utils.findRequiredView(source, R.id.snapshot, "field 'snapshotButton' and method 'onSaveSnapshotClick'");
    target.snapshotButton = Utils.castView(view, R.id.snapshot, "field 'snapshotButton'", ImageView.class);
    snapshotView = view;
    // A debounced listener ignores further clicks on any debounced view until the main thread
    // handles the re-enable it posts, so a rapid double tap runs the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSaveSnapshotClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.change_settings, "field 'changeSettingsButton' and method 'changeResolution'");
    target.changeSettingsButton = Utils.castView(view, R.id.change_settings, "field 'changeSettingsButton'", ImageView.class);
    changeSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.changeResolution();
      }
    });
    view = Utils.findRequiredView(source, R.id.ir_toggle, "field 'irToggleButton' and method 'onIrToggleClick'");
    target.irToggleButton = Utils.castView(view, R.id.ir_toggle, "field 'irToggleButton'", ImageView.class);
    irToggleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIrToggleClick();
      }
    });
    target.videoViewFlipper = Utils.findRequiredViewAsType(source, R.id.video_viewflipper, "field 'videoViewFlipper'", ProportionalViewFlipper.class);
    view = Utils.findRequiredView(source, R.id.video_view, "field 'streamView' and method 'onStreamViewTouch'");
    target.streamView = Utils.castView(view, R.id.video_view, "field 'streamView'", IvyCameraSurfaceView.class);
    videoView = view;
    // This is a plain touch listener, not debounced, so every touch event reaches the activity;
    // the boolean the activity returns decides whether the event counts as consumed.
    view.setOnTouchListener(new View.OnTouchListener() {
      @Override
      public boolean onTouch(View p0, MotionEvent p1) {
        return target.onStreamViewTouch(p1);
      }
    });
    target.videoLoadingTextView = Utils.findRequiredViewAsType(source, R.id.video_loading_textview, "field 'videoLoadingTextView'", TextView.class);
    target.videoLoadingErrorTextView = Utils.findRequiredViewAsType(source, R.id.video_loading_error_textview, "field 'videoLoadingErrorTextView'", TextView.class);
    target.videoRefreshTextView = Utils.findRequiredViewAsType(source, R.id.refresh_video_textview, "field 'videoRefreshTextView'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.record, "field 'recordButton' and method 'onRecordClick'");
    target.recordButton = Utils.castView(view, R.id.record, "field 'recordButton'", ImageView.class);
    recordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRecordClick();
      }
    });
    // The indicator container is bound as a plain View, so no type is checked for it.
    target.recordIndicatorContainer = Utils.findRequiredView(source, R.id.record_indicator_container, "field 'recordIndicatorContainer'");
    target.recordIndicatorChronometer = Utils.findRequiredViewAsType(source, R.id.record_indicator_chronometer, "field 'recordIndicatorChronometer'", Chronometer.class);
  }

  @Override
  public void unbind() {
    CameraLiveStreamActivity target = this.target;
    // A second unbind throws here instead of running on already cleared fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.snapshotButton = null;
    target.changeSettingsButton = null;
    target.irToggleButton = null;
    target.videoViewFlipper = null;
    target.streamView = null;
    target.videoLoadingTextView = null;
    target.videoLoadingErrorTextView = null;
    target.videoRefreshTextView = null;
    target.toolbar = null;
    target.recordButton = null;
    target.recordIndicatorContainer = null;
    target.recordIndicatorChronometer = null;

    // Removing the listeners means views that outlive the binding no longer call into the released
    // activity.
    snapshotView.setOnClickListener(null);
    snapshotView = null;
    changeSettingsView.setOnClickListener(null);
    changeSettingsView = null;
    irToggleView.setOnClickListener(null);
    irToggleView = null;
    videoView.setOnTouchListener(null);
    videoView = null;
    recordView.setOnClickListener(null);
    recordView = null;
  }
}
