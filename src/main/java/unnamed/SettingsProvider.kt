/*
 * ARouter service contract that registers a callback taking a Boolean.
 */
package unnamed

import com.alibaba.android.arouter.facade.template.IProvider

interface SettingsProvider : IProvider {

    fun registerBooleanListener(callback: BlockFunction<Boolean, Unit>)

}
