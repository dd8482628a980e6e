package com.sdk.engine;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** Marks an int that is one of the engine's id/error type codes. */
@Retention(RetentionPolicy.SOURCE)
public @interface UUIDType {
}
