/*
 * Fills and clears the annotated edit text field of a RoomsListDialogWithEditTextHeader. The
 * constructor looks the view up by id in the given source view, and unbind clears the field and
 * can run only once.
 */
package com.garleno.cloud.widget;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class RoomsListDialogWithEditTextHeader_ViewBinding implements Unbinder {
  private RoomsListDialogWithEditTextHeader target;

  public RoomsListDialogWithEditTextHeader_ViewBinding(RoomsListDialogWithEditTextHeader target,
      View source) {
    this.target = target;

    // Throws when the id is absent from the source view or the view found there is not an
    // EditText.
    target.editText = Utils.findRequiredViewAsType(source, R.id.alert_dialog_edit_text, "field 'editText'", EditText.class);
  }

  @Override
  public void unbind() {
    RoomsListDialogWithEditTextHeader target = this.target;
    // A second call throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editText = null;
  }
}
