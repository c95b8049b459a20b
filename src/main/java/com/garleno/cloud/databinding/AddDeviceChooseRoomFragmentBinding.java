/*
 * Gives typed access to the add_device_choose_room_fragment layout: a LinearLayout root holding a
 * ListView and two text views. inflate produces the tree and bind looks up the three children by
 * ID, building the binding only when every one is present.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class AddDeviceChooseRoomFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addDeviceEmptyRoomsTextView;

  @NonNull
  public final ListView roomsList;

  @NonNull
  public final TextView selectRoomTextView;

  /**
   * Only bind constructs this, so the three child fields are never null.
   */
  private AddDeviceChooseRoomFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addDeviceEmptyRoomsTextView, @NonNull ListView roomsList,
      @NonNull TextView selectRoomTextView) {
    this.rootView = rootView;
    this.addDeviceEmptyRoomsTextView = addDeviceEmptyRoomsTextView;
    this.roomsList = roomsList;
    this.selectRoomTextView = selectRoomTextView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddDeviceChooseRoomFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is created unattached and with no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddDeviceChooseRoomFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot false makes the inflater return the new root itself; with true it would return
    // parent and bind would cast the wrong view.
    View root = inflater.inflate(R.layout.add_device_choose_room_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null here; with attachToParent true and no parent this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddDeviceChooseRoomFragmentBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.add_device_empty_rooms_text_view;
      TextView addDeviceEmptyRoomsTextView = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceEmptyRoomsTextView == null) {
        break missingId;
      }

      id = R.id.rooms_list;
      ListView roomsList = ViewBindings.findChildViewById(rootView, id);
      if (roomsList == null) {
        break missingId;
      }

      id = R.id.select_room_text_view;
      TextView selectRoomTextView = ViewBindings.findChildViewById(rootView, id);
      if (selectRoomTextView == null) {
        break missingId;
      }

      // A root that is not a LinearLayout makes this cast throw ClassCastException.
      return new AddDeviceChooseRoomFragmentBinding((LinearLayout) rootView,
          addDeviceEmptyRoomsTextView, roomsList, selectRoomTextView);
    }
    // If add_device_empty_rooms_text_view is missing, id is that ID and rooms_list is not searched
    // at all.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
