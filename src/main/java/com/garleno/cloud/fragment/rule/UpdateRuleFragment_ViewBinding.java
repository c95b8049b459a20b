/*
 * Connects the views of a rule-editing screen to an UpdateRuleFragment: one edit text becomes a
 * field, and nine views become fields that also send clicks to handler methods. The constructor
 * finds each view by id in the source view and stores it on the target. It also keeps its own
 * reference to each clickable view and attaches a DebouncingOnClickListener that calls the
 * matching target method. unbind reverses this by nulling the target's fields, then detaching each
 * listener and dropping the held references, and it works only once per instance.
 */
package com.garleno.cloud.fragment.rule;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class UpdateRuleFragment_ViewBinding implements Unbinder {
  /**
   * A null here marks the bindings as cleared, so a second unbind throws instead of touching the
   * views again.
   */
  private UpdateRuleFragment target;

  /**
   * This field and the eight after it hold the same views given to the target, so unbind can still
   * reach them to detach listeners after the target's fields are nulled.
   */
  private View metricSectionView;

  private View targetSectionView;

  private View templateSectionView;

  private View scheduleSectionView;

  private View commandsSectionView;

  private View notifySectionView;

  private View scenesSectionView;

  private View sceneSwitchSectionView;

  private View deleteButtonView;

  /**
   * findRequiredView and findRequiredViewAsType throw if an id is not found in source, so the
   * layout must contain all ten ids; the final target is captured by every click listener below.
   */
  public UpdateRuleFragment_ViewBinding(final UpdateRuleFragment target, View source) {
    this.target = target;

    View view;
    // Only this view gets no click handler; the typed lookup also fails if the view is not an
    // EditText.
    target.ruleNameEdit = Utils.findRequiredViewAsType(source, R.id.rule_name, "field 'ruleNameEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.metric_section_container, "field 'metricSectionContainer' and method 'onMetricSectionClick'");
    target.metricSectionContainer = view;
    metricSectionView = view;
    // The debouncing listener skips clicks that arrive before it re-enables itself, so a fast
    // double tap reaches the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onMetricSectionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.target_section_container, "field 'targetSectionContainer' and method 'onTargetSectionClick'");
    target.targetSectionContainer = view;
    targetSectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTargetSectionClick();
      }
    });
    // The condition_section_container id feeds the template field and onTemplateSectionClick, so
    // the id and field names differ here.
    view = Utils.findRequiredView(source, R.id.condition_section_container, "field 'templateSectionContainer' and method 'onTemplateSectionClick'");
    target.templateSectionContainer = view;
    templateSectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTemplateSectionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.schedule_section_container, "field 'scheduleSectionContainer' and method 'onScheduleSectionClick'");
    target.scheduleSectionContainer = view;
    scheduleSectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScheduleSectionClick();
      }
    });
    // The switch_on_commands_section_container id is bound to editCommandsSection and
    // onCommandsSectionClick.
    view = Utils.findRequiredView(source, R.id.switch_on_commands_section_container, "field 'editCommandsSection' and method 'onCommandsSectionClick'");
    target.editCommandsSection = view;
    commandsSectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCommandsSectionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.notify_section_container, "field 'editNotifySection' and method 'onNotifySectionClick'");
    target.editNotifySection = view;
    notifySectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onNotifySectionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.scenes_section_container, "field 'editScenesSection' and method 'onScenesSectionClick'");
    target.editScenesSection = view;
    scenesSectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onScenesSectionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.scene_switch_section_container, "field 'sceneSwitchSection' and method 'onSceneSwitchSectionClick'");
    target.sceneSwitchSection = view;
    sceneSwitchSectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSceneSwitchSectionClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_rule_button, "field 'deleteButton' and method 'onDeleteButtonClick'");
    // The field gets the view cast to TextView, failing if it is another type, while the listener
    // is attached to the uncast view kept in deleteButtonView.
    target.deleteButton = Utils.castView(view, R.id.delete_rule_button, "field 'deleteButton'", TextView.class);
    deleteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    UpdateRuleFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is cleared before its fields, so any second call hits the guard above.
    this.target = null;

    target.ruleNameEdit = null;
    target.metricSectionContainer = null;
    target.targetSectionContainer = null;
    target.templateSectionContainer = null;
    target.scheduleSectionContainer = null;
    target.editCommandsSection = null;
    target.editNotifySection = null;
    target.editScenesSection = null;
    target.sceneSwitchSection = null;
    target.deleteButton = null;

    // Detaching each listener drops the captured target; the private references are what make this
    // possible once the target's fields are already null.
    metricSectionView.setOnClickListener(null);
    metricSectionView = null;
    targetSectionView.setOnClickListener(null);
    targetSectionView = null;
    templateSectionView.setOnClickListener(null);
    templateSectionView = null;
    scheduleSectionView.setOnClickListener(null);
    scheduleSectionView = null;
    commandsSectionView.setOnClickListener(null);
    commandsSectionView = null;
    notifySectionView.setOnClickListener(null);
    notifySectionView = null;
    scenesSectionView.setOnClickListener(null);
    scenesSectionView = null;
    sceneSwitchSectionView.setOnClickListener(null);
    sceneSwitchSectionView = null;
    deleteButtonView.setOnClickListener(null);
    deleteButtonView = null;
  }
}
