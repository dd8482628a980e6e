/*
 * A radar chart data set interface that adds fill appearance (drawable, colour, alpha), line width
 * and a toggle for drawing filled.
 */
package unnamed;

import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.data.Entry;

public interface IRadarDataSet<T extends Entry> extends ILineScatterCandleRadarDataSet<T> {
    Drawable getFillDrawable();

    int getFillAlpha();

    int getFillColor();

    float getLineWidth();

    boolean isDrawFilledEnabled();

    void setDrawFilled(boolean enabled);
}
