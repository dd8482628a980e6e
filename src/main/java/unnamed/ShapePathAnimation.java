/*
 * Turns keyframes of com.airbnb.lottie.model.content.h into a Path for a given progress within a
 * keyframe.
 */
package unnamed;

import android.graphics.Path;

import java.util.List;

public class ShapePathAnimation extends BaseKeyframeAnimation<com.airbnb.lottie.model.content.h, Path> {
    private final com.airbnb.lottie.model.content.h tempShapePath;
    private final Path tempPath;

    public ShapePathAnimation(List<Keyframe<com.airbnb.lottie.model.content.h>> keyframes) {
        super(keyframes);
        tempShapePath = new com.airbnb.lottie.model.content.h();
        tempPath = new Path();
    }

    /**
     * Writes into the two scratch fields and returns the same Path object on every call. A caller
     * must be done with it before the next getValue call overwrites it.
     */
    @Override public Path getValue(Keyframe<com.airbnb.lottie.model.content.h> keyframe, float keyframeProgress) {
        com.airbnb.lottie.model.content.h startValue = keyframe.startValue;
        com.airbnb.lottie.model.content.h endValue = keyframe.endValue;

        tempShapePath.c(startValue, endValue, keyframeProgress);
        MiscUtils.getPathFromData(tempShapePath, tempPath);
        return tempPath;
    }
}
