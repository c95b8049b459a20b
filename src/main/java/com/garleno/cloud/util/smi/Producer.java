/*
 * Supplies a value of type T on demand, taking no input.
 */
package com.garleno.cloud.util.smi;

public interface Producer<T> {
    T produce();
}
