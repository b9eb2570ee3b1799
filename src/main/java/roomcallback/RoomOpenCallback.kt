/*
 * Room calls createAllTables to build the five tables of a new database and dropAllTables to
 * remove them, and calls onOpen each time a connection is opened, which passes the connection on
 * to LocalRoomDatabase. Both table methods take the same five names, so a table added to one also
 * has to be added to the other.
 */
package roomcallback

import androidx.room.RoomOpenHelper
import androidx.sqlite.db.SupportSQLiteDatabase
import com.bradano.room.LocalRoomDatabase

/**
 * Creates and drops the tables of LocalRoomDatabase (schema version 9): the columns are the ones
 * its insert and update statements bind.
 */
class RoomOpenCallback(private val database: LocalRoomDatabase) : RoomOpenHelper.Delegate(9) {

    /**
     * IF NOT EXISTS lets these statements run against a database that already holds some of the
     * tables, without failing.
     */
    override fun createAllTables(db: SupportSQLiteDatabase) {
        // Language rows are keyed by their text id; elang_name, citizen_connect and
        // publisher_id_android are the only columns here that may be left null.
        db.execSQL("CREATE TABLE IF NOT EXISTS `Language` (`id` TEXT NOT NULL, `lang_name` TEXT NOT NULL, `elang_name` TEXT, `citizen_connect` TEXT, `lang_logo` TEXT NOT NULL, `dark_logo` TEXT NOT NULL, `logo_sizes` TEXT NOT NULL, `lang_meta` TEXT NOT NULL, `app_label` TEXT NOT NULL, `ads` TEXT NOT NULL, `chatbot` TEXT NOT NULL, `top_header_icon` TEXT NOT NULL, `category` TEXT NOT NULL, `states` TEXT NOT NULL, `menu` TEXT NOT NULL, `isSelected` INTEGER NOT NULL, `policies` TEXT NOT NULL, `term_and_condition` TEXT NOT NULL, `publisher_id_android` TEXT, PRIMARY KEY(`id`))")
        // isBookMarked is stored as an INTEGER, since SQLite has no boolean type; the article
        // itself is kept as text in data.
        db.execSQL("CREATE TABLE IF NOT EXISTS `LocalArticle` (`articleID` TEXT NOT NULL, `isBookMarked` INTEGER NOT NULL, `data` TEXT NOT NULL, `apiVersion` TEXT NOT NULL, PRIMARY KEY(`articleID`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `NotificationData` (`id` INTEGER NOT NULL, `article_id` TEXT NOT NULL, `article_title` TEXT NOT NULL, `article_image` TEXT NOT NULL, `article_type` TEXT NOT NULL, `media_url` TEXT NOT NULL, `premium_content` TEXT NOT NULL, `category_name` TEXT NOT NULL, `posted_on` TEXT NOT NULL, `notificationView` INTEGER NOT NULL, PRIMARY KEY(`id`))")
        // Both cache tables keep one row per key (api_url here, uniqueMenuId below), so an INSERT
        // OR REPLACE on the same key overwrites the stored version and data.
        db.execSQL("CREATE TABLE IF NOT EXISTS `CacheResponseEntity` (`api_url` TEXT NOT NULL, `version` TEXT NOT NULL, `data` TEXT NOT NULL, PRIMARY KEY(`api_url`))")
        db.execSQL("CREATE TABLE IF NOT EXISTS `CacheResponseArticleListEntity` (`uniqueMenuId` TEXT NOT NULL, `version` TEXT NOT NULL, `data` TEXT NOT NULL, PRIMARY KEY(`uniqueMenuId`))")
    }

    /**
     * No table has a foreign key, so the drop order does not matter; IF EXISTS keeps a missing
     * table from failing the drop.
     */
    override fun dropAllTables(db: SupportSQLiteDatabase) {
        db.execSQL("DROP TABLE IF EXISTS `Language`")
        db.execSQL("DROP TABLE IF EXISTS `LocalArticle`")
        db.execSQL("DROP TABLE IF EXISTS `NotificationData`")
        db.execSQL("DROP TABLE IF EXISTS `CacheResponseEntity`")
        db.execSQL("DROP TABLE IF EXISTS `CacheResponseArticleListEntity`")
    }

    override fun onCreate(db: SupportSQLiteDatabase) {
    }

    override fun onOpen(db: SupportSQLiteDatabase) {
        // This runs on every open, not just the first, so whatever onOpened does is repeated on
        // each reopen.
        database.onOpened(db)
    }
}
