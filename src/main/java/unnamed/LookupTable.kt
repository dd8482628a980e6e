package unnamed

/**
 * Source id -> statistics tag table that StatisticsService resolves against. The first commit carries no entries,
 * so every lookup reports "not found" with an empty tag.
 */
object LookupTable {
    private val table: Map<String, String> = emptyMap()

    @JvmStatic
    fun find(sourceId: String?): Pair<Boolean, String> {
        val tag = table[sourceId]
        return Pair(tag != null, tag ?: "")
    }
}
