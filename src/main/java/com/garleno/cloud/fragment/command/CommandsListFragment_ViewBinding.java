/*
 * Connects CommandsListFragment's annotated view fields to views in the inflated layout and routes
 * the add button's clicks to onAddCommandButtonClick. The constructor throws if a required view is
 * missing or has the wrong type. unbind clears the fields and the click listener, and may run only
 * once per binding.
 */
package com.garleno.cloud.fragment.command;

import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class CommandsListFragment_ViewBinding implements Unbinder {
  private CommandsListFragment target;

  private View addCommandButtonView;

  public CommandsListFragment_ViewBinding(final CommandsListFragment target, View source) {
    this.target = target;

    View view;
    target.commandsListView = Utils.findRequiredViewAsType(source, R.id.commands_listview, "field 'commandsListView'", ListView.class);
    target.emptyListView = Utils.findRequiredView(source, R.id.commands_list_empty_view, "field 'emptyListView'");
    target.emptyText = Utils.findRequiredViewAsType(source, R.id.empty_list_text, "field 'emptyText'", TextView.class);
    target.emptyHint = Utils.findRequiredViewAsType(source, R.id.empty_list_hint, "field 'emptyHint'", TextView.class);
    view = Utils.findRequiredView(source, R.id.empty_list_add_button, "field 'addCommandButton' and method 'onAddCommandButtonClick'");
    target.addCommandButton = Utils.castView(view, R.id.empty_list_add_button, "field 'addCommandButton'", Button.class);
    // The button view is kept here so unbind can detach its listener after the fragment's field
    // has been cleared.
    addCommandButtonView = view;
    // A DebouncingOnClickListener ignores clicks that follow too quickly after an earlier one, so
    // a fast double tap does not open the add screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onAddCommandButtonClick();
      }
    });
  }

  @Override
  public void unbind() {
    CommandsListFragment target = this.target;
    // A second call fails because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.commandsListView = null;
    target.emptyListView = null;
    target.emptyText = null;
    target.emptyHint = null;
    target.addCommandButton = null;

    addCommandButtonView.setOnClickListener(null);
    addCommandButtonView = null;
  }
}
