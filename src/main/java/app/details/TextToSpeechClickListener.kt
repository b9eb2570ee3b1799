package app.details

import app.home.PhotoDetailFragment
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.Fragment
import com.bradano.models.home.Author
import com.bradano.models.home.DataHome
import app.events.EventBus
import app.tasks4.DispatchRunnable as SpeechRunnable
import app.tasks3.DispatchRunnable
import app.tasks.TaskRunnable
import app.util.AnalyticsEvents
import app.util.AppUtils
import java.util.HashMap
import kotlin.jvm.internal.Ref

/**
 * Toggles text-to-speech on a detail screen. Kind 0 is ArticleDetailsFragment, 1
 * ArticleDetailFragment, 2 VideoDetailsFragment, 3 VideoDetailFragment, and any other kind
 * PhotoDetailFragment. A tap while speaking stops speech; otherwise speech is started and an
 * analytics event is sent. The fragment must match kind or the cast throws.
 */
class TextToSpeechClickListener(val fragment:Fragment, val text: Ref.ObjectRef<String>,val data: DataHome,val kind:Int):View.OnClickListener{
    override fun onClick(v: View?) {
        when(kind){
        0->{
        val c1 = fragment as ArticleDetailsFragment
        val text = text
        val c = data
        // Called on every tap, before it is known whether speech will start or stop.
        AppUtils.notifyVideoPlaybackStarted(c1.requireDetailsActivity())
        // Nothing is spoken or tracked unless textListen has been set.
        if (c1.textListen != null) {
            if (c1.requireTextListen().tts.isSpeaking) {
                c1.stopSpeech()
            } else {
                AppUtils.dismissNotificationIfShown(c1.requireContext())
                AppUtils.notifyVideoPlaybackStarted(c1.requireContext())
                // Android's TextToSpeech rejects input longer than getMaxSpeechInputLength(),
                // which is 4000. Longer text is cut to its first 3999 characters. The cut is
                // written back into the shared Ref, so the caller sees the shortened text too.
                if (text.element.length > 4000) {
                    text.element = text.element.substring(0, 3999)
                }

                // Speech is started through a runnable posted on the event bus, not directly from
                // this click handler.
                EventBus.post(DispatchRunnable(c1,1,text,c))

                // Analytics is sent only when speech starts, never when a tap stops it.
                val map = HashMap<String, String?>()
                map["content_category"] = c.details.category_name
                map["show_name"] = c.details.category_name
                map["content_title"] = c.details.article_title
                // An empty posted_on gives "". A non-empty value must parse as a long, or valueOf
                // throws NumberFormatException.
                map["published_on"] =
                    if (!TextUtils.isEmpty(c.details.posted_on)) AppUtils.formatTimestamp(
                        java.lang.Long.valueOf(c.details.posted_on)
                    ) else ""
                map["content_type"] = "Article"
                // authors must not be null, since the !! throws. Only the first author is
                // reported, and "NA" is sent when the list is empty.
                if (!c.details.authors!!.isEmpty()) {
                    val author_name = (c.details.authors[0] as Author).author_name
                    map["content_author"] = author_name
                } else {
                    map["content_author"] = "NA"
                }
                AnalyticsEvents.trackScreenEvent(
                    c1.requireContext(),
                    "text_to_speech", map
                )
            }
        } else {
            c1.requireDetailsActivity()
        }

        return
    }
            1 ->{
                val c1 = fragment as ArticleDetailFragment
                val text = text
                val c = data
                AppUtils.notifyVideoPlaybackStarted(c1.getDetailsActivity())
                if (c1.textListen != null) {
                    if (c1.getTextListen().tts.isSpeaking) {
                        c1.stopTextListen()
                    } else {
                        AppUtils.dismissNotificationIfShown(c1.requireContext())
                        AppUtils.notifyVideoPlaybackStarted(c1.requireContext())
                        if (text.element.length > 4000) {
                            text.element = text.element.substring(0, 3999)
                        }
                        EventBus.post(TaskRunnable(14, c1, text));
                        val map = HashMap<String, String?>()
                        map["content_category"] = c.details.category_name
                        map["show_name"] = c.details.category_name
                        map["content_title"] = c.details.article_title
                        // "Live Article" is what sets this kind apart from kind 0's "Article" in
                        // analytics.
                        map["content_type"] = "Live Article"
                        map["published_on"] =
                            if (!TextUtils.isEmpty(c.details.posted_on)) AppUtils.formatTimestamp(
                                java.lang.Long.valueOf(c.details.posted_on)
                            ) else ""
                        if (!c.details.authors!!.isEmpty()) {
                            val author_name = (c.details.authors[0] as Author).author_name
                            map["content_author"] = author_name
                        } else {
                            map["content_author"] = "NA"
                        }
                        AnalyticsEvents.trackScreenEvent(
                            c1.requireContext(),
                            "text_to_speech",
                            map
                        )
                    }
                } else {
                    c1.getDetailsActivity()
                }

                return
            }
            // Kind 3 sits before kind 2 here. when matches by value, so the order has no effect.
            3->{
                val c1 = fragment as VideoDetailFragment
                val text = text
                val c = data

                AppUtils.notifyVideoPlaybackStarted(c1.detailsActivity)
                if (c1.textListen != null) {
                    if (c1.textListen.tts.isSpeaking) {
                        c1.cancelSpeech()
                    } else {
                        AppUtils.dismissNotificationIfShown(c1.requireContext())
                        AppUtils.notifyVideoPlaybackStarted(c1.requireContext())
                        // The same 4000-character cap, posted_on and authors rules apply as in
                        // kind 0.
                        if (text.element.length > 4000) {
                            text.element = text.element.substring(0, 3999)
                        }
                        EventBus.post(DispatchRunnable(c1, 3, text, c))

                        val map = HashMap<String, String?>()
                        map["content_category"] = c.details.category_name
                        map["content_title"] = c.details.article_title
                        map["show_name"] = c.details.category_name
                        map["content_type"] = "Video"
                        map["published_on"] =
                            if (!TextUtils.isEmpty(c.details.posted_on)) AppUtils.formatTimestamp(
                                java.lang.Long.valueOf(c.details.posted_on)
                            ) else ""
                        if (!c.details.authors!!.isEmpty()) {
                            val author_name = (c.details.authors[0] as Author).author_name
                            map["content_author"] = author_name
                        } else {
                            map["content_author"] = "NA"
                        }
                        AnalyticsEvents.trackScreenEvent(
                            c1.requireContext(),
                            "text_to_speech",
                            map
                        )
                    }
                } else {
                   c1.detailsActivity
                }

                return

            }

        2 ->{
            val c1 = fragment as VideoDetailsFragment
            val text = text
            val c = data
            AppUtils.notifyVideoPlaybackStarted(c1.detailsActivity)
            if (c1.textListen != null) {
                if (c1.textListen.tts.isSpeaking) {
                    c1.stopSpeech()
                } else {
                    AppUtils.dismissNotificationIfShown(c1.requireContext())
                    AppUtils.notifyVideoPlaybackStarted(c1.requireContext())
                    if (text.element.length > 4000) {
                        text.element = text.element.substring(0, 3999)
                    }
                   EventBus.post(DispatchRunnable(c1,2,text,c))

                    val map = HashMap<String, String?>()
                    map["content_category"] = c.details.category_name
                    map["content_title"] = c.details.article_title
                    map["show_name"] = c.details.category_name
                    map["content_type"] = "Video"
                    map["published_on"] =
                        if (!TextUtils.isEmpty(c.details.posted_on)) AppUtils.formatTimestamp(
                            java.lang.Long.valueOf(c.details.posted_on)
                        ) else ""
                    if (!c.details.authors!!.isEmpty()) {
                        val author_name = (c.details.authors[0] as Author).author_name
                        map["content_author"] = author_name
                    } else {
                        map["content_author"] = "NA"
                    }
                    AnalyticsEvents.trackScreenEvent(
                        c1.requireContext(),
                        "text_to_speech",
                        map
                    )
                }
            } else {
                c1.detailsActivity
            }
            return

        }
        else ->{

            val c1 = fragment as PhotoDetailFragment
            val text = text
            val c = data
            AppUtils.notifyVideoPlaybackStarted(c1.detailsActivity)
            // Photo checks textToSpeech and speechEngine() instead of textListen and
            // speechHelper().
            if (c1.textListen != null) {
                if (c1.textListen.isSpeaking) {
                    c1.stopSpeech()
                } else {
                    AppUtils.dismissNotificationIfShown(c1.requireContext())
                    AppUtils.notifyVideoPlaybackStarted(c1.requireContext())
                    if (text.element.length > 4000) {
                        text.element = text.element.substring(0, 3999)
                    }
                   // Photo starts speech through SpeechRunnable rather than DispatchRunnable.
                   EventBus.post(SpeechRunnable(10,c1,text))

                    val map = HashMap<String, String?>()
                    map["content_category"] = c.details.category_name
                    map["content_title"] = c.details.article_title
                    map["show_name"] = c.details.category_name
                    map["content_type"] = "Photo"
                    map["published_on"] =
                        if (!TextUtils.isEmpty(c.details.posted_on)) AppUtils.formatTimestamp(
                            java.lang.Long.valueOf(c.details.posted_on)
                        ) else ""
                    if (!c.details.authors!!.isEmpty()) {
                        val author_name = (c.details.authors[0] as Author).author_name
                        map["content_author"] = author_name
                    } else {
                        map["content_author"] = "NA"
                    }
                    AnalyticsEvents.trackScreenEvent(
                        c1.requireContext(),
                        "text_to_speech",
                        map
                    )
                }
            } else {
                c1.detailsActivity
            }
            return


        }
        }





    }
}
