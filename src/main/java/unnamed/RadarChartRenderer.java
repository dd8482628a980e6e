/*
 * Renders a radar chart onto a Canvas. drawData traces each visible data set as a closed polygon
 * around the centre. drawValues places labels and icons at the same points, drawExtras draws the
 * web of spokes and rings, and drawHighlighted marks selected entries. Positions come from
 * ChartUtils.getPosition, using a radius of (value − getYChartMin()) × getFactor() and an angle of
 * index × getSliceAngle() plus getRotationAngle(), scaled by the animator's phases. The Paints and
 * Paths are fields reused on every draw, and temporary MPPointF objects are obtained with
 * getInstance and returned with recycleInstance.
 */
package unnamed;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarEntry;

import java.util.Iterator;

public class RadarChartRenderer extends LineRadarRenderer {
    protected RadarChart chart;
    /**
     * This is the stroke paint for the web. drawWeb resets its width, colour and alpha from the
     * chart on every call.
     */
    protected Paint webPaint;
    /**
     * This paint is shared by the fill and the stroke of highlight circles. drawHighlightCircle
     * switches its style and colour before each use.
     */
    protected Paint highlightPaint;
    /**
     * The polygon for one data set. It is reset at the start of each drawDataSet call, so it holds
     * only the last set drawn.
     */
    protected Path linePath = new Path();
    /**
     * The ring shape for the highlight fill. It is reset on each drawHighlightCircle call.
     */
    protected Path highlightPath = new Path();

    public RadarChartRenderer(RadarChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        this.chart = chart;
        // highlightLinePaint is inherited. Here it is set to a 2 px stroke in a fixed colour.
        this.highlightLinePaint = new Paint(1);
        this.highlightLinePaint.setStyle(Paint.Style.STROKE);
        this.highlightLinePaint.setStrokeWidth(2.0F);
        this.highlightLinePaint.setColor(Color.rgb(255, 187, 115));
        this.webPaint = new Paint(1);
        this.webPaint.setStyle(Paint.Style.STROKE);
        this.highlightPaint = new Paint(1);
    }

    /**
     * Nothing is buffered, since every draw call computes its positions directly.
     */
    @Override
    public void initBuffers() {
    }

    @Override
    public void drawData(Canvas c) {
        RadarData radarData = (RadarData) this.chart.getData();
        // The entry count of the set returned by w() is passed to every set as mostEntries.
        int mostEntries = ((RadarDataSet) radarData.w()).getEntryCount();
        Iterator iterator = radarData.q().iterator();

        // Sets are drawn in iteration order, so later sets paint over earlier ones.
        while (iterator.hasNext()) {
            RadarDataSet set = (RadarDataSet) iterator.next();
            if (set.isVisible()) {
                this.drawDataSet(c, set, mostEntries);
            }
        }

    }

    protected void drawDataSet(Canvas c, RadarDataSet dataSet, int mostEntries) {
        float phaseX = this.animator.getPhaseX();
        float phaseY = this.animator.getPhaseY();
        float sliceangle = this.chart.getSliceAngle();
        float factor = this.chart.getFactor();
        MPPointF center = this.chart.getCenterOffsets();
        MPPointF pOut = MPPointF.getInstance(0.0F, 0.0F);
        Path surface = this.linePath;
        surface.reset();
        boolean hasMovedToPoint = false;

        for (int j = 0; j < dataSet.getEntryCount(); ++j) {
            this.renderPaint.setColor(dataSet.getColor(j));
            RadarEntry e = dataSet.getEntryForIndex(j);
            // Example: with getYChartMin() 0, a value of 50, factor 2 and phaseY 1, the radius is
            // 100. For j = 2, a slice angle of 72, phaseX 1 and rotation 270, the angle is 414.
            ChartUtils.getPosition(center, (e.c() - this.chart.getYChartMin()) * factor * phaseY, (float) j * sliceangle * phaseX + this.chart.getRotationAngle(), pOut);
            // Points whose x is NaN are skipped. The first valid point opens the subpath with
            // moveTo, so the outline never starts with a line from the path origin.
            if (!Float.isNaN(pOut.x)) {
                if (hasMovedToPoint) {
                    surface.lineTo(pOut.x, pOut.y);
                } else {
                    surface.moveTo(pOut.x, pOut.y);
                    hasMovedToPoint = true;
                }
            }
        }

        // When this set has more entries than mostEntries, the outline is pulled in to the centre
        // before it closes.
        if (dataSet.getEntryCount() > mostEntries) {
            surface.lineTo(center.x, center.y);
        }

        // close() joins the last point back to the first.
        surface.close();
        // A fill drawable takes precedence over fill colour and alpha.
        if (dataSet.isDrawFilledEnabled()) {
            Drawable drawable = dataSet.getFillDrawable();
            if (drawable != null) {
                this.drawFilledDrawable(c, surface, drawable);
            } else {
                this.drawFilledPath(c, surface, dataSet.getFillColor(), dataSet.getFillAlpha());
            }
        }

        this.renderPaint.setStrokeWidth(dataSet.getLineWidth());
        this.renderPaint.setStyle(Paint.Style.STROKE);
        // The outline is stroked unless the set is filled at full alpha 255. A fill alpha of 100
        // gets both a fill and an outline, while 255 gets the fill only.
        if (!dataSet.isDrawFilledEnabled() || dataSet.getFillAlpha() < 255) {
            c.drawPath(surface, this.renderPaint);
        }

        MPPointF.recycleInstance(center);
        MPPointF.recycleInstance(pOut);
    }

