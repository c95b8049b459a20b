/*
 * Binds the irb_edit_fragment layout: inflate builds the tree, and bind fetches a delete control,
 * a gray-area container and a name edit field, keeping them with the root in an immutable holder.
 * A missing id makes bind throw a NullPointerException naming it.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public final class IrbEditFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Declared as TextView, so the layout may use a TextView or any subclass of it, such as Button,
   * under delete_button.
   */
  @NonNull
  public final TextView deleteButton;

  @NonNull
  public final ConstraintLayout grayArea;

  /**
   * Uses MaterialEditText from an external widget library; the view under remote_name must be of
   * that class, or the assignment in bind fails with ClassCastException.
   */
  @NonNull
  public final MaterialEditText remoteName;

  private IrbEditFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView deleteButton, @NonNull ConstraintLayout grayArea,
      @NonNull MaterialEditText remoteName) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.grayArea = grayArea;
    this.remoteName = remoteName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IrbEditFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IrbEditFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.irb_edit_fragment, parent, false);
    // A non-null parent is required when attachToParent is true, because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IrbEditFragmentBinding bind(@NonNull View rootView) {
    // On the first missing view, leaves the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.delete_button;
      TextView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.gray_area;
      ConstraintLayout grayArea = ViewBindings.findChildViewById(rootView, id);
      if (grayArea == null) {
        break missingId;
      }

      id = R.id.remote_name;
      MaterialEditText remoteName = ViewBindings.findChildViewById(rootView, id);
      if (remoteName == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed; the cast requires the root to be a
      // ConstraintLayout.
      return new IrbEditFragmentBinding((ConstraintLayout) rootView, deleteButton, grayArea,
          remoteName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
