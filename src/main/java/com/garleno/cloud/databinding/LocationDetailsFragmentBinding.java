/*
 * Connects the views of the location details layout to typed fields so a screen can use them
 * without repeated lookups. Both inflate overloads build the tree from
 * R.layout.location_details_fragment and pass it to bind. bind finds each required child by id,
 * wraps the two included sub-layouts in their own bindings, and builds the instance. A missing
 * child makes bind throw, so any binding it returns has every field set. getRoot gives the
 * NestedScrollView at the top of the tree.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;
import com.garleno.cloud.widget.NonScrollListView;
import com.rengwuxian.materialedittext.MaterialEditText;

/**
 * Holds only final references, so views are never looked up again after construction.
 */
public final class LocationDetailsFragmentBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final NonScrollListView actionListview;

  /**
   * A binding for an included layout rather than a single view; callers reach the views inside it
   * through its own fields.
   */
  @NonNull
  public final CommonItemWithLabelBinding addressContainer;

  @NonNull
  public final CommonImageWithBorderBinding commonImageWithBorder;

  @NonNull
  public final TextView deleteLocationButton;

  @NonNull
  public final ConstraintLayout grayArea;

  @NonNull
  public final MaterialEditText locationNameEditText;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null.
   */
  private LocationDetailsFragmentBinding(@NonNull NestedScrollView rootView,
      @NonNull NonScrollListView actionListview,
      @NonNull CommonItemWithLabelBinding addressContainer,
      @NonNull CommonImageWithBorderBinding commonImageWithBorder,
      @NonNull TextView deleteLocationButton, @NonNull ConstraintLayout grayArea,
      @NonNull MaterialEditText locationNameEditText) {
    this.rootView = rootView;
    this.actionListview = actionListview;
    this.addressContainer = addressContainer;
    this.commonImageWithBorder = commonImageWithBorder;
    this.deleteLocationButton = deleteLocationButton;
    this.grayArea = grayArea;
    this.locationNameEditText = locationNameEditText;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static LocationDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LocationDetailsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so that the returned view is the layout's own root and not the
    // parent, which bind relies on; any attaching is done by hand below.
    View root = inflater.inflate(R.layout.location_details_fragment, parent, false);
    if (attachToParent) {
      // When attachToParent is true, parent must be non-null, otherwise this call throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LocationDetailsFragmentBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // Each step writes its id before the lookup. For example, if the address container is absent,
    // id still holds R.id.address_container when the break happens, and that is the name the error
    // reports.
    missingId: {
      id = R.id.action_listview;
      NonScrollListView actionListview = ViewBindings.findChildViewById(rootView, id);
      if (actionListview == null) {
        break missingId;
      }

      id = R.id.address_container;
      View addressContainer = ViewBindings.findChildViewById(rootView, id);
      if (addressContainer == null) {
        break missingId;
      }
      CommonItemWithLabelBinding binding_addressContainer = CommonItemWithLabelBinding.bind(addressContainer);

      id = R.id.common_image_with_border;
      View commonImageWithBorder = ViewBindings.findChildViewById(rootView, id);
      if (commonImageWithBorder == null) {
        break missingId;
      }
      CommonImageWithBorderBinding binding_commonImageWithBorder = CommonImageWithBorderBinding.bind(commonImageWithBorder);

      id = R.id.delete_location_button;
      TextView deleteLocationButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteLocationButton == null) {
        break missingId;
      }

      id = R.id.gray_area;
      ConstraintLayout grayArea = ViewBindings.findChildViewById(rootView, id);
      if (grayArea == null) {
        break missingId;
      }

      id = R.id.location_name_edit_text;
      MaterialEditText locationNameEditText = ViewBindings.findChildViewById(rootView, id);
      if (locationNameEditText == null) {
        break missingId;
      }

      // The root must really be a NestedScrollView; any other view type causes a
      // ClassCastException here.
      return new LocationDetailsFragmentBinding((NestedScrollView) rootView, actionListview,
          binding_addressContainer, binding_commonImageWithBorder, deleteLocationButton, grayArea,
          locationNameEditText);
    }
    // getResourceName turns the numeric id into its readable package:type/name form for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
