/*
 * Interpolates ScaleXY values between keyframes. A value callback may supply the value; otherwise
 * the x and y scales are interpolated linearly into one reused object.
 */
package unnamed;

import java.util.List;

public class VectorKeyframeAnimation extends BaseKeyframeAnimation2<ScaleXY> {
  /**
   * The same object is returned on every call, so callers that keep a value across frames must
   * copy it.
   */
  private final ScaleXY reusableValue = new ScaleXY();

  public VectorKeyframeAnimation(List<Keyframe<ScaleXY>> keyframes) {
    super(keyframes);
  }

  @Override
  public ScaleXY getValue(Keyframe<ScaleXY> keyframe, float keyframeProgress) {
    // A keyframe without both ends cannot be interpolated, so it fails fast instead.
    if (keyframe.startValue == null || keyframe.endValue == null) {
      throw new IllegalStateException("Missing values for keyframe.");
    }

    ScaleXY startValue = keyframe.startValue;
    ScaleXY endValue = keyframe.endValue;

    // A non-null result from the callback wins; a null result falls back to linear interpolation.
    if (valueCallback != null) {
      ScaleXY value =
          valueCallback.getValue(
              keyframe.startFrame,
              keyframe.endFrame,
              startValue,
              endValue,
              keyframeProgress,
              getInterpolatedKeyframeProgress(),
              getProgress());
      if (value != null) {
        return value;
      }
    }

    // Example: start (1, 1), end (2, 0.5) and progress 0.25 give (1.25, 0.875).
    reusableValue.set(
        MiscUtils.lerp(startValue.getScaleX(), endValue.getScaleX(), keyframeProgress),
        MiscUtils.lerp(startValue.getScaleY(), endValue.getScaleY(), keyframeProgress));

    return reusableValue;
  }
}
