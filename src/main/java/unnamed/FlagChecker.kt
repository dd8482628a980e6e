package unnamed

import com.obraren.tool.utils.PreferenceUtils

/**
 * The user's "show second-level categories" switch (bill preferences in the user tab), kept in preferences.
 * Off until the user turns it on.
 */
object FlagChecker {
    private const val KEY = "frame_flag_checker_enabled"

    @JvmStatic
    fun isEnabled(): Boolean = PreferenceUtils.getBoolean(KEY, false)

    @JvmStatic
    fun setEnabled(enabled: Boolean) {
        PreferenceUtils.putBoolean(KEY, enabled)
    }
}
