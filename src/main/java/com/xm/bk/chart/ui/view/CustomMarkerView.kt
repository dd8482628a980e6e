package com.xm.bk.chart.ui.view

import android.annotation.SuppressLint
import android.content.Context
import android.widget.TextView
import com.github.mikephil.charting.components.MarkerView
import com.github.mikephil.charting.data.Entry
import com.xm.bk.chart.R
import unnamed.MoneyFormatter
import unnamed.ch
import unnamed.uj
import unnamed.yj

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
    override fun a(entry: Entry?, highlight: ch?) {
        entry?.let {
            dateView.text = StringBuilder((it.a() as? String ?: "")).append(it.i().toInt()).append("日").toString()
            amountView.text = MoneyFormatter.instance().format(it.c())
        }
        super.a(entry, highlight)
    }

    /**
     * 绘图时的偏移量，默认为在水平方向上居中，在竖直方向上在点的上方，可进行自己的定制
     *
     * 返回的点的x，y值即为偏移量
     * 效果：
     * point.x：正值向右偏移，负值向左偏移
     * point.y：正值向下偏移，负值向上偏移,注意：在小数据量时贼定点失效，会导致marker不能显示，谨慎使用
     */
    override fun c(posX: Float, posY: Float): uj {
        val offset = offset
        val point = uj()
        point.c = offset.c
        point.d = -posY + yj.e(64f) - height

        val chartView = chartView
        val width = width
        if (posX + point.c < 0) {
            point.c = -posX
        } else if (chartView != null && posX + width + point.c > chartView.width) {
            point.c = chartView.width - posX - width
        }
        return point
    }

    /**
     * marker的默认位置，也可作为其他两点位置的辅助
     */
    override fun getOffset(): uj {
        return uj(-(width / 2f), -height.toFloat())
    }
}
