/*
 * Binds the home_scenes_part layout. Its SimpleViewAnimator root holds an empty-state TextView,
 * left and right FrameLayout containers, a ViewPager and a RelativeLayout. The binding is made
 * either by inflating the layout or by binding an existing view; HomeFragmentBinding.bind takes
 * the second path for its scenes_part_container view. bind checks the five ids in a fixed order
 * and returns a binding only when all are found. Otherwise it throws a NullPointerException naming
 * the first missing id.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager.widget.ViewPager;

import com.garleno.cloud.R;
import com.garleno.cloud.widget.SimpleViewAnimator;

public final class HomeScenesPartBinding implements ViewBinding {
  /**
   * Typing the root as SimpleViewAnimator lets getRoot return that type in place of the plain View
   * declared by ViewBinding.
   */
  @NonNull
  private final SimpleViewAnimator rootView;

  @NonNull
  public final TextView sceneEmptyView;

  @NonNull
  public final FrameLayout sceneNavigationLeftContainer;

  @NonNull
  public final FrameLayout sceneNavigationRightContainer;

  @NonNull
  public final ViewPager scenePager;

  @NonNull
  public final RelativeLayout scenePagerView;

  private HomeScenesPartBinding(@NonNull SimpleViewAnimator rootView,
      @NonNull TextView sceneEmptyView, @NonNull FrameLayout sceneNavigationLeftContainer,
      @NonNull FrameLayout sceneNavigationRightContainer, @NonNull ViewPager scenePager,
      @NonNull RelativeLayout scenePagerView) {
    this.rootView = rootView;
    this.sceneEmptyView = sceneEmptyView;
    this.sceneNavigationLeftContainer = sceneNavigationLeftContainer;
    this.sceneNavigationRightContainer = sceneNavigationRightContainer;
    this.scenePager = scenePager;
    this.scenePagerView = scenePagerView;
  }

  @Override
  @NonNull
  public SimpleViewAnimator getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeScenesPartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeScenesPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent provides the root's layout params without attaching it. The addView call that follows
    // does the attaching and requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.home_scenes_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeScenesPartBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The lookups run in field order, ending with scene_pager_view. For example, with the left
      // container missing, the message names scene_navigation_left_container and no later lookup
      // runs.
      id = R.id.scene_empty_view;
      TextView sceneEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (sceneEmptyView == null) {
        break missingId;
      }

      id = R.id.scene_navigation_left_container;
      FrameLayout sceneNavigationLeftContainer = ViewBindings.findChildViewById(rootView, id);
      if (sceneNavigationLeftContainer == null) {
        break missingId;
      }

      id = R.id.scene_navigation_right_container;
      FrameLayout sceneNavigationRightContainer = ViewBindings.findChildViewById(rootView, id);
      if (sceneNavigationRightContainer == null) {
        break missingId;
      }

      id = R.id.scene_pager;
      ViewPager scenePager = ViewBindings.findChildViewById(rootView, id);
      if (scenePager == null) {
        break missingId;
      }

      // scene_pager and scene_pager_view are distinct ids, and both are required, each found by
      // its own lookup.
      id = R.id.scene_pager_view;
      RelativeLayout scenePagerView = ViewBindings.findChildViewById(rootView, id);
      if (scenePagerView == null) {
        break missingId;
      }

      // Whether the view came from inflate or from HomeFragmentBinding's container, it must be a
      // SimpleViewAnimator, or this cast throws ClassCastException.
      return new HomeScenesPartBinding((SimpleViewAnimator) rootView, sceneEmptyView,
          sceneNavigationLeftContainer, sceneNavigationRightContainer, scenePager, scenePagerView);
    }
    // The message gives the full resource name, for example "com.garleno.cloud:id/scene_pager".
    String missingId = rootView.getResources().getResourceName(id);
    // When the call comes from HomeFragmentBinding.bind, this exception passes through that method
    // unchanged. Its message therefore names this layout's id, not scenes_part_container.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
