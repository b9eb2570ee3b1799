package emoji

// Called for each emoji found while processing text; getResult gives what was built.
interface EmojiProcessCallback {
    fun handleEmoji(charSequence: CharSequence, start: Int, end: Int, metadata: EmojiMetadata): Boolean

    fun getResult(): Any?
}
