/*
 * Connects an IrbModelsRemoteWizardAdapter.RemoteHolder to its checkable row. The constructor
 * finds the name text view and the check box by id and assigns them to the holder, and unbind
 * clears both. The target is nulled on the first unbind, so calling it again throws
 * IllegalStateException.
 */
package com.garleno.cloud.adapter.recyclerview;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class IrbModelsRemoteWizardAdapter$RemoteHolder_ViewBinding implements Unbinder {
  private IrbModelsRemoteWizardAdapter.RemoteHolder target;

  @UiThread
  public IrbModelsRemoteWizardAdapter$RemoteHolder_ViewBinding(
      IrbModelsRemoteWizardAdapter.RemoteHolder target, View source) {
    this.target = target;

    target.nameText = Utils.findRequiredViewAsType(source, R.id.name_text_view, "field 'nameText'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.item_check_box, "field 'checkBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IrbModelsRemoteWizardAdapter.RemoteHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameText = null;
    target.checkBox = null;
  }
}
