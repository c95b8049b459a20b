/*
 * Connects a room row's views to its view holder: the name text and the delete icon, whose clicks
 * go to the holder's delete method. unbind clears both fields and the listener, and throws if
 * called a second time.
 */
package com.garleno.cloud.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class RoomDeleteableAdapter$ViewHolder_ViewBinding implements Unbinder {
  private RoomDeleteableAdapter.ViewHolder target;

  /**
   * Held apart from the holder field so unbind can remove the listener after the target reference
   * is released.
   */
  private View deleteIconClickView;

  public RoomDeleteableAdapter$ViewHolder_ViewBinding(final RoomDeleteableAdapter.ViewHolder target,
      View source) {
    this.target = target;

    View view;
    target.roomTitle = Utils.findRequiredViewAsType(source, R.id.name_text_view, "field 'roomTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.delete_icon_container, "field 'deleteIconContainer' and method 'onDeleteClickListener'");
    // castView throws if the view with this id is not an ImageView, so the layout must match the
    // holder field's type.
    target.deleteIconContainer = Utils.castView(view, R.id.delete_icon_container, "field 'deleteIconContainer'", ImageView.class);
    deleteIconClickView = view;
    // The debouncing listener drops a repeat tap that arrives before it is re-enabled, so a quick
    // double tap triggers one delete request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteClickListener();
      }
    });
  }

  @Override
  public void unbind() {
    RoomDeleteableAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.roomTitle = null;
    target.deleteIconContainer = null;

    deleteIconClickView.setOnClickListener(null);
    deleteIconClickView = null;
  }
}
