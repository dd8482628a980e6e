package com.telmeno.core.base.web;

/** Hands a JSON answer back to the web page that asked. */
public interface CompletionHandlerWrapper {
    void complete(String json);
}
