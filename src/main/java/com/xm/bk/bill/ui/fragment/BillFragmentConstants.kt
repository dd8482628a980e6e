/*
 * Holds six private top-level strings, each set from a StringCipher.decrypt call when this file's
 * class is first initialized.
 */
package com.xm.bk.bill.ui.fragment

import com.quavafen.template.StringCipher

private val textA: String = StringCipher.decrypt("")
private val textB: String = StringCipher.decrypt("")
private val textC: String = StringCipher.decrypt("")
private val textD: String = StringCipher.decrypt("")
private val textE: String = StringCipher.decrypt("")
private val textF: String = StringCipher.decrypt("")
