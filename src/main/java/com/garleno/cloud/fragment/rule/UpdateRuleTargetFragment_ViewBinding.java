/*
 * Connects UpdateRuleTargetFragment to its layout. The constructor looks up the required views and
 * assigns the list, label and check box fields. It routes row clicks and header clicks to the
 * fragment's handlers. unbind reverses this once; a second call throws because target is already
 * null.
 */
package com.garleno.cloud.fragment.rule;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garleno.cloud.R;

public class UpdateRuleTargetFragment_ViewBinding implements Unbinder {
  private UpdateRuleTargetFragment target;

  /**
   * Kept so unbind can remove the item click listener from the rooms list.
   */
  private View roomsListItemView;

  /**
   * Kept so unbind can remove the header click listener.
   */
  private View headerItemView;

  public UpdateRuleTargetFragment_ViewBinding(final UpdateRuleTargetFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rooms_list, "field 'roomsListView' and method 'onRoomsListItemClick'");
    target.roomsListView = Utils.castView(view, R.id.rooms_list, "field 'roomsListView'", ListView.class);
    roomsListItemView = view;
    ((AdapterView<?>) view).setOnItemClickListener(new AdapterView.OnItemClickListener() {
      @Override
      public void onItemClick(AdapterView<?> p0, View p1, int p2, long p3) {
        target.onRoomsListItemClick();
      }
    });
    target.wholeLocationTextView = Utils.findRequiredViewAsType(source, R.id.name_text_view, "field 'wholeLocationTextView'", TextView.class);
    target.headerCheckBox = Utils.findRequiredViewAsType(source, R.id.item_check_box, "field 'headerCheckBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.checkable_item, "method 'onHeaderClick'");
    headerItemView = view;
    // Header clicks go through a debouncing listener, while list rows use a plain item click
    // listener that ignores the position and id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onHeaderClick();
      }
    });
  }

  @Override
  public void unbind() {
    UpdateRuleTargetFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Fields are nulled before the listeners are detached, so the fragment's view fields are null
    // after unbind.
    target.roomsListView = null;
    target.wholeLocationTextView = null;
    target.headerCheckBox = null;

    ((AdapterView<?>) roomsListItemView).setOnItemClickListener(null);
    roomsListItemView = null;
    headerItemView.setOnClickListener(null);
    headerItemView = null;
  }
}
