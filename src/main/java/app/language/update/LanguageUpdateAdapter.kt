/*
 * Tells Room how to write an updated Language row: createQuery supplies an UPDATE keyed on id, and
 * bind fills its placeholders from one entity. Text fields are bound directly, nullable ones as
 * SQL NULL, nested objects as Gson JSON text, and the selection flag as an integer.
 */
package app.language.update

import androidx.room.EntityDeletionOrUpdateAdapter
import androidx.sqlite.db.SupportSQLiteStatement
import com.google.gson.Gson
import com.bradano.models.masterHit.Language
import com.bradano.room.LocalRoomDatabase_Impl

class LanguageUpdateAdapter(
    private val converters: AppStateStore,
    database: LocalRoomDatabase_Impl
) : EntityDeletionOrUpdateAdapter<Language>(database) {

    /**
     * There are 19 SET placeholders plus the WHERE id, so bind must fill indices 1 to 20 in this
     * exact column order; OR ABORT makes a constraint violation fail the statement.
     */
    override fun createQuery(): String {
        return "UPDATE OR ABORT `Language` SET `id` = ?,`lang_name` = ?," +
                "`elang_name` = ?,`citizen_connect` = ?,`lang_logo` = ?," +
                "`dark_logo` = ?,`logo_sizes` = ?,`lang_meta` = ?,`app_label` = ?,`ads` = ?," +
                "`chatbot` = ?,`top_header_icon` = ?,`category` = ?,`states` = ?,`menu` = ?," +
                "`isSelected` = ?,`policies` = ?,`term_and_condition` = ?,`publisher_id_android` = ? WHERE `id` = ?"
    }

    override fun bind(db: SupportSQLiteStatement, entity: Language) {
        db.bindString(1, entity.id)
        db.bindString(2, entity.lang_name)
        // Nullable text columns get SQL NULL rather than a string when the field is null.
        if (entity.elang_name == null) {
            db.bindNull(3)
        } else {
            db.bindString(3, entity.elang_name!!)
        }
        if (entity.citizen_connect == null) {
            db.bindNull(4)
        } else {
            db.bindString(4, entity.citizen_connect!!)
        }
        db.bindString(5, entity.lang_logo)
        db.bindString(6, entity.dark_logo)
        db.bindString(7, entity.logo_sizes)

        // Nested objects are stored as JSON text; absent optional values become an empty string
        val langMeta = entity.lang_meta
        val _tmp: String = if (langMeta == null) {
            ""
        } else {
            Gson().toJson(langMeta)
        }
        db.bindString(8, _tmp)

        // These fields have no null branch here, so their column is always filled with Gson
        // output.
        val _tmp_1: String = Gson().toJson(entity.app_label)
        db.bindString(9, _tmp_1)

        val ads = entity.ads
        val _tmp_2: String = if (ads != null) {
            Gson().toJson(ads)
        } else {
            ""
        }
        db.bindString(10, _tmp_2)

        val chatbot = entity.chatbot
        val _tmp_3: String = if (chatbot != null) {
            Gson().toJson(chatbot)
        } else {
            ""
        }
        db.bindString(11, _tmp_3)

        val topHeaderIcon = entity.top_header_icon
        val _tmp_4: String = if (topHeaderIcon == null) {
            ""
        } else {
            Gson().toJson(topHeaderIcon)
        }
        db.bindString(12, _tmp_4)

        val _tmp_5: String = Gson().toJson(entity.category)
        db.bindString(13, _tmp_5)

        val _tmp_6: String = Gson().toJson(entity.states)
        db.bindString(14, _tmp_6)

        val _tmp_7: String = Gson().toJson(entity.menu)
        db.bindString(15, _tmp_7)

        // The flag is stored as an integer, so true becomes 1 and false becomes 0.
        db.bindLong(16, if (entity.isSelected) 1L else 0L)

        db.bindString(17, entity.policies)
        db.bindString(18, entity.term_and_condition)
        if (entity.publisher_id_android == null) {
            db.bindNull(19)
        } else {
            db.bindString(19, entity.publisher_id_android!!)
        }
        // The id is bound again for the WHERE clause; it equals the SET id, so the key never
        // changes, and no row is touched if that id is absent.
        db.bindString(20, entity.id)
    }
}
