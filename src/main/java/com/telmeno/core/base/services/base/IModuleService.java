package com.telmeno.core.base.services.base;

import android.app.Application;

/** A module service registered in ModuleService. */
public interface IModuleService {
    void init(Application application);
}
