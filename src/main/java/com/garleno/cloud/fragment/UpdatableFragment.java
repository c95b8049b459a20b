/*
 * A callback that hands new state to its implementer in a Bundle.
 */
package com.garleno.cloud.fragment;

import android.os.Bundle;

public interface UpdatableFragment {

    void update(Bundle bundle);
}
