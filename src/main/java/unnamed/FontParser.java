/*
 * Reads one font entry from a Lottie JSON stream into a Font. parse() consumes a whole JSON
 * object, keeps the family, name, style and ascent values it recognises, and skips every other
 * key.
 */
package unnamed;

import com.airbnb.lottie.model.Font;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

class FontParser {
    /**
     * The key order fixes the indices that selectName returns (0 family, 1 name, 2 style, 3
     * ascent), so reordering these strings breaks the switch below.
     */
    private static final JsonReader.Options FONT_KEYS = JsonReader.Options.of("fFamily", "fName", "fStyle", "ascent");

    private FontParser() {
    }

    static Font parse(JsonReader reader) throws IOException {
        // Keys missing from the object keep these defaults, so the Font can get null strings and
        // an ascent of 0.
        float ascent = 0.0f;
        String family = null;
        String fontName = null;
        String style = null;
        reader.beginObject();
        while (reader.hasNext()) {
            switch (reader.selectName(FONT_KEYS)) {
                case 0:
                    family = reader.nextString();
                    break;
                case 1:
                    fontName = reader.nextString();
                    break;
                case 2:
                    style = reader.nextString();
                    break;
                case 3:
                    ascent = (float) reader.nextDouble();
                    break;
                // Unrecognised keys have both name and value skipped, which leaves the reader on
                // the next key.
                default:
                    reader.skipName();
                    reader.skipValue();
                    break;
            }
        }
        reader.endObject();
        return new Font(family, fontName, style, ascent);
    }
}
