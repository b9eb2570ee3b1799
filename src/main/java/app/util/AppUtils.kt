/*
 * Gathers app-wide helpers in one singleton. They store and read settings, user data and server
 * configuration as plain or Gson-serialized strings in PreferenceStore, turn label keys into
 * localized text, format times and durations, pull values out of HTML, and start the app's screens
 * and its share, mail, dial and browser intents. Every preference accessor first creates
 * PreferenceStore.instance when it is null, so no setup call is needed first, but a getter only
 * returns what the matching save wrote under the same key. The user record is parsed afresh on
 * each getUser call and must be written back with saveUser for a change to last; that is how
 * setLanguage changes the id that getLanguageId2, getTypefaceForLanguage and getVoiceLocale go by.
 * Navigation helpers share the cacheTimestamp field to drop taps that come within one second of
 * each other, and the details helpers also keep MediaHandler.detailsScreenCount.
 */
package app.util

import android.annotation.SuppressLint
import android.app.Activity
import android.app.ActivityOptions
import android.app.NotificationManager
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.Configuration
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.location.Address
import android.location.Geocoder
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import android.preference.PreferenceManager
import android.provider.Settings
import android.telephony.TelephonyManager
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.core.net.toUri
import androidx.core.widget.TextViewCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.core.PreferenceStore
import app.coroutines2.CoroutineBuilders
import app.events.EventBus
import app.listeners.ConfirmListener
import app.podcast.PodcastPlayerManager
import app.task.ActivityHost
import app.touch.DetailsTouchListener
import app.web.WebViewLoadRunnable
import coil.ComponentRegistry
import coil.ImageLoader
import coil.decode.SvgDecoder
import coil.request.ImageRequest
import com.bradano.R
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import com.bradano.details.activities.AuthorActivity
import com.bradano.details.activities.DetailsActivity
import com.bradano.details.activities.MoreDetailsActivity
import com.bradano.details.activities.PicPreviewActivity
import com.bradano.details.activities.WebStoriesActivity
import com.bradano.home.activities.CommonWebActivity
import com.bradano.home.activities.SettingsActivity
import com.bradano.models.home.Articles
import com.bradano.models.home.Details
import com.bradano.models.masterHit.AdsData
import com.bradano.models.masterHit.AppLabel
import com.bradano.models.masterHit.ChatbotData
import com.bradano.models.profile.UserDetails
import com.bradano.models.user.User
import com.bradano.models.utils.ChangeDetectorData
import com.bradano.signup.activities.SignUpActivity
import com.clevertap.android.sdk.CleverTapAPI
import com.bradano.subscription.activities.MySubscriptionActivity
import com.bradano.subscription.activities.SubscriptionActivity
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Matcher
import java.util.regex.Pattern
import kotlinx.coroutines.Dispatchers
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

// Duration and timestamp formatting, saving app data to preferences,
// and language and font helpers.
object AppUtils {

    /**
     * Returns (status, type) in that order. Wi-Fi gives ("Wi-Fi", "Wi-Fi"), mobile gives (operator
     * name, "Mobile"), and no active or connected network gives ("Not Connected", "Unknown"). A
     * connected network of any other type, such as Ethernet, also keeps both defaults, because
     * only the Wi-Fi and mobile branches overwrite them.
     */
    fun getConnectionInfo(context: Context): Pair<String, String> {
        var connectionType = "Unknown"
        var connectionStatus = "Not Connected"
        val connManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connManager.getActiveNetworkInfo()

        if (activeNetwork != null && activeNetwork.isConnected()) {
            if (activeNetwork.getType() == ConnectivityManager.TYPE_WIFI) {
                connectionType = "Wi-Fi"
                connectionStatus = "Wi-Fi"
            } else if (activeNetwork.getType() == ConnectivityManager.TYPE_MOBILE) {
                val manager = context.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
                connectionType = "Mobile"
                // The operator name reported by TelephonyManager becomes the status, not the type,
                // and is an empty string when the device reports no operator.
                connectionStatus = manager.getNetworkOperatorName()
            }
        }
        return Pair(connectionStatus, connectionType)
    }


    /**
     * Formats the absolute difference of two durations as HH:mm:ss
     */
    fun formatDuration(totalDuration: Long, currentDuration: Long): String {
        // Math.abs makes the argument order irrelevant, so a position past the total still gives a
        // positive remaining time. Example: a total of 3,725,000 ms and a current position of 0
        // give 01:02:05.
        val diff = Math.abs(totalDuration - currentDuration)
        val _format = SimpleDateFormat("HH:mm:ss")
        // The difference is formatted as if it were an instant just after the epoch. Pinning UTC
        // keeps the local zone offset out of the hours. HH only runs from 0 to 23, so 25 hours
        // (90,000,000 ms) shows as 01:00:00.
        _format.setTimeZone(TimeZone.getTimeZone("UTC"))
        return _format.format(Date(diff))
    }

    /**
     * GONE removes the icon from the layout. The resource is only set when the icon is shown;
     * otherwise the view keeps whatever image it had before.
     */
    fun showPlayIcon(playIcon: ImageView, enablePlayIcon: Boolean, playResouce: Int) {
        if (enablePlayIcon) {
            playIcon.setVisibility(View.VISIBLE)
            playIcon.setImageResource(playResouce)
        } else {
            playIcon.setVisibility(View.GONE)
        }
    }

    /**
     * A null value writes an empty string rather than removing the key. getAdsData treats a blank
     * value as absent, so after saving null the next read returns null.
     */
    fun saveAdsData(adsData: AdsData?) {
        if (adsData != null) {
            if (PreferenceStore.instance == null)
                PreferenceStore.instance = PreferenceStore(6)
            PreferenceStore.instance?.putString("ads_data", Gson().toJson(adsData))
        } else {
            if (PreferenceStore.instance == null)
                PreferenceStore.instance = PreferenceStore(6)
            PreferenceStore.instance?.putString("ads_data", "")
        }
    }

    /**
     * Handles null the same way as saveAdsData: an empty string is written, and getChatbotData
     * then returns null.
     */
    fun saveChatbotData(chatbotData: ChatbotData?) {
        if (chatbotData != null) {
            if (PreferenceStore.instance == null)
                PreferenceStore.instance = PreferenceStore(6)
            PreferenceStore.instance?.putString("chatbot_data", Gson().toJson(chatbotData))
        } else {
            if (PreferenceStore.instance == null)
                PreferenceStore.instance = PreferenceStore(6)
            PreferenceStore.instance?.putString("chatbot_data", "")
        }
    }

    /**
     * Overwrites the stored change_detector JSON. getChangeDetectorData reads it back and returns
     * null only when the value is blank.
     */
    fun saveChangeDetectorData(data: ChangeDetectorData) {
        if (PreferenceStore.instance == null)
            PreferenceStore.instance = PreferenceStore(6)
        PreferenceStore.instance?.putString("change_detector", Gson().toJson(data))
    }

    /**
     * Treats the text as epoch seconds and multiplies by 1000 before formatting. The US locale
     * keeps month names and the AM/PM marker in English whatever the device language. The time
     * zone is the device default. An empty input returns an empty string.
     */
    fun formatTimestamp(ts: String): String {
        var result = ts
        if (!TextUtils.isEmpty(ts)) {
            try {
                val format = SimpleDateFormat("MMM dd, yyyy | hh:mm a", Locale.US)
                val time = ts.toLong() * 1000
                result = format.format(Date(time))
            } catch (e: Exception) {
                // a value that is not a number is returned unchanged
            }
        } else {
            result = ""
        }
        return result
    }

    /**
     * A null name leaves any stored name in place instead of clearing it, unlike saveAdsData,
     * which writes an empty string for null.
     */
    fun saveElangName(elangName: String?) {
        if (elangName != null) {
            if (PreferenceStore.instance == null)
                PreferenceStore.instance = PreferenceStore(6)
            PreferenceStore.instance?.putString("elang_name", elangName)
        }
    }

    /**
     * As with saveElangName, null is ignored and the earlier value is kept.
     */
    fun saveCitizenConnect(citizenConnect: String?) {
        if (citizenConnect != null) {
            if (PreferenceStore.instance == null)
                PreferenceStore.instance = PreferenceStore(6)
            PreferenceStore.instance?.putString("citizen_connect", citizenConnect)
        }
    }

    // Without a height attribute the result is the text "null"
    fun getHeightAttribute(str: String): String {
        // The lookbehind starts right after the first height=" in the string, and the lazy match
        // stops at the first ? or closing quote, so height="250px" first yields 250px and then the
        // unit is stripped. Any other unit is returned with the number. Only the first height
        // found is read, whichever tag it belongs to.
        val urlPattern = "(?<=height=\").*?(?=[\\?\"])"
        val patternHeight = Pattern.compile(urlPattern)
        val matcherForheight = patternHeight.matcher(str)
        val matchedHeightGroup = if (matcherForheight.find(0)) matcherForheight.toMatchResult() else null
        // replace removes every occurrence of the unit. px is tested before %, so 50% reaches the
        // second branch and gives 50.
        return if (matchedHeightGroup != null && matchedHeightGroup.group().contains("px"))
            matchedHeightGroup.group().replace("px", "")
        else if (matchedHeightGroup != null && matchedHeightGroup.group().contains("%"))
            matchedHeightGroup.group().replace("%", "")
        else
            matchedHeightGroup?.group().toString()
    }

    // Without a width attribute the result is the text "null"
    fun getWidthAttribute(str: String): String {
        // Works like getHeightAttribute but for width: width="100%" gives 100 and width="640px"
        // gives 640. Because the lookbehind only needs width=" directly before the value, an
        // attribute such as max-width="10" that comes first in the text is read as well.
        val urlPattern = "(?<=width=\").*?(?=[\\?\"])"
        val pattern = Pattern.compile(urlPattern)
        val matcher = pattern.matcher(str)
        val matchedWidthGroup = if (matcher.find(0)) matcher.toMatchResult() else null
        return if (matchedWidthGroup != null && matchedWidthGroup.group().contains("px"))
            matchedWidthGroup.group().replace("px", "")
        else if (matchedWidthGroup != null && matchedWidthGroup.group().contains("%"))
            matchedWidthGroup.group().replace("%", "")
        else
            matchedWidthGroup?.group().toString()
    }

    /**
     * pushProfile merges the Language property into the current CleverTap profile instead of
     * creating a new user.
     */
    fun setAnalyticsLanguage(context: Context, lang: String) {
        val propertyMap = HashMap<String, Any>()
        propertyMap["Language"] = lang
        // Nothing is registered when no manager is returned.
        val analyticsManager = CleverTapAPI.getDefaultInstance(context)
        if (analyticsManager != null) {
            analyticsManager.pushProfile(propertyMap)
        }
    }

