/*
 * Puts a session row's name text, time text and delete icon into a
 * SessionsAdapter.SessionViewHolder from its item view, and nulls the three fields on unbind.
 */
package com.garleno.cloud.adapter.recyclerview;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class SessionsAdapter$SessionViewHolder_ViewBinding implements Unbinder {
  private SessionsAdapter.SessionViewHolder target;

  public SessionsAdapter$SessionViewHolder_ViewBinding(SessionsAdapter.SessionViewHolder target, View source) {
    this.target = target;

    // Each lookup fails with the quoted field name if the view is missing or of another type, so
    // the layout must have all three ids.
    target.name = Utils.findRequiredViewAsType(source, R.id.session_name, "field 'name'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.session_time, "field 'time'", TextView.class);
    target.deleteButton = Utils.findRequiredViewAsType(source, R.id.session_delete_icon, "field 'deleteButton'", ImageView.class);
  }

  @Override
  public void unbind() {
    SessionsAdapter.SessionViewHolder target = this.target;
    // A repeat unbind throws because the first one already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.name = null;
    target.time = null;
    target.deleteButton = null;
  }
}
