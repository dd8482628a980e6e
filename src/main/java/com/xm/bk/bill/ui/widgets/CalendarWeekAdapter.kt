/*
 * Supplies the seven header cells of a calendar week row as bold, centered TextViews whose labels
 * come from a shared array and whose colors come from a ColorScheme. Constructing an adapter may
 * replace the shared labels depending on the default locale's display language. setColorScheme
 * swaps the colors and refreshes the grid.
 */
package com.xm.bk.bill.ui.widgets

import android.graphics.Typeface
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.github.gzuliyujiang.calendarpicker.core.ColorScheme
import com.quavafen.template.StringCipher
import java.util.Locale

class CalendarWeekAdapter : BaseAdapter() {

    private var colorScheme: ColorScheme = ColorScheme()

    companion object {
        // Shared by all instances, so any later init that reassigns it changes the labels every
        // adapter returns.
        var DATA = arrayOf(
            StringCipher.decrypt(""), StringCipher.decrypt(""), StringCipher.decrypt(""), StringCipher.decrypt(""), StringCipher.decrypt(""), StringCipher.decrypt(""), StringCipher.decrypt("")
        )
    }


    init {
        // When the display language name lacks the decrypted marker, a second set of seven labels
        // replaces the default set.
        if (!Locale.getDefault().getDisplayLanguage().contains(StringCipher.decrypt(""))) {
            DATA = arrayOf(
                StringCipher.decrypt(""), StringCipher.decrypt(""), StringCipher.decrypt(""), StringCipher.decrypt(""), StringCipher.decrypt(""), StringCipher.decrypt(""), StringCipher.decrypt("")
            )
        }
    }

    override fun getCount(): Int {
        return DATA.size
    }

    override fun getItem(position: Int): Any {
        return DATA[position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        // convertView is ignored, so every call builds a new TextView; a null parent throws here.
        val textView = TextView(parent!!.context)
        textView.gravity = Gravity.CENTER
        textView.textSize = 12F
        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        // Converts 10dp to pixels: at density 3.0 this gives 30px of top and bottom padding.
        val padding = (parent.resources.displayMetrics.density * 10).toInt()
        textView.setPadding(0, padding, 0, padding)
        textView.text = DATA[position]
        textView.setBackgroundColor(colorScheme.weekBackgroundColor())
        textView.setTextColor(colorScheme.weekTextColor())
        return textView
    }

    /**
     * 设置配色方案
     */
    fun setColorScheme(colorScheme: ColorScheme?) {
        // Null falls back to a default scheme; the notify makes getView run again so cells pick up
        // the new colors.
        this.colorScheme = colorScheme ?: ColorScheme()
        notifyDataSetChanged()
    }
}
