package emoji

// Metadata of one emoji match; bit 4 of [cacheFlags] marks emoji that prefer system rendering.
class EmojiMetadata(@JvmField var cacheFlags: Int)
