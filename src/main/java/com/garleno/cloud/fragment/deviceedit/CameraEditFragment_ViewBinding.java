/*
 * Binds CameraEditFragment's views and clicks: it finds the change-password, reconfigure and
 * delete buttons in the source view and assigns the first two to the fragment's fields. Each
 * button's clicks go to the matching fragment method through a debouncing listener. unbind
 * reverses this and throws if called twice.
 */
package com.garleno.cloud.fragment.deviceedit;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class CameraEditFragment_ViewBinding extends BaseDeviceEditFragment_ViewBinding {
  private CameraEditFragment target;

  private View changePasswordButtonView;
  private View reconfigureButtonView;
  private View deleteDeviceButtonView;

  public CameraEditFragment_ViewBinding(final CameraEditFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // The description names the field and method so that a missing view fails with a clear
    // message.
    view = Utils.findRequiredView(source, R.id.change_password_button, "field 'changePasswordButton' and method 'onChangePasswordButtonClick'");
    target.changePasswordButton = view;
    changePasswordButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onChangePasswordButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.reconfigure_button, "field 'reconfigureButton' and method 'onReconfigureButtonClick'");
    target.reconfigureButton = view;
    reconfigureButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onReconfigureButtonClick();
      }
    });
    // The delete button is only wired to a method and has no field on the fragment.
    view = Utils.findRequiredView(source, R.id.delete_device_button, "method 'onDeleteDeviceButtonClick'");
    deleteDeviceButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteDeviceButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    CameraEditFragment target = this.target;
    // A second unbind fails here, because the first one has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.changePasswordButton = null;
    target.reconfigureButton = null;

    changePasswordButtonView.setOnClickListener(null);
    changePasswordButtonView = null;
    reconfigureButtonView.setOnClickListener(null);
    reconfigureButtonView = null;
    deleteDeviceButtonView.setOnClickListener(null);
    deleteDeviceButtonView = null;

    // The base bindings are cleared last, after this class's own fields and listeners.
    super.unbind();
  }
}
