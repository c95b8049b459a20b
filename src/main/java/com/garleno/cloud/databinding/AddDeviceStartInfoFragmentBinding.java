/*
 * Binds the add_device_start_info_fragment layout: a next button, a description TextView, and
 * three included message items. Each item is wrapped in its own
 * AddDeviceStartInfoMessageItemBinding. bind finds each view by ID and, for each included item,
 * calls the item binding's bind on the found view. That nests one binding per item inside this
 * one. Any view that cannot be found, at either level, ends in a NullPointerException, so an
 * instance exists only when the whole tree resolved.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class AddDeviceStartInfoFragmentBinding implements ViewBinding {
  /**
   * Root for getRoot; bind casts it to ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonNext;

  /**
   * Nested binding for the first included item, reaching its number and text views without further
   * lookups. The other two message fields follow the same pattern for their own items.
   */
  @NonNull
  public final AddDeviceStartInfoMessageItemBinding firstMessage;

  @NonNull
  public final AddDeviceStartInfoMessageItemBinding secondMessage;

  @NonNull
  public final AddDeviceStartInfoMessageItemBinding thirdMessage;

  @NonNull
  public final TextView withoutCommissioningDescription;

  private AddDeviceStartInfoFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonNext, @NonNull AddDeviceStartInfoMessageItemBinding firstMessage,
      @NonNull AddDeviceStartInfoMessageItemBinding secondMessage,
      @NonNull AddDeviceStartInfoMessageItemBinding thirdMessage,
      @NonNull TextView withoutCommissioningDescription) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.firstMessage = firstMessage;
    this.secondMessage = secondMessage;
    this.thirdMessage = thirdMessage;
    this.withoutCommissioningDescription = withoutCommissioningDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddDeviceStartInfoFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent: the root is inflated unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddDeviceStartInfoFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With false, the inflater does not attach; parent only supplies layout params, and attaching
    // is left to the branch below.
    View root = inflater.inflate(R.layout.add_device_start_info_fragment, parent, false);
    // parent must be non-null when this is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddDeviceStartInfoFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // A null lookup at this level breaks to the throw with id holding the failed ID. The nested
    // bind calls throw on their own instead, naming the item's inner ID.
    missingId: {
      id = R.id.button_next;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.first_message;
      // Looked up as a plain View because only the nested binding needs its type; its bind casts
      // it to ConstraintLayout.
      View firstMessage = ViewBindings.findChildViewById(rootView, id);
      if (firstMessage == null) {
        break missingId;
      }
      // Runs before the later lookups, so an item lacking message_number or message_text throws
      // from the item's bind, and the views after it are never checked. The item's inner lookups
      // search only under this view, so the three items can reuse the same inner IDs without
      // clashing.
      AddDeviceStartInfoMessageItemBinding binding_firstMessage = AddDeviceStartInfoMessageItemBinding.bind(firstMessage);

      id = R.id.second_message;
      View secondMessage = ViewBindings.findChildViewById(rootView, id);
      if (secondMessage == null) {
        break missingId;
      }
      // Same two-step pattern as the first item: the include root must exist here, then its inner
      // views must exist in the nested bind.
      AddDeviceStartInfoMessageItemBinding binding_secondMessage = AddDeviceStartInfoMessageItemBinding.bind(secondMessage);

      id = R.id.third_message;
      View thirdMessage = ViewBindings.findChildViewById(rootView, id);
      if (thirdMessage == null) {
        break missingId;
      }
      // Third item, bound the same way; each of the three message fields ends up holding its own
      // item binding.
      AddDeviceStartInfoMessageItemBinding binding_thirdMessage = AddDeviceStartInfoMessageItemBinding.bind(thirdMessage);

      id = R.id.without_commissioning_description;
      TextView withoutCommissioningDescription = ViewBindings.findChildViewById(rootView, id);
      if (withoutCommissioningDescription == null) {
        break missingId;
      }

      // The three nested bindings, not the raw include views, go into the fields, so callers reach
      // item views through them.
      return new AddDeviceStartInfoFragmentBinding((ConstraintLayout) rootView, buttonNext,
          binding_firstMessage, binding_secondMessage, binding_thirdMessage,
          withoutCommissioningDescription);
    }
    // Reports only outer-level failures as a package:type/entry name, e.g. ending in
    // ":id/third_message".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
