package app.details2;

import android.database.Cursor;

import app.article.db.ArticleDao;
import app.article.db.LocalArticle;

import com.bradano.room.LocalRoomDatabase;

import converters.ListConverter;

import java.util.List;

public final class SaveArticleCoroutine extends tb.i implements Ab.p_2 {

    public final LocalArticle article;
    public final ArticleViewModel repository;

    public SaveArticleCoroutine(ArticleViewModel articleViewModel, LocalArticle localArticle, rb.f_2 continuation) {
        super(2, continuation);
        this.repository = articleViewModel;
        this.article = localArticle;
    }

    @Override
    public final rb.f_2 create(Object obj, rb.f_2 continuation) {
        return new SaveArticleCoroutine(this.repository, this.article, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        SaveArticleCoroutine saveArticleCoroutine = (SaveArticleCoroutine) SaveArticleCoroutine.this.create((Kb.D_2) obj, (rb.f_2) obj2);
        nb.l_2 unit = nb.l_2.a;
        saveArticleCoroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        sb.a_2 suspended = sb.a_2.COROUTINE_SUSPENDED;
        com.bumptech.glide.e_2.p(obj);
        ArticleDao articleDao = LocalRoomDatabase.Companion.getDatabase(SaveArticleCoroutine.this.repository.context).articleDao();
        LocalArticle article = SaveArticleCoroutine.this.article;
        B1.y_2 database = articleDao.database;
        // The insert sits in try/finally so database.j() runs even when the insert throws.
        database.b();
        database.c();
        try {
            articleDao.insertionAdapter.g(article);
            database.p();
        } finally {
            database.j();
        }
        // Only rows with isBookMarked=0 are counted, so bookmarked articles never count toward the
        // limit of 50.
        B1.C_2 countQuery = B1.C_2.g(0, "SELECT count(articleID) FROM LocalArticle WHERE LocalArticle.isBookMarked=0");
        B1.y_2 queryDatabase = articleDao.database;
        queryDatabase.b();
        Cursor cursor = db.a_2.r(queryDatabase, countQuery);
        int unbookmarkedCount;
        try {
            // An empty cursor counts as zero.
            unbookmarkedCount = cursor.moveToFirst() ? cursor.getInt(0) : 0;
        } finally {
            cursor.close();
            countQuery.release();
        }
        // With more than 50 non-bookmarked articles stored, one of them is deleted
        if (unbookmarkedCount > 50) {
            // One non-bookmarked row is taken; with no ORDER BY, the query does not specify which
            // row that is.
            B1.C_2 staleQuery = B1.C_2.g(0, "Select * from LocalArticle Where isBookMarked=0 LIMIT 1 ");
            queryDatabase.b();
            Cursor cursor1 = db.a_2.r(queryDatabase, staleQuery);
            LocalArticle staleArticle;
            try {
                int idIndex = b2.e_2.l(cursor1, "articleID");
                int bookmarkIndex = b2.e_2.l(cursor1, "isBookMarked");
                int dataIndex = b2.e_2.l(cursor1, "data");
                int versionIndex = b2.e_2.l(cursor1, "apiVersion");
                // The row is rebuilt into a LocalArticle; the data column is a string converted
                // back into a list.
                if (cursor1.moveToFirst()) {
                    String articleId = cursor1.getString(idIndex);
                    // isBookMarked is stored as an integer, and any non-zero value reads as true.
                    boolean isBookmarked = cursor1.getInt(bookmarkIndex) != 0;
                    List data = ListConverter.toList(cursor1.getString(dataIndex));
                    String apiVersion = cursor1.getString(versionIndex);
                    staleArticle = new LocalArticle(data, isBookmarked, articleId, apiVersion);
                } else {
                    staleArticle = null;
                }
            } finally {
                cursor1.close();
                staleQuery.release();
            }
            // At most one row is deleted per save, so an insert that raises the count to 51 brings
            // it back to 50.
            queryDatabase.b();
            queryDatabase.c();
            try {
                articleDao.deletionAdapter.f(staleArticle);
                queryDatabase.p();
            } finally {
                queryDatabase.j();
            }
        }
        return nb.l_2.a;
    }
}
