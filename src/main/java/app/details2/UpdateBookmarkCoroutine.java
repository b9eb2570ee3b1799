/*
 * Writes a bookmark change for one article through the DAO's updateBookmark, as a coroutine body
 * with no suspension points.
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

import com.bradano.room.LocalRoomDatabase;

public final class UpdateBookmarkCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Holds the article's bookmark state as passed in; the value written to the database is its
     * negation.
     */
    public final boolean bookmarked;
    public final String articleId;
    public final ArticleViewModel repository;

    public UpdateBookmarkCoroutine(ArticleViewModel articleViewModel, String str, boolean bl, Continuation continuation) {
        super(2, continuation);
        this.repository = articleViewModel;
        this.articleId = str;
        this.bookmarked = bl;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        String articleId = UpdateBookmarkCoroutine.this.articleId;
        boolean bookmarked = UpdateBookmarkCoroutine.this.bookmarked;
        return new UpdateBookmarkCoroutine(UpdateBookmarkCoroutine.this.repository, articleId, bookmarked, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // invoke builds a new instance through create and runs it to the end before returning
        // Unit.
        UpdateBookmarkCoroutine saveArticleCoroutine = (UpdateBookmarkCoroutine) UpdateBookmarkCoroutine.this.create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        saveArticleCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failed Result passed in is rethrown before the database is opened.
        ResultKt.throwOnFailure(obj);
        ArticleViewModel repository = UpdateBookmarkCoroutine.this.repository;
        // The database is looked up from the view model's context on each run.
        LocalRoomDatabase localRoomDatabase = LocalRoomDatabase.Companion.getDatabase(repository.getContext());
        // This writes !bookmarked: an article passed with true is saved as false, and one passed
        // with false is saved as true.
        localRoomDatabase.getLanguageDao().updateBookmark(UpdateBookmarkCoroutine.this.articleId, !UpdateBookmarkCoroutine.this.bookmarked);
        return Unit.INSTANCE;
    }
}
