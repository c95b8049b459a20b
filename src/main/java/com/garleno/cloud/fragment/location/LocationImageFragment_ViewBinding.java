/*
 * Binds the fragment's RecyclerView field to the `types_list` view of the inflated layout.
 * `unbind` clears both the field and the stored fragment.
 */
package com.garleno.cloud.fragment.location;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class LocationImageFragment_ViewBinding implements Unbinder {
  private LocationImageFragment target;

  public LocationImageFragment_ViewBinding(LocationImageFragment target, View source) {
    this.target = target;

    target.locationsRecyclerView = Utils.findRequiredViewAsType(source, R.id.types_list, "field 'locationsRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    LocationImageFragment target = this.target;
    // Clearing `target` first makes a second `unbind` call fail here, instead of silently nulling
    // fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.locationsRecyclerView = null;
  }
}
