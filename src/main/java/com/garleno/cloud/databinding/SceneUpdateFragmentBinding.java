/*
 * Binds the scene_update_fragment layout under a ScrollView root, exposing a delete TextView, a
 * FrameLayout area, a divider View, a MaterialEditText for the scene name and three nested
 * bindings of the same included section layout. The inflate overloads inflate the layout and call
 * bind. bind finds the seven children in a fixed order and wraps each of the three section
 * containers in its own binding as soon as that container is found. The first lookup that returns
 * null stops the process with an exception naming that ID.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public final class SceneUpdateFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView deleteSceneButton;

  @NonNull
  public final FrameLayout grayArea;

  /**
   * longDivider is kept as a plain View, so only View methods are available on it without a cast.
   */
  @NonNull
  public final View longDivider;

  /**
   * The three section fields share one binding type, so each gives the same set of inner views,
   * kept apart only by which container it wraps.
   */
  @NonNull
  public final CommonSectionTextPartBinding rulesSectionContainer;

  /**
   * sceneName comes from the imported MaterialEditText library, so callers can use that widget's
   * API directly.
   */
  @NonNull
  public final MaterialEditText sceneName;

  @NonNull
  public final CommonSectionTextPartBinding switchOffCommandsSectionContainer;

  @NonNull
  public final CommonSectionTextPartBinding switchOnCommandsSectionContainer;

  private SceneUpdateFragmentBinding(@NonNull ScrollView rootView,
      @NonNull TextView deleteSceneButton, @NonNull FrameLayout grayArea,
      @NonNull View longDivider, @NonNull CommonSectionTextPartBinding rulesSectionContainer,
      @NonNull MaterialEditText sceneName,
      @NonNull CommonSectionTextPartBinding switchOffCommandsSectionContainer,
      @NonNull CommonSectionTextPartBinding switchOnCommandsSectionContainer) {
    this.rootView = rootView;
    this.deleteSceneButton = deleteSceneButton;
    this.grayArea = grayArea;
    this.longDivider = longDivider;
    this.rulesSectionContainer = rulesSectionContainer;
    this.sceneName = sceneName;
    this.switchOffCommandsSectionContainer = switchOffCommandsSectionContainer;
    this.switchOnCommandsSectionContainer = switchOnCommandsSectionContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static SceneUpdateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SceneUpdateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A null parent leaves the root without container layout params, and attachToParent true with
    // a null parent fails at addView.
    View root = inflater.inflate(R.layout.scene_update_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SceneUpdateFragmentBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in this order: delete_scene_button, gray_area, long_divider,
    // rules_section_container, scene_name, then the off and on section containers. If both
    // gray_area and scene_name are absent, gray_area is reported, because the break happens before
    // scene_name is searched.
    missingId: {
      id = R.id.delete_scene_button;
      TextView deleteSceneButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteSceneButton == null) {
        break missingId;
      }

      id = R.id.gray_area;
      FrameLayout grayArea = ViewBindings.findChildViewById(rootView, id);
      if (grayArea == null) {
        break missingId;
      }

      id = R.id.long_divider;
      View longDivider = ViewBindings.findChildViewById(rootView, id);
      if (longDivider == null) {
        break missingId;
      }

      id = R.id.rules_section_container;
      View rulesSectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (rulesSectionContainer == null) {
        break missingId;
      }
      // This nested bind runs before scene_name is looked up, so a failure inside the rules
      // section stops bind ahead of the later children.
      CommonSectionTextPartBinding binding__rulesSectionContainer = CommonSectionTextPartBinding.bind(rulesSectionContainer);

      id = R.id.scene_name;
      MaterialEditText sceneName = ViewBindings.findChildViewById(rootView, id);
      if (sceneName == null) {
        break missingId;
      }

      id = R.id.switch_off_commands_section_container;
      View switchOffCommandsSectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (switchOffCommandsSectionContainer == null) {
        break missingId;
      }
      // The off and on containers are wrapped one after the other in the same way, each right
      // after its own null check.
      CommonSectionTextPartBinding binding__switchOffCommandsSectionContainer = CommonSectionTextPartBinding.bind(switchOffCommandsSectionContainer);

      id = R.id.switch_on_commands_section_container;
      View switchOnCommandsSectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (switchOnCommandsSectionContainer == null) {
        break missingId;
      }
      CommonSectionTextPartBinding binding__switchOnCommandsSectionContainer = CommonSectionTextPartBinding.bind(switchOnCommandsSectionContainer);

      // The constructor's arguments follow the field order rather than the lookup order, and the
      // root must be a ScrollView for the cast to succeed.
      return new SceneUpdateFragmentBinding((ScrollView) rootView, deleteSceneButton, grayArea,
          longDivider, binding__rulesSectionContainer, sceneName,
          binding__switchOffCommandsSectionContainer, binding__switchOnCommandsSectionContainer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
