/*
 * Resolves named regex groups from a java.util.regex Matcher and supplies SeedableRandom as the
 * default random source.
 */
package unnamed

import java.util.regex.MatchResult
import java.util.regex.Matcher
import kotlin.random.Random

open class PlatformRegexResolver : PlatformRegexBase() {
    override fun defaultRandom(): Random = SeedableRandom()

    override fun getNamedGroup(matchResult: MatchResult, name: kotlin.String): kotlin.text.h? {
        val m = matchResult as? Matcher
            ?: throw UnsupportedOperationException("Retrieving groups by name is not supported on this platform.")
        val start = m.start(name)
        // Matcher's end is exclusive, so 1 is subtracted: a group matched from index 3 up to end 6
        // gives 3..5.
        val r = IntSpan(start, m.end(name) - 1)
        // A group that took no part in the match has start -1, which yields null.
        return if (r.start >= 0) kotlin.text.h(m.group(name), r) else null
    }
}
