/*
 * Butter Knife binder for UpdateSceneFragment. The constructor assigns the name field, the three
 * section containers and the delete button, and routes each container and the button to the
 * fragment's click method through a DebouncingOnClickListener. The clicked views are also kept in
 * this binder, so unbind can remove their listeners after clearing the fragment's fields. After
 * unbind the fragment's bound fields are null, and a second unbind throws.
 */
package com.garleno.cloud.fragment.scene;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class UpdateSceneFragment_ViewBinding implements Unbinder {
  private UpdateSceneFragment target;

  /**
   * Private copies of the clicked views, kept so unbind can clear their listeners even after the
   * fragment's fields are nulled.
   */
  private View switchOnSectionView;
  private View switchOffSectionView;
  private View rulesSectionView;
  private View deleteButtonView;

  public UpdateSceneFragment_ViewBinding(final UpdateSceneFragment target, View source) {
    this.target = target;

    // findRequiredView and findRequiredViewAsType throw when the id is absent. The description
    // string names the field and method in that error.
    target.sceneNameEdit = Utils.findRequiredViewAsType(source, R.id.scene_name, "field 'sceneNameEdit'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.switch_on_commands_section_container, "field 'switchOnCommandsSection' and method 'onSwitchOnCommandsSectionClickListener'");
    target.switchOnCommandsSection = view;
    switchOnSectionView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one has been
    // released. This keeps a quick double tap from opening the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSwitchOnCommandsSectionClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.switch_off_commands_section_container, "field 'switchOffCommandsSection' and method 'onSwitchOffCommandsSectionClickListener'");
    target.switchOffCommandsSection = view;
    switchOffSectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSwitchOffCommandsSectionClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rules_section_container, "field 'editRulesSection' and method 'onEditRulesSectionClickListener'");
    target.editRulesSection = view;
    rulesSectionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditRulesSectionClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.delete_scene_button, "field 'deleteButton' and method 'onDeleteButtonClickListener'");
    // The delete view is kept untyped for listener removal, while the fragment field receives it
    // cast to TextView.
    target.deleteButton = Utils.castView(view, R.id.delete_scene_button, "field 'deleteButton'", TextView.class);
    deleteButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onDeleteButtonClickListener(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateSceneFragment target = this.target;
    // target is nulled on the first call, so a repeated unbind fails here instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sceneNameEdit = null;
    target.switchOnCommandsSection = null;
    target.switchOffCommandsSection = null;
    target.editRulesSection = null;
    target.deleteButton = null;

    // Removing the listeners stops the views from calling back into the now-unbound fragment.
    switchOnSectionView.setOnClickListener(null);
    switchOnSectionView = null;
    switchOffSectionView.setOnClickListener(null);
    switchOffSectionView = null;
    rulesSectionView.setOnClickListener(null);
    rulesSectionView = null;
    deleteButtonView.setOnClickListener(null);
    deleteButtonView = null;
  }
}
