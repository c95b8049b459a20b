package com.garleno.gw350sdk.localapi.service;

import com.garleno.gw350sdk.localapi.model.request.GwRequest;
import com.garleno.gw350sdk.localapi.model.response.GwResponse;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * It contains all routes that should be mounted in application.
 */
public interface RequestService {
    /**
     * Makes required request and returns its result as callable.
     *
     * @param request should be set as a body in this request.
     *
     * @return result of making request as a callable.
     */
    @POST(RequestServiceConst.REQUEST_URI)
    Call<GwResponse> makeRequest(@Body final GwRequest request);
}
