package com.xm.bk.books.ui.dialog

object DialogConstants {
    const val ONE = 1
    const val TWO = 2
}
