package unnamed;

import androidx.annotation.NonNull;

/**
 * Returns the value interpolated between the keyframes plus the given static value.
 */
public class FloatLottieValueCallback extends ValueCallback<Float> {

    public FloatLottieValueCallback() {
    }

    public FloatLottieValueCallback(@NonNull Float value) {
        super(value);
    }

    public Float getStaticValue(FrameInfo<Float> frameInfo) {
        if (value == null) {
            throw new IllegalArgumentException("You must provide a static value in the constructor " +
                    ", call setValue, or override getValue.");
        }
        return value;
    }

    @Override
    public Float getValue(FrameInfo<Float> frameInfo) {
        return MiscUtils.lerp(
                frameInfo.getStartValue(), frameInfo.getEndValue(), frameInfo.getInterpolatedKeyframeProgress()) + getStaticValue(frameInfo);
    }
}
