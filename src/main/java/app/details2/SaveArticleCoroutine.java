/*
 * Stores one article in the local Room table and then limits the number of non-bookmarked rows, as
 * a coroutine body with no suspension points. invokeSuspend first inserts the article in its own
 * transaction. It then counts the rows with isBookMarked=0. When that count is above 50, it reads
 * one such row back into a LocalArticle and deletes it in a second transaction. All steps use the
 * same DAO and its RoomDatabase.
 */
package app.details2;

import kotlin.Unit;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.DBUtil;
import androidx.room.util.CursorUtil;

import android.database.Cursor;

import app.article.db.ArticleDao;
import app.article.db.LocalArticle;

import com.bradano.room.LocalRoomDatabase;

import app.utils.ApiUtils;

import java.util.List;

public final class SaveArticleCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final LocalArticle article;
    public final ArticleViewModel repository;

    public SaveArticleCoroutine(ArticleViewModel articleViewModel, LocalArticle localArticle, Continuation continuation) {
        super(2, continuation);
        this.repository = articleViewModel;
        this.article = localArticle;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        // Copies the view model and article into a new instance bound to the given continuation.
        return new SaveArticleCoroutine(this.repository, this.article, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaveArticleCoroutine saveArticleCoroutine = (SaveArticleCoroutine) SaveArticleCoroutine.this.create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        saveArticleCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        ArticleDao articleDao = LocalRoomDatabase.Companion.getDatabase(SaveArticleCoroutine.this.repository.getContext()).getLanguageDao();
        LocalArticle article = SaveArticleCoroutine.this.article;
        RoomDatabase database = articleDao.database;
        // The insert sits in try/finally so database.endTransaction() runs even when the insert throws.
        database.assertNotSuspendingTransaction();
        database.beginTransaction();
        try {
            articleDao.insertionAdapter.insert(article);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
        // The count runs after the insert, so a newly saved non-bookmarked article is included in
        // it.
        RoomSQLiteQuery countQuery = RoomSQLiteQuery.acquire("SELECT count(articleID) FROM LocalArticle WHERE LocalArticle.isBookMarked=0", 0);
        RoomDatabase queryDatabase = articleDao.database;
        queryDatabase.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(queryDatabase, countQuery, false, null);
        int unbookmarkedCount;
        try {
            // An empty cursor counts as 0, which stays below the deletion threshold.
            unbookmarkedCount = cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            // The cursor is closed first, then the query object is returned to Room's shared pool.
            countQuery.release();
        }
        // With more than 50 non-bookmarked articles stored, one of them is deleted
        if (unbookmarkedCount > 50) {
            // Without ORDER BY, SQL does not fix which non-bookmarked row comes first. Only one
            // row is removed per save: with 51 stored the count drops to 50, with 60 it drops to
            // 59.
            RoomSQLiteQuery staleQuery = RoomSQLiteQuery.acquire("Select * from LocalArticle Where isBookMarked=0 LIMIT 1 ", 0);
            queryDatabase.assertNotSuspendingTransaction();
            Cursor cursor1 = DBUtil.query(queryDatabase, staleQuery, false, null);
            LocalArticle staleArticle;
            try {
                // getColumnIndexOrThrow throws on a missing column, and the finally still closes
                // the cursor and releases the query.
                int idIndex = CursorUtil.getColumnIndexOrThrow(cursor1, "articleID");
                int bookmarkIndex = CursorUtil.getColumnIndexOrThrow(cursor1, "isBookMarked");
                int dataIndex = CursorUtil.getColumnIndexOrThrow(cursor1, "data");
                int versionIndex = CursorUtil.getColumnIndexOrThrow(cursor1, "apiVersion");
                if (cursor1.moveToFirst()) {
                    String articleId = cursor1.getString(idIndex);
                    // isBookMarked is stored as an integer, and any nonzero value reads as true.
                    boolean isBookmarked = cursor1.getInt(bookmarkIndex) != 0;
                    List data = ApiUtils.parseHomeData(cursor1.getString(dataIndex));
                    String apiVersion = cursor1.getString(versionIndex);
                    // The row is rebuilt into a LocalArticle, the type that deletionAdapter.handle
                    // takes.
                    staleArticle = new LocalArticle(data, isBookmarked, articleId, apiVersion);
                } else {
                    staleArticle = null;
                }
            } finally {
                cursor1.close();
                staleQuery.release();
            }
            queryDatabase.assertNotSuspendingTransaction();
            // The delete has its own transaction, so a failure here leaves the already committed
            // insert in place.
            queryDatabase.beginTransaction();
            try {
                articleDao.deletionAdapter.handle(staleArticle);
                queryDatabase.setTransactionSuccessful();
            } finally {
                queryDatabase.endTransaction();
            }
        }
        return Unit.INSTANCE;
    }
}
