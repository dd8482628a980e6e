package unnamed

/**
 * Resolved tags by source id (StatisticsService.getResolvedTag). The first commit carries no entries,
 * so every look-up answers (false, "") and the service falls back to its own suffix.
 */
object LookupTable {
    private val tags = emptyMap<String, String>()

    @JvmStatic
    fun find(sourceId: String?): Pair<Boolean, String> {
        val tag = tags[sourceId]
        return Pair(tag != null, tag ?: "")
    }
}
