/*
 * Gives typed access to the views of the add_ac_controller_list_select_fragment layout: a next
 * button, a list view, and a search field with its card container and hint text. Either inflate
 * overload inflates the layout detached, optionally adds the root to parent, and then calls bind.
 * bind resolves the five child views by id in declaration order. If any is absent it throws a
 * NullPointerException naming that id, so on return every public field is non-null and belongs to
 * the same inflated tree.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class AddAcControllerListSelectFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button buttonNext;

  @NonNull
  public final ListView listView;

  @NonNull
  public final SearchView searchField;

  @NonNull
  public final CardView searchFieldContainer;

  @NonNull
  public final TextView searchHint;

  private AddAcControllerListSelectFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button buttonNext, @NonNull ListView listView, @NonNull SearchView searchField,
      @NonNull CardView searchFieldContainer, @NonNull TextView searchHint) {
    this.rootView = rootView;
    this.buttonNext = buttonNext;
    this.listView = listView;
    this.searchField = searchField;
    this.searchFieldContainer = searchFieldContainer;
    this.searchHint = searchHint;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddAcControllerListSelectFragmentBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddAcControllerListSelectFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout's own root, which bind needs; attaching
    // is done by hand afterwards.
    View root = inflater.inflate(R.layout.add_ac_controller_list_select_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddAcControllerListSelectFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    // Any null lookup breaks out of this block, skipping the constructor and falling through to
    // the throw with id still set to the failed view.
    missingId: {
      id = R.id.button_next;
      Button buttonNext = ViewBindings.findChildViewById(rootView, id);
      if (buttonNext == null) {
        break missingId;
      }

      id = R.id.list_view;
      ListView listView = ViewBindings.findChildViewById(rootView, id);
      if (listView == null) {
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

      id = R.id.search_hint;
      TextView searchHint = ViewBindings.findChildViewById(rootView, id);
      if (searchHint == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed.
      return new AddAcControllerListSelectFragmentBinding((ConstraintLayout) rootView, buttonNext,
          listView, searchField, searchFieldContainer, searchHint);
    }
    // Builds the error from the resource name of the last id tried, e.g. the search_hint id when
    // only that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
