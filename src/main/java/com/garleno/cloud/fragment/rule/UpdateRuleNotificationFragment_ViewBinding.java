/*
 * Connects UpdateRuleNotificationFragment's views to its fields with ButterKnife and sends clicks
 * on three of them to the fragment's handler methods, and unbind reverses both steps. The
 * constructor looks up each view in source. If a required view is missing, it fails with the
 * quoted field and method names. The three clicked views are also kept in this class's own fields,
 * so unbind can detach their listeners after it has cleared the fragment's references.
 */
package com.garleno.cloud.fragment.rule;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class UpdateRuleNotificationFragment_ViewBinding implements Unbinder {
  private UpdateRuleNotificationFragment target;

  private View view96;

  private View view1855;

  private View view318;

  public UpdateRuleNotificationFragment_ViewBinding(final UpdateRuleNotificationFragment target,
      View source) {
    this.target = target;

    View view;
    target.messageEdit = Utils.findRequiredViewAsType(source, R.id.notification_msg, "field 'messageEdit'", EditText.class);
    view = Utils.findRequiredView(source, R.id.frequency_section_container, "field 'editFrequencySection' and method 'onEditFrequencySectionClickListener'");
    target.editFrequencySection = view;
    view96 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // reaches onEditFrequencySectionClickListener only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditFrequencySectionClickListener(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.types_section_container, "field 'editTypesSection' and method 'onEditTypesSectionClickListener'");
    target.editTypesSection = view;
    view1855 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onEditTypesSectionClickListener(p0);
      }
    });
    // The plain View is kept for the listener and for unbind, while castView checks that the same
    // view is a TextView before storing it in clearButton. A view of another type fails at this
    // point.
    view = Utils.findRequiredView(source, R.id.clear_notification_button, "field 'clearButton' and method 'onClearButtonClickListener'");
    target.clearButton = Utils.castView(view, R.id.clear_notification_button, "field 'clearButton'", TextView.class);
    view318 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClearButtonClickListener(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UpdateRuleNotificationFragment target = this.target;
    // Calling unbind a second time throws instead of clearing the fields again. target is nulled
    // first, so the guard stays in force for any later call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.messageEdit = null;
    target.editFrequencySection = null;
    target.editTypesSection = null;
    target.clearButton = null;

    // Removing the listeners drops the anonymous classes that capture target, so the views no
    // longer reference the fragment.
    view96.setOnClickListener(null);
    view96 = null;
    view1855.setOnClickListener(null);
    view1855 = null;
    view318.setOnClickListener(null);
    view318 = null;
  }
}
