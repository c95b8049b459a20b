package com.garleno.cloud.wizard;

import android.os.Bundle;

/**
 * Define this interface call when need handle some Bundle to initialize started fragment.
 */
public interface WizardInitialFragment {

    /**
     * Called with the bundle meant to set up the first page.
     */
    void initPassedBundle(Bundle bundle);
}
