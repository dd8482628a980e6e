/*
 * Draws a ring progress indicator: a full grey track, then a progress arc whose look depends on
 * the progress band. onSizeChanged works out the arc rectangle, radius and cap angle from the view
 * size. setProgress stores the value, picks the stroke cap, works out startAngle and asks for a
 * redraw. onDraw reads all of this state. progressPaint is shared by every branch, so its shader
 * is cleared after each draw.
 */
package com.tools.base.ui.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Matrix
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.SweepGradient
import android.util.AttributeSet
import android.view.View
import com.tools.base.R

class CircleProgressBar : View {

    /**
     * Reused on every draw; its colour, cap and shader are changed per frame or per setProgress
     * call.
     */
    private val progressPaint = Paint()

    private val backgroundPaint = Paint()

    /**
     * Half of the width less one ring width, so a stroke centred on the path stays inside the view
     * horizontally.
     */
    private var radius = 0f

    private val arcRect = RectF()

    private var progress: Float = 0.toFloat()

    /**
     * Default taken from a dimension resource; the ring_width attribute replaces it in
     * initAttributes.
     */
    private var ringWidth: Float = context.resources.getDimensionPixelSize(R.dimen.base_dp_14).toFloat()

    /**
     * Degrees trimmed from each end of the arc in the two partial-progress branches.
     */
    private var capAngle: Double = 0.0

    /**
     * Set by setProgress; the partial arcs start at capAngle + startAngle and sweep 360 -
     * startAngle - 2*capAngle degrees.
     */
    private var startAngle: Float = 0.toFloat()

    private val sweepColors = intArrayOf(
        Color.parseColor("#6AE4F6"),
        Color.parseColor("#75F9B1"),
        Color.parseColor("#6AE4F6")
    )

    private val sweepColorsAlt = intArrayOf(
        Color.parseColor("#6AE4F6"),
        Color.parseColor("#75F9B1"),
        Color.parseColor("#6AE4F6")
    )

    private val progressColor = Color.parseColor("#FE4B48")

    private val transparentProgressColor = Color.parseColor("#80FE4B48")

    private val backgroundColor = Color.parseColor("#E6E6E6")


    constructor(context: Context) : super(context) {
        progressPaint.strokeWidth = ringWidth
        progressPaint.style = Paint.Style.STROKE
        backgroundPaint.strokeWidth = ringWidth
        backgroundPaint.style = Paint.Style.STROKE
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initAttributes(context, attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(context, attributeSet, defStyle) {
        initAttributes(context, attributeSet)
    }

    /**
     * The one-argument constructor never calls this; it sets only the paints' style and stroke
     * width itself.
     */
    fun initAttributes(context: Context, attributeSet: AttributeSet) {
        val ta = context.obtainStyledAttributes(attributeSet, R.styleable.CircleProgressBar)
        ringWidth = ta.getDimension(R.styleable.CircleProgressBar_ring_width, ringWidth)
        ta.recycle()

        progressPaint.color = Color.RED
        progressPaint.isAntiAlias = true
        progressPaint.strokeWidth = ringWidth
        progressPaint.style = Paint.Style.STROKE

        backgroundPaint.color = backgroundColor
        backgroundPaint.isAntiAlias = true
        backgroundPaint.strokeWidth = ringWidth
        backgroundPaint.style = Paint.Style.STROKE

    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (canvas != null) {

            backgroundPaint.color = backgroundColor
            canvas.drawArc(arcRect, 0f, 360f, false, backgroundPaint)

            // Zero progress shows only the track.
            if (progress == 0F)
                return

            canvas.save()

            // A negative value redraws the whole track in the half-transparent colour, with no
            // arc.
            if (progress < 0) {
                backgroundPaint.color = transparentProgressColor
                canvas.drawArc(arcRect, 0f, 360f, false, backgroundPaint)
            } else if (progress <= 0.1f) {
                // Up to 0.1, the arc is a solid colour without a gradient, in a frame rotated by
                // -90 degrees.
                canvas.rotate(-90f, arcRect.centerX(), arcRect.centerY())
                progressPaint.color = progressColor
                canvas.drawArc(arcRect, capAngle.toFloat() + startAngle, 360 - startAngle - capAngle.toFloat() * 2, false, progressPaint)
            } else if (progress < 1) {
                canvas.rotate(-90f, arcRect.centerX(), arcRect.centerY())
                val sweepGradient = SweepGradient(arcRect.centerX(), arcRect.centerY(), sweepColors, null)
                val m = Matrix()
                // The gradient is turned back by capAngle about the centre before it is attached
                // to the paint.
                m.setRotate(-capAngle.toFloat(), arcRect.centerX(), arcRect.centerY())
                sweepGradient.setLocalMatrix(m)
                progressPaint.shader = sweepGradient
                canvas.drawArc(arcRect, capAngle.toFloat() + startAngle, 360 - startAngle - capAngle.toFloat() * 2, false, progressPaint)
            } else {
                // Reached only at 1, since setProgress clamps to 1. The sweep is 1 * 100 * 3.6 =
                // 360, a full ring drawn with the square cap.
                canvas.rotate(180f, arcRect.centerX(), arcRect.centerY())
                val sweepGradient = SweepGradient(arcRect.centerX(), arcRect.centerY(), sweepColorsAlt, null)
                progressPaint.shader = sweepGradient
                canvas.drawArc(arcRect, 0f, progress * 100 * 3.6f, false, progressPaint)
            }

            // Undoes the rotation. Clearing the shader keeps the solid-colour branch unshaded on a
            // later draw.
            canvas.restore()
            progressPaint.shader = null
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // Radius and centre are recomputed whenever the width or the height changes.
        if (w != oldw || h != oldh) {
            radius = (width - ringWidth) / 2f
            val cx = (width / 2f)
            val cy = (height / 2f)
            arcRect.set(cx - radius, cy - radius, cx + radius, cy + radius)

            // In radians, 0.8*ringWidth/π*2/radius. With ringWidth 14 and radius 100 this is
            // 11.2/π*2/100 ≈ 0.0713 rad, which converts to about 4.09°.
            capAngle = 0.8f * ringWidth / Math.PI * 2 / radius
            capAngle = Math.toDegrees(capAngle)
        }
    }

    fun setProgress(progress: Float) {
        this.progress = progress
        if (progress >= 1f) {
            this.progress = 1f
            progressPaint.strokeCap = Paint.Cap.SQUARE
        } else {
            progressPaint.strokeCap = Paint.Cap.ROUND
        }
        // For progress 0.25 this is 270, so the arc sweeps 360 - 270 - 2*capAngle = 90 -
        // 2*capAngle degrees.
        startAngle = 360 * (1f - progress) % 360
        invalidate()
    }

}
