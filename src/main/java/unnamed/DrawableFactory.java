/*
 * Builds a rounded-rectangle GradientDrawable that is either solid-filled or outlined in one
 * color.
 */
package unnamed;

import android.graphics.drawable.GradientDrawable;

public class DrawableFactory {
    public static GradientDrawable createCornerDrawable(int radius, int colorId, boolean fill, int width) {

        GradientDrawable gradientDrawable;
        // Eight values give the x and y radius for each of the four corners, all equal here.
        float[] rs = new float[]{(float) radius, (float) radius, (float) radius, (float) radius, (float) radius, (float) radius, (float) radius, (float) radius};
        gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadii(rs);
        // colorId is used directly as an ARGB color. With fill false the fill is 0 (fully
        // transparent) and only an outline of the given width is drawn; with fill true the stroke
        // width is 0.
        gradientDrawable.setColor(fill ? colorId : 0);
        gradientDrawable.setStroke(fill ? 0 : width, colorId);

        return gradientDrawable;
    }
}
