/*
 * Sends form-encoded POSTs and returns the body as text; NetRequest calls post from a background
 * thread. The session token lives in one static field: init loads it from the preferences, and
 * post sends it and replaces it whenever a successful response carries a new one.
 */
package com.obraren.tool.network;

import android.app.Application;
import android.text.TextUtils;

import com.obraren.tool.utils.PreferenceUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * The HTTP client of the app: form POST over HttpURLConnection. It keeps the session token that the
 * server hands out in the "token" response header and sends it back on later requests.
 */
public class NetworkClient {
    private static final String TOKEN_HEADER = "token";
    /**
     * Preferences key under which the token is saved, so it survives a restart.
     */
    private static final String TOKEN_KEY = "network_token";
    /**
     * An empty string means no token; volatile because post writes it on worker threads while
     * other threads read it.
     */
    private static volatile String token = "";

    /**
     * Must run before the first request, or that request goes out without the saved token.
     */
    static void init(Application application) {
        token = PreferenceUtils.getString(TOKEN_KEY, "");
    }

    public static String getToken() {
        return token;
    }

    /** Posts the form body; returns the response text, or throws with the HTTP status. */
    static String post(String url, String formBody) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod("POST");
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
            // With an empty token the header is left off entirely rather than sent blank.
            if (!TextUtils.isEmpty(token)) {
                connection.setRequestProperty(TOKEN_HEADER, token);
            }
            try (OutputStream out = connection.getOutputStream()) {
                out.write(formBody.getBytes(StandardCharsets.UTF_8));
            }
            int status = connection.getResponseCode();
            // Any status other than 200 throws, including other 2xx codes such as 204; NetRequest
            // turns the status into the failure code.
            if (status != HttpURLConnection.HTTP_OK) {
                throw new HttpStatusException(status, connection.getResponseMessage());
            }
            // The token is only taken from a 200 response; a missing or empty header keeps the old
            // token.
            String newToken = connection.getHeaderField(TOKEN_HEADER);
            if (!TextUtils.isEmpty(newToken)) {
                token = newToken;
                PreferenceUtils.putString(TOKEN_KEY, newToken);
            }
            try (InputStream in = connection.getInputStream()) {
                ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                byte[] chunk = new byte[8192];
                // Reads until read returns -1 at end of stream, appending only the n bytes filled
                // each time.
                for (int n; (n = in.read(chunk)) > 0; ) {
                    buffer.write(chunk, 0, n);
                }
                // The body is always decoded as UTF-8, whatever charset the server declares.
                return buffer.toString("UTF-8");
            }
        } finally {
            // Runs on success and on every exception, so the connection is released either way.
            connection.disconnect();
        }
    }

    /**
     * Carries the HTTP status so the caller can report it separately from the message.
     */
    static final class HttpStatusException extends IOException {
        final int status;

        HttpStatusException(int status, String message) {
            super(message);
            this.status = status;
        }
    }
}
