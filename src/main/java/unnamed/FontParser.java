package unnamed;

import com.airbnb.lottie.model.Font;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

class FontParser {
    private static final JsonReader.Options FONT_KEYS = JsonReader.Options.of("fFamily", "fName", "fStyle", "ascent");

    private FontParser() {
    }

    static Font parse(JsonReader reader) throws IOException {
        float ascent = 0.0f;
        String family = null;
        String fontName = null;
        String style = null;
        reader.c();
        while (reader.f()) {
            switch (reader.o(FONT_KEYS)) {
                case 0:
                    family = reader.k();
                    break;
                case 1:
                    fontName = reader.k();
                    break;
                case 2:
                    style = reader.k();
                    break;
                case 3:
                    ascent = (float) reader.h();
                    break;
                default:
                    reader.p();
                    reader.q();
                    break;
            }
        }
        reader.e();
        return new Font(family, fontName, style, ascent);
    }
}
