/*
 * Butter Knife binding for RoomsFragment that looks up the list, progress and empty views by id
 * and reads the room name length limit from resources. A required view that is missing or of the
 * wrong type makes construction fail with a message naming the field. unbind nulls the view
 * fields, and a second call throws.
 */
package com.garleno.cloud.fragment;

import android.view.View;
import android.widget.FrameLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class RoomsFragment_ViewBinding implements Unbinder {
  private RoomsFragment target;

  public RoomsFragment_ViewBinding(RoomsFragment target, View source) {
    this.target = target;

    target.roomsListView = Utils.findRequiredViewAsType(source, R.id.rooms_listview, "field 'roomsListView'", RecyclerView.class);
    target.progressView = Utils.findRequiredViewAsType(source, R.id.progress_view, "field 'progressView'", FrameLayout.class);
    target.roomsEmpty = Utils.findRequiredView(source, R.id.rooms_empty, "field 'roomsEmpty'");
    // Comes from resources, not the view tree, and as a primitive it stays set after unbind.
    target.roomNameMaxLength = source.getContext().getResources().getInteger(R.integer.room_name_max_length);
  }

  @Override
  public void unbind() {
    RoomsFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.roomsListView = null;
    target.progressView = null;
    target.roomsEmpty = null;
  }
}
