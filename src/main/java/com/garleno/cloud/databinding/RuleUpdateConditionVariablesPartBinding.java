/*
 * Binds rule_update_condition_variables_part, a RelativeLayout whose one required child is a
 * LinearLayout under variables_container. Callers get the root and that container as fields. bind
 * throws a NullPointerException naming the id when the container is absent.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class RuleUpdateConditionVariablesPartBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Only the container itself is kept; views a caller later adds to it are not fields of this
   * binding.
   */
  @NonNull
  public final LinearLayout variablesContainer;

  private RuleUpdateConditionVariablesPartBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout variablesContainer) {
    this.rootView = rootView;
    this.variablesContainer = variablesContainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RuleUpdateConditionVariablesPartBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RuleUpdateConditionVariablesPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView below attaches, so attachToParent true needs
    // a non-null parent.
    View root = inflater.inflate(R.layout.rule_update_condition_variables_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RuleUpdateConditionVariablesPartBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.variables_container;
      LinearLayout variablesContainer = ViewBindings.findChildViewById(rootView, id);
      if (variablesContainer == null) {
        break missingId;
      }

      // The root must be a RelativeLayout, or this cast throws ClassCastException.
      return new RuleUpdateConditionVariablesPartBinding((RelativeLayout) rootView,
          variablesContainer);
    }
    // Only reached through the break, so id is always R.id.variables_container here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
