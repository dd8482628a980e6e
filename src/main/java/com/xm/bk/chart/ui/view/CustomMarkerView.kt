/*
 * Shows a chart marker popup with the highlighted entry's day label and formatted amount.
 * refreshContent fills the two text views before the base class lays the marker out. getOffset
 * gives a default position centred above the point. getOffsetForDrawingAtPoint keeps that
 * horizontal shift, fixes the vertical position against the chart top, and clamps the marker
 * inside the chart's left and right edges.
 */
package com.xm.bk.chart.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.highlight.Highlight
import com.github.mikephil.charting.utils.MPPointF
import com.github.mikephil.charting.utils.Utils
import com.xm.bk.chart.R
import unnamed.MoneyFormatter

/**
 * 悬浮显示的view
 */
@SuppressLint("ViewConstructor")
class CustomMarkerView(context: Context?, layoutResource: Int) :
        MarkerView(context, layoutResource) {

    private val dateView: TextView = findViewById(R.id.tv_date)
    private val amountView: TextView = findViewById(R.id.tv_amount)

    fun reset() {

    }

    /**
     * 更新marker的显示内容，在此可进行自定义内容
     */
    override fun refreshContent(entry: Entry?, highlight: Highlight?) {
        entry?.let {
            // The date is the entry's data if it is a String (otherwise nothing), then the
            // truncated x and "日"; for example, data "3月" and x 12.7 give "3月12日".
            dateView.text = StringBuilder((it.data as? String ?: "")).append(it.x.toInt()).append("日").toString()
            amountView.text = MoneyFormatter.instance().format(it.y)
        }
        // Called after the texts are set so the base class measures and lays out the view with the
        // new content.
        super.refreshContent(entry, highlight)
    }

    /**
     * 绘图时的偏移量，默认为在水平方向上居中，在竖直方向上在点的上方，可进行自己的定制
     *
     * 返回的点的x，y值即为偏移量
     * 效果：
     * point.x：正值向右偏移，负值向左偏移
     * point.y：正值向下偏移，负值向上偏移,注意：在小数据量时贼定点失效，会导致marker不能显示，谨慎使用
     */
    override fun getOffsetForDrawingAtPoint(posX: Float, posY: Float): MPPointF {
        val offset = offset
        val point = MPPointF()
        point.x = offset.x
        // The marker is drawn at posY plus this offset, so -posY cancels the point's height and
        // puts the marker's bottom edge 64dp below the chart top for every point.
        point.y = -posY + Utils.convertDpToPixel(64f) - height

        val chartView = chartView
        val width = width
        // For example, posX 10 and offset.x -50 would start at -40, so point.x becomes -10 and the
        // left edge sits at 0.
        if (posX + point.x < 0) {
            point.x = -posX
        } else if (chartView != null && posX + width + point.x > chartView.width) {
            point.x = chartView.width - posX - width
        }
        return point
    }

    /**
     * marker的默认位置，也可作为其他两点位置的辅助
     */
    override fun getOffset(): MPPointF {
        return MPPointF(-(width / 2f), -height.toFloat())
    }
}
