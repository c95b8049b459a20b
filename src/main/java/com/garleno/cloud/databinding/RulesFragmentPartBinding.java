/*
 * Binds the rules_fragment_part layout under a RelativeLayout root, holding the rules
 * RecyclerView, an empty-state TextView and a nested binding for an included empty-list layout.
 * The inflate overloads inflate the layout and pass it to bind. bind resolves the children in
 * order and wraps the included view in its own binding before it continues. A missing child stops
 * bind with an exception that names that child.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class RulesFragmentPartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * This is a binding of the included layout rather than a plain view, so its inner views are
   * reached through that binding's fields.
   */
  @NonNull
  public final CommonEmptyListLayoutBinding rulesListEmptyView;

  @NonNull
  public final RecyclerView rulesListview;

  @NonNull
  public final TextView textviewRulesEmpty;

  private RulesFragmentPartBinding(@NonNull RelativeLayout rootView,
      @NonNull CommonEmptyListLayoutBinding rulesListEmptyView,
      @NonNull RecyclerView rulesListview, @NonNull TextView textviewRulesEmpty) {
    this.rootView = rootView;
    this.rulesListEmptyView = rulesListEmptyView;
    this.rulesListview = rulesListview;
    this.textviewRulesEmpty = textviewRulesEmpty;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RulesFragmentPartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RulesFragmentPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false here even when attachToParent is true, because the root is added by hand
    // afterwards. A true flag therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.rules_fragment_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RulesFragmentPartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.rules_list_empty_view;
      View rulesListEmptyView = ViewBindings.findChildViewById(rootView, id);
      if (rulesListEmptyView == null) {
        break missingId;
      }
      // The included view is wrapped before the remaining lookups run, so if this nested bind
      // throws, rules_listview and textview_rules_empty are never checked.
      CommonEmptyListLayoutBinding binding__rulesListEmptyView = CommonEmptyListLayoutBinding.bind(rulesListEmptyView);

      id = R.id.rules_listview;
      RecyclerView rulesListview = ViewBindings.findChildViewById(rootView, id);
      if (rulesListview == null) {
        break missingId;
      }

      id = R.id.textview_rules_empty;
      TextView textviewRulesEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textviewRulesEmpty == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws a ClassCastException.
      return new RulesFragmentPartBinding((RelativeLayout) rootView, binding__rulesListEmptyView,
          rulesListview, textviewRulesEmpty);
    }
    // Only the first absent view is reported. If rules_list_empty_view is missing, the later IDs
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
