/*
 * Routes callback values from several screens to one handler, choosing the action by the integer
 * kind fixed at construction and casting both the stored target and the incoming value to the
 * types that branch expects. Each branch does its screen's work directly: refreshing a state list,
 * showing a thank-you dialog and logging feedback analytics, building an encrypted sign-in
 * payload, opening payment, link or mail screens, binding an article header and feed, splitting
 * topic categories, resetting stored data after a language change, or parsing home JSON into a
 * view model. Every branch returns Unit, so callers get nothing back beyond these side effects.
 * Any kind outside 0 to 12 falls to the JSON parsing branch.
 */
package app.citizen.connect

import android.content.ActivityNotFoundException
import android.content.Intent
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.text.TextUtils
import android.util.Log
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import app.account.SettingFragment
import app.account.SettingsTopicsFragment
import app.adapters.HomeWidgetAdapter
import app.details.ArticleActionListener
import app.details.ArticleDetailsFragment
import app.details.AuthorDetailsFragment
import app.details.ScrollProgressListener
import app.details.TextToSpeechClickListener
import app.article.db.LocalArticle
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential as AuthData
import app.bookmark.BookMarkDeleteAction
import app.callback.ValueCallback
import app.collections.CollectionUtils
import app.core.PreferenceStore
import app.crypto.AppUtils as CryptoUtils
import app.databinding.ListHeaderBinding
import app.feed.FeedAdapter
import android.app.Dialog as AppDialog
import app.home.HomeStateHandler
import app.home.click.ClickHandler
import app.home4.HomeViewModel
import com.google.gson.Gson as JsonConverter
import app.podcast.PodcastPlayerManager
import app.error.SignUpFragment
import app.home3.ArticleListBinder
import tv9news.dispatch.ListUtils as LabelLookup
import app.util.AnalyticsEvents
import app.util.AppUtils
import com.bradano.R
import com.bradano.citizen_connect.activities.CitizenConnectActivity
import com.bradano.citizen_connect.activities.CitizenFeedbackActivity
import com.bradano.citizen_connect.models.SubmitFeedbacksResponse
import com.bradano.details.activities.DetailsActivity
import com.bradano.home.activities.BookMarkActivity
import com.google.gson.reflect.TypeToken
import com.bradano.login.activities.LoginActivity
import com.bradano.models.home.DataHome
import com.bradano.models.masterHit.Category
import com.bradano.models.masterHit.Language
import com.bradano.models.subscription.PlanData
import com.bradano.models.user.User
import com.bradano.models.utils.AuthorSocialData
import com.bradano.models.utils.EncryptionData
import com.bradano.subscription.activities.MySubscriptionActivity
import com.bradano.subscription.activities.PaymentDetailsActivity
import kotlin.jvm.internal.Ref

/**
 * Shared callback for several screens: [kind] selects the behaviour and
 * [target] is the object the callback acts on.
 */
