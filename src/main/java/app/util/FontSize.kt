package app.util

// The text size of the details screens; the font button steps through them in order and back to
// NORMAL.
enum class FontSize {
    NORMAL,
    LARGE,
    EXTRA_LARGE
}
