/*
 * A one-method callback that hands a result of type T back to its caller.
 */
package com.telmeno.core.support.functions.withdraw;

public interface ResultListener<T> {
    void onResult(T result);
}
