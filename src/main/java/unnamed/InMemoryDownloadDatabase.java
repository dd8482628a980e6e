/*
 * Stores download models and per-task connection lists in two SparseArrays keyed by task id, each
 * guarded by synchronizing on the array itself. Models are keyed by FileDownloadModel.h() and
 * connections by a.c(); each id maps to a list that grows through addConnection and is searched by
 * d() in updateConnectionLength. DatabaseFactory returns a fresh, empty instance on each create
 * call, so separate instances share no state.
 */
package unnamed;

import android.util.SparseArray;

import com.liulishuo.filedownloader.model.FileDownloadModel;
import com.liulishuo.filedownloader.model.a;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Keeps download models and their connections in memory.
 */
public class InMemoryDownloadDatabase implements ConnectionHandle {
    /**
     * Accessed only inside synchronized (modelsById); in updateModel, findModel and the later
     * replace run as two separate critical sections.
     */
    final SparseArray<FileDownloadModel> modelsById = new SparseArray<>();
    /**
     * Guarded by its own monitor, separate from modelsById, so model updates and connection
     * updates do not wait on each other.
     */
    final SparseArray<List<a>> connectionsById = new SparseArray<>();

    public static DatabaseFactory createFactory() {
        return new DatabaseFactory();
    }


    public static class DatabaseFactory implements DownloadUtils.ConnectionProvider {

        @Override
        public ConnectionHandle create() {
            return new InMemoryDownloadDatabase();
        }
    }


    @Override
    public DownloadSnapshot newSnapshot() {
        return new SnapshotImpl();
    }

    @Override
    public void clear() {
        synchronized (modelsById) {
            modelsById.clear();
        }
    }

    @Override
    public void removeLater(int taskId, long delayMillis) {
        remove(taskId);
    }

    /**
     * Calls g(contentLength) on the first connection of the task whose d() equals index; an
     * unknown task or an unmatched index changes nothing.
     */
    @Override
    public void updateConnectionLength(int taskId, int index, long contentLength) {
        synchronized (connectionsById) {
            List<a> connections = connectionsById.get(taskId);
            if (connections == null) {
                return;
            }
            for (a connection : connections) {
                if (connection.d() == index) {
                    connection.g(contentLength);
                    return;
                }
            }
        }
    }

    @Override
    public void addConnection(a connection) {
        // The id is read before locking; a task's list is created on its first connection, and
        // adding the same connection again appends a second entry.
        final int id = connection.c();
        synchronized (connectionsById) {
            List<a> connections = connectionsById.get(id);
            if (connections == null) {
                connections = new ArrayList<>();
                connectionsById.put(id, connections);
            }
            connections.add(connection);
        }
    }

    @Override
    public void removeConnections(int taskId) {
        synchronized (connectionsById) {
            connectionsById.remove(taskId);
        }
    }

    @Override
    public void insertModel(FileDownloadModel model) {
        synchronized (modelsById) {
            // put replaces any model already stored under the same h() key.
            modelsById.put(model.h(), model);
        }
    }

    @Override
    public void updateModel(FileDownloadModel model) {
        // A null model is logged and ignored instead of throwing.
        if (model == null) {
            DownloadLog.log(this, "update but model == null!");
            return;
        }

        // Either path ends with the model stored under its h() key: an existing entry is replaced,
        // otherwise the model is inserted.
        if (findModel(model.h()) != null) {
            synchronized (modelsById) {
                modelsById.remove(model.h());
                modelsById.put(model.h(), model);
            }
        } else {
            insertModel(model);
        }
    }

    @Override
    public List<a> findConnections(int taskId) {
        // Always returns a new list, empty for an unknown task, so callers can change it without
        // touching the stored list.
        List<a> returnResult = new ArrayList<>();
        List<a> current;
        synchronized (connectionsById) {
            current = connectionsById.get(taskId);
        }
        if (current != null) {
            returnResult.addAll(current);
        }
        return returnResult;
    }

    @Override
    public FileDownloadModel findModel(int taskId) {
        synchronized (modelsById) {
            return modelsById.get(taskId);
        }
    }

    /**
     * Returns true whether or not a model was stored for taskId.
     */
    @Override
    public boolean remove(int taskId) {
        synchronized (modelsById) {
            modelsById.remove(taskId);
        }
        return true;
    }


    @Override
    public void onSegmentUpdate(int taskId, int index) {

    }

    @Override
    public void onConnected(int id, String etag, long startOffset, long processed, int vectors) {

    }

    @Override
    public void onConnectionStarted(int id, long contentLength, String etag, String filename) {

    }

    @Override
    public void onTaskError(int id, Throwable error) {

    }

    @Override
    public void onProgress(int id, long bytesWritten) {

    }

    @Override
    public void onTaskStarted(int id) {

    }

    @Override
    public void onSync(int id, long diff) {

    }

    @Override
    public void onTaskCompleted(int id) {

    }

    @Override
    public void onRetry(int id, Throwable error, long retryingTimes) {

    }

    class SnapshotImpl implements DownloadSnapshot {
        @Override
        public Iterator<FileDownloadModel> iterator() {
            return new ModelIterator();
        }

        @Override
        public void onModelAdded(FileDownloadModel m) {

        }

        @Override
        public void onModelRemoved(FileDownloadModel m) {

        }

        @Override
        public void onModelUpdated(int s, FileDownloadModel m) {

        }

        @Override
        public void release() {

        }
    }

    class ModelIterator implements Iterator<FileDownloadModel> {

        @Override
        public boolean hasNext() {
            return false;
        }

        @Override
        public FileDownloadModel next() {
            return null;
        }

        @Override
        public void remove() {

        }
    }
}
