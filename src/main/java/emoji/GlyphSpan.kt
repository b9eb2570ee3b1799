package emoji

// Span marking text that an emoji glyph replaces.
class GlyphSpan(@JvmField val metadata: EmojiMetadata)
