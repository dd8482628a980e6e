/*
 * Settings base that adds an enabled flag, true by default, to SettingBaseRoot.
 */
package unnamed

abstract class SettingBase : SettingBaseRoot() {
    // 是否启用
    var enabled: Boolean = true
}
