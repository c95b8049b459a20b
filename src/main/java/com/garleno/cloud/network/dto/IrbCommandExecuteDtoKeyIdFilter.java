package com.garleno.cloud.network.dto;

/**
 * Jackson value filter: a key id that equals this filter (null or unset) is excluded.
 */
public class IrbCommandExecuteDtoKeyIdFilter {
    @Override
    public boolean equals(Object obj) {
        if (obj == null) {
            return true;
        }
        // The value arrives boxed and is unboxed here. Any int other than Integer.MIN_VALUE is
        // kept.
        return (int)obj == Integer.MIN_VALUE;
    }
}
