/*
 * Contract for holding an edit-state callback and passing it a Boolean edit flag.
 */
package com.garleno.cloud.util.schedule;

import com.garleno.cloud.util.smi.CommonCallback;

public interface ContainsEditStateCallback {

    void registerEditStateCallback(CommonCallback<Boolean> callback);

    void unregisterEditStateCallback();

    void invokeEditStateCallbacks(Boolean isEdit);
}
