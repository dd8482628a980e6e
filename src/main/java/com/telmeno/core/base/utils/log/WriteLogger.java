/*
 * Appends text lines to a file under the application's external files directory, doing each write
 * on an IO thread from blankj ThreadUtils. The constructor is package-private, so instances come
 * from LogUtils.saveLocal, and the file name is fixed at construction. Before each append the file
 * is deleted if it has grown past the size limit, so the log restarts rather than growing without
 * bound.
 */
package com.telmeno.core.base.utils.log;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.FileIOUtils;
import com.blankj.utilcode.util.ThreadUtils;
import com.telmeno.core.base.services.IModuleSceneAdService;
import com.telmeno.core.base.services.ModuleService;
import com.telmeno.core.base.utils.FileUtil;
import com.quavafen.template.StringCipher;

import java.io.File;

public class WriteLogger {
    /**
     * 256 * 1024 * 1024 = 268,435,456 bytes; the product fits in int before it is widened to long.
     */
    private static final long DEFAULT_LOG_FILE_SIZE = 256 * 1024 * 1024;

    private static final String DEFAULT_LOG_FILE_NAME = StringCipher.decrypt("");
    private final String mFileName;


    WriteLogger(@Nullable String filename) {
        if (TextUtils.isEmpty(filename)) {
            mFileName = StringCipher.decrypt("");
        } else {
            mFileName = filename;
        }
    }

    /**
     * 写入文件
     *
     * @param content
     */
    public void writeContent(String content) {
        ThreadUtils.executeByIo(new ThreadUtils.Task<Object>() {
            @Override
            public Object doInBackground() throws Throwable {
                // The Context is looked up on the IO thread at every write; without one, the
                // content is dropped.
                Context application = ModuleService.getService(IModuleSceneAdService.class).getApplication();
                if (application == null) {
                    return null;
                }
                File saveFile = new File(
                        application.getExternalFilesDir(StringCipher.decrypt("")),
                        mFileName
                );
                long fileSize = FileUtil.getFileSize(saveFile);
                // A write that finds the file over the limit deletes it first, so that write's
                // content becomes the first line of a new file.
                if (saveFile.exists() && fileSize > DEFAULT_LOG_FILE_SIZE) {
                    FileUtil.deleteFile(saveFile.getPath());
                }
                FileIOUtils.writeFileFromString(saveFile, content + "\n", true);
                return null;
            }

            // All three callbacks are empty, so a failed write is not reported to the caller.
            @Override
            public void onSuccess(Object result) {

            }

            @Override
            public void onCancel() {

            }

            @Override
            public void onFail(Throwable t) {

            }
        });

    }

}
