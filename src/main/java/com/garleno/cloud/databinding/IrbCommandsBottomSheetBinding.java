/*
 * Binds the irb_commands_bottom_sheet layout, whose root is a CoordinatorLayout. inflate builds
 * the tree, and bind resolves five descendants plus the root, then returns an immutable holder.
 * Users reach the sheet container, its header views and the chip group through the public fields.
 * A missing id ends in a NullPointerException naming that id.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;
import com.google.android.material.chip.ChipGroup;

public final class IrbCommandsBottomSheetBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ImageView arrowUpImage;

  /**
   * The sheet container is a ConstraintLayout found below the coordinator root; like the other
   * lookups, it is cast to its field type on assignment.
   */
  @NonNull
  public final ConstraintLayout bottomSheet;

  @NonNull
  public final ChipGroup commandsChipGroup;

  /**
   * Same object as rootView, obtained by casting the root rather than by lookup, because
   * findChildViewById does not match the view it starts from.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  @NonNull
  public final ConstraintLayout headerLayout;

  @NonNull
  public final TextView headerText;

  private IrbCommandsBottomSheetBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ImageView arrowUpImage, @NonNull ConstraintLayout bottomSheet,
      @NonNull ChipGroup commandsChipGroup, @NonNull CoordinatorLayout coordinator,
      @NonNull ConstraintLayout headerLayout, @NonNull TextView headerText) {
    this.rootView = rootView;
    this.arrowUpImage = arrowUpImage;
    this.bottomSheet = bottomSheet;
    this.commandsChipGroup = commandsChipGroup;
    this.coordinator = coordinator;
    this.headerLayout = headerLayout;
    this.headerText = headerText;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IrbCommandsBottomSheetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IrbCommandsBottomSheetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.irb_commands_bottom_sheet, parent, false);
    // Needs a non-null parent when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IrbCommandsBottomSheetBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.arrow_up_image;
      ImageView arrowUpImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowUpImage == null) {
        break missingId;
      }

      id = R.id.bottom_sheet;
      ConstraintLayout bottomSheet = ViewBindings.findChildViewById(rootView, id);
      if (bottomSheet == null) {
        break missingId;
      }

      id = R.id.commands_chip_group;
      ChipGroup commandsChipGroup = ViewBindings.findChildViewById(rootView, id);
      if (commandsChipGroup == null) {
        break missingId;
      }

      // The cast sits between lookups. A root that is not a CoordinatorLayout therefore throws
      // ClassCastException only after arrow_up_image, bottom_sheet and commands_chip_group were
      // found, and before header_layout and header_text are checked.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      id = R.id.header_layout;
      ConstraintLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.header_text;
      TextView headerText = ViewBindings.findChildViewById(rootView, id);
      if (headerText == null) {
        break missingId;
      }

      return new IrbCommandsBottomSheetBinding((CoordinatorLayout) rootView, arrowUpImage,
          bottomSheet, commandsChipGroup, coordinator, headerLayout, headerText);
    }
    // Turns the failing id into its resource name so the message names the missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
