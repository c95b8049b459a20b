/*
 * Power state with just two values and no bit code.
 */
package com.garleno.cloud.db.entity;

public enum IrbPower {
    ON,
    OFF;
}
