/*
 * Draws grouped "cards" and date headers behind the rows of a RecyclerView of bills, so
 * consecutive rows that share a dateTag look like one rounded card under a header strip.
 * getItemOffsets reserves headerHeight pixels above each row that starts a new dateTag. onDraw
 * then inspects every visible child against its neighbours in dataList to pick a card shape: fully
 * rounded, top-rounded, bottom-rounded or a plain rectangle. It also draws inset dividers between
 * rows and, for each group's first row, a header band holding the date text and a daily summary
 * built from dailyAmountMap. All paints and the textBounds scratch rect are shared fields reused
 * across draw calls.
 */
package com.xm.bk.bill.ui.widgets

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.quavafen.template.StringCipher
import com.xm.bk.model.db.bean.BillDetailBean
import java.math.BigDecimal
import java.text.DecimalFormat
import java.util.Date
import java.util.HashMap
import unnamed.formatDate

/**
 * dataList is indexed by each child's layout position, so it must hold the adapter's items in the
 * same order and count; dailyAmountMap maps a formatted date string to a pair of amounts shown in
 * that day's header.
 */
class BillTitleItemDecoration(
    private val dataList: List<BillDetailBean>,
    private val dailyAmountMap: HashMap<String, Pair<BigDecimal, BigDecimal>>
) :
    RecyclerView.ItemDecoration() {

    /**
     * The number pattern comes from StringCipher.decrypt and is only used to format the two daily
     * amounts in buildDailySummary.
     */
    private val amountFormat: DecimalFormat = DecimalFormat(StringCipher.decrypt(""))
    private val dateTagColor = Color.parseColor(StringCipher.decrypt(""))
    /**
     * Converts 40 scaled pixels to device pixels, rounding to nearest; with scaledDensity 2.0 this
     * gives 80.5, truncated to 80.
     */
    private val headerHeight: Int =
        (com.blankj.utilcode.util.Utils.getApp().resources.displayMetrics.scaledDensity * 40 + 0.5f).toInt()
    private val cornerRadius =
        (com.blankj.utilcode.util.Utils.getApp().resources.displayMetrics.scaledDensity * 12 + 0.5f).toInt()
    private val summaryTextColor = Color.parseColor(StringCipher.decrypt(""))
    /**
     * Uses density rather than scaledDensity, so the horizontal text inset ignores the user's font
     * scale; with density 3.0 it is 36.5, truncated to 36.
     */
    private val textPadding: Int = (12 * com.blankj.utilcode.util.Utils.getApp().resources.displayMetrics.density + 0.5f).toInt()

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // The text size reuses cornerRadius, i.e. 12 scaled pixels, so it follows the font scale.
        textSize = cornerRadius.toFloat()
        color = summaryTextColor
    }

    private val headerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = dateTagColor
    }

    /**
     * Scratch rect overwritten by each getTextBounds call in drawHeaderLabels, which avoids
     * allocating during drawing.
     */
    private val textBounds = Rect()

    private val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        strokeWidth = 1f
        color = Color.parseColor(StringCipher.decrypt(""))
    }

    private val cardPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        strokeWidth = 1f
        color = Color.parseColor(StringCipher.decrypt(""))
    }

    /**
     * Compared with compareTo rather than equals so amounts like 0.00 count as zero regardless of
     * scale.
     */
    private val zeroAmount = BigDecimal(0)

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // With no data there are no groups, so every row keeps zero offsets.
        if (dataList.size < 1) {
            return
        }
        val params = view.layoutParams as RecyclerView.LayoutParams
        // This position indexes dataList directly; a negative value (a view with no layout
        // position) gets no offset.
        val position = params.viewLayoutPosition
        if (position < 0) {
            return
        }
        // The first row always opens a group, so it always gets header space; it also gets a
        // 1-pixel bottom gap.
        if (position == 0) {
            // 第一条
            outRect.set(0, headerHeight, 0, 1)
        } else {
            // A row gets header space only when its dateTag differs from the previous row's; for
            // tags A, A, B only positions 0 and 2 get headerHeight on top.
            if (dataList[position] != null && dataList[position].dateTag != dataList[position - 1].dateTag) {
                // 日期变化
                outRect.set(0, headerHeight, 0, 0)
            } else {
                outRect.set(0, 0, 0, 0)
            }
        }
    }

    override fun onDraw(
        canvas: Canvas,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.onDraw(canvas, parent, state)
        if (dataList.isEmpty()) {
            return
        }
        val left = parent.paddingLeft
        val right = parent.width - parent.paddingRight
        val childCount = parent.childCount
        // ItemDecoration.onDraw runs before the children are drawn, so these cards and headers end
        // up behind the row views; each visible child chooses its shape from the tags of its
        // neighbours.
        for (i in 0 until childCount) {
            val view: View = parent.getChildAt(i)
            val viewLayoutParams = view.layoutParams as RecyclerView.LayoutParams
            val position = viewLayoutParams.viewLayoutPosition
            if (position < 0) {
                continue
            }
            if (position == 0) {
                // 第一条
                if (dataList.size == 1) {
                    drawRoundedCard(canvas, left, right, view)
                } else {
                    // With a second row on the same day, the first row is the top of a multi-row
                    // card, so only its top corners are rounded and a divider goes along its
                    // bottom edge.
                    if (dataList[position].dateTag == dataList[position + 1].dateTag) {
                        // 与下一条数据为同一天数据

                        // 绘制分隔线 ------
                        canvas.drawLine(
                            (left + view.paddingLeft).toFloat(),
                            view.bottom.toFloat(),
                            (right - view.paddingRight).toFloat(),
                            view.bottom.toFloat(),
                            dividerPaint
                        )

                        // These two short segments cover the left and right padding areas in the
                        // card colour, so the divider appears inset by the view's padding rather
                        // than spanning the full width.
                        canvas.drawLine(
                            left.toFloat(),
                            view.bottom.toFloat(),
                            (left + view.paddingLeft).toFloat(),
                            view.bottom.toFloat(),
                            cardPaint
                        )

                        canvas.drawLine(
                            (right - view.paddingRight).toFloat(),
                            view.bottom.toFloat(),
                            right.toFloat(),
                            view.bottom.toFloat(),
                            cardPaint
                        )
                        // 绘制分隔线 ------

                        drawTopRoundedCard(canvas, left, right, view)

                    } else {
                        // 与下一条数据非同一天
                        drawRoundedCard(canvas, left, right, view)
                    }
                }
                // Position 0 always gets a header, whatever card shape was chosen above.
                drawHeaderLabels(
                    canvas,
                    left,
                    right,
                    view,
                    viewLayoutParams,
                    headerHeight,
                    dataList[position].dateTag,
                    buildDailySummary(position)
                )
            } else {
                // 非第一条数据
                if (dataList[position] != null && dataList[position].dateTag != dataList[position - 1].dateTag) {
                    // 本天内容
                    if (position != dataList.size - 1) {
                        // 与下一条数据同一天
                        if (dataList[position].dateTag == dataList[position + 1].dateTag) {
                            // 绘制背景卡片 ------
                            drawTopRoundedCard(canvas, left, right, view)

                            // 绘制分隔线 ------
                            canvas.drawLine(
                                (left + view.paddingLeft).toFloat(),
                                view.bottom.toFloat(),
                                (right - view.paddingRight).toFloat(),
                                view.bottom.toFloat(),
                                dividerPaint
                            )

                            // Same padding-area segments as for the first row, keeping the divider
                            // inset.
                            canvas.drawLine(
                                left.toFloat(),
                                view.bottom.toFloat(),
                                (left + view.paddingLeft).toFloat(),
                                view.bottom.toFloat(),
                                cardPaint
                            )

                            canvas.drawLine(
                                (right - view.paddingRight).toFloat(),
                                view.bottom.toFloat(),
                                right.toFloat(),
                                view.bottom.toFloat(),
                                cardPaint
                            )
                        } else {
                            // The group starts here and the next row is a different day, so this
                            // single-row group gets all four corners rounded.
                            drawRoundedCard(canvas, left, right, view)
                        }
                    } else {
                        // 最后一条
                        drawRoundedCard(canvas, left, right, view)
                    }
                    // Every row that starts a new date group gets a header showing its dateTag and
                    // the summary for its billDate.
                    drawHeaderLabels(
                        canvas,
                        left,
                        right,
                        view,
                        viewLayoutParams,
                        headerHeight,
                        dataList[position].dateTag,
                        buildDailySummary(position)
                    )
                } else {
                    // A row that continues a group closes the card when it is the last row or the
                    // next row's date differs; for tags A, A, B, position 1 gets the
                    // bottom-rounded card.
                    if (position == dataList.size - 1 || dataList[position].dateTag != dataList[position + 1].dateTag) {
                        // Only the bottom corners are rounded because the row above already drew
                        // the card's rounded top.
                        drawBottomRoundedCard(canvas, left, right, view)
                    } else {
                        // A middle row of a group is a plain rectangle joined to its neighbours,
                        // followed by the same inset divider.
                        drawRectCard(canvas, left, right, view)

                        canvas.drawLine(
                            (left + view.paddingLeft).toFloat(),
                            view.bottom.toFloat(),
                            (right - view.paddingRight).toFloat(),
                            view.bottom.toFloat(),
                            dividerPaint
                        )

                        canvas.drawLine(
                            left.toFloat(),
                            view.bottom.toFloat(),
                            (left + view.paddingLeft).toFloat(),
                            view.bottom.toFloat(),
                            cardPaint
                        )

                        canvas.drawLine(
                            (right - view.paddingRight).toFloat(),
                            view.bottom.toFloat(),
                            right.toFloat(),
                            view.bottom.toFloat(),
                            cardPaint
                        )
                    }
                }
            }
        }
    }

    /**
     * The eight values are x/y radius pairs for the top-left, top-right, bottom-right and
     * bottom-left corners, all set to cornerRadius here.
     */
    private fun drawRoundedCard(canvas: Canvas, left: Int, right: Int, view: View) {
        val cornerRadii = floatArrayOf(
            cornerRadius.toFloat(),
            cornerRadius.toFloat(),
            cornerRadius.toFloat(),
            cornerRadius.toFloat(),
            cornerRadius.toFloat(),
            cornerRadius.toFloat(),
            cornerRadius.toFloat(),
            cornerRadius.toFloat()
        )
        val path = Path()
        path.addRoundRect(
            RectF(
                left.toFloat(),
                view.top.toFloat(),
                right.toFloat(),
                view.bottom.toFloat()
            ), cornerRadii, Path.Direction.CW
        )
        canvas.drawPath(path, cardPaint)
    }

    /**
     * Only the first two pairs (top-left, top-right) are rounded, so the card's bottom edge can
     * join the next row's rectangle.
     */
    private fun drawTopRoundedCard(canvas: Canvas, left: Int, right: Int, view: View) {
        val cornerRadii = floatArrayOf(
            cornerRadius.toFloat(),
            cornerRadius.toFloat(),
            cornerRadius.toFloat(),
            cornerRadius.toFloat(),
            0f,
            0f,
            0f,
            0f
        )
        val path = Path()
        path.addRoundRect(
            RectF(
                left.toFloat(),
                view.top.toFloat(),
                right.toFloat(),
                view.bottom.toFloat()
            ), cornerRadii, Path.Direction.CW
        )
        canvas.drawPath(path, cardPaint)
    }

    /**
     * Paints the header band into the space that getItemOffsets reserved above the view, shifted
     * up by the view's topMargin, then draws the date on the left and the summary on the right.
     */
    private fun drawHeaderLabels(
        canvas: Canvas,
        left: Int,
        right: Int,
        view: View,
        params: RecyclerView.LayoutParams,
        headerHeight: Int,
        dateTag: String,
        dailySummary: String
    ) {
        // 头布局高度
        // 左边文字，右边文字
        // 画背景
        canvas.drawRect(
            left.toFloat(),
            (view.top - params.topMargin - headerHeight).toFloat(),
            right.toFloat(),
            (view.top - params.topMargin).toFloat(),
            headerPaint
        )
        // 画文字
        textPaint.textAlign = Paint.Align.LEFT
        // textAlign is set before each measure-and-draw because textPaint is shared; the baseline
        // sits (headerHeight - textHeight) / 2 above the band's bottom, e.g. (80 - 24) / 2 = 28
        // pixels, which roughly centres the text vertically.
        textPaint.getTextBounds(dateTag, 0, dateTag.length, textBounds)
        canvas.drawText(
            dateTag,
            (left + textPadding).toFloat(),
            (view.top - params.topMargin - (headerHeight - textBounds.height()) / 2).toFloat(),
            textPaint
        )
        // 画文字
        textPaint.textAlign = Paint.Align.RIGHT
        // With RIGHT alignment the x coordinate is where the text ends, so the summary ends
        // textPadding pixels inside the right edge.
        textPaint.getTextBounds(dailySummary, 0, dailySummary.length, textBounds)
        canvas.drawText(
            dailySummary,
            (right - textPadding).toFloat(),
            (view.top - params.topMargin - (headerHeight - textBounds.height()) / 2).toFloat(),
            textPaint
        )
    }

    /**
     * Zero radii for the top pairs and cornerRadius for the bottom-right and bottom-left pairs, so
     * only the bottom corners are rounded.
     */
    private fun drawBottomRoundedCard(canvas: Canvas, left: Int, right: Int, view: View) {
        val cornerRadii = floatArrayOf(
            0f,
            0f,
            0f,
            0f,
            cornerRadius.toFloat(),
            cornerRadius.toFloat(),
            cornerRadius.toFloat(),
            cornerRadius.toFloat()
        )
        val path = Path()
        path.addRoundRect(
            RectF(
                left.toFloat(),
                view.top.toFloat(),
                right.toFloat(),
                view.bottom.toFloat()
            ), cornerRadii, Path.Direction.CW
        )
        canvas.drawPath(path, cardPaint)
    }

    /**
     * Square-cornered fill for rows in the middle of a group, so adjacent rows blend into one
     * card.
     */
    private fun drawRectCard(canvas: Canvas, left: Int, right: Int, view: View) {
        // 绘制背景

        canvas.drawRect(
            RectF(
                left.toFloat(),
                view.top.toFloat(),
                right.toFloat(),
                view.bottom.toFloat()
            ), cardPaint
        )
    }

    /**
     * Looks up the day's amounts by formatting billDate with a pattern from StringCipher.decrypt;
     * the result must match the keys in dailyAmountMap, otherwise the summary is empty.
     */
    private fun buildDailySummary(position: Int): String {
        val stringBuilder = StringBuilder()
        val pair = dailyAmountMap[Date(dataList[position].billDate).formatDate(StringCipher.decrypt(""))]
        if (pair == null) {
            return ""
        } else {
            // Each amount is shown only when it is strictly positive; for a pair of 12.5 and 0
            // only the first part with its trailing space is appended, and two zeros give an empty
            // string.
            if (pair.first.compareTo(zeroAmount) > 0) {
                stringBuilder.append(StringCipher.decrypt("") + amountFormat.format(pair.first) + " ")
            }

            if (pair.second.compareTo(zeroAmount) > 0) {
                stringBuilder.append(StringCipher.decrypt("") + amountFormat.format(pair.second))
            }

            return stringBuilder.toString()
        }
    }

    /**
     * Returns the same map instance the decoration reads from, so changes made by callers show up
     * on the next redraw.
     */
    fun getDailyAmountMap(): HashMap<String, Pair<BigDecimal, BigDecimal>> {
        return dailyAmountMap
    }
}
