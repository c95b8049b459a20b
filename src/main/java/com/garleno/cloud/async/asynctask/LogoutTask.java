package com.garleno.cloud.async.asynctask;

import android.app.Activity;

import com.garleno.cloud.App;
import com.garleno.cloud.activity.SplashActivity;
import com.garleno.cloud.network.exception.CloudException;
import com.garleno.cloud.network.manager.CloudRestClient;
import com.garleno.cloud.util.SLog;
import com.garleno.cloud.util.SharedPreferencesWrapper;
import com.garleno.cloud.util.internet.InternetConnectionStatusUtil;

public class LogoutTask extends AsyncTaskWrapper<Void> {
    private static final String TAG = "LogoutTask";

    @Override
    protected Void operation() throws Exception {
        if (!InternetConnectionStatusUtil.checkInternetConnection(this.getActivity())) {
            return null;
        }

        CloudRestClient client = new CloudRestClient(this.getActivity());
        // The saved login goes first: the changes long poll, held until the session ends, then gets 401
        // and would log in again with it (stopping the poll does not end its held request).
        SharedPreferencesWrapper.setLogin("");
        client.logout();

        return null;
    }

    @Override
    protected void handleResult(Void aVoid) {
        App.onLogout(getActivity());
        SplashActivity.start(getActivity());
    }

    @Override
    protected void handleException(Exception ex, Activity activity) {
        // if the logout call failed on the server, we still need to log out on the device
        if (ex instanceof CloudException) {
            SLog.e(TAG, "Error while trying to logout. Still proceeding.", ex);
            handleResult(null);
        } else {
            super.handleException(ex, activity);
        }
    }
}
