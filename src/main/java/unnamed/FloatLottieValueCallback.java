/*
 * Supplies a Float for an animated Lottie property: the value interpolated between the frame's
 * start and end values, offset by a fixed value.
 */
package unnamed;

import androidx.annotation.NonNull;

import com.airbnb.lottie.utils.MiscUtils;
import com.airbnb.lottie.value.LottieFrameInfo;
import com.airbnb.lottie.value.LottieValueCallback;

/**
 * Returns the value interpolated between the keyframes plus the given static value.
 */
public class FloatLottieValueCallback extends LottieValueCallback<Float> {

    public FloatLottieValueCallback() {
    }

    public FloatLottieValueCallback(@NonNull Float value) {
        super(value);
    }

    /**
     * Throws IllegalArgumentException when no value was given, as after the no-argument
     * constructor unless setValue is called.
     */
    public Float getStaticValue(LottieFrameInfo<Float> frameInfo) {
        if (value == null) {
            throw new IllegalArgumentException("You must provide a static value in the constructor " +
                    ", call setValue, or override getValue.");
        }
        return value;
    }

    /**
     * For example, start 0, end 10, interpolated progress 0.5 and a static value of 2 give 5 + 2 =
     * 7.
     */
    @Override
    public Float getValue(LottieFrameInfo<Float> frameInfo) {
        return MiscUtils.lerp(
                frameInfo.getStartValue(), frameInfo.getEndValue(), frameInfo.getInterpolatedKeyframeProgress()) + getStaticValue(frameInfo);
    }
}
