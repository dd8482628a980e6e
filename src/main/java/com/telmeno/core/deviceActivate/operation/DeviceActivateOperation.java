package com.telmeno.core.deviceActivate.operation;

import com.telmeno.core.deviceActivate.DeviceActivateManager;

/** Tells whether this device is active in this run: a user signed in on it (DeviceActivateManager). */
public class DeviceActivateOperation {

    private static final DeviceActivateOperation INSTANCE = new DeviceActivateOperation();

    public static DeviceActivateOperation getInstance() {
        return INSTANCE;
    }

    public void queryActivateState(ActivateStateCallback callback) {
        callback.onResult(DeviceActivateManager.getInstance().isLoginSuccess());
    }
}
