/*
 * Binds the add_gateway_connection_error_part layout: a ConstraintLayout root with three text
 * views and one button. The inflate overloads build the view tree from the layout and pass it on
 * to bind, and bind may also be used on a root obtained another way. bind resolves the four
 * children in a fixed order and throws a NullPointerException naming the first ID that is absent,
 * so a returned binding always has all of its fields set.
 */
package com.garleno.cloud.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.garleno.cloud.R;

public final class AddGatewayConnectionErrorPartBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView addGatewayErrorPageDescription;

  @NonNull
  public final TextView addGatewayErrorPageHint;

  @NonNull
  public final TextView finishTextView;

  /**
   * Although the name ends in TextView, this field is declared as a Button, and bind looks the
   * view up as a Button.
   */
  @NonNull
  public final Button troubleshootTextView;

  /**
   * Private; bind is the only caller, and it passes in views it has already found.
   */
  private AddGatewayConnectionErrorPartBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView addGatewayErrorPageDescription, @NonNull TextView addGatewayErrorPageHint,
      @NonNull TextView finishTextView, @NonNull Button troubleshootTextView) {
    this.rootView = rootView;
    this.addGatewayErrorPageDescription = addGatewayErrorPageDescription;
    this.addGatewayErrorPageHint = addGatewayErrorPageHint;
    this.finishTextView = finishTextView;
    this.troubleshootTextView = troubleshootTextView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddGatewayConnectionErrorPartBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddGatewayConnectionErrorPartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false here, so parent only supplies layout parameters; the manual addView that
    // follows means attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.add_gateway_connection_error_part, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddGatewayConnectionErrorPartBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Lookups run in the order description, hint, finish, troubleshoot; for example, if both the
    // hint and the troubleshoot view are missing, the break happens at the hint, so only the
    // hint's ID is reported.
    missingId: {
      id = R.id.add_gateway_error_page_description;
      TextView addGatewayErrorPageDescription = ViewBindings.findChildViewById(rootView, id);
      if (addGatewayErrorPageDescription == null) {
        break missingId;
      }

      id = R.id.add_gateway_error_page_hint;
      TextView addGatewayErrorPageHint = ViewBindings.findChildViewById(rootView, id);
      if (addGatewayErrorPageHint == null) {
        break missingId;
      }

      id = R.id.finish_text_view;
      TextView finishTextView = ViewBindings.findChildViewById(rootView, id);
      if (finishTextView == null) {
        break missingId;
      }

      id = R.id.troubleshoot_text_view;
      Button troubleshootTextView = ViewBindings.findChildViewById(rootView, id);
      if (troubleshootTextView == null) {
        break missingId;
      }

      // A root that is not a ConstraintLayout makes this cast throw ClassCastException.
      return new AddGatewayConnectionErrorPartBinding((ConstraintLayout) rootView,
          addGatewayErrorPageDescription, addGatewayErrorPageHint, finishTextView,
          troubleshootTextView);
    }
    // getResourceName turns the ID saved by the last lookup into a readable name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
