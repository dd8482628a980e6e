/*
 * Parses gradient-fill JSON from a JsonReader and builds the content object from the collected
 * fields. One loop dispatches on the key index from NAMES. The nested "g" object is read with its
 * own key table, GRADIENT_NAMES, so its point count can reach the color parser. Other keys take
 * the default branch. Fields never seen keep their starting values: null animations, WINDING fill,
 * not hidden.
 */
package unnamed;

import android.graphics.Path;

import com.airbnb.lottie.model.content.GradientType;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;

class GradientFillParser {
  private GradientFillParser() {}

  private static final JsonReader.a NAMES = JsonReader.a.a(
      "nm", "g", "o", "t", "s", "e", "r", "hd");
  private static final JsonReader.a GRADIENT_NAMES = JsonReader.a.a("p", "k");

  static com.airbnb.lottie.model.content.d parse(JsonReader reader, com.airbnb.lottie.f composition)
      throws IOException {
    String name = null;
    GradientType gradientType = null;
    AnimatableGradientColorValue colorAnimation = null;
    IntValue opacityAnimation = null;
    AnimatablePointValue startPointAnimation = null;
    AnimatablePointValue endPointAnimation = null;

    Path.FillType fillType = Path.FillType.WINDING;
    boolean hidden = false;
    while (reader.f()) {
      switch (reader.o(NAMES)) {
        case 0:
          name = reader.k();
          break;
        case 1:
          reader.c();
          // Stays -1 unless the "p" entry comes before "k"; if "k" is met first,
          // parseGradientColor receives -1.
          int points = -1;
          while (reader.f()) {
            switch (reader.o(GRADIENT_NAMES)) {
              case 0:
                points = reader.i();
                break;
              case 1:
                colorAnimation = AnimatableValueParser.parseGradientColor(reader, composition, points);
                break;
              default:
                reader.p();
                reader.q();
            }
          }
          reader.e();
          break;
        case 2:
          opacityAnimation = AnimatableValueParser.parseInteger(reader, composition);
          break;
        case 3:
          // A result of 1 gives LINEAR; any other value, such as 2, gives RADIAL.
          gradientType = reader.i() == 1 ? GradientType.LINEAR : GradientType.RADIAL;
          break;
        case 4:
          startPointAnimation = AnimatableValueParser.parsePoint(reader, composition);
          break;
        case 5:
          endPointAnimation = AnimatableValueParser.parsePoint(reader, composition);
          break;
        case 6:
          // 1 keeps WINDING and any other value switches to EVEN_ODD; without an "r" key the
          // WINDING default above stands.
          fillType = reader.i() == 1 ? Path.FillType.WINDING : Path.FillType.EVEN_ODD;
          break;
        case 7:
          hidden = reader.g();
          break;
        default:
          reader.p();
          reader.q();
      }
    }

    return new com.airbnb.lottie.model.content.d(
        name,
        gradientType,
        fillType,
        colorAnimation,
        opacityAnimation,
        startPointAnimation,
        endPointAnimation,
        null,
        null,
        hidden);
  }
}
