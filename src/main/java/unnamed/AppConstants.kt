/*
 * Exposes one shared default text as a static field through @JvmField.
 */
package unnamed

import com.quavafen.template.StringCipher

interface AppConstants {
    companion object AppConstantsHolder {
        @JvmField
        val DEFAULT_TEXT: String = StringCipher.decrypt("")
    }
}
