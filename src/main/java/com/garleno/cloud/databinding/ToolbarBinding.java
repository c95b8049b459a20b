/*
 * Binds the toolbar layout, whose root is an appcompat Toolbar, exposing eleven child views plus
 * the root again as the toolbar field. bind looks the children up one by one in a fixed order,
 * from actionbar_back_title_text to right_side_container. The first one it cannot find stops the
 * search and is reported through a NullPointerException built from its resource name. Only after
 * all eleven succeed is the root cast to Toolbar, once for rootView and once for toolbar, and the
 * instance built, so every field holds a non-null view.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;
import com.garleno.cloud.widget.LongPressTextView;

public final class ToolbarBinding implements ViewBinding {
  @NonNull
  private final Toolbar rootView;

  /**
   * Typed as the app's LongPressTextView, so the view under actionbar_back_title_text must be of
   * that class; the result of findChildViewById is cast to the declared type at the assignment in
   * bind, and a view of another class throws ClassCastException there.
   */
  @NonNull
  public final LongPressTextView actionbarBackTitleText;

  @NonNull
  public final ImageView actionbarLeftSideIcon;

  @NonNull
  public final RelativeLayout actionbarLeftSideIconContainer;

  @NonNull
  public final ImageView actionbarRightSideIcon;

  @NonNull
  public final LinearLayout actionbarRightSideIconContainer;

  @NonNull
  public final FrameLayout actionbarRightSideTextButton;

  @NonNull
  public final TextView actionbarRightSideTextview;

  @NonNull
  public final ImageView actionbarSecondRightSideIcon;

  @NonNull
  public final LinearLayout actionbarSecondRightSideIconContainer;

  @NonNull
  public final ImageView actionbarUnreadNotificationsView;

  @NonNull
  public final FrameLayout rightSideContainer;

  /**
   * Same object as rootView; findChildViewById never checks the root itself, so bind fills this
   * field by casting rootView rather than by a lookup.
   */
  @NonNull
  public final Toolbar toolbar;

  /**
   * Only bind calls this, and only after every lookup has succeeded, so no argument is null here.
   */
  private ToolbarBinding(@NonNull Toolbar rootView,
      @NonNull LongPressTextView actionbarBackTitleText,
      @NonNull ImageView actionbarLeftSideIcon,
      @NonNull RelativeLayout actionbarLeftSideIconContainer,
      @NonNull ImageView actionbarRightSideIcon,
      @NonNull LinearLayout actionbarRightSideIconContainer,
      @NonNull FrameLayout actionbarRightSideTextButton,
      @NonNull TextView actionbarRightSideTextview,
      @NonNull ImageView actionbarSecondRightSideIcon,
      @NonNull LinearLayout actionbarSecondRightSideIconContainer,
      @NonNull ImageView actionbarUnreadNotificationsView,
      @NonNull FrameLayout rightSideContainer,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.actionbarBackTitleText = actionbarBackTitleText;
    this.actionbarLeftSideIcon = actionbarLeftSideIcon;
    this.actionbarLeftSideIconContainer = actionbarLeftSideIconContainer;
    this.actionbarRightSideIcon = actionbarRightSideIcon;
    this.actionbarRightSideIconContainer = actionbarRightSideIconContainer;
    this.actionbarRightSideTextButton = actionbarRightSideTextButton;
    this.actionbarRightSideTextview = actionbarRightSideTextview;
    this.actionbarSecondRightSideIcon = actionbarSecondRightSideIcon;
    this.actionbarSecondRightSideIconContainer = actionbarSecondRightSideIconContainer;
    this.actionbarUnreadNotificationsView = actionbarUnreadNotificationsView;
    this.rightSideContainer = rightSideContainer;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public Toolbar getRoot() {
    return rootView;
  }

  /**
   * No parent is given, so the root gets no parent-derived layout params and stays detached until
   * the caller adds getRoot() somewhere.
   */
  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * A null parent is allowed only with attachToParent false; when it is true, parent.addView is
   * called directly.
   */
  @NonNull
  public static ToolbarBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // attachToRoot is always false, so parent only supplies layout params; attaching is left to
    // the explicit addView below, which appends the root as the last child.
    View root = inflater.inflate(R.layout.toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarBinding bind(@NonNull View rootView) {
    // id tracks the view being looked up so a missing one can be reported.
    int id;
    // Each lookup assigns id inside its call argument before the result is checked, so after any
    // break id names the view that was missing. For example, if actionbar_right_side_icon and
    // right_side_container are both absent, the search stops at the first and the message names
    // actionbar_right_side_icon.
    missingId: {
      LongPressTextView actionbarBackTitleText = ViewBindings.findChildViewById(rootView, id = R.id.actionbar_back_title_text);
      if (actionbarBackTitleText == null) {
        break missingId;
      }

      ImageView actionbarLeftSideIcon = ViewBindings.findChildViewById(rootView, id = R.id.actionbar_left_side_icon);
      if (actionbarLeftSideIcon == null) {
        break missingId;
      }

      RelativeLayout actionbarLeftSideIconContainer = ViewBindings.findChildViewById(rootView, id = R.id.actionbar_left_side_icon_container);
      if (actionbarLeftSideIconContainer == null) {
        break missingId;
      }

      ImageView actionbarRightSideIcon = ViewBindings.findChildViewById(rootView, id = R.id.actionbar_right_side_icon);
      if (actionbarRightSideIcon == null) {
        break missingId;
      }

      LinearLayout actionbarRightSideIconContainer = ViewBindings.findChildViewById(rootView, id = R.id.actionbar_right_side_icon_container);
      if (actionbarRightSideIconContainer == null) {
        break missingId;
      }

      // The view under this id must be a FrameLayout or a subclass, or the assignment throws
      // ClassCastException before the null check.
      FrameLayout actionbarRightSideTextButton = ViewBindings.findChildViewById(rootView, id = R.id.actionbar_right_side_text_button);
      if (actionbarRightSideTextButton == null) {
        break missingId;
      }

      TextView actionbarRightSideTextview = ViewBindings.findChildViewById(rootView, id = R.id.actionbar_right_side_textview);
      if (actionbarRightSideTextview == null) {
        break missingId;
      }

      ImageView actionbarSecondRightSideIcon = ViewBindings.findChildViewById(rootView, id = R.id.actionbar_second_right_side_icon);
      if (actionbarSecondRightSideIcon == null) {
        break missingId;
      }

      LinearLayout actionbarSecondRightSideIconContainer = ViewBindings.findChildViewById(rootView, id = R.id.actionbar_second_right_side_icon_container);
      if (actionbarSecondRightSideIconContainer == null) {
        break missingId;
      }

      // Declared as an ImageView, so whatever view carries this id must be an ImageView or a
      // subclass of it.
      ImageView actionbarUnreadNotificationsView = ViewBindings.findChildViewById(rootView, id = R.id.actionbar_unread_notifications_view);
      if (actionbarUnreadNotificationsView == null) {
        break missingId;
      }

      FrameLayout rightSideContainer = ViewBindings.findChildViewById(rootView, id = R.id.right_side_container);
      if (rightSideContainer == null) {
        break missingId;
      }

      // Taken from rootView by a cast after every child lookup, so a root that is not a Toolbar
      // fails here with ClassCastException only when all eleven children exist.
      Toolbar toolbar = (Toolbar) rootView;

      return new ToolbarBinding((Toolbar) rootView, actionbarBackTitleText, actionbarLeftSideIcon,
          actionbarLeftSideIconContainer, actionbarRightSideIcon, actionbarRightSideIconContainer,
          actionbarRightSideTextButton, actionbarRightSideTextview, actionbarSecondRightSideIcon,
          actionbarSecondRightSideIconContainer, actionbarUnreadNotificationsView,
          rightSideContainer, toolbar);
    }
    // Reached only through a break; getResourceName resolves the id from the last lookup using
    // rootView's resources, so the name matches the resources the tree was inflated with.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
