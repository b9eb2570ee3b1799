package app.util

import analytics.AnalyticsManager
import analytics.ProfileHandler
import android.app.Activity
import android.app.ActivityOptions
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.net.Uri
import android.os.SystemClock
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.net.toUri
import androidx.fragment.app.FragmentActivity
import app.core.PreferenceStore
import com.bradano.R
import com.bradano.details.activities.AuthorActivity
import com.bradano.details.activities.DetailsActivity
import com.bradano.details.activities.MoreDetailsActivity
import com.bradano.details.activities.PicPreviewActivity
import com.bradano.details.activities.WebStoriesActivity
import com.bradano.home.activities.SettingsActivity
import com.bradano.models.home.Articles
import com.bradano.models.home.Details
import com.bradano.models.masterHit.AdsData
import com.bradano.models.masterHit.ChatbotData
import com.bradano.models.utils.ChangeDetectorData
import com.bradano.signup.activities.SignUpActivity
import com.bradano.subscription.activities.MySubscriptionActivity
import com.bradano.subscription.activities.SubscriptionActivity
import json.JsonSerializer
import java.io.IOException
import java.io.UnsupportedEncodingException
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.HashMap
import java.util.Locale

object AppUtils {
    /**
     * Shared debounce stamp for openSubscription, openSettings, openArticleDetails, openAuthorPage
     * and openMoreDetails, so a tap on any of them within 1000 ms of another is dropped.
     * elapsedRealtime is used because it does not jump when the wall clock is changed.
     */
    var cacheTimestamp: Long = 0L

    fun getStoredDeviceToken(): String {
        if (PreferenceStore.instance == null) {
            // The shared store is created lazily before every read, so callers never depend on
            // prior initialisation.
            PreferenceStore.instance = PreferenceStore(6)
        }
        return PreferenceStore.instance?.getString("android_device_token") ?: ""
    }

    fun getDeviceToken(context: Context): String {
        // ANDROID_ID is written only while no token is stored. After that the stored value is
        // returned, even if ANDROID_ID later differs.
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

    fun setAuthorLogo(details: Details, logo: ImageView, logoCircle: ImageView) {
        Log.d("AuthorLogo", "" + details.authors?.firstOrNull()?.author_logo)
        logo.visibility = View.VISIBLE
        logoCircle.visibility = View.GONE

        // An author logo takes precedence. Otherwise the language logo is used, picked for dark or
        // light mode.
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
                // Without login the sign-up screen opens and carries the redirect flag, so
                // subscription can follow sign-in.
                checkLoginAndSignUp(activity, false, isRedirectToSubscription, false)
            }
            // This runs after the logged-in, signed-out and subscription-disabled branches alike,
            // but only while connected.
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

    fun checkLoginAndSignUp(
        activity: Activity,
        isSplash: Boolean,
        redirectToSubscription: Boolean,
        isRedirectToCitizenConnect: Boolean
    ) {
        if (isNetworkConnected(activity)) {
            // When online and already logged in, nothing happens.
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
        // Both flags must be exactly "1". The comparison is case-sensitive, and null or empty
        // fails.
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
                showPlayIcon(playIcon, isShowIcon, R.drawable.play_type_video)
            }

            "2" -> {
                showPlayIcon(playIcon, isShowIcon, R.drawable.premiun_play_btn_circle_new)
            }

            "3" -> {
                showPlayIcon(
                    playIcon,
                    isShowIcon,
                    R.drawable.play_icon_gray
                )
            }

            "4" -> {
                showPlayIcon(playIcon, isShowIcon, R.drawable.web_story_play)
            }

            "0", "5", "6" -> {
                showPlayIcon(playIcon, isShowIcon, R.drawable.play_type_photo)
            }

            else -> {
                showPlayIcon(playIcon, false, R.drawable.play_type_photo)
            }
        }
    }

    fun updateCleverTapUser(context: Context, mergeUser: Boolean) {
        val userData = getUserDetails()
        val user = HashMap<String, String>()

        if (!TextUtils.isEmpty(userData.id)) {
            user["Identity"] = userData.id!!
        }

        if (!TextUtils.isEmpty(userData.name)) {
            user["Name"] = userData.name!!
        }

        if (!TextUtils.isEmpty(userData.email)) {
            user["Email"] = userData.email!!
        }
        // Only male or female, in any case, yields "M" or "F". Any other value leaves the Gender
        // key out.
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
            // The prefix is added to whatever is stored, so 9876543210 becomes +919876543210.
            user["Phone"] = "+91" + userData.mobile
        }

