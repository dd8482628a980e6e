package com.obraren.tool.network.response;

/**
 * Result of a network request, called on the main thread.
 *
 * @param <T> type the response data is parsed into
 */
public interface IResponse<T> {
    void onSuccess(T data);

    void onFailure(String code, String msg);
}
