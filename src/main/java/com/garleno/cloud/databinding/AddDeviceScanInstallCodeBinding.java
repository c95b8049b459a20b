/*
 * Binds the add_device_scan_install_code layout: two buttons, a skip TextView and a
 * ZXingScannerView, held as final fields. inflate builds the view tree and passes it to bind. bind
 * finds each child by ID and constructs the instance only when all four are present; otherwise it
 * throws with the first absent ID's name. getRoot returns the ConstraintLayout root.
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

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public final class AddDeviceScanInstallCodeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button fillManuallyButton;

  /**
   * Camera barcode view from the ZXing scanner library. This class only holds the reference and
   * never starts or stops the camera.
   */
  @NonNull
  public final ZXingScannerView installCodeScannerView;

  @NonNull
  public final TextView skipScanButton;

  @NonNull
  public final Button useManualCodeButton;

  private AddDeviceScanInstallCodeBinding(@NonNull ConstraintLayout rootView,
      @NonNull Button fillManuallyButton, @NonNull ZXingScannerView installCodeScannerView,
      @NonNull TextView skipScanButton, @NonNull Button useManualCodeButton) {
    this.rootView = rootView;
    this.fillManuallyButton = fillManuallyButton;
    this.installCodeScannerView = installCodeScannerView;
    this.skipScanButton = skipScanButton;
    this.useManualCodeButton = useManualCodeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddDeviceScanInstallCodeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, leaving the root without container layout params and unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddDeviceScanInstallCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with false lets parent supply layout params without attaching; attaching is done
    // below only on request.
    View root = inflater.inflate(R.layout.add_device_scan_install_code, parent, false);
    // With attachToParent true, parent cannot be null, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddDeviceScanInstallCodeBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // The first null lookup breaks to the throw, leaving id at that view's ID. Lookups after it
    // never run, so only one absent view is reported per failure.
    missingId: {
      id = R.id.fill_manually_button;
      Button fillManuallyButton = ViewBindings.findChildViewById(rootView, id);
      if (fillManuallyButton == null) {
        break missingId;
      }

      id = R.id.install_code_scanner_view;
      // The generic findChildViewById returns whatever view has this ID, so a view of another
      // class here fails with a ClassCastException rather than the null check.
      ZXingScannerView installCodeScannerView = ViewBindings.findChildViewById(rootView, id);
      if (installCodeScannerView == null) {
        break missingId;
      }

      id = R.id.skip_scan_button;
      TextView skipScanButton = ViewBindings.findChildViewById(rootView, id);
      if (skipScanButton == null) {
        break missingId;
      }

      id = R.id.use_manual_code_button;
      Button useManualCodeButton = ViewBindings.findChildViewById(rootView, id);
      if (useManualCodeButton == null) {
        break missingId;
      }

      // Reached only after all four lookups returned non-null views.
      return new AddDeviceScanInstallCodeBinding((ConstraintLayout) rootView, fillManuallyButton,
          installCodeScannerView, skipScanButton, useManualCodeButton);
    }
    // Resolves the failing ID to its package:type/entry name, e.g. ending in
    // ":id/skip_scan_button" when that view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
