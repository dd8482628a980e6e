/*
 * Reads the text-document part of a Lottie JSON stream into a TextProperties value. parse walks
 * the outer object and passes the value under key "a" to parseDocumentData. That method fills
 * color, strokeColor, strokeWidth and size through KeyframeParser. Every other key at either level
 * goes to reader.p() and reader.q() instead.
 */
package unnamed;

import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

public class DocumentDataParser {

    private static JsonReader.a PARSE_KEY = JsonReader.a.a("a");
    private static JsonReader.a PROPERTY_KEYS = JsonReader.a.a("fc", "sc", "sw", "t");

    private DocumentDataParser() {
    }

    public static TextProperties parse(
            JsonReader reader, com.airbnb.lottie.f composition) throws IOException {
        reader.c();
        TextProperties documentData = null;
        while (reader.f()) {
            switch (reader.o(PARSE_KEY)) {
                case 0:
                    documentData = parseDocumentData(reader, composition);
                    break;
                default:
                    reader.p();
                    reader.q();
            }
        }
        reader.e();

        // Without an "a" key the result is still a TextProperties, with all four values null, so
        // parse never returns null.
        if (documentData == null) {
            return new TextProperties(null, null, null, null);
        }
        return documentData;
    }

    /**
     * A key missing from the object leaves its value null, and if a key repeats, the later value
     * replaces the earlier one.
     */
    private static TextProperties parseDocumentData(
            JsonReader reader, com.airbnb.lottie.f composition) throws IOException {
        reader.c();
        AnimatableColorValue color = null;
        AnimatableColorValue strokeColor = null;
        AnimatableFloatValue strokeWidth = null;
        AnimatableFloatValue size = null;
        while (reader.f()) {
            // Cases 0 to 3 line up, in order, with "fc", "sc", "sw" and "t" as given to
            // PROPERTY_KEYS. A new key has to be appended there and given a case with the next
            // number.
            switch (reader.o(PROPERTY_KEYS)) {
                case 0:
                    color = KeyframeParser.parseColor(reader, composition);
                    break;
                case 1:
                    strokeColor = KeyframeParser.parseColor(reader, composition);
                    break;
                case 2:
                    strokeWidth = KeyframeParser.parseFloat(reader, composition);
                    break;
                case 3:
                    size = KeyframeParser.parseFloat(reader, composition);
                    break;
                default:
                    reader.p();
                    reader.q();
            }
        }
        reader.e();
        return new TextProperties(color, strokeColor, strokeWidth, size);
    }
}
