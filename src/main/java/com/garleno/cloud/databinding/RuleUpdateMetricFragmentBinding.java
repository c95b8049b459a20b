/*
 * Binds rule_update_metric_fragment, a LinearLayout with a ListView of types and a text view for
 * the empty case, and exposes both as fields. bind finds the text view first and the list second.
 * If either is absent, it throws a NullPointerException naming the first absent id, so a layout
 * lacking both reports textview_metrics_empty.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class RuleUpdateMetricFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Stored as found; this class sets no visibility on it or on the list, so switching between the
   * two is up to the code holding the binding.
   */
  @NonNull
  public final TextView textviewMetricsEmpty;

  @NonNull
  public final ListView typesListview;

  private RuleUpdateMetricFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView textviewMetricsEmpty, @NonNull ListView typesListview) {
    this.rootView = rootView;
    this.textviewMetricsEmpty = textviewMetricsEmpty;
    this.typesListview = typesListview;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RuleUpdateMetricFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RuleUpdateMetricFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView below attaches, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.rule_update_metric_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RuleUpdateMetricFragmentBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.textview_metrics_empty;
      TextView textviewMetricsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textviewMetricsEmpty == null) {
        break missingId;
      }

      id = R.id.types_listview;
      // The generic lookup casts to ListView here, so a view of another class under types_listview
      // throws ClassCastException rather than reaching the null check.
      ListView typesListview = ViewBindings.findChildViewById(rootView, id);
      if (typesListview == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new RuleUpdateMetricFragmentBinding((LinearLayout) rootView, textviewMetricsEmpty,
          typesListview);
    }
    // Reached only through a break; id names whichever of the two lookups found nothing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
