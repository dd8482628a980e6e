/*
 * Builds the SDK's storage paths under a telmeno folder at the root of external storage; they are
 * computed once, when the nested interface is first used.
 */
package com.telmeno.core.base.common;

import android.os.Environment;

import java.io.File;

public interface BaseConstants {
    interface Path {
        String ROOT_PATH = Environment.getExternalStorageDirectory().getPath() + File.separator + "telmeno";
        String IMAGE_CACHE_PATH = ROOT_PATH + File.separator + "image_cache";
        String LOG_TEST_FILE = ROOT_PATH + File.separator + "log" + File.separator + "test_log.txt";
    }
}
