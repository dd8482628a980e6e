/*
 * Holds three integer constants, 0, 1 and 2, grouped under one object.
 */
package com.xm.bk.budget.ui.dialog

object AssetTypes {
    const val TYPE_FIRST = 0

    const val TYPE_SECOND = 1

    const val TYPE_THIRD = 2
}
