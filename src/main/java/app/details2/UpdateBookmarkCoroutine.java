package app.details2;

import com.bradano.room.LocalRoomDatabase;

public final class UpdateBookmarkCoroutine extends tb.i implements Ab.p_2 {

    public final boolean bookmarked;
    public final String articleId;
    public final ArticleViewModel repository;

    public UpdateBookmarkCoroutine(ArticleViewModel articleViewModel, String str, boolean bl, rb.f_2 continuation) {
        super(2, continuation);
        this.repository = articleViewModel;
        this.articleId = str;
        this.bookmarked = bl;
    }

    @Override
    public final rb.f_2 create(Object obj, rb.f_2 continuation) {
        String articleId = UpdateBookmarkCoroutine.this.articleId;
        boolean bookmarked = UpdateBookmarkCoroutine.this.bookmarked;
        return new UpdateBookmarkCoroutine(UpdateBookmarkCoroutine.this.repository, articleId, bookmarked, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a fresh instance and runs its body straight through, returning unit whatever the
        // body returns.
        UpdateBookmarkCoroutine saveArticleCoroutine = (UpdateBookmarkCoroutine) UpdateBookmarkCoroutine.this.create((Kb.D_2) obj, (rb.f_2) obj2);
        nb.l_2 unit = nb.l_2.a;
        saveArticleCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        sb.a_2 suspended = sb.a_2.COROUTINE_SUSPENDED;
        com.bumptech.glide.e_2.p(obj);
        ArticleViewModel repository = UpdateBookmarkCoroutine.this.repository;
        LocalRoomDatabase localRoomDatabase = LocalRoomDatabase.Companion.getDatabase(repository.context);
        // Stores the negation of bookmarked, so callers pass the state before the toggle; passing
        // true clears the bookmark.
        localRoomDatabase.articleDao().updateBookmark(UpdateBookmarkCoroutine.this.articleId, !UpdateBookmarkCoroutine.this.bookmarked);
        return nb.l_2.a;
    }
}
