/*
 * Animates an integer between the start and end values of the keyframes held by
 * BaseKeyframeAnimation2. A value callback that is set and returns non-null overrides the result.
 * Otherwise the clamped progress goes to IntegerEvaluator.
 */
package unnamed;

import java.util.List;

public class IntegerKeyframeAnimation extends  BaseKeyframeAnimation2<Integer> {
    public IntegerKeyframeAnimation(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }


    /**
     * Uses the base class's current keyframe and current progress.
     */
    public int getIntValue(){
        return (int) interpolateValue(getCurrentKeyframe(), getCurrentProgress());
    }
    public int interpolateValue(Keyframe<Integer> keyframe, float progress){
        // A keyframe missing either end throws, since both values are unboxed next.
        if (keyframe.startValue == null || keyframe.endValue == null) {
            throw new IllegalStateException("Missing values for keyframe.");
        }

        int startValue = keyframe.startValue;
        int endValue = keyframe.endValue;

        // The callback receives the raw progress together with the linear keyframe progress and
        // the overall progress.
        if (valueCallback != null) {
            Integer value = valueCallback.getValue(keyframe.startFrame, keyframe.endFrame,
                    startValue, endValue, progress, getLinearCurrentKeyframeProgress(), getProgress());
            if (value != null) {
                return value;
            }
        }
        // Progress is clamped to 0..1 first, so an overshoot such as 1.2 is evaluated as 1.0.
        return IntegerEvaluator.evaluate(MiscUtils.clamp(progress,0.0f, 1.0f), startValue,
                endValue);
    }

    /**
     * Base-class hook that routes to the same interpolation.
     */
    @Override
    Integer getValue(Keyframe<Integer> keyframe, float keyframeProgress) {
        return interpolateValue(keyframe, keyframeProgress);
    }
}
