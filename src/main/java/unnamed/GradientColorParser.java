/*
 * Parses a Lottie gradient from a flat JSON array of numbers. The array holds colorStopCount
 * groups of position, red, green and blue, each from 0 to 1, optionally followed by position and
 * opacity pairs. When those pairs are present, applyOpacityStops replaces each color's alpha with
 * the opacity interpolated at that color's position.
 */
package unnamed;

import android.graphics.Color;

import androidx.annotation.IntRange;

import com.airbnb.lottie.model.content.GradientColor;
import com.airbnb.lottie.parser.moshi.JsonReader;
import com.airbnb.lottie.utils.MiscUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class GradientColorParser implements ValueParser2<GradientColor> {

    /**
     * Number of color stops; -1 means it is derived from the length of the parsed array.
     */
    private int colorStopCount;

    public GradientColorParser(int colorStopCount) {
        this.colorStopCount = colorStopCount;
    }

    private void applyOpacityStops(GradientColor gradientColor, List<Float> array) {
        // Color stops take four values each, so opacity data starts at index 4 × colorStopCount.
        int startIndex = colorStopCount * 4;
        if (array.size() <= startIndex) {
            // There are no opacity stops.
            return;
        }

        // Opacity stops after the color stops come as (position, alpha) pairs.
        int opacityStops = (array.size() - startIndex) / 2;
        double[] positions = new double[opacityStops];
        double[] opacities = new double[opacityStops];

        // The parity test uses the absolute index, which works because startIndex is a multiple of
        // 4. For example, 2 color stops give startIndex 8, and a 12-value array then yields
        // positions from indexes 8 and 10 and opacities from 9 and 11.
        for (int i = startIndex, j = 0; i < array.size(); i++) {
            if (i % 2 == 0) {
                positions[j] = array.get(i);
            } else {
                opacities[j] = array.get(i);
                j++;
            }
        }

        // Red, green and blue are kept, and only the alpha of each color is replaced.
        for (int i = 0; i < gradientColor.getSize(); i++) {
            int color = gradientColor.getColors()[i];
            double position = gradientColor.getPositions()[i];
            int newAlpha = interpolateAlpha(position, positions, opacities);
            int r = Color.red(color);
            int g = Color.green(color);
            int b = Color.blue(color);
            gradientColor.getColors()[i] = Color.argb(newAlpha, r, g, b);
        }
    }

    @IntRange(from = 0, to = 255)
    private int interpolateAlpha(double p, double[] positions, double[] opacities) {
        for (int i = 1; i < positions.length; i++) {
            double posL = positions[i - 1];
            double posR = positions[i];
            if (positions[i] >= p) {
                double linearP = (p - posL) / (posR - posL);
                double opacityL = opacities[i - 1];
                double opacityR = opacities[i];
                double opacity = MiscUtils.lerp(opacityL, opacityR, linearP);
                return (int) (opacity * 255);
            }
        }
        return (int) (opacities[opacities.length - 1] * 255);
    }

    @Override
    public GradientColor parse(JsonReader reader, float scale) throws IOException {
        List<Float> array = new ArrayList<>();

        // Accepts both numbers wrapped in an array and bare numbers read from the current
        // position.
        boolean inArray = reader.peek() == JsonReader.Token.BEGIN_ARRAY;
        if (inArray) {
            reader.beginArray();
        }
        while (reader.hasNext()) {
            array.add((float) reader.nextDouble());
        }
        if (inArray) {
            reader.endArray();
        }
        // The derived count is stored in the field, so later parse calls on this parser reuse the
        // count from the first array. Eight values give 2 stops.
        if (colorStopCount == -1) {
            colorStopCount = array.size() / 4;
        }
        float[] positions = new float[colorStopCount];
        int[] colors = new int[colorStopCount];
        // Red and green are held across iterations until the blue value of the same stop completes
        // the color.
        int r = 0;
        int g = 0;
        for (int i = 0; i < colorStopCount * 4; i++) {
            int colorIndex = i / 4;
            double value = array.get(i);
            switch (i % 4) {
                case 0:
                    positions[colorIndex] = (float) value;
                    break;
                case 1:
                    // Scales 0..1 to 0..255 and truncates, so 0.5 becomes 127.
                    r = (int) (value * 255);
                    break;
                case 2:
                    g = (int) (value * 255);
                    break;
                case 3:
                    int b = (int) (value * 255);
                    // Colors start fully opaque, and applyOpacityStops may lower the alpha
                    // afterwards.
                    colors[colorIndex] = Color.argb(255, r, g, b);
                    break;
            }
        }

        GradientColor gradientColor = new GradientColor(positions, colors);
        applyOpacityStops(gradientColor, array);
        return gradientColor;
    }
}
