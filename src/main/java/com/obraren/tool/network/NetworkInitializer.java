package com.obraren.tool.network;

import android.app.Application;

/**
 * Set-up of the network module at start (ToolBootstrap.init).
 */
public class NetworkInitializer {

    public static void init(Application application) {
        NetworkClient.init(application);
    }
}
