/*
 * Holds 23 string values, each computed once through StringCipher.decrypt when the object is first
 * accessed. JvmField exposes each one to Java as a plain static field.
 */
package unnamed

import com.quavafen.template.StringCipher

object StringKeys {
    @JvmField
    val keyA = StringCipher.decrypt("")
    @JvmField
    val keyB = StringCipher.decrypt("")
    @JvmField
    val keyC = StringCipher.decrypt("")
    @JvmField
    val keyD = StringCipher.decrypt("")
    @JvmField
    val keyE = StringCipher.decrypt("")
    @JvmField
    val keyF = StringCipher.decrypt("")
    @JvmField
    val keyG = StringCipher.decrypt("")
    @JvmField
    val keyH = StringCipher.decrypt("")
    @JvmField
    val keyI = StringCipher.decrypt("")
    @JvmField
    val keyJ = StringCipher.decrypt("")
    @JvmField
    val keyK = StringCipher.decrypt("")
    @JvmField
    val keyL = StringCipher.decrypt("")
    @JvmField
    val keyM = StringCipher.decrypt("")
    @JvmField
    val keyN = StringCipher.decrypt("")
    @JvmField
    val keyO = StringCipher.decrypt("")
    @JvmField
    val keyP = StringCipher.decrypt("")
    @JvmField
    val keyQ = StringCipher.decrypt("")
    @JvmField
    val keyR = StringCipher.decrypt("")
    @JvmField
    val keyS = StringCipher.decrypt("")
    @JvmField
    val keyT = StringCipher.decrypt("")
    @JvmField
    val keyU = StringCipher.decrypt("")
    @JvmField
    val keyV = StringCipher.decrypt("")
    @JvmField
    val keyW = StringCipher.decrypt("")
}
