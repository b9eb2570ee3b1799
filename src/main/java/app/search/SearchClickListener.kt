package app.search

import android.content.Intent
import android.speech.RecognizerIntent
import android.view.View
import app.util.AppUtils
import com.bradano.search.activities.SearchActivity

/**
 * Taps on the search screen: 0 the search icon (search the typed text), 1 back, 2 clear the recent
 * searches, any other value voice search (result in SearchActivity.onActivityResult).
 */
class SearchClickListener(private val activity: SearchActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> activity.performSearch(activity.binding.searchArticle.query.toString(), "", false)
            1 -> activity.onBackPressed()
            2 -> {
                AppUtils.saveRecentSearch(ArrayList<String>())
                activity.performSearch("", "", true)
            }
            else -> {
                val intent = Intent(RecognizerIntent.ACTION_RECOGNIZE_SPEECH)
                intent.putExtra(RecognizerIntent.EXTRA_LANGUAGE_MODEL, RecognizerIntent.LANGUAGE_MODEL_FREE_FORM)
                activity.startActivityForResult(intent, activity.speechRequestCode)
            }
        }
    }
}
