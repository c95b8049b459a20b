/*
 * Connects the camera update-info fragment to its layout. The constructor fills the fragment's
 * name field, section views, video flipper, stream surface, refresh text and next button, and
 * sends debounced next-button clicks to onUpdateButtonClick. unbind clears every one of those
 * fields and the listener, and throws if it is called again.
 */
package com.garleno.cloud.wizard.device.foscam.fragments;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;
import com.garleno.cloud.widget.LabeledMaterialEditText;
import com.garleno.cloud.widget.ProportionalViewFlipper;
import com.garleno.foscamsdk.ivy.IvyCameraSurfaceView;

public class FoscamUpdateInfoFragment_ViewBinding implements Unbinder {
  private FoscamUpdateInfoFragment target;

  private View view2131363397;

  public FoscamUpdateInfoFragment_ViewBinding(final FoscamUpdateInfoFragment target,
      View source) {
    this.target = target;

    View view;
    target.deviceNameEditText = Utils.findRequiredViewAsType(source, R.id.device_name_edit_text, "field 'deviceNameEditText'", LabeledMaterialEditText.class);
    // The two sections are stored as plain Views; the fragment later searches inside them for
    // their item and parameter child views.
    target.deviceTypeSection = Utils.findRequiredView(source, R.id.device_type_section, "field 'deviceTypeSection'");
    target.deviceRoomSection = Utils.findRequiredView(source, R.id.device_room_section, "field 'deviceRoomSection'");
    target.videoViewFlipper = Utils.findRequiredViewAsType(source, R.id.video_viewflipper, "field 'videoViewFlipper'", ProportionalViewFlipper.class);
    target.streamView = Utils.findRequiredViewAsType(source, R.id.video_view, "field 'streamView'", IvyCameraSurfaceView.class);
    target.videoRefreshTextView = Utils.findRequiredViewAsType(source, R.id.refresh_video_textview, "field 'videoRefreshTextView'", TextView.class);
    // One lookup supplies both the updateButton field and the click source.
    view = Utils.findRequiredView(source, R.id.button_next, "field 'updateButton' and method 'onUpdateButtonClick'");
    target.updateButton = Utils.castView(view, R.id.button_next, "field 'updateButton'", Button.class);
    view2131363397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onUpdateButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    FoscamUpdateInfoFragment target = this.target;
    // A second call finds target already nulled by the first and fails here instead of touching
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceNameEditText = null;
    target.deviceTypeSection = null;
    target.deviceRoomSection = null;
    target.videoViewFlipper = null;
    target.streamView = null;
    target.videoRefreshTextView = null;
    target.updateButton = null;

    // The listener is removed through the stored view, because the fragment's updateButton field
    // was nulled above.
    view2131363397.setOnClickListener(null);
    view2131363397 = null;
  }
}
