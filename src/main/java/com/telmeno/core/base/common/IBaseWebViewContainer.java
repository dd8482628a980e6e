package com.telmeno.core.base.common;

/** The page that hosts a web interface; the interface can close it. */
public interface IBaseWebViewContainer {
    void close();
}
