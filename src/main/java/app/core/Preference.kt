/*
 * Immutable record pairing a key with an optional Long value.
 */
package app.core

data class Preference(
    val key: String,
    val value: Long?
)
