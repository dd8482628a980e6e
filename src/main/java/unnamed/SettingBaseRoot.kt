package unnamed

// The base of SettingBase: nothing else is called on it.
open class SettingBaseRoot