    /**
     * Picks a size by screen size class: 420 for extra-large screens, 320 for large, and 220 for
     * every other class, normal and small included. Only the size bits of screenLayout are
     * compared, so orientation and density do not change the result.
     */
    fun getLayoutSizeValue(mContext: ActivityHost): Float {

        return if ((mContext.getResources().getConfiguration().screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            420f
        } else if ((mContext.getResources().getConfiguration().screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            320f
        } else {
            220f
        }
    }


    /**
     * Rewrites every width and height attribute whose quoted value is one to four digits, in any
     * tag, to the given floats. Floats print with a decimal part, so w = 300f gives width="300.0".
     * Values with units such as "250px", or with five or more digits, do not match and are left as
     * they are. Widths are replaced before heights, and the two passes do not affect each other.
     */
    fun resizeImageTags(h: Float, w: Float, htmlStr: String): String {

        var updatedHTMLStr: String
        val widthPattern = Pattern.compile("width=\"([0-9]{1,4})\"")
        updatedHTMLStr = widthPattern.matcher(htmlStr).replaceAll("width=\"$w\"")
        val heightPattern = Pattern.compile("height=\"([0-9]{1,4})\"")
        updatedHTMLStr = heightPattern.matcher(updatedHTMLStr).replaceAll("height=\"$h\"")

        return updatedHTMLStr
    }

    @JvmStatic
    fun getTypefaceForLanguage(activity: Context, textStyle: String): Typeface {
        val customTypefaceResId: Int
        // font resource ids by language id and text style
        customTypefaceResId = when (getLanguageId2()) {
            "3" -> when (textStyle) {
                "1" -> {
                    2131296257
                }
                "2" -> {
                    2131296258
                }
                "4" -> {
                    2131296260
                }
                "5" -> {
                    2131296256
                }
                else -> {
                    2131296259
                }
            }
            "4" -> when (textStyle) {
                "1" -> {
                    2131296262
                }
                "2" -> {
                    2131296263
                }
                "4" -> {
                    2131296265
                }
                "5" -> {
                    2131296261
                }
                else -> {
                    2131296264
                }
            }
            else -> when (textStyle) {
                "1" -> {
                    2131296267
                }
                "2" -> {
                    2131296268
                }
                "4" -> {
                    2131296270
                }
                "5" -> {
                    2131296266
                }
                else -> {
                    2131296269
                }
            }
        }
        // getFont returns null when the resource cannot be loaded. That case throws here instead
        // of falling back to a default font, so callers such as setPremiumBadge fail at that
        // point.
        val typeface = ResourcesCompat.getFont(activity, customTypefaceResId)
            ?: throw IllegalStateException("Font not found")

        return typeface
    }

    /**
     * isSubscriptionEnabled later treats only the exact string "1" as enabled. Any other stored
     * value, an empty one included, reads as disabled.
     */
    fun saveEnableSubscription(str: String) {
        if (PreferenceStore.instance == null)
            PreferenceStore.instance = PreferenceStore(6)
        PreferenceStore.instance?.putString("enable_subscription", str)
    }

    /**
     * Reads the language from the saved user record, not from the language_id preference that
     * saveLanguage writes. Only saveUser, as called by setLanguage, changes what this returns.
     * Each getUser call parses the stored JSON again, and an empty or missing id gives "1".
     */
    fun getLanguageId2(): String {
        getUser()
        return if (!TextUtils.isEmpty(getUser().languageId))
            getUser().languageId!!
        else
            "1"
    }

    /**
     * An empty token stores ArticleStyles.emptyValue instead of the empty string itself.
     */
    fun saveJwt(jwt: String) {
        if (!TextUtils.isEmpty(jwt)) {
            if (PreferenceStore.instance == null)
                PreferenceStore.instance = PreferenceStore(6)
            PreferenceStore.instance?.putString("jwt", jwt)
        } else {
            if (PreferenceStore.instance == null)
                PreferenceStore.instance = PreferenceStore(6)
            PreferenceStore.instance?.putString("jwt", ArticleStyles.emptyValue)
        }
    }

    /**
     * isLoggedIn does not read this flag. It checks the id in the stored user details, so the two
     * can disagree when only one of them is updated.
     */
    fun setLoggedIn(value: Boolean) {
        if (PreferenceStore.instance == null)
            PreferenceStore.instance = PreferenceStore(6)
        PreferenceStore.instance?.putBoolean("is_login", value)
    }

    /**
     * A missing key becomes an empty string and therefore an empty list. The JSON comes from
     * saveRecentSearch, and the TypeToken tells Gson that the array holds strings.
     */
    fun getRecentSearches(): ArrayList<String> {
        if (PreferenceStore.instance == null)
            PreferenceStore.instance = PreferenceStore(6)
        val store = PreferenceStore.instance
        val json = if (store != null)
            store.sharedPreferences?.getString("recent_search", null) ?: ""
        else
            null

        val type = object : TypeToken<ArrayList<String>>() {

        }.type

        return if (!TextUtils.isEmpty(json)) {
            Gson().fromJson<ArrayList<String>>(json, type) as ArrayList<String>
        } else {
            ArrayList()
        }
    }

    /**
     * Uses the same source as getLanguageId2 but returns "-1" for an unset language. Callers can
     * therefore tell a user with no language apart from one who chose language "1".
     */
    fun getLanguageIdOrNone(): String {
        getUser()
        if (TextUtils.isEmpty(getUser().languageId))
            return "-1"
        else
            return getUser().languageId!!
    }

    /**
     * Parses the JSON saved by saveLanguageLabel on every call. A blank value, which
     * saveLanguageLabel writes for null, gives null, and getLabel then falls back to the string
     * resources.
     */
    fun getLanguageLabel(): AppLabel? {
        if (PreferenceStore.instance == null)
            PreferenceStore.instance = PreferenceStore(6)
        val store = PreferenceStore.instance
        val labelString = if (store != null)
            store.getString("language_label")
        else
            null
        return if (labelString != null && !labelString.isBlank()) Gson().fromJson(labelString, AppLabel::class.java) else null
    }

    /**
     * Returns whatever store.getString yields for language_name, which saveLanguageName writes.
     * The English fallback applies only if the store is still null after the lazy creation above.
     */
    fun getLanguageName(): String {
        val language: String
        if (PreferenceStore.instance == null)
            PreferenceStore.instance = PreferenceStore(6)
        val store = PreferenceStore.instance
        language = if (store != null)
            store.getString("language_name")
        else
            "English"
        return language
    }

    /**
     * The key is spelled privay_policy here, in savePrivacyPolicy, and in the type that
     * openPolicyPage compares against. All three must stay identical for the policy page to open.
     */
    fun getPrivacyPolicy(): String {
        if (PreferenceStore.instance == null)
            PreferenceStore.instance = PreferenceStore(6)
        val store = PreferenceStore.instance
        return if (store != null)
            store.getString("privay_policy")
        else
            ""
    }

    /**
     * Returns the article saved by saveRedirectSubscribeArticle. A blank value, which is written
     * for null, gives null.
     */
    fun getRedirectSubscribeArticle(): Articles? {
        if (PreferenceStore.instance == null)
            PreferenceStore.instance = PreferenceStore(6)
        val store = PreferenceStore.instance
        val labelString = if (store != null)
            store.getString("redirect_subscribe_article")
        else
            null
        return if (labelString != null && !labelString.isBlank()) Gson().fromJson(labelString, Articles::class.java) else null
    }

    // Maps a label key to its localized text from the language labels and falls back
    // to the bundled string resource when no label text is set.
    @JvmStatic
    fun getLabel(context: Context, key: String?): String {
        // Each branch calls getLanguageLabel again, and each call reads and parses the stored
        // label JSON. Only a null label field falls back to the resource; an empty string from the
        // server is returned as it is. The else branch differs here, because it also treats an
        // empty label as missing. A null key reaches the else branch.
        return when (key) {
            "topics" -> {
                getLanguageLabel()?.topics ?: context.getString(R.string.topics)
            }

            "live_tv" -> {
                getLanguageLabel()?.live_tv ?: context.getString(R.string.live_tv)
            }

            "video" -> {
                // The video key falls back to the related_videos resource, the same one the
                // related_videos key uses.
                getLanguageLabel()?.video ?: context.getString(R.string.related_videos)
            }

            "text" -> {
                getLanguageLabel()?.text ?: context.getString(R.string.text_to_speech)
            }

            "audio" -> {
                getLanguageLabel()?.audio ?: context.getString(R.string.recording)
            }

            "manifesto" -> {
                getLanguageLabel()?.manifesto ?: context.getString(R.string.manifesto)
            }

            "live" -> {
                getLanguageLabel()?.live ?: context.getString(R.string.live)
            }

            "channels" -> {
                // channels and change_channels fall back to the same change_channels resource,
                // though each reads its own label field.
                getLanguageLabel()?.channels ?: context.getString(R.string.change_channels)
            }

            "age" -> {
                getLanguageLabel()?.age ?: context.getString(R.string.age)
            }

            "live_now" -> {
                getLanguageLabel()?.live_now ?: context.getString(R.string.live_now)
            }

            "party" -> {
                getLanguageLabel()?.party ?: context.getString(R.string.party)
            }

            "positive_contribution" -> {
                getLanguageLabel()?.positive_contribution
                    ?: context.getString(R.string.share_positive_contribution)
            }

            "author_title" -> {
                getLanguageLabel()?.author_title ?: context.getString(R.string.author)
            }

            "or_bhi" -> {
                getLanguageLabel()?.or_bhi ?: context.getString(R.string.aur_bhe_text)
            }

            "edited_by" -> {
                getLanguageLabel()?.edited_by ?: context.getString(R.string.edited_by)
            }

            "back_btn_title" -> {
                getLanguageLabel()?.back_btn_title ?: context.getString(R.string.back)
            }

            "bookmark_title" -> {
                getLanguageLabel()?.bookmark_title ?: context.getString(R.string.bookmark)
            }

            "clear_all" -> {
                getLanguageLabel()?.clear_all ?: context.getString(R.string.clear_all)
            }

            "delete_bookmark" -> {
                getLanguageLabel()?.delete_bookmark ?: context.getString(R.string.delete)
            }

            "delete_all_bookmark" -> {
                getLanguageLabel()?.delete_all_bookmark ?: context.getString(R.string.delete_confirmation_text_for_all)
            }

            "lang_title" -> {
                getLanguageLabel()?.lang_title ?: context.getString(R.string.choose_language)
            }

            "category_rule" -> {
                getLanguageLabel()?.category_rule ?: context.getString(R.string.choose_at_least_topics)
            }

            "state_rule" -> {
                // state_rule falls back to select_state, the same resource the select_state key
                // uses.
                getLanguageLabel()?.state_rule ?: context.getString(R.string.select_state)
            }

            "lang_rule" -> {
                getLanguageLabel()?.lang_rule ?: context.getString(R.string.you_can_modify_selection)
            }

            "change_channels" -> {
                getLanguageLabel()?.change_channels ?: context.getString(R.string.change_channels)
            }

            "category_title" -> {
                getLanguageLabel()?.category_title ?: context.getString(R.string.choose_category)
            }

            "citizen_connect" -> {
                getLanguageLabel()?.citizen_connect ?: context.getString(R.string.citizen_connect)
            }

            "customize_sections" -> {
                getLanguageLabel()?.customize_sections
                    ?: context.getString(R.string.customize_sections)
            }

            "notification_title" -> {
                getLanguageLabel()?.notification_title ?: context.getString(R.string.notifications)
            }

            "logout_other_device" -> {
                getLanguageLabel()?.logout_other_device
                    ?: context.getString(R.string.logout_other_device)
            }

            "rate_your_mp" -> {
                getLanguageLabel()?.rate_your_mp ?: context.getString(R.string.rate_your_mp)
            }

            "rating" -> {
                getLanguageLabel()?.rating ?: context.getString(R.string.rating)
            }

            "share_app" -> {
                getLanguageLabel()?.share_app ?: context.getString(R.string.share_app)
            }

            "share_complains_issue" -> {
                getLanguageLabel()?.share_complains_issue
                    ?: context.getString(R.string.share_any_complain)
            }

            "rate_app" -> {
                getLanguageLabel()?.rate_app ?: context.getString(R.string.rate_app)
            }

            "update_app" -> {
                // update_app and update both fall back to the update resource.
                getLanguageLabel()?.update_app ?: context.getString(R.string.update)
            }

            "privacy_policy" -> {
                getLanguageLabel()?.privacy_policy ?: context.getString(R.string.privacy_policy)
            }

            "terms_of_service" -> {
                getLanguageLabel()?.terms_of_service ?: context.getString(R.string.terms_of_service)
            }

            "notification_permission_message" -> {
                getLanguageLabel()?.notification_permission_message
                    ?: context.getString(R.string.notification_permission_message)
            }

            "no_notification" -> {
                getLanguageLabel()?.no_notification ?: context.getString(R.string.no_notification_yet)
            }

            "no_rating_yet" -> {
                getLanguageLabel()?.no_rating_yet ?: context.getString(R.string.no_rating_yet)
            }

            "feedback_already_given" -> {
                getLanguageLabel()?.feedback_already_given
                    ?: context.getString(R.string.feedback_already_given)
            }

            "feedback_given_on" -> {
                getLanguageLabel()?.feedback_given_on ?: context.getString(R.string.feedback_given_on)
            }

            "write_your_feedback" -> {
                getLanguageLabel()?.write_your_feedback
                    ?: context.getString(R.string.write_your_feedback)
            }

            "cancel" -> {
                getLanguageLabel()?.cancel ?: context.getString(R.string.cancel)
            }

            "submit" -> {
                getLanguageLabel()?.submit ?: context.getString(R.string.submit)
            }

            "please_verify_email" -> {
                getLanguageLabel()?.please_verify_email
                    ?: context.getString(R.string.please_verify_email)
            }

            "deeplink_language_change_alert" -> {
                getLanguageLabel()?.deeplink_language_change_alert
                    ?: context.getString(R.string.deeplink_language_change_alert)
            }

            "feedback_limit_exceed" -> {
                getLanguageLabel()?.feedback_limit_exceed
                    ?: context.getString(R.string.feedback_limit_exceed)
            }

            "search_here" -> {
                getLanguageLabel()?.search_here ?: context.getString(R.string.search_here)
            }

            "trending_search" -> {
                getLanguageLabel()?.trending_search ?: context.getString(R.string.trending_search)
            }

            "msg_no_search_result" -> {
                getLanguageLabel()?.msg_no_search_result
                    ?: context.getString(R.string.msg_no_search_result)
            }

            "no_data_found" -> {
                getLanguageLabel()?.no_data_found ?: context.getString(R.string.no_data_found)
            }

            "update_app_version" -> {
                getLanguageLabel()?.update_app_version
                    ?: context.getString(R.string.update_app_dialog_message)
            }

            "reg_name" -> {
                getLanguageLabel()?.reg_name ?: context.getString(R.string.reg_name)
            }

            "reg_resend_otp_text" -> {
                getLanguageLabel()?.reg_resend_otp_text
                    ?: context.getString(R.string.reg_resend_otp_text)
            }

            "reg_log_out" -> {
                getLanguageLabel()?.reg_log_out ?: context.getString(R.string.reg_log_out)
            }

            "reg_restore_profile" -> {
                getLanguageLabel()?.reg_restore_profile
                    ?: context.getString(R.string.reg_restore_profile)
            }

            "reg_delete_account" -> {
                getLanguageLabel()?.reg_delete_account
                    ?: context.getString(R.string.reg_delete_account)
            }

            "reg_delete_ac_message" -> {
                getLanguageLabel()?.reg_delete_ac_message
                    ?: context.getString(R.string.reg_delete_ac_message)
            }

            "reg_gender" -> {
                getLanguageLabel()?.reg_gender ?: context.getString(R.string.reg_gender)
            }

            "reg_female" -> {
                getLanguageLabel()?.reg_female ?: context.getString(R.string.reg_female)
            }

            "reg_email" -> {
                getLanguageLabel()?.reg_email ?: context.getString(R.string.reg_email)
            }

            "reg_dob" -> {
                getLanguageLabel()?.reg_dob ?: context.getString(R.string.reg_dob)
            }

            "reg_edit_profile" -> {
                getLanguageLabel()?.reg_edit_profile ?: context.getString(R.string.reg_edit_profile)
            }

            "reg_other" -> {
                getLanguageLabel()?.reg_other ?: context.getString(R.string.reg_other)
            }

            "reg_gallery" -> {
                getLanguageLabel()?.reg_gallery ?: context.getString(R.string.reg_gallery)
            }

            "reg_no_code" -> {
                getLanguageLabel()?.reg_no_code ?: context.getString(R.string.reg_no_code)
            }

            "reg_fill_otp" -> {
                getLanguageLabel()?.reg_fill_otp ?: context.getString(R.string.reg_fill_otp)
            }

            "reg_mobile_number" -> {
                getLanguageLabel()?.reg_mobile_number ?: context.getString(R.string.reg_mobile_number)
            }

            "reg_get_otp" -> {
                getLanguageLabel()?.reg_get_otp ?: context.getString(R.string.reg_get_otp)
            }

            "reg_log_in" -> {
                getLanguageLabel()?.reg_log_in ?: context.getString(R.string.reg_log_in)
            }

            "reg_hello" -> {
                getLanguageLabel()?.reg_hello ?: context.getString(R.string.reg_hello)
            }

            "reg_or" -> {
                getLanguageLabel()?.reg_or ?: context.getString(R.string.reg_or)
            }

            "reg_hi" -> {
                getLanguageLabel()?.reg_hi ?: context.getString(R.string.reg_hi)
            }

            "reg_not_login_message" -> {
                getLanguageLabel()?.reg_not_login_message
                    ?: context.getString(R.string.reg_not_login_message)
            }

            "reg_log_with" -> {
                getLanguageLabel()?.reg_log_with ?: context.getString(R.string.reg_log_with)
            }

            "reg_logout_message" -> {
                getLanguageLabel()?.reg_logout_message
                    ?: context.getString(R.string.reg_logout_message)
            }

            "reg_my_profile" -> {
                getLanguageLabel()?.reg_my_profile ?: context.getString(R.string.reg_my_profile)
            }

            "reg_male" -> {
                getLanguageLabel()?.reg_male ?: context.getString(R.string.reg_male)
            }

            "reg_otp_verify" -> {
                getLanguageLabel()?.reg_otp_verify ?: context.getString(R.string.reg_otp_verify)
            }

            "reg_otp_expired" -> {
                getLanguageLabel()?.reg_otp_expired ?: context.getString(R.string.reg_otp_expired)
            }

            "reg_otp_sent" -> {
                getLanguageLabel()?.reg_otp_sent ?: context.getString(R.string.reg_otp_sent)
            }

            "reg_resend_otp" -> {
                getLanguageLabel()?.reg_resend_otp ?: context.getString(R.string.reg_resend_otp)
            }

            "reg_wrong_otp" -> {
                getLanguageLabel()?.reg_wrong_otp ?: context.getString(R.string.reg_wrong_otp)
            }

            "reg_skip_home" -> {
                getLanguageLabel()?.reg_skip_home ?: context.getString(R.string.reg_skip_home)
            }

            "reg_skip" -> {
                getLanguageLabel()?.reg_skip ?: context.getString(R.string.reg_skip)
            }

            "reg_request_otp" -> {
                getLanguageLabel()?.reg_request_otp ?: context.getString(R.string.reg_request_otp)
            }

            "reg_request_exceeds" -> {
                getLanguageLabel()?.reg_request_exceeds
                    ?: context.getString(R.string.reg_request_exceeds)
            }

            "reg_send_again" -> {
                getLanguageLabel()?.reg_send_again ?: context.getString(R.string.reg_send_again)
            }

            "allow_notification" -> {
                getLanguageLabel()?.allow_notification
                    ?: context.getString(R.string.allow_notification)
            }

            "reg_continue" -> {
                getLanguageLabel()?.reg_continue ?: context.getString(R.string.reg_continue)
            }

            "reg_subscribe_now" -> {
                getLanguageLabel()?.reg_subscribe_now ?: context.getString(R.string.reg_subscribe_now)
            }

            "reg_successfully_updated" -> {
                getLanguageLabel()?.reg_successfully_updated
                    ?: context.getString(R.string.reg_successfully_updated)
            }

            "reg_save_changes" -> {
                getLanguageLabel()?.reg_save_changes ?: context.getString(R.string.reg_save_changes)
            }

            "reg_successful_signin" -> {
                getLanguageLabel()?.reg_successful_signin
                    ?: context.getString(R.string.reg_successful_signin)
            }

            "reg_successfully_completed" -> {
                getLanguageLabel()?.reg_successfully_completed
                    ?: context.getString(R.string.reg_successfully_completed)
            }

            "reg_invalid_indian_mob" -> {
                getLanguageLabel()?.reg_invalid_indian_mob
                    ?: context.getString(R.string.reg_invalid_indian_mob)
            }

            "reg_signin" -> {
                getLanguageLabel()?.reg_signin ?: context.getString(R.string.reg_signin)
            }

            "reg_complete_profile" -> {
                getLanguageLabel()?.reg_complete_profile
                    ?: context.getString(R.string.reg_complete_profile)
            }

            "reg_complete" -> {
                getLanguageLabel()?.reg_complete ?: context.getString(R.string.reg_complete)
            }

            "reg_congrats" -> {
                getLanguageLabel()?.reg_congrats ?: context.getString(R.string.reg_congrats)
            }

            "reg_cleared" -> {
                getLanguageLabel()?.reg_cleared ?: context.getString(R.string.reg_cleared)
            }

            "reg_create_account" -> {
                getLanguageLabel()?.reg_create_account ?: context.getString(R.string.reg_create_account)
            }

            "reg_verify" -> {
                getLanguageLabel()?.reg_verify ?: context.getString(R.string.reg_verify)
            }

            "reg_profile_photo" -> {
                getLanguageLabel()?.reg_profile_photo
                    ?: context.getString(R.string.reg_profile_photo)
            }

            "reg_camera" -> {
                getLanguageLabel()?.reg_camera ?: context.getString(R.string.reg_camera)
            }

            "reg_valid_mob" -> {
                getLanguageLabel()?.reg_valid_mob ?: context.getString(R.string.reg_valid_mob)
            }

            "reg_otp_sms" -> {
                getLanguageLabel()?.reg_otp_sms ?: context.getString(R.string.reg_otp_sms)
            }

            "read_more" -> {
                getLanguageLabel()?.read_more ?: context.getString(R.string.read_more)
            }

            "recent_searches" -> {
                getLanguageLabel()?.recent_searches ?: context.getString(R.string.recent_searches)
            }

            "for_you_subtitle" -> {
                getLanguageLabel()?.for_you_subtitle
                    ?: context.getString(R.string.for_you_subtitle)
            }

            "select_state" -> {
                getLanguageLabel()?.select_state ?: context.getString(R.string.select_state)
            }

            "select_constituency" -> {
                getLanguageLabel()?.select_constituency
                    ?: context.getString(R.string.select_constituency)
            }

            "skip_btn_title" -> {
                getLanguageLabel()?.skip_btn_title ?: context.getString(R.string.skip)
            }

            "saved_btn" -> {
                getLanguageLabel()?.saved_btn ?: context.getString(R.string.saved)
            }

            "next_btn_title" -> {
                getLanguageLabel()?.next_btn_title ?: context.getString(R.string.next)
            }

            "setting_btn" -> {
                getLanguageLabel()?.setting_btn ?: context.getString(R.string.setting_btn)
            }

            "select_dob" -> {
                getLanguageLabel()?.select_dob ?: context.getString(R.string.select_dob)
            }

            "no" -> {
                getLanguageLabel()?.no ?: context.getString(R.string.no)
            }

            "yes" -> {
                getLanguageLabel()?.yes ?: context.getString(R.string.yes)
            }

            "restart" -> {
                getLanguageLabel()?.restart ?: context.getString(R.string.restart)
            }

            "explore_news" -> {
                getLanguageLabel()?.explore_news ?: context.getString(R.string.explore_news)
            }

            "enter_mobile_number" -> {
                getLanguageLabel()?.enter_mobile_number
                    ?: context.getString(R.string.enter_mobile_number)
            }

            "enter_email_id" -> {
                getLanguageLabel()?.enter_email_id ?: context.getString(R.string.enter_email_id)
            }

            "enter_valid_name" -> {
                getLanguageLabel()?.enter_valid_name ?: context.getString(R.string.enter_valid_name)
            }

            "enter_valid_mobile_number" -> {
                getLanguageLabel()?.enter_valid_mobile_number
                    ?: context.getString(R.string.enter_valid_mobile_number)
            }

            "enter_valid_email_id" -> {
                getLanguageLabel()?.enter_valid_email_id
                    ?: context.getString(R.string.enter_valid_email_id)
            }

            "allow_permission" -> {
                getLanguageLabel()?.allow_permission ?: context.getString(R.string.allow_permission)
            }

            "already_selected" -> {
                getLanguageLabel()?.already_selected ?: context.getString(R.string.already_selected)
            }

            "switch_dark_mode" -> {
                getLanguageLabel()?.switch_dark_mode ?: context.getString(R.string.switch_dark_mode)
            }

            "switch_light_mode" -> {
                getLanguageLabel()?.switch_light_mode ?: context.getString(R.string.switch_light_mode)
            }

            "dialog_location_title" -> {
                getLanguageLabel()?.dialog_location_title
                    ?: context.getString(R.string.dialog_location_title)
            }

            "dialog_location_permission" -> {
                getLanguageLabel()?.dialog_location_permission
                    ?: context.getString(R.string.dialog_location_permission)
            }

            "dialog_allow" -> {
                getLanguageLabel()?.dialog_allow ?: context.getString(R.string.dialog_allow)
            }

            "dialog_not_allow" -> {
                getLanguageLabel()?.dialog_not_allow ?: context.getString(R.string.dialog_not_allow)
            }

            "dialog_ad_free_title" -> {
                getLanguageLabel()?.dialog_ad_free_title ?: context.getString(R.string.dialog_ad_free_title)
            }

            "dialog_location_usage_msg" -> {
                getLanguageLabel()?.dialog_location_usage_msg
                    ?: context.getString(R.string.location_permission_dialog_msg)
            }

            "dialog_title_location_permission" -> {
                getLanguageLabel()?.dialog_title_location_permission
                    ?: context.getString(R.string.location_permission_title)
            }

            "dialog_ad_free_message" -> {
                getLanguageLabel()?.dialog_ad_free_message
                    ?: context.getString(R.string.dialog_ad_free_message)
            }

            "dialog_open_setting" -> {
                getLanguageLabel()?.dialog_open_setting
                    ?: context.getString(R.string.dialog_open_setting)
            }

            "dialog_location_gps" -> {
                getLanguageLabel()?.dialog_location_gps ?: context.getString(R.string.dialog_location_gps)
            }

            "playing_without_ads" -> {
                // playing_without_ads falls back to the same resource as dialog_ad_free_title.
                getLanguageLabel()?.playing_without_ads
                    ?: context.getString(R.string.dialog_ad_free_title)
            }

            "more_topics" -> {
                getLanguageLabel()?.more_topics ?: context.getString(R.string.more_topics)
            }

            "more_videos" -> {
                getLanguageLabel()?.more_videos ?: context.getString(R.string.video_more_click)
            }

            "no_saved_story" -> {
                getLanguageLabel()?.no_saved_story ?: context.getString(R.string.no_saved_story)
            }

            "save_story" -> {
                getLanguageLabel()?.save_story ?: context.getString(R.string.save_story_to_read_later)
            }

            "no_invoice_found" -> {
                getLanguageLabel()?.no_invoice_found ?: context.getString(R.string.no_invoice_found)
            }

            "no_such_article_found" -> {
                getLanguageLabel()?.no_such_article_found
                    ?: context.getString(R.string.no_such_article_found)
            }

            "no_article_found" -> {
                getLanguageLabel()?.no_article_found ?: context.getString(R.string.no_article_found)
            }

            "next_articles" -> {
                getLanguageLabel()?.next_articles ?: context.getString(R.string.next_articles)
            }

            "web_story_title" -> {
                getLanguageLabel()?.web_story_title ?: context.getString(R.string.web_story)
            }

            "player_shuffle_btn_title" -> {
                getLanguageLabel()?.player_shuffle_btn_title
                    ?: context.getString(R.string.description_shuffle_button)
            }

            "player_repeat_btn_title" -> {
                getLanguageLabel()?.player_repeat_btn_title
                    ?: context.getString(R.string.description_repeat_button)
            }

            "player_prev_btn_title" -> {
                getLanguageLabel()?.player_prev_btn_title
                    ?: context.getString(R.string.description_previous_button)
            }

            "player_play_pause_title" -> {
                getLanguageLabel()?.player_play_pause_title
                    ?: context.getString(R.string.description_play_button)
            }

            "player_next_btn_title" -> {
                getLanguageLabel()?.player_next_btn_title
                    ?: context.getString(R.string.description_next_button)
            }

            "select_tracks" -> {
                getLanguageLabel()?.select_tracks ?: context.getString(R.string.track_selection_title)
            }

            "update" -> {
                getLanguageLabel()?.update ?: context.getString(R.string.update)
            }

            "sub_pincode_to_continue" -> {
                getLanguageLabel()?.sub_pincode_to_continue
                    ?: context.getString(R.string.sub_pincode_to_continue)
            }

            "sub_city" -> {
                getLanguageLabel()?.sub_city ?: context.getString(R.string.sub_city)
            }

            "sub_save" -> {
                getLanguageLabel()?.sub_save ?: context.getString(R.string.sub_save)
            }

            "sub_city_to_continue" -> {
                getLanguageLabel()?.sub_city_to_continue
                    ?: context.getString(R.string.sub_city_to_continue)
            }

            "please_select_above_fields" -> {
                getLanguageLabel()?.please_select_above_fields
                    ?: context.getString(R.string.please_select_above_fields)
            }

            "related_topics" -> {
                getLanguageLabel()?.related_topics ?: context.getString(R.string.related_topics)
            }

            "related_videos" -> {
                getLanguageLabel()?.related_videos ?: context.getString(R.string.related_videos)
            }

            "sub_line_choose_a_plane" -> {
                // The key ends in plane, while both the label field and the resource end in plan.
                // Callers must pass the key exactly as spelled here to reach this branch.
                getLanguageLabel()?.sub_line_choose_a_plan
                    ?: context.getString(R.string.sub_line_choose_a_plan)
            }

            "sub_other_plan" -> {
                getLanguageLabel()?.sub_other_plan ?: context.getString(R.string.sub_other_plan)
            }

            "wrong_payment_gateway_msg" -> {
                getLanguageLabel()?.wrong_payment_gateway_msg
                    ?: context.getString(R.string.wrong_payment_gateway_msg)
            }

            "sub_subscribe_to_continue" -> {
                getLanguageLabel()?.sub_subscribe_to_continue
                    ?: context.getString(R.string.sub_subscribe_to_continue)
            }

            "sub_your_current_plan" -> {
                getLanguageLabel()?.sub_your_current_plan
                    ?: context.getString(R.string.sub_your_current_plan)
            }

            "sub_pay_now" -> {
                getLanguageLabel()?.sub_pay_now ?: context.getString(R.string.sub_pay_now)
            }

            "sub_payment" -> {
                getLanguageLabel()?.sub_payment ?: context.getString(R.string.sub_payment)
            }

            "clear_cache_title" -> {
                getLanguageLabel()?.clear_cache_title ?: context.getString(R.string.clear_cache_title)
            }

            "clear_cache" -> {
                // clear_cache and clear_cache_title fall back to the same resource.
                getLanguageLabel()?.clear_cache ?: context.getString(R.string.clear_cache_title)
            }

            "please_select_constituency" -> {
                getLanguageLabel()?.please_select_constituency
                    ?: context.getString(R.string.please_select_constituency)
            }

            "minimum_character_required" -> {
                getLanguageLabel()?.minimum_character_required
                    ?: context.getString(R.string.minimum_character_required)
            }

            "sub_select_plan" -> {
                getLanguageLabel()?.sub_select_plan ?: context.getString(R.string.sub_select_plan)
            }

            "related_article" -> {
                getLanguageLabel()?.related_article ?: context.getString(R.string.related_article)
            }

            "please_verify_mobile" -> {
                getLanguageLabel()?.please_verify_mobile
                    ?: context.getString(R.string.please_verify_mobile)
            }

            "sub_show_less" -> {
                getLanguageLabel()?.sub_show_less ?: context.getString(R.string.sub_show_less)
            }

            "sub_subscribe_now" -> {
                getLanguageLabel()?.sub_subscribe_now ?: context.getString(R.string.sub_subscribe_now)
            }

            "please_provide_rating" -> {
                getLanguageLabel()?.please_provide_rating
                    ?: context.getString(R.string.please_provide_rating)
            }

            "sub_valid_pincode_to_continue" -> {
                getLanguageLabel()?.sub_valid_pincode_to_continue
                    ?: context.getString(R.string.sub_valid_pincode_to_continue)
            }

            "please_select_gender" -> {
                getLanguageLabel()?.please_select_gender
                    ?: context.getString(R.string.please_select_gender)
            }

            "sub_state" -> {
                getLanguageLabel()?.sub_state ?: context.getString(R.string.sub_state)
            }

            "internet_off" -> {
                getLanguageLabel()?.internet_off ?: context.getString(R.string.no_internet_found)
            }

            "sub_canceled" -> {
                getLanguageLabel()?.sub_canceled ?: context.getString(R.string.sub_canceled)
            }

            "topics_subtitle" -> {
                getLanguageLabel()?.topics_subtitle ?: context.getString(R.string.topics_subtitle)
            }

            "guest" -> {
                getLanguageLabel()?.guest ?: context.getString(R.string.guest)
            }

            "sub_billing_info" -> {
                getLanguageLabel()?.sub_billing_info ?: context.getString(R.string.sub_billing_info)
            }

            "citizen_connect_desc" -> {
                getLanguageLabel()?.citizen_connect_desc
                    ?: context.getString(R.string.citizen_connect_desc)
            }

            "update_downloaded" -> {
                getLanguageLabel()?.update_downloaded ?: context.getString(R.string.update_downloaded)
            }

            "subscribe_to" -> {
                getLanguageLabel()?.subscribe_to ?: context.getString(R.string.subscribe_to)
            }

            "sub_your_subscription_is" -> {
                getLanguageLabel()?.sub_your_subscription_is
                    ?: context.getString(R.string.sub_your_subscription_is)
            }

            "sub_district" -> {
                getLanguageLabel()?.sub_district ?: context.getString(R.string.sub_district)
            }

            "sub_successfully_subscribed" -> {
                getLanguageLabel()?.sub_successfully_subscribed
                    ?: context.getString(R.string.sub_successfully_subscribed)
            }

            "sub_cancel_subscrition" -> {
                getLanguageLabel()?.sub_cancel_subscrition
                    ?: context.getString(R.string.sub_cancel_subscrition)
            }

            "sub_enter_pincode" -> {
                getLanguageLabel()?.sub_enter_pincode ?: context.getString(R.string.sub_enter_pincode)
            }

            "sub_con_to_home" -> {
                getLanguageLabel()?.sub_con_to_home ?: context.getString(R.string.sub_con_to_home)
            }

            "something_went_wrong" -> {
                // This key falls back to the same something_wrong resource that the else branch
                // uses for unknown keys.
                getLanguageLabel()?.something_went_wrong
                    ?: context.getString(R.string.something_wrong)
            }

            "subscription_cancelled" -> {
                getLanguageLabel()?.subscription_cancelled
                    ?: context.getString(R.string.subscription_cancelled)
            }

            "sub_state_to_continue" -> {
                getLanguageLabel()?.sub_state_to_continue
                    ?: context.getString(R.string.sub_state_to_continue)
            }

            "payment_desc_note" -> {
                getLanguageLabel()?.payment_desc_note ?: context.getString(R.string.payment_note)
            }

            "sub_choose_a_plan" -> {
                getLanguageLabel()?.sub_choose_a_plan ?: context.getString(R.string.sub_choose_a_plan)
            }

            "sub_please_choose_plan" -> {
                getLanguageLabel()?.sub_please_choose_plan
                    ?: context.getString(R.string.sub_please_choose_plan)
            }

            "sub_view_invoice" -> {
                getLanguageLabel()?.sub_view_invoice ?: context.getString(R.string.sub_view_invoice)
            }

            "sub_change_subscription_alert_msg" -> {
                getLanguageLabel()?.sub_change_subscription_alert_msg
                    ?: context.getString(R.string.sub_change_subscription_alert_msg)
            }

            "more_articles" -> {
                getLanguageLabel()?.more_articles ?: context.getString(R.string.more_articles)
            }

            "topics_title" -> {
                getLanguageLabel()?.topics_title ?: context.getString(R.string.topics_title)
            }

            "sub_no_plan" -> {
                getLanguageLabel()?.sub_no_plan ?: context.getString(R.string.sub_no_plan)
            }

            "sub_now_cancelled" -> {
                getLanguageLabel()?.sub_now_cancelled ?: context.getString(R.string.sub_now_cancelled)
            }

            "state_title" -> {
                getLanguageLabel()?.state_title ?: context.getString(R.string.choose_state)
            }

            "sub_pay_done" -> {
                getLanguageLabel()?.sub_pay_done ?: context.getString(R.string.sub_pay_done)
            }

            "sub_choose_plan" -> {
                getLanguageLabel()?.sub_choose_plan ?: context.getString(R.string.sub_choose_plan)
            }

            "sub_your_subscription" -> {
                getLanguageLabel()?.sub_your_subscription
                    ?: context.getString(R.string.sub_your_subscription)
            }

            "sub_cancel_subscription_alert_msg" -> {
                getLanguageLabel()?.sub_cancel_subscription_alert_msg
                    ?: context.getString(R.string.sub_cancel_subscription_alert_msg)
            }

            "author_not_found" -> {
                getLanguageLabel()?.author_not_found ?: context.getString(R.string.no_author_found)
            }

            "citizen_connect_thanks_note" -> {
                getLanguageLabel()?.citizen_connect_thanks_note
                    ?: context.getString(R.string.citizen_connect_thanks_note)
            }

            "sub_expires_on" -> {
                getLanguageLabel()?.sub_expires_on ?: context.getString(R.string.sub_expires_on)
            }

            "sub_no_thanks" -> {
                getLanguageLabel()?.sub_no_thanks ?: context.getString(R.string.sub_no_thanks)
            }

            // Unknown keys show the generic error text.
            else -> {
                // The label can be parsed up to three times here, once per getLanguageLabel call.
                // The label text is used only when it is neither null nor empty.
                if (getLanguageLabel() != null && !TextUtils.isEmpty(getLanguageLabel()?.something_went_wrong))
                    getLanguageLabel()?.something_went_wrong.toString()
                else
                    context.getString(R.string.something_wrong)
            }
        }
    }

    /**
     * Writes language_id and publisher_id_android but leaves the saved user's languageId alone.
     * getLanguageId2, and everything keyed on it, therefore keeps the old language until
     * setLanguage or saveUser runs. A null publisherId is passed to setPreference as it is.
     */
    fun saveLanguage(lang: String, publisherId: String?) {
        if (PreferenceStore.instance == null) {
            PreferenceStore.instance = PreferenceStore(6)
        }
        PreferenceStore.instance?.setPreference(
            "language_id",
            lang)
        if (PreferenceStore.instance == null) {
            PreferenceStore.instance = PreferenceStore(6)
        }
        PreferenceStore.instance?.setPreference(
            "publisher_id_android",
            publisherId)
    }


    /**
     * Stores the language id (a deep link's language) and makes it the user's language; the
     * stored publisher id is kept.
     */
    @JvmStatic
    fun setLanguage(context: Context, lang: String) {
        if (PreferenceStore.instance == null) {
            PreferenceStore.instance = PreferenceStore(6)
        }
        PreferenceStore.instance?.setPreference(
            "language_id",
            lang)
        // getUser returns a fresh copy each time, so the change only sticks because the modified
        // copy is passed back to saveUser. Fonts, the voice locale and share links all read the
        // language from there.
        saveUser(getUser().apply { languageId = lang })
    }


    /**
     * ts must be epoch seconds written as digits. Empty text and the literal "null" return an
     * empty string, but any other non-number makes toLong throw NumberFormatException to the
     * caller, updateCleverTapUser's DOB field included. The Calendar uses the device's default
     * time zone.
     */
    fun formatDate(ts: String): String {
        var date = ""
        if (TextUtils.isEmpty(ts) || ts == "null") return date

        val calendar = Calendar.getInstance(Locale.ENGLISH)
        calendar.timeInMillis = ts.toLong() * 1000
        date = android.text.format.DateFormat.format("dd MMMM, yyyy", calendar).toString()
        return date
    }

    /**
     * Example: ids [3, 7] give "3,7", and a null or empty list gives "0". Each id is joined by its
     * toString, with no spaces.
     */
    fun joinSelectedStateIds(): String {
        val selectedIds =
            getUser().selectedstatesIds

        return if (!selectedIds.isNullOrEmpty()) {
            // Join all IDs with a comma
            selectedIds.joinToString(",")
        } else {
            // Return "0" if selectedstatesIds is null or empty
            "0"
        }
    }


    /**
     * An empty currency counts as Indian, so getCurrencyLabel picks the first resource when no
     * currency is known. The comparison ignores case, so "inr" also matches.
     */
    fun isIndianCurrency(currency: String): Boolean{
        return if (!TextUtils.isEmpty(currency)) {
            currency.equals("INR", ignoreCase = true)
        }else{
            true
        }

    }
    /**
     * Saves the language label.
     * Content: Serializes the given language label to JSON and saves it in the preference store.
     */
    fun saveLanguageLabel(languageLabel: AppLabel?) {
        if (languageLabel != null) {
            if (PreferenceStore.instance == null) {
                PreferenceStore.instance = PreferenceStore(6)
            }
            val serializer = Gson()
            val json = serializer.toJson(languageLabel)
            PreferenceStore.instance?.setPreference("language_label", json)
        } else {
            // Save an empty string if languageLabel is null
            if (PreferenceStore.instance == null) {
                PreferenceStore.instance = PreferenceStore(6)
            }
            // A blank value makes getLanguageLabel return null, which sends every getLabel lookup
            // to the bundled string resources.
            PreferenceStore.instance?.setPreference("language_label", "")
        }
    }

    /**
     * Retrieves the voice locale based on the stored language ID.
     * Content: Returns a Locale object based on the stored language ID.
     * @return Locale object corresponding to the stored language ID.
     */
    fun getVoiceLocale(): Locale {
        // The whole voice name is passed as the Locale language argument, and Locale stores it
        // lowercased. The result carries that text rather than a separate language and country.
        // Since getLanguageId2 defaults to "1", a user with no language gets the same voice as the
        // else branch.
        when (getLanguageId2()) {
            "1" -> return Locale("hi-IN-Wavenet-A")  // Hindi
            "2" -> return Locale("en-IN-Wavenet-A")  // English
            "3" -> return Locale("bn-IN-Wavenet-A")  // Bengali
            "4" -> return Locale("gu-IN-Wavenet-A")  // Gujarati
            "5" -> return Locale("kn-IN-Wavenet-A")  // Kannada
            "6" -> return Locale("mr-IN-Wavenet-A")  // Marathi
            "7" -> return Locale("te-IN-Wavenet-A")  // Telugu
            "8" -> return Locale("pa-IN-Wavenet-A")  // Punjabi
            "9" -> return Locale("ta-IN-Wavenet-A")  // Tamil
            else -> return Locale("hi-IN-Wavenet-A")  // Default to Hindi if no mapping is found
        }
    }


    /**
     * Saves the language logo.
     * Content: Saves the provided logo in the preference store.
     * @param logo The logo to be saved.
     */
    fun saveLanguageLogo(logo: String) {
        if (PreferenceStore.instance == null) {
            PreferenceStore.instance = PreferenceStore(6)
        }
        PreferenceStore.instance?.setPreference("language_logo", logo)
    }

    /**
     * Returns the id written by saveLanguage. The empty fallback applies only if the store is
     * still null after its lazy creation.
     */
    fun getPublisherId(): String? {
        if (PreferenceStore.instance == null) {
            PreferenceStore.instance = PreferenceStore(6)
        }
        val store = PreferenceStore.instance
        return if (store != null) store.getPreference(
            "publisher_id_android") else ""
    }

    /**
     * Saves the dark theme language logo.
     * Content: Saves the provided dark theme logo in the preference store.
     * @param logo The dark theme logo to be saved.
     */
    fun saveLanguageLogoDark(logo: String) {
        if (PreferenceStore.instance == null) {
            PreferenceStore.instance = PreferenceStore(6)
        }
        PreferenceStore.instance?.setPreference("language_logo_dark", logo)
    }
    /**
     * Written by saveTermCondition and read by openPolicyPage for the term_condition type.
     */
    fun getTermCondition(): String? {
        if (PreferenceStore.instance == null) {
            PreferenceStore.instance = PreferenceStore(6)
        }
        val store = PreferenceStore.instance
        return if (store != null) store.getPreference("term_condition") else ""
    }
    /**
     * Saves the language name.
     * Content: Saves the provided language name in the preference store and passes it on to setAnalyticsLanguage.
     * @param context The application context.
     * @param lang The name of the language to be saved.
     */
    fun saveLanguageName(context: Context, lang: String) {
        if (PreferenceStore.instance == null) {
            PreferenceStore.instance = PreferenceStore(6)
        }
        PreferenceStore.instance?.setPreference("language_name", lang)
        setAnalyticsLanguage(context, lang)
    }

    /**
     * Saves the term condition.
     * Content: Saves the provided term condition in the preference store.
     * @param str The term condition to be saved.
     */
    fun saveTermCondition(str: String) {
        if (PreferenceStore.instance == null) {
            PreferenceStore.instance = PreferenceStore(6)
        }
        PreferenceStore.instance?.setPreference("term_condition", str)
    }

    /**
     * Saves the privacy policy.
     * Content: Saves the provided privacy policy in the preference store.
     * @param str The privacy policy to be saved.
     */
    fun savePrivacyPolicy(str: String) {
        if (PreferenceStore.instance == null) {
            PreferenceStore.instance = PreferenceStore(6)
        }
        PreferenceStore.instance?.setPreference("privay_policy", str)
    }

    /**
     * Retrieves the trending searches.
     * Content: Fetches trending searches from the preference store.
     * @return A list of trending searches.
     */
    fun getTrendingSearch(): List<*> {
        // Reads the raw SharedPreferences value written by saveTrendingSearches. With List<Any> as
        // the target type, Gson returns string elements as String and numbers as Double, so
        // callers get a List<*> and must cast each item. A missing key gives an empty list.
        if (PreferenceStore.instance == null) {
            PreferenceStore.instance = PreferenceStore(6)
        }
        val store = PreferenceStore.instance
        var string: String? = null
        if (store != null) {
            string = store.sharedPreferences?.getString("trending_search", null) ?: ""
        }
        val type = object : TypeToken<List<Any>>() {}.type
        return if (!TextUtils.isEmpty(string)) {
            Gson().fromJson<List<*>>(string, type)
        } else ArrayList<Any>()
    }

    /**
     * Applies the text size to the TextView.
     * Content: Sets the text size of the provided TextView based on the specified size.
     * @param context The context from which to retrieve the resources.
     * @param textView The TextView to apply the text size to.
     * @param textSize The size of the text as a string ("1" or "2").
     */
    @JvmStatic
    fun applyTextSize(context: Context, textView: TextView, textSize: String?) {
        // Despite the parameter name, only the line height changes, set in pixels from the
        // dimension resource. Any value other than "1" or "2", null included, leaves the view
        // unchanged.
        if (textSize == "1") {
            TextViewCompat.setLineHeight(textView, context.resources.getDimensionPixelSize(R.dimen.detail_font_size_large))

        } else if (textSize == "2") {
            TextViewCompat.setLineHeight(textView, context.resources.getDimensionPixelSize(R.dimen.detail_font_size_extra_large))
        }
    }

    /**
     * Retrieves the user object.
     * Content: Fetches the user object from the preference store.
     * @return The user object.
     */
    fun getUser(): User {
        // Each call parses the stored JSON into a new User, so edits to the returned object are
        // lost unless it is passed to saveUser. A blank or missing value gives a default User
        // rather than null.
        if (PreferenceStore.instance == null) {
            PreferenceStore.instance = PreferenceStore(6)
        }
        val gson = PreferenceStore.instance?.getPreference("user")

        return if (!gson.isNullOrBlank()) {
            val serializer = Gson()
            var user: User =
                serializer.fromJson(gson, User::class.java)
            user
        } else {
            User()
        }
    }

    /**
     * Retrieves the user details.
     * Content: Fetches the user details from the preference store.
     * @return The user details object.
     */
    fun getUserDetails(): UserDetails {
        // Follows the same pattern as getUser, for the user_details key: a new object on every
        // call, and a default UserDetails when nothing is stored. isLoggedIn, isPremiumUser and
        // updateCleverTapUser all read through here.
        var userDetails: UserDetails
        if (PreferenceStore.instance == null) {
            PreferenceStore.instance = PreferenceStore(6)
        }
        val gson =
            PreferenceStore.instance?.getPreference("user_details")
        userDetails = if (!gson.isNullOrBlank()
        ) {
            val serializer = Gson()

                userDetails = serializer.fromJson(
                    gson,
                    UserDetails::class.java
                )!!

            userDetails
        } else {
            UserDetails()
        }

        return userDetails

    }

    /**
     * Formats the publication time.
     * Content: Formats the given time in seconds into a user-friendly string.
     * @param ts The publication time in epoch seconds.
     * @param timeTV The TextView that displays the formatted time; hidden when there is nothing to show.
     * @param isLive Whether the item is live; live items hide the time.
     * @return The formatted time string.
     */
    fun formatTimeAgo(ts: String, timeTV: TextView, isLive: Boolean): String {
        // lastSeenTime is set to ts before parsing. If ts is not a number, toLong throws inside
        // the try, the raw text is returned, and the view stays visible.
        var lastSeenTime = ""
        if (TextUtils.isEmpty(ts) || isLive) {
            timeTV.visibility = View.GONE
            lastSeenTime = ""
            return lastSeenTime
        } else {
            timeTV.visibility = View.VISIBLE
            lastSeenTime = ts
        }
        try {
            val time = ts.toLong() * 1000
            val now = Calendar.getInstance().timeInMillis

            // diff is in whole seconds. A timestamp in the future makes it negative, which falls
            // into the JUST NOW case.
            val diff = (now - time) / 1000
            when {
                diff < 60 -> {
                    lastSeenTime = "JUST NOW"
                }

                diff < 2 * 60 -> lastSeenTime = "1 MIN AGO"
                diff < 60 * 60 -> lastSeenTime = "${diff / 60} MINS AGO"
                // Worked values: 3,000 s gives 50 MINS AGO; 5,000 s is under 7,200 and gives 1
                // HOUR AGO; 100,000 s is under 172,800 and gives YESTERDAY.
                diff < 2 * 60 * 60 -> lastSeenTime = "1 HOUR AGO"
                diff < 24 * 60 * 60 -> lastSeenTime = "${diff / 3600} HOURS AGO"
                diff < 2 * 24 * 60 * 60 -> lastSeenTime = "YESTERDAY"
                diff < 30 * 24 * 60 * 60 -> lastSeenTime = "${diff / 86400} DAYS AGO"
                // Months are fixed 30-day blocks (2,592,000 s) and years are 12 of them
                // (31,104,000 s, 360 days). So 40 days gives 1 MONTH AGO and 400 days gives 1 YEAR
                // AGO.
                diff < 2 * 30 * 24 * 60 * 60 -> lastSeenTime = "1 MONTH AGO"
                diff < 12 * 30 * 24 * 60 * 60 -> lastSeenTime = "${diff / 2592000} MONTHS AGO"
                diff < 2 * 12 * 30 * 24 * 60 * 60 -> lastSeenTime = "1 YEAR AGO"
                else -> lastSeenTime = "${diff / 31104000} YEARS AGO"
            }
        } catch (e: Exception) {
        }
        return lastSeenTime
    }

    /**
     * Formats the duration into minutes and seconds.
     * Content: Converts a time in seconds to a formatted string in "mm:ss" format.
     * @param seconds The duration in seconds as a string.
     * @return The formatted duration string in "mm:ss" format.
     */
    fun formatDuration(seconds: String?): String {
        // Only minutes and seconds are printed, and UTC keeps the zone offset out. So 125 gives
        // 02:05, and 3,725 also gives 02:05 because the hour is dropped. Empty, null or
        // non-integer text gives 00:00; toInt also rejects decimals such as 12.5.
        val formatter = SimpleDateFormat("mm:ss")
        formatter.timeZone = TimeZone.getTimeZone("UTC")
        var displayValue: String
        if (!TextUtils.isEmpty(seconds)) {
            try {
                val milliSeconds = seconds!!.toInt() * 1000L
                displayValue = formatter.format(Date(milliSeconds))
            } catch (e: Exception) {
                displayValue = formatter.format(Date(0))
            }
        } else {
            displayValue = formatter.format(Date(0))
        }
        return displayValue

    }


    /**
     * Extracts the src attribute value.
     * Content: Returns the first src value found in the given HTML, cut off before any query string.
     * @param html The HTML to search.
     * @return The src value, or null if there is none.
     */
    fun extractSrc(html: String?): String? {
        // The lazy match also stops at a closing quote. The first src anywhere in the text counts,
        // whether it sits on an img, an iframe or any other tag.
        return Regex("(?<=src=\").*?(?=[\\?\"])").find(html ?: return null)?.value
    }

    /**
     * The path depends on whether the trimmed text contains watch?. If it does, each
     * whitespace-separated word is searched with the lookbehind pattern and the first hit is kept.
     * If it does not, the id is taken from the end of the first word. Null or empty input returns
     * an empty string.
     */
    fun extractYoutubeId(url: String?): String {
        var videoId: String? = ""
        if (null == url || url.isEmpty()) {
            return videoId.toString()
        }

        if (url.trim { it <= ' ' }.contains("watch?")) {
            val removedUrl: Array<String> = url.trim().trim { it <= ' ' }.split("\\s+".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            val pattern: Pattern = Pattern.compile(
                "(?<=watch\\?v=|/videos/|embed\\/|youtu.be\\/|\\/v\\/|watch\\?v%3D|\u200c\u200b%2Fvideos%2F|embed%2\u200c\u200bF|youtu.be%2F|%2Fv%2\u200c\u200bF)[^#\\&\\?\\n]*",
                Pattern.MULTILINE
            )
            // Without a match the id stays null and comes back as the text "null"
            videoId = null
            var matcher: Matcher
            for (i in removedUrl) {
                matcher = pattern.matcher(i)
                if (matcher.find()) {
                    videoId = matcher.group()
                    break
                }
            }
        } else {
            var finalUrl: String = url.trim()
            finalUrl = if (finalUrl.contains("?")) {
                // Replacing ? with ~ and splitting on ~ keeps only the part before the first ?,
                // which drops any query such as a start time.
                finalUrl.replace("?", "~").split("~".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
            } else {
                finalUrl
            }
            val trimmedUrl = finalUrl.trim { it <= ' ' }
            val removedUrl: Array<String> = trimmedUrl.split("\\s+".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            // Keeps everything from 11 characters before the end of the first word
            videoId = try {
                // The start index is the first word's length minus 11, applied to the whole
                // trimmed text. For a single word of 20 characters, the result is characters 9 to
                // 19. A first word shorter than 11 characters gives a negative index, which throws
                // and yields an empty string.
                trimmedUrl.substring(removedUrl[0].length - 11)
            } catch (e: Exception) {
                ""
            }
        }
        return videoId.toString()
    }

    /**
     * Strips HTML tags from a string.
     * Content: Converts a string containing HTML tags to a plain text version.
     * @param string The string containing HTML tags.
     * @return The plain text string without HTML tags.
     */
    @JvmStatic
    fun stripHtml(string: String?): String {
        // Null becomes the text "null" through toString, and an empty string comes back empty.
        // Otherwise Html.fromHtml parses the markup and toString keeps only the plain text,
        // without styling spans.
        return if (string != null && string.isNotEmpty()) Html.fromHtml(string, 63)
            .toString() else string.toString()
    }

    /**
     * Saves the article to which the user should be redirected to subscribe.
     * Content: Saves the provided article in the preference store.
     * @param article The article to be saved.
     */
    fun saveRedirectSubscribeArticle(article: Articles?) {
        // Null writes an empty string, so getRedirectSubscribeArticle returns null afterwards.
        if (article != null) {
            if (PreferenceStore.instance == null) {
                PreferenceStore.instance = PreferenceStore(6)
            }
            val serializer = Gson()
            val json = serializer.toJson(article)
            PreferenceStore.instance?.setPreference("redirect_subscribe_article", json)
        } else {
            // Save an empty string if article is null
            if (PreferenceStore.instance == null) {
                PreferenceStore.instance = PreferenceStore(6)
            }
            PreferenceStore.instance?.setPreference("redirect_subscribe_article", "")
        }
    }

    /**
     * Saves the recent search terms.
     * Content: Saves the provided list of recent search terms in the preference store.
     * @param response The list of recent search terms to be saved.
     */
    fun saveRecentSearch(response: ArrayList<*>) {
        // Replaces the whole stored list with the given one. getRecentSearches reads it back as a
        // list of strings, so the items should be strings. clearTrendingSearches calls this with
        // an empty list.
        if (PreferenceStore.instance == null) {
            PreferenceStore.instance = PreferenceStore(6)
        }
        val serializer = Gson()
        val json = serializer.toJson(response)
        PreferenceStore.instance?.setPreference("recent_search", json)
    }

    fun isGoogleAdUrl(url: String): Boolean {
        // matches() needs the whole URL to fit the pattern, so only URLs that start with the ad
        // server's gampad path qualify, over http or https. The s? lets both ad and ads through,
        // and .* accepts anything after that.
        val pattern = Pattern.compile("https?://pubads\\.g\\.doubleclick\\.net/gampad/ads?.*")
        val matcher = pattern.matcher(url)
        return matcher.matches()
    }

    /**
     * Sets a transparent status bar.
     * Content: Makes the status bar transparent and sets the background drawable.
     * @param activity The activity whose status bar to modify.
     * @param resourceId The resource ID of the background drawable.
     */
    fun setTransparentStatusBar(activity: Activity, resourceId: Int) {
        val backgroundDrawable: Drawable? =
            ContextCompat.getDrawable(activity, resourceId)
        // The window must draw the system bar backgrounds for the status and navigation bar
        // colours below to take effect. Both bars become transparent, so the background drawable
        // shows behind them. A null drawable from getDrawable is passed on to
        // setBackgroundDrawable as it is.
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        activity.window.statusBarColor =
            ContextCompat.getColor(activity, android.R.color.transparent)
        activity.window.navigationBarColor =
            ContextCompat.getColor(activity, android.R.color.transparent)
        activity.window.setBackgroundDrawable(backgroundDrawable)
    }

    /**
     * Checks if the device is connected to a network.
     * Content: Returns true if the device is connected to a network, otherwise false.
     * @param context The application context.
     * @return True if connected to a network, otherwise false.
     */
    /** Pauses every in-feed short video (a media3 PlayerView) under [view]. */
    fun pauseAllInfeedVideos(view: View) {
        // Walks the view tree depth-first. A PlayerView with no player attached is skipped by the
        // ?. call.
        if (view is androidx.media3.ui.PlayerView) view.player?.pause()
        if (view is ViewGroup) for (i in 0 until view.childCount) pauseAllInfeedVideos(view.getChildAt(i))
    }

    /**
     * Plays the in-feed short video [videoViewId] of the row at [position] of the lists under
     * [rootView] ([first]..[last] is the range the caller looked at), muted when [muted].
     */
    fun playInfeedVideo(rootView: View, position: Int, first: Int, last: Int, videoViewId: Int, muted: Boolean) {
        // Only a RecyclerView can resolve the row for position, and only while that row's holder
        // is laid out. If the row has a player, its volume is set to 0 or 1 and it starts playing.
        if (rootView is RecyclerView) {
            val row = rootView.findViewHolderForAdapterPosition(position)?.itemView
            val player = row?.findViewById<androidx.media3.ui.PlayerView>(videoViewId)?.player
            if (player != null) {
                player.volume = if (muted) 0f else 1f
                player.play()
            }
        }
        // A RecyclerView is also a ViewGroup, so after its own row is handled the walk continues
        // into its children and reaches nested lists. Each nested list looks up the same position
        // and the same view id.
        if (rootView is ViewGroup) for (i in 0 until rootView.childCount) playInfeedVideo(rootView.getChildAt(i), position, first, last, videoViewId, muted)
    }

    /**
     * Decides by transport only. Wi-Fi, cellular, Ethernet and Bluetooth count as connected; no
     * active network, missing capabilities, or any other transport gives false.
     */
    fun isNetworkConnected(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork ?: return false
        val activeNetwork: NetworkCapabilities =
            connectivityManager.getNetworkCapabilities(network) ?: return false

        return when {
            activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET) -> true
            activeNetwork.hasTransport(NetworkCapabilities.TRANSPORT_BLUETOOTH) -> true
            else -> false
        }
    }

    /**
     * Saves the subscription time.
     * Content: Saves the provided subscription time in the preference store.
     * @param time The subscription time.
     */
    fun saveSubscriptionTime(time: Long) {
        if (PreferenceStore.instance == null) {
            PreferenceStore.instance = PreferenceStore(6)
        }
        // Writes through the store's editor and saves with commit, which is synchronous. If the
        // store exposes no editor, the nullable cast gives null and nothing is saved.
        val prefs = PreferenceStore.instance?.editor as SharedPreferences.Editor?
        if (prefs != null) {
            prefs.putLong("subscription_in_time", time)?.commit()
        }
    }

    /**
     * Sets the premium badge for a given view.
     * Content: Configures the visibility and styling of a premium badge and text based on the provided theme, orientation, text, and subscription ID.
     * @param context The application context.
     * @param isDarkTheme Whether the current theme is the dark theme.
     * @param isLandScape Whether the current orientation is landscape.
     * @param premiumLayout The RelativeLayout containing the premium badge and text.
     * @param premiumIcon The ImageView for the premium badge.
     * @param premiumText The TextView for the premium text.
     * @param subscriptionId The subscription ID used to determine the badge style.
     * @param text "1" when the badge should be shown.
     */
    fun setPremiumBadge(
        context: Context,
        isDarkTheme: Boolean,
        isLandScape: Boolean,
        premiumLayout: RelativeLayout,
        premiumIcon: ImageView,
        premiumText: TextView,
        subscriptionId: String?,
        text: String?
    ) {
        // The badge shows only for the exact text "1". The dark theme shows the icon alone, and
        // the light theme shows the text alone.
        if (!TextUtils.isEmpty(text) && "1" == text) {
            premiumLayout.setVisibility(View.VISIBLE)
            if (isDarkTheme) {
                premiumIcon.setVisibility(View.VISIBLE)
                premiumText.setVisibility(View.GONE)
                if (isLandScape) {
                    // Layout params are in pixels, so these icon sizes are not scaled by screen
                    // density. requestLayout is needed for the new size to take effect.
                    premiumIcon.getLayoutParams().width = 52
                    premiumIcon.getLayoutParams().height = 44
                } else {
                    premiumIcon.getLayoutParams().width = 72
                    premiumIcon.getLayoutParams().height = 64
                }
                premiumIcon.requestLayout()
                premiumIcon.invalidate()
                premiumIcon.setImageResource(R.drawable.ic_premium)
            } else {
                premiumIcon.setVisibility(View.GONE)
                premiumText.setVisibility(View.VISIBLE)
                if (isLandScape) {
                    // Text sizes are in sp, unlike the icon sizes above, so they follow the user's
                    // font scale.
                    premiumText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9F)
                } else {
                    premiumText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
                }
                // Subscription "0" gets no background and the primary colour. Every other id, null
                // included, gets the same background and white text.
                when (subscriptionId) {
                    "0" -> {
                        premiumText.setBackgroundResource(0)
                        premiumText.setTextColor(context.getColor(R.color.colorPrimary))
                    }

                    "1" -> {
                        premiumText.setBackgroundResource(R.drawable.bg_premium_medium_corner)
                        premiumText.setTextColor(context.getColor(R.color.white))
                    }

                    "2" -> {
                        premiumText.setBackgroundResource(R.drawable.bg_premium_medium_corner)
                        premiumText.setTextColor(context.getColor(R.color.white))
                    }

                    "3" -> {
                        premiumText.setBackgroundResource(R.drawable.bg_premium_medium_corner)
                        premiumText.setTextColor(context.getColor(R.color.white))
                    }

                    else -> {
                        premiumText.setBackgroundResource(R.drawable.bg_premium_medium_corner)
                        premiumText.setTextColor(context.getColor(R.color.white))
                    }
                }
                // Style "4" in the current language picks the font. getTypefaceForLanguage throws
                // if that font cannot be loaded.
                premiumText.setTypeface(
                    getTypefaceForLanguage(
                        context,
                        "4"
                    )
                )
            }
        } else {
            premiumLayout.setVisibility(View.GONE)
        }
    }


    /**
     * Changes the line height in the built-in article style block.
     * This function replaces every "line-height" property in the style block with a new value.
     * @param lineheight The new line height value.
     * @param lang The language; not used here.
     * @return The modified style block.
     */
    fun changeLineHeight(lineheight: String?, lang: String): String {
        val styling =
            "<style>.gallery,#gallery-1, img {height:auto;}</style><link href='https://fonts.googleapis.com/css2?family=Hind:wght@400;500;600;700&display=swap' rel='stylesheet'>\n" +
                    "<style type='text/css'> body {" + "        text-align: justify;" + "        font-family: 'Hind';" + "        font-size: 18px;" + "        font-weight: 400;" + "        line-height: 2;" + "        letter-spacing: 0em;" + "        text-align: left;" + "    }" + "    strong {" + "        font-size: 18px;" + "      line-height: 2;" + "        letter-spacing: 0em;" + "        text-align: left;" + "    }" + "    p a {" + "        text-decoration: underline;" + "        color: black;" + "    }" + "    img {" + "        height: auto;" + "    }</style>"
        Log.d(
            "TAGLineHeight", "changeLineHeight: $styling"
        )
        // Both line-height declarations in the fixed style block, for body and for strong, take
        // the new value: "1.6" gives line-height: 1.6; in each. A null value produces line-height:
        // null; in the CSS. The lang argument does not change the result.
        val value = "line-height: $lineheight;"
        // Regex pattern to match "line-height: <any value>;"
        val pattern = Pattern.compile("line-height:\\s*[^;]+;")
        val matcher = pattern.matcher(styling)

        val text = matcher.replaceAll(value)
        Log.d("TAGLineHeight", "changeLineHeight: $text")

        return text
    }

    // Time of the last share, used to ignore repeated taps
    @JvmField
    var cacheTimestamp: Long = 0L

    /**
     * Reads the default SharedPreferences, not PreferenceStore. Only the stored int 1 counts as
     * dark, and a missing key reads as 0.
     */
    @JvmStatic
    fun isDarkModeEnabled(context: Context): Boolean {
        val darkStatus = PreferenceManager.getDefaultSharedPreferences(context).getInt("darkStatus", 0)

        return darkStatus == 1
    }
    /**
     * Applies the stored setting rather than flipping it. It sets both the process-wide default
     * and this activity's local mode, then applyDayNight applies the mode to the activity at once.
     * The cast needs an AppCompatActivity; any other Activity throws ClassCastException.
     */
    @JvmStatic
    fun toggleDarkMode(activity: Activity) {
        // 2 = night mode, 1 = day mode
        if (isDarkModeEnabled(activity)) {
            AppCompatDelegate.setDefaultNightMode(2)

            val appCompat = activity as AppCompatActivity
            appCompat.delegate.localNightMode = 2

            appCompat.delegate.applyDayNight()
        } else {
            AppCompatDelegate.setDefaultNightMode(1)

            val appCompat = activity as AppCompatActivity
            appCompat.delegate.localNightMode = 1

            appCompat.delegate.applyDayNight()
        }
    }

    /**
     * Counts calls made while online and logged out. Once the count goes above
     * MediaHandler.maxPremiumCount, it is reset to 0 and the ad-free dialog is shown. With a limit
     * of N, the dialog appears on every (N+1)th counted call. If no count is stored and getInt
     * yields null, nothing is counted or shown.
     */
    fun showPremiumPromptIfNeeded(activity: Activity) {
        if (isNetworkConnected(activity) && !isLoggedIn()) {
            if (PreferenceStore.getInstance()?.getInt("premium_count") != null) {
                val count = PreferenceStore.getInstance()?.getInt("premium_count")
                PreferenceStore.getInstance()?.setInt(count!! + 1, "premium_count")
                val c = PreferenceStore.getInstance()?.getInt("premium_count")
                if (c!! > MediaHandler.maxPremiumCount) {
                    PreferenceStore.getInstance()?.setInt(0, "premium_count")
                    try {
                        DialogHelper.showActivityDialog(
                            activity,
                            getLabel(activity, "dialog_ad_free_title"),
                            getLabel(activity, "dialog_ad_free_message"),
                            getLabel(activity, "sub_subscribe_now"),
                            ConfirmListener(activity),
                            DismissListener {}
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        }
    }

    @SuppressLint("SuspiciousIndentation")
    fun updateLoadingState(
        container: View,
        shimmerFrameLayout: ShimmerFrameLayout,
        showShimmer: Boolean,
        noDataFound: TextView,
        showTextView: Boolean,
        context: Context,
        showLoading: Boolean = false,
        isFromArticleWithoutLoading: Boolean = false

    ) {
        // The shimmer flag is applied first and the text flag second, so showTextView wins: with
        // both true, the no-data text shows and the shimmer stops. When showTextView is false, the
        // shimmer flag alone chooses between the shimmer and the content.
        if (showShimmer) {
            shimmerFrameLayout.visibility = View.VISIBLE
            container.visibility = View.GONE
            noDataFound.visibility = View.GONE
            shimmerFrameLayout.startShimmer()
        } else {
            shimmerFrameLayout.visibility = View.GONE
            container.visibility = View.VISIBLE
            noDataFound.visibility = View.GONE
            shimmerFrameLayout.stopShimmer()
        }
        if (showTextView) {
            shimmerFrameLayout.visibility = View.GONE
            container.visibility = View.GONE
            noDataFound.visibility = View.VISIBLE
            // The message is chosen in this order. Offline gives internet_off. Otherwise
            // showLoading gives msg_no_search_result, then isFromArticleWithoutLoading gives
            // no_such_article_found, and anything else gives no_article_found.
            if (isNetworkConnected(context)) {
                if (showLoading) {
                    noDataFound.text = getLabel(context, "msg_no_search_result")

                } else if (isFromArticleWithoutLoading) {
                    noDataFound.text = getLabel(context, "no_such_article_found")

                } else {
                    noDataFound.text = getLabel(context, "no_article_found")

                }
            } else {
                noDataFound.text = getLabel(context, "internet_off")
            }
            shimmerFrameLayout.stopShimmer()
        }
    }

    /**
     * Stores the list under trending_search, which getTrendingSearch reads back. A null list is
     * serialized by Gson as the text "null".
     */
    fun saveTrendingSearches(list: ArrayList<String?>?) {
        if (PreferenceStore.instance == null)
            PreferenceStore.instance = PreferenceStore(6)
        val j = PreferenceStore.instance
        j?.putString("trending_search", Gson().toJson(list))
    }

    /**
     * Passes CacheClearer to CoroutineBuilders.launch on a scope built over Dispatchers.IO; the
     * other arguments are passed as they stand.
     */
    fun prefetchHomeData(context: Context) {
        CoroutineBuilders.launch(CoroutineBuilders.scope(Dispatchers.IO), null, 0, CacheClearer(context, null), 3)
    }

    /**
     * Only the exact string "1" counts. A missing value, read as an empty string, gives false.
     */
    fun isSubscriptionEnabled(): Boolean {
        if (PreferenceStore.instance == null)
            PreferenceStore.instance = PreferenceStore(6)
        val j = PreferenceStore.instance
        val enable_subscription: String? = j?.getString("enable_subscription") ?: ""

        return !TextUtils.isEmpty(enable_subscription) && enable_subscription == "1"
    }

    /**
     * Gson writes the whole user, so each save replaces every field. Callers edit a copy from
     * getUser and pass it back, as setLanguage does.
     */
    fun saveUser(user: User?) {
        if (PreferenceStore.instance == null)
            PreferenceStore.instance = PreferenceStore(6)
        val j = PreferenceStore.instance
        j?.putString("user", Gson().toJson(user))
    }

    /**
     * Runs LiveTvFetcher the same way prefetchHomeData runs CacheClearer, on a scope built over
     * Dispatchers.IO.
     */
    fun prefetchConfig(context: Context) {
        CoroutineBuilders.launch(CoroutineBuilders.scope(Dispatchers.IO), null, 0, LiveTvFetcher(context, null), 3)
    }

    /**
     * Logged in means the stored user details carry a non-empty id. The is_login flag written by
     * setLoggedIn is not consulted.
     */
    fun isLoggedIn(): Boolean {
        return !TextUtils.isEmpty(getUserDetails().id)
    }

    /**
     * Overwrites user_details, which isLoggedIn, isPremiumUser and updateCleverTapUser read.
     * Saving details with an empty id makes isLoggedIn return false from then on.
     */
    fun saveUserDetails(userDetails: UserDetails?) {
        if (PreferenceStore.instance == null)
            PreferenceStore.instance = PreferenceStore(6)
        val j = PreferenceStore.instance
        j?.putString("user_details", Gson().toJson(userDetails))
    }

    /**
     * Clears the recent_search list written by saveRecentSearch. The trending_search value from
     * saveTrendingSearches is left as it is.
     */
    fun clearTrendingSearches() {
        saveRecentSearch(ArrayList<String>())
    }

    /**
     * Needs a login and is_purchased equal to "1"; the false argument keeps the comparison
     * case-sensitive.
     */
    fun isPremiumUser(): Boolean {
        val details = getUserDetails()
        return isLoggedIn() && !TextUtils.isEmpty(details.is_purchased) &&
            details.is_purchased.equals("1", false)
    }

    @JvmStatic
    fun shareArticle(context: Context, title: String, id: String, premiumContent: String, desc: String?) {

        // cacheTimestamp is shared with openSubscription, openSettings, openArticleDetails,
        // openAuthorPage and openMoreDetails. A share within one second of any of those, or of
        // another share, is dropped. elapsedRealtime keeps counting through sleep and ignores
        // changes to the wall clock.
        if (SystemClock.elapsedRealtime() - cacheTimestamp < 1000){
            return

        }
        cacheTimestamp = SystemClock.elapsedRealtime()
        val description = desc ?: ""
        // The deep link carries the current language id and the article id as query parameters,
        // for example langId=2&artId=55. It is appended after a ? to the app_deep_link_url
        // resource text.
        val deeplink_url = "langId=" + getLanguageId2() + "&artId=" + id
        val share_app_text = context.getString(R.string.share_app)
        val sharingIntent =  Intent()

        sharingIntent.setAction(Intent.ACTION_SEND)
        val via_text = context.resources.getString(R.string.app_deep_link_url)

        // Layout of the body: the share_app label and the title, the description on the next line,
        // then a Via @ line and the deep link. A null description becomes empty text rather than
        // null.
        val share_body = "$share_app_text: $title \n$description" + "\n\n Via @" + share_app_text + " \n " + via_text + "?" + deeplink_url

        sharingIntent.putExtra(Intent.EXTRA_TEXT, share_body)
        sharingIntent.setType("text/plain")
        context.startActivity(Intent.createChooser(sharingIntent, "choose one"))

    }

    /**
     * The focused view supplies the window token that the input method needs; with no focused
     * view, nothing is hidden. Any exception is printed and swallowed.
     */
    fun hideKeyboard(activity: ActivityHost) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        try {
            if (activity.currentFocus != null && (imm.isAcceptingText || imm.isActive)) {
                imm.hideSoftInputFromWindow(activity.currentFocus!!.windowToken, 0)
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showMessage(context: Context, message: String?) {
        // Handlers call it from their network threads: the toast is shown on the main thread.
        if (!TextUtils.isEmpty(message)) Handler(Looper.getMainLooper()).post { Toast.makeText(context, message, Toast.LENGTH_SHORT).show() }
    }

    /**
     * Empty when the API status is a success ("true" or "1"); otherwise the server's message, or
     * the generic error label when it sent none.
     */
    fun getApiError(context: Context, status: String, message: String?): String =
        if (status == "true" || status == "1") "" else if (!message.isNullOrEmpty()) message else getLabel(context, "something_went_wrong")

    /**
     * Maps each UiEvent type to a screen state. NoneItem shows the shimmer. MessageResult shows
     * the content and toasts its message. LabelItem and ErrorResult show the no-data text and
     * toast the label or the exception message. Any other event shows the no-data text with the
     * generic error toast. The last two arguments are positional: isFomArticleFragment is passed
     * as showLoading, and showLoader as isFromArticleWithoutLoading.
     */
    fun handleUiEvent(
        context: Context,
        uiEvent: UiEvent,
        shimmerFrameLayout: ShimmerFrameLayout,
        container: View,
        noDataFound: TextView,
        isFomArticleFragment: Boolean = false,
        showLoader: Boolean = false
    ) {
        if (uiEvent is NoneItem) {
            updateLoadingState(
                container,
                shimmerFrameLayout,
                true,
                noDataFound,
                false,
                context,
                isFomArticleFragment,
                showLoader
            )
        } else if (uiEvent is MessageResult) {
            updateLoadingState(
                container,
                shimmerFrameLayout,
                false,
                noDataFound,
                false,
                context,
                isFomArticleFragment,
                showLoader
            )
            showMessage(context, uiEvent.message)
        } else if (uiEvent is LabelItem) {
            updateLoadingState(
                container,
                shimmerFrameLayout,
                false,
                noDataFound,
                true,
                context,
                isFomArticleFragment,
                showLoader
            )
            showMessage(context, uiEvent.label)
        } else if (uiEvent is ErrorResult) {
            updateLoadingState(
                container,
                shimmerFrameLayout,
                false,
                noDataFound,
                true,
                context,
                isFomArticleFragment
            )
            // An exception with no message toasts the text "null", because the template turns null
            // into that string and showMessage only skips empty text.
            showMessage(context, "${uiEvent.exception.message}")
        } else {
            updateLoadingState(
                container,
                shimmerFrameLayout,
                false,
                noDataFound,
                true,
                context,
                isFomArticleFragment
            )
            showMessage(context, getLabel(context, "something_went_wrong"))
        }
    }

    fun notifyVideoPlaybackStarted(context: Context) {
        try {
            // setPackage limits delivery to receivers in this app. Any failure while sending is
            // swallowed.
            val i = Intent("ACTION_VIDEO_PLAYBACK_STARTED")
            i.setPackage(context.packageName)
            context.sendBroadcast(i)
        } catch (e: Exception) {
        }
    }

    /**
     * A Play Store link opens the app itself when it is installed. The package name is the text
     * after the first id= up to the next &, so id=pkg.name&hl=en gives pkg.name. If the app is not
     * installed, or the URL is not a store link, an ACTION_VIEW intent opens it. A store link
     * without id= throws on splitArray[1]; like a missing handler, the exception is swallowed and
     * nothing opens.
     */
    fun openUrl(context: Context, url: String) {
        Log.d("UrlString", url)
        try {
            if (url.contains("play.google.com")) {
                val splitArray =
                    Regex("id=").split(url, 0)
                val splitArray2 =
                    Regex("&").split(splitArray[1], 0)
                val pkg = splitArray2[0]
                val lunchIntent = context.packageManager.getLaunchIntentForPackage(pkg)
                if (lunchIntent != null) {

                    context.startActivity(lunchIntent)
                } else {
                    context.startActivity(
                        Intent(Intent.ACTION_VIEW, Uri.parse(url))
                    )
                }
            } else {
                context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Looks for an active notification with id 100 among this app's notifications. If one is
     * found, it releases the podcast player held by PodcastPlayerManager rather than cancelling
     * the notification itself. Nothing happens when notifications are disabled, and every
     * exception is swallowed.
     */
    fun dismissNotificationIfShown(context: Context) {
        try {
            val s = NotificationManagerCompat.from(context).areNotificationsEnabled()

            if (s) {
                val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                val notifications = notificationManager.activeNotifications

                var found = false
                for (sbn in notifications) {
                    if (sbn.id == 100) {
                        found = true
                        break
                    }
                }
                if (found) {
                    val utils = PodcastPlayerManager.instance?.get()
                    utils?.release()
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * SVG URLs go through Coil with an SvgDecoder, and a new Coil ImageLoader is built for each
     * such request. Every other URL goes through Glide with all data cached on disk. The same
     * resource serves as both the placeholder and the error image.
     */
    @SuppressLint("CheckResult")
    fun loadImage(imageView: ImageView, url: String?, type: String, isLoaded: Boolean) {

        // Placeholder resource for each image type
        val res =
            if (TextUtils.isEmpty(type)) 2131099680 else when (type) {
                "square" -> 2131231470
                "landscape" -> 2131231468
                "portrait" -> 2131231469
                "circle" -> 2131231466
                "profile" -> 2131231482
                "profile_left" -> R.drawable.profile_icon
                "menu_selected" -> 2131231466
                "menu_unselected" -> 2131231466
                else -> 2131099680
            }
        try {
            // The check is a substring test, so .svg anywhere in the URL, its query included,
            // selects the Coil path.
            if (!TextUtils.isEmpty(url) && url.toString().contains(".svg")) {
                val imgRequest = ImageRequest.Builder(imageView.context)
                    .target(imageView)
                    .data(url)
                    .error(res)
                    .placeholder(res)
                    .build()
                val imgLoader = ImageLoader.Builder(imageView.context)
                    .componentRegistry(ComponentRegistry.Builder().add(SvgDecoder(imageView.context)).build())
                    .build()
                imgLoader.enqueue(imgRequest)
            } else {
                val defaultResid = DiskCacheStrategy.ALL
                // isLoaded picks the scaling: true crops the image to fill the view (centre crop),
                // and false fits the whole image inside it. An empty url is loaded as an empty
                // string, which fails and shows the error image.
                if (isLoaded) {
                    try {
                        val requestBuilder = Glide.with(imageView.context)
                            .load(if (TextUtils.isEmpty(url)) "" else url)
                        // Shared, locked centre-crop options instance created once
                        requestBuilder.apply(RequestOptions.centerCropTransform()).apply(RequestOptions().diskCacheStrategy(defaultResid)).placeholder(res)
                            .error(res).into(imageView)
                    } catch (e: Exception) {
                        imageView!!.setImageResource(res)
                    }
                } else {
                    try {
                        val requestBuilder = Glide.with(imageView.context)
                            .load(if (TextUtils.isEmpty(url)) "" else url)
                        requestBuilder.fitCenter()
                            .apply(RequestOptions().diskCacheStrategy(defaultResid)).placeholder(res)
                            .error(res).into(imageView)
                    } catch (e: Exception) {
                        imageView!!.setImageResource(res)
                    }
                }
            }
        } catch (e: Exception) {
            imageView!!.setImageResource(res)
        }
    }

    @JvmStatic
    fun showSnackbar(activity: Activity, message: String) {
        /**
         * showing Snackbar
         */
        val parentLayout: View = activity.findViewById(android.R.id.content)
        // An empty message shows nothing. The activity's content root is used as the anchor view,
        // from which Snackbar finds its parent.
        if (!TextUtils.isEmpty(message)) Snackbar.make(parentLayout, message, 0).show()
    }

    /**
     * Uses the device's default locale and time zone. Unlike formatTimestamp(String), it takes the
     * seconds as a number, so callers must parse first, as openArticle does with posted_on.
     */
    fun formatTimestamp(timestampInSeconds: Long): String {
        val timestampInMilliseconds = timestampInSeconds * 1000L
        val date = Date(timestampInMilliseconds)
        val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy HH:mm:ss")
        return simpleDateFormat.format(date)
    }

    /**
     * CommonWebActivity receives the extras url, title and isOpenSubscribePopup; showAd is sent
     * under the last of these names.
     */
    fun openWebPage(context: Context, url: String, title: String?, showAd: Boolean) {
        val intent = Intent(context, CommonWebActivity::class.java).putExtra("url", url)
        intent.putExtra("title", title)
        intent.putExtra("isOpenSubscribePopup", showAd)
        context.startActivity(intent)
    }

    fun setupWebView(
        context: ActivityHost,
        article: String?,
        mContentWebView: WebView,
        headLine: String?,
        isArticle: Boolean,
        progressBar: ProgressBar?,
        baseUrl: String
    ) {
        // All settings are applied before the clients and the content, so the first load already
        // uses them. LOAD_CACHE_ELSE_NETWORK serves a cached copy whenever one exists, even an
        // expired one.
        mContentWebView.settings.javaScriptEnabled = true
        mContentWebView.settings.setLoadsImagesAutomatically(true)
        mContentWebView.settings.javaScriptCanOpenWindowsAutomatically = true
        mContentWebView.settings.pluginState = WebSettings.PluginState.ON
        mContentWebView.settings.pluginState = WebSettings.PluginState.ON_DEMAND
        mContentWebView.settings.setRenderPriority(WebSettings.RenderPriority.HIGH)
        // ProgressChromeClient replaces this WebChromeClient a few lines below, and only the last
        // assignment stays.
        mContentWebView.webChromeClient = WebChromeClient()
        mContentWebView.settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        mContentWebView.settings.domStorageEnabled = true
        mContentWebView.webViewClient =
            LinkInterceptClient(
                context,
                headLine,
                isArticle,
                progressBar
            )
        mContentWebView.webChromeClient = ProgressChromeClient(isArticle, progressBar)
        // Consuming long clicks keeps the WebView from starting text selection. With focus turned
        // off, the page cannot take keyboard focus. Touches go to DetailsTouchListener.
        mContentWebView.setOnLongClickListener(ConsumeLongClickListener())
        mContentWebView.isLongClickable = false
        mContentWebView.isHapticFeedbackEnabled = false
        mContentWebView.isFocusable = false
        mContentWebView.isFocusableInTouchMode = false
        mContentWebView.setOnTouchListener(DetailsTouchListener(2))
        var content = article
        if (!isDarkModeEnabled(context)) {
            mContentWebView.setBackgroundColor(Color.WHITE)
        } else {
            mContentWebView.setBackgroundColor(Color.BLACK)

            // In dark mode the article is wrapped in a page whose body text is white. Every
            // literal black; in the markup then becomes white;, so color: black; turns into color:
            // white;. Only that exact text, semicolon included, is replaced; black written any
            // other way keeps its colour.
            val head:String ="<html><head><style type=\"text/css\">body{color:#fff;}</style></head><body>"
            val endhead:String = "</body></html>"
            val appendArticle = head + article + endhead
            val black = "black;"
            val white =  "white;"
            content = appendArticle.replace(
                black,
                white
            )
        }

        val vimeoImg = baseUrl


        // Picks the image to pass along. With an empty baseUrl, or one containing neither marker,
        // the first src in the content is used (the wrapped content in dark mode). A baseUrl
        // containing either marker is passed as it is; the markers are substring tests.
        val image: String? = if (vimeoImg != "") {
            if (!vimeoImg.contains("twitter") && !vimeoImg.contains("t.co")) {
                extractSrc(content)
            } else {
                vimeoImg
            }
        } else {
            extractSrc(content)
        }
        // This method only configures the view. Loading the content and the image is left to the
        // WebViewLoadRunnable posted here.
        EventBus.post(
            WebViewLoadRunnable(
                mContentWebView,
                image,
                context,
                content,
                1
            )
        )
    }

    /**
     * Returns the current epoch milliseconds together with the same instant formatted in the US
     * locale. hh is the 12-hour clock, and the pattern has no AM/PM field.
     */
    fun now():Pair<Long, String>{
        val sdf = SimpleDateFormat("dd/MM/yyyy hh:mm:ss", Locale.US)
        val currentDate = Date()
        val incomingTimeStampliteral =  sdf.format(currentDate)
        return Pair(currentDate.time,incomingTimeStampliteral)

    }

    /**
     * Only flexbox layout params are changed; items under other layout managers are left alone. A
     * flexShrink of 0 stops the item from shrinking to fit its line.
     */
    fun resetFlexLayoutParams(itemView: View) {
        val layoutParams: ViewGroup.LayoutParams = itemView.layoutParams
        if (layoutParams is FlexboxLayoutManager.LayoutParams) {
            layoutParams.flexShrink = 0f
            layoutParams.alignSelf = 0
        }
    }

    /**
     * Mutually recursive with jsonObjectToMap: nested arrays and objects are converted first and
     * then flattened to their toString. Example: [1, [2, 3], {"a":"b"}] gives "1", "[2, 3]" and
     * "{a=b}". A JSON null element becomes the text "null".
     */
    @Throws(JSONException::class)
    fun jsonArrayToList(array: JSONArray): ArrayList<String> {
        val list: ArrayList<String> = ArrayList<String>()
        for (i in 0 until array.length()) {
            var value: Any = array[i]
            if (value is JSONArray) {
                value = jsonArrayToList(value)
            } else if (value is JSONObject) {
                value =
                    jsonObjectToMap(value)
            }
            list.add(value.toString())
        }
        return list
    }

    /**
     * The buffer is sized from file.length before reading. A missing file has length 0, so after
     * the caught exception an empty array is returned. Each byte read is echoed to standard output
     * as a char.
     */
    fun readFileBytes(filePath: String?): ByteArray? {
        val file = File(filePath)
        val size = file.length().toInt()
        val bytes = ByteArray(size)
        try {
            FileInputStream(file).use { it.read(bytes) }

            for (i in 0 until size) {
                val bit = bytes[i].toChar()
                System.out.print(bit)
            }
        } catch (e: FileNotFoundException) {
            println("File Not Found.")
            e.printStackTrace()
        } catch (e1: IOException) {
            println("Error Reading The File.")
            e1.printStackTrace()
        }
        return bytes
    }

    /**
     * Replaces any existing layout manager with a FlexboxLayoutManager; the two settings are raw
     * constants passed as they stand.
     */
    fun setupFlexLayout(context: Context, recyclerView: RecyclerView) {
        recyclerView.setLayoutManager(FlexboxLayoutManager(context).apply {
            flexDirection = 0
            justifyContent = 0
        })
    }

    /**
     * Values are strings, with nested structures flattened through jsonArrayToList or a nested
     * call: {"k": [1, 2]} maps k to "[1, 2]". A HashMap keeps no order, so the JSON key order is
     * lost.
     */
    fun jsonObjectToMap(`object`: JSONObject): HashMap<String, String> {
        val map: HashMap<String, String> =
            HashMap()
        val keys = `object`.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            var value: Any = `object`[key]
            if (value is JSONArray) {
                value = jsonArrayToList(value)
            } else if (value is JSONObject) {
                value =
                    jsonObjectToMap(value)
            }
            map[key] = value.toString()
        }
        return map
    }

    /**
     * Uses the sent and received times that OkHttp records on the raw response. Minutes and
     * seconds each express the whole duration, not parts of it: 1,500 ms prints as 0.025Min 1.5Sec
     * 1500Millisec after the path.
     */
    fun formatResponseTiming(response: retrofit2.Response<*>): String {
        val rawResponse: Response = response.raw()
        val path = Uri.parse(rawResponse.request.url.toString()).path
        val millis = Date(rawResponse.receivedResponseAtMillis).time - Date(rawResponse.sentRequestAtMillis).time
        val seconds = millis / 1000.0f
        return path + ": " + seconds / 60.0f + "Min " + seconds + "Sec " + millis + "Millisec"
    }

    /**
     * Empty when no token has been stored yet.
     */
    fun getStoredDeviceToken(): String {
        if (PreferenceStore.instance == null) {
            PreferenceStore.instance = PreferenceStore(6)
        }
        return PreferenceStore.instance?.getString("android_device_token") ?: ""
    }

    /**
     * On first use, stores ANDROID_ID as the device token. Later calls return the stored value
     * without reading Settings again. Both paths return what the store holds.
     */
    fun getDeviceToken(context: Context): String {
        if (getStoredDeviceToken() == "" || getStoredDeviceToken().isEmpty()) {
            val android_id = Settings.Secure.getString(
                context.contentResolver,
                Settings.Secure.ANDROID_ID
            )
            if (PreferenceStore.instance == null) {
                PreferenceStore.instance = PreferenceStore(6)
            }
            PreferenceStore.instance?.putString("android_device_token", android_id)
        }
        return getStoredDeviceToken()
    }

    /**
     * Shows the first author's logo when there is one; otherwise the language logo stored for the
     * current theme by saveLanguageLogo or saveLanguageLogoDark. The author logo loads with
     * isLoaded true (centre crop) and the language logo with false (fit centre). logoCircle is
     * always hidden.
     */
    fun setAuthorLogo(details: Details, logo: ImageView, logoCircle: ImageView) {
        Log.d("AuthorLogo", "" + details.authors?.firstOrNull()?.author_logo)
        logo.visibility = View.VISIBLE
        logoCircle.visibility = View.GONE

        if (!details.authors.isNullOrEmpty() && !TextUtils.isEmpty(details.authors[0].author_logo)) {
            loadImage(
                logo,
                details.authors[0].author_logo!!,
                "circle",
                true
            )
        } else {
            val logoUrl = if (isDarkModeEnabled(logo.context)) {
                if (PreferenceStore.instance == null) {
                    PreferenceStore.instance = PreferenceStore(6)
                }
                PreferenceStore.instance?.getString("language_logo_dark") ?: ""
            } else {
                if (PreferenceStore.instance == null) {
                    PreferenceStore.instance = PreferenceStore(6)
                }
                PreferenceStore.instance?.getString("language_logo") ?: ""
            }
            loadImage(
                logo,
                logoUrl,
                "circle",
                false
            )
        }
    }

    /**
     * Routing after the one-second tap filter: offline shows internet_off. Logged in with
     * subscriptions enabled opens MySubscriptionActivity for premium users and
     * SubscriptionActivity for everyone else. Logged in with subscriptions disabled shows the
     * generic error. Logged out starts sign-up through checkLoginAndSignUp.
     */
    fun openSubscription(
        activity: Activity,
        isRedirectToSubscription: Boolean,
        isFinisActivity: Boolean
    ) {
        //ignore fast click
        if (SystemClock.elapsedRealtime() - cacheTimestamp < 1000L) {
            return
        }
        cacheTimestamp = SystemClock.elapsedRealtime()

        if (isNetworkConnected(activity)) {
            if (isLoggedIn()) {
                if (isSubscriptionEnabled()) {
                    if (isPremiumUser()) {
                        activity.startActivity(
                            Intent(
                                activity,
                                MySubscriptionActivity::class.java
                            ).putExtra("redirectToSubscription", isRedirectToSubscription)
                        )
                    } else {
                        activity.startActivity(
                            Intent(
                                activity,
                                SubscriptionActivity::class.java
                            ).putExtra("redirectToSubscription", isRedirectToSubscription)
                        )
                    }
                } else {
                    showSnackbar(activity, getLabel(activity, "something_went_wrong"))

                }
            } else {
                checkLoginAndSignUp(activity, false, isRedirectToSubscription, false)
            }
            // The activity finishes on every online path, the error snackbar and sign-up included,
            // whenever isRedirectToSubscription is true and isFinisActivity is false. The offline
            // path never finishes it.
            if (isRedirectToSubscription && !isFinisActivity) {
                activity.finish()
            }
        } else {
            showSnackbar(activity, getLabel(activity, "internet_off"))
        }
    }

    fun openPlayStoreListing(activity: Context) {
        val uri = "market://details?id=${activity.packageName}".toUri()
        val goToMarket = Intent(Intent.ACTION_VIEW, uri)
        // To count with Play market backstack, After pressing back button,
        // to taken back to our application, we need to add following flags to intent.
        goToMarket.addFlags(
            Intent.FLAG_ACTIVITY_NO_HISTORY or
                    Intent.FLAG_ACTIVITY_MULTIPLE_TASK or Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET or Intent.FLAG_ACTIVITY_NEW_DOCUMENT
        )
        try {
            activity.startActivity(goToMarket)
        } catch (e: android.content.ActivityNotFoundException) {
            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    "http://play.google.com/store/apps/details?id=${activity.packageName}".toUri()
                )
            )
        }
    }

    @JvmStatic
    fun checkLoginAndSignUp(
        activity: Activity,
        isSplash: Boolean,
        redirectToSubscription: Boolean,
        isRedirectToCitizenConnect: Boolean
    ) {
        // A logged-in user gets no screen and no message. Offline shows internet_off without
        // starting sign-up. Online, the three flags reach SignUpActivity as extras.
        if (isNetworkConnected(activity)) {
            if (!isLoggedIn()) {
                val intent = Intent(activity, SignUpActivity::class.java)
                intent.putExtra("isSplash", isSplash)
                intent.putExtra("redirectToSubscription", redirectToSubscription)
                intent.putExtra("redirectToCitizenConnect", isRedirectToCitizenConnect)
                activity.startActivity(intent)
            }
        } else {
            showSnackbar(activity, getLabel(activity, "internet_off"))
        }
    }

    fun setPlayIcon(
        playIcon: ImageView,
        itemShowIcon: String?,
        layoutShowIcon: String?,
        articleType: String
    ) {
        // Both flags must be exactly "1" for the icon to show. articleType then picks the icon,
        // and any type outside 0 to 6 hides the icon whatever the flags say.
        val isShowIcon = (
                !TextUtils.isEmpty(itemShowIcon) && !TextUtils.isEmpty(layoutShowIcon) &&
                        itemShowIcon.equals("1", false) &&
                        layoutShowIcon.equals("1", false)
                )

        Log.d(
            "TAGSHOWICON",
            "isShowIcon: $isShowIcon itemShowIcon: $itemShowIcon layoutShowIcon: $layoutShowIcon articleType: $articleType"
        )

        when (articleType) {
            "1" -> {
                showPlayIcon(playIcon, isShowIcon, R.drawable.ic_video_play_circle)
            }

            "2" -> {
                showPlayIcon(playIcon, isShowIcon, R.drawable.ic_play_button)
            }

            "3" -> {
                showPlayIcon(
                    playIcon,
                    isShowIcon,
                    R.drawable.play_icon
                )
            }

            "4" -> {
                showPlayIcon(playIcon, isShowIcon, R.drawable.webstory)
            }

            "0", "5", "6" -> {
                showPlayIcon(playIcon, isShowIcon, R.drawable.tabler_photo_plus)
            }

            else -> {
                showPlayIcon(playIcon, false, R.drawable.tabler_photo_plus)
            }
        }
    }

    /**
     * Builds a profile map from the stored user details, adding only non-empty fields. Gender maps
     * male and female, ignoring case, to M and F, and other values are left out. DOB goes through
     * formatDate, which throws for non-numeric text, and the phone gets a +91 prefix. With
     * mergeUser true the map is pushed onto the current profile; with false it goes to
     * onUserLogin, which CleverTap treats as a login of that identity.
     */
    fun updateCleverTapUser(context: Context, mergeUser: Boolean) {
        val userData = getUserDetails()
        val user = HashMap<String, Any>()

        if (!TextUtils.isEmpty(userData.id)) {
            user["Identity"] = userData.id!!
        }

        if (!TextUtils.isEmpty(userData.name)) {
            user["Name"] = userData.name!!
        }

        if (!TextUtils.isEmpty(userData.email)) {
            user["Email"] = userData.email!!
        }
        if (!TextUtils.isEmpty(userData.gender)) {
            var gender =
                if (userData.gender!!.equals("male", true)) {
                    "M"
                } else if (userData.gender!!.equals("female", true)) {
                    "F"
                } else {
                    ""
                }

            if (!TextUtils.isEmpty(gender)) {
                gender =
                    if (userData.gender!!.equals("male", true)) {
                        "M"
                    } else if (userData.gender!!.equals("female", true)) {
                        "F"
                    } else {
                        ""
                    }

                user["Gender"] = gender
            }
        }

        if (!TextUtils.isEmpty(userData.dob)) {
            user["DOB"] = formatDate(userData.dob!!)
        }

        if (!TextUtils.isEmpty(userData.mobile)) {
            user["Phone"] = "+91" + userData.mobile
        }

        if (!TextUtils.isEmpty(userData.profile_picture)) {
            user["Photo"] = userData.profile_picture!!
        }

        user["Language"] = getLanguageName()

        val instance = CleverTapAPI.getDefaultInstance(context)
        if (mergeUser) {
            if (instance != null) {
                instance.pushProfile(user)
            }
        } else {
            instance?.onUserLogin(user)
        }
        Log.d("updateCleverTapUser", "$user : $mergeUser")
    }

    fun getUserLocationAddress(context: Context): Address? {
        if (PreferenceStore.instance == null) {
            PreferenceStore.instance = PreferenceStore(6)
        }
        if (!TextUtils.isEmpty(PreferenceStore.instance?.getString("location_lat")) && !TextUtils.isEmpty(
                PreferenceStore.instance?.getString("location_lng")
            )
        ) {
            if (PreferenceStore.instance == null) {
                PreferenceStore.instance = PreferenceStore(6)
            }

            val lat = PreferenceStore.instance?.getString("location_lat")
            val lng = PreferenceStore.instance?.getString("location_lng")
            val latitude = lat!!.toDouble()
            val longitude = lng!!.toDouble()
            val geocoder = Geocoder(context, Locale.getDefault())
            try {
                val addresses = geocoder.getFromLocation(latitude, longitude, 1)
                return if (addresses.isNullOrEmpty()) null else addresses[0]
            } catch (ex: IOException) {
                ex.printStackTrace()
            }
        }
        return null
    }

    /**
     * Type "7" opens media_url in CommonWebActivity. Type "4" logs a story_view event and opens
     * media_url in WebStoriesActivity. Every other type opens the details screen by article id. A
     * null media_url or article_id does nothing, and both web paths skip the one-second tap filter
     * that openArticleDetails applies.
     */
    fun openArticle(activity: Activity, articles: Articles) {
        when (articles.article_type.toString()) {
            "7" -> {
                articles.media_url?.let { openWebPage(activity, it, "", true) }
            }

            "4" -> {
                articles.media_url?.let {
                    val hashMap = hashMapOf(
                        "content_category" to "Web Story",
                        "content_title" to articles.article_title.toString(),
                        "content_type" to "Web Story"
                    )
                    hashMap["content_id"] = articles.article_id.toString()
                    // posted_on must be numeric seconds, since toLong throws otherwise.
                    hashMap["published_on"] =
                        if (!TextUtils.isEmpty(articles.posted_on)) formatTimestamp(articles.posted_on!!.toLong())
                        else ""

                    AnalyticsEvents.trackScreenEvent(
                        activity,
                        "story_view",
                        hashMap
                    )

                    activity.startActivity(
                        Intent(
                            activity,
                            WebStoriesActivity::class.java
                        ).putExtra(
                            "url",
                            it
                        )
                    )
                }
            }

            else -> {
                articles.article_id?.let {
                    openArticleDetails(
                        activity, it, articles.premium_content.toString()
                    )
                }
            }
        }
    }

    fun hideView(textView: TextView) {
        textView.visibility = View.GONE
    }

    /**
     * Parses mailto-style text: everything after the first ? is split on &, and the subject and
     * body values are URL-decoded. At least two parameters are needed, so x?subject=Hi&body=A%20B
     * gives subject Hi and body A B, while a lone subject= is ignored. A pair whose value contains
     * another = is skipped, because its split gives more than two parts.
     */
    fun shareEmail(context: Context, text: String?) {
        if (!TextUtils.isEmpty(text)) {
            try {
                var subject: String? = null
                var message: String? = null

                val emailSubStr = text!!.substringAfter("?")
                // Split parameters
                val listOfSubString = emailSubStr.split("&")

                //extract subject and message
                if (listOfSubString.size >= 2) {
                    for (s in listOfSubString) {
                        val splitedSubString = s.split("=".toRegex()).dropLastWhile { it.isEmpty() }
                            .toTypedArray()
                        // Clean the strings
                        if (splitedSubString.size == 2) {
                            val key = splitedSubString[0]
                            val value = URLDecoder.decode(splitedSubString[1], "UTF-8")
                            if (key == "subject") {
                                subject = value
                            } else if (key == "body") {
                                message = value
                            }
                        }
                    }
                }

                //Send intent
                val intent = Intent(Intent.ACTION_SEND)
                // The intent gets no recipient, since the part before ? is never read. It is
                // started directly, without a chooser.
                intent.type = "text/plain"
                subject?.let {
                    intent.putExtra(Intent.EXTRA_SUBJECT, subject)
                }
                message?.let {
                    intent.putExtra(Intent.EXTRA_TEXT, message)
                }

                context.startActivity(intent)
            } catch (e: UnsupportedEncodingException) {
                e.printStackTrace()
            }
        }
    }

    /**
     * Returns null for a blank value, which saveChatbotData writes for null.
     */
    fun getChatbotData(): ChatbotData? {
        if (PreferenceStore.instance == null) {
            PreferenceStore.instance = PreferenceStore(6)
        }
        val jsonData = PreferenceStore.instance?.getString("chatbot_data")

        return if (jsonData != null && !jsonData.isBlank()) {
            val serializer = Gson()
            serializer.fromJson(jsonData, ChatbotData::class.java)
        } else {
            null
        }
    }

    /**
     * Same as joinSelectedStateIds but for category ids: [4, 9] gives "4,9", and none gives "0".
     */
    fun getSelectedCategoryIdsCsv(): String {
        getUser()
        val selectedCategoryIds = getUser().selectedCategoryIds
        return if (!selectedCategoryIds.isNullOrEmpty()) {
            getUser().selectedCategoryIds!!.joinToString(",")
        } else {
            "0"
        }
    }

    /**
     * The number text is parsed as the whole URI, so it must carry its scheme, as in tel:12345.
     * ACTION_DIAL only opens the dialer and places no call.
     */
    fun dialNumber(context: Context, number: String?) {
        if (!TextUtils.isEmpty(number)) {
            try {
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse(number))
                context.startActivity(intent)
            } catch (activityNotFoundException: ActivityNotFoundException) {
                activityNotFoundException.printStackTrace()
            }
        }
    }

    /**
     * Returns the JSON saved by saveChangeDetectorData, parsed; a blank or missing value gives
     * null.
     */
    fun getChangeDetectorData(): ChangeDetectorData? {
        if (PreferenceStore.instance == null) {
            PreferenceStore.instance = PreferenceStore(6)
        }
        val jsonData = PreferenceStore.instance?.getString("change_detector")
        if (jsonData.isNullOrBlank()) return null
        return Gson().fromJson(jsonData, ChangeDetectorData::class.java)
    }

    /**
     * Only the two stored keys are understood. Any other type, or an empty stored URL, opens
     * nothing. The titles are fixed English text, not labels.
     */
    fun openPolicyPage(activity: Context, type: String) {
        var url: String? = ""
        var title: String? = ""

        if (type == "privay_policy") {
            url = getPrivacyPolicy()
            title = "Privacy Policy"
        } else if (type == "term_condition") {
            url = getTermCondition()
            title = "Terms Of Service"
        }

        if (!TextUtils.isEmpty(url)) {
            openWebPage(activity, url!!, title!!, false)
        }
    }

    /**
     * Uses the device's default locale and time zone, as the two time helpers below also do.
     */
    fun getCurrentDate(): String {
        val currentDate = Calendar.getInstance().time
        return SimpleDateFormat(
            "dd-MM-yyyy"
        ).format(currentDate)
    }

    /**
     * HH is the 24-hour clock, so 7 pm gives 19:00.
     */
    fun getCurrentTime(): String {
        val currentDate = Calendar.getInstance().time
        return SimpleDateFormat(
            "HH:mm"
        ).format(currentDate)
    }

    fun getCurrentTimeWithSeconds(): String {
        val currentDate = Calendar.getInstance().time
        return SimpleDateFormat(
            "HH:mm:ss"
        ).format(currentDate)
    }

    /**
     * makeSceneTransitionAnimation pairs the clicked view with the transition_string name. The
     * preview's target view needs the same transition name for the animation to link them.
     */
    fun openProfilePicPreview(activity: SettingsActivity, profilePic: String?, imageView: View) {
        if (!TextUtils.isEmpty(profilePic)) {
            val intent = Intent(activity, PicPreviewActivity::class.java)

            intent.putExtra("PROFILE_PIC", profilePic)

            activity.startActivity(
                intent,
                ActivityOptions.makeSceneTransitionAnimation(
                    activity,
                    imageView,
                    activity.getString(R.string.transition_string)
                ).toBundle()
            )
        } else {
            showSnackbar(activity, getLabel(activity, "no_data_found"))
        }
    }

    /**
     * Filtered by the shared one-second tap window. from reaches SettingsActivity as an extra and
     * may be null.
     */
    fun openSettings(context: Context, from: String?) {
        //ignore fast click
        if (SystemClock.elapsedRealtime() - cacheTimestamp < 1000L) {
            return
        }
        cacheTimestamp = SystemClock.elapsedRealtime()

        val intent = Intent(context, SettingsActivity::class.java).putExtra("from", from)
        context.startActivity(intent)
    }

    /**
     * Returns one of two string resources chosen by isIndianCurrency, so an empty currency gets
     * the same label as INR.
     */
    fun getCurrencyLabel(context: Context, currency: String): String {
        return context.getString(
            if (isIndianCurrency(currency)) 2131952306 else 2131951802
        )
    }

    /**
     * Returns the JSON saved by saveAdsData, parsed; a blank value, which saveAdsData writes for
     * null, gives null.
     */
    fun getAdsData(): AdsData? {
        if (PreferenceStore.instance == null) {
            PreferenceStore.instance = PreferenceStore(6)
        }
        val jsonData = PreferenceStore.instance?.getString("ads_data")
        if (jsonData.isNullOrBlank()) return null
        return Gson().fromJson(jsonData, AdsData::class.java)
    }

    fun openArticleDetails(activity: Activity, articleId: String, premiumContent: String) {
        //ignore fast click
        if (SystemClock.elapsedRealtime() - cacheTimestamp < 1000L) {
            return
        }
        cacheTimestamp = SystemClock.elapsedRealtime()

        activity.startActivity(
            Intent(
                activity,
                DetailsActivity::class.java
            ).putExtra(
                "articleId",
                articleId
            ).putExtra("premiumContent", "0").putExtra("contentAccess", "1").putExtra(
                "isRedirect",
                false
            )
        )
        // Detail screens opened from a detail screen are counted in
        // MediaHandler.detailsScreenCount. From 0 the count rises to 1, 2 and 3, and once it is at
        // least 2 the current screen finishes after starting the new one. The count stops at 3 and
        // only rises when the current activity is DetailsActivity or MoreDetailsActivity.
        if (MediaHandler.detailsScreenCount >= 2) {
            Log.d("TAGCOUNT", "FINISH: ${MediaHandler.detailsScreenCount}")
            activity.finishAfterTransition()
        }
        if (activity is DetailsActivity || activity is MoreDetailsActivity) {
            if (MediaHandler.detailsScreenCount <= 2) {
                MediaHandler.detailsScreenCount += 1
            }
        }
        Log.d("TAGCOUNT", "-: ${MediaHandler.detailsScreenCount}")
    }

    /**
     * A null activity starts nothing but still uses up the one-second tap window.
     */
    fun openAuthorPage(fragment: FragmentActivity?, authorId: String?) {
        if (SystemClock.elapsedRealtime() - cacheTimestamp < 1000L) {
            return
        }
        cacheTimestamp = SystemClock.elapsedRealtime()

        fragment?.startActivity(
            Intent(
                fragment,
                AuthorActivity::class.java
            ).putExtra(
                "authorId",
                authorId
            )
        )
    }

    /**
     * Uses the same tap filter and detail-screen counting as openArticleDetails. categoryId is
     * sent under the articleId extra.
     */
    fun openMoreDetails(
        fragment: FragmentActivity?,
        categoryId: String?,
        categoryName: String?,
        type: String?
    ) {
        if (SystemClock.elapsedRealtime() - cacheTimestamp < 1000L) {
            return
        }
        cacheTimestamp = SystemClock.elapsedRealtime()

        if (fragment != null) {
            fragment.startActivity(
                Intent(
                    fragment,
                    MoreDetailsActivity::class.java
                ).putExtra(
                    "articleId",
                    categoryId
                ).putExtra(
                    "title",
                    categoryName
                ).putExtra("moreType", type)
            )
        }
        if (MediaHandler.detailsScreenCount >= 2) {
            Log.d("TAGCOUNT", "FINISH: ${MediaHandler.detailsScreenCount}")
            fragment?.finishAfterTransition()
        }
        if (fragment is DetailsActivity || fragment is MoreDetailsActivity) {
            if (MediaHandler.detailsScreenCount <= 2) {
                MediaHandler.detailsScreenCount += 1
            }
        }
        Log.d("TAGCOUNT", "-: ${MediaHandler.detailsScreenCount}")
    }

    /**
     * Widget action "1" opens widget_action_url as a web page titled by widget_title. Action "3"
     * treats the same field as an article id for openArticleDetails. Any other action does
     * nothing.
     */
    fun openWidgetAction(fragment: FragmentActivity, item: Articles) {
        when (item.widget_action.toString()) {
            "1" -> {
                item.widget_action_url?.let {
                    openWebPage(
                        fragment, it, item.widget_title ?: "",
                        true
                    )
                }
            }

            "3" -> {
                item.widget_action_url?.let {
                    openArticleDetails(fragment, it, item.premium_content.toString())
                }
            }
        }
    }

    /**
     * Asks another app to show the PDF. When no app can handle it, the ActivityNotFoundException
     * is printed and nothing opens.
     */
    fun openPdf(context: Context, url: String?) {
        if (!TextUtils.isEmpty(url)) {
            val uri: Uri = url!!.toUri()
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(uri, "application/pdf")
            intent.flags =
                Intent.FLAG_ACTIVITY_CLEAR_TOP
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                e.printStackTrace()
            }
        }
    }
}
