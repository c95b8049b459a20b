/*
 * Gives typed access to the views of the account_fragment layout: a root ConstraintLayout, a
 * logout button, and three rows each wrapped in a CommonSimpleParameterItemBinding. Both inflate
 * overloads build the layout and pass its root to bind. bind looks up each child by id in a fixed
 * order and stops at the first one not found, throwing a NullPointerException that names the
 * missing resource id. The layout and this class must therefore keep the same ids and view types;
 * on success every field is non-null.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class AccountFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CommonSimpleParameterItemBinding changePasswordItem;

  @NonNull
  public final Button logoutButton;

  @NonNull
  public final CommonSimpleParameterItemBinding profileItem;

  @NonNull
  public final CommonSimpleParameterItemBinding sessionsItem;

  private AccountFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull CommonSimpleParameterItemBinding changePasswordItem,
      @NonNull Button logoutButton, @NonNull CommonSimpleParameterItemBinding profileItem,
      @NonNull CommonSimpleParameterItemBinding sessionsItem) {
    this.rootView = rootView;
    this.changePasswordItem = changePasswordItem;
    this.logoutButton = logoutButton;
    this.profileItem = profileItem;
    this.sessionsItem = sessionsItem;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AccountFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AccountFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates without attaching, then adds the root to parent only when asked, so bind
    // receives the layout root rather than the parent.
    View root = inflater.inflate(R.layout.account_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AccountFragmentBinding bind(@NonNull View rootView) {
    // Holds the id being looked up, so after a break it names the view that was missing.
    int id;
    missingId: {
      id = R.id.change_password_item;
      View changePasswordItem = ViewBindings.findChildViewById(rootView, id);
      if (changePasswordItem == null) {
        break missingId;
      }
      // Wraps the found row view so callers reach its inner views through the row fields.
      CommonSimpleParameterItemBinding binding_changePasswordItem = CommonSimpleParameterItemBinding.bind(changePasswordItem);

      id = R.id.logout_button;
      Button logoutButton = ViewBindings.findChildViewById(rootView, id);
      if (logoutButton == null) {
        break missingId;
      }

      id = R.id.profile_item;
      View profileItem = ViewBindings.findChildViewById(rootView, id);
      if (profileItem == null) {
        break missingId;
      }
      CommonSimpleParameterItemBinding binding_profileItem = CommonSimpleParameterItemBinding.bind(profileItem);

      id = R.id.sessions_item;
      View sessionsItem = ViewBindings.findChildViewById(rootView, id);
      if (sessionsItem == null) {
        break missingId;
      }
      CommonSimpleParameterItemBinding binding_sessionsItem = CommonSimpleParameterItemBinding.bind(sessionsItem);

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException.
      return new AccountFragmentBinding((ConstraintLayout) rootView, binding_changePasswordItem,
          logoutButton, binding_profileItem, binding_sessionsItem);
    }
    // Reached only through a break. getResourceName turns the numeric id into a readable name for
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
