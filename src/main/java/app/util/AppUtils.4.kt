package app.util

import Kb.O_2
import app.cache.ImageDefaults
import app.core.PreferenceStore
import app.coroutines2.CoroutineBuilders
import app.events.EventBus
import app.json.Serializer
import app.listeners.ConfirmListener
import app.loader.EventHandlerBuilder
import app.model.ConnectionInfo
import app.network.ApiResponse
import app.notification.NotificationHelper
import app.player.PlayerProvider
import app.podcast.PodcastPlayerManager
import app.registry.ArticleCacheDao
import app.request.ImageLoadRequest
import app.task.ActivityHost
import app.task.TaskController
import app.task.ThemeHelper
import app.touch.DetailsTouchListener
import app.transform.ImageTransform
import app.transform.ImageTransform2
import app.transform.ImageTransforms
import app.web.WebViewLoadRunnable
import android.annotation.SuppressLint
import android.app.Activity
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.SystemClock
import android.preference.PreferenceManager
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.flexbox.FlexboxLayoutManager
import com.bradano.R
import com.bradano.home.activities.CommonWebActivity
import com.bradano.models.profile.UserDetails
import com.bradano.models.user.User
import java.io.File
import java.io.FileInputStream
import java.io.FileNotFoundException
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.ArrayList
import java.util.Date
import java.util.HashMap
import java.util.Locale
import okhttp3.Response
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

object AppUtils {
    // Time of the last share, used to ignore repeated taps
    @JvmField
    var cacheTimestamp: Long = 0L

    @JvmStatic
    fun isDarkModeEnabled(context: Context): Boolean {
        // The key defaults to 0 when absent, and only the stored value 1 counts as dark.
        val darkStatus = PreferenceManager.getDefaultSharedPreferences(context).getInt("darkStatus", 0)

        return darkStatus == 1
    }
    @JvmStatic
    fun toggleDarkMode(activity: Activity) {
        // 2 = night mode, 1 = day mode
        if (isDarkModeEnabled(activity)) {
            ThemeHelper.setMode(2)

            val appCompat = activity as ActivityHost
            appCompat.controller().setMode(2)

            (appCompat.controller() as TaskController).apply(true, true)
        } else {
            ThemeHelper.setMode(1)

            val appCompat = activity as ActivityHost
            appCompat.controller().setMode(1)

            (appCompat.controller() as TaskController).apply(true, true)
        }
    }

