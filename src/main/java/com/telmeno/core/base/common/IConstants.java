/*
 * Folder for downloaded apps, placed under BaseConstants' root path.
 */
package com.telmeno.core.base.common;

import java.io.File;

public interface IConstants {
    interface Path {
        String DOWNLOAD_APP_PATH = BaseConstants.Path.ROOT_PATH + File.separator + "download";
    }
}
