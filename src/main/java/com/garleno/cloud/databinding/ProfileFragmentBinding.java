/*
 * Binds the profile_fragment layout: a FrameLayout root, a delete-account TextView, four
 * LabeledMaterialEditText fields for email, first name, last name and login, and a nested
 * CommonProgressViewBinding for an included progress view. bind looks up each child in that order
 * and wraps the progress view in its own binding. It throws a NullPointerException naming the
 * first id not found. The inflate overloads only load the layout and delegate to bind.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;
import com.garleno.cloud.widget.LabeledMaterialEditText;

public final class ProfileFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView deleteAccountButton;

  @NonNull
  public final LabeledMaterialEditText emailTextview;

  @NonNull
  public final LabeledMaterialEditText firstNameTextview;

  @NonNull
  public final LabeledMaterialEditText lastNameTextview;

  @NonNull
  public final LabeledMaterialEditText loginTextview;

  /**
   * Held as a binding rather than a View, so callers reach the progress view through it; it is
   * built from the view found under R.id.progress_view.
   */
  @NonNull
  public final CommonProgressViewBinding progressView;

  private ProfileFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull TextView deleteAccountButton, @NonNull LabeledMaterialEditText emailTextview,
      @NonNull LabeledMaterialEditText firstNameTextview,
      @NonNull LabeledMaterialEditText lastNameTextview,
      @NonNull LabeledMaterialEditText loginTextview,
      @NonNull CommonProgressViewBinding progressView) {
    this.rootView = rootView;
    this.deleteAccountButton = deleteAccountButton;
    this.emailTextview = emailTextview;
    this.firstNameTextview = firstNameTextview;
    this.lastNameTextview = lastNameTextview;
    this.loginTextview = loginTextview;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches the root. The optional addView afterwards needs a non-null parent
    // when attachToParent is true, and bind runs in both cases.
    View root = inflater.inflate(R.layout.profile_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProfileFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Six lookups run in field order, and any null breaks out with id holding the id that failed.
    // For a layout lacking both last_name_textview and login_textview, only last_name_textview is
    // reported.
    missingId: {
      id = R.id.delete_account_button;
      TextView deleteAccountButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteAccountButton == null) {
        break missingId;
      }

      id = R.id.email_textview;
      LabeledMaterialEditText emailTextview = ViewBindings.findChildViewById(rootView, id);
      if (emailTextview == null) {
        break missingId;
      }

      id = R.id.first_name_textview;
      LabeledMaterialEditText firstNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (firstNameTextview == null) {
        break missingId;
      }

      id = R.id.last_name_textview;
      LabeledMaterialEditText lastNameTextview = ViewBindings.findChildViewById(rootView, id);
      if (lastNameTextview == null) {
        break missingId;
      }

      id = R.id.login_textview;
      LabeledMaterialEditText loginTextview = ViewBindings.findChildViewById(rootView, id);
      if (loginTextview == null) {
        break missingId;
      }

      id = R.id.progress_view;
      // The include is found as a plain View by its include id and is handed to
      // CommonProgressViewBinding.bind only after this null check. A missing include is therefore
      // reported here under progress_view.
      View progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }
      CommonProgressViewBinding binding_progressView = CommonProgressViewBinding.bind(progressView);

      // The FrameLayout cast depends on the layout root being that type, and the nested binding,
      // not the raw progress View, is what gets stored.
      return new ProfileFragmentBinding((FrameLayout) rootView, deleteAccountButton, emailTextview,
          firstNameTextview, lastNameTextview, loginTextview, binding_progressView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