    @Override
    public void drawValues(Canvas c) {
        float phaseX = this.animator.getPhaseX();
        float phaseY = this.animator.getPhaseY();
        float sliceangle = this.chart.getSliceAngle();
        float factor = this.chart.getFactor();
        MPPointF center = this.chart.getCenterOffsets();
        MPPointF pOut = MPPointF.getInstance(0.0F, 0.0F);
        MPPointF pIcon = MPPointF.getInstance(0.0F, 0.0F);
        // Labels are lifted 5 dp above their point so the text sits above the vertex.
        float yoffset = ChartUtils.convertDpToPixel(5.0F);

        for (int i = 0; i < this.chart.getData().m(); ++i) {
            IDataSet dataSet = (RadarDataSet) this.chart.getData().k(i);
            if (this.shouldDrawValues(dataSet)) {
                this.applyValueTextStyle(dataSet);
                ValueFormatter formatter = dataSet.getValueFormatter();
                // The icon offset is converted from dp to pixels once per set and recycled after
                // the set's loop.
                MPPointF iconsOffset = MPPointF.copyOf(dataSet.getIconsOffset());
                iconsOffset.x = ChartUtils.convertDpToPixel(iconsOffset.x);
                iconsOffset.y = ChartUtils.convertDpToPixel(iconsOffset.y);

                for (int j = 0; j < dataSet.getEntryCount(); ++j) {
                    RadarEntry e = (RadarEntry) dataSet.getEntryForIndex(j);
                    float r = (e.c() - this.chart.getYChartMin()) * factor * phaseY;
                    float angle = (float) j * sliceangle * phaseX;
                    ChartUtils.getPosition(center, r, angle + this.chart.getRotationAngle(), pOut);
                    // Each label is drawn in the per-entry text colour at the vertex position,
                    // minus the lift.
                    if (dataSet.isDrawValuesEnabled()) {
                        String value = formatter.getRadarLabel(e);
                        this.drawValue(c, value, pOut.x, pOut.y - yoffset, dataSet.getValueTextColor(j));
                    }

                    // Icons need both a non-null drawable from b() and icons enabled on the set.
                    if (e.b() != null && dataSet.isDrawIconsEnabled()) {
                        Drawable drawable = e.b();
                        ChartUtils.getPosition(center, e.c() * factor * phaseY + iconsOffset.y, angle + this.chart.getRotationAngle(), pIcon);
                        pIcon.y += iconsOffset.x;
                        ChartUtils.drawImage(c, drawable, (int) pIcon.x, (int) pIcon.y, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                    }
                }

                MPPointF.recycleInstance(iconsOffset);
            }
        }

        MPPointF.recycleInstance(center);
        MPPointF.recycleInstance(pOut);
        MPPointF.recycleInstance(pIcon);
    }

    @Override
    public void drawValue(Canvas c, String valueText, float x, float y, int color) {
        // The colour is set on each call because valuePaint is shared by every label.
        valuePaint.setColor(color);
        c.drawText(valueText, x, y, valuePaint);
    }

    @Override
    public void drawExtras(Canvas c) {
        this.drawWeb(c);
    }

    /**
     * Draws spokes from the centre out to the full range (getYRange() × factor), one every
     * xIncrements entries. It then draws ring segments at each y-axis position stored in l[]. The
     * inner lines get their own width and colour but reuse the same alpha.
     */
    protected void drawWeb(Canvas c) {
        float sliceangle = this.chart.getSliceAngle();
        float factor = this.chart.getFactor();
        float rotationangle = this.chart.getRotationAngle();
        MPPointF center = this.chart.getCenterOffsets();
        this.webPaint.setStrokeWidth(this.chart.getWebLineWidth());
        this.webPaint.setColor(this.chart.getWebColor());
        this.webPaint.setAlpha(this.chart.getWebAlpha());
        // A skip count of 1 gives xIncrements 2. With 6 entries, spokes are drawn at j = 0, 2 and
        // 4.
        int xIncrements = 1 + this.chart.getSkipWebLineCount();
        int entryCount = this.chart.getData().w().getEntryCount();
        MPPointF p = MPPointF.getInstance(0.0F, 0.0F);

        int j;
        for (j = 0; j < entryCount; j += xIncrements) {
            ChartUtils.getPosition(center, this.chart.getYRange() * factor, (float) j * sliceangle + rotationangle, p);
            c.drawLine(center.x, center.y, p.x, p.y, this.webPaint);
        }

        MPPointF.recycleInstance(p);
        this.webPaint.setStrokeWidth(this.chart.getWebLineWidthInner());
        this.webPaint.setColor(this.chart.getWebColorInner());
        this.webPaint.setAlpha(this.chart.getWebAlpha());
        int labelCount = this.chart.getYAxis().n;
        MPPointF p1out = MPPointF.getInstance(0.0F, 0.0F);
        MPPointF p2out = MPPointF.getInstance(0.0F, 0.0F);

        // For each of the axis's n positions, r() adjacent segment pairs are drawn. Each segment
        // joins slice i to slice i + 1 at the same radius, so together they form a ring.
        for (j = 0; j < labelCount; ++j) {
            for (int i = 0; i < this.chart.getData().r(); ++i) {
                float r = (this.chart.getYAxis().l[j] - this.chart.getYChartMin()) * factor;
                ChartUtils.getPosition(center, r, (float) i * sliceangle + rotationangle, p1out);
                ChartUtils.getPosition(center, r, (float) (i + 1) * sliceangle + rotationangle, p2out);
                c.drawLine(p1out.x, p1out.y, p2out.x, p2out.y, this.webPaint);
            }
        }

        MPPointF.recycleInstance(p1out);
        MPPointF.recycleInstance(p2out);
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        float sliceangle = this.chart.getSliceAngle();
        float factor = this.chart.getFactor();
        MPPointF center = this.chart.getCenterOffsets();
        MPPointF pOut = MPPointF.getInstance(0.0F, 0.0F);
        RadarData radarData = (RadarData) this.chart.getData();

        // Each Highlight selects a set by its data set index and an entry by its x value used as
        // an index. A null set, highlighting disabled on the set, or an entry out of bounds skips
        // it.
        for (Highlight high : indices) {
            RadarDataSet set = (RadarDataSet) radarData.k(high.getDataSetIndex());
            if (set != null && set.isHighlightEnabled()) {
                RadarEntry e = set.getEntryForIndex((int) high.getX());
                if (this.isInBoundsX(e, set)) {
                    float y = e.c() - this.chart.getYChartMin();
                    ChartUtils.getPosition(center, y * factor * this.animator.getPhaseY(), high.getX() * sliceangle * this.animator.getPhaseX() + this.chart.getRotationAngle(), pOut);
                    // The computed screen point is stored on the Highlight before lines are drawn
                    // from it.
                    high.setDraw(pOut.x, pOut.y);
                    this.drawHighlightLines(c, pOut.x, pOut.y, set);
                    // The circle is drawn only when enabled and both coordinates are real numbers.
                    if (set.isDrawHighlightCircleEnabled() && !Float.isNaN(pOut.x) && !Float.isNaN(pOut.y)) {
                        int strokeColor = set.getHighlightCircleStrokeColor();
                        // 1122867 stands for "no color set"
                        if (strokeColor == 1122867) {
                            strokeColor = set.getColor(0);
                        }

                        // An alpha below 255 is merged into the stroke colour. For example, alpha
                        // 128 gives a half-transparent ring.
                        if (set.getHighlightCircleStrokeAlpha() < 255) {
                            strokeColor = ColorUtils2.colorWithAlpha(strokeColor, set.getHighlightCircleStrokeAlpha());
                        }

                        this.drawHighlightCircle(c, pOut, set.getHighlightCircleInnerRadius(), set.getHighlightCircleOuterRadius(), set.getHighlightCircleFillColor(), strokeColor, set.getHighlightCircleStrokeWidth());
                    }
                }
            }
        }

        MPPointF.recycleInstance(center);
        MPPointF.recycleInstance(pOut);
    }

    /**
     * Both radii are converted from dp to pixels. The fill adds the outer circle clockwise and the
     * inner one counter-clockwise, so under the default winding fill the inner area stays empty,
     * giving a ring. An inner radius of 0 fills a solid disc. Either part is skipped when its
     * colour equals the sentinel.
     */
    public void drawHighlightCircle(Canvas c, MPPointF point, float innerRadius, float outerRadius, int fillColor, int strokeColor, float strokeWidth) {
        // Save and restore bracket the drawing, so canvas state is left as it was found.
        c.save();
        outerRadius = ChartUtils.convertDpToPixel(outerRadius);
        innerRadius = ChartUtils.convertDpToPixel(innerRadius);
        if (fillColor != 1122867) {
            Path p = this.highlightPath;
            p.reset();
            p.addCircle(point.x, point.y, outerRadius, Path.Direction.CW);
            if (innerRadius > 0.0F) {
                p.addCircle(point.x, point.y, innerRadius, Path.Direction.CCW);
            }

            this.highlightPaint.setColor(fillColor);
            this.highlightPaint.setStyle(Paint.Style.FILL);
            c.drawPath(p, this.highlightPaint);
        }

        // The stroke traces the outer circle only.
        if (strokeColor != 1122867) {
            this.highlightPaint.setColor(strokeColor);
            this.highlightPaint.setStyle(Paint.Style.STROKE);
            this.highlightPaint.setStrokeWidth(ChartUtils.convertDpToPixel(strokeWidth));
            c.drawCircle(point.x, point.y, outerRadius, this.highlightPaint);
        }

        c.restore();
    }

    /**
     * Callers can change this paint, but drawWeb overwrites its width, colour and alpha on every
     * draw.
     */
    public Paint getWebPaint() {
        return this.webPaint;
    }
}
