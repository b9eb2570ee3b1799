/*
 * Deletes one stored article by id, as a coroutine body that contains no suspension points. invoke
 * builds a fresh instance through create and runs invokeSuspend on it with Unit, so the work
 * happens on the thread that calls invoke. invokeSuspend opens the Room database from the view
 * model's context and takes the DAO's shared delete-by-id statement. It then binds the id and
 * executes the statement inside a transaction.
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
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import app.article.db.ArticleDao;

import com.bradano.room.LocalRoomDatabase;

public final class DeleteArticleCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final String articleId;
    public final ArticleViewModel repository;

    public DeleteArticleCoroutine(ArticleViewModel articleViewModel, String str, Continuation continuation) {
        super(2, continuation);
        this.repository = articleViewModel;
        this.articleId = str;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new DeleteArticleCoroutine(DeleteArticleCoroutine.this.repository, DeleteArticleCoroutine.this.articleId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DeleteArticleCoroutine saveArticleCoroutine = (DeleteArticleCoroutine) DeleteArticleCoroutine.this.create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        saveArticleCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result passed in is rethrown here, before any database work.
        ResultKt.throwOnFailure(obj);
        ArticleViewModel repository = DeleteArticleCoroutine.this.repository;
        LocalRoomDatabase localRoomDatabase = LocalRoomDatabase.Companion.getDatabase(repository.getContext());
        ArticleDao articleDao = localRoomDatabase.getLanguageDao();
        RoomDatabase database = articleDao.database;
        // This is Room's check that this blocking call is not made from inside a suspending
        // transaction.
        database.assertNotSuspendingTransaction();
        SharedSQLiteStatement deleteStatement = articleDao.deleteByIdStatement;
        // Every statement obtained here reaches deleteStatement.release(statement) in the outer finally,
        // whether the delete succeeds or throws.
        SupportSQLiteStatement statement = deleteStatement.acquire();
        // Index 1 is the statement's first placeholder, because SQLite bind indices start at 1.
        statement.bindString(1, DeleteArticleCoroutine.this.articleId);
        try {
            // The transaction is opened inside the outer try, so the outer finally still runs if
            // database.beginTransaction() throws.
            database.beginTransaction();
            try {
                // database.endTransaction() sits in its own finally, so it runs even when statement.executeUpdateDelete() throws.
                statement.executeUpdateDelete();
                // When the update throws, this line is skipped, and endTransaction then rolls the
                // delete back.
                database.setTransactionSuccessful();
            } finally {
                database.endTransaction();
            }
        } finally {
            deleteStatement.release(statement);
        }
        return Unit.INSTANCE;
    }
}
