/*
 * Binds the add_edit_command_fragment layout, the largest set of views in this package, to typed
 * fields. The inflate methods build the view tree and hand the root to bind, which looks up
 * twenty-two views below the root in a fixed order. Three of them (progressView,
 * roomHeaderListview, sensorHeaderListview) are passed to the bind method of another binding
 * class, and that nested object is stored instead of the view. The result holds the root
 * FrameLayout plus these fields, and it exists only if every lookup succeeded, since the
 * constructor is private and bind throws on the first missing view.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public final class AddEditCommandFragmentBinding implements ViewBinding {
  /**
   * The FrameLayout passed to bind; rootScrollview is a separate view found beneath it.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView addDeviceTypeTextview;

  @NonNull
  public final LinearLayout commandContainer;

  @NonNull
  public final MaterialEditText commandName;

  @NonNull
  public final TextView commandsSectionHeaderView;

  @NonNull
  public final TextView deleteCommandButton;

  @NonNull
  public final TextView deviceTypeHeader;

  @NonNull
  public final RecyclerView deviceTypeList;

  @NonNull
  public final TextView editDeviceTypeTextview;

  @NonNull
  public final TextView performActionTextview;

  /**
   * Typed as plain View, so no widget-specific methods are available on this divider without a
   * cast.
   */
  @NonNull
  public final View performActionTextviewDivider;

  /**
   * A nested binding built from the progress_view subtree, not the View itself; inner views are
   * reached through its fields.
   */
  @NonNull
  public final CommonProgressViewBinding progressView;

  /**
   * Despite the name, this holds a CommonCheckableItemBinding built from the room_header_listview
   * view, not a ListView.
   */
  @NonNull
  public final CommonCheckableItemBinding roomHeaderListview;

  /**
   * Plain View like the other dividers.
   */
  @NonNull
  public final View roomsDivider;

  @NonNull
  public final ListView roomsListview;

  @NonNull
  public final TextView roomsSectionHeaderView;

  @NonNull
  public final ScrollView rootScrollview;

  /**
   * Uses CommonCheckableItemWithImageBinding, a different class than roomHeaderListview, so the
   * two headers expose different inner fields.
   */
  @NonNull
  public final CommonCheckableItemWithImageBinding sensorHeaderListview;

  @NonNull
  public final View sensorsDivider;

  @NonNull
  public final ListView sensorsListview;

  @NonNull
  public final TextView sensorsSectionHeaderView;

  @NonNull
  public final LinearLayout variablesContainer;

  @NonNull
  public final LinearLayout variablesContainerWithDividers;

  /**
   * Private and called only from bind, so every argument has passed a null check; the order of
   * parameters matches the order of lookups in bind.
   */
  private AddEditCommandFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull TextView addDeviceTypeTextview, @NonNull LinearLayout commandContainer,
      @NonNull MaterialEditText commandName, @NonNull TextView commandsSectionHeaderView,
      @NonNull TextView deleteCommandButton, @NonNull TextView deviceTypeHeader,
      @NonNull RecyclerView deviceTypeList, @NonNull TextView editDeviceTypeTextview,
      @NonNull TextView performActionTextview, @NonNull View performActionTextviewDivider,
      @NonNull CommonProgressViewBinding progressView,
      @NonNull CommonCheckableItemBinding roomHeaderListview, @NonNull View roomsDivider,
      @NonNull ListView roomsListview, @NonNull TextView roomsSectionHeaderView,
      @NonNull ScrollView rootScrollview,
      @NonNull CommonCheckableItemWithImageBinding sensorHeaderListview,
      @NonNull View sensorsDivider, @NonNull ListView sensorsListview,
      @NonNull TextView sensorsSectionHeaderView, @NonNull LinearLayout variablesContainer,
      @NonNull LinearLayout variablesContainerWithDividers) {
    this.rootView = rootView;
    this.addDeviceTypeTextview = addDeviceTypeTextview;
    this.commandContainer = commandContainer;
    this.commandName = commandName;
    this.commandsSectionHeaderView = commandsSectionHeaderView;
    this.deleteCommandButton = deleteCommandButton;
    this.deviceTypeHeader = deviceTypeHeader;
    this.deviceTypeList = deviceTypeList;
    this.editDeviceTypeTextview = editDeviceTypeTextview;
    this.performActionTextview = performActionTextview;
    this.performActionTextviewDivider = performActionTextviewDivider;
    this.progressView = progressView;
    this.roomHeaderListview = roomHeaderListview;
    this.roomsDivider = roomsDivider;
    this.roomsListview = roomsListview;
    this.roomsSectionHeaderView = roomsSectionHeaderView;
    this.rootScrollview = rootScrollview;
    this.sensorHeaderListview = sensorHeaderListview;
    this.sensorsDivider = sensorsDivider;
    this.sensorsListview = sensorsListview;
    this.sensorsSectionHeaderView = sensorsSectionHeaderView;
    this.variablesContainer = variablesContainer;
    this.variablesContainerWithDividers = variablesContainerWithDividers;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // Returns the FrameLayout root; this is the view to hand to a fragment or container, not
    // rootScrollview.
    return rootView;
  }

  @NonNull
  public static AddEditCommandFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without a parent, so the root gets no layout params from any
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddEditCommandFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false makes inflate return the new root instead of parent, so bind gets the layout's own
    // root; a non-null parent still gives it layout params, and attaching happens on the next
    // lines.
    View root = inflater.inflate(R.layout.add_edit_command_fragment, parent, false);
    if (attachToParent) {
      // parent must be non-null here, since attachToParent true with a null parent makes addView
      // fail.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddEditCommandFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block works as one exit for all twenty-two checks; id is set before each lookup,
    // so after a break it still holds the ID that was not found, and lookups after it never run.
    missingId: {
      id = R.id.add_device_type_textview;
      // findChildViewById searches below rootView and skips rootView itself, so a root carrying
      // one of these IDs would not match.
      TextView addDeviceTypeTextview = ViewBindings.findChildViewById(rootView, id);
      if (addDeviceTypeTextview == null) {
        break missingId;
      }

      id = R.id.command_container;
      LinearLayout commandContainer = ViewBindings.findChildViewById(rootView, id);
      if (commandContainer == null) {
        break missingId;
      }

      id = R.id.command_name;
      MaterialEditText commandName = ViewBindings.findChildViewById(rootView, id);
      if (commandName == null) {
        break missingId;
      }

      id = R.id.commands_section_header_view;
      TextView commandsSectionHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (commandsSectionHeaderView == null) {
        break missingId;
      }

      id = R.id.delete_command_button;
      TextView deleteCommandButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteCommandButton == null) {
        break missingId;
      }

      id = R.id.device_type_header;
      TextView deviceTypeHeader = ViewBindings.findChildViewById(rootView, id);
      if (deviceTypeHeader == null) {
        break missingId;
      }

      id = R.id.device_type_list;
      RecyclerView deviceTypeList = ViewBindings.findChildViewById(rootView, id);
      if (deviceTypeList == null) {
        break missingId;
      }

      id = R.id.edit_device_type_textview;
      TextView editDeviceTypeTextview = ViewBindings.findChildViewById(rootView, id);
      if (editDeviceTypeTextview == null) {
        break missingId;
      }

      id = R.id.perform_action_textview;
      TextView performActionTextview = ViewBindings.findChildViewById(rootView, id);
      if (performActionTextview == null) {
        break missingId;
      }

      id = R.id.perform_action_textview_divider;
      View performActionTextviewDivider = ViewBindings.findChildViewById(rootView, id);
      if (performActionTextviewDivider == null) {
        break missingId;
      }

      id = R.id.progress_view;
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      // The nested bind runs as soon as progress_view is found, before room_header_listview and
      // later lookups.
      CommonProgressViewBinding binding_progressView = CommonProgressViewBinding.bind(progressView);

      id = R.id.room_header_listview;
      View roomHeaderListview = ViewBindings.findChildViewById(rootView, id);
      if (roomHeaderListview == null) {
        break missingId;
      }
      // Wraps the found view in a CommonCheckableItemBinding; the raw view is not kept.
      CommonCheckableItemBinding binding_roomHeaderListview = CommonCheckableItemBinding.bind(roomHeaderListview);

      id = R.id.rooms_divider;
      View roomsDivider = ViewBindings.findChildViewById(rootView, id);
      if (roomsDivider == null) {
        break missingId;
      }

      id = R.id.rooms_listview;
      ListView roomsListview = ViewBindings.findChildViewById(rootView, id);
      if (roomsListview == null) {
        break missingId;
      }

      id = R.id.rooms_section_header_view;
      TextView roomsSectionHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (roomsSectionHeaderView == null) {
        break missingId;
      }

      id = R.id.root_scrollview;
      // Found as a descendant; if rootView is itself the ScrollView rather than a FrameLayout
      // holding one, this lookup fails or the later cast throws.
      ScrollView rootScrollview = ViewBindings.findChildViewById(rootView, id);
      if (rootScrollview == null) {
        break missingId;
      }

      id = R.id.sensor_header_listview;
      View sensorHeaderListview = ViewBindings.findChildViewById(rootView, id);
      if (sensorHeaderListview == null) {
        break missingId;
      }
      // Third and last nested bind, done before the remaining divider, list and container lookups.
      CommonCheckableItemWithImageBinding binding_sensorHeaderListview = CommonCheckableItemWithImageBinding.bind(sensorHeaderListview);

      id = R.id.sensors_divider;
      View sensorsDivider = ViewBindings.findChildViewById(rootView, id);
      if (sensorsDivider == null) {
        break missingId;
      }

      id = R.id.sensors_listview;
      ListView sensorsListview = ViewBindings.findChildViewById(rootView, id);
      if (sensorsListview == null) {
        break missingId;
      }

      id = R.id.sensors_section_header_view;
      TextView sensorsSectionHeaderView = ViewBindings.findChildViewById(rootView, id);
      if (sensorsSectionHeaderView == null) {
        break missingId;
      }

      id = R.id.variables_container;
      LinearLayout variablesContainer = ViewBindings.findChildViewById(rootView, id);
      if (variablesContainer == null) {
        break missingId;
      }

      id = R.id.variables_container_with_dividers;
      // Last check; reaching the return means all twenty-two views were found.
      LinearLayout variablesContainerWithDividers = ViewBindings.findChildViewById(rootView, id);
      if (variablesContainerWithDividers == null) {
        break missingId;
      }

      // The cast throws ClassCastException unless the root is a FrameLayout, which only happens
      // after every lookup passed.
      return new AddEditCommandFragmentBinding((FrameLayout) rootView, addDeviceTypeTextview,
          commandContainer, commandName, commandsSectionHeaderView, deleteCommandButton,
          deviceTypeHeader, deviceTypeList, editDeviceTypeTextview, performActionTextview,
          performActionTextviewDivider, binding_progressView, binding_roomHeaderListview,
          roomsDivider, roomsListview, roomsSectionHeaderView, rootScrollview,
          binding_sensorHeaderListview, sensorsDivider, sensorsListview, sensorsSectionHeaderView,
          variablesContainer, variablesContainerWithDividers);
    }
    // For example, a missing sensors list is reported as "Missing required view with ID:
    // com.garleno.cloud:id/sensors_listview".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
