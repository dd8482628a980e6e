/*
 * Shows a toast with a custom view: it inflates the base toast layout from the application
 * context, puts the message in its text view and hands that view to ToastUtils.
 */
@file:JvmName("ToastExKt")

package com.tools.base.utils.ext

import android.content.Context
import android.view.LayoutInflater
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.Utils
import com.tools.base.R

fun showToast(msg: CharSequence) {
    val inflater = Utils.getApp().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
    val view = inflater.inflate(R.layout.base_toast_layout, null)
    view.findViewById<TextView>(R.id.tv_toast)!!.text = msg
    ToastUtils.make().show(view)
}
