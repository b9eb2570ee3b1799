package stories

/** One stories category of the carousel. */
class StoryCategory(@JvmField val id: String?, @JvmField val title: String?)
