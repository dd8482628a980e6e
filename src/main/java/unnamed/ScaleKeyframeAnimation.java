/*
 * Describes a scale value, fixed or keyframed, and turns its keyframes into a
 * VectorKeyframeAnimation on request. The no-argument constructor fixes the scale at 1 on both
 * axes.
 */
package unnamed;

import java.util.List;

public class ScaleKeyframeAnimation extends BaseKeyframeValue<ScaleXY, ScaleXY> {
    @Override
    public BaseKeyframeAnimation<ScaleXY, ScaleXY> createAnimatableValue() {
        return new VectorKeyframeAnimation(keyframes);
    }

    ScaleKeyframeAnimation(){
        this(new ScaleXY(1.0f, 1.0f));
    }
    public ScaleKeyframeAnimation(ScaleXY scaleXY) {
        super(scaleXY);
    }

    public ScaleKeyframeAnimation(List<Keyframe<ScaleXY>> keyframes) {
       super(keyframes);
    }

}
