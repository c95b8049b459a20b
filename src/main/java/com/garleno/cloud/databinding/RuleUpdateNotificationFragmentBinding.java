/*
 * Gives typed access to rule_update_notification_fragment: a text button that clears the
 * notification, a MaterialEditText for the message, and frequency and types sections, each wrapped
 * in CommonSectionTextPartBinding. Both inflate overloads create the tree from the layout and pass
 * its root to bind. bind checks the four children in the order clear button, frequency, message,
 * types. The first absent child stops the checks and causes a NullPointerException that names its
 * id. On success, the root, cast to LinearLayout, and the four results are stored in final fields.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;
import com.rengwuxian.materialedittext.MaterialEditText;

public final class RuleUpdateNotificationFragmentBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView clearNotificationButton;

  /**
   * A nested binding over the view under frequency_section_container; it has the same type as
   * typesSectionContainer, so both expose the same set of fields.
   */
  @NonNull
  public final CommonSectionTextPartBinding frequencySectionContainer;

  @NonNull
  public final MaterialEditText notificationMsg;

  @NonNull
  public final CommonSectionTextPartBinding typesSectionContainer;

  private RuleUpdateNotificationFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull TextView clearNotificationButton,
      @NonNull CommonSectionTextPartBinding frequencySectionContainer,
      @NonNull MaterialEditText notificationMsg,
      @NonNull CommonSectionTextPartBinding typesSectionContainer) {
    this.rootView = rootView;
    this.clearNotificationButton = clearNotificationButton;
    this.frequencySectionContainer = frequencySectionContainer;
    this.notificationMsg = notificationMsg;
    this.typesSectionContainer = typesSectionContainer;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RuleUpdateNotificationFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RuleUpdateNotificationFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params; addView below attaches, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.rule_update_notification_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RuleUpdateNotificationFragmentBinding bind(@NonNull View rootView) {
    // Keeps the id being looked up so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.clear_notification_button;
      TextView clearNotificationButton = ViewBindings.findChildViewById(rootView, id);
      if (clearNotificationButton == null) {
        break missingId;
      }

      id = R.id.frequency_section_container;
      View frequencySectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (frequencySectionContainer == null) {
        break missingId;
      }
      // Built before the message lookup; if notification_msg is then missing, this binding is
      // simply dropped when the exception is thrown.
      CommonSectionTextPartBinding binding_frequencySectionContainer = CommonSectionTextPartBinding.bind(frequencySectionContainer);

      id = R.id.notification_msg;
      // The generic lookup casts to MaterialEditText at this assignment, so a view of another
      // class under notification_msg throws ClassCastException.
      MaterialEditText notificationMsg = ViewBindings.findChildViewById(rootView, id);
      if (notificationMsg == null) {
        break missingId;
      }

      id = R.id.types_section_container;
      View typesSectionContainer = ViewBindings.findChildViewById(rootView, id);
      if (typesSectionContainer == null) {
        break missingId;
      }
      CommonSectionTextPartBinding binding_typesSectionContainer = CommonSectionTextPartBinding.bind(typesSectionContainer);

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new RuleUpdateNotificationFragmentBinding((LinearLayout) rootView,
          clearNotificationButton, binding_frequencySectionContainer, notificationMsg,
          binding_typesSectionContainer);
    }
    // Example: with the clear button, frequency section and message present but no types section,
    // three lookups succeed, one nested binding is built, and id names types_section_container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
