package com.tools.base.utils.ext

/** Shows a short message to the user (the app's toast). */
object MessageExt {
    fun show(message: String) {
        showToast(message)
    }
}
