/*
 * Stores one article as a Room row keyed by articleID, with its data list, bookmark flag and API
 * version. Two instances are equal only when all four fields match. hashCode mixes the same four
 * fields, so it stays consistent with equals when instances are used in sets or as map keys.
 */
package app.article.db

import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity(tableName = "LocalArticle")
class LocalArticle(
    @JvmField val data: List<*>,
    @JvmField val isBookMarked: Boolean,
    @PrimaryKey
    @JvmField val articleID: String,
    @JvmField val apiVersion: String
) {
    /**
     * Compares the cheap identity, id and flag first, and only then the data list, which is
     * compared element by element.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is LocalArticle) {
            return false
        }
        if (articleID != other.articleID) {
            return false
        }
        if (isBookMarked != other.isBookMarked) {
            return false
        }
        if (data != other.data) {
            return false
        }
        if (apiVersion != other.apiVersion) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        var result = articleID.hashCode()
        result = result * 31 + isBookMarked.hashCode()
        // A list's hash depends on every element, so changing the contents of a list held here
        // changes the row's hash and can strand it in a hash-based collection.
        result = result * 31 + data.hashCode()
        return result * 31 + apiVersion.hashCode()
    }

    override fun toString(): String {
        return "LocalArticle(articleID=$articleID, isBookMarked=$isBookMarked, data=$data, apiVersion=$apiVersion)"
    }
}
