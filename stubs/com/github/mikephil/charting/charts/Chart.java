// Stand-in for MPAndroidChart (com.github.mikephil.charting, served by no registry here): a plain stand-in
// that lets the app run; nothing is drawn. Own code written from the app's callers (called members only).
// Base of the charts: data, renderer, parts, offsets, marker and selection listener (draws nothing).
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class Chart<T extends ChartData<?>> extends ViewGroup {
    protected T mData;
    protected final ChartAnimator mAnimator = new ChartAnimator();
    protected final ViewPortHandler mViewPortHandler = new ViewPortHandler();
    protected DataRenderer mRenderer;
    private final Legend mLegend = new Legend();
    private final Description mDescription = new Description();
    private final XAxis mXAxis = new XAxis();
    private MarkerView mMarker;
    private OnChartValueSelectedListener mSelectionListener;
    private float mExtraTopOffset;
    private float mExtraLeftOffset;
    private float mExtraRightOffset;
    private float mExtraBottomOffset;

    public Chart(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public Chart(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
    }

    /**
     * Positions no children; the library's Chart lays each child out over the given bounds.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    public T getData() {
        return mData;
    }

    /**
     * Only stores the data and redraws; the library also sets default formatters and calls
     * notifyDataSetChanged.
     */
    public void setData(T data) {
        this.mData = data;
        invalidate();
    }

    public DataRenderer getRenderer() {
        return mRenderer;
    }

    public void setRenderer(DataRenderer renderer) {
        this.mRenderer = renderer;
    }

    public ChartAnimator getAnimator() {
        return mAnimator;
    }

    public ViewPortHandler getViewPortHandler() {
        return mViewPortHandler;
    }

    public Legend getLegend() {
        return mLegend;
    }

    public Description getDescription() {
        return mDescription;
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public MarkerView getMarker() {
        return mMarker;
    }

    public void setMarker(MarkerView marker) {
        this.mMarker = marker;
    }

    public void setOnChartValueSelectedListener(OnChartValueSelectedListener listener) {
        this.mSelectionListener = listener;
    }

    public float getExtraTopOffset() {
        return mExtraTopOffset;
    }

    /**
     * This and the other extra offsets are kept as given; the library converts them from dp to
     * pixels.
     */
    public void setExtraTopOffset(float offset) {
        this.mExtraTopOffset = offset;
    }

    public float getExtraLeftOffset() {
        return mExtraLeftOffset;
    }

    public void setExtraLeftOffset(float offset) {
        this.mExtraLeftOffset = offset;
    }

    public float getExtraRightOffset() {
        return mExtraRightOffset;
    }

    public void setExtraRightOffset(float offset) {
        this.mExtraRightOffset = offset;
    }

    public float getExtraBottomOffset() {
        return mExtraBottomOffset;
    }

    public void setExtraBottomOffset(float offset) {
        this.mExtraBottomOffset = offset;
    }
}
