/*
 * Connects the fragment to its layout: it looks up the name field and the delete button, stores
 * them in the fragment's fields, and sends delete-button clicks to onDeleteButtonClick through a
 * debouncing listener. unbind clears the fields and the listener; it may run only once, and a
 * second call throws IllegalStateException.
 */
package com.garleno.cloud.fragment.deviceedit;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class IrbProfileEditFragment_ViewBinding implements Unbinder {
  private IrbProfileEditFragment target;

  private View view7f0a02fe;

  public IrbProfileEditFragment_ViewBinding(final IrbProfileEditFragment target, View source) {
    this.target = target;

    View view;
    target.nameEditText = Utils.findRequiredViewAsType(source, R.id.remote_name, "field 'nameEditText'", EditText.class);
    view = Utils.findRequiredView(source, R.id.delete_button, "field 'deleteButton' and method 'onDeleteButtonClick'");
    target.deleteButton = Utils.castView(view, R.id.delete_button, "field 'deleteButton'", TextView.class);
    // The clicked view is kept so that unbind can remove its listener later.
    view7f0a02fe = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    IrbProfileEditFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind fail at the null check above.
    this.target = null;

    target.nameEditText = null;
    target.deleteButton = null;

    view7f0a02fe.setOnClickListener(null);
    view7f0a02fe = null;
  }
}
