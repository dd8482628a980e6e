/*
 * A module service that supplies one value, the city, through getCity.
 */
package com.telmeno.core.base.services;

import com.telmeno.core.base.services.base.IModuleService;

public interface ISdkConfigService extends IModuleService {
    String getCity();
}
