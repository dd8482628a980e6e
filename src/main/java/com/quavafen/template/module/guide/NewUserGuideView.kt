/*
 * Draws a full-size dark mask with a round hole near the bottom centre, a gradient ring around
 * that hole and a guide image above and left of it, then removes itself on the first touch. Each
 * constructor runs initialize, which loads the bitmap and sets the circle's radius and offsets
 * from dimension resources. createGradient then builds the ring's shader from the view's current
 * size. onDraw reads these fields in four steps, and onTouchEvent uses the same radius for its
 * button hit test.
 */
package com.quavafen.template.module.guide

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import com.quavafen.template.R
import com.quavafen.template.StringCipher
import com.tools.base.utils.ext.dpToPx
import com.tools.base.utils.ext.dpToPxInt
import com.obraren.tool.utils.LogUtil

class NewUserGuideView : View {
    constructor(context: Context?) : super(context) {
        initialize()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initialize()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initialize()
    }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * DST_OUT keeps the destination only where the source is transparent, so an opaque shape drawn
     * with it erases the mask beneath it.
     */
    private val clearXfermode = PorterDuffXfermode(PorterDuff.Mode.DST_OUT)
    private lateinit var bitmap: Bitmap
    private val maskColor = Color.parseColor(StringCipher.decrypt(""))

    /**
     * These start values never reach onDraw: Kotlin runs property initializers before each
     * secondary constructor's body, so initialize overwrites them.
     */
    private var circleRadius: Float = 28f
    private var bottomOffset: Float = 4f

    private val gradientStartColor = Color.parseColor(StringCipher.decrypt(""))
    private val gradientEndColor = Color.parseColor(StringCipher.decrypt(""))
    private var centerXOffset = 0.5f
    private var gradient = LinearGradient(
        0f, 0f, 0f, 0f,
        gradientStartColor,
        gradientEndColor,
        Shader.TileMode.REPEAT
    )

    private fun initialize() {
        val options = BitmapFactory.Options()
        options.outHeight = dpToPxInt(113)
        options.outWidth = dpToPxInt(167)
        bitmap = BitmapFactory.decodeResource(resources, R.drawable.icon_new_user_guide, options)

        // Example: if base_dp_1 resolves to 3 px, centerXOffset is 1 px, which moves the circle's
        // centre that far right of the middle.
        centerXOffset = (context.resources.getDimensionPixelSize(R.dimen.base_dp_1) / 3.0f)
        circleRadius = context.resources.getDimensionPixelSize(R.dimen.base_dp_28).toFloat()
        // Example: radius 84 px, base_dp_5 15 px and offset 1 px give 100 px, so the circle's
        // centre sits 100 px above the bottom edge.
        bottomOffset =
            circleRadius + context.resources.getDimensionPixelSize(R.dimen.base_dp_5) + centerXOffset
    }

    /**
     * Example with a default of 200: AT_MOST 150 gives 150, AT_MOST 300 gives 200, EXACTLY 300
     * gives 300, and UNSPECIFIED gives 200.
     */
    private fun measureSize(defaultSize: Int, measureSpec: Int): Int {
        var result = defaultSize
        val specMode = MeasureSpec.getMode(measureSpec)
        val specSize = MeasureSpec.getSize(measureSpec)
        result = if (specMode == MeasureSpec.AT_MOST) {
            if (defaultSize > specSize) {
                specSize
            } else {
                defaultSize
            }
        } else if (specMode == MeasureSpec.EXACTLY) {
            specSize
        } else {
            defaultSize;
        }

        return result
    }

    /**
     * The gradient runs diagonally across the upper half of the circle's bounding square. It uses
     * width and height as they are at the moment of the call, and REPEAT tiles the colours beyond
     * that span.
     */
    fun createGradient() {
        gradient = LinearGradient(
            width / 2f - circleRadius,
            height - dpToPx(4f) - 2 * circleRadius,
            width / 2f + circleRadius,
            height - dpToPx(4f) - circleRadius,
            gradientStartColor,
            gradientEndColor,
            Shader.TileMode.REPEAT
        )
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // The mask is drawn into an offscreen layer, so DST_OUT erases only the mask and not the
        // content already on the window's canvas.
        val saveCount = canvas.saveLayer(null, null)

        LogUtil.log(StringCipher.decrypt(""), StringCipher.decrypt(""))
        // 第一步，绘制整个遮罩背景
        paint.setColor(maskColor)
        paint.setStyle(Paint.Style.FILL)
        paint.setShader(null)
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)

        // For DST_OUT only the source alpha counts, and opaque white removes the mask completely
        // inside the circle.
        paint.setColor(Color.WHITE)
        paint.setXfermode(clearXfermode)

        // 第二步，按钮圆圈部分挖空，显示下层内容
        canvas.drawCircle(
            width / 2f + centerXOffset,
            height.toFloat() - bottomOffset,
            circleRadius,
            paint
        )

        // The xfermode is cleared here, because the ring and bitmap drawn later with the same
        // paint would otherwise erase pixels too.
        paint.setXfermode(null)

        // Restoring composites the holed mask onto the canvas; everything after this draws
        // straight onto it.
        canvas.restoreToCount(saveCount)
        // 第三步，绘制按钮背景圈
        paint.setStrokeWidth(1f)
        // The shader replaces the paint colour, so the 1 px ring takes its colours from the
        // gradient.
        paint.setShader(gradient)
        paint.setStyle(Paint.Style.STROKE)
        canvas.drawCircle(
            width / 2f + centerXOffset,
            height.toFloat() - bottomOffset,
            circleRadius,
            paint
        )

        // 第四步，绘制按钮左上方的引导图
        canvas.drawBitmap(
            bitmap,
            width / 2f - circleRadius - dpToPx(47f),
            height - 2 * circleRadius - dpToPx(126f), paint
        )
    }

    fun dismiss() {}

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // Both axes fall back to 200 px only when the parent gives no exact size. The helper adds
        // this view with MATCH_PARENT, which normally yields EXACTLY.
        setMeasuredDimension(measureSize(200, widthMeasureSpec), measureSize(200, heightMeasureSpec))
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // Any press removes the overlay, wherever it lands.
                if (parent is ViewGroup) {
                    (parent!! as ViewGroup).removeView(this)
                }
                // A press inside the button area returns false, leaving the down unconsumed. A
                // press outside returns true and consumes it.
                return !isTouchInButton(x, y)
            }
        }

        // Events other than a down are never consumed.
        return false
    }

    private fun isTouchInButton(x: Float, y: Float): Boolean {
        // The bounds are strict, so a point exactly on an edge counts as outside. The box uses a
        // fixed 4 dp margin and ignores centerXOffset.
        return (x > width / 2f - circleRadius) &&
                x < width / 2f + circleRadius &&
                y > height - dpToPx(4f) - 2 * circleRadius &&
                y < height - dpToPx(4f) - circleRadius
    }
}
