/*
 * Builds a Lottie ShapeStroke from one JSON object, reading its keys in any order and dispatching
 * on each key's position in NAMES. Animated color, width, opacity and dash values are delegated to
 * KeyframeParser together with the shared composition. Cap and join types are looked up as
 * one-based enum positions. Keys not in NAMES fall to the default branch, and any field that is
 * absent keeps its initial null, zero, false or empty-list value.
 */
package unnamed;

import com.airbnb.lottie.model.content.ShapeStroke;
import com.airbnb.lottie.parser.moshi.JsonReader;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

class ShapeStrokeParser {
  private ShapeStrokeParser() {
  }

  /**
   * Each key's position in this list is its case number in the switch below, so reordering the
   * list changes which field each key fills.
   */
  private static JsonReader.Options NAMES = JsonReader.Options.of("nm", "c", "w", "o", "lc", "lj", "ml", "hd", "d");
  private static final JsonReader.Options NAME_VALUE_KEYS = JsonReader.Options.of("n", "v");

  static ShapeStroke parse(
      JsonReader reader, com.airbnb.lottie.LottieComposition composition) throws IOException {
    String name = null;
    AnimatableFloatValue offset = null;
    List<AnimatableFloatValue> lineDashPattern = new ArrayList<>();
    AnimatableColorValue color = null;
    IntValue opacity = null;
    AnimatableFloatValue width = null;
    ShapeStroke.LineCapType capType = null;
    ShapeStroke.LineJoinType joinType = null;
    float miterLimit = 0f;
    boolean hidden = false;

    while (reader.f()) {
      switch (reader.o(NAMES)) {
        case 0:
          name = reader.k();
          break;
        case 1:
          color = KeyframeParser.parseColor(reader, composition);
          break;
        case 2:
          width = KeyframeParser.parseFloat(reader, composition);
          break;
        case 3:
          opacity = KeyframeParser.parseInteger(reader, composition);
          break;
        case 4:
          // Stored values are one-based: 1 selects the first LineCapType constant, while 0 or a
          // value past the last constant throws ArrayIndexOutOfBoundsException.
          capType = ShapeStroke.LineCapType.values()[reader.i() - 1];
          break;
        case 5:
          joinType = ShapeStroke.LineJoinType.values()[reader.i() - 1];
          break;
        case 6:
          miterLimit = (float) reader.h();
          break;
        case 7:
          hidden = reader.g();
          break;
        case 8:
          reader.b();
          while (reader.f()) {
            reader.c();
            String n = null;
            AnimatableFloatValue val = null;
            while (reader.f()) {
              // Each dash entry object carries a name under "n" and an animated value under "v";
              // the default branch handles any other key in it.
              switch (reader.o(NAME_VALUE_KEYS)) {
                case 0:
                  n = reader.k();
                  break;
                case 1:
                  val = KeyframeParser.parseFloat(reader, composition);
                  break;
                default:
                  reader.p();
                  reader.q();
              }
            }
            reader.e();
            // Entries named "o" set the dash offset, entries named "d" or "g" are appended to the
            // pattern in file order, and entries with other names are dropped.
            switch (n) {
              case "o":
                offset = val;
                break;
              case "d":
              case "g":
                composition.w(true);
                lineDashPattern.add(val);
                break;
            }
          }
          reader.d();

          // For example, a pattern of [4] becomes [4, 4]; an empty list, or one with two or more
          // values, is left as read.
          if (lineDashPattern.size() == 1) {
            // If there is only 1 value then it is assumed to be equal parts on and off.
            lineDashPattern.add(lineDashPattern.get(0));
          }
          break;
        default:
          reader.q();
      }
    }

    return new ShapeStroke(name, offset, lineDashPattern, color, opacity, width, capType, joinType,
        miterLimit, hidden);
  }
}
