/*
 * Outcome callback: onSuccess receives parsed data, which can be null, and onFail receives a
 * message, which can also be null.
 */
package com.telmeno.core.base.net;

public interface ICommonRequestListener<T> {
    void onSuccess(T data);

    void onFail(String message);
}
