/*
 * Shows an amount with the part from the last dot onward drawn at a separate absolute size. The
 * size is read from the scale_text_size attribute, defaulting to the current text size.
 * setAmountText applies this to text set in code, and onFinishInflate applies it to text given in
 * the layout.
 */
package com.tools.base.ui.widgets

import android.annotation.SuppressLint
import android.content.Context
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.AbsoluteSizeSpan
import android.util.AttributeSet
import android.widget.TextView
import com.tools.base.R

@SuppressLint("AppCompatCustomView")
class AmountTextView : TextView {

    /**
     * Starts at the text size seen during construction; initAttributes overwrites it when an
     * attribute set is passed.
     */
    private var scaleTextSize: Float = textSize

    fun setAmountText(charSequence: CharSequence) {
        text = charSequence
        applyScaleSpan()
    }

    private fun applyScaleSpan() {
        if (text.isEmpty())
            return

        val ssb = SpannableStringBuilder(text)
        // Without a dot the text is left as plain text. For "12.50" the span covers ".50", indices
        // 2 to 5.
        val dotIndex = text.lastIndexOf(".")
        if (dotIndex < 0)
            return
        ssb.setSpan(AbsoluteSizeSpan(scaleTextSize.toInt()), dotIndex, text.length, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
        text = ssb
    }

    fun initAttributes(context: Context, attributeSet: AttributeSet) {
        val ta = context.obtainStyledAttributes(attributeSet, R.styleable.AmountTextView)
        scaleTextSize = ta.getDimension(R.styleable.AmountTextView_scale_text_size, textSize)
        ta.recycle()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        applyScaleSpan()
    }


    constructor(context: Context) : super(context)
    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet) {
        initAttributes(context, attributeSet)
    }

    constructor(context: Context, attributeSet: AttributeSet, defStyle: Int) : super(context, attributeSet, defStyle) {
        initAttributes(context, attributeSet)
    }

}
