/*
 * Binds the six view fields of ScheduleDaySmartFragment and attaches debounced click listeners to
 * both switches and both duration labels. Each listener routes to the matching handler on the
 * fragment. unbind nulls the fields and detaches the four listeners, using view references kept
 * for that purpose.
 */
package com.garleno.cloud.fragment.schedule.smart;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class ScheduleDaySmartFragment_ViewBinding implements Unbinder {
  private ScheduleDaySmartFragment target;

  /**
   * Kept so unbind can remove the listeners after the target's fields have been nulled.
   */
  private View smartOnSwitchView;
  private View smartOffSwitchView;
  private View smartOnDurationView;
  private View smartOffDurationView;

  public ScheduleDaySmartFragment_ViewBinding(final ScheduleDaySmartFragment target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the listener; the quoted text names both in the error
    // thrown if the view is missing.
    view = Utils.findRequiredView(source, R.id.schedule_smart_on_switch, "field 'smartOnSwitch' and method 'onSmartOnClick'");
    // castView throws if the view found is not a SwitchCompat.
    target.smartOnSwitch = Utils.castView(view, R.id.schedule_smart_on_switch, "field 'smartOnSwitch'", SwitchCompat.class);
    smartOnSwitchView = view;
    // Butter Knife's debouncing listener ignores further clicks posted in the same frame, so a
    // double tap does not run the handler twice. The anonymous class holds the final target.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSmartOnClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.schedule_smart_off_switch, "field 'smartOffSwitch' and method 'onSmartOffClick'");
    target.smartOffSwitch = Utils.castView(view, R.id.schedule_smart_off_switch, "field 'smartOffSwitch'", SwitchCompat.class);
    smartOffSwitchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSmartOffClick();
      }
    });
    // The description views are only displayed, so they get no listener.
    target.smartOnDescription = Utils.findRequiredViewAsType(source, R.id.schedule_smart_on_description, "field 'smartOnDescription'", TextView.class);
    target.smartOffDescription = Utils.findRequiredViewAsType(source, R.id.schedule_smart_off_description, "field 'smartOffDescription'", TextView.class);
    // The duration labels are clickable TextViews that open the hour-picker dialogs.
    view = Utils.findRequiredView(source, R.id.schedule_smart_on_duration, "field 'smartOnDuration' and method 'onSmartOnDurationClick'");
    target.smartOnDuration = Utils.castView(view, R.id.schedule_smart_on_duration, "field 'smartOnDuration'", TextView.class);
    smartOnDurationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSmartOnDurationClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.schedule_smart_off_duration, "field 'smartOffDuration' and method 'onSmartOffDurationClick'");
    target.smartOffDuration = Utils.castView(view, R.id.schedule_smart_off_duration, "field 'smartOffDuration'", TextView.class);
    smartOffDurationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSmartOffDurationClick();
      }
    });
  }

  @Override
  public void unbind() {
    ScheduleDaySmartFragment target = this.target;
    // Unbind works once; target is nulled next, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartOnSwitch = null;
    target.smartOffSwitch = null;
    target.smartOnDescription = null;
    target.smartOffDescription = null;
    target.smartOnDuration = null;
    target.smartOffDuration = null;

    // Detaching the listeners drops the anonymous classes that hold the fragment, so the views no
    // longer keep it reachable.
    smartOnSwitchView.setOnClickListener(null);
    smartOnSwitchView = null;
    smartOffSwitchView.setOnClickListener(null);
    smartOffSwitchView = null;
    smartOnDurationView.setOnClickListener(null);
    smartOnDurationView = null;
    smartOffDurationView.setOnClickListener(null);
    smartOffDurationView = null;
  }
}
