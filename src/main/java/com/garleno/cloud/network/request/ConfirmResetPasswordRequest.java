/*
 * Asks the cloud to start a password reset for an email address and reports whether the server
 * answered 200 OK.
 */
package com.garleno.cloud.network.request;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.garleno.cloud.network.interfaces.CacheKeyCreator;
import com.garleno.cloud.util.SLog;

import org.springframework.http.HttpStatus;
import org.springframework.http.ResponseEntity;

public class ConfirmResetPasswordRequest extends BaseCloudRequest<Boolean> implements CacheKeyCreator {

    private static final String TAG = "ConfirmResetPasswordRequest";
    private final String email;

    public ConfirmResetPasswordRequest(@NonNull String email) {
        super(Boolean.class,  "users/{email}/resetpassword");
        this.email = email;
    }

    @Nullable
    @Override
    public Boolean loadDataFromNetwork() {
        SLog.d(TAG, "url=" + requestUrl);
        // postForEntity is used to get at the status code; the String body is read but not used.
        ResponseEntity<String> responseEntity = getRestTemplate().postForEntity(requestUrl, null, String.class, email);
        // Only 200 counts as true, so other success codes such as 204 give false. With the default
        // error handling, error statuses come out of the RestTemplate as exceptions instead of
        // false.
        return responseEntity.getStatusCode() == HttpStatus.OK;
    }

    @Override
    public String createCacheKey() {
        return "send confirm for reset pass."  + email;
    }
}
