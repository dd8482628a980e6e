/*
 * Sends a copy of an SdkRequest to a server as a JSON POST over HTTPS and turns the reply into a
 * PostRequestHelper result. create gives no client when ExecutorProvider has no executor. submit
 * checks whether a post is allowed and queues a PostTask on that executor. send wraps the exchange
 * in PostRequestHelper.beginRequest and endRequest. openAndPost sets up the connection, and
 * sendOverConnection writes the body, reads a 200 reply, optionally transforms it, and parses it.
 * The static postEnabled flag is shared by every instance in the process.
 */
package com.sdk.engine.network;

import android.text.TextUtils;

import com.sdk.engine.config.value.FlagUtils;
import com.sdk.engine.core.SdkRequest;
import com.sdk.engine.util.NetworkUtils;
import com.sdk.engine.util.SdkLogger;
import com.sdk.engine.util.StreamUtils;
import com.sdk.engine.util.codec.response.ResponseTransformer;

import java.io.BufferedReader;
import java.io.DataOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.URL;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.net.ssl.HttpsURLConnection;

import org.json.JSONException;
import org.json.JSONObject;

public final class HttpPostClient {
    /**
     * Holds the value of request.copy() taken in the constructor; every later step reads this
     * field instead of the caller's reference.
     */
    final SdkRequest request;
    private final Executor executor;
    /**
     * Process-wide switch read by submit; when it is false the task is still queued, only with
     * shouldPost false.
     */
    private static volatile AtomicBoolean postEnabled = new AtomicBoolean(true);

    private HttpPostClient(SdkRequest request) {
        this.request = request.copy();
        this.executor = ExecutorProvider.getExecutor();
    }

    public static HttpPostClient create(SdkRequest request) {
        // Returns null when there is no executor, so callers must check before calling submit; the
        // constructor then reads the executor a second time.
        return ExecutorProvider.getExecutor() == null ? null : new HttpPostClient(request);
    }

    /**
     * Returns null when beginRequest refuses or the exchange throws IOException or JSONException;
     * in both exception cases endRequest still runs, because it follows the try block rather than
     * sitting inside it.
     */
    final PostRequestHelper send() {
        PostRequestHelper resultInfo = null;
        if (PostRequestHelper.beginRequest(this.request)) {
            try {
                resultInfo = openAndPost();
            } catch (IOException e) {
                SdkLogger.logError("doPost meets IO exception", e);
            } catch (JSONException e2) {
            }
            PostRequestHelper.endRequest(this.request);
        }
        return resultInfo;
    }

    private PostRequestHelper sendOverConnection(HttpsURLConnection httpsConnection) throws IOException, JSONException {
        // The body is built once and used twice: first as the bytes that are written, then to
        // decide whether the reply needs transforming.
        JSONObject postBody = PostRequestHelper.buildBody(this.request);
        PostRequestHelper result = null;
        BufferedReader reader = null;
        DataOutputStream stream = null;
        try {
            // The output stream is closed in the finally block before getResponseCode is read, so
            // the request is fully sent before the status is awaited.
            stream = new DataOutputStream(httpsConnection.getOutputStream());
            stream.write(postBody.toString().getBytes("UTF-8"));
            stream.flush();
        } finally {
            StreamUtils.closeQuietly(stream);
        }
        // Only status 200 reads and parses the reply; any other code leaves the result null.
        if (httpsConnection.getResponseCode() == 200) {
            String responseString;
            try {
                reader = new BufferedReader(new InputStreamReader(httpsConnection.getInputStream()));
                StringBuilder response = new StringBuilder();
                // readLine strips line breaks, so a multi-line reply is joined with no separator;
                // for example "a\nb" becomes "ab".
                while (true) {
                    String line = reader.readLine();
                    if (line == null) {
                        break;
                    }
                    response.append(line);
                }
                responseString = response.toString();
            } finally {
                StreamUtils.closeQuietly(reader);
            }
            // Whether to transform, and with which transformer, depends on the request body, not
            // on the response.
            if (PostRequestHelper.needsTransform(postBody)) {
                ResponseTransformer respTransformer = PostRequestHelper.getTransformer(postBody);
                if (respTransformer != null) {
                    responseString = respTransformer.transform(responseString);
                    TextUtils.isEmpty(responseString);
                }
            }
            // Parsing receives the transformed text when a transformer applied, and the raw text
            // otherwise.
            result = PostRequestHelper.parse(this.request, responseString);
        }
        return result;
    }

    private PostRequestHelper openAndPost() throws IOException, JSONException {
        URL requestUrl = new URL(PostRequestHelper.getUrl(this.request));
        HttpsURLConnection connection = (HttpsURLConnection) requestUrl.openConnection();
        connection.setRequestMethod("POST");
        SdkRequest currentRequest = this.request;
        // Sends "Close" only when the request's config value for sdk.http.connection matches 1;
        // otherwise, including a null request, it sends "Keep-Alive".
        connection.setRequestProperty("Connection",
                (currentRequest != null && FlagUtils.matches(currentRequest.getConfig().get("sdk.http.connection"), 1))
                        ? "Close" : "Keep-Alive");
        connection.setRequestProperty("Content-Type", "application/json");
        // A 5000 ms connect or read limit ends a slow exchange with an IOException, which send
        // catches and logs.
        connection.setConnectTimeout(5000);
        connection.setReadTimeout(5000);
        connection.setDoInput(true);
        connection.setDoOutput(true);
        PostRequestHelper sendOverConnection;
        // On any throwable the connection is disconnected before the throwable is rethrown to
        // send.
        try {
            sendOverConnection = sendOverConnection(connection);
        } catch (Throwable th) {
            if (connection != null) {
                connection.disconnect();
            }
            throw th;
        }
        if (connection != null) {
            // On success the input stream is closed and the connection disconnected before the
            // parsed result is returned.
            connection.getInputStream().close();
            connection.disconnect();
        }
        return sendOverConnection;
    }

    /**
     * A null callback is ignored.
     */
    static void notifyCallback(PostCallback callback) {
        if (callback != null) {
            callback.onComplete();
        }
    }

    public final void submit(PostCallback callback) {
        boolean shouldPost = false;
        // Posting needs all of these: post mode 1, a non-null context, network options enabled, a
        // network available, and the global postEnabled flag set.
        if (this.request.getConfig().getPostMode() == 1 && this.request.getContext() != null
                && this.request.getOptions().getNetworkOptions().isEnabled()
                && NetworkUtils.isNetworkAvailable(this.request.getContext()) && postEnabled.get()) {
            shouldPost = true;
        }
        // The task is queued whatever shouldPost is; the flag tells the PostTask whether to post.
        this.executor.execute(new PostTask(this, callback, shouldPost));
    }
}
