/*
 * Wraps Float keyframes, given as a list or built from 0f, and createAnimation turns the inherited
 * keyframes into a FloatKeyframeAnimation.
 */
package unnamed;

import java.util.List;

public class AnimatableFloatValue extends BaseKeyframeValue<Float, Float> {

    public AnimatableFloatValue(List<Keyframe<Float>> list) {
        super(list);
    }

    AnimatableFloatValue() {
        super(0f);
    }

    @Override
    public BaseKeyframeAnimation<Float, Float> createAnimation() {
        return new FloatKeyframeAnimation(keyframes);
    }
}
