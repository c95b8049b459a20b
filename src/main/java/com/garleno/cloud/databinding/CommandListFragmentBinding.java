/*
 * Binds command_list_fragment: a FrameLayout holding a ListView of commands and an empty-state
 * layout. bind wraps the empty view in CommonEmptyListLayoutBinding, then finds the list, and
 * constructs the binding only when both are present.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class CommandListFragmentBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  /**
   * Nested binding for the empty-state layout; its contents are reached through it, not through
   * this class.
   */
  @NonNull
  public final CommonEmptyListLayoutBinding commandsListEmptyView;

  @NonNull
  public final ListView commandsListview;

  private CommandListFragmentBinding(@NonNull FrameLayout rootView,
      @NonNull CommonEmptyListLayoutBinding commandsListEmptyView,
      @NonNull ListView commandsListview) {
    this.rootView = rootView;
    this.commandsListEmptyView = commandsListEmptyView;
    this.commandsListview = commandsListview;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CommandListFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CommandListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.command_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CommandListFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.commands_list_empty_view;
      // Fetched as a plain View and wrapped only after the null check; if it is missing, the error
      // names commands_list_empty_view and the list is never searched.
      View commandsListEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (commandsListEmptyView == null) {
        break missingId;
      }
      CommonEmptyListLayoutBinding binding_commandsListEmptyView = CommonEmptyListLayoutBinding.bind(commandsListEmptyView);

      id = R.id.commands_listview;
      // Searched for only after the empty view was found and wrapped, so a layout missing both
      // reports the empty view.
      ListView commandsListview = ViewBindings.findChildViewById(rootView, id);
      if (commandsListview == null) {
        break missingId;
      }

      // The cast needs a FrameLayout root; any other root type throws ClassCastException.
      return new CommandListFragmentBinding((FrameLayout) rootView, binding_commandsListEmptyView,
          commandsListview);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
