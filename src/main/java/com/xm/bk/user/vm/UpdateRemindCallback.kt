/*
 * A calendar callback that does nothing on success and shows a short toast with a decrypted
 * message on error.
 */
package com.xm.bk.user.vm

import com.blankj.utilcode.util.ToastUtils
import com.quavafen.template.StringCipher
import com.xm.bk.user.util.CalendarHelper

class UpdateRemindCallback: CalendarHelper.CalendarCallback {
    override fun onSuccess(eventId: Long) {

    }

    override fun onError() {
        ToastUtils.showShort(StringCipher.decrypt(""))
    }
}
