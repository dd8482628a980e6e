package com.tools.base.ui.widgets

import android.content.Context
import androidx.core.content.ContextCompat
import com.tools.base.R
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator

/**
 * The app's tab underline: a short rounded line of fixed width in the accent colour.
 * Callers pass pixel sizes as Int (UIUtil/DensityUtils.dip2px), hence the Int setters.
 */
class CustomLinePagerIndicator(context: Context?) : LinePagerIndicator(context) {

    init {
        setMode(MODE_EXACTLY)
        setRoundRadius(lineHeight / 2)
        paint.color = ContextCompat.getColor(getContext(), R.color.frame_accent)
    }

    fun setLineWidth(width: Int) {
        setLineWidth(width.toFloat())
    }

    fun setYOffset(offset: Int) {
        setYOffset(offset.toFloat())
    }
}
