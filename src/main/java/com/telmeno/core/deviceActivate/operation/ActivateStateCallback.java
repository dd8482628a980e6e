/*
 * Answers an activation query; DeviceActivateOperation replies through onResult.
 */
package com.telmeno.core.deviceActivate.operation;

public interface ActivateStateCallback {
    void onResult(boolean isActive);

    void onFailure();
}
