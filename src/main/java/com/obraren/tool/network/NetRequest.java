package com.obraren.tool.network;

import com.alibaba.fastjson.JSON;
import com.obraren.tool.network.response.IResponse;
import com.obraren.tool.utils.TaskRunner;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.net.URLEncoder;
import java.util.LinkedHashMap;
import java.util.Map;

import unnamed.NetworkCall;

/**
 * A POST request with form parameters. It runs on a background thread; the response text is parsed
 * (fastjson) into the type argument of the IResponse and handed to it on the main thread.
 */
public class NetRequest implements NetworkCall {
    private final String url;
    private final Map<String, Object> params = new LinkedHashMap<>();

    private NetRequest(String url) {
        this.url = url;
    }

    public static NetRequest create(String url) {
        return new NetRequest(url);
    }

    public NetRequest param(String key, Object value) {
        params.put(key, value);
        return this;
    }

    /** Same as {@link #param}, the name RequestFactory's callers use. */
    public NetRequest addParam(String key, Object value) {
        return param(key, value);
    }

    public <T> void execute(IResponse<T> response) {
        TaskRunner.execute(() -> {
            try {
                T data = JSON.parseObject(NetworkClient.post(url, formBody()), dataType(response));
                TaskRunner.post(() -> response.onSuccess(data));
            } catch (NetworkClient.HttpStatusException e) {
                TaskRunner.post(() -> response.onFailure(String.valueOf(e.status), e.getMessage()));
            } catch (Exception e) {
                TaskRunner.post(() -> response.onFailure("-1", String.valueOf(e.getMessage())));
            }
        });
    }

    /** Same as {@link #execute}: the request never blocks its caller. */
    public <T> void enqueue(IResponse<T> response) {
        execute(response);
    }

    @Override
    public <T> void request(IResponse<T> response) {
        execute(response);
    }

    private String formBody() throws Exception {
        StringBuilder body = new StringBuilder();
        for (Map.Entry<String, Object> e : params.entrySet()) {
            if (body.length() > 0) body.append('&');
            body.append(URLEncoder.encode(e.getKey(), "UTF-8")).append('=')
                    .append(URLEncoder.encode(String.valueOf(e.getValue()), "UTF-8"));
        }
        return body.toString();
    }

    /** The T of the callback's IResponse&lt;T&gt;, or Object where the class does not name it. */
    private static Type dataType(IResponse<?> response) {
        for (Class<?> c = response.getClass(); c != null; c = c.getSuperclass()) {
            for (Type t : c.getGenericInterfaces()) {
                if (t instanceof ParameterizedType && ((ParameterizedType) t).getRawType() == IResponse.class) {
                    Type arg = ((ParameterizedType) t).getActualTypeArguments()[0];
                    return arg instanceof Class || arg instanceof ParameterizedType ? arg : Object.class;
                }
            }
        }
        return Object.class;
    }
}
