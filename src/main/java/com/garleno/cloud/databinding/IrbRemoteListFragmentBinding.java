/*
 * Binds a layout holding a search field in a card, a RecyclerView, an empty-state text, an info
 * text and a button area. inflate inflates the layout without attaching, optionally adds it to a
 * parent, and passes the root to bind. bind resolves eight views by id and returns an instance
 * only when all exist; otherwise it throws with the missing id's resource name.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class IrbRemoteListFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * A nested ConstraintLayout, separate from the private root of the same type.
   */
  @NonNull
  public final ConstraintLayout buttonContainer;

  @NonNull
  public final TextView emptyState;

  @NonNull
  public final TextView info;

  /**
   * Only the reference is held; this class attaches no adapter or layout manager to it.
   */
  @NonNull
  public final RecyclerView list;

  @NonNull
  public final Button nextButton;

  /**
   * The platform android.widget.SearchView, not a support-library variant.
   */
  @NonNull
  public final SearchView searchField;

  @NonNull
  public final CardView searchFieldContainer;

  @NonNull
  public final TextView textViewButton;

  private IrbRemoteListFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout buttonContainer, @NonNull TextView emptyState, @NonNull TextView info,
      @NonNull RecyclerView list, @NonNull Button nextButton, @NonNull SearchView searchField,
      @NonNull CardView searchFieldContainer, @NonNull TextView textViewButton) {
    this.rootView = rootView;
    this.buttonContainer = buttonContainer;
    this.emptyState = emptyState;
    this.info = info;
    this.list = list;
    this.nextButton = nextButton;
    this.searchField = searchField;
    this.searchFieldContainer = searchFieldContainer;
    this.textViewButton = textViewButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IrbRemoteListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IrbRemoteListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False keeps the returned view the layout root; attaching happens only afterward, when asked.
    View root = inflater.inflate(R.layout.irb_remote_list_fragment, parent, false);
    // A true flag with a null parent makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IrbRemoteListFragmentBinding bind(@NonNull View rootView) {
    // Leaves the block with id holding the first view that could not be found.
    int id;
    missingId: {
      // Lookups run in the order written, so the first absent id in this sequence is the one
      // reported.
      id = R.id.button_container;
      ConstraintLayout buttonContainer = ViewBindings.findChildViewById(rootView, id);
      if (buttonContainer == null) {
        break missingId;
      }

      id = R.id.empty_state;
      TextView emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }

      id = R.id.info;
      TextView info = ViewBindings.findChildViewById(rootView, id);
      if (info == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.next_button;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.search_field;
      SearchView searchField = ViewBindings.findChildViewById(rootView, id);
      if (searchField == null) {
        break missingId;
      }

      id = R.id.search_field_container;
      CardView searchFieldContainer = ViewBindings.findChildViewById(rootView, id);
      if (searchFieldContainer == null) {
        break missingId;
      }

      id = R.id.text_view_button;
      TextView textViewButton = ViewBindings.findChildViewById(rootView, id);
      if (textViewButton == null) {
        break missingId;
      }

      // rootView must itself be a ConstraintLayout, or this cast throws ClassCastException.
      return new IrbRemoteListFragmentBinding((ConstraintLayout) rootView, buttonContainer,
          emptyState, info, list, nextButton, searchField, searchFieldContainer, textViewButton);
    }
    // For example, if search_field is absent but the five views before it exist, id still holds
    // R.id.search_field and the message names search_field.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
