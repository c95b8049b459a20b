/*
 * Binds the base device-edit fragment's name field, room row, parameter list and delete button to
 * its fields. The name field's editor actions go to onDeviceNameEditorAction, and clicks on the
 * room row go to onDeviceRoomContainerClick. unbind() nulls the fields and removes both listeners,
 * and it may be called only once.
 */
package com.garleno.cloud.fragment.deviceedit;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class BaseDeviceEditFragment_ViewBinding implements Unbinder {
  private BaseDeviceEditFragment target;

  private View view7f0a08f4;

  private View view7f0a0684;

  public BaseDeviceEditFragment_ViewBinding(final BaseDeviceEditFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.device_name, "field 'deviceNameEditText' and method 'onDeviceNameEditorAction'");
    // The view is found once and then cast, so an id whose view is not an EditText fails here with
    // the field named in the error.
    target.deviceNameEditText = Utils.castView(view, R.id.device_name, "field 'deviceNameEditText'", EditText.class);
    view7f0a08f4 = view;
    ((TextView) view).setOnEditorActionListener(new TextView.OnEditorActionListener() {
      @Override
      public boolean onEditorAction(TextView p0, int p1, KeyEvent p2) {
        // The target's return value is passed straight back, so a true result marks the editor
        // action as handled.
        return target.onDeviceNameEditorAction(p0, p1, p2);
      }
    });
    view = Utils.findRequiredView(source, R.id.device_room, "field 'deviceRoomContainer' and method 'onDeviceRoomContainerClick'");
    target.deviceRoomContainer = view;
    view7f0a0684 = view;
    // The debouncing listener drops a repeat tap that arrives before the first one is processed,
    // so the room dialog is requested once per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeviceRoomContainerClick();
      }
    });
    target.paramsList = Utils.findRequiredViewAsType(source, R.id.params_list, "field 'paramsList'", RecyclerView.class);
    target.deleteButton = Utils.findRequiredViewAsType(source, R.id.delete_device_button, "field 'deleteButton'", TextView.class);
  }

  @Override
  public void unbind() {
    BaseDeviceEditFragment target = this.target;
    // A second unbind() throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceNameEditText = null;
    target.deviceRoomContainer = null;
    target.paramsList = null;
    target.deleteButton = null;

    ((TextView) view7f0a08f4).setOnEditorActionListener(null);
    view7f0a08f4 = null;
    view7f0a0684.setOnClickListener(null);
    view7f0a0684 = null;
  }
}
