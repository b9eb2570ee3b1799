package app.util

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.graphics.drawable.Drawable
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.text.Html
import android.text.TextUtils
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import app.core.PreferenceStore
import com.google.gson.reflect.TypeToken
import com.bradano.R
import com.bradano.models.home.Articles
import com.bradano.models.masterHit.AppLabel
import com.bradano.models.profile.UserDetails
import com.bradano.models.user.User
import compat.ColorResolver
import json.JsonSerializer
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.regex.Matcher
import java.util.regex.Pattern

object AppUtils {

    var cacheTimestamp: Long = 0

    fun saveLanguage(lang: String, publisherId: String?) {
        // Every accessor here creates the shared PreferenceStore when it is missing, so callers
        // never need to set it up first.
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


    fun formatDate(ts: String): String {
        var date = ""
        // The literal text "null" is treated like an empty timestamp and gives "". Other
        // non-numeric text makes toLong throw.
        if (TextUtils.isEmpty(ts) || ts == "null") return date

        val calendar = Calendar.getInstance(Locale.ENGLISH)
        // The stored value is in epoch seconds. For example, "86400" is shown as "02 January,
        // 1970" in a UTC time zone.
        calendar.timeInMillis = ts.toLong() * 1000
        date = android.text.format.DateFormat.format("dd MMMM, yyyy", calendar).toString()
        return date
    }

    fun joinSelectedStateIds(): String {
        // This reads through getUser, so with no stored user it sees a fresh User and returns "0".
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


    fun isIndianCurrency(currency: String): Boolean{
        // An empty or missing currency is treated as INR. Otherwise the comparison ignores case,
        // so "inr" also counts.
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
            val serializer = JsonSerializer()
            val json = serializer.toJson(languageLabel)
            PreferenceStore.instance?.setPreference("language_label", json)
        } else {
            // Save an empty string if languageLabel is null
            if (PreferenceStore.instance == null) {
                PreferenceStore.instance = PreferenceStore(6)
            }
            // Null clears the stored label to "". It does not remove the key.
            PreferenceStore.instance?.setPreference("language_label", "")
        }
    }

    /**
     * Retrieves the voice locale based on the stored language ID.
     * Content: Returns a Locale object based on the stored language ID.
     * @return Locale object corresponding to the stored language ID.
     */
    fun getVoiceLocale(): Locale {
        // Any id not listed, null included, falls back to the Hindi voice name.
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

    fun getPublisherId(): String? {
        if (PreferenceStore.instance == null) {
            PreferenceStore.instance = PreferenceStore(6)
        }
        val store = PreferenceStore.instance
        // This gives "" only when no store exists. A store that lacks the key passes on whatever
        // getPreference returns.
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
        // The language is stored first and then handed to the analytics setup with the same name.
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
        // The key is spelled "privay_policy", and any reader has to use that exact spelling.
        PreferenceStore.instance?.setPreference("privay_policy", str)
    }

    /**
     * Retrieves the trending searches.
     * Content: Fetches trending searches from the preference store.
     * @return A list of trending searches.
     */
    fun getTrendingSearch(): List<*> {
        if (PreferenceStore.instance == null) {
            PreferenceStore.instance = PreferenceStore(6)
        }
        val store = PreferenceStore.instance
        var string: String? = null
        if (store != null) {
            // This reads SharedPreferences directly. A missing key becomes "", so the method
            // returns an empty list.
            string = (store.preferences as SharedPreferences?)?.getString("trending_search", null) ?: ""
        }
        // The elements are parsed as untyped values, so callers must cast each one themselves.
        val type = object : TypeToken<List<Any>>() {}.type
        return if (!TextUtils.isEmpty(string)) {
            JsonSerializer().fromJson<List<*>>(string, type)
        } else ArrayList<Any>()
    }

    /**
     * Applies the text size to the TextView.
     * Content: Sets the text size of the provided TextView based on the specified size.
     * @param context The context from which to retrieve the resources.
     * @param textView The TextView to apply the text size to.
     * @param textSize The size of the text as a string ("1" or "2").
     */
    fun applyTextSize(context: Context, textView: TextView, textSize: String?) {
        // Only "1" and "2" change the size. Any other value, null included, leaves the TextView as
        // it is.
        if (textSize == "1") {
            com.bumptech.glide.d_2.x(textView, context.resources.getDimensionPixelSize(R.dimen.font_9))

        } else if (textSize == "2") {
            com.bumptech.glide.d_2.x(textView, context.resources.getDimensionPixelSize(R.dimen.font_8))
        }
    }

    /**
     * Retrieves the user object.
     * Content: Fetches the user object from the preference store.
     * @return The user object.
     */
    fun getUser(): User {
        if (PreferenceStore.instance == null) {
            PreferenceStore.instance = PreferenceStore(6)
        }
        val gson = PreferenceStore.instance?.getPreference("user")

        // A missing or blank stored value yields a fresh User, so callers never get null.
        return if (!gson.isNullOrBlank()) {
            val serializer = JsonSerializer()
            var user: User =
                serializer.fromJson(User::class.java, gson)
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
        var userDetails: UserDetails
        if (PreferenceStore.instance == null) {
            PreferenceStore.instance = PreferenceStore(6)
        }
        val gson =
            PreferenceStore.instance?.getPreference("user_details")
        // A missing or blank stored value yields a fresh UserDetails, so callers never get null.
        userDetails = if (!gson.isNullOrBlank()
        ) {
            val serializer = JsonSerializer()

                userDetails = serializer.fromJson(
                    UserDetails::class.java,
                    gson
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
        var lastSeenTime = ""
        // Live items and empty timestamps hide the TextView and return "". Otherwise the view is
        // made visible before parsing starts.
        if (TextUtils.isEmpty(ts) || isLive) {
            timeTV.visibility = View.GONE
            lastSeenTime = ""
            return lastSeenTime
        } else {
            timeTV.visibility = View.VISIBLE
            lastSeenTime = ts
        }
        try {
            // The timestamp is in epoch seconds. If it is not a number, the exception is swallowed
            // and the raw text set above is returned as is.
            val time = ts.toLong() * 1000
            val now = Calendar.getInstance().timeInMillis

            val diff = (now - time) / 1000
            // Months are counted as 30 days (2592000 s) and years as 360 days (31104000 s). For
            // example, diff 5400 gives "1 HOUR AGO", 7200 gives "2 HOURS AGO" and 90000 gives
            // "YESTERDAY". A timestamp in the future makes diff negative and shows "JUST NOW".
            when {
                diff < 60 -> {
                    lastSeenTime = "JUST NOW"
                }

                diff < 2 * 60 -> lastSeenTime = "1 MIN AGO"
                diff < 60 * 60 -> lastSeenTime = "${diff / 60} MINS AGO"
                diff < 2 * 60 * 60 -> lastSeenTime = "1 HOUR AGO"
                diff < 24 * 60 * 60 -> lastSeenTime = "${diff / 3600} HOURS AGO"
                diff < 2 * 24 * 60 * 60 -> lastSeenTime = "YESTERDAY"
                diff < 30 * 24 * 60 * 60 -> lastSeenTime = "${diff / 86400} DAYS AGO"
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
        // Formatting in UTC keeps the device offset out of a plain duration. Durations of an hour
        // or more wrap, so 3725 seconds shows "02:05", not "62:05".
        val formatter = SimpleDateFormat("mm:ss")
        formatter.timeZone = TimeZone.getTimeZone("UTC")
        var displayValue: String
        if (!TextUtils.isEmpty(seconds)) {
            try {
                val milliSeconds = seconds!!.toInt() * 1000L
                displayValue = formatter.format(Date(milliSeconds))
            } catch (e: Exception) {
                // Non-numeric input shows "00:00" instead of failing.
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
        // The lookbehind starts the match just after src=" and the lazy match stops at the first ?
        // or closing quote. For example, src="a/b.mp4?x=1" yields "a/b.mp4".
        return Regex("(?<=src=\").*?(?=[\\?\"])").find(html!!)?.value
    }

    fun extractYoutubeId(url: String?): String {
        var videoId: String? = ""
        if (null == url || url.isEmpty()) {
            return videoId.toString()
        }

        if (url.trim { it <= ' ' }.contains("watch?")) {
            // Splitting on whitespace lets a URL followed by other words be searched one word at a
            // time. The first word with a match wins.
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
                // Everything from the first "?" onward is dropped, so a query string never reaches
                // the id slice below.
                finalUrl.replace("?", "~").split("~".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()[0]
            } else {
                finalUrl
            }
            val trimmedUrl = finalUrl.trim { it <= ' ' }
            val removedUrl: Array<String> = trimmedUrl.split("\\s+".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()

            // Keeps everything from 11 characters before the end of the first word
            videoId = try {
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
    fun stripHtml(string: String?): String {
        // 63 is the value of Html.FROM_HTML_MODE_COMPACT. Empty input comes back as "", and null
        // comes back as the text "null".
        return if (string != null && string.isNotEmpty()) Html.fromHtml(string, 63)
            .toString() else string.toString()
    }

    /**
     * Saves the article to which the user should be redirected to subscribe.
     * Content: Saves the provided article in the preference store.
     * @param article The article to be saved.
     */
    fun saveRedirectSubscribeArticle(article: Articles?) {
        if (article != null) {
            if (PreferenceStore.instance == null) {
                PreferenceStore.instance = PreferenceStore(6)
            }
            val serializer = JsonSerializer()
            val json = serializer.toJson(article)
            PreferenceStore.instance?.setPreference("redirect_subscribe_article", json)
        } else {
            // Save an empty string if article is null
            if (PreferenceStore.instance == null) {
                PreferenceStore.instance = PreferenceStore(6)
            }
            // Null clears the stored article to "". It does not remove the key.
            PreferenceStore.instance?.setPreference("redirect_subscribe_article", "")
        }
    }

    /**
     * Saves the recent search terms.
     * Content: Saves the provided list of recent search terms in the preference store.
     * @param response The list of recent search terms to be saved.
     */
    fun saveRecentSearch(response: ArrayList<*>) {
        if (PreferenceStore.instance == null) {
            PreferenceStore.instance = PreferenceStore(6)
        }
        val serializer = JsonSerializer()
        val json = serializer.toJson(response)
        PreferenceStore.instance?.setPreference("recent_search", json)
    }

    fun isGoogleAdUrl(url: String): Boolean {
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
            ColorResolver.getDrawable(activity, resourceId)
        // The window must draw the system bar backgrounds, or the bar colours set below have no
        // effect.
        activity.window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        activity.window.statusBarColor =
            ColorResolver.getColor(activity, android.R.color.transparent)
        activity.window.navigationBarColor =
            ColorResolver.getColor(activity, android.R.color.transparent)
        // The drawable becomes the window background, so it shows through the now transparent
        // status and navigation bars.
        activity.window.setBackgroundDrawable(backgroundDrawable)
    }

    /**
     * Checks if the device is connected to a network.
     * Content: Returns true if the device is connected to a network, otherwise false.
     * @param context The application context.
     * @return True if connected to a network, otherwise false.
     */
    fun isNetworkConnected(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val network = connectivityManager.activeNetwork ?: return false
        val activeNetwork: NetworkCapabilities =
            connectivityManager.getNetworkCapabilities(network) ?: return false

        // Only these four transports count as connected. An active network that has none of them
        // reports false.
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
        val prefs = PreferenceStore.instance?.editor as SharedPreferences.Editor?
        if (prefs != null) {
            // commit() writes synchronously, unlike the other setters, which go through
            // setPreference.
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
        // The badge shows only for exactly "1". Null, empty or any other value hides the whole
        // layout.
        if (!TextUtils.isEmpty(text) && "1" == text) {
            premiumLayout.setVisibility(View.VISIBLE)
            // The dark theme shows only the icon, and the light theme shows only the styled text.
            if (isDarkTheme) {
                premiumIcon.setVisibility(View.VISIBLE)
                premiumText.setVisibility(View.GONE)
                if (isLandScape) {
                    // These sizes are raw pixels, not dp, and they are written into the existing
                    // LayoutParams in place. The requestLayout() below is what makes the new size
                    // take effect.
                    premiumIcon.getLayoutParams().width = 52
                    premiumIcon.getLayoutParams().height = 44
                } else {
                    premiumIcon.getLayoutParams().width = 72
                    premiumIcon.getLayoutParams().height = 64
                }
                premiumIcon.requestLayout()
                premiumIcon.invalidate()
                premiumIcon.setImageResource(R.drawable.ic_premium_dark)
            } else {
                premiumIcon.setVisibility(View.GONE)
                premiumText.setVisibility(View.VISIBLE)
                if (isLandScape) {
                    premiumText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9F)
                } else {
                    premiumText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14F)
                }
                // The badge colours depend on subscriptionId. "0" has no background and uses the
                // primary colour. Any id other than "0" to "3", including null, is styled like
                // "1".
                when (subscriptionId) {
                    "0" -> {
                        premiumText.setBackgroundResource(0)
                        premiumText.setTextColor(context.getColor(R.color.primary_color))
                    }

                    "1" -> {
                        premiumText.setBackgroundResource(R.drawable.bg_premium_round_yellow)
                        premiumText.setTextColor(context.getColor(R.color.white))
                    }

                    "2" -> {
                        premiumText.setBackgroundResource(R.drawable.bg_premium_round_red)
                        premiumText.setTextColor(context.getColor(R.color.white))
                    }

                    "3" -> {
                        premiumText.setBackgroundResource(R.drawable.bg_premium_round_blue)
                        premiumText.setTextColor(context.getColor(R.color.white))
                    }

                    else -> {
                        premiumText.setBackgroundResource(R.drawable.bg_premium_round_yellow)
                        premiumText.setTextColor(context.getColor(R.color.white))
                    }
                }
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
        val value = "line-height: $lineheight;"
        // Regex pattern to match "line-height: <any value>;"
        val pattern = Pattern.compile("line-height:\\s*[^;]+;")
        val matcher = pattern.matcher(styling)

        // Both line-height declarations, in body and in strong, are replaced. For example, "1.5"
        // turns each into "line-height: 1.5;". A null lineheight writes "line-height: null;".
        val text = matcher.replaceAll(value)
        Log.d("TAGLineHeight", "changeLineHeight: $text")

        return text
    }
}
