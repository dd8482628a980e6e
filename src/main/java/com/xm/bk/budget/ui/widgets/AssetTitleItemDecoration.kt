/*
 * Draws grouped card backgrounds and date headers behind the rows of a RecyclerView. Each row maps
 * by layout position to the entry at the same index in billDetails. A group is a run of adjacent
 * entries with equal dateTag, so equal tags that are not adjacent form separate groups, each with
 * its own header. getItemOffsets reserves a headerHeight band above the first row of each group.
 * onDraw paints the header into that band and fills each row with a card shape chosen by the row's
 * place in its group, plus a divider under rows followed by a row of the same group.
 */
package com.xm.bk.budget.ui.widgets

import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.Utils
import com.quavafen.template.StringCipher
import com.xm.bk.model.db.bean.BillDetailBean

/**
 * description 账单按日期分组的标题装饰
 */
class AssetTitleItemDecoration constructor( val billDetails: List<BillDetailBean>) :
    RecyclerView.ItemDecoration() {

    /**
     * Used only by backgroundPaint, so it colours the header band and nothing else.
     */
    private val backgroundColor = Color.parseColor(StringCipher.decrypt(""))
    /**
     * Sizes become pixels by multiplying by scaledDensity and adding 0.5 before truncating. For
     * example, scaledDensity 3 gives 40*3+0.5 = 120.5, so the header is 120 px. getItemOffsets
     * reserves this height and drawHeader paints the same height.
     */
    private val headerHeight = (40 * Utils.getApp().resources.displayMetrics.scaledDensity + 0.5f).toInt()
    /**
     * Serves both as the title's text size and as the corner radius of every card. At
     * scaledDensity 3 it is 12*3+0.5 = 36.5, truncated to 36 px.
     */
    private val textSize = (12 * Utils.getApp().resources.displayMetrics.scaledDensity + 0.5f).toInt()
    private val textColor = Color.parseColor(StringCipher.decrypt(""))
    /**
     * With a factor of 0 this is 0*density+0.5 = 0.5, which truncates to 0, so the title starts
     * exactly at the parent's left padding.
     */
    private val textPaddingLeft = (0 * Utils.getApp().resources.displayMetrics.density + 0.5f).toInt()

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // The qualifier is needed because inside apply a bare textSize would resolve to the
        // Paint's own property; this reads the decoration's pixel value instead.
        textSize = this@AssetTitleItemDecoration.textSize.toFloat()
        color = textColor
    }

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = backgroundColor
    }

    /**
     * Shared by every drawHeader call and overwritten on each one, so it only holds the bounds of
     * the title measured last.
     */
    private val textBounds = Rect()

    /**
     * Draws the divider segment under a row. drawLine takes its thickness from strokeWidth, which
     * is 1 dp plus 0.5, for example 3.5 px at density 3.
     */
    private val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        strokeWidth = 1 * Utils.getApp().resources.displayMetrics.density + 0.5f
        color = Color.parseColor(StringCipher.decrypt(""))
    }
    /**
     * The card colour. It fills every card shape and also paints the short line ends inside each
     * row's padding, so those ends match the card rather than the divider.
     */
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        strokeWidth = 1f
        color = Color.parseColor(StringCipher.decrypt(""))
    }

    /**
     * Fills the row's whole area, from view.top to view.bottom across the given width, with all
     * four corners rounded by textSize. onDraw uses it for a group of one row.
     */
    private fun drawRoundedCard(c: Canvas, left: Int, right: Int, view: View) {
        // The eight values are x and y radius pairs for the top-left, top-right, bottom-right and
        // bottom-left corners, in the order Path.addRoundRect reads them.
        val radius = floatArrayOf(
            textSize.toFloat(), textSize.toFloat(),
            textSize.toFloat(), textSize.toFloat(),
            textSize.toFloat(), textSize.toFloat(),
            textSize.toFloat(), textSize.toFloat()
        )

        val path = Path().apply {
            addRoundRect(
                RectF(
                    left.toFloat(),
                    view.top.toFloat(),
                    right.toFloat(),
                    view.bottom.toFloat()
                ),
                radius, Path.Direction.CW
            )
        }

        c.drawPath(path, fillPaint)
    }

    /**
     * Paints the band that getItemOffsets reserved above a row. The band ends at view.top minus
     * the row's top margin and extends headerHeight upward; the title is then drawn inside it.
     */
    private fun drawHeader(
        c: Canvas,
        left: Int,
        right: Int,
        view: View,
        layoutParams: RecyclerView.LayoutParams,
        headerHeight: Int,
        title: String
    ) {
        c.drawRect(
            left.toFloat(),
            (view.top - layoutParams.topMargin - headerHeight).toFloat(),
            right.toFloat(),
            (view.top - layoutParams.topMargin).toFloat(),
            backgroundPaint
        )
        textPaint.getTextBounds(title, 0, title.length, textBounds)
        // drawText takes a baseline, so placing it offY above the band's bottom centres the
        // measured text height. For example, headerHeight 120 and a text height of 26 give offY =
        // 47.
        val offY = (headerHeight - textBounds.height()) / 2
        c.drawText(
            title,
            (left + textPaddingLeft).toFloat(),
            (view.top - layoutParams.topMargin - offY).toFloat(),
            textPaint
        )
    }

    /**
     * Rounds only the last two radius pairs, the bottom-right and bottom-left corners, closing a
     * group whose earlier rows are flat or top rounded.
     */
    private fun drawBottomRoundedCard(c: Canvas, left: Int, right: Int, view: View) {
        val radius = floatArrayOf(
            0f, 0f,
            0f, 0f,
            textSize.toFloat(), textSize.toFloat(),
            textSize.toFloat(), textSize.toFloat()
        )

        val path = Path().apply {
            addRoundRect(
                RectF(
                    left.toFloat(),
                    view.top.toFloat(),
                    right.toFloat(),
                    view.bottom.toFloat()
                ),
                radius, Path.Direction.CW
            )
        }

        c.drawPath(path, fillPaint)
    }

    /**
     * Square corners let middle rows join their neighbours' cards with no visible gap.
     */
    private fun drawFlatCard(c: Canvas, left: Int, right: Int, view: View) {
        c.drawRect(
            RectF(
                left.toFloat(),
                view.top.toFloat(),
                right.toFloat(),
                view.bottom.toFloat()
            ), fillPaint
        )
    }

    /**
     * Rounds only the top-left and top-right corners, opening a group of two or more rows.
     */
    private fun drawTopRoundedCard(c: Canvas, left: Int, right: Int, view: View) {
        val radius = floatArrayOf(
            textSize.toFloat(), textSize.toFloat(),
            textSize.toFloat(), textSize.toFloat(),
            0f, 0f,
            0f, 0f
        )

        val path = Path().apply {
            addRoundRect(
                RectF(
                    left.toFloat(),
                    view.top.toFloat(),
                    right.toFloat(),
                    view.bottom.toFloat()
                ),
                radius, Path.Direction.CW
            )
        }

        c.drawPath(path, fillPaint)
    }

    /**
     * Only reserves space; onDraw later paints into it. Position 0 always gets a header band plus
     * 1 px at the bottom. Any other row gets a header band only when its dateTag differs from the
     * previous entry's, and otherwise gets no offset.
     */
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // With an empty list, whatever the superclass call set stays in place.
        if (billDetails.size < 1) {
            return
        }

        val layoutParams = view.layoutParams as RecyclerView.LayoutParams
        // The layout position indexes billDetails directly, so the list must match the adapter's
        // order and size. A negative position leaves the row without offsets.
        val position = layoutParams.viewLayoutPosition
        if (position < 0) {
            return
        }
        if (position == 0) {
            outRect.set(0, headerHeight, 0, 1)
        } else {
            // 同日的账单不显示header
            if (billDetails[position] != null && billDetails[position].dateTag != billDetails[position - 1].dateTag) {
                outRect.set(0, headerHeight, 0, 0)
            } else {
                outRect.set(0, 0, 0, 0)
            }

        }

    }

    /**
     * ItemDecoration.onDraw runs before the children are drawn, so cards and headers sit behind
     * row content. For each attached child, the when below picks one branch, tested in order: the
     * first row; the first row of a later group; a row followed by a row of the same group;
     * otherwise the last row of a group.
     */
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)
        if (billDetails.size < 1) {
            return
        }

        // left and right are the parent's content edges. Every card and header spans this width,
        // while dividers are inset further by each row's own padding.
        val left: Int = parent.paddingLeft
        val right: Int = parent.width - parent.paddingRight
        val childCount: Int = parent.childCount
        for (i in 0 until childCount) {
            val view: View = parent.getChildAt(i)
            val layoutParams = view.layoutParams as RecyclerView.LayoutParams
            val position = layoutParams.viewLayoutPosition

            if (position < 0) {
                continue
            }
            when {
                position == 0 -> {
                    // With a single entry there is no next entry to compare, so the lone row gets
                    // a fully rounded card.
                    if (billDetails.size != 1) {
                        // Example: for dateTags [A, A, B], row 0 shares A with row 1 and gets a
                        // top-rounded card and divider, row 1 falls to the last branch, and row 2
                        // gets a fully rounded card.
                        if (billDetails[position].dateTag == billDetails[position + 1].dateTag) {
                            // The divider spans the row bottom between its inner paddings. The two
                            // segments after it paint the padded ends in the card colour.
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
                                fillPaint
                            )
                            canvas.drawLine(
                                (right - view.paddingRight).toFloat(),
                                view.bottom.toFloat(),
                                right.toFloat(),
                                view.bottom.toFloat(),
                                fillPaint
                            )
                            drawTopRoundedCard(canvas, left, right, view)
                        } else {
                            drawRoundedCard(canvas, left, right, view)
                        }
                    } else {
                        drawRoundedCard(canvas, left, right, view)
                    }
                    drawHeader(
                        canvas,
                        left,
                        right,
                        view,
                        layoutParams,
                        headerHeight,
                        billDetails[position].dateTag
                    )
                }
                // Reached only when position is at least 1, because position 0 matched above, so
                // position - 1 is a valid index. A group start that is the last entry, or whose
                // next entry has another dateTag, forms a one-row group.
                billDetails[position] != null && billDetails[position].dateTag != billDetails[position - 1].dateTag -> {
                    // 每组第一个(首项除外)
                    if (position == billDetails.size - 1) {
                        drawRoundedCard(canvas, left, right, view)
                    } else {
                        if (billDetails[position].dateTag == billDetails[position + 1].dateTag) {
                            drawTopRoundedCard(canvas, left, right, view)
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
                                fillPaint
                            )
                            canvas.drawLine(
                                (right - view.paddingRight).toFloat(),
                                view.bottom.toFloat(),
                                right.toFloat(),
                                view.bottom.toFloat(),
                                fillPaint
                            )
                        } else {
                            drawRoundedCard(canvas, left, right, view)
                        }
                    }
                    // A header is drawn at every group start, matching the band getItemOffsets
                    // reserved for that row.
                    drawHeader(
                        canvas,
                        left,
                        right,
                        view,
                        layoutParams,
                        headerHeight,
                        billDetails[position].dateTag
                    )
                }
                // The size check runs first, so position + 1 is read only when it exists. Example:
                // for [A, A, A], row 1 lands here with a flat card and divider, and row 2 falls
                // through to the bottom-rounded branch.
                position != billDetails.size - 1 && billDetails[position].dateTag == billDetails[position + 1].dateTag -> {
                    // 中间需要分割线的
                    drawFlatCard(canvas, left, right, view)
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
                        fillPaint
                    )
                    canvas.drawLine(
                        (right - view.paddingRight).toFloat(),
                        view.bottom.toFloat(),
                        right.toFloat(),
                        view.bottom.toFloat(),
                        fillPaint
                    )
                }
                else -> {
                    // 每组最后一个
                    drawBottomRoundedCard(canvas, left, right, view)
                }
            }
        }

    }

}