        if (!TextUtils.isEmpty(userData.profile_picture)) {
            user["Photo"] = userData.profile_picture!!
        }

        // Language is always set, so the map is never empty.
        user["Language"] = getLanguageName()

        val instance = AnalyticsManager.getDefaultInstance(context)
        // With mergeUser the fields go to the current profile's pushProfile. Otherwise they go
        // through onUserLogin.
        if (mergeUser) {
            if (instance != null) {
                (instance.state.profileHandler as ProfileHandler).pushProfile(user)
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
        // Both coordinates must be stored and non-empty before geocoding.
        if (!TextUtils.isEmpty(PreferenceStore.instance?.getString("location_lat")) && !TextUtils.isEmpty(
                PreferenceStore.instance?.getString("location_lng")
            )
        ) {
            if (PreferenceStore.instance == null) {
                PreferenceStore.instance = PreferenceStore(6)
            }

            val lat = PreferenceStore.instance?.getString("location_lat")
            val lng = PreferenceStore.instance?.getString("location_lng")
            // A non-numeric stored value throws NumberFormatException, which the IOException catch
            // below does not cover.
            val latitude = lat!!.toDouble()
            val longitude = lng!!.toDouble()
            val geocoder = Geocoder(context, Locale.getDefault())
            try {
                // Only the first match is used. An empty result or an IOException yields null.
                val addresses = geocoder.getFromLocation(latitude, longitude, 1)
                return if (addresses.isNullOrEmpty()) null else addresses[0]
            } catch (ex: IOException) {
                ex.printStackTrace()
            }
        }
        return null
    }

    fun openArticle(activity: Activity, articles: Articles) {
        // "7" opens a web page, and "4" opens a web story after logging story_view. Everything
        // else opens article details. A null media_url or article_id opens nothing.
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
                    hashMap["published_on"] =
                        if (!TextUtils.isEmpty(articles.posted_on)) formatTimestamp(articles.posted_on!!.toLong())
                        else ""

                    AnalyticsEvents.logEvent(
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

    fun shareEmail(context: Context, text: String?) {
        if (!TextUtils.isEmpty(text)) {
            try {
                var subject: String? = null
                var message: String? = null

                // The text is expected as "&"-separated key=value pairs. Only "subject" and "body"
                // are read.
                val emailSubStr = Ib.q.A(text)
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
                            // URLDecoder turns "+" into a space and "%20" into a space.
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

    fun getChatbotData(): ChatbotData? {
        if (PreferenceStore.instance == null) {
            PreferenceStore.instance = PreferenceStore(6)
        }
        val jsonData = PreferenceStore.instance?.getString("chatbot_data")

        // A missing or blank value returns null instead of attempting a parse.
        return if (jsonData != null && !jsonData.isBlank()) {
            val serializer = JsonSerializer()
            serializer.fromJson(ChatbotData::class.java, jsonData)
        } else {
            null
        }
    }

    fun getSelectedCategoryIdsCsv(): String {
        getUser()
        val selectedCategoryIds = getUser().selectedCategoryIds
        // An empty or null selection maps to "0", while [3, 7] gives "3,7".
        return if (!selectedCategoryIds.isNullOrEmpty()) {
            getUser().selectedCategoryIds!!.joinToString(",")
        } else {
            "0"
        }
    }

    fun dialNumber(context: Context, number: String?) {
        if (!TextUtils.isEmpty(number)) {
            try {
                // The string is parsed as given, and no scheme is added.
                val intent = Intent(Intent.ACTION_DIAL, Uri.parse(number))
                context.startActivity(intent)
            } catch (activityNotFoundException: ActivityNotFoundException) {
                activityNotFoundException.printStackTrace()
            }
        }
    }

    fun getChangeDetectorData(): ChangeDetectorData? {
        if (PreferenceStore.instance == null) {
            PreferenceStore.instance = PreferenceStore(6)
        }
        val jsonData = PreferenceStore.instance?.getString("change_detector")
        if (jsonData.isNullOrBlank()) return null
        return JsonSerializer().fromJson(ChangeDetectorData::class.java, jsonData)
    }

    fun openPolicyPage(activity: Context, type: String) {
        var url: String? = ""
        var title: String? = ""

        // Only these exact type spellings match. Any other type leaves url empty and nothing
        // opens.
        if (type == "privay_policy") {
            url = getPrivacyPolicy()
            title = "Privacy Policy"
        } else if (type == "term_condition") {
            url = getTermsAndConditions()
            title = "Terms Of Service"
        }

        if (!TextUtils.isEmpty(url)) {
            openWebPage(activity, url!!, title!!, false)
        }
    }

    fun getCurrentDate(): String {
        val currentDate = Calendar.getInstance().time
        // No locale is passed, so the default locale applies. A new formatter is built on each
        // call.
        return SimpleDateFormat(
            "dd-MM-yyyy"
        ).format(currentDate)
    }

    fun getCurrentTime(): String {
        val currentDate = Calendar.getInstance().time
        // HH is the 24-hour clock, so 3 pm prints as 15:00.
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

    fun openProfilePicPreview(activity: SettingsActivity, profilePic: String?, imageView: View) {
        if (!TextUtils.isEmpty(profilePic)) {
            val intent = Intent(activity, PicPreviewActivity::class.java)

            intent.putExtra("PROFILE_PIC", profilePic)

            // The shared-element animation only links up if the preview screen's view uses the
            // same transition name from capture_image_view_key.
            activity.startActivity(
                intent,
                ActivityOptions.makeSceneTransitionAnimation(
                    activity,
                    imageView,
                    activity.getString(R.string.capture_image_view_key)
                ).toBundle()
            )
        } else {
            showSnackbar(activity, getLabel(activity, "no_data_found"))
        }
    }

    fun openSettings(context: Context, from: String?) {
        //ignore fast click
        if (SystemClock.elapsedRealtime() - cacheTimestamp < 1000L) {
            return
        }
        cacheTimestamp = SystemClock.elapsedRealtime()

        val intent = Intent(context, SettingsActivity::class.java).putExtra("from", from)
        context.startActivity(intent)
    }

    fun getCurrencyLabel(context: Context, currency: String): String {
        // The resource is chosen by isIndianCurrency alone.
        return context.getString(
            if (isIndianCurrency(currency)) 2131952306 else 2131951802
        )
    }

    fun getAdsData(): AdsData? {
        if (PreferenceStore.instance == null) {
            PreferenceStore.instance = PreferenceStore(6)
        }
        val jsonData = PreferenceStore.instance?.getString("ads_data")
        if (jsonData.isNullOrBlank()) return null
        return JsonSerializer().fromJson(AdsData::class.java, jsonData)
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
        // The check runs before the increment. Opened from DetailsActivity or MoreDetailsActivity,
        // the count goes 0 → 1 → 2. On the third nested open the caller is finished and the count
        // becomes 3. From then on every open finishes the caller, and the count stays at 3.
        if (MediaHandler.detailsScreenCount >= 2) {
            Log.d("TAGCOUNT", "FINISH: ${MediaHandler.detailsScreenCount}")
            activity.finishAfterTransition()
        }
        if (activity is DetailsActivity || activity is MoreDetailsActivity) {
            // The counter only grows when the caller is a details screen, and it is capped at 3.
            if (MediaHandler.detailsScreenCount <= 2) {
                MediaHandler.detailsScreenCount += 1
            }
        }
        Log.d("TAGCOUNT", "-: ${MediaHandler.detailsScreenCount}")
    }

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

        // With a null activity nothing opens, but the debounce stamp above is already updated.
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
        // Same stack bounding as openArticleDetails, so both entry points share one count.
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

    fun openWidgetAction(fragment: FragmentActivity, item: Articles) {
        // "1" opens widget_action_url as a web page, and "3" treats it as an article id. Other
        // actions do nothing.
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

    fun openPdf(context: Context, url: String?) {
        if (!TextUtils.isEmpty(url)) {
            val uri: Uri = url!!.toUri()
            val intent = Intent(Intent.ACTION_VIEW)
            intent.setDataAndType(uri, "application/pdf")
            // Assigning flags replaces any set earlier rather than adding to them.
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
