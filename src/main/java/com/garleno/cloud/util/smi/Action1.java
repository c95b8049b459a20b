/*
 * Callback that takes one value of type T through doAction.
 */
package com.garleno.cloud.util.smi;

public interface Action1<T> {
    void doAction(T value);
}
