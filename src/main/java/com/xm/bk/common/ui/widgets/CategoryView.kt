/*
 * Draws a category badge as a filled circle with a drawable icon centred on it. setCategory
 * resolves an icon name to a drawable id, falling back to a default, and checks the tint against a
 * pattern. onMeasure makes the view square and no wider than standardWidth unless the width is
 * exact, and onSizeChanged derives the circle radius from the size. onDraw paints the circle and
 * scales the icon down when the view is narrower than standardWidth.
 */
package com.xm.bk.common.ui.widgets

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

import com.quavafen.template.StringCipher
import com.xm.bk.common.R

import java.util.regex.Pattern

import unnamed.DrawableIdResolver
import unnamed.minOfInt

class CategoryView : View {

    private val fillPaint = Paint()
    private val bitmapPaint = Paint()

    private var bounds = RectF()

    /**
     * Stays 36f until onSizeChanged sets it to half the smaller side; onDraw centres the circle at
     * (radius, radius).
     */
    private var radius = 36f

    /**
     * Pixel size of base_dp_50; public and mutable, and read by both onMeasure and onDraw.
     */
    var standardWidth = 0

    /**
     * Holds a drawable resource id; a 0 from the resolver is replaced by the default icon.
     */
    private var iconRes = 0
    /**
     * Reassigned on every onDraw and read only there.
     */
    private lateinit var bitmap: Bitmap
    private var fillColor = Color.parseColor(StringCipher.decrypt(""))
    private var fallbackColor = Color.parseColor(StringCipher.decrypt(""))

    /**
     * A tint must match this pattern in full (matches, not find), or setCategory substitutes a
     * fixed colour string.
     */
    private val colorPattern = Pattern.compile(StringCipher.decrypt(""))

    private val scaleMatrix = Matrix()

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context) : super(context) {
        init(context, null)
    }

    private fun init(context: Context, attrs: AttributeSet?) {
        val res = context.resources
        standardWidth = res.getDimensionPixelSize(R.dimen.base_dp_50)

        fillPaint.style = Paint.Style.FILL
        fillPaint.color = fillColor
        fillPaint.isAntiAlias = true

        bitmapPaint.isAntiAlias = true

        iconRes = R.drawable.category_icon_other_expense
    }

    /**
     * Unlike setCategory, no pattern check here; Color.parseColor throws IllegalArgumentException
     * for an unparseable string.
     */
    fun setFillColor(color: String) {
        fillColor = Color.parseColor(color)
        invalidate()
    }

    fun setCategory(
        icon: String,
        tint: String,
        iconTintAvailable: Boolean = true,
        originTint: String = StringCipher.decrypt("")
    ) {
        iconRes = DrawableIdResolver.getDrawableId(icon)
        if (iconRes == 0) {
            iconRes = R.drawable.category_icon_other_expense
        }

        val matcher = colorPattern.matcher(tint)
        val inputTint = if (!matcher.matches()) StringCipher.decrypt("") else tint
        // With iconTintAvailable false, the tint is ignored and originTint is parsed without any
        // pattern check.
        fillColor =
            if (iconTintAvailable) Color.parseColor(inputTint) else Color.parseColor(originTint)
        invalidate()
    }


    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The setters change only the field, so the paint colour is refreshed on each draw.
        fillPaint.color = fillColor
        canvas.drawCircle(radius, radius, radius, fillPaint)

        // Example: standardWidth 150 and width 75 give factor 0.5, so a 96×96 icon is drawn at
        // 48×48; at width 150 or more the icon keeps its decoded size.
        if (width < standardWidth) {
            val bmp = BitmapFactory.decodeResource(resources, iconRes)
            val iw = bmp.width
            val ih = bmp.height
            val factor = 1f * width / standardWidth
            scaleMatrix.setScale(factor, factor)
            bitmap = Bitmap.createBitmap(bmp, 0, 0, iw, ih, scaleMatrix, true)
            bmp?.recycle()
        } else {
            bitmap = BitmapFactory.decodeResource(resources, iconRes)
        }
        // Offsets become negative when the icon is larger than the view, and the overflow is
        // clipped.
        val x = (width - bitmap.width) / 2f
        val y = (height - bitmap.height) / 2f
        canvas.drawBitmap(bitmap, x, y, bitmapPaint)
    }

    /**
     * Only the width spec is used, and height is set equal to it. AT_MOST 200 with standardWidth
     * 150 gives 150, EXACTLY keeps the given size, and UNSPECIFIED gives standardWidth.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val mode = MeasureSpec.getMode(widthMeasureSpec)
        var size = MeasureSpec.getSize(widthMeasureSpec)
        when (mode) {
            MeasureSpec.AT_MOST -> size = minOfInt(size, standardWidth)
            MeasureSpec.EXACTLY -> {
            }
            else -> {
                size = standardWidth
            }
        }
        setMeasuredDimension(size, size)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        bounds[left.toFloat(), top.toFloat(), right.toFloat()] = bottom.toFloat()
        // Example: a 120×100 size gives radius 50, so the circle spans 100 px and sits at the
        // top-left in a wider view.
        radius = minOfInt(w, h) / 2f
    }

    fun reset() {

    }
}
