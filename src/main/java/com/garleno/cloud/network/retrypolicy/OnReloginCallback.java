/*
 * Single hook that ReloginRetryPolicy invokes when a failed request returns 401.
 */
package com.garleno.cloud.network.retrypolicy;

public interface OnReloginCallback {
     void relogin();
}
