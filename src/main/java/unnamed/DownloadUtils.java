/*
 * Holds an app Context in a static field and declares callback interfaces for download internals.
 * Its three static checks run before a download proceeds. Each check returns true only after
 * posting a snapshot into MessageSnapshotFlow: a PathConflictException, a reusable old file, or a
 * warning. Otherwise it returns false so the caller continues.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;

import com.liulishuo.filedownloader.exception.PathConflictException;
import com.liulishuo.filedownloader.model.FileDownloadModel;

import java.io.File;
import java.io.IOException;

public class DownloadUtils {

    @SuppressLint("StaticFieldLeak")
    private static Context appContext;

    public static void setAppContext(Context context) {
        appContext = context;
    }

    public static Context getAppContext() {
        return appContext;
    }

    public interface DownloadStatusChecker {
        int checkStatus(String url, String path, boolean strict);
        int checkTaskStatus(int id, String url, String path, boolean strict);
    }

    public interface ConnectionProvider {
        com.liulishuo.filedownloader.database.FileDownloadDatabase create();
    }

    public interface ResumableStreamFactory {
        com.liulishuo.filedownloader.stream.FileDownloadOutputStream create(File file) throws IOException;

        boolean isResumable();
    }

    public interface FileStreamProvider {
        HttpConnection open(String path) throws IOException;
    }

    public interface PathConflictResolver {
        int resolve(int id, String target, String temp, long total);
    }

    public static boolean checkPathConflict(
            final int id,
            final long total,
            final String targetPath,
            final String tempPath,
            final com.liulishuo.filedownloader.IThreadPoolMonitor statusChecker) {
        // Without both paths no conflict can be detected, so the check passes.
        if (tempPath == null || targetPath == null) {
            return false;
        }

        // A non-zero value is the id of another running task using the same temp path. That id is
        // carried into the PathConflictException.
        int pathUsingCode = statusChecker.findRunningTaskIdBySameTempPath(tempPath, id);

        if (pathUsingCode != 0) {
            // path is using by another task
            com.liulishuo.filedownloader.message.MessageSnapshotFlow.getImpl().inflow(com.liulishuo.filedownloader.message.MessageSnapshotTaker.catchException(id, total,
                    new PathConflictException(pathUsingCode, targetPath, tempPath)));
            return true;
        }

        return false;
    }

    public static boolean checkExistingFile(final int id, final String targetPath,
                                            final boolean forceReDownload, final boolean syncCallback) {
        // A forced re-download never reuses the file, even if one exists at the target path.
        if (forceReDownload) {
            return false;
        }

        if (targetPath == null) {
            return false;
        }

        File TargetFile = new File(targetPath);
        // Existence alone decides reuse. The file's size or content is not compared.
        if (TargetFile.exists()) {
            // file exist
            com.liulishuo.filedownloader.message.MessageSnapshotFlow.getImpl()
                    .inflow(com.liulishuo.filedownloader.message.MessageSnapshotTaker.catchCanReusedOldFile(id, TargetFile, syncCallback));
            return true;
        }

        return false;
    }

    public static boolean checkDownloadCompleted(final int id, final FileDownloadModel m,
                                                 final com.liulishuo.filedownloader.IThreadPoolMonitor statusChecker,
                                                 final boolean syncCallback) {

        // When isDownloading(m) is true, posts a warning snapshot with m's soFar and total bytes
        // and stops the task here.
        if (statusChecker.isDownloading(m)) {
            // completed download
            com.liulishuo.filedownloader.message.MessageSnapshotFlow.getImpl()
                    .inflow(com.liulishuo.filedownloader.message.MessageSnapshotTaker.catchWarn(id, m.getSoFar(), m.getTotal(), syncCallback));
            return true;
        }

        return false;
    }
}
