/*
 * Each check forwards to its Kotlin standard-library string function.
 */
package app.text

import java.util.Locale

/**
 * String checks that take a nullable value and say whether case counts.
 */
object StringUtils2 {
    /**
     * Two nulls count as equal; null against a string is false.
     */
    fun equals(value: String?, other: String?, ignoreCase: Boolean): Boolean = value.equals(other, ignoreCase)

    fun matches(value: String?, other: String?, ignoreCase: Boolean): Boolean = value.equals(other, ignoreCase)

    /**
     * A null value throws NullPointerException.
     */
    fun contains(value: CharSequence?, other: CharSequence, ignoreCase: Boolean): Boolean =
        value!!.contains(other, ignoreCase)

    /**
     * Only a lowercase first character changes, per the default locale.
     */
    fun capitalize(value: String): String =
        value.replaceFirstChar { if (it.isLowerCase()) it.titlecase(Locale.getDefault()) else it.toString() }

    fun isBlank(value: CharSequence): Boolean = value.isBlank()
}
