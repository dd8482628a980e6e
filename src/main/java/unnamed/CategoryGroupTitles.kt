package unnamed

/** The icon groups of the add-category screen: a group's key and the title of its tab. */
object CategoryGroupTitles {

    enum class Group(val key: String, val title: String) {
        TRAFFIC("traffic", "Traffic"),
        SHOPPING("shopping", "Shopping"),
        FOOD("food", "Food"),
        FAVOR("favor", "Favourites"),
        HOUSE("house", "Home"),
        STUDY("study", "Study"),
        ENTERTAINMENT("entertainment", "Fun"),
        MEDICAL("medical", "Medical"),
        OTHER("other", "Other");

        companion object {
            /** The title of the group [key]; an unknown key is its own title. */
            fun getTitle(key: String): String = values().firstOrNull { it.key == key }?.title ?: key
        }
    }
}
