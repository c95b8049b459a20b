/*
 * Callback that receives one value of type T through invoke.
 */
package com.garleno.cloud.util.smi;

public interface CommonCallback<T> {
    void invoke(T value);
}
