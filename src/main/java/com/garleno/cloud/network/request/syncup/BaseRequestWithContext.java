/*
 * Base for RoboSpice Spring requests that carry an Android Context, which stays null until
 * setContext is called; the getter returns whatever was last set.
 */
package com.garleno.cloud.network.request.syncup;

import android.content.Context;

import com.octo.android.robospice.request.springandroid.SpringAndroidSpiceRequest;

public abstract class BaseRequestWithContext<T> extends SpringAndroidSpiceRequest<T> {

   private Context context;

    public BaseRequestWithContext(Class<T> clazz) {
        super(clazz);
    }

    public Context getContext() {
        return context;
    }

    public void setContext(Context context) {
        this.context = context;
    }
}
