/*
 * Reads the "k" member of an animated property from Lottie JSON into a list of keyframes, passing
 * each keyframe to ValueParser.parseKeyframe with the given value parser. fillKeyframeValues then
 * links each keyframe to the next. Every segment gets an end frame, and a missing end value is
 * taken from the next keyframe's start value.
 */
package unnamed;

import com.airbnb.lottie.LottieComposition;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

class KeyframesParser {

    /**
     * Only "k" is selected, and every other name in the object is skipped.
     */
    static JsonReader.Options valueKey = JsonReader.Options.of("k");

    private KeyframesParser() {}

    static <T> List<Keyframe<T>> parseKeyframes(
            JsonReader reader, LottieComposition composition, float scale, ValueParser2<T> valueParser)
            throws IOException {
        List<Keyframe<T>> keyframes = new ArrayList<>();

        // A string here is an expression. It produces an empty list with a warning, and
        // fillKeyframeValues is never reached.
        if (reader.peek() == JsonReader.Token.STRING) {
            composition.addWarning("Lottie doesn't support expressions.");
            return keyframes;
        }

        // The "k" value is either a single keyframe object or an array of keyframes.
        reader.beginObject();

        while (reader.hasNext()) {
            if (reader.selectName( valueKey) != 0) {
                reader.skipValue();
            } else if (reader.peek() == JsonReader.Token.BEGIN_ARRAY) {
                reader.beginArray();
                // A number right after the array opens means the array is one static value, so it
                // becomes a single keyframe parsed with the animated flag false.
                if (reader.peek() == JsonReader.Token.NUMBER) {
                    // For properties in which the static value is an array of numbers.
                    keyframes.add(ValueParser.parseKeyframe(reader, composition, scale, valueParser, false));
                } else {
                    while (reader.hasNext()) {
                        keyframes.add(ValueParser.parseKeyframe(reader, composition, scale, valueParser, true));
                    }
                }
                reader.endArray();
            } else {
                // A value that is not an array is one keyframe object.
                keyframes.add(ValueParser.parseKeyframe(reader, composition, scale, valueParser, false));
            }
        }
        reader.endObject();

        fillKeyframeValues(keyframes);

        return keyframes;
    }

    /**
     * For each adjacent pair, the earlier keyframe ends at the later one's start frame. Keyframes
     * at 0, 10 and 25 give segments 0-10 and 10-25, and the last keeps its own end frame.
     */
    public static <T> void fillKeyframeValues(List<? extends Keyframe<T>> keyframes) {
        Keyframe<T> keyframe;
        Keyframe<T> nextKeyframe;
        for (int i = 0, size = keyframes.size() - 1; i < size; i++) {
            keyframe = keyframes.get(i);
            nextKeyframe = keyframes.get(i + 1);
            keyframe.endFrame = nextKeyframe.startFrame;
            if (keyframe.endValue == null && nextKeyframe.startValue != null) {
                keyframe.endValue = nextKeyframe.startValue;
                // A path keyframe rebuilds its path once its end value is filled in.
                if (keyframe instanceof PathKeyframe) {
                    ((PathKeyframe) keyframe).createPath();
                }
            }
        }
        // A trailing keyframe missing either value is dropped when others precede it. A lone
        // keyframe is kept either way.
        Keyframe<T> lastKeyframe = keyframes.get(keyframes.size() - 1);
        if ((lastKeyframe.startValue == null || lastKeyframe.endValue == null)
                && keyframes.size() > 1) {
            keyframes.remove(lastKeyframe);
        }
    }
}
