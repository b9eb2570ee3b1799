package app.notification.data;

import app.core.FallbackHolder;

import app.database.adapters.UpdateAdapter;

import app.database.queries.InsertionAdapter;

import com.bradano.room.LocalRoomDatabase_Impl;

/**
 * Builds every adapter over the one database passed in, so all of them share that instance.
 */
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
        // Differs from updateAdapter only in its second constructor argument.
        this.readUpdateAdapter = new UpdateAdapter(database, 2);
    }
}
