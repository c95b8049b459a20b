/*
 * Sets an API-version override on AppSettingsRepository, then hands AppUpgradeReceiver two
 * broadcasts. A boot-completed intent must leave the override in place. A package-replaced intent
 * must clear the override and restore the bundled value.
 */
package com.garleno.cloud.util;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** An app upgrade drops the API-version overrides; other broadcasts keep them. */
@RunWith(RobolectricTestRunner.class)
public class AppUpgradeReceiverTest {

    @Test
    public void packageReplacedResetsApiVersionOverrides() {
        // Read before any change, so this is the value the reset must bring back; appending 9
        // makes the override differ from it.
        String bundledApiVersion = AppSettingsRepository.INSTANCE.getApiVersion();
        AppSettingsRepository.INSTANCE.setApiVersion(bundledApiVersion + "9");
        AppUpgradeReceiver receiver = new AppUpgradeReceiver();

        receiver.onReceive(RuntimeEnvironment.getApplication(), new Intent(Intent.ACTION_BOOT_COMPLETED));
        assertTrue(AppSettingsRepository.INSTANCE.isApiVersionChanged());

        receiver.onReceive(RuntimeEnvironment.getApplication(), new Intent(Intent.ACTION_MY_PACKAGE_REPLACED));
        assertFalse(AppSettingsRepository.INSTANCE.isApiVersionChanged());
        assertEquals(bundledApiVersion, AppSettingsRepository.INSTANCE.getApiVersion());
    }
}
