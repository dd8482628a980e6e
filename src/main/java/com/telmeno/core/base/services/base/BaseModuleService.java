/*
 * A base for module services: init keeps the Application in mApplication for subclasses.
 */
package com.telmeno.core.base.services.base;

import android.app.Application;

public abstract class BaseModuleService implements IModuleService {

    protected Application mApplication;

    @Override
    public void init(Application application) {
        mApplication = application;
    }
}
