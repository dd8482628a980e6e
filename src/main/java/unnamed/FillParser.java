/*
 * Builds a com.airbnb.lottie.model.content.f from a JSON object whose keys "nm", "p", "s", "r" and
 * "hd" feed cases 0 to 4 in that order. These give the name string, a position from
 * PositionValueParser, a point size, a float roundedness from KeyframeParser, and the hidden flag.
 * Absent keys leave their value null and hidden false, and any other key goes to reader.q().
 */
package unnamed;

import android.graphics.PointF;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

class FillParser {

    private static JsonReader.a PROPERTY_KEYS = JsonReader.a.a(
            "nm", "p", "s", "r", "hd");

    private FillParser() {
    }

    static com.airbnb.lottie.model.content.f parse(
            JsonReader reader, com.airbnb.lottie.f composition) throws IOException {
        String name = null;
        PointKeyframeAnimation<PointF, PointF> position = null;
        AnimatablePointValue size = null;
        AnimatableFloatValue roundedness = null;
        boolean hidden = false;

        while (reader.f()) {
            switch (reader.o(PROPERTY_KEYS)) {
                case 0:
                    name = reader.k();
                    break;
                case 1:
                    position = PositionValueParser.parse(reader, composition);
                    break;
                case 2:
                    size = KeyframeParser.parsePoint(reader, composition);
                    break;
                case 3:
                    roundedness = KeyframeParser.parseFloat(reader, composition);
                    break;
                case 4:
                    hidden = reader.g();
                    break;
                default:
                    reader.q();
            }
        }

        return new com.airbnb.lottie.model.content.f(name, position, size, roundedness, hidden);
    }
}
