package sqlite

import android.content.Context
import androidx.sqlite.db.SupportSQLiteOpenHelper
import androidx.sqlite.db.framework.FrameworkSQLiteOpenHelperFactory

/**
 * The framework SQLite open helper built from the configuration fields. androidx's own helper
 * class is internal, so it is reached through the public FrameworkSQLiteOpenHelperFactory.
 */
class SqliteOpenHelper(
    context: Context,
    name: String?,
    callback: SupportSQLiteOpenHelper.Callback,
    useNoBackupDirectory: Boolean,
    allowDataLossOnRecovery: Boolean
) : SupportSQLiteOpenHelper by FrameworkSQLiteOpenHelperFactory().create(
    SupportSQLiteOpenHelper.Configuration.builder(context)
        .name(name)
        .callback(callback)
        .noBackupDirectory(useNoBackupDirectory)
        .allowDataLossOnRecovery(allowDataLossOnRecovery)
        .build()
)
