/*
 * Fills the dialog container's view fields from a source view, and forwards user actions on those
 * views to the container's handler methods. Two edit texts and a checkbox are looked up by id, and
 * each must exist and have the expected type. The checkbox's checked-change events and the
 * debounced clicks on its container go to target methods. The two views that carry listeners are
 * also held here so that unbind can detach those listeners. Unbind clears everything and works
 * only once.
 */
package com.garleno.cloud.widget;

import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class ChangeUrlsAlertDialogContainer_ViewBinding implements Unbinder {
  private ChangeUrlsAlertDialogContainer target;

  private View latestApiVersionCheckboxView;
  private View latestApiVersionContainerView;

  public ChangeUrlsAlertDialogContainer_ViewBinding(final ChangeUrlsAlertDialogContainer target,
      View source) {
    this.target = target;

    target.cloudUrlEditText = Utils.findRequiredViewAsType(source, R.id.cloud_url_edit_text,
        "field 'cloudUrlEditText'", EditText.class);
    target.cloudApiVersionEditText = Utils.findRequiredViewAsType(source, R.id.api_version_edit_text,
        "field 'cloudApiVersionEditText'", EditText.class);
    View view;
    view = Utils.findRequiredView(source, R.id.latest_api_version_checkbox,
        "field 'latestApiVersionCheckbox' and method 'onUseLatestApiVersionCheckedChanged'");
    target.latestApiVersionCheckbox = Utils.castView(view, R.id.latest_api_version_checkbox,
        "field 'latestApiVersionCheckbox'", CheckBox.class);
    // Kept only so that unbind can later remove the checked-change listener from this same view.
    latestApiVersionCheckboxView = view;
    ((CompoundButton) view).setOnCheckedChangeListener(
        new CompoundButton.OnCheckedChangeListener() {
          @Override
          public void onCheckedChanged(CompoundButton p0, boolean p1) {
            // Only the new checked state is passed on, and the button that fired the event is
            // dropped.
            target.onUseLatestApiVersionCheckedChanged(p1);
          }
        });
    // Reuses the local variable, and this view is bound for its click only, with no field on the
    // target.
    view = Utils.findRequiredView(source, R.id.latest_api_version_checkbox_container,
        "method 'onLatestApiVersionContainerClickListener'");
    latestApiVersionContainerView = view;
    // DebouncingOnClickListener implements onClick and routes the click to doClick, so the handler
    // is written in doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLatestApiVersionContainerClickListener();
      }
    });
  }

  @Override
  public void unbind() {
    ChangeUrlsAlertDialogContainer target = this.target;
    // A null target means unbind already ran, so a second call fails here instead of touching
    // listeners that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before its fields are nulled, and the local copy keeps it reachable
    // for the rest of the method.
    this.target = null;

    target.cloudUrlEditText = null;
    target.cloudApiVersionEditText = null;
    target.latestApiVersionCheckbox = null;

    ((CompoundButton) latestApiVersionCheckboxView).setOnCheckedChangeListener(null);
    latestApiVersionCheckboxView = null;
    latestApiVersionContainerView.setOnClickListener(null);
    latestApiVersionContainerView = null;
  }
}
