/*
 * Contract for an activity that hosts the rule-editing fragments, extending ProgressBarOwner for
 * its progress overlay. Fragments move between screens using the integer ids declared here, read
 * and replace the rule being edited and its location, and trigger saving or deletion. State holds
 * the in-progress choices: metric, target, target ids, chosen template and template variables. Its
 * clone copies the target-id list and clones the template and each variable, so editing a copy
 * leaves those parts of the original untouched. Metric and target are still shared between copies.
 */
package com.garleno.cloud.activity.rule;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.garleno.cloud.activity.ProgressBarOwner;
import com.garleno.cloud.db.entity.RuleTemplateVariable;
import com.garleno.cloud.db.relation.LocationAndDeviceAndParameter;
import com.garleno.cloud.db.relation.RuleAndCommandAndParameters;
import com.garleno.cloud.db.relation.RuleTemplateWithVariables;
import com.garleno.cloud.network.dto.ParameterType;
import com.garleno.cloud.network.dto.RuleTarget;
import com.garleno.cloud.util.collections.CollectionUtilKt;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public interface ActivityWithRuleEdit extends ProgressBarOwner {
  /**
   * Ids passed to navigateToFragment and its variants; each value is distinct, from 0 to 10.
   */
  int RULE_FRAGMENT_ID = 0;
  int SCHEDULE_FRAGMENT_ID = 1;
  int NOTIFICATION_FRAGMENT_ID = 2;
  int METRIC_FRAGMENT_ID = 3;
  int COMMANDS_LIST_FRAGMENT_ID = 4;
  int ADD_COMMAND_FRAGMENT_ID = 5;
  int EDIT_COMMAND_FRAGMENT_ID = 6;
  int CONDITION_FRAGMENT_ID = 7;
  int TARGET_FRAGMENT_ID = 8;
  int SCENES_FRAGMENT_ID = 9;
  int SCENE_SWITCH_FRAGMENT_ID = 10;

  void deleteRule();

  /**
   * The callback has only onSuccess, so there is no failure hook through this interface.
   */
  void saveRule(SaveCallback callback);

  void ruleWasChanged();

  Fragment navigateToFragment(int fragmentId);

  Fragment navigateToFragmentPassArgs(int fragmentId, Bundle args);

  Fragment navigateToFragmentChooseByArgs(int fragmentId, Bundle args);

  void navigateBack();

  void forceNavigateBack();

  RuleAndCommandAndParameters getRule();

  void setRule(RuleAndCommandAndParameters rule);

  State getState();

  void setState(State state);

  void setLocation(LocationAndDeviceAndParameter location);

  LocationAndDeviceAndParameter getLocation();

  boolean isCalledFromSceneScreen();

  interface SaveCallback {
    void onSuccess();
  }

  class State implements Serializable, Cloneable {
    private ParameterType metric;
    private RuleTarget target;
    /**
     * Both lists start empty; they stay non-null unless replaceTemplateVariables is given null.
     */
    private List<String> targetIds = new ArrayList<>();
    private List<RuleTemplateVariable> templateVariables = new ArrayList<>();
    private RuleTemplateWithVariables template;

    /**
     * Metric is kept. The lists are cleared in place, so references from earlier getter calls also
     * see them empty.
     */
    public void clearState() {
      target = null;
      targetIds.clear();
      setTemplate(null);
      templateVariables.clear();
    }

    public ParameterType getMetric() {
      return metric;
    }

    public void setMetric(ParameterType metric) {
      this.metric = metric;
    }

    public RuleTarget getTarget() {
      return target;
    }

    public void setTarget(RuleTarget target) {
      this.target = target;
    }

    /**
     * Returns the live list, not a copy, so callers that modify it change this state.
     */
    public List<String> getTargetIds() {
      return targetIds;
    }

    /**
     * Copies into the existing list. Null or empty input just leaves it empty; for example,
     * setTargetIds(null) yields [].
     */
    public void setTargetIds(Collection<String> targetIds) {
      this.targetIds.clear();
      if (!CollectionUtilKt.isNullOrEmpty(targetIds)) {
        this.targetIds.addAll(targetIds);
      }
    }

    public List<RuleTemplateVariable> getTemplateVariables() {
      return templateVariables;
    }

    public void setTemplateVariables(Collection<RuleTemplateVariable> templateVariables) {
      this.templateVariables.clear();
      if (!CollectionUtilKt.isNullOrEmpty(templateVariables)) {
        this.templateVariables.addAll(templateVariables);
      }
    }

    /**
     * Unlike setTemplateVariables, this stores the given list itself, so later changes to the
     * caller's list show up here.
     */
    public void replaceTemplateVariables(List<RuleTemplateVariable> templateVariables) {
      this.templateVariables = templateVariables;
    }

    public RuleTemplateWithVariables getTemplate() {
      return template;
    }

    public void setTemplate(RuleTemplateWithVariables newTemplate) {
      this.template = newTemplate;
    }

    @Override
    public State clone() throws CloneNotSupportedException {
      // After the shallow copy, the template and variable list are still shared with the original
      // until they are replaced below.
      State clone = (State) super.clone();
      if (clone != null) {
        // the shallow copy still shares the original's list, so give the clone its own
        clone.targetIds = new ArrayList<>(clone.getTargetIds());
        RuleTemplateWithVariables templateWithVariables = clone.getTemplate();
        if (templateWithVariables != null) {
          // The template is cloned too, so the copy does not share it with the original.
          clone.setTemplate(templateWithVariables.clone());
        }
        // Each variable is cloned into a fresh list, so edits to the clone's variables do not
        // reach the original's.
        clone.replaceTemplateVariables(cloneRuleTemplateVariables(clone.getTemplateVariables()));
      }
      return clone;
    }

    private List<RuleTemplateVariable> cloneRuleTemplateVariables(Collection<RuleTemplateVariable> ruleTemplateVariables) {
      List<RuleTemplateVariable> result = new ArrayList<>();
      // Null input gives an empty list, which covers a null left by replaceTemplateVariables.
      if (ruleTemplateVariables != null) {
        for (RuleTemplateVariable ruleTemplateVariable : ruleTemplateVariables) {
          result.add(ruleTemplateVariable.clone());
        }
      }
      return result;
    }
  }
}
