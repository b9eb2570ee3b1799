/*
 * Room database implementation that creates its five data-access objects lazily and tells Room how
 * to open and watch the database file. createOpenHelper wraps RoomOpenCallback in a RoomOpenHelper
 * and hands the result to the open-helper factory from the DatabaseConfiguration.
 * createInvalidationTracker names the five tables whose changes are reported to observers. The
 * getters at the end return the lazily built objects, so each one is created on first request and
 * reused after that. No type converters or auto-migrations are declared.
 */
package com.bradano.room

import androidx.room.DatabaseConfiguration
import androidx.room.InvalidationTracker
import androidx.room.RoomOpenHelper
import androidx.room.migration.AutoMigrationSpec
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteOpenHelper
import app.language.update.AppStateStore
import app.notification.data.NotificationDaoHolder
import cache.ArticleCacheDao
import cache.CacheResponseDao
import app.article.db.ArticleDao
import roomcallback.RoomOpenCallback
import roomstatement.CacheInsertStatement
import app.database.queries.SqlStatements

public class LocalRoomDatabase_Impl : LocalRoomDatabase() {
  /**
   * The field named languageDao holds an ArticleDao. The lazy block runs once, under Kotlin's
   * default synchronized mode, and JvmName keeps the generated getter's name apart from
   * getLanguageDao().
   */
  @get:JvmName("lazyLanguageDao")
  private val languageDao: ArticleDao by lazy { ArticleDao(this) }

  @get:JvmName("lazyArticleDao")
  private val articleDao: NotificationDaoHolder by lazy { NotificationDaoHolder(this) }

  @get:JvmName("lazyNotificationDao")
  private val notificationDao: ArticleCacheDao by lazy {
    // The fields are assigned inside the initializer, so the lazy value is published only after
    // all four are set. The integer arguments are passed through as they stand.
    ArticleCacheDao().apply {
      database = this@LocalRoomDatabase_Impl
      insertStatement = CacheInsertStatement(this@LocalRoomDatabase_Impl, 10)
      primaryStatement = SqlStatements(this@LocalRoomDatabase_Impl, 27)
      secondaryStatement = SqlStatements(this@LocalRoomDatabase_Impl, 28)
    }
  }

  @get:JvmName("lazyCacheResponseDao")
  private val cacheResponseDao: CacheResponseDao by lazy { CacheResponseDao(this) }

  @get:JvmName("lazyCacheArticleListDao")
  private val cacheArticleListDao: AppStateStore by lazy { AppStateStore(this) }

  /**
   * Room calls this when the database is first needed. The two strings go to RoomOpenHelper, which
   * compares them with the schema identity stored in the file when the file is opened.
   */
  override fun createOpenHelper(config: DatabaseConfiguration): SupportSQLiteOpenHelper {
    val _openCallback = RoomOpenCallback(this)
    val _helper: SupportSQLiteOpenHelper.Callback = RoomOpenHelper(config, _openCallback,
        "22987d148ed29c5255492d95f65af852", "67017801bc0e3d04fe55e649d9585b45")
    val _sqliteConfig: SupportSQLiteOpenHelper.Configuration =
        SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_helper).noBackupDirectory(false).allowDataLossOnRecovery(false).build()
    // The factory from the configuration decides which concrete SQLite helper is built.
    return config.sqliteOpenHelperFactory.create(_sqliteConfig)
  }

  /**
   * Both maps are empty because no shadow tables or views exist. Only writes to the five listed
   * tables trigger invalidation callbacks.
   */
  override fun createInvalidationTracker(): InvalidationTracker {
    val _shadowTablesMap: HashMap<String, String> = HashMap<String, String>(0)
    val _viewTables: HashMap<String, Set<String>> = HashMap<String, Set<String>>(0)
    return InvalidationTracker(this, _shadowTablesMap, _viewTables, "Language", "LocalArticle",
        "NotificationData", "CacheResponseEntity", "CacheResponseArticleListEntity")
  }

  /**
   * Each of the five classes maps to an empty list, so none of them requires a type converter.
   */
  override fun getRequiredTypeConverters(): Map<Class<*>, List<Class<*>>> {
    val _typeConvertersMap: HashMap<Class<*>, List<Class<*>>> = HashMap<Class<*>, List<Class<*>>>()
    _typeConvertersMap.put(AppStateStore::class.java, emptyList())
    _typeConvertersMap.put(ArticleDao::class.java, emptyList())
    _typeConvertersMap.put(NotificationDaoHolder::class.java, emptyList())
    _typeConvertersMap.put(CacheResponseDao::class.java, emptyList())
    _typeConvertersMap.put(ArticleCacheDao::class.java, emptyList())
    return _typeConvertersMap
  }

  /**
   * An empty set and an empty list mean no auto-migrations exist. Any schema change has to be
   * handled through the migrations in the configuration.
   */
  public override fun getRequiredAutoMigrationSpecs(): Set<Class<out AutoMigrationSpec>> {
    val _autoMigrationSpecsSet: HashSet<Class<out AutoMigrationSpec>> =
        HashSet<Class<out AutoMigrationSpec>>()
    return _autoMigrationSpecsSet
  }

  public override fun getAutoMigrations(autoMigrationSpecs: Map<Class<out AutoMigrationSpec>, AutoMigrationSpec>):
      List<Migration> {
    val _autoMigrations: ArrayList<Migration> = ArrayList<Migration>()
    return _autoMigrations
  }

  /**
   * Each getter returns the same instance on every call, because the lazy delegate caches it.
   */
  public override fun getLanguageDao(): ArticleDao = languageDao

  public override fun getArticleDao(): NotificationDaoHolder = articleDao

  public override fun getNotificationDao(): ArticleCacheDao = notificationDao

  public override fun getCacheResponseDao(): CacheResponseDao = cacheResponseDao

  public override fun getCacheArticleListDao(): AppStateStore = cacheArticleListDao
}