    /**
     * The prompt only applies when online and logged out. Each call adds one to premium_count, and
     * the dialog appears once the count exceeds MediaHandler.maxPremiumCount. With a limit of 3,
     * the fourth counted call shows it. If premium_count was never stored, nothing is counted and
     * no prompt appears.
     */
    fun showPremiumPromptIfNeeded(activity: Activity) {
        if (isNetworkConnected(activity) && !isLoggedIn()) {
            if (com.bumptech.glide.c_2.f()?.getInt("premium_count") != null) {
                val count = com.bumptech.glide.c_2.f()?.getInt("premium_count")
                com.bumptech.glide.c_2.f()?.setInt(count!! + 1, "premium_count")
                val c = com.bumptech.glide.c_2.f()?.getInt("premium_count")
                if (c!! > MediaHandler.maxPremiumCount) {
                    // The counter is reset before the dialog is shown, so a dialog that throws
                    // still starts a new count.
                    com.bumptech.glide.c_2.f()?.setInt(0, "premium_count")
                    try {
                        DialogHelper.showActivityDialog(
                            activity,
                            getLabel(activity, "dialog_ad_free_title"),
                            getLabel(activity, "dialog_ad_free_message"),
                            getLabel(activity, "sub_subscribe_now"),
                            ConfirmListener(activity),
                            DismissListener()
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
        if (showShimmer) {
            shimmerFrameLayout.visibility = View.VISIBLE
            container.visibility = View.GONE
            noDataFound.visibility = View.GONE
            shimmerFrameLayout.b()
        } else {
            shimmerFrameLayout.visibility = View.GONE
            container.visibility = View.VISIBLE
            noDataFound.visibility = View.GONE
            shimmerFrameLayout.c()
        }
        // This block runs after the shimmer block and overrides it, so showTextView wins over
        // showShimmer. When offline, the internet_off text is shown whatever the other flags are.
        if (showTextView) {
            shimmerFrameLayout.visibility = View.GONE
            container.visibility = View.GONE
            noDataFound.visibility = View.VISIBLE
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
            shimmerFrameLayout.c()
        }
    }

    fun saveTrendingSearches(list: ArrayList<String?>?) {
        // The store is created on first use; these helpers all share that instance.
        if (PreferenceStore.instance == null)
            PreferenceStore.instance = PreferenceStore(6)
        val j = PreferenceStore.instance
        j?.putString("trending_search", Serializer().serialize(list))
    }

    fun prefetchHomeData(context: Context) {
        CoroutineBuilders.launch(CoroutineBuilders.scope(O_2.b), null, 0, HomeDataPrefetchBlock(context, null), 3)
    }

    fun isSubscriptionEnabled(): Boolean {
        if (PreferenceStore.instance == null)
            PreferenceStore.instance = PreferenceStore(6)
        val j = PreferenceStore.instance
        val enable_subscription: String? = j?.getString("enable_subscription") ?: ""

        // Only the exact string "1" enables subscriptions. A missing value reads as "" and counts
        // as disabled.
        return !TextUtils.isEmpty(enable_subscription) && enable_subscription == "1"
    }

    fun saveUser(user: User?) {
        if (PreferenceStore.instance == null)
            PreferenceStore.instance = PreferenceStore(6)
        val j = PreferenceStore.instance
        j?.putString("user", Serializer().serialize(user))
    }

    fun prefetchConfig(context: Context) {
        CoroutineBuilders.launch(CoroutineBuilders.scope(O_2.b), null, 0, ConfigPrefetchBlock(context, null), 3)
    }

    fun isLoggedIn(): Boolean {
        // A user counts as logged in only when the stored details have a non-empty id.
        return !TextUtils.isEmpty(getUserDetails().id)
    }

    fun saveUserDetails(userDetails: UserDetails?) {
        if (PreferenceStore.instance == null)
            PreferenceStore.instance = PreferenceStore(6)
        val j = PreferenceStore.instance
        j?.putString("user_details", Serializer().serialize(userDetails))
    }

    fun clearTrendingSearches() {
        saveRecentSearch(ArrayList())
    }

    fun isPurchasedUser(): Boolean {
        val details = getUserDetails()
        // Requires being logged in and is_purchased equal to "1".
        return isLoggedIn() && !TextUtils.isEmpty(details.is_purchased) &&
            details.is_purchased.equals("1", false)
    }

    fun shareArticle(context: Context, title: String, id: String, premiumContent: String, desc: String?) {

        // Taps within 1000 ms of the last accepted share are ignored. elapsedRealtime is
        // monotonic, so wall-clock changes do not affect this gap. The timestamp is updated only
        // when a share goes ahead.
        if (SystemClock.elapsedRealtime() - cacheTimestamp < 1000){
            return

        }
        cacheTimestamp = SystemClock.elapsedRealtime()
        val description = desc ?: ""
        // The deep link is a query of the form "langId=<id>&artId=<id>", appended after "?" to the
        // via text.
        val deeplink_url = "langId=" + getLanguageId2() + "&artId=" + id
        val share_app_text = context.getString(R.string.share_addtl)
        val sharingIntent =  Intent()

        sharingIntent.setAction(Intent.ACTION_SEND)
        val via_text = context.resources.getString(R.string.via)

        val share_body = "$share_app_text: $title \n$description" + "\n\n Via @" + share_app_text + " \n " + via_text + "?" + deeplink_url

        sharingIntent.putExtra(Intent.EXTRA_TEXT, share_body)
        sharingIntent.setType("text/plain")
        context.startActivity(Intent.createChooser(sharingIntent, "choose one"))

    }

    fun hideKeyboard(activity: ActivityHost) {
        val imm = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        try {
            // Hiding is attempted only when a view has focus and the input method is active. Any
            // exception is swallowed.
            if (activity.currentFocus != null && (imm.isAcceptingText || imm.isActive)) {
                imm.hideSoftInputFromWindow(activity.currentFocus!!.windowToken, 0)
            }
        } catch (e: NullPointerException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    fun showMessage(context: Context, message: String) {
        // Messages are currently not shown.
    }

    fun handleUiEvent(
        context: Context,
        uiEvent: UiEvent,
        shimmerFrameLayout: ShimmerFrameLayout,
        container: View,
        noDataFound: TextView,
        isFomArticleFragment: Boolean = false,
        showLoader: Boolean = false
    ) {
        // NoneItem shows the shimmer and MessageResult shows the content. LabelItem, ErrorResult
        // and any other event show the no-data text.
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
            showMessage(context, "${uiEvent.cause.message}")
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
            val i = Intent("ACTION_VIDEO_PLAYBACK_STARTED")
            // setPackage limits delivery to receivers inside this app. Send failures are ignored.
            i.setPackage(context.packageName)
            context.sendBroadcast(i)
        } catch (e: Exception) {
        }
    }

    fun openUrl(context: Context, url: String) {
        Log.d("UrlString", url)
        try {
            // For a Play Store link the package name is the text between "id=" and the next "&".
            // For example, "...details?id=com.example.app&hl=en" gives "com.example.app". An
            // installed app is launched directly; otherwise the URL is opened.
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

    fun dismissNotificationIfShown(context: Context) {
        try {
            val helper = NotificationHelper(context)
            val s = helper.manager.areNotificationsEnabled()

            if (s) {
                val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                val notifications = notificationManager.activeNotifications

                var found = false
                for (sbn in notifications) {
                    // Only the active notification with id 100 triggers releasing the podcast
                    // player. Nothing is checked when notifications are disabled, and all errors
                    // are swallowed.
                    if (sbn.id == 100) {
                        found = true
                        break
                    }
                }
                if (found) {
                    val utils = PlayerProvider.from(context).get() as PodcastPlayerManager?
                    utils?.release()
                }
            }
        } catch (e: Exception) {
        }
    }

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
                "profile_left" -> R.drawable.ic_profile_dummy
                "menu_selected" -> 2131231466
                "menu_unselected" -> 2131231466
                else -> 2131099680
            }
        // Any failure, including one thrown while building a request, falls back to setting the
        // placeholder directly.
        try {
            // This is a substring test, so ".svg" anywhere in the URL, query string included,
            // takes the SVG path. A new loader is built for every such call.
            if (!TextUtils.isEmpty(url) && url.toString().contains(".svg")) {
                val imgRequest = ImageLoadRequest.Builder(imageView.context)
                    .target(imageView)
                    .data(url)
                    .error(res)
                    .placeholder(res)
                    .build()
                val imgLoader = EventHandlerBuilder(imageView.context)
                    .componentRegistry(
                        ArticleCacheDao(
                            ArrayList(),
                            ArrayList(),
                            ArrayList(),
                            arrayListOf(i2.i(imageView.context))
                        )
                    )
                    .build()
                imgLoader.handle(imgRequest)
            } else {
                val defaultResid = ImageDefaults.instance
                if (isLoaded) {
                    try {
                        val requestBuilder = com.bumptech.glide.b_2.d(imageView.context)
                            .m(if (TextUtils.isEmpty(url)) "" else url)
                        // Shared, locked options instance created once
                        if (V2.g_2.K == null) {
                            val options = V2.g_2(0).x(ImageTransforms.transformStrategy, ImageTransform()) as V2.g_2
                            if (options.F && !options.H) {
                                throw IllegalStateException("You cannot auto lock an already locked options object, try clone() first")
                            }
                            options.H = true
                            options.F = true
                            V2.g_2.K = options
                        }
                        ((requestBuilder.a(V2.g_2.K).a(V2.g_2(0).f(defaultResid)).l(res) as com.bumptech.glide.k_2)
                            .g(res) as com.bumptech.glide.k_2).G(imageView)
                    } catch (e: Exception) {
                        imageView!!.setImageResource(res)
                    }
                } else {
                    try {
                        val requestBuilder = com.bumptech.glide.b_2.d(imageView.context)
                            .m(if (TextUtils.isEmpty(url)) "" else url)
                        (((requestBuilder.p(ImageTransforms.scaleStrategy, ImageTransform2(), true) as com.bumptech.glide.k_2)
                            .a(V2.g_2(0).f(defaultResid)).l(res) as com.bumptech.glide.k_2)
                            .g(res) as com.bumptech.glide.k_2).G(imageView)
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
        // An empty message shows no snackbar. It is attached to the activity's content root.
        if (!TextUtils.isEmpty(message)) O4.h_2.f(0, parentLayout, message).g()
    }

    fun formatTimestamp(timestampInSeconds: Long): String {
        // The input is in seconds; for example, 90 becomes 90000 ms. Formatting uses the default
        // locale and time zone.
        val timestampInMilliseconds = timestampInSeconds * 1000L
        val date = Date(timestampInMilliseconds)
        val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy HH:mm:ss")
        return simpleDateFormat.format(date)
    }

    fun openWebPage(context: Context, url: String, title: String?, showAd: Boolean) {
        val intent = Intent(context, CommonWebActivity::class.java).putExtra("url", url)
        intent.putExtra("title", title)
        // showAd is passed under the key isOpenSubscribePopup.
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
        mContentWebView.settings.javaScriptEnabled = true
        mContentWebView.settings.setLoadsImagesAutomatically(true)
        mContentWebView.settings.javaScriptCanOpenWindowsAutomatically = true
        mContentWebView.settings.pluginState = WebSettings.PluginState.ON
        // The second assignment wins, so plugins end up ON_DEMAND.
        mContentWebView.settings.pluginState = WebSettings.PluginState.ON_DEMAND
        mContentWebView.settings.renderPriority = WebSettings.RenderPriority.HIGH
        mContentWebView.webChromeClient = WebChromeClient()
        // Cached content is used whenever present, even if stale, and the network is used only on
        // a miss.
        mContentWebView.settings.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
        mContentWebView.settings.domStorageEnabled = true
        mContentWebView.webViewClient =
            LinkInterceptClient(
                context,
                headLine,
                isArticle,
                progressBar
            )
        // This replaces the plain WebChromeClient set above.
        mContentWebView.webChromeClient = ProgressChromeClient(isArticle, progressBar)
        // Long press is consumed and disabled, and the view never takes focus, so text selection
        // and the context menu do not appear.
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

            // In dark mode the article is wrapped with white body text. Every "black;" (semicolon
            // included) becomes "white;", including inside the article's own inline styles.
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


        // baseUrl is used as the image only when it contains "twitter" or "t.co". This is a
        // substring test, so a URL containing "net.com" also matches. Otherwise the first image is
        // taken from the content.
        val image: String = if (vimeoImg != "") {
            if (!vimeoImg.contains("twitter") && !vimeoImg.contains("t.co")) {
                extractImageSrc(content)
            } else {
                vimeoImg
            }
        } else {
            extractImageSrc(content)
        }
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

    fun now():ConnectionInfo{
        // "hh" is a 12-hour clock with no AM/PM marker, so 01:00 and 13:00 give the same text. The
        // epoch millis are returned alongside it.
        val sdf = SimpleDateFormat("dd/MM/yyyy hh:mm:ss", Locale.US)
        val currentDate = Date()
        val incomingTimeStampliteral =  sdf.format(currentDate)
        return ConnectionInfo(currentDate.time,incomingTimeStampliteral)

    }

    fun resetFlexLayoutParams(itemView: View) {
        val layoutParams: ViewGroup.LayoutParams = itemView.layoutParams
        // Views whose params are not Flexbox params are left unchanged.
        if (layoutParams is FlexboxLayoutManager.LayoutParams) {
            layoutParams.f = 0f
            layoutParams.g = 0
        }
    }

    @Throws(JSONException::class)
    fun jsonArrayToList(array: JSONArray): ArrayList<String> {
        val list: ArrayList<String> = ArrayList<String>()
        // Nested arrays and objects are converted, then stored through toString. For example,
        // ["x",[1,2]] gives ["x", "[1, 2]"], and an object element gives "{k=v}". JSON null
        // becomes "null".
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

    fun readFileBytes(filePath: String?): ByteArray? {
        // A null path throws here, outside the try. Size is truncated to Int, and a single read
        // may fill fewer bytes than the file has.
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
        // On a read error the array is still returned, zero-filled past what was read. A missing
        // file has length 0 and yields an empty array.
        return bytes
    }

    fun setupFlexLayout(context: Context, recyclerView: RecyclerView) {
        recyclerView.setLayoutManager(FlexboxLayoutManager(context).apply {
            B(0)
            C(0)
        })
    }

    /**
     * Works like jsonArrayToList and recurses with it. The result is a HashMap, so the JSON key
     * order is not kept.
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

    fun formatResponseTime(response: ApiResponse): String {
        val rawResponse: Response = response.rawResponse
        val path = Uri.parse(rawResponse.a.a.i).path
        // Minutes and seconds are both totals, not a split. For example, 1500 ms gives "path:
        // 0.025Min 1.5Sec 1500Millisec".
        val millis = Date(rawResponse.p).time - Date(rawResponse.o).time
        val seconds = millis / 1000.0f
        return path + ": " + seconds / 60.0f + "Min " + seconds + "Sec " + millis + "Millisec"
    }
}
