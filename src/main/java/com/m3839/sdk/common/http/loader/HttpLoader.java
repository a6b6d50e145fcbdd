/*
 * Runs HTTP calls on a shared thread pool and posts every outcome, success or error, back to the
 * main looper, so listeners may touch views. Each call builds the URL from the host, the route and
 * the query that UrlUtils makes. GET puts the query in the URL, and POST writes it as a form body.
 */
package com.m3839.sdk.common.http.loader;

import android.os.Handler;
import android.os.Looper;

import com.m3839.sdk.common.http.listener.OnLogHttpRequestListener;
import com.m3839.sdk.common.util.UrlUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Sends requests to one host on a background thread and answers on the main looper. A connection
 * that cannot be made is -4000; any other I/O failure or a non-2xx reply is -4001.
 */
public final class HttpLoader {
    public static final int CODE_NO_CONNECTION = -4000;
    public static final int CODE_REQUEST_FAILED = -4001;
    /**
     * Static, so all loaders share one pool, which creates threads as needed and reuses idle ones.
     */
    private static final ExecutorService EXECUTOR = Executors.newCachedThreadPool();

    public final String host;

    public HttpLoader(String host) {
        this.host = host;
    }

    public void requestGet(String route, Map<String, Object> params, Map<String, String> headers,
                           OnLogHttpRequestListener listener) {
        request("GET", route, params, headers, listener);
    }

    /**
     * Headers come before params here, the reverse of requestGet.
     */
    public void requestPost(String route, Map<String, String> headers, Map<String, Object> params,
                            OnLogHttpRequestListener listener) {
        request("POST", route, params, headers, listener);
    }

    private void request(String method, String route, Map<String, Object> params,
                         Map<String, String> headers, OnLogHttpRequestListener listener) {
        // Bound to the main looper, so results arrive on the UI thread even though the work runs
        // on a pool thread.
        Handler main = new Handler(Looper.getMainLooper());
        EXECUTOR.execute(() -> {
            String query = UrlUtils.getQuery(params);
            HttpURLConnection connection;
            try {
                // The query is added only for GET with params: GET "/a" with {x=1} gives host +
                // "/a?x=1", while POST keeps the URL bare.
                String url = host + route + ("GET".equals(method) && !query.isEmpty() ? "?" + query : "");
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setConnectTimeout(10000);
                connection.setReadTimeout(15000);
                connection.setRequestMethod(method);
                if (headers != null) {
                    for (Map.Entry<String, String> header : headers.entrySet()) {
                        connection.setRequestProperty(header.getKey(), header.getValue());
                    }
                }
                // Output must be enabled before connect, because the body is written on the
                // connection after it opens.
                if ("POST".equals(method)) {
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type",
                            "application/x-www-form-urlencoded; charset=UTF-8");
                }
                connection.connect();
            } catch (IOException e) {
                main.post(() -> listener.onResponseError(route, params, CODE_NO_CONNECTION, String.valueOf(e.getMessage())));
                return;
            }
            try {
                if ("POST".equals(method)) {
                    try (OutputStream out = connection.getOutputStream()) {
                        out.write(query.getBytes(StandardCharsets.UTF_8));
                    }
                }
                int status = connection.getResponseCode();
                // Only 200 to 299 count as success. A 404, for example, reports
                // CODE_REQUEST_FAILED with the message "HTTP 404", and the body is not read.
                if (status < 200 || status > 299) {
                    main.post(() -> listener.onResponseError(route, params, CODE_REQUEST_FAILED, "HTTP " + status));
                    return;
                }
                String body = read(connection.getInputStream());
                main.post(() -> listener.onResponseSuccess(route, params, body));
            } catch (IOException e) {
                main.post(() -> listener.onResponseError(route, params, CODE_REQUEST_FAILED, String.valueOf(e.getMessage())));
            } finally {
                // Runs on every path once the connection has opened, including the early return
                // for a bad status.
                connection.disconnect();
            }
        });
    }

    /**
     * Collects every byte before decoding, so a UTF-8 character split across two 4096-byte reads
     * still decodes whole. The stream is closed when reading ends.
     */
    private static String read(InputStream in) throws IOException {
        try (InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        }
    }
}
