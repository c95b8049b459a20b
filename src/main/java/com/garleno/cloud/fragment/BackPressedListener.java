package com.garleno.cloud.fragment;

/**
 * Implemented by fragments that can veto back navigation from their host.
 */
public interface BackPressedListener {

    /**
     * @return <code>true</code> when navigate back from fragment allowed,
     *      <code>false</code> otherwise
     */
    boolean canNavigateBack();
}
