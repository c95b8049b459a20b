/*
 * Attaches cached session cookies, a keep-alive header and, unless the settings say to use the
 * server's API version, the app's own API version to each outgoing Spring REST request. After the
 * request runs, it copies Set-Cookie and api-version headers from the response into the static
 * StaticCacheHelper cache. Because that cache is shared, a session cookie received on one request
 * is sent with every later request, and getHeaders can rebuild the same values for callers that
 * set headers themselves.
 */
package com.garleno.cloud.network.utils;

import android.text.TextUtils;

import com.annimon.stream.Stream;
import com.garleno.cloud.util.AppSettingsRepository;
import com.garleno.cloud.util.StringUtilCoreKt;

import java.io.IOException;
import java.net.HttpCookie;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.springframework.http.HttpMethod;
import org.springframework.http.HttpRequest;
import org.springframework.http.client.ClientHttpRequestExecution;
import org.springframework.http.client.ClientHttpRequestInterceptor;
import org.springframework.http.client.ClientHttpResponse;

public class CloudClientHttpRequestInterceptor implements ClientHttpRequestInterceptor {

    public static final String API_VERSION = "apiVersion";

    private static final String COOKIE = "cookie";
    private static final String SET_COOKIE = "set-cookie";
    private static final String SESSION_API_VERSION = "api-version";
    private static final String COOKIE_DELIMITER = ";";

    private AppSettingsRepository settings;

    public CloudClientHttpRequestInterceptor() {
        this.settings = AppSettingsRepository.INSTANCE;
    }

    /**
     * Builds the cookie header the same way intercept does and adds the cached server API version
     * under the key apiVersion. Absent or expired entries are left out, so the map may be empty.
     */
    public static Map<String, String> getHeaders() {
        Map<String, String> headers = new HashMap<>();

        String joinedCookies = makeCookieString();

        if (!StringUtilCoreKt.isBlank(joinedCookies)) {
            headers.put(COOKIE, joinedCookies);
        }

        String apiVersion = (String) StaticCacheHelper.retrieve(API_VERSION);
        if (apiVersion != null) {
            headers.put(API_VERSION, apiVersion);
        }

        return headers;
    }

    @Override
    public ClientHttpResponse intercept(HttpRequest request, byte[] body, ClientHttpRequestExecution execution) throws IOException {
        String serverUrl = settings.getCloudUrl();
        String path = request.getURI().toString();

        String joinedCookies = makeCookieString();

        if (!StringUtilCoreKt.isBlank(joinedCookies)) {
            request.getHeaders().add(COOKIE, joinedCookies);
        }

        // Add the header for keep alive connections
        request.getHeaders().add("Connection", "Keep-Alive");
        // The app version is sent only when the setting does not parse as true, which includes
        // null or any value other than a case-insensitive "true". A non-numeric stored version
        // makes parseInt throw before the request is executed.
        boolean useApiVersion = !Boolean.parseBoolean(settings.getUseServerApiVersion());
        if (useApiVersion) {
            int appVersionApi = Integer.parseInt(settings.getApiVersion());
            request.getHeaders().add(SESSION_API_VERSION, String.valueOf(appVersionApi));
        }

        ClientHttpResponse response = execution.execute(request, body);

        // Each Set-Cookie value is parsed separately and only its first cookie is kept, and only
        // when the request URL starts with the configured cloud URL. Max-age is in seconds, so
        // 3600 becomes 3,600,000 ms, capped at Integer.MAX_VALUE, and -1 falls back to the 12-hour
        // default. A later cookie with the same name replaces the cached entry.
        Stream.ofNullable(response.getHeaders().get(SET_COOKIE))
                .map(HttpCookie::parse)
                .filter(httpCookies -> path.startsWith(serverUrl) && !httpCookies.isEmpty())
                .map(httpCookies -> httpCookies.get(0))
                .forEach(cookie -> {
                    storeCookieInCache(cookie.getName(),
                            String.format("%s=%s", cookie.getName(), cookie.getValue()),
                            cookie.getMaxAge() == -1 ? StaticCacheHelper.DEFAULT_TIME_TO_LIVE : (int) Math.min(cookie.getMaxAge() * 1000, Integer.MAX_VALUE));
                });


        //Set Response content-length to 0, if content type is not specified.
        if (response.getHeaders().getContentType() == null) {
            response.getHeaders().setContentLength(0);
        }

        if (request.getMethod() == HttpMethod.HEAD) {
            response.getHeaders().setContentLength(0);
        }

        // Only the first api-version value is cached, with the default 12-hour lifetime, and
        // getHeaders reads it back later.
        List<String> apiVersionHeader = response.getHeaders().get(SESSION_API_VERSION);
        if (apiVersionHeader != null && apiVersionHeader.size() > 0) {
            StaticCacheHelper.store(API_VERSION, apiVersionHeader.get(0), StaticCacheHelper.ObjectType.HEADER);
        }

        return response;
    }

    private void storeCookieInCache(String cookieName, String cookieBody, int maxAgeMillis) {
        StaticCacheHelper.store(cookieName, cookieBody, StaticCacheHelper.ObjectType.COOKIE, maxAgeMillis);
    }

    /**
     * Joins every unexpired cookie entry ("name=value") with ";" in HashMap order. With nothing
     * cached the result is empty, and both callers then skip the cookie header.
     */
    private static String makeCookieString() {
        List<Object> cookies = StaticCacheHelper.retrieve(StaticCacheHelper.ObjectType.COOKIE);

        return TextUtils.join(COOKIE_DELIMITER, cookies);
    }

}
