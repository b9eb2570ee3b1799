/*
 * Declares the Room database: its DAO getters, a full table wipe and the chain of schema
 * migrations, with instances handed out through a shared AppServiceHelper. clearAllTables empties
 * the five tables in one transaction and then compacts the file.
 */
package com.bradano.room

import android.content.Context
import androidx.room.RoomDatabase
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import app.article.db.ArticleDao
import app.language.update.AppStateStore
import app.mediapicker.AppServiceHelper
import app.notification.data.NotificationDaoHolder
import cache.ArticleCacheDao
import cache.CacheResponseDao

/**
 * The app's Room database (tv9_database, schema version 9). LocalRoomDatabase_Impl supplies the
 * DAOs; AppServiceHelper.getDatabase builds the one instance kept in INSTANCE.
 */
abstract class LocalRoomDatabase : RoomDatabase() {
    /** What Room's generated onOpen does: keeps the open database and starts the invalidation tracker (RoomOpenCallback). */
    fun onOpened(db: SupportSQLiteDatabase) {
        mDatabase = db
        internalInitInvalidationTracker(db)
    }

    abstract fun getLanguageDao(): ArticleDao

    abstract fun getArticleDao(): NotificationDaoHolder

    abstract fun getNotificationDao(): ArticleCacheDao

    abstract fun getCacheResponseDao(): CacheResponseDao

    abstract fun getCacheArticleListDao(): AppStateStore

    override fun clearAllTables() {
        // Throws when called on the main thread, since the wipe blocks on disk work.
        assertNotMainThread()
        val db = openHelper.writableDatabase
        try {
            // One transaction: either all five tables are emptied or, on a failure, none is.
            beginTransaction()
            db.execSQL("DELETE FROM `Language`")
            db.execSQL("DELETE FROM `LocalArticle`")
            db.execSQL("DELETE FROM `NotificationData`")
            db.execSQL("DELETE FROM `CacheResponseEntity`")
            db.execSQL("DELETE FROM `CacheResponseArticleListEntity`")
            setTransactionSuccessful()
        } finally {
            endTransaction()
            // Runs even after a failure: the checkpoint copies the write-ahead log into the main
            // file before VACUUM rebuilds it to release the freed pages.
            db.query("PRAGMA wal_checkpoint(FULL)").close()
            // SQLite refuses VACUUM inside a transaction, so it is skipped while an outer one is
            // still open.
            if (!db.inTransaction()) {
                db.execSQL("VACUUM")
            }
        }
    }

    companion object {
        @JvmField
        var INSTANCE: LocalRoomDatabase? = null

        @JvmField
        val helper = AppServiceHelper(0)

        // The steps of the older schema versions are not in the sources: each migration only
        // moves the version on.
        @JvmField val MIGRATION_1_2: Migration = StepMigration(1)
        /**
         * Chained by version, so a version 3 database runs 3_4 through 8_9 in turn to reach 9.
         */
        @JvmField val MIGRATION_2_3: Migration = StepMigration(2)
        @JvmField val MIGRATION_3_4: Migration = StepMigration(3)
        @JvmField val MIGRATION_4_5: Migration = StepMigration(4)
        @JvmField val MIGRATION_5_6: Migration = StepMigration(5)
        @JvmField val MIGRATION_6_7: Migration = StepMigration(6)
        @JvmField val MIGRATION_7_8: Migration = StepMigration(7)
        @JvmField val MIGRATION_8_9: Migration = StepMigration(8)

        @JvmStatic
        fun getDatabase(context: Context): LocalRoomDatabase = helper.getDatabase(context)

        /**
         * Same path as getDatabase; both return what the helper builds.
         */
        @JvmStatic
        fun getInstance(context: Context): LocalRoomDatabase = helper.getDatabase(context)
    }

    private class StepMigration(from: Int) : Migration(from, from + 1) {
        override fun migrate(db: SupportSQLiteDatabase) {
        }
    }
}
