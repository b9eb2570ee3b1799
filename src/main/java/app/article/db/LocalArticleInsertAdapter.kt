/*
 * Binds entities into Room INSERT statements for two tables, chosen by kind: 0 writes LocalArticle
 * rows, and any other value writes Language rows. Room calls createQuery for the SQL text and then
 * bind once per entity, so the placeholder order in the query and the indices used in bind must
 * match for each kind. INSERT OR REPLACE makes a row with an existing primary key overwrite the
 * stored one instead of failing. Booleans are stored as 0 or 1, and list or object fields are
 * stored as Gson JSON text. Each branch casts owner and entity, so a mismatched owner or entity
 * type throws ClassCastException.
 */
package app.article.db

import androidx.room.EntityInsertionAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.google.gson.Gson
import com.bradano.models.masterHit.Language
import com.bradano.room.LocalRoomDatabase_Impl
import app.language.update.AppStateStore

// kind 0 inserts LocalArticle rows, any other kind inserts Language rows
class LocalArticleInsertAdapter(
    @JvmField val owner: Any,
    database: LocalRoomDatabase_Impl,
    @JvmField val kind: Int
) : EntityInsertionAdapter<Any>(database) {

    public override fun createQuery(): String {
        // In the article insert, placeholder 1 is articleID, 2 isBookMarked, 3 data and 4
        // apiVersion, in the column order written here.
        return when (kind) {
            0 -> "INSERT OR REPLACE INTO `LocalArticle` (`articleID`,`isBookMarked`,`data`,`apiVersion`) VALUES (?,?,?,?)"
            else -> "INSERT OR REPLACE INTO `Language` (`id`,`lang_name`,`elang_name`,`citizen_connect`,`lang_logo`,`dark_logo`,`logo_sizes`,`lang_meta`,`app_label`,`ads`,`chatbot`,`top_header_icon`,`category`,`states`,`menu`,`isSelected`,`policies`,`term_and_condition`,`publisher_id_android`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)"
        }
    }

    public override fun bind(statement: SupportSQLiteStatement, entity: Any) {
        when (kind) {
            0 -> {
                val article = entity as LocalArticle
                statement.bindString(1, article.articleID)
                // SQLite has no boolean type, so the flag goes in as integer 1 or 0.
                val bookMarkedFlag: Int = if (article.isBookMarked) 1 else 0
                statement.bindLong(2, bookMarkedFlag.toLong())
                val apiUtils = (owner as ArticleDao).converter
                // The whole data list is stored as one JSON string. For example, an empty list is
                // stored as [].
                val dataJson: String = Gson().toJson(article.data)
                statement.bindString(3, dataJson)
                statement.bindString(4, article.apiVersion)
            }
            else -> {
                // All 19 placeholders are bound by position in the column order of the Language
                // query above.
                val language = entity as Language
                statement.bindString(1, language.id)
                statement.bindString(2, language.lang_name)
                // These nullable text columns get SQL NULL when the field is null, not an empty
                // string.
                if (language.elang_name == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindString(3, language.elang_name!!)
                }
                if (language.citizen_connect == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindString(4, language.citizen_connect!!)
                }
                statement.bindString(5, language.lang_logo)
                statement.bindString(6, language.dark_logo)
                statement.bindString(7, language.logo_sizes)
                val appState = (owner as AppStateStore).separator
                val langMetaJson: String
                // Unlike the nullable columns above, a missing lang_meta is written as an empty
                // string, so this column always holds text. The same holds for ads, chatbot and
                // top_header_icon.
                if (language.lang_meta == null) {
                    langMetaJson = ""
                } else {
                    langMetaJson = Gson().toJson(language.lang_meta)
                }
                statement.bindString(8, langMetaJson)
                // No null check is made here. If app_label is null, Gson serializes it as the text
                // null. The same applies to category, states and menu.
                val appLabelJson: String = Gson().toJson(language.app_label)
                statement.bindString(9, appLabelJson)
                val adsJson: String
                if (language.ads == null) {
                    adsJson = ""
                } else {
                    adsJson = Gson().toJson(language.ads)
                }
                statement.bindString(10, adsJson)
                val chatbotJson: String
                if (language.chatbot == null) {
                    chatbotJson = ""
                } else {
                    chatbotJson = Gson().toJson(language.chatbot)
                }
                statement.bindString(11, chatbotJson)
                val topHeaderIconJson: String
                if (language.top_header_icon == null) {
                    topHeaderIconJson = ""
                } else {
                    topHeaderIconJson = Gson().toJson(language.top_header_icon)
                }
                statement.bindString(12, topHeaderIconJson)
                val categoryJson: String = Gson().toJson(language.category)
                statement.bindString(13, categoryJson)
                val statesJson: String = Gson().toJson(language.states)
                statement.bindString(14, statesJson)
                val menuJson: String = Gson().toJson(language.menu)
                statement.bindString(15, menuJson)
                // isSelected uses the same 1 or 0 integer encoding as the bookmark flag.
                val selectedFlag: Int = if (language.isSelected) 1 else 0
                statement.bindLong(16, selectedFlag.toLong())
                statement.bindString(17, language.policies)
                statement.bindString(18, language.term_and_condition)
                if (language.publisher_id_android == null) {
                    statement.bindNull(19)
                } else {
                    statement.bindString(19, language.publisher_id_android!!)
                }
            }
        }
    }
}
