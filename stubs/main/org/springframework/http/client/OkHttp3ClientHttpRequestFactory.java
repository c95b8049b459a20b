/*
 * Runs each RestTemplate request on whichever okhttp3 client is held when createRequest is called.
 * The request buffers its headers and body, then executeInternal copies them into an okhttp
 * Request and runs it synchronously. The response wraps the okhttp Response and copies its headers
 * into Spring's HttpHeaders. The timeout setters swap in a rebuilt client, so requests that were
 * already created keep the old timeouts.
 */
package org.springframework.http.client;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.springframework.http.HttpHeaders;
import org.springframework.http.HttpMethod;
import org.springframework.http.HttpStatus;

/**
 * Stand-in for Spring Android 2.0's OkHttp3ClientHttpRequestFactory, which no repository serves.
 * It runs RestTemplate requests on an okhttp3 client and has only the members the app calls:
 * the constructor taking the client and the connect/read timeouts in milliseconds.
 */
public class OkHttp3ClientHttpRequestFactory implements ClientHttpRequestFactory {

    private OkHttpClient client;

    public OkHttp3ClientHttpRequestFactory(OkHttpClient client) {
        this.client = client;
    }

    public void setConnectTimeout(int connectTimeout) {
        client = client.newBuilder().connectTimeout(connectTimeout, TimeUnit.MILLISECONDS).build();
    }

    public void setReadTimeout(int readTimeout) {
        client = client.newBuilder().readTimeout(readTimeout, TimeUnit.MILLISECONDS).build();
    }

    @Override
    public ClientHttpRequest createRequest(URI uri, HttpMethod httpMethod) {
        return new OkHttpRequest(client, uri, httpMethod);
    }

    private static class OkHttpRequest extends AbstractBufferingClientHttpRequest {
        private final OkHttpClient client;
        private final URI uri;
        private final HttpMethod method;

        OkHttpRequest(OkHttpClient client, URI uri, HttpMethod method) {
            this.client = client;
            this.uri = uri;
            this.method = method;
        }

        @Override
        public HttpMethod getMethod() {
            return method;
        }

        @Override
        public URI getURI() {
            return uri;
        }

        @Override
        protected ClientHttpResponse executeInternal(HttpHeaders headers, byte[] content) throws IOException {
            MediaType contentType = headers.getContentType() != null ? MediaType.parse(headers.getContentType().toString()) : null;
            boolean needsBody = method == HttpMethod.POST || method == HttpMethod.PUT
                    || (method == HttpMethod.DELETE && content.length > 0);
            Request.Builder builder = new Request.Builder().url(uri.toURL())
                    .method(method.name(), needsBody ? RequestBody.create(contentType, content) : null);
            for (Map.Entry<String, List<String>> header : headers.entrySet()) {
                if ("Content-Length".equalsIgnoreCase(header.getKey())) continue;
                for (String value : header.getValue()) {
                    builder.addHeader(header.getKey(), value);
                }
            }
            return new OkHttpResponse(client.newCall(builder.build()).execute());
        }
    }

    private static class OkHttpResponse implements ClientHttpResponse {
        private final Response response;
        private final HttpHeaders headers = new HttpHeaders();

        OkHttpResponse(Response response) {
            this.response = response;
            for (String name : response.headers().names()) {
                for (String value : response.headers(name)) {
                    headers.add(name, value);
                }
            }
        }

        @Override
        public HttpStatus getStatusCode() {
            return HttpStatus.valueOf(response.code());
        }

        @Override
        public int getRawStatusCode() {
            return response.code();
        }

        @Override
        public String getStatusText() {
            return response.message();
        }

        @Override
        public void close() {
            if (response.body() != null) response.body().close();
        }

        @Override
        public InputStream getBody() {
            return response.body() != null ? response.body().byteStream() : new ByteArrayInputStream(new byte[0]);
        }

        @Override
        public HttpHeaders getHeaders() {
            return headers;
        }
    }
}
