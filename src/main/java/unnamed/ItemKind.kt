/*
 * Gives list items a view type that comes only from isSpecial(), so an implementer supplies that
 * one flag and the itemType getter maps it to one of two constants.
 */
package unnamed

import com.chad.library.adapter.base.entity.MultiItemEntity as TypedItem

// 特殊的item类型
interface ItemKind : TypedItem {
    // 返回当前item的,
    // 非特殊的 默认为：其他
    // 特殊的   默认为：特殊
    override val itemType: Int get() {
        // For example, isSpecial() returning true gives -99 (TYPE_SPECIAL), and false gives -100
        // (TYPE_OTHER).
        return if (isSpecial()) {
            TYPE_SPECIAL
        } else {
            TYPE_OTHER
        }
    }

    fun isSpecial(): Boolean

    companion object Constants {
        const val TYPE_OTHER = -100
        const val TYPE_SPECIAL = -99
    }
}
