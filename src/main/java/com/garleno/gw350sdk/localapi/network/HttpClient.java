package com.garleno.gw350sdk.localapi.network;

import android.util.Log;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * OkHttp pieces for the gateway's local interface.
 */
public class HttpClient {
	private static final String TAG = "GwHttpClient";

	private HttpClient() {
	}

	/**
	 * A new builder of its own for the gateway, separate from any other client of the app;
	 * RestClient adds the interceptor and timeouts.
	 */
	public static OkHttpClient.Builder getSpecialOkHttpClient() {
		return new OkHttpClient.Builder();
	}

	/**
	 * Logs method, URL, HTTP code and time of each call. Bodies are not logged, since they carry
	 * passwords and session tokens.
	 */
	public static Interceptor getLoggingInterceptor() {
		return new Interceptor() {
			@Override
			public Response intercept(Chain chain) throws IOException {
				Request request = chain.request();
				long start = System.nanoTime();
				Log.d(TAG, "--> " + request.method() + " " + request.url());
				Response response = chain.proceed(request);
				Log.d(TAG, "<-- " + response.code() + " " + request.url() + " ("
						+ (System.nanoTime() - start) / 1000000L + " ms)");
				return response;
			}
		};
	}
}
