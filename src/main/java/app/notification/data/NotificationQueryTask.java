/*
 * Runs one prepared Room query and maps every resulting row to a NotificationData, serving as the
 * callable behind the LiveData built in NotificationDaoHolder. Column positions are resolved by
 * name once per call, before the row loop, and the cursor is closed whether mapping succeeds or
 * throws. The statement is released only when this object is finalized, so the same task can
 * re-run its query after every invalidation.
 */
package app.notification.data;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;

import com.bradano.models.utils.NotificationData;

import java.util.ArrayList;
import java.util.concurrent.Callable;

public final class NotificationQueryTask
implements Callable {
    public final int kind;
    public final NotificationDaoHolder daos;
    public final RoomSQLiteQuery statement;

    public NotificationQueryTask(NotificationDaoHolder daos, RoomSQLiteQuery statement, int kind) {
        this.kind = kind;
        this.daos = daos;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        // Every kind reads the same notification columns.
        Cursor cursor = DBUtil.query(this.daos.database, this.statement, false, null);
        try {
            // A missing column throws IllegalArgumentException here, so a schema mismatch surfaces
            // before any row is read.
            int idColumn = CursorUtil.getColumnIndexOrThrow(cursor, "id");
            int articleIdColumn = CursorUtil.getColumnIndexOrThrow(cursor, "article_id");
            int articleTitleColumn = CursorUtil.getColumnIndexOrThrow(cursor, "article_title");
            int articleImageColumn = CursorUtil.getColumnIndexOrThrow(cursor, "article_image");
            int articleTypeColumn = CursorUtil.getColumnIndexOrThrow(cursor, "article_type");
            int mediaUrlColumn = CursorUtil.getColumnIndexOrThrow(cursor, "media_url");
            int premiumContentColumn = CursorUtil.getColumnIndexOrThrow(cursor, "premium_content");
            int categoryNameColumn = CursorUtil.getColumnIndexOrThrow(cursor, "category_name");
            int postedOnColumn = CursorUtil.getColumnIndexOrThrow(cursor, "posted_on");
            int notificationViewColumn = CursorUtil.getColumnIndexOrThrow(cursor, "notificationView");
            // Sized from getCount, so a 40-row result fills the list without regrowth. An empty
            // result yields an empty list, never null.
            ArrayList arrayList = new ArrayList(cursor.getCount());
            while (cursor.moveToNext()) {
                // id and notificationView are read as ints and every other column as a string. A
                // NULL column value becomes a null string.
                NotificationData notification = new NotificationData(cursor.getInt(idColumn), cursor.getString(articleIdColumn), cursor.getString(articleTitleColumn), cursor.getString(articleImageColumn), cursor.getString(articleTypeColumn), cursor.getString(mediaUrlColumn), cursor.getString(premiumContentColumn), cursor.getString(categoryNameColumn), cursor.getString(postedOnColumn), cursor.getInt(notificationViewColumn));
                arrayList.add(notification);
            }
            return arrayList;
        }
        finally {
            cursor.close();
        }
    }

    @Override
    public final void finalize() {
        this.statement.release();
    }
}
