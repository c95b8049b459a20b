/*
 * Connects RulesFragment's annotated fields and click handlers to views in the inflated layout,
 * and undoes this on unbind. The constructor looks up each required view by id, assigns it to the
 * fragment's field, and wires four buttons to the handler methods through ButterKnife's
 * DebouncingOnClickListener. Each button view is kept so that unbind can detach its listener.
 * unbind clears the target, every field and every listener, then hands over to the base binding; a
 * second call throws.
 */
package com.garleno.cloud.fragment.mainmenu;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class RulesFragment_ViewBinding extends BaseMainMenuFragment_ViewBinding {
  private RulesFragment target;

  /**
   * These button views are kept only so that unbind can remove their listeners.
   */
  private View addRuleButtonView;

  private View addGatewayButtonView;

  private View addLocationButtonView;

  private View addSensorsButtonView;

  public RulesFragment_ViewBinding(final RulesFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // ButterKnife's lookup throws when the id is missing or has the wrong type. The description
    // string names the field in that error message.
    target.rulesListView = Utils.findRequiredViewAsType(source, R.id.rules_listview, "field 'rulesListView'", RecyclerView.class);
    target.addLocationDescription = Utils.findRequiredViewAsType(source, R.id.add_location_description, "field 'addLocationDescription'", TextView.class);
    target.addGatewayBottomDescription = Utils.findRequiredViewAsType(source, R.id.add_gateway_description_bottom_textview, "field 'addGatewayBottomDescription'", TextView.class);
    target.addSensorDescription = Utils.findRequiredViewAsType(source, R.id.add_sensors_description, "field 'addSensorDescription'", TextView.class);
    target.emptyRulesText = Utils.findRequiredViewAsType(source, R.id.textview_rules_empty, "field 'emptyRulesText'", TextView.class);
    target.emptyListView = Utils.findRequiredView(source, R.id.rules_list_empty_view, "field 'emptyListView'");
    target.emptyListText = Utils.findRequiredViewAsType(source, R.id.empty_list_text, "field 'emptyListText'", TextView.class);
    target.emptyListHint = Utils.findRequiredViewAsType(source, R.id.empty_list_hint, "field 'emptyListHint'", TextView.class);
    // One view serves both the addRuleButton field and the click handler, so it is found once and
    // cast separately.
    view = Utils.findRequiredView(source, R.id.empty_list_add_button, "field 'addRuleButton' and method 'onAddRuleButtonClick'");
    target.addRuleButton = Utils.castView(view, R.id.empty_list_add_button, "field 'addRuleButton'", Button.class);
    addRuleButtonView = view;
    // The debouncing listener ignores repeat clicks that arrive before the first one has been
    // handled, so one tap cannot open the rule editor twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddRuleButtonClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_gateway_button, "method 'onAddGatewayButtonClick'");
    addGatewayButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddGatewayButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_location_button, "method 'onAddLocationButtonClick'");
    addLocationButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddLocationButtonClick();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_sensors_button, "method 'onAddSensorButton'");
    addSensorsButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddSensorButton();
      }
    });
  }

  @Override
  public void unbind() {
    RulesFragment target = this.target;
    // The target is cleared first, so a repeated unbind is caught here instead of clearing fields
    // a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rulesListView = null;
    target.addLocationDescription = null;
    target.addGatewayBottomDescription = null;
    target.addSensorDescription = null;
    target.emptyRulesText = null;
    target.emptyListView = null;
    target.emptyListText = null;
    target.emptyListHint = null;
    target.addRuleButton = null;

    addRuleButtonView.setOnClickListener(null);
    addRuleButtonView = null;
    addGatewayButtonView.setOnClickListener(null);
    addGatewayButtonView = null;
    addLocationButtonView.setOnClickListener(null);
    addLocationButtonView = null;
    addSensorsButtonView.setOnClickListener(null);
    addSensorsButtonView = null;

    // The base binding is cleared last, after this binding's own fields and listeners.
    super.unbind();
  }
}
