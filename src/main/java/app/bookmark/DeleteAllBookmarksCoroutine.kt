package app.bookmark

import com.bradano.home.activities.BookMarkActivity

/** Clears the bookmark flag of every stored article (the bookmark list's observer then shows the empty view). */
suspend fun deleteAllBookmarksCoroutine(activity: BookMarkActivity) {
    activity.viewModel.value.clearBookmarks()
}
