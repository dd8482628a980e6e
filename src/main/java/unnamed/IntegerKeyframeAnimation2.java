/*
 * Holds integer keyframes and builds an IntegerKeyframeAnimation over that same list each time an
 * animation is requested.
 */
package unnamed;

import java.util.List;

public class IntegerKeyframeAnimation2 extends BaseKeyframeValue<Integer, Integer> {
    public IntegerKeyframeAnimation2(List<Keyframe<Integer>> keyframes) {
        super(keyframes);
    }

    @Override
    public BaseKeyframeAnimation<Integer, Integer> createAnimatableValue() {
        return new IntegerKeyframeAnimation(keyframes);
    }
}
