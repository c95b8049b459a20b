/*
 * Process-wide Spring RestTemplate for cloud calls, created lazily and only once through
 * double-checked locking. Requests go through OkHttp with a 30-second connect timeout and a
 * 90-second read timeout, and pass CloudClientHttpRequestInterceptor. Bodies are converted by the
 * default converters plus String, Jackson JSON and form converters appended after them.
 */
package com.garleno.cloud.network.manager;

import com.garleno.cloud.network.utils.CloudClientHttpRequestInterceptor;

import java.util.Arrays;
import java.util.List;

import okhttp3.OkHttpClient;

import org.springframework.http.client.ClientHttpRequestFactory;
import org.springframework.http.client.ClientHttpRequestInterceptor;
import org.springframework.http.client.HttpComponentsClientHttpRequestFactory;
import org.springframework.http.client.OkHttp3ClientHttpRequestFactory;
import org.springframework.http.client.SimpleClientHttpRequestFactory;
import org.springframework.http.converter.FormHttpMessageConverter;
import org.springframework.http.converter.HttpMessageConverter;
import org.springframework.http.converter.StringHttpMessageConverter;
import org.springframework.http.converter.json.MappingJackson2HttpMessageConverter;
import org.springframework.web.client.RestTemplate;

public class CloudRestTemplate extends RestTemplate {

	/**
	 * volatile so the unlocked read in getInstance sees a fully constructed template.
	 */
	private static volatile CloudRestTemplate instance;
	/**
	 * Milliseconds: 30000 is 30 seconds to connect and 90000 is 90 seconds to read.
	 */
	public final static int CONNECT_TIMEOUT = 30000;
	public final static int READ_TIMEOUT = 90000;

	private CloudRestTemplate() {
		super();

		OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

		// The OkHttp client keeps builder defaults; its timeouts are replaced afterwards through
		// the factory.
		ClientHttpRequestFactory clientHttpRequestFactory = new OkHttp3ClientHttpRequestFactory(httpClient.build());

		setRequestFactory(clientHttpRequestFactory);

		// Must come after setRequestFactory because manageTimeouts inspects the factory currently
		// installed; here it takes the OkHttp branch.
		manageTimeouts(this);

		// Arrays.asList gives a fixed-size list, so adding to it later would throw
		// UnsupportedOperationException.
		final List<ClientHttpRequestInterceptor> interceptors = Arrays.asList((ClientHttpRequestInterceptor) new CloudClientHttpRequestInterceptor());
		setInterceptors(interceptors);

		// Add the String, JSON and form message converters
		List<HttpMessageConverter<?>> list = getMessageConverters();
		// Added after the defaults. RestTemplate uses the first converter that can handle a type,
		// so a default converter wins over these whenever it matches.
		list.add(new StringHttpMessageConverter());
		list.add(new MappingJackson2HttpMessageConverter());
		list.add(new FormHttpMessageConverter());
		setMessageConverters(list);
	}

	/**
	 * The first, unlocked read serves calls after creation. The second read inside the lock stops
	 * two threads that both saw null from each building a template.
	 */
	public static CloudRestTemplate getInstance() {
		CloudRestTemplate localInstance = instance;
		if (localInstance == null) {
			synchronized (CloudRestTemplate.class) {
				localInstance = instance;
				if (localInstance == null) {
					instance = localInstance = new CloudRestTemplate();
				}
			}
		}
		return localInstance;
	}

	/**
	 * Sets the same timeouts on whichever of the three known factory types is installed; any other
	 * factory is left unchanged.
	 */
	private void manageTimeouts(RestTemplate template) {
		ClientHttpRequestFactory factory = template.getRequestFactory();
		if (factory instanceof HttpComponentsClientHttpRequestFactory) {
			((HttpComponentsClientHttpRequestFactory) factory).setConnectTimeout(CONNECT_TIMEOUT);
			((HttpComponentsClientHttpRequestFactory) factory).setReadTimeout(READ_TIMEOUT);
		} else if (factory instanceof SimpleClientHttpRequestFactory) {
			((SimpleClientHttpRequestFactory) factory).setConnectTimeout(CONNECT_TIMEOUT);
			((SimpleClientHttpRequestFactory) factory).setReadTimeout(READ_TIMEOUT);
		}else if (factory instanceof OkHttp3ClientHttpRequestFactory) {
			((OkHttp3ClientHttpRequestFactory) factory).setConnectTimeout(CONNECT_TIMEOUT);
			((OkHttp3ClientHttpRequestFactory) factory).setReadTimeout(READ_TIMEOUT);
		}
	}
}
