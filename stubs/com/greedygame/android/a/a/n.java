/*
 * Stand-in for the network library that the SDK carries under obfuscated names: a small working
 * replacement with only the members that the SDK calls, sending real HTTP through
 * HttpURLConnection on a background thread and answering on the main looper.
 */
package com.greedygame.android.a.a;

import android.os.Handler;
import android.os.Looper;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The request queue: runs each request on a background thread, retrying it on a network error as
 * its retry policy allows, and delivers the parsed answer or the error on the main looper.
 */
public class n {

    private final ExecutorService executor = Executors.newFixedThreadPool(4);
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** Adds a request to the queue. */
    public <T> void a(final m<T> request) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                o<T> response;
                try {
                    k answer = perform(request);
                    response = answer.a >= 200 && answer.a < 300
                            ? request.a(answer)
                            : o.<T>a(new u("HTTP " + answer.a, null));
                } catch (u error) {
                    response = o.a(error);
                } catch (RuntimeException error) {
                    response = o.a(new u("Could not parse the answer", error));
                }
                final o<T> delivered = response;
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (delivered.error == null) {
                            request.a(delivered.result);
                        } else {
                            request.deliverError(delivered.error);
                        }
                    }
                });
            }
        });
    }

    private static k perform(m<?> request) throws u {
        e policy = request.retryPolicy();
        int timeout = policy.timeoutMs;
        IOException last = null;
        for (int attempt = 0; attempt <= policy.maxRetries; attempt++) {
            try {
                return open(request, timeout);
            } catch (IOException error) {
                last = error;
                timeout += (int) (timeout * policy.backoffMultiplier);
            }
        }
        throw new u("No answer from " + request.url(), last);
    }

    private static k open(m<?> request, int timeout) throws IOException, a_2 {
        HttpURLConnection connection = (HttpURLConnection) new URL(request.url()).openConnection();
        try {
            connection.setRequestMethod(request.k() == 1 ? "POST" : "GET");
            connection.setConnectTimeout(timeout);
            connection.setReadTimeout(timeout);
            connection.setUseCaches(request.useCaches());
            for (Map.Entry<String, String> header : request.e().entrySet()) {
                connection.setRequestProperty(header.getKey(), header.getValue());
            }
            byte[] body = request.h();
            if (body != null) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", request.j());
                OutputStream out = connection.getOutputStream();
                out.write(body);
                out.close();
            }
            int status = connection.getResponseCode();
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            ByteArrayOutputStream data = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buffer = new byte[4096];
                int len;
                while ((len = in.read(buffer)) >= 0) {
                    data.write(buffer, 0, len);
                }
                in.close();
            }
            Map<String, String> headers = new HashMap<>();
            for (Map.Entry<String, List<String>> header : connection.getHeaderFields().entrySet()) {
                if (header.getKey() != null && !header.getValue().isEmpty()) {
                    headers.put(header.getKey(), header.getValue().get(0));
                }
            }
            return new k(status, data.toByteArray(), headers);
        } finally {
            connection.disconnect();
        }
    }
}
