/*
 * Wraps the rooms_fragment layout in an object with typed references to its progress view,
 * empty-list view and RecyclerView. Both inflate overloads build the view tree and pass its root
 * to bind. bind finds each required child by id in a fixed order and wraps the progress and
 * empty-list children in their own binding objects. If any child is absent, bind throws a
 * NullPointerException that names the first missing id; otherwise the four results are stored in
 * final fields.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class RoomsFragmentBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final CommonProgressViewBinding progressView;

  @NonNull
  public final CommonEmptyListLayoutBinding roomsEmpty;

  @NonNull
  public final RecyclerView roomsListview;

  private RoomsFragmentBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonProgressViewBinding progressView,
      @NonNull CommonEmptyListLayoutBinding roomsEmpty,
      @NonNull RecyclerView roomsListview) {
    this.rootView = rootView;
    this.progressView = progressView;
    this.roomsEmpty = roomsEmpty;
    this.roomsListview = roomsListview;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RoomsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflated root gets no layout params from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RoomsFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the parent only supplies layout params, and attaching happens by
    // addView below; attachToParent true therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.rooms_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RoomsFragmentBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.progress_view;
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      CommonProgressViewBinding binding_progressView = CommonProgressViewBinding.bind(progressView);

      id = R.id.rooms_empty;
      View roomsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (roomsEmpty == null) {
        break missingId;
      }
      CommonEmptyListLayoutBinding binding_roomsEmpty = CommonEmptyListLayoutBinding.bind(roomsEmpty);

      id = R.id.rooms_listview;
      RecyclerView roomsListview = ViewBindings.findChildViewById(rootView, id);
      if (roomsListview == null) {
        break missingId;
      }

      // Reached only when all three lookups succeed; the root must be a RelativeLayout or this
      // cast throws ClassCastException.
      return new RoomsFragmentBinding((RelativeLayout) rootView, binding_progressView,
          binding_roomsEmpty, roomsListview);
    }
    // Runs only after a break: if rooms_empty is absent, id still holds R.id.rooms_empty and the
    // message ends with a name of the form package:id/rooms_empty.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
