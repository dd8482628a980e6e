/*
 * Holds the two Bundle keys that newInstance writes and onCreate reads back.
 */
package com.xm.bk.category.ui.fragment

import com.quavafen.template.StringCipher

internal object CategoryArgKeys {
    val categoryKey = StringCipher.decrypt("")
    val categoryListKey = StringCipher.decrypt("")
}
