/*
 * Gives typed access to the main menu section: a header with text and add and edit icons, two
 * RecyclerViews, and a hint text, all under a NestedScrollView. inflate builds the layout from
 * R.layout.main_menu_part and hands it to bind. bind finds the six required children in order and
 * throws NullPointerException, naming the first one missing, so a returned binding has all of
 * them. getRoot exposes the NestedScrollView for placement by the caller.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class MainMenuPartBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final ImageView mainMenuHeaderAddBtn;

  @NonNull
  public final ImageView mainMenuHeaderEditBtn;

  @NonNull
  public final TextView mainMenuHeaderText;

  /**
   * One of two separate RecyclerViews in this layout; each keeps its own field, so each can be
   * given its own adapter.
   */
  @NonNull
  public final RecyclerView mainMenuList;

  @NonNull
  public final RecyclerView mainMenuLocationsList;

  /**
   * A TextView alongside mainMenuLocationsList; nothing here sets its text or visibility.
   */
  @NonNull
  public final TextView mainMenuNoLocationsHint;

  private MainMenuPartBinding(@NonNull NestedScrollView rootView,
      @NonNull ImageView mainMenuHeaderAddBtn, @NonNull ImageView mainMenuHeaderEditBtn,
      @NonNull TextView mainMenuHeaderText, @NonNull RecyclerView mainMenuList,
      @NonNull RecyclerView mainMenuLocationsList, @NonNull TextView mainMenuNoLocationsHint) {
    this.rootView = rootView;
    this.mainMenuHeaderAddBtn = mainMenuHeaderAddBtn;
    this.mainMenuHeaderEditBtn = mainMenuHeaderEditBtn;
    this.mainMenuHeaderText = mainMenuHeaderText;
    this.mainMenuList = mainMenuList;
    this.mainMenuLocationsList = mainMenuLocationsList;
    this.mainMenuNoLocationsHint = mainMenuNoLocationsHint;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static MainMenuPartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static MainMenuPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false means the NestedScrollView root is what bind receives, not the parent passed in.
    View root = inflater.inflate(R.layout.main_menu_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MainMenuPartBinding bind(@NonNull View rootView) {
    // Breaks out with the id of the first missing view.
    int id;
    // If, for example, both lists are absent, the three header checks pass and the break happens
    // with id set to R.id.main_menu_list, so only that first list is named.
    missingId: {
      id = R.id.main_menu_header_add_btn;
      ImageView mainMenuHeaderAddBtn = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuHeaderAddBtn == null) {
        break missingId;
      }

      id = R.id.main_menu_header_edit_btn;
      ImageView mainMenuHeaderEditBtn = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuHeaderEditBtn == null) {
        break missingId;
      }

      id = R.id.main_menu_header_text;
      TextView mainMenuHeaderText = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuHeaderText == null) {
        break missingId;
      }

      id = R.id.main_menu_list;
      RecyclerView mainMenuList = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuList == null) {
        break missingId;
      }

      id = R.id.main_menu_locations_list;
      RecyclerView mainMenuLocationsList = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuLocationsList == null) {
        break missingId;
      }

      id = R.id.main_menu_no_locations_hint;
      TextView mainMenuNoLocationsHint = ViewBindings.findChildViewById(rootView, id);
      if (mainMenuNoLocationsHint == null) {
        break missingId;
      }

      // The cast to NestedScrollView fails with ClassCastException for any other root type.
      return new MainMenuPartBinding((NestedScrollView) rootView, mainMenuHeaderAddBtn,
          mainMenuHeaderEditBtn, mainMenuHeaderText, mainMenuList, mainMenuLocationsList,
          mainMenuNoLocationsHint);
    }
    // Reached only after a break, so id names the first view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