class CallbackDispatcher(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : ValueCallback {

    /**
     * Target and value are cast with as, so a kind paired with the wrong types throws
     * ClassCastException at the cast; casts to generic lists are unchecked and do not inspect the
     * elements.
     */
    override operator fun invoke(value: Any?): Any? {
        // emptyText is used only as the fallback speech text in kind 6.
        val emptyText = ""
        val unit = Unit
        // Kinds 0 to 12 have their own branches; every other value, negative ones included, is
        // treated as a JSON string for HomeViewModel.
        when (kind) {
            0 -> {
                // A null list leaves stateList untouched; otherwise clear runs before addAll, so
                // the old states are replaced rather than mixed with the new ones.
                val list = value as List<Nothing>?
                val activity = target as CitizenConnectActivity
                if (list != null) activity.stateList.apply { clear(); addAll(list) }
                return unit
            }
            1 -> {
                // Kind 1 reads a feedback result three ways: status true shows the thank-you
                // dialog and logs analytics, error_code "0" shows the already-given toast, and any
                // other outcome shows the limit-exceeded toast.
                val response = value as SubmitFeedbacksResponse
                val citizenFeedbackActivity = target as CitizenFeedbackActivity
                when {
                    response.status -> {
                        val dialogView = citizenFeedbackActivity.layoutInflater.inflate(2131624019, null)

                        val appDialog = AppDialog(citizenFeedbackActivity)
                        // Touches outside the dialog and back presses do not close it, so the user
                        // has to go through the close button wired below.
                        appDialog.setCanceledOnTouchOutside(false)
                        appDialog.setCancelable(false)
                        appDialog.requestWindowFeature(1)

                        val window = appDialog.window
                        if (window != null) {
                            // ColorDrawable(0) is a fully transparent colour, so the inflated
                            // layout's own background shows instead of the default dialog frame.
                            window.setBackgroundDrawable(ColorDrawable(0))
                        }
                        appDialog.setContentView(dialogView)

                        val imageView = dialogView.findViewById<ImageView>(R.id.closeButton)
                        val textView = dialogView.findViewById<TextView>(R.id.text)

                        textView.typeface = AppUtils.getTypefaceForLanguage(citizenFeedbackActivity, "4")
                        textView.text = AppUtils.getLabel(citizenFeedbackActivity, "citizen_connect_thanks_note")

                        imageView.setOnClickListener(ClickHandler(5, appDialog, citizenFeedbackActivity))
                        appDialog.show()

                        // Analytics are sent only when memberDetails is present; without it the
                        // dialog still shows but no event is tracked.
                        val memberDetails = citizenFeedbackActivity.memberDetails
                        if (memberDetails != null) {
                            val hashMap = HashMap<String, Any?>()
                            hashMap["state_name"] = memberDetails.state
                            hashMap["constituency_name"] = memberDetails.constituency
                            hashMap["member_name"] = memberDetails.member_name
                            hashMap["age"] = memberDetails.age
                            hashMap["party"] = memberDetails.party_name
                            hashMap["avg_rating"] = memberDetails.average_rating
                            hashMap["user_rating"] = citizenFeedbackActivity.rating
                            val activityCitizenFeedbackBinding = citizenFeedbackActivity.binding
                            // submission_type compares the subtitle's current text with the
                            // localized "update" label: if they match the event says Update,
                            // otherwise Submit. This holds only while the subtitle is set from the
                            // same label lookup.
                            hashMap["submission_type"] = if (activityCitizenFeedbackBinding.subtitleText.text == AppUtils.getLabel(citizenFeedbackActivity, "update")) "Update" else "Submit"
                            hashMap["feedback_date"] = AppUtils.getCurrentDate()
                            hashMap["feedback_time"] = AppUtils.getCurrentTime()
                            AnalyticsEvents.trackScreenEvent(citizenFeedbackActivity, "submit_feedback", hashMap)
                        }
                    }
                    // error_code is compared as a string, so a null code or any code other than
                    // "0" leads to the limit-exceeded toast.
                    response.error_code == "0" -> {
                        Toast.makeText(citizenFeedbackActivity, AppUtils.getLabel(citizenFeedbackActivity, "feedback_already_given"), 0).show()
                    }
                    else -> {
                        Toast.makeText(citizenFeedbackActivity, AppUtils.getLabel(citizenFeedbackActivity, "feedback_limit_exceed"), 0).show()
                    }
                }
                return unit
            }
            2 -> {
                // Kind 2 treats a null credential as a failed sign-in and shows a snackbar instead
                // of requesting an OTP.
                val authData = value as AuthData?
                val signUpFragment = target as SignUpFragment
                if (authData != null) {
                    // A null picture URI becomes the text "null" here.
                    val dataEmail = authData.profilePictureUri.toString()
                    val context = signUpFragment.requireContext()
                    val deviceToken = AppUtils.getDeviceToken(context)
                    // EncryptionData is built by position: the non-null slots hold the picture-URI
                    // text, display name, account id, the literal "1", the ID token and the device
                    // token, in that order, and every other slot is null.
                    val data = EncryptionData(
                        null, null, null, null, null, null, null, null, null, null, null, null,
                        null, null, null, null, null, dataEmail, authData.displayName, authData.id, null, null, "1",
                        authData.idToken, deviceToken
                    )
                    // The object is serialized with Gson and passed through
                    // CryptoUtils.encryptAes. requestOtp then receives that result, the data's
                    // email field as text and false.
                    val encryptAes = CryptoUtils.encryptAes(JsonConverter().toJson(data))
                    // Kotlin's toString on a nullable value gives the text "null", so a null email
                    // reaches requestOtp as that word, not as null.
                    val finalData = data.email.toString()
                    signUpFragment.requestOtp(encryptAes, finalData, false)
                } else {
                    AppUtils.showSnackbar(signUpFragment.requireActivity(), "Authentication failed, please try again")
                }
                return unit
            }
            3 -> {
                val planData = value as PlanData
                val activity2 = target as MySubscriptionActivity
                // The activity's upgradeablePlanName is written into the caller's PlanData object
                // itself, before it goes into the intent, so the payment screen gets the plan with
                // that field already set.
                planData.upgradable_plan_name = activity2.upgradeablePlanName
                // The plan, the fixed come_from value "1" and the activity's
                // redirectToSubscription flag all travel as extras on one intent.
                val intent2 = Intent(activity2, PaymentDetailsActivity::class.java)
                    .putExtra("planData", planData)
                    .putExtra("come_from", "1")
                    .putExtra("redirectToSubscription", activity2.redirectToSubscription)
                activity2.startActivity(intent2)
                return unit
            }
            4 -> {
                // Nothing to do besides the type checks.
                val event = value as Unit
                val manager = target as PodcastPlayerManager
                return unit
            }
            5 -> {
                // Kind 5 ignores an empty URL. The adapter's context must be a DetailsActivity, or
                // the cast throws before the page opens.
                val url = value as String
                val handler = target as FeedAdapter
                if (!TextUtils.isEmpty(url)) {
                    AppUtils.openWebPage(handler.context as DetailsActivity, url, "", true)
                }
                return unit
            }
            6 -> {
                val list = value as List<DataHome>?
                val fragment = target as ArticleDetailsFragment
                // Kind 6 binds the header from the first DataHome item and then hands the whole
                // list to a new FeedAdapter. A null or empty list does nothing, not even the
                // adapter swap.
                if (list != null && list.isNotEmpty()) {
                    // The DetailsActivity's pending values overwrite the first item's
                    // premium_content and content_access before anything reads them, so the
                    // overlay check near the end uses the activity's values rather than the ones
                    // that came with the list.
                    list[0].details.premium_content = fragment.requireDetailsActivity().pendingValue
                    list[0].details.content_access = fragment.requireDetailsActivity().pendingText
                    val layoutCode = list[0]
                    if (!TextUtils.isEmpty(layoutCode.layout_code)) {
                        // Whenever a layout code is present the header is first hidden, then shown
                        // again only for detail_article_header or detail_short_header; any other
                        // code leaves it hidden. An empty code leaves the header's visibility
                        // unchanged.
                        fragment.headerBinding!!.rootLayout.visibility = 8
                        val layoutCodeW = layoutCode.layout_code
                        if (layoutCodeW == "detail_article_header" || layoutCodeW == "detail_short_header") {
                            fragment.headerBinding?.rootLayout?.visibility = 0
                            // The image alt text doubles as the header's small title; when it is
                            // empty the title view is hidden rather than left with stale text.
                            if (!TextUtils.isEmpty(layoutCode.details.article_image_alt)) {
                                fragment.headerBinding?.tvTitle?.visibility = 0
                                fragment.headerBinding?.tvTitle?.text = AppUtils.stripHtml(layoutCode.details.article_image_alt)
                                fragment.headerBinding?.tvTitle?.typeface = AppUtils.getTypefaceForLanguage(fragment.requireActivity(), "4")
                            } else {
                                fragment.headerBinding?.tvTitle?.visibility = 8
                            }
                            fragment.headerBinding?.titleTv?.text = AppUtils.stripHtml(layoutCode.details.article_title)
                            AppUtils.applyTextSize(fragment.requireActivity(), fragment.headerBinding!!.titleTv, "1")
                            fragment.headerBinding?.titleTv?.typeface = AppUtils.getTypefaceForLanguage(fragment.requireActivity(), "4")
                            // Only the first author's name fills the headline; with no authors the
                            // headline keeps whatever text it already had.
                            if (layoutCode.details.authors.isNotEmpty()) {
                                fragment.headerBinding?.headLine?.text = layoutCode.details.authors[0].author_name
                                fragment.headerBinding?.headLine?.typeface = AppUtils.getTypefaceForLanguage(fragment.requireActivity(), "4")
                            }
                            AppUtils.setAuthorLogo(layoutCode.details, fragment.headerBinding!!.imageViewNormal, fragment.headerBinding!!.imageViewCircle)
                            val context = fragment.requireContext()
                            LabelLookup.setEditedBy(context, fragment.headerBinding!!.editedBy, layoutCode.details.edited_by, layoutCode.details.edited_by.author_name)
                            val headerBinding3 = fragment.headerBinding!!
                            val updatedOn = layoutCode.details.updated_on
                            // A null updated_on is passed to formatTimestamp as an empty string
                            // rather than skipped.
                            val formatTimestamp = AppUtils.formatTimestamp(updatedOn ?: "")
                            headerBinding3.timeTv.text = formatTimestamp
                            val updatedOnText = fragment.headerBinding!!.timeTv
                            val typeface = AppUtils.getTypefaceForLanguage(fragment.requireActivity(), "4")
                            updatedOnText.typeface = typeface
                            if (!TextUtils.isEmpty(layoutCode.details.article_image)) {
                                val topImageView = fragment.headerBinding!!.topImageView
                                val articleImage = layoutCode.details.article_image
                                AppUtils.loadImage(topImageView, articleImage, "landscape", false)
                            }
                            // Each header view gets its own ArticleActionListener, told apart by
                            // the trailing number. The editedBy and close listeners take the
                            // fragment and the item in the opposite argument order.
                            fragment.headerBinding!!.headLine.setOnClickListener(ArticleActionListener(layoutCode, fragment, 1))
                            fragment.headerBinding!!.imageViewCircle.setOnClickListener(ArticleActionListener(layoutCode, fragment, 2))
                            fragment.headerBinding!!.imageViewNormal.setOnClickListener(ArticleActionListener(layoutCode, fragment, 3))
                            fragment.headerBinding!!.editedBy.setOnClickListener(ArticleActionListener(fragment, layoutCode, 4))
                            // The close, action and icon buttons and the speech button are wired
                            // only when the article has description blocks; otherwise they keep
                            // any earlier listeners.
                            if (layoutCode.details.article_description.isNotEmpty()) {
                                val articleDescription = layoutCode.details.article_description
                                Log.d(fragment.TAG, "initArticleData: $articleDescription")
                                fragment.detailsBinding().closeImage.setImageResource(2131231128)
                                val detailsActivity = fragment.requireDetailsActivity()
                                val activityArticleDetailBinding = fragment.detailsBinding()
                                detailsActivity.tintIcon(activityArticleDetailBinding.closeImage, false)
                                // position is reset to 0 before the lookup below, which reads
                                // article_description[position], so the speech text always starts
                                // from the first block here.
                                fragment.position = 0
                                // Text handed to the speech listener: the first description block.
                                val ref = Ref.ObjectRef<String>()
                                ref.element = if (layoutCode.details.article_description.isNotEmpty()) {
                                    AppUtils.stripHtml(layoutCode.details.article_description[fragment.position].tag_content)
                                } else {
                                    emptyText
                                }
                                val activityArticleDetailBinding2 = fragment.detailsBinding()
                                val textToSpeechClickListener = TextToSpeechClickListener(fragment, ref, layoutCode, 0)
                                activityArticleDetailBinding2.badgeImage.setOnClickListener(textToSpeechClickListener)
                                val activityArticleDetailBinding3 = fragment.detailsBinding()
                                activityArticleDetailBinding3.actionImage.setOnClickListener(ArticleActionListener(layoutCode, fragment, 5))
                                val activityArticleDetailBinding4 = fragment.detailsBinding()
                                activityArticleDetailBinding4.iconImage.setOnClickListener(ArticleActionListener(layoutCode, fragment, 6))
                                val activityArticleDetailBinding5 = fragment.detailsBinding()
                                activityArticleDetailBinding5.closeImage.setOnClickListener(ArticleActionListener(fragment, layoutCode, 0))
                            }
                            // The overlay rules, worked through: premium "1" with access "0" and
                            // subscriptions enabled shows the overlay; premium "1" with access
                            // "1", or with subscriptions disabled, hides it; any premium value
                            // other than "1" leaves the overlay as it was.
                            if (layoutCode.details.premium_content == "1") {
                                if (!TextUtils.isEmpty(layoutCode.details.content_access) && layoutCode.details.content_access == "0" && AppUtils.isSubscriptionEnabled()) {
                                    fragment.requireDetailsActivity().showSubscriptionOverlay()
                                } else {
                                    fragment.requireDetailsActivity().hideSubscriptionOverlay()
                                }
                            }
                            // A page_open event with a fixed screen name and class is logged each
                            // time a header layout is bound.
                            val hashMap = hashMapOf<String, Any?>("Screen_name" to "Article", "screen_class" to "ArticleDetailsFragment")
                            val pageContext = fragment.requireContext()
                            AnalyticsEvents.trackScreenEvent(pageContext, "page_open", hashMap)
                            val activityArticleDetailBinding6 = fragment.binding
                            // The scroll listener is given the bound item, so it acts on the same
                            // article the header shows.
                            activityArticleDetailBinding6.scrollView.setOnScrollChangeListener(ScrollProgressListener(fragment, layoutCode, 0))
                        }
                    }
                    // The adapter receives the full list, including the first item already used
                    // for the header, and is stored on the fragment before it is attached to the
                    // RecyclerView.
                    val feedAdapter = FeedAdapter(fragment, fragment.requireDetailsActivity(), list)
                    fragment.adapter = feedAdapter
                    val activityArticleDetailBinding7 = fragment.binding
                    activityArticleDetailBinding7.recyclerView.adapter = feedAdapter
                }
                return unit
            }
            7 -> {
                val data = value as AuthorSocialData
                val authorDetailsFragment = target as AuthorDetailsFragment
                // Kind 7 checks the title with a case-sensitive equals. Exactly "Email" opens a
                // mailto SENDTO intent with the link as recipient; any other title opens the link
                // as a VIEW URI.
                if (data.title.equals("Email")) {
                    try {
                        val intent4 = Intent("android.intent.action.SENDTO")
                        intent4.data = Uri.parse("mailto:")
                        // EXTRA_EMAIL expects a String array, so the single address is wrapped in
                        // arrayOf.
                        intent4.putExtra(Intent.EXTRA_EMAIL, arrayOf(data.link))
                        authorDetailsFragment.startActivity(intent4)
                    } catch (e: ActivityNotFoundException) {
                        Toast.makeText(authorDetailsFragment.requireContext(), "There are no email app installed on your device.", 0).show()
                    }
                } else {
                    try {
                        val intent5 = Intent("android.intent.action.VIEW")
                        // Uri.parse does not validate the text, so a link that no installed app
                        // can open surfaces as ActivityNotFoundException and the "Invalid link."
                        // toast.
                        intent5.data = Uri.parse(data.link)
                        authorDetailsFragment.startActivity(intent5)
                    } catch (e2: ActivityNotFoundException) {
                        Toast.makeText(authorDetailsFragment.requireContext(), "Invalid link.", 0).show()
                    }
                }
                return unit
            }
            8 -> {
                val localArticle = value as LocalArticle
                val bookMarkActivity = target as BookMarkActivity
                // Kind 8 deletes nothing itself: it shows the localized confirmation text and
                // passes the dialog a BookMarkDeleteAction that holds the activity and the
                // article.
                val label = AppUtils.getLabel(bookMarkActivity, "delete_bookmark")
                bookMarkActivity.showConfirmDialog(label, BookMarkDeleteAction(bookMarkActivity, localArticle))
                return unit
            }
            9 -> {
                // Kind 9 ignores a null language; otherwise it keeps the unselected categories in
                // their original order. Example: A (selected), B and C give [B, C] to
                // ArticleListBinder.
                val language = value as Language?
                if (language != null) {
                    val unselected = ArrayList<Category>()
                    for (category in language.category) {
                        if (!category.isSelected) {
                            unselected.add(category)
                        }
                    }
                    (target as ArticleListBinder).invoke(unselected)
                }
                return unit
            }
            10 -> {
                // Kind 10 forwards only true, and always as true; false does nothing.
                if (value as Boolean) {
                    (target as HomeStateHandler).invoke(true)
                }
                return unit
            }
            11 -> {
                val language = value as Language
                val settingsTopicsFragment = target as SettingsTopicsFragment
                // The language is stored on the fragment first, so the second loop, which reads
                // selectedLanguage, walks the same categories as the first; the two loops split
                // them into selected and unselected lists.
                settingsTopicsFragment.selectedLanguage = language
                val selected = ArrayList<Category>()
                for (category in language.category) {
                    if (category.isSelected) {
                        selected.add(category)
                    }
                }
                val alreadySelected = CollectionUtils.toArrayList(selected)
                val unselected = ArrayList<Category>()
                for (category in settingsTopicsFragment.selectedLanguage.category) {
                    if (!category.isSelected) {
                        unselected.add(category)
                    }
                }
                val moreTopics = CollectionUtils.toArrayList(unselected)
                // Each section, already-selected and more-topics, is shown with its items when
                // non-empty and hidden with its title when empty. Example: 3 selected and 0
                // unselected shows only the first section.
                if (alreadySelected.size > 0) {
                    val alreadySelectedText = (settingsTopicsFragment.binding!! as ListHeaderBinding).titleText
                    with(SettingsTopicsFragment) { alreadySelectedText.setViewVisible(true) }
                    val alreadySelectedRV = (settingsTopicsFragment.binding!! as ListHeaderBinding).listPrimary
                    with(SettingsTopicsFragment) { alreadySelectedRV.setViewVisible(true) }
                    val alreadySelectedAdapter: HomeWidgetAdapter = settingsTopicsFragment.alreadySelectedAdapter
                    // The adapter's own items list is cleared and refilled in place, then
                    // notifyDataSetChanged redraws it, so the adapter keeps the same list
                    // instance; the cast needs items to really be an ArrayList.
                    val selectedItems = alreadySelectedAdapter.items as ArrayList<Any?>
                    selectedItems.clear()
                    selectedItems.addAll(alreadySelected)
                    alreadySelectedAdapter.notifyDataSetChanged()
                } else {
                    val alreadySelectedText = (settingsTopicsFragment.binding!! as ListHeaderBinding).titleText
                    with(SettingsTopicsFragment) { alreadySelectedText.setViewVisible(false) }
                    val alreadySelectedRV = (settingsTopicsFragment.binding!! as ListHeaderBinding).listPrimary
                    with(SettingsTopicsFragment) { alreadySelectedRV.setViewVisible(false) }
                }
                if (moreTopics.size > 0) {
                    val moreTopicsText = (settingsTopicsFragment.binding!! as ListHeaderBinding).subtitleText
                    with(SettingsTopicsFragment) { moreTopicsText.setViewVisible(true) }
                    val moreTopicsRV = (settingsTopicsFragment.binding!! as ListHeaderBinding).listSecondary
                    with(SettingsTopicsFragment) { moreTopicsRV.setViewVisible(true) }
                    val moreToicsAdapter: HomeWidgetAdapter = settingsTopicsFragment.moreToicsAdapter
                    val moreTopicsItems = moreToicsAdapter.items as ArrayList<Any?>
                    moreTopicsItems.clear()
                    moreTopicsItems.addAll(moreTopics)
                    moreToicsAdapter.notifyDataSetChanged()
                } else {
                    val moreTopicsText = (settingsTopicsFragment.binding!! as ListHeaderBinding).subtitleText
                    with(SettingsTopicsFragment) { moreTopicsText.setViewVisible(false) }
                    val moreTopicsRV = (settingsTopicsFragment.binding!! as ListHeaderBinding).listSecondary
                    with(SettingsTopicsFragment) { moreTopicsRV.setViewVisible(false) }
                }
                // The shimmer placeholder is hidden and the content container shown only after
                // both sections have been settled, so the user never sees half-filled lists.
                val settingsTopicsFragmentProgressBar = (settingsTopicsFragment.binding!! as ListHeaderBinding).listHandler.shimmerFrame
                settingsTopicsFragmentProgressBar.visibility = 8
                val settingsTopicsFragmentContainer = (settingsTopicsFragment.binding!! as ListHeaderBinding).container
                settingsTopicsFragmentContainer.visibility = 0
                return unit
            }
            12 -> {
                // Kind 12 does nothing on false. On true it resets stored language-dependent state
                // and restarts at the login screen.
                val languageChanged = value as Boolean
                val settingFragment = target as SettingFragment
                if (languageChanged) {
                    // Each write first creates PreferenceStore.instance if it is missing. The four
                    // writes mark the cache as cleared, mark preferences as not selected, and zero
                    // the premium and interstitial-ad counters.
                    if (PreferenceStore.instance == null) {
                        PreferenceStore.instance = PreferenceStore(6)
                    }
                    PreferenceStore.instance?.setBoolean("is_cache_cleared_from_home", true)
                    if (PreferenceStore.instance == null) {
                        PreferenceStore.instance = PreferenceStore(6)
                    }
                    PreferenceStore.instance?.setBoolean("is_preference_selected", false)
                    if (PreferenceStore.instance == null) {
                        PreferenceStore.instance = PreferenceStore(6)
                    }
                    PreferenceStore.instance?.setInt(0, "premium_count")
                    if (PreferenceStore.instance == null) {
                        PreferenceStore.instance = PreferenceStore(6)
                    }
                    PreferenceStore.instance?.setInt(0, "interstitial_ads_count")
                    // The same "-1" language id goes into the saved language and into the stored
                    // user, so the two records agree.
                    AppUtils.saveLanguage("-1", "")
                    val user = AppUtils.getUser().let {
                        var user5: User = it
                        user5.languageId = "-1"
                        user5
                    }
                    AppUtils.saveUser(user)
                    // The cached labels, ads, chatbot data, privacy policy, terms and trending
                    // searches are all cleared, so none of them carries over from the previous
                    // language.
                    AppUtils.saveLanguageLabel(null)
                    AppUtils.saveAdsData(null)
                    AppUtils.saveChatbotData(null)
                    AppUtils.savePrivacyPolicy("")
                    AppUtils.saveTermCondition("")
                    AppUtils.clearTrendingSearches()
                    AppUtils.saveTrendingSearches(ArrayList())
                    AppUtils.prefetchConfig(settingFragment.settingsActivity)
                    // The login screen is started with fromSplash set to true, and the settings
                    // activity is finished right after starting it, so back navigation does not
                    // return to the old settings screen.
                    val intent = Intent(settingFragment.settingsActivity, LoginActivity::class.java)
                        .putExtra("fromSplash", true)
                        .addFlags(67108864)
                    settingFragment.startActivity(intent)
                    settingFragment.settingsActivity.finish()
                }
                return unit
            }
            else -> {
                // The JSON is parsed as a list of DataHome sections and
                // passed to the view model's listLiveData.
                val json = value as String
                (target as HomeViewModel).listLiveData.postValue(
                    JsonConverter().fromJson<List<DataHome>>(json, object : TypeToken<List<DataHome>>() {}.type)
                )
                // postValue may be called from any thread, and LiveData delivers the list on the
                // main thread; malformed JSON makes Gson throw before anything is posted.
                return unit
            }
        }
    }
}
