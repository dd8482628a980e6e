package unnamed;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/** Packages whose download the user started from an ad: opened once they are installed. */
public class DownloadRecorder {

    private static final DownloadRecorder INSTANCE = new DownloadRecorder();
    private final Set<String> packages = Collections.synchronizedSet(new HashSet<>());

    public static DownloadRecorder getInstance() {
        return INSTANCE;
    }

    public void record(String packageName) {
        if (packageName != null) {
            packages.add(packageName);
        }
    }

    /** True once for a recorded package: the record is used up. */
    public boolean shouldAutoLaunch(String packageName) {
        return packageName != null && packages.remove(packageName);
    }
}
