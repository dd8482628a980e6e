/*
 * Shared top-level helpers for the user module: ciphered constant strings, pattern-based date
 * formatters, clipboard copy with a toast, a dialog that copies text and then launches another
 * app, two-part styled tip texts, and a time-of-day parser. All top-level vals are decrypted once,
 * when the file class first loads. The formatters are single shared SimpleDateFormat instances, so
 * parseDateTime and any other caller use the same mutable formatter state.
 */
@file:JvmName("DefaultConstantsKt")

package com.xm.bk.user.util

import android.annotation.SuppressLint
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.style.AbsoluteSizeSpan
import android.text.style.ForegroundColorSpan
import androidx.fragment.app.FragmentManager
import com.blankj.utilcode.util.Utils
import com.quavafen.template.StringCipher
import com.tools.base.ui.dialog.CommonTipsDialog
import com.tools.base.utils.ext.showToast
import unnamed.ClipboardUtils
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date

/**
 * This is 24 × 60 × 60 × 1000 = 86,400,000, which fits in an Int. Multiplying it by 25 or more
 * (2,160,000,000) exceeds Int.MAX_VALUE, so callers need Long for such spans.
 */
const val ONE_DAY_MILLIS = 86400000

@JvmField
val clipboardText = StringCipher.decrypt("")

@JvmField
val qqGroupNumber = StringCipher.decrypt("")

@JvmField
val qqGroupKey = StringCipher.decrypt("")

/**
 * The lint suppression covers building SimpleDateFormat without an explicit Locale, so the default
 * locale applies.
 */
@SuppressLint("SimpleDateFormat")
val dateFormat = SimpleDateFormat(StringCipher.decrypt(""))

@SuppressLint("SimpleDateFormat")
val dateTimeFormat = SimpleDateFormat(StringCipher.decrypt(""))

@SuppressLint("SimpleDateFormat")
val timeFormat = SimpleDateFormat(StringCipher.decrypt(""))

val defaultItems = arrayListOf(StringCipher.decrypt(""), StringCipher.decrypt(""))

/**
 * 复制剪贴板
 */
fun copyPackageName() {
    // The application context is used, so this works without an Activity.
    ClipboardUtils.setClipboardText(Utils.getApp(), clipboardText)
    showToast(StringCipher.decrypt(""))
}

/**
 * 显示复制对话框
 */
fun copyQQ(manager: FragmentManager) {
    // The left button copies text, then looks up a launch intent. A missing app gives a null
    // intent, and the null-safe check routes both that case and a missing component to a toast.
    CommonTipsDialog(manager, StringCipher.decrypt(""), StringCipher.decrypt(""),
        onLeftClickListener = {
            ClipboardUtils.setClipboardText(
                Utils.getApp(),
                StringCipher.decrypt("")
            )
            //跳转QQ
            val pm = Utils.getApp().packageManager
            val qqIntent = pm.getLaunchIntentForPackage(StringCipher.decrypt(""))
            if (qqIntent?.component == null) {
                showToast(StringCipher.decrypt(""))
                // This exits only the click lambda, not copyQQ.
                return@CommonTipsDialog
            }
            Utils.getApp().startActivity(qqIntent)
        }, rightText = StringCipher.decrypt("")).showDialog()
}

/**
 * 构建提示语
 */
fun buildTipText(): SpannableString {
    // Color and 12dp size cover only the appended suffix. For example, a 10-character head
    // followed by a 4-character suffix gets both spans on indices 10–13.
    val text = StringCipher.decrypt("")
    val spannableString = SpannableString(text + StringCipher.decrypt(""))
    spannableString.setSpan(
        ForegroundColorSpan(Color.parseColor(StringCipher.decrypt(""))),
        text.length,
        spannableString.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    spannableString.setSpan(
        AbsoluteSizeSpan(12, true),
        text.length,
        spannableString.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return spannableString
}

/**
 * 构建提示语
 */
fun buildNoticeText(): SpannableString {
    // Same structure as buildTipText, with its own strings.
    val text = StringCipher.decrypt("")
    val spannableString = SpannableString(text + StringCipher.decrypt(""))
    spannableString.setSpan(
        ForegroundColorSpan(Color.parseColor(StringCipher.decrypt(""))),
        text.length,
        spannableString.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    spannableString.setSpan(
        AbsoluteSizeSpan(12, true),
        text.length,
        spannableString.length,
        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
    )
    return spannableString
}

fun parseDateTime(time: String): Calendar {
    val calendar = Calendar.getInstance()
    // The Elvis fallback to now applies only if parse returns null; malformed input makes parse
    // throw ParseException instead.
    calendar.time = timeFormat.parse(time) ?: Date()
    val tempTime = Calendar.getInstance()
    // Only the hour and minute are copied onto the current moment; the date, seconds and millis
    // stay from now. For example, parsing 09:30 at 14:05:37 gives today at 09:30:37.
    tempTime[Calendar.HOUR_OF_DAY] = calendar[Calendar.HOUR_OF_DAY]
    tempTime[Calendar.MINUTE] = calendar[Calendar.MINUTE]
    return tempTime
}
