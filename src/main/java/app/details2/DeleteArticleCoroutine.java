package app.details2;

import app.article.db.ArticleDao;

import com.bradano.room.LocalRoomDatabase;

public final class DeleteArticleCoroutine extends tb.i implements Ab.p_2 {

    public final String articleId;
    public final ArticleViewModel repository;

    public DeleteArticleCoroutine(ArticleViewModel articleViewModel, String str, rb.f_2 continuation) {
        super(2, continuation);
        this.repository = articleViewModel;
        this.articleId = str;
    }

    @Override
    public final rb.f_2 create(Object obj, rb.f_2 continuation) {
        return new DeleteArticleCoroutine(DeleteArticleCoroutine.this.repository, DeleteArticleCoroutine.this.articleId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        DeleteArticleCoroutine saveArticleCoroutine = (DeleteArticleCoroutine) DeleteArticleCoroutine.this.create((Kb.D_2) obj, (rb.f_2) obj2);
        nb.l_2 unit = nb.l_2.a;
        saveArticleCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        sb.a_2 suspended = sb.a_2.COROUTINE_SUSPENDED;
        com.bumptech.glide.e_2.p(obj);
        ArticleViewModel repository = DeleteArticleCoroutine.this.repository;
        LocalRoomDatabase localRoomDatabase = LocalRoomDatabase.Companion.getDatabase(repository.context);
        ArticleDao articleDao = localRoomDatabase.articleDao();
        B1.y_2 database = articleDao.database;
        database.b();
        B1.H_2 deleteStatement = articleDao.deleteByIdStatement;
        // Every statement obtained here reaches deleteStatement.d(statement) in the outer finally,
        // whether the delete succeeds or throws.
        G1.j_2 statement = deleteStatement.a();
        statement.f(1, DeleteArticleCoroutine.this.articleId);
        try {
            // The transaction is opened inside the outer try, so the outer finally still runs if
            // database.c() throws.
            database.c();
            try {
                // database.j() sits in its own finally, so it runs even when statement.d() throws.
                statement.d();
                database.p();
            } finally {
                database.j();
            }
        } finally {
            deleteStatement.d(statement);
        }
        return nb.l_2.a;
    }
}
