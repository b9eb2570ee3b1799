/*
 * Data access for the NotificationData table of a Room database. Each of the three read methods
 * acquires a query and wraps it in a NotificationQueryTask, tagged with kind 0, 1 or 2, inside
 * invalidation-tracker LiveData. The query therefore runs while the LiveData is observed and runs
 * again after the table is invalidated. markAllViewed instead writes directly inside a
 * transaction. The constructor builds four adapters with fixed numeric codes.
 */
package app.notification.data;

import app.core.FallbackHolder;

import app.database.adapters.UpdateAdapter;

import app.database.queries.InsertionAdapter;

import com.bradano.room.LocalRoomDatabase_Impl;

import androidx.lifecycle.LiveData;
import androidx.room.RoomSQLiteQuery;

import com.bradano.models.utils.NotificationData;

import java.util.List;

public final class NotificationDaoHolder {
    public final InsertionAdapter insertAdapter;
    public final FallbackHolder deleteAdapter;
    public final UpdateAdapter updateAdapter;
    public final UpdateAdapter readUpdateAdapter;
    public final LocalRoomDatabase_Impl database;

    public NotificationDaoHolder(LocalRoomDatabase_Impl database) {
        this.database = database;
        this.insertAdapter = new InsertionAdapter(database, 12);
        this.deleteAdapter = new FallbackHolder(database, 2);
        this.updateAdapter = new UpdateAdapter(database, 1);
        this.readUpdateAdapter = new UpdateAdapter(database, 2);
    }

    /** Every stored notification, newest first; re-queried whenever NotificationData changes. */
    @SuppressWarnings("unchecked")
    public LiveData<List<NotificationData>> getAllNotification() {
        // The second acquire argument is the number of bind arguments: 0 here, and 1 in the
        // category query for its single placeholder.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM NotificationData ORDER BY id DESC", 0);
        // With inTransaction false, the query runs without a wrapping transaction. The double cast
        // only retypes the raw LiveData built from the untyped callable.
        return (LiveData<List<NotificationData>>) (LiveData) database.getInvalidationTracker().createLiveData(new String[]{"NotificationData"}, false, new NotificationQueryTask(this, query, 0));
    }

    /** The stored notifications of one category, newest first. */
    @SuppressWarnings("unchecked")
    public LiveData<List<NotificationData>> getSelectedNotification(String categoryName) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM NotificationData WHERE category_name = ? ORDER BY id DESC", 1);
        // Bind positions start at 1, matching the one ? placeholder for category_name.
        query.bindString(1, categoryName);
        return (LiveData<List<NotificationData>>) (LiveData) database.getInvalidationTracker().createLiveData(new String[]{"NotificationData"}, false, new NotificationQueryTask(this, query, 1));
    }

    /** The stored notifications the category row is built from (the screen keeps one per category_name). */
    @SuppressWarnings("unchecked")
    public LiveData<List<NotificationData>> getNotificationCategories() {
        // Unlike the other two reads, this query has no ORDER BY, so rows arrive in whatever order
        // SQLite returns them.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM NotificationData", 0);
        return (LiveData<List<NotificationData>>) (LiveData) database.getInvalidationTracker().createLiveData(new String[]{"NotificationData"}, false, new NotificationQueryTask(this, query, 2));
    }

    /** Marks every stored notification as viewed, so the unviewed count (notificationView = 0) drops to zero. */
    public void markAllViewed() {
        // If execSQL throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // UPDATE back. Otherwise every row changes in one commit.
        database.beginTransaction();
        try {
            database.getOpenHelper().getWritableDatabase().execSQL("UPDATE NotificationData SET notificationView = 1");
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }
}
