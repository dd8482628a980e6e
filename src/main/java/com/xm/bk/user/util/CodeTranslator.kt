/*
 * Looks up display strings for keys in a fixed table of ten pairs. translate handles either one
 * key or a separator-joined list of keys, joining the list results with a separator and wrapping
 * them with a prefix and a suffix. The key fields are decrypted constants exposed to Java as
 * static fields through @JvmField.
 */
package com.xm.bk.user.util

import com.quavafen.template.StringCipher

object CodeTranslator {
    @JvmField
    val keyTitle = StringCipher.decrypt("")
    @JvmField
    val keyStart = StringCipher.decrypt("")
    @JvmField
    val keyEnd = StringCipher.decrypt("")
    @JvmField
    val keyDescription = StringCipher.decrypt("")
    @JvmField
    val keyLocation = StringCipher.decrypt("")
    @JvmField
    val keyTimezone = StringCipher.decrypt("")
    @JvmField
    val keyAllDay = StringCipher.decrypt("")
    @JvmField
    val keyReminder = StringCipher.decrypt("")
    @JvmField
    val keyCalendarId = StringCipher.decrypt("")
    @JvmField
    val keyMinutes = StringCipher.decrypt("")
    @JvmField
    val keyEventId = StringCipher.decrypt("")
    /**
     * Built once when the object is first used; if two decrypted keys were equal, mapOf keeps the
     * later pair.
     */
    val translations = mapOf(
        StringCipher.decrypt("") to StringCipher.decrypt(""),
        StringCipher.decrypt("") to StringCipher.decrypt(""),
        StringCipher.decrypt("") to StringCipher.decrypt(""),
        StringCipher.decrypt("") to StringCipher.decrypt(""),
        StringCipher.decrypt("") to StringCipher.decrypt(""),
        StringCipher.decrypt("") to StringCipher.decrypt(""),
        StringCipher.decrypt("") to StringCipher.decrypt(""),
        StringCipher.decrypt("") to StringCipher.decrypt(""),
        StringCipher.decrypt("") to StringCipher.decrypt(""),
        StringCipher.decrypt("") to StringCipher.decrypt("")
    )

    /**
     * A key absent from the map appends the text "null" in the list case, because
     * StringBuilder.append of a null String writes that word; an empty input still yields one
     * empty key from split.
     */
    fun translate(isList: Boolean, key: String): String {
        return if (isList) {
            val keys = key.split(StringCipher.decrypt(""))
            val translated = StringBuilder(StringCipher.decrypt(""))
            for (k in keys) {
                translated.append(translations[k]).append(StringCipher.decrypt(""))
            }
            // Drop the trailing separator
            translated.delete(translated.length - 1, translated.length)
            translated.append(StringCipher.decrypt("")).toString()
        } else {
            // Unknown single keys fall back to a fixed decrypted default.
            translations[key] ?: StringCipher.decrypt("")
        }
    }

}
