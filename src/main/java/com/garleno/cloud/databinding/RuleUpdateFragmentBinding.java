/*
 * Binds rule_update_fragment, a ScrollView holding a rule-name field, a delete text button and
 * eight section containers. Four of the sections are wrapped in
 * CommonSectionContainerWithIconBinding and four in CommonSectionTextPartBinding. bind walks the
 * ids in a fixed order and wraps each section as soon as it is found. It returns only when all ten
 * required children exist; the first absent id ends the walk with a NullPointerException that
 * names it. The root view also serves as a second field, so the binding keeps eleven view
 * references besides rootView.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public final class RuleUpdateFragmentBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  /**
   * One of four CommonSectionContainerWithIconBinding fields, with metric, schedule and target;
   * each is a nested binding over the view found under its own id, not the view itself.
   */
  @NonNull
  public final CommonSectionContainerWithIconBinding conditionSectionContainer;

  @NonNull
  public final TextView deleteRuleButton;

  @NonNull
  public final CommonSectionContainerWithIconBinding metricSectionContainer;

  /**
   * One of four CommonSectionTextPartBinding fields, alongside scene switch, scenes and switch-on
   * commands.
   */
  @NonNull
  public final CommonSectionTextPartBinding notifySectionContainer;

  /**
   * Typed as MaterialEditText, so the view under rule_name must be one, or bind fails with
   * ClassCastException.
   */
  @NonNull
  public final MaterialEditText ruleName;

  /**
   * Refers to the same object as rootView; bind fills it from the root instead of by id.
   */
  @NonNull
  public final ScrollView ruleUpdateScrollView;

  @NonNull
  public final CommonSectionTextPartBinding sceneSwitchSectionContainer;

  @NonNull
  public final CommonSectionTextPartBinding scenesSectionContainer;

  @NonNull
  public final CommonSectionContainerWithIconBinding scheduleSectionContainer;

  @NonNull
  public final CommonSectionTextPartBinding switchOnCommandsSectionContainer;

  @NonNull
  public final CommonSectionContainerWithIconBinding targetSectionContainer;

  private RuleUpdateFragmentBinding(@NonNull ScrollView rootView,
      @NonNull CommonSectionContainerWithIconBinding conditionSectionContainer,
      @NonNull TextView deleteRuleButton,
      @NonNull CommonSectionContainerWithIconBinding metricSectionContainer,
      @NonNull CommonSectionTextPartBinding notifySectionContainer,
      @NonNull MaterialEditText ruleName, @NonNull ScrollView ruleUpdateScrollView,
      @NonNull CommonSectionTextPartBinding sceneSwitchSectionContainer,
      @NonNull CommonSectionTextPartBinding scenesSectionContainer,
      @NonNull CommonSectionContainerWithIconBinding scheduleSectionContainer,
      @NonNull CommonSectionTextPartBinding switchOnCommandsSectionContainer,
      @NonNull CommonSectionContainerWithIconBinding targetSectionContainer) {
    this.rootView = rootView;
    this.conditionSectionContainer = conditionSectionContainer;
    this.deleteRuleButton = deleteRuleButton;
    this.metricSectionContainer = metricSectionContainer;
    this.notifySectionContainer = notifySectionContainer;
    this.ruleName = ruleName;
    this.ruleUpdateScrollView = ruleUpdateScrollView;
    this.sceneSwitchSectionContainer = sceneSwitchSectionContainer;
    this.scenesSectionContainer = scenesSectionContainer;
    this.scheduleSectionContainer = scheduleSectionContainer;
    this.switchOnCommandsSectionContainer = switchOnCommandsSectionContainer;
    this.targetSectionContainer = targetSectionContainer;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static RuleUpdateFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RuleUpdateFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView below does the attaching, so attachToParent
    // true requires a non-null parent.
    View root = inflater.inflate(R.layout.rule_update_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RuleUpdateFragmentBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.condition_section_container;
      View conditionSectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (conditionSectionContainer == null) {
        break missingId;
      }
      // Each section binding is built right after its view is found, so a later missing view
      // leaves earlier bindings unused when the exception is thrown.
      CommonSectionContainerWithIconBinding binding_conditionSectionContainer = CommonSectionContainerWithIconBinding.bind(conditionSectionContainer);

      id = R.id.delete_rule_button;
      TextView deleteRuleButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteRuleButton == null) {
        break missingId;
      }

      id = R.id.metric_section_container;
      View metricSectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (metricSectionContainer == null) {
        break missingId;
      }
      CommonSectionContainerWithIconBinding binding_metricSectionContainer = CommonSectionContainerWithIconBinding.bind(metricSectionContainer);

      id = R.id.notify_section_container;
      View notifySectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (notifySectionContainer == null) {
        break missingId;
      }
      CommonSectionTextPartBinding binding_notifySectionContainer = CommonSectionTextPartBinding.bind(notifySectionContainer);

      id = R.id.rule_name;
      // The generic lookup casts to MaterialEditText at this assignment, so a view of another
      // class here throws ClassCastException instead of reaching the null check.
      MaterialEditText ruleName = ViewBindings.findChildViewById(rootView, id);
      if (ruleName == null) {
        break missingId;
      }

      // The root is not looked up by id, because findChildViewById searches only beneath the view
      // it is given. id still holds R.id.rule_name here, which does no harm because no break
      // occurs before it is reassigned.
      ScrollView ruleUpdateScrollView = (ScrollView) rootView;

      id = R.id.scene_switch_section_container;
      View sceneSwitchSectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (sceneSwitchSectionContainer == null) {
        break missingId;
      }
      CommonSectionTextPartBinding binding_sceneSwitchSectionContainer = CommonSectionTextPartBinding.bind(sceneSwitchSectionContainer);

      id = R.id.scenes_section_container;
      View scenesSectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (scenesSectionContainer == null) {
        break missingId;
      }
      CommonSectionTextPartBinding binding_scenesSectionContainer = CommonSectionTextPartBinding.bind(scenesSectionContainer);

      id = R.id.schedule_section_container;
      View scheduleSectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (scheduleSectionContainer == null) {
        break missingId;
      }
      CommonSectionContainerWithIconBinding binding_scheduleSectionContainer = CommonSectionContainerWithIconBinding.bind(scheduleSectionContainer);

      id = R.id.switch_on_commands_section_container;
      View switchOnCommandsSectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (switchOnCommandsSectionContainer == null) {
        break missingId;
      }
      CommonSectionTextPartBinding binding_switchOnCommandsSectionContainer = CommonSectionTextPartBinding.bind(switchOnCommandsSectionContainer);

      id = R.id.target_section_container;
      View targetSectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (targetSectionContainer == null) {
        break missingId;
      }
      CommonSectionContainerWithIconBinding binding_targetSectionContainer = CommonSectionContainerWithIconBinding.bind(targetSectionContainer);

      // The root is passed twice, as rootView and as ruleUpdateScrollView; it must be a
      // ScrollView, or the cast throws ClassCastException.
      return new RuleUpdateFragmentBinding((ScrollView) rootView, binding_conditionSectionContainer,
          deleteRuleButton, binding_metricSectionContainer, binding_notifySectionContainer, ruleName,
          ruleUpdateScrollView, binding_sceneSwitchSectionContainer, binding_scenesSectionContainer,
          binding_scheduleSectionContainer, binding_switchOnCommandsSectionContainer,
          binding_targetSectionContainer);
    }
    // Example: if target_section_container is the only id missing, nine lookups succeed and seven
    // nested bindings are built before id names target_section_container in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
