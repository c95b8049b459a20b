package com.garleno.gw350sdk.localapi.util;

import com.garleno.gw350sdk.localapi.exception.HttpRequestFailedException;
import com.garleno.gw350sdk.localapi.model.request.GwRequest;
import com.garleno.gw350sdk.localapi.model.response.GwResponse;
import com.garleno.gw350sdk.localapi.network.RestClient;
import com.garleno.gw350sdk.localapi.service.RequestService;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Support making and execution of requests to GW350.
 */
public class RequestExecutor {
    /**
     * Service to use to execute requests.
     */
    private RequestService service;

    /**
     * Initializes this executor.
     *
     * @param ipAddress the gateway's IP address
     */
    public void init(final String ipAddress) {
        // A new client is built on each call, so calling init again sends later requests to the
        // new base URL.
        final RestClient restClient = new RestClient();
        restClient.setApiBaseIpAddress(ipAddress, false);

        service = restClient.createService(RequestService.class);
    }

    /**
     * Executes the specified {@link GwRequest}.
     *
     * @param request is request to execute.
     *
     * @return result of its execution.
     *
     * @throws HttpRequestFailedException if request failed by some reason with some cause.
     */
    public GwResponse execute(final GwRequest request) throws HttpRequestFailedException {
        Response<GwResponse> response;

        try {
            // init must run first; until then service is null and this line throws
            // NullPointerException.
            final Call<GwResponse> responseCall = service.makeRequest(request);
            // Blocks the calling thread until the gateway answers or the call fails.
            response = responseCall.execute();
        } catch (IOException e) {
            throw new HttpRequestFailedException("Request to gateway is failed.", e);
        }

        // Only 2xx codes count as success; any other code throws without reading the error body.
        if (response.isSuccessful()) {
            if (response.body() != null) {
                return response.body();
            } else {
                throw new HttpRequestFailedException("Request to gateway is succeed, but body is null.");
            }
        } else {
            throw new HttpRequestFailedException("Request to gateway is failed.");
        }
    }
}
