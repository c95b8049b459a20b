/*
 * Connects ChooseDeviceRoomFragment to its layout. The constructor finds the rooms list and the
 * two text views in the source view, assigns them to the fragment's fields, reads the room-name
 * length limit from resources, and forwards item clicks on the list to onRoomItemClick. unbind
 * clears those fields and the click listener. It may be called only once per binding.
 */
package com.garleno.cloud.wizard.device.common.fragments;

import android.content.Context;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class ChooseDeviceRoomFragment_ViewBinding implements Unbinder {
  private ChooseDeviceRoomFragment target;

  private View viewRoomsList;

  public ChooseDeviceRoomFragment_ViewBinding(final ChooseDeviceRoomFragment target, View source) {
    this.target = target;

    View view;
    // The lookup fails if the layout lacks the id. The list view is kept in viewRoomsList so
    // unbind can remove its listener later.
    view = Utils.findRequiredView(source, R.id.rooms_list, "field 'roomsListView' and method 'onRoomItemClick'");
    target.roomsListView = Utils.castView(view, R.id.rooms_list, "field 'roomsListView'", ListView.class);
    viewRoomsList = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        // Only the clicked position is forwarded. The fragment then checks it against the adapter
        // itself.
        target.onRoomItemClick(p2);
      }
    });
    target.noRoomsTextView = Utils.findRequiredViewAsType(source, R.id.add_device_empty_rooms_text_view, "field 'noRoomsTextView'", TextView.class);
    target.selectRoomTextView = Utils.findRequiredViewAsType(source, R.id.select_room_text_view, "field 'selectRoomTextView'", TextView.class);

    Context context = source.getContext();
    // Read from the source view's context so the limit is set before the fragment builds its
    // create-room dialog.
    target.roomNameMaxLength = context.getResources().getInteger(R.integer.room_name_max_length);
  }

  @Override
  public void unbind() {
    ChooseDeviceRoomFragment target = this.target;
    // A second call throws because target was already set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.roomsListView = null;
    target.noRoomsTextView = null;
    target.selectRoomTextView = null;

    ((AdapterView<?>) viewRoomsList).setOnItemClickListener(null);
    viewRoomsList = null;
  }
}
