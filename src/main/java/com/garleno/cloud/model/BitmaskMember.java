package com.garleno.cloud.model;

/**
 * A value that can be a member of a bitmask.
 */
public interface BitmaskMember {
    /**
     * @return Code associated with the value or the value itself.
     */
    int getCode();
}
