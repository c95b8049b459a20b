/*
 * Connects a PopupMenuViewHolder to its row layout. The constructor finds the name text view and
 * the check box by id in the given view, stores them in the holder's fields and keeps the holder
 * as its target. unbind clears those fields and the target, so calling unbind a second time throws
 * IllegalStateException.
 */
package com.garleno.cloud.adapter.popupmenu;

import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class PopupMenuAdapter$PopupMenuViewHolder_ViewBinding implements Unbinder {
  private PopupMenuAdapter.PopupMenuViewHolder target;

  @UiThread
  public PopupMenuAdapter$PopupMenuViewHolder_ViewBinding(
      PopupMenuAdapter.PopupMenuViewHolder target, View source) {
    this.target = target;

    target.widgetTypeNameTextView = Utils.findRequiredViewAsType(source, R.id.name_text_view, "field 'widgetTypeNameTextView'", TextView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.item_check_box, "field 'checkBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PopupMenuAdapter.PopupMenuViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.widgetTypeNameTextView = null;
    target.checkBox = null;
  }
}
