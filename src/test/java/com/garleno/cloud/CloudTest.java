package com.garleno.cloud;

import com.garleno.standin.cloud.CloudStandIn;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.IOException;

/** Base of the tests that run against the cloud stand-in: it serves the class, and each test starts with no session. */
@RunWith(RobolectricTestRunner.class)
public abstract class CloudTest {

    @BeforeClass
    public static void startCloud() throws IOException {
        CloudStandIn.start();
    }

    @AfterClass
    public static void stopCloud() {
        CloudStandIn.stop();
    }

    @Before
    @After
    public void stopWorkers() {
        CloudTestSupport.stopAppWorkers();
    }
}
