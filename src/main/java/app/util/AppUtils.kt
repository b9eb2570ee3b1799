package app.util

import android.content.Context
import android.content.res.Configuration
import android.graphics.Typeface
import android.net.ConnectivityManager
import android.telephony.TelephonyManager
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import app.analytics.AnalyticsManager
import app.analytics.AnalyticsSender
import app.core.PreferenceStore
import app.font.FontLoader
import app.json.JsonSerializer
import app.model.ConnectionInfo
import app.task.ActivityHost
import com.google.gson.reflect.TypeToken
import com.bradano.models.home.Articles
import com.bradano.models.masterHit.AdsData
import com.bradano.models.masterHit.AppLabel
import com.bradano.models.masterHit.ChatbotData
import com.bradano.models.utils.ChangeDetectorData
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Pattern

// Duration and timestamp formatting, saving app data to preferences,
// and language and font helpers.
object AppUtils {

    fun getConnectionInfo(context: Context): ConnectionInfo {
        // These defaults are returned when there is no active connected network. A connected type
        // other than Wi-Fi or mobile returns "Unknown" and "Not Connected".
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
                // For mobile, the status holds the network operator name rather than a state.
                connectionStatus = manager.getNetworkOperatorName()
            }
        }
        // The order is status first, then type.
        return ConnectionInfo(connectionStatus, connectionType)
    }


    /**
     * Formats the absolute difference of two durations as HH:mm:ss
     */
    fun formatDuration(totalDuration: Long, currentDuration: Long): String {
        // The absolute difference makes argument order irrelevant, and UTC stops the device zone
        // from shifting the hours. For example, 3,725,000 ms gives "01:01:05". HH wraps at 24
        // hours, so 90,000,000 ms (25 h) gives "01:00:00".
        val diff = Math.abs(totalDuration - currentDuration)
        val _format = SimpleDateFormat("HH:mm:ss")
        _format.setTimeZone(TimeZone.getTimeZone("UTC"))
        return _format.format(Date(diff))
    }

    fun showPlayIcon(playIcon: ImageView, enablePlayIcon: Boolean, playResouce: Int) {
        if (enablePlayIcon) {
            playIcon.setVisibility(View.VISIBLE)
            playIcon.setImageResource(playResouce)
        } else {
            playIcon.setVisibility(View.GONE)
        }
    }

    fun saveAdsData(adsData: AdsData?) {
        if (adsData != null) {
            // The store is created on first use so that saving works before anything else has set
            // the instance.
            if (PreferenceStore.instance == null)
                PreferenceStore.instance = PreferenceStore(6)
            PreferenceStore.instance?.putString("ads_data", JsonSerializer().toJson(adsData))
        } else {
            if (PreferenceStore.instance == null)
                PreferenceStore.instance = PreferenceStore(6)
            // A null value is stored as an empty string rather than removing the key.
            PreferenceStore.instance?.putString("ads_data", "")
        }
    }

    fun saveChatbotData(chatbotData: ChatbotData?) {
        if (chatbotData != null) {
            if (PreferenceStore.instance == null)
                PreferenceStore.instance = PreferenceStore(6)
            PreferenceStore.instance?.putString("chatbot_data", JsonSerializer().toJson(chatbotData))
        } else {
            if (PreferenceStore.instance == null)
                PreferenceStore.instance = PreferenceStore(6)
            PreferenceStore.instance?.putString("chatbot_data", "")
        }
    }

    fun saveChangeDetectorData(data: ChangeDetectorData) {
        if (PreferenceStore.instance == null)
            PreferenceStore.instance = PreferenceStore(6)
        PreferenceStore.instance?.putString("change_detector", JsonSerializer().toJson(data))
    }

    fun formatTimestamp(ts: String): String {
        var result = ts
        if (!TextUtils.isEmpty(ts)) {
            try {
                val format = SimpleDateFormat("MMM dd, yyyy | hh:mm a", Locale.US)
                // ts is in seconds and Date takes milliseconds. For example, "1700" becomes
                // 1,700,000 ms. No zone is set, so the device default zone applies, and Locale.US
                // keeps month names and AM/PM in English.
                val time = ts.toLong() * 1000
                result = format.format(Date(time))
            } catch (e: Exception) {
                // a value that is not a number is returned unchanged
            }
        } else {
            // An empty input gives an empty string rather than a formatted epoch.
            result = ""
        }
        return result
    }

    fun saveElangName(elangName: String?) {
        // A null name leaves any stored value untouched.
        if (elangName != null) {
            if (PreferenceStore.instance == null)
                PreferenceStore.instance = PreferenceStore(6)
            PreferenceStore.instance?.putString("elang_name", elangName)
        }
    }

    fun saveCitizenConnect(citizenConnect: String?) {
        if (citizenConnect != null) {
            if (PreferenceStore.instance == null)
                PreferenceStore.instance = PreferenceStore(6)
            PreferenceStore.instance?.putString("citizen_connect", citizenConnect)
        }
    }

    // Without a height attribute the result is the text "null"
    fun getHeightAttribute(str: String): String {
        // This is a lazy match from just after height=" up to the first ? or quote. "px" is
        // checked before "%", and only the first matching attribute in str is used. For example,
        // height="250px" gives "250" and height="50%" gives "50".
        val urlPattern = "(?<=height=\").*?(?=[\\?\"])"
        val patternHeight = Pattern.compile(urlPattern)
        val matcherForheight = patternHeight.matcher(str)
        val matchedHeightGroup = if (matcherForheight.find(0)) matcherForheight.toMatchResult() else null
        return if (matchedHeightGroup != null && matchedHeightGroup.group().contains("px"))
            matchedHeightGroup.group().replace("px", "")
        else if (matchedHeightGroup != null && matchedHeightGroup.group().contains("%"))
            matchedHeightGroup.group().replace("%", "")
        else
            matchedHeightGroup?.group().toString()
    }

    // Without a width attribute the result is the text "null"
    fun getWidthAttribute(str: String): String {
        // This is a lazy match from just after width=" up to the first ? or quote. For example,
        // width="600px" gives "600" and width="100%" gives "100".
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

    fun setAnalyticsLanguage(context: Context, lang: String) {
        val propertyMap = HashMap<String, String>()
        propertyMap["Language"] = lang
        // Nothing is registered when no manager is returned. The sender must be an AnalyticsSender
        // or the cast throws.
        val analyticsManager = AnalyticsManager.getInstance(context)
        if (analyticsManager != null) {
            (analyticsManager.state.sender as AnalyticsSender).registerProperties(propertyMap)
        }
    }

    fun getLayoutSizeValue(mContext: ActivityHost): Float {

        // Only the size bits of screenLayout are compared. Normal, small and undefined sizes all
        // fall through to 220.
        return if ((mContext.getResources().getConfiguration().screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_XLARGE) {
            420f
        } else if ((mContext.getResources().getConfiguration().screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_LARGE) {
            320f
        } else {
            220f
        }
    }


    fun resizeImageTags(h: Float, w: Float, htmlStr: String): String {

        var updatedHTMLStr: String
        // Only plain values of 1 to 4 digits are replaced. Values such as "100px" or "50%" stay
        // unchanged. A Float is written with a decimal, so 300f gives "300.0".
        val widthPattern = Pattern.compile("width=\"([0-9]{1,4})\"")
        updatedHTMLStr = widthPattern.matcher(htmlStr).replaceAll("width=\"$h\"")
        val heightPattern = Pattern.compile("height=\"([0-9]{1,4})\"")
        updatedHTMLStr = heightPattern.matcher(updatedHTMLStr).replaceAll("height=\"$w\"")

        return updatedHTMLStr
    }

    var cacheTimestamp: Long = 0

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
        // A font that cannot be loaded throws here instead of returning a default typeface.
        val typeface = FontLoader.load(activity, customTypefaceResId)
            ?: throw IllegalStateException("Font not found")

        return typeface
    }

    fun saveEnableSubscription(str: String) {
        if (PreferenceStore.instance == null)
            PreferenceStore.instance = PreferenceStore(6)
        PreferenceStore.instance?.putString("enable_subscription", str)
    }

    fun getLanguageId2(): String {
        getUser()
        // An empty language id maps to "1" here, while getLanguageIdOrNone returns "-1" for the
        // same case.
        return if (!TextUtils.isEmpty(getUser().getLanguageId()))
            getUser().getLanguageId()!!
        else
            "1"
    }

    fun saveJwt(jwt: String) {
        if (!TextUtils.isEmpty(jwt)) {
            if (PreferenceStore.instance == null)
                PreferenceStore.instance = PreferenceStore(6)
            PreferenceStore.instance?.putString("jwt", jwt)
        } else {
            if (PreferenceStore.instance == null)
                PreferenceStore.instance = PreferenceStore(6)
            // An empty jwt is stored as ArticleStyles.emptyValue rather than as the empty input.
            PreferenceStore.instance?.putString("jwt", ArticleStyles.emptyValue)
        }
    }

    fun setLoggedIn(value: Boolean) {
        if (PreferenceStore.instance == null)
            PreferenceStore.instance = PreferenceStore(6)
        PreferenceStore.instance?.putBoolean("is_login", value)
    }

    fun getRecentSearches(): ArrayList<String> {
        if (PreferenceStore.instance == null)
            PreferenceStore.instance = PreferenceStore(6)
        val store = PreferenceStore.instance
        val json = if (store != null)
            // A missing key becomes "", which yields an empty list instead of a parse attempt.
            store.prefs?.getString("recent_search", null) ?: ""
        else
            null

        val type = object : TypeToken<ArrayList<String>>() {

        }.type

        return if (!TextUtils.isEmpty(json)) {
            JsonSerializer().fromJson<ArrayList<String>>(json, type) as ArrayList<String>
        } else {
            ArrayList()
        }
    }

    fun getLanguageIdOrNone(): String {
        getUser()
        if (TextUtils.isEmpty(getUser().getLanguageId()))
            return "-1"
        else
            return getUser().getLanguageId()!!
    }

    fun getLanguageLabel(): AppLabel? {
        if (PreferenceStore.instance == null)
            PreferenceStore.instance = PreferenceStore(6)
        val store = PreferenceStore.instance
        val labelString = if (store != null)
            store.getString("language_label")
        else
            null
        // A blank or missing label returns null instead of being deserialized.
        return if (labelString != null && !labelString.isBlank()) JsonSerializer().deserialize(AppLabel::class.java,
                labelString) else null
    }

    fun getLanguageName(): String? {
        val language: String?
        if (PreferenceStore.instance == null)
            PreferenceStore.instance = PreferenceStore(6)
        val store = PreferenceStore.instance
        language = if (store != null)
            // The "English" fallback is used only when the store is null.
            store.getString("language_name")
        else
            "English"
        return language
    }

    val privacyPolicy: String?
        get() {
            if (PreferenceStore.instance == null)
                PreferenceStore.instance = PreferenceStore(6)
            val store = PreferenceStore.instance
            return if (store != null)
                store.getString("privay_policy")
            else
                ""
        }

    fun getRedirectSubscribeArticle(): Articles? {
        if (PreferenceStore.instance == null)
            PreferenceStore.instance = PreferenceStore(6)
        val store = PreferenceStore.instance
        val labelString = if (store != null)
            store.getString("redirect_subscribe_article")
        else
            null
        // A blank or missing value returns null instead of being deserialized.
        return if (labelString != null && !labelString.isBlank()) JsonSerializer().deserialize(Articles::class.java,
                labelString) else null
    }
}
