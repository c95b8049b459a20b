package com.garleno.gw350sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.os.Looper;
import android.util.Base64;

import com.garleno.gw350sdk.localapi.exception.HttpRequestFailedException;
import com.garleno.gw350sdk.localapi.model.entity.NetworkInfo;
import com.garleno.gw350sdk.mdns.GatewayResolveListener;
import com.garleno.gw350sdk.qrcode.model.entity.QrCodeEntity;
import com.garleno.standin.gateway.GatewayStandIn;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Gw350Sdk's local calls against the stand-in gateway on 127.0.0.1.
 * The SDK needs no app: a plain Application hosts it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class Gw350SdkTest {
    private static final String GW_ID = "GW350A1B2C3";
    private static final String USER = "admin";
    private static final String PASSWORD = "s3cret-Pass";

    private GatewayStandIn gateway;
    private String address;
    private final Gw350Sdk sdk = new Gw350Sdk();

    @Before
    public void startGateway() throws Exception {
        gateway = new GatewayStandIn(GW_ID, USER, PASSWORD);
        address = "127.0.0.1:" + gateway.startLocalApi(0);
    }

    @After
    public void stopGateway() throws Exception {
        gateway.close();
    }

    // An invalid gateway ID is refused; with a valid one the first call logs in (with the
    // Base64 password decoded) and the next call reuses the session.
    @Test
    public void setupOpensLocalSession() {
        assertFalse(sdk.setup("GW 350/A1", USER, PASSWORD, address));
        String encoded = Base64.encodeToString(PASSWORD.getBytes(), Base64.NO_WRAP);
        assertTrue(sdk.setup(GW_ID, USER, encoded, address));

        sdk.scan();
        sdk.scan();

        assertEquals(1, gateway.getLogins());
    }

    // The networks the gateway holds come back; a wrong password is refused.
    @Test
    public void scanListsGatewayNetworks() {
        sdk.setup(GW_ID, USER, PASSWORD, address);

        List<NetworkInfo> networks = sdk.scan();

        assertEquals(3, networks.size());
        assertEquals("HomeNet", networks.get(0).getSsid());
        assertEquals("psk2", networks.get(0).getEncryption().getMostSecured());
        assertEquals("none", networks.get(2).getEncryption().getMostSecured());

        sdk.setup(GW_ID, USER, "wrong-password", address);
        assertThrows(HttpRequestFailedException.class, sdk::scan);
    }

    // A key the gateway rejects leaves the access point on; a valid one is stored,
    // committed and switches the gateway over to the home network.
    @Test
    public void addConnectionSwitchesGatewayToHomeNetwork() {
        sdk.setup(GW_ID, USER, PASSWORD, address);

        assertFalse(sdk.addConnection("HomeNet", "psk2", "short"));
        assertTrue(gateway.isAccessPointEnabled());

        assertTrue(sdk.addConnection("HomeNet", "psk2", "homenet-secret"));
        assertEquals("HomeNet", gateway.getCommittedStation().get("ssid").getAsString());
        assertTrue(gateway.isStationConnected());
        assertFalse(gateway.isAccessPointEnabled());
    }

    // The gateway's mDNS answer resolves to its address; another gateway's ID is not found
    // before the timeout.
    @Test
    public void findGatewayByMdnsName() {
        Context context = RuntimeEnvironment.getApplication();
        String[] found = new String[1];
        boolean[] failed = new boolean[1];
        GatewayResolveListener listener = new GatewayResolveListener() {
            @Override
            public void onGatewayFound(String baseUrl) {
                found[0] = baseUrl;
            }

            @Override
            public void onResolveFailed() {
                failed[0] = true;
            }
        };

        sdk.setup(GW_ID, USER, PASSWORD, address);
        assertTrue(sdk.findGateway(context, 50, listener));
        gateway.answerMdns(context);
        assertEquals("127.0.0.1", found[0]);

        found[0] = null;
        sdk.setup("GW350FFFFFF", USER, PASSWORD, address);
        sdk.findGateway(context, 50, listener);
        gateway.answerMdns(context);
        shadowOf(Looper.getMainLooper()).idleFor(50, TimeUnit.SECONDS);
        assertNull(found[0]);
        assertTrue(failed[0]);
    }

    // A code written by hand gives serial, gateway Wi-Fi and login; a malformed one gives
    // no sections.
    @Test
    public void parseQrCode() {
        QrCodeEntity entity = sdk.parseQrCode(
                "G$S:GW350A1B2C3$M:GW350%W:001122334455$S:GW350-A1B2C3$P:setup-pass%M$U:admin$P:czNjcmV0LVBhc3M=");

        assertEquals("GW350A1B2C3", entity.getGlobal().getSerialNumber());
        assertEquals("GW350", entity.getGlobal().getModelNumber());
        assertEquals("001122334455", entity.getWifi().getMacAddress());
        assertEquals("GW350-A1B2C3", entity.getWifi().getSsid());
        assertEquals("setup-pass", entity.getWifi().getPassword());
        assertEquals("admin", entity.getSpecific().get("U"));

        QrCodeEntity malformed = sdk.parseQrCode("GW350A1B2C3 setup-pass");
        assertNull(malformed.getGlobal().getSerialNumber());
        assertNull(malformed.getWifi());
    }

    // The LMCS address is kept by the gateway; a port out of range is refused.
    @Test
    public void setLmcsConnection() {
        sdk.setup(GW_ID, USER, PASSWORD, address);

        assertTrue(sdk.setLmcsConnection("127.0.0.1", "1883"));
        assertFalse(sdk.setLmcsConnection("127.0.0.1", "70000"));

        assertEquals("127.0.0.1", gateway.getLmcsIpv4());
        assertEquals("1883", gateway.getLmcsPort());
    }
}
