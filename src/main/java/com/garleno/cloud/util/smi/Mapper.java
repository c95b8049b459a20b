/*
 * Converts one value of type IN into a value of type OUT.
 */
package com.garleno.cloud.util.smi;

public interface Mapper<IN, OUT> {

    OUT map(IN value);
}
