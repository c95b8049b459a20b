/*
 * Callback with no argument and no result, run through doAction.
 */
package com.garleno.cloud.util.smi;

public interface Action {
    void doAction();
}
