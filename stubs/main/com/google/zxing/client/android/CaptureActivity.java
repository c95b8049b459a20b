/*
 * Stand-in for zxing's Android app CaptureActivity (com.google.zxing.client.android), which no
 * registry serves. The app starts it with the action com.google.zxing.client.android.SCAN and
 * reads the scanned text from the result extra SCAN_RESULT. The scanning itself is done by the
 * served me.dm7.barcodescanner ZXingScannerView.
 */
package com.google.zxing.client.android;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;

import java.util.Collections;

import me.dm7.barcodescanner.zxing.ZXingScannerView;

public class CaptureActivity extends Activity implements ZXingScannerView.ResultHandler {

  private ZXingScannerView scannerView;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    scannerView = new ZXingScannerView(this);
    if ("QR_CODE_MODE".equals(getIntent().getStringExtra("SCAN_MODE"))) {
      scannerView.setFormats(Collections.singletonList(BarcodeFormat.QR_CODE));
    }
    setContentView(scannerView);
  }

  @Override
  protected void onResume() {
    super.onResume();
    scannerView.setResultHandler(this);
    scannerView.startCamera();
  }

  @Override
  protected void onPause() {
    super.onPause();
    scannerView.stopCamera();
  }

  @Override
  public void handleResult(Result result) {
    Intent data = new Intent("com.google.zxing.client.android.SCAN");
    data.putExtra("SCAN_RESULT", result.getText());
    data.putExtra("SCAN_RESULT_FORMAT", result.getBarcodeFormat().toString());
    setResult(RESULT_OK, data);
    finish();
  }
}
