/*
 * Builds Retrofit service proxies over one OkHttp builder that has logging and 10000 ms connect,
 * read and write timeouts. The base URL and both builders are static fields, so every RestClient
 * instance shares them. setApiBaseIpAddress must run before createService, because createService
 * throws IllegalStateException while the URL is unset.
 */
package com.garleno.gw350sdk.localapi.network;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

@SuppressWarnings("unused")
public class RestClient {
	public static final long DEFAULT_TIMEOUT_MILLISECONDS = 10000L;
	private static String apiBaseUrl;

	private static OkHttpClient.Builder httpClient = HttpClient.getSpecialOkHttpClient()
			.addInterceptor(HttpClient.getLoggingInterceptor())
			.connectTimeout(DEFAULT_TIMEOUT_MILLISECONDS, TimeUnit.MILLISECONDS)
			.readTimeout(DEFAULT_TIMEOUT_MILLISECONDS, TimeUnit.MILLISECONDS)
			.writeTimeout(DEFAULT_TIMEOUT_MILLISECONDS, TimeUnit.MILLISECONDS);

	private static Retrofit.Builder builder = new Retrofit.Builder().addConverterFactory(GsonConverterFactory.create());

	public <S> S createService(Class<S> serviceClass) {
		if (apiBaseUrl == null) {
			throw new IllegalStateException("Api Base URL is not set");
		}
		// Each call builds a new OkHttpClient from the shared builder. Timeout changes therefore
		// reach services created afterwards, but not ones created earlier.
		builder.client(httpClient.build());
		Retrofit retrofit = builder.build();
		return retrofit.create(serviceClass);
	}

	/**
	 * Stores the URL for the null check and also sets it on the shared Retrofit builder.
	 */
	private void setApiBaseUrl(String newApiBaseUrl) {
		apiBaseUrl = newApiBaseUrl;
		builder.baseUrl(newApiBaseUrl);
	}

	/**
	 * Applies one value to the connect, read and write timeouts on the shared builder. The change
	 * takes effect at the next createService call.
	 */
	private void setTimeout(long timeout, TimeUnit timeUnit) {
		httpClient.connectTimeout(timeout, timeUnit);
		httpClient.readTimeout(timeout, timeUnit);
		httpClient.writeTimeout(timeout, timeUnit);
	}

	public void setApiBaseIpAddress(String ipAddress, boolean secured) {
		String scheme = secured ? "https" : "http";
		setApiBaseUrl(String.format("%s://%s/", scheme, ipAddress));
	}
}
