/*
 * Holds integer codes for edit and delete actions on a dialog.
 */
package com.xm.bk.books.ui.dialog

object DialogConstants {
    const val ACTION_EDIT = 1
    const val ACTION_DELETE = 2
}
