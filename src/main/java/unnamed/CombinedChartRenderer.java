/*
 * Draws a combined chart by delegating each drawing pass to one sub-renderer per data type, kept
 * in the renderers list. initRenderers builds that list from the chart's draw order and skips
 * types without data. The chart is held weakly, so once it is collected, highlighting and
 * rebuilding do nothing. For highlights, each sub-renderer gets only the highlights aimed at its
 * own data index or at every index (-1).
 */
package unnamed;

import android.graphics.Canvas;
import android.util.Log;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.charts.CombinedChart;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

/**
 * Renderer class for the CombinedChart.
 */
public class CombinedChartRenderer extends DataRenderer {

    /** all rederers for the different kinds of data this combined-renderer can draw */
    protected List<DataRenderer> renderers = new ArrayList<DataRenderer>(5);

    /**
     * Scratch list reused across sub-renderers: it is cleared and refilled for each one inside
     * drawHighlighted.
     */
    protected List<Highlight> highlights = new ArrayList<Highlight>();

    /**
     * A weak reference, so the renderer does not keep the chart alive. Every access must handle a
     * null result.
     */
    protected WeakReference<Chart> chartRef;

    public CombinedChartRenderer(CombinedChart chart, ChartAnimator animator,
            Animator2 viewPortHandler) {
        super(animator, viewPortHandler);
        this.chartRef = new WeakReference<Chart>(chart);
        // The list reflects the chart's data at construction time. It changes only when
        // initRenderers runs again or setRenderers replaces it.
        initRenderers();
    }

    @Override
    public void drawData(Canvas c) {
        for (DataRenderer renderer : renderers)
            renderer.drawData(c);
    }

    @Override
    public void drawGridBackground(Canvas c) {
        for (DataRenderer renderer : renderers)
            renderer.drawGridBackground(c);
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {

        Chart chart = chartRef.get();
        if (chart == null)
            return;

        for (DataRenderer renderer : renderers) {

            // Found by checking the renderer's concrete type. It stays null for any other renderer
            // type.
            com.github.mikephil.charting.data.c data = null;

            if (renderer instanceof BarChartRenderer)
                data = ((BarChartRenderer) renderer).chart.getBarData();
            else if (renderer instanceof LineChartRenderer)
                data = ((LineChartRenderer) renderer).chart.getLineData();
            else if (renderer instanceof CandleStickChartRenderer)
                data = ((CandleStickChartRenderer) renderer).chart.getCandleData();
            else if (renderer instanceof ScatterChartRenderer)
                data = ((ScatterChartRenderer) renderer).chart.getScatterData();
            else if (renderer instanceof BubbleChartRenderer)
                data = ((BubbleChartRenderer) renderer).chart.getBubbleData();

            // loop all Renderers to draw the highlights of the included data
            int dataIndex = data == null ? -1
                    : ((com.github.mikephil.charting.data.l) chart.getData()).Q().indexOf(data);

            // Clearing here keeps highlights meant for one sub-renderer from leaking into the
            // next.
            highlights.clear();

            for (Highlight h : indices) {
                // Example: highlights with data indices 1 and -1. The renderer whose data sits at
                // index 1 receives both, while the one at index 0 receives only the -1 highlight.
                if (h.getDataIndex() == dataIndex || h.getDataIndex() == -1)
                    highlights.add(h);
            }

            // A new array is passed each time, so sub-renderers do not hold the reused scratch
            // list.
            renderer.drawHighlighted(c, highlights.toArray(new Highlight[highlights.size()]));
        }
    }

    @Override
    public void drawValue(Canvas c, String valueText, float x, float y, int color) {
        // Values are drawn by each sub-renderer in drawValues, so this path only logs.
        Log.e("MPAndroidChart", "Erroneous call to drawValue() in CombinedChartRenderer!");
    }

    @Override
    public void drawValues(Canvas c) {
        for (DataRenderer renderer : renderers)
            renderer.drawValues(c);
    }

    @Override
    public void releaseBitmap() {
        for (DataRenderer renderer : renderers) {
            renderer.releaseBitmap();
        }
    }

    /**
     * Creates the renderers needed for this combined-renderer in the required order. Also takes the DrawOrder into
     * consideration.
     */
    public void initRenderers() {

        // Clearing first makes repeated calls rebuild the list instead of appending duplicates. If
        // the chart is gone, the list stays empty.
        renderers.clear();

        CombinedChart chart = (CombinedChart) chartRef.get();

        if (chart == null)
            return;

        // The list follows the draw order, so later sub-renderers paint over earlier ones in
        // drawData. Example: order BAR then LINE with only line data yields a single
        // LineChartRenderer.
        for (CombinedChart.DrawOrder order : chart.getDrawOrder()) {

            switch (order) {

                case BAR:
                    if (chart.getBarData() != null)
                        renderers.add(new BarChartRenderer(chart, animator, viewPortHandler));
                    break;

                case BUBBLE:
                    if (chart.getBubbleData() != null)
                        renderers.add(new BubbleChartRenderer(chart, animator, viewPortHandler));
                    break;

                case LINE:
                    if (chart.getLineData() != null)
                        renderers.add(new LineChartRenderer(chart, animator, viewPortHandler));
                    break;

                case CANDLE:
                    if (chart.getCandleData() != null)
                        renderers.add(new CandleStickChartRenderer(chart, animator, viewPortHandler));
                    break;

                case SCATTER:
                    if (chart.getScatterData() != null)
                        renderers.add(new ScatterChartRenderer(chart, animator, viewPortHandler));
                    break;

                default:
                    break;
            }
        }
    }

    public DataRenderer getRenderer(int index) {
        // An out-of-range index returns null instead of throwing.
        if (index >= renderers.size() || index < 0)
            return null;
        else
            return renderers.get(index);
    }

    public List<DataRenderer> getRenderers() {
        // Returns the live list, so changes made through it affect drawing directly.
        return renderers;
    }

    public void setRenderers(List<DataRenderer> renderers) {
        // Stores the given list itself. A later initRenderers call will clear it.
        this.renderers = renderers;
    }
}
