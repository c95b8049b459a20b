/*
 * Checks internet reachability with a HEAD request to a fixed public URL and reports true for a
 * 200 or 302 status. It uses a plain Spring Android request, without the cloud base class or a
 * cache key.
 */
package com.garleno.cloud.network.request;

import com.garleno.cloud.util.SLog;
import com.octo.android.robospice.request.springandroid.SpringAndroidSpiceRequest;

import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;
import org.springframework.web.client.RestTemplate;

public class PingGoogleRequest extends SpringAndroidSpiceRequest<Boolean> {

    public PingGoogleRequest() {
        super(Boolean.class);
    }

    @Override
    public Boolean loadDataFromNetwork() {
        SLog.d(TAG, "PingGoogleRequest loadDataFromNetwork");
        RestTemplate restTemplate = getRestTemplate();
        // HEAD fetches only the status and headers, so no page body is downloaded.
        ResponseEntity<String> result = restTemplate.exchange(GOOGLE_URL, HttpMethod.HEAD, null, String.class);
        SLog.d(TAG, "GOT ENTITY");
        if (result != null) {
            SLog.d(TAG, "CODE " + result.getStatusCode().value());
            SLog.d(TAG, "HttpStatus.FOUND " + HttpStatus.FOUND.value());
            // A redirect (302) counts as reachable just like 200; any other status gives false.
            return (result.getStatusCode().equals(HttpStatus.OK)) || (result.getStatusCode().equals(HttpStatus.FOUND));
        }
        // Reached only when exchange returns no entity.
        return false;
    }

    private final static String TAG = "AddGatewayTroubleshoot";

    public static final String GOOGLE_URL = "https://www.google.com";
}
