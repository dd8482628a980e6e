/*
 * Collects path contents and applies each one to an output Path, walking from the last added
 * content back to the first.
 */
package unnamed;

import android.graphics.Path;

import java.util.ArrayList;
import java.util.List;

public class PathContentList {
    private List<PathContent> contents = new ArrayList<>();

    void addContent(PathContent content) {
        contents.add(content);
    }

    public void applyTo(Path out) {
        for(int i = contents.size() - 1; i >= 0; i--) {
            PathUtils.applyContent(out, contents.get(i));
        }
    }
}
