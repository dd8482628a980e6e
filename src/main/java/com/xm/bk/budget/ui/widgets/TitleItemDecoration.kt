/*
 * Draws grouped card backgrounds and type headers behind RecyclerView rows. Each row maps by
 * layout position to the entry at the same index in assetEntities. Adjacent entries with the same
 * assetType form one group, so the list must keep each type contiguous to get a single header per
 * type. getItemOffsets opens a headerHeight gap above each group's first row. onDraw fills that
 * gap with a header showing AssetTypeLabels.Default.labelOf for the type, and gives each row a
 * card shaped by its place in the group, with dividers between rows of the same group.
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
import com.xm.bookkeeping.model.db.entity.AssetEntity
import unnamed.AssetTypeLabels

/**
 * description 账户按类型分组的标题装饰
 */
class TitleItemDecoration constructor( val assetEntities: List<AssetEntity>) :
    RecyclerView.ItemDecoration() {

    /**
     * Parsed once at construction; only backgroundPaint uses it, for the header band.
     */
    private val backgroundColor = Color.parseColor(StringCipher.decrypt(""))
    /**
     * Pixel size is 40 times scaledDensity, rounded by adding 0.5 and truncating. For example,
     * 40*2.75+0.5 = 110.5 gives 110 px. getItemOffsets and drawHeader both use this height, so the
     * gap and the painted band always match.
     */
    private val headerHeight = (40 * Utils.getApp().resources.displayMetrics.scaledDensity + 0.5f).toInt()
    /**
     * Used as the title text size and as the radius of every rounded card corner. For example,
     * 12*2.75+0.5 = 33.5 truncates to 33 px.
     */
    private val textSize = (12 * Utils.getApp().resources.displayMetrics.scaledDensity + 0.5f).toInt()
    private val textColor = Color.parseColor(StringCipher.decrypt(""))
    /**
     * Indents the title from the parent's left padding by 14 dp. At density 3 that is 14*3+0.5 =
     * 42.5, truncated to 42 px.
     */
    private val textPaddingLeft = (14 * Utils.getApp().resources.displayMetrics.density + 0.5f).toInt()

    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        // The labelled this is required: inside apply, an unqualified textSize means the Paint's
        // property, not this decoration's pixel size.
        textSize = this@TitleItemDecoration.textSize.toFloat()
        color = textColor
    }

    private val backgroundPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = backgroundColor
    }

    /**
     * One Rect reused by every drawHeader call; each getTextBounds call overwrites it with the
     * current title's bounds.
     */
    private val textBounds = Rect()

    /**
     * Colours the divider under rows that continue a group. Lines take their thickness from
     * strokeWidth, which is 1 dp plus 0.5 px.
     */
    private val dividerPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        strokeWidth = 1 * Utils.getApp().resources.displayMetrics.density + 0.5f
        color = Color.parseColor(StringCipher.decrypt(""))
    }
    /**
     * Card colour for every shape, and for the line segments inside row padding beside each
     * divider, so the divider appears inset within the card.
     */
    private val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.FILL
        strokeWidth = 1f
        color = Color.parseColor(StringCipher.decrypt(""))
    }

    /**
     * Whole-row card with all four corners rounded by textSize, used where a group contains only
     * one row.
     */
    private fun drawRoundedCard(c: Canvas, left: Int, right: Int, view: View) {
        // Path.addRoundRect reads these as x and y radius pairs for the top-left, top-right,
        // bottom-right and bottom-left corners.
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
     * The band's bottom edge is view.top minus the row's top margin, the top of the gap reserved
     * in getItemOffsets, and it rises headerHeight from there. The title is drawn in the band,
     * indented by textPaddingLeft.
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
        // drawText positions by baseline, so a baseline offY above the band's bottom centres the
        // text's measured height. For example, headerHeight 110 and a bounds height of 24 give
        // offY = 43.
        val offY = (headerHeight - textBounds.height()) / 2
        c.drawText(
            title,
            (left + textPaddingLeft).toFloat(),
            (view.top - layoutParams.topMargin - offY).toFloat(),
            textPaint
        )
    }

    /**
     * Radii only in the bottom-right and bottom-left pairs, so the group's final row closes the
     * card.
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
     * Rectangle with square corners, used for rows between the first and last of a group so the
     * card looks continuous.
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
     * Radii only in the top-left and top-right pairs, opening a group that continues below.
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
     * Reserves the header gap that onDraw later fills. Row 0 always gets headerHeight on top and 1
     * px at the bottom. A later row gets headerHeight only when its assetType differs from the
     * entry before it, and otherwise gets zero on all sides.
     */
    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        super.getItemOffsets(outRect, view, parent, state)
        // An empty list keeps whatever the superclass set.
        if (assetEntities.size < 1) {
            return
        }

        val layoutParams = view.layoutParams as RecyclerView.LayoutParams
        // Used directly as an index into assetEntities, so the list must match the adapter's order
        // and length. A negative position returns early without changing the offsets.
        val position = layoutParams.viewLayoutPosition
        if (position < 0) {
            return
        }
        // The first row always starts a group, so it needs no comparison with a previous entry.
        if (position == 0) {
            outRect.set(0, headerHeight, 0, 1)
        } else {
            // 同类型的账户不显示header
            if (assetEntities[position] != null && assetEntities[position].assetType != assetEntities[position - 1].assetType) {
                outRect.set(0, headerHeight, 0, 0)
            } else {
                outRect.set(0, 0, 0, 0)
            }

        }

    }

    /**
     * Runs before children draw, so every shape here lies under the row views. Each attached child
     * is matched to one branch of the when, checked in order: row 0; a later row whose type
     * differs from the previous one; a row whose next entry has the same type; and otherwise the
     * group's final row.
     */
    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        super.onDraw(canvas, parent, state)
        if (assetEntities.size < 1) {
            return
        }

        // Horizontal extent of every card and header. Dividers are narrowed further by each row's
        // own padding.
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
                    // A one-entry list has no index 1, so the single row is drawn fully rounded.
                    if (assetEntities.size != 1) {
                        // Example: types [X, X, Y] give row 0 a top-rounded card and divider, row
                        // 1 a bottom-rounded card, and row 2, a one-row group, a fully rounded
                        // card.
                        if (assetEntities[position].assetType == assetEntities[position + 1].assetType) {
                            // Divider across the row's inner width, followed by two fillPaint
                            // segments that cover the left and right padding at the same bottom
                            // edge.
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
                    // The header title is the label returned for this row's assetType.
                    drawHeader(
                        canvas,
                        left,
                        right,
                        view,
                        layoutParams,
                        headerHeight,
                        AssetTypeLabels.Default.labelOf(assetEntities[position].assetType)
                    )
                }
                // Position is at least 1 here because row 0 matched first, so reading position - 1
                // stays in range. If this group start is the last entry, or the next entry's type
                // differs, the group has one row and gets a fully rounded card.
                assetEntities[position] != null && assetEntities[position].assetType != assetEntities[position - 1].assetType -> {
                    // 每组第一个(首项除外)
                    if (position == assetEntities.size - 1) {
                        drawRoundedCard(canvas, left, right, view)
                    } else {
                        if (assetEntities[position].assetType == assetEntities[position + 1].assetType) {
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
                    drawHeader(
                        canvas,
                        left,
                        right,
                        view,
                        layoutParams,
                        headerHeight,
                        AssetTypeLabels.Default.labelOf(assetEntities[position].assetType)
                    )
                }
                // Checking for the last index first keeps position + 1 in range. Rows reaching
                // this branch are neither group starts nor group ends, so they get a flat card and
                // a divider; the remaining rows fall to the bottom-rounded branch.
                position != assetEntities.size - 1 && assetEntities[position].assetType == assetEntities[position + 1].assetType -> {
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
