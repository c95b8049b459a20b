/*
 * Contract for screens that show, hide and report a progress indicator.
 */
package com.garleno.cloud.activity;

public interface ProgressBarOwner {
  void showProgress(boolean show);
  boolean isProgressShown();
}
