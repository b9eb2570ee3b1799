/*
 * Supplies the SQL text for Room's shared statements over the media, work-scheduling and
 * cached-article tables, and the constructor's integer picks one string. SharedSQLiteStatement
 * calls createQuery() to build the statement it hands out for reuse. The caller binds each ? in
 * the order it appears in the string. Every selector outside 0 to 28 returns the default
 * CacheResponseEntity delete.
 */
package app.database.queries;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

public final class SqlStatements extends SharedSQLiteStatement {
    // Selects which SQL statement createQuery() returns.
    public final int switching_field;

    /**
     * The superclass ties the shared statement to this database.
     */
    public SqlStatements(RoomDatabase database, int i) {
        super(database);
        this.switching_field = i;
    }

    @Override
    public final String createQuery() {
        switch (this.switching_field) {
            case 0:
                return "DELETE FROM media WHERE media_path = ?";
            case 1:
                return "DELETE FROM media";
            case 2:
                return "DELETE FROM SystemIdInfo where work_spec_id=? AND generation=?";
            case 3:
                return "DELETE FROM SystemIdInfo where work_spec_id=?";
            case 4:
                return "DELETE from WorkProgress where work_spec_id=?";
            case 5:
                return "DELETE FROM WorkProgress";
            case 6:
                return "UPDATE workspec SET run_attempt_count=0 WHERE id=?";
            case 7:
                // Two parameters are bound in text order, so argument 1 is the override time and
                // argument 2 is the id.
                return "UPDATE workspec SET next_schedule_time_override=? WHERE id=?";
            case 8:
                // Resets the override to Long.MAX_VALUE, but only when the row's stored override
                // generation equals the bound one, so a matching id with an older generation stays
                // unchanged.
                return "UPDATE workspec SET next_schedule_time_override=9223372036854775807 WHERE (id=? AND next_schedule_time_override_generation=?)";
            case 9:
                return "UPDATE workspec SET schedule_requested_at=? WHERE id=?";
            case 10:
                // Sets schedule_requested_at to -1 on each row whose state is outside the set 2,
                // 3, 5.
                return "UPDATE workspec SET schedule_requested_at=-1 WHERE state NOT IN (2, 3, 5)";
            case 11:
                // Deletes a row in state 2, 3 or 5 only if the correlated subquery finds no
                // dependency that lists it as prerequisite of a work spec outside those states. A
                // finished spec with a pending dependent is therefore kept.
                return "DELETE FROM workspec WHERE state IN (2, 3, 5) AND (SELECT COUNT(*)=0 FROM dependency WHERE     prerequisite_id=id AND     work_spec_id NOT IN         (SELECT id FROM workspec WHERE state IN (2, 3, 5)))";
            case 12:
                // Incrementing inside SQL changes the value without reading it first.
                return "UPDATE workspec SET generation=generation+1 WHERE id=?";
            case 13:
                return "UPDATE workspec SET stop_reason=? WHERE id=?";
            case 14:
                return "DELETE FROM workspec WHERE id=?";
            case 15:
                return "UPDATE workspec SET state=? WHERE id=?";
            case 16:
                // SET expressions see the old row, so the CASE tests the state held before it
                // becomes 5. A row in state 1 gets stop_reason 1 and every other row gets -256.
                return "UPDATE workspec SET stop_reason = CASE WHEN state=1 THEN 1 ELSE -256 END, state=5 WHERE id=?";
            case 17:
                return "UPDATE workspec SET period_count=period_count+1 WHERE id=?";
            case 18:
                return "UPDATE workspec SET output=? WHERE id=?";
            case 19:
                return "UPDATE workspec SET last_enqueue_time=? WHERE id=?";
            case 20:
                return "UPDATE workspec SET run_attempt_count=run_attempt_count+1 WHERE id=?";
            case 21:
                return "DELETE FROM worktag WHERE work_spec_id=?";
            case 22:
                return "DELETE FROM LocalArticle WHERE articleID = ?";
            case 23:
                return "DELETE FROM LocalArticle";
            case 24:
                // Keeps bookmarked articles and removes only rows whose flag is 0.
                return "DELETE FROM LocalArticle WHERE LocalArticle.isBookMarked = 0";
            case 25:
                return "UPDATE LocalArticle SET isBookMarked =? Where articleID=?";
            case 26:
                return "Update LocalArticle SET isBookMarked = 0";
            case 27:
                return "DELETE FROM CacheResponseArticleListEntity WHERE CacheResponseArticleListEntity.uniqueMenuId=?";
            case 28:
                return "DELETE FROM CacheResponseArticleListEntity";
            default:
                // Also reached by negative selectors and by any selector above 28.
                return "DELETE FROM CacheResponseEntity WHERE CacheResponseEntity.api_url=?";
        }
    }
}
