/*
 * Runs the gateway connection test step. Each resume keeps the screen on, resets the progress
 * views and restarts loader 0, a TestGatewayConnectionLoader for the gateway id passed from the
 * previous step. When the loader reports a timeout through its callback, a Timer ticks once per
 * second on its own thread and posts the percentage text to the UI thread until the timeout
 * passes. The loader's Boolean result chooses the success or fail branch of the wizard, and
 * pausing cancels the timer.
 */
package com.garleno.cloud.wizard.gateway.fragments;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.loader.app.LoaderManager;
import androidx.loader.content.Loader;

import butterknife.BindView;

import com.garleno.cloud.R;
import com.garleno.cloud.async.loader.AsyncResult;
import com.garleno.cloud.async.loader.TestGatewayConnectionLoader;
import com.garleno.cloud.exception.ErrorProcessor;
import com.garleno.cloud.util.SLog;
import com.garleno.cloud.wizard.device.irbremote.fragments.WizardLifecycleFragment;
import com.garleno.cloud.wizard.gateway.GatewayWizardAdapter;

import java.util.Timer;
import java.util.TimerTask;

public class GatewayConnectionTestFragment extends WizardLifecycleFragment
		implements LoaderManager.LoaderCallbacks<AsyncResult<Boolean>> {

	private static final String TAG = "GatewayConnectionTestFragment";

	private static final String PERCENT_POSTFIX = "%";
	private static final int MILLISECONDS_IN_SECOND = 1000;
	private static final int DEFAULT_DELAY = 0;

	@BindView(R.id.progress_text_conn_to_gw)
	TextView progressTextViewConnectToGw;
	@BindView(R.id.progress)
	ProgressBar progressBar;

	/**
	 * Replaced each time the loader reports a timeout; the old timer is cancelled first, so only
	 * one runs at a time.
	 */
	private Timer waitSearchTimer;
	private Bundle passedThroughBundle;
	private String gatewayId;

	public static GatewayConnectionTestFragment getInstance(int fragmentId) {
		GatewayConnectionTestFragment fragment = new GatewayConnectionTestFragment();
		Bundle args = new Bundle();
		args.putInt("wizard_fragment_id", fragmentId);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public int getLayoutId() {
		return R.layout.add_gateway_connection_test_fragment;
	}

	@Override
	public void handlePassedBundle(Bundle passedBundle) {
		this.passedThroughBundle = passedBundle;
		gatewayId = passedBundle.getString("KEY_GATEWAY_ID");
	}

	@Override
	public Bundle updatePassedBundle() {
		return passedThroughBundle;
	}

	@Override
	public void onResumeFragment() {
		super.onResumeFragment();
		if (getActivity() != null) {
			// Keeps the screen on while the test runs; onPauseFragment clears the flag.
			getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
		}
		init();
	}

	@Override
	public void onPauseFragment() {
		super.onPauseFragment();
		clearKeepScreenOn();
		if (waitSearchTimer != null) {
			waitSearchTimer.cancel();
		}
	}

	private void init() {
		// The views may be unbound when this runs, so they are reset only when present: hidden,
		// with the text set to 0%.
		if (getActivity() != null && progressBar != null && progressTextViewConnectToGw != null) {
			progressBar.setVisibility(View.INVISIBLE);
			progressTextViewConnectToGw.setVisibility(View.INVISIBLE);
			setTestConnectionProgress(0);
		}

		if (getActivity() != null && isAdded()) {
			// restartLoader drops any earlier loader with id 0 and calls onCreateLoader again, so
			// every resume starts a fresh test; forceLoad starts the load right away.
			LoaderManager.getInstance(this).restartLoader(0, null, this).forceLoad();
		}
	}

	@Override
	public boolean validate(int action) {
		return true;
	}

	@Override
	public Loader<AsyncResult<Boolean>> onCreateLoader(int i, Bundle bundle) {
		return new TestGatewayConnectionLoader(
				getActivity(),
				gatewayId,
				timeoutConnectionSec -> {
					setProgressVisibility(true);
					if (waitSearchTimer != null) {
						waitSearchTimer.cancel();
					}
					waitSearchTimer = new Timer();
					// Ticks start at once and repeat every second. With a timeout of 20, the first
					// tick shows 5%, the tenth 50% and the twentieth 100%; the twenty-first tick
					// is past the timeout, so it cancels the timer and hides the progress.
					waitSearchTimer.schedule(
							new TimerTask() {
								int second = 0;

								@Override
								public void run() {
									SLog.d(TAG, "Timer tick " + second);
									second++;

									if (second <= timeoutConnectionSec) {
										int percentage = Math.round(second * 100 / timeoutConnectionSec);
										// This runs on the Timer thread, which is why
										// setTestConnectionProgress posts the text to the UI
										// thread.
										setTestConnectionProgress(percentage);
									} else {
										waitSearchTimer.cancel();
										setProgressVisibility(false);
									}
								}
							}, DEFAULT_DELAY, MILLISECONDS_IN_SECOND
					);
				});
	}

	@Override
	public void onLoadFinished(Loader<AsyncResult<Boolean>> loader, AsyncResult<Boolean> data) {
		if (data.getData() != null && data.getData()) {
			SLog.d(TAG, "Success");
			// Success passes OPERATION_SUCCESS to onNextNavigation, and failure or a null result
			// passes OPERATION_FAIL.
			onNextNavigation(GatewayWizardAdapter.OPERATION_SUCCESS);
		} else {
			if (data.getException() != null) {
				ErrorProcessor.notifyFailure(data.getException(), getActivity());
			}
			SLog.d(TAG, "Failed " + (data.getException() != null ? data.getException().getMessage() : ""));
			onNextNavigation(GatewayWizardAdapter.OPERATION_FAIL);
		}
		// Destroying loader 0 keeps a finished result from being delivered to this callback a
		// second time.
		LoaderManager.getInstance(this).destroyLoader(0);
	}

	@Override
	public void onLoaderReset(Loader<AsyncResult<Boolean>> loader) {
		SLog.d(TAG, "Loader was canceled");
	}

	private void setTestConnectionProgress(final int percentage) {
		int min = 0;
		int max = 100;
		// Values outside 0 to 100 are dropped, so the last text shown stays on screen.
		if (percentage >= min && percentage <= max) {
			Activity activity = getActivity();
			if (activity != null) {
				activity.runOnUiThread(() -> {
					String progressText = String.valueOf(percentage) + PERCENT_POSTFIX;
					progressTextViewConnectToGw.setText(progressText);
				});
			}
		}
	}

	/**
	 * Both views change together on the UI thread, because one of the callers is the Timer thread.
	 */
	private void setProgressVisibility(final boolean visible) {
		Activity activity = getActivity();
		if (activity != null) {
			activity.runOnUiThread(() -> {
				progressBar.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
				progressTextViewConnectToGw.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
			});
		}
	}
}
