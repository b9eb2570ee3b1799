package com.bradano.home.activities

import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import app.article.db.ArticleDao
import app.article.db.LocalArticle
import app.bookmark.BookMarkActivityAction
import app.bookmark.BookMarkClickListener
import app.bookmark.DialogCancelListener
import app.bookmark.DialogConfirmListener
import app.callbacks.ScreenObserver
import app.citizen.connect.CallbackDispatcher
import app.databinding.AppBarBaseBinding
import app.details.ArticleClickAction
import app.feed.FeedAdapter
import app.task.ActivityHost
import app.util.AnalyticsEvents
import app.util.AppUtils
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import binder.DataBinderRegistry
import com.bradano.R

/**
 * Shows the articles bookmarked on this device (LocalArticle rows), with an empty state and a Clear
 * All action. Rows open the article; their delete icon asks before removing the bookmark.
 */
class BookMarkActivity : ActivityHost() {
    lateinit var binding: AppBarBaseBinding

    /** The article DAO (BookMarkActivityAction kind 0), opened on first use. */
    val viewModel = lazy { BookMarkActivityAction(this, 0).invoke() as ArticleDao }

    lateinit var bookmarkAdapter: FeedAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.toggleDarkMode(this)
        binding = DataBinderRegistry.setContentView(this, R.layout.activity_book_mark)
        binding.title.typeface = AppUtils.getTypefaceForLanguage(this, "4")
        binding.title.text = AppUtils.getLabel(this, "bookmark_title")
        binding.text1.text = AppUtils.getLabel(this, "no_saved_story")
        binding.text2.text = AppUtils.getLabel(this, "save_story")
        binding.deleteAllsw.text = AppUtils.getLabel(this, "explore_news")
        binding.clearALL.text = AppUtils.getLabel(this, "clear_all")
        binding.bookmarkRecyclerview.layoutManager = LinearLayoutManager(this)
        // Rows open through ArticleClickAction and hand their delete taps to CallbackDispatcher 8.
        bookmarkAdapter = FeedAdapter(this, ArrayList<LocalArticle>(), ArticleClickAction(this, 1), CallbackDispatcher(this, 8))
        binding.bookmarkRecyclerview.adapter = bookmarkAdapter
        binding.backButton.setOnClickListener(BookMarkClickListener(this, 0))
        binding.deleteAllsw.setOnClickListener(BookMarkClickListener(this, 1))
        binding.clearALL.setOnClickListener(BookMarkClickListener(this, 2))

        viewModel.value.getBookmarkedArticles().observe(this, ScreenObserver(this, 8))

        AnalyticsEvents.trackScreenEvent(this, "page_open", hashMapOf("Screen_name" to "Bookmark", "screen_class" to "BookmarkActivity"))
    }

    /** true hides the list and Clear All and shows the empty layout; false does the reverse. */
    fun showEmptyView(show: Boolean) {
        binding.contentRl.visibility = if (show) View.GONE else View.VISIBLE
        binding.emptyLL.visibility = if (show) View.VISIBLE else View.GONE
        binding.clearALL.visibility = if (show) View.GONE else View.VISIBLE
    }

    /** A yes/no dialog; only "yes" runs buttonCallback. */
    fun showConfirmDialog(message: String, buttonCallback: () -> Any?) {
        val builder = AlertDialog.Builder(this)
        builder.setTitle(message)
        builder.setPositiveButton(AppUtils.getLabel(this, "yes"), DialogConfirmListener(buttonCallback, 1))
        builder.setNegativeButton(AppUtils.getLabel(this, "no"), DialogCancelListener(1))
        val dialog = builder.create()
        dialog.show()
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(this, R.color.black_text))
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(this, R.color.black_text))
    }
}
