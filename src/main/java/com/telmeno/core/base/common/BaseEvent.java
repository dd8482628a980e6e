/*
 * With the no-argument constructor, what is 0 and data is null; there are no setters, so both are
 * fixed once the event is built.
 */
package com.telmeno.core.base.common;

/** An EventBus payload: a what-code and optional data. */
public class BaseEvent<T> {

    private int what;
    private T data;

    public BaseEvent() {
    }

    public BaseEvent(int what) {
        this.what = what;
    }

    public BaseEvent(int what, T data) {
        this.what = what;
        this.data = data;
    }

    public int getWhat() {
        return what;
    }

    public T getData() {
        return data;
    }
}
