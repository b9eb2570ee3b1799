/*
 * Shows a list of bookmarks fetched from a server, with an empty state, a Clear All action and an
 * optional sticky ad. onCreate localizes labels and fonts, wires the back, explore and clear
 * buttons to BookMarkFromServerClickListener with kinds 0 to 2, observes the BookMarkViewModel
 * status through ScreenObserver, and asks that view model for the first page.
 * loadBookmarksFromServer shows the shared progressDialog and runs a BookmarkRequestCoroutine on
 * requestScope, passing this activity along as its callback. showConfirmDialog, showEmptyState and
 * showMessage are public, so code holding this activity can drive the dialog, the empty layout and
 * messages. onDestroy dismisses the dialog and cancels requestScope.
 */
package com.bradano.home.activities

import app.home.adapter.HomeMultiAdapter
import android.content.DialogInterface
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import binder.DataBinderRegistry
import app.bookmark.BookMarkFromServerClickListener
import app.bookmark.BookMarkFromServerRunnable
import app.bookmark.BookmarkRequestCoroutine
import app.bookmark.DialogCancelListener
import app.bookmark.DialogConfirmListener
import app.bookmark.ViewModelAccessor
import app.callbacks.MultiCallback
import app.callbacks.ScreenObserver
import androidx.core.content.ContextCompat as ColorResolver
import com.bumptech.glide.Glide
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.bradano.R
import com.bradano.models.utils.EncryptionData
import androidx.activity.result.contract.ActivityResultContracts
import app.coroutines2.CoroutineBuilders
import app.databinding.BookmarkBinding
import app.details2.ArticleViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import app.error.ErrorHandler
import app.events.EventBus
import com.google.gson.Gson as JsonSerializer
import app.callback.BookmarkCallback
import app.network.ApiClientFactory
import app.network.ApiService
import org.json.JSONObject
import app.language.update.AppStateStore
import app.task.ActivityHost
import androidx.appcompat.app.AlertDialog.Builder as AlertDialogBuilder
import app.util.AdsHelper
import app.util.AnalyticsEvents
import app.util.AppUtils
import android.app.ProgressDialog
import app.home4.BookMarkViewModel
import androidx.activity.viewModels

class BookMarkFromServerActivity : ActivityHost() ,BookmarkCallback{
    /**
     * Page index passed to the view model's fetchBookmarks; it is reset to 1 before a first-page
     * request.
     */
    var position = 1
    /**
     * Created in onCreate as non-cancelable, so back presses cannot dismiss it while a request
     * runs; loadBookmarksFromServer shows it and onDestroy dismisses it.
     */
    var progressDialog: ProgressDialog? = null
    lateinit var binding: BookmarkBinding
    lateinit var adapter: HomeMultiAdapter
    var lastClickTime: Long = 0

    /**
     * Lazy delegate: reading value creates or reuses the activity-scoped BookMarkViewModel, which
     * survives configuration changes.
     */
    private val bookMarkStore = viewModels<BookMarkViewModel>()

    val viewModel = viewModels<ArticleViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppUtils.toggleDarkMode(this)
        // Must run before any binding access below, since this layout supplies every view that
        // onCreate touches.
        binding = DataBinderRegistry.setContentView(this,R.layout.activity_book_mark_from_server)
        progressDialog = ProgressDialog(this).apply {
            setCancelable(false)
        }
        binding.title.typeface = AppUtils.getTypefaceForLanguage(this,"4")
        binding.title.setText(AppUtils.getLabel(this,"bookmark_title"))
        binding.text1.text = AppUtils.getLabel(this,"no_saved_story")
        binding.text1.typeface = AppUtils.getTypefaceForLanguage(this,"4")
        binding.text2.text = AppUtils.getLabel(this,"save_story")
        binding.text2.typeface = AppUtils.getTypefaceForLanguage(this,"4")
        binding.deleteAllsw.text = AppUtils.getLabel(this,"explore_news")
        binding.deleteAllsw.typeface = AppUtils.getTypefaceForLanguage(this,"4")
        binding.clearALL.text = AppUtils.getLabel(this,"clear_all")
        binding.clearALL.typeface = AppUtils.getTypefaceForLanguage(this,"4")
        binding.shimmerBinding.titleView.typeface = AppUtils.getTypefaceForLanguage(this,"4")
        binding.shimmerBinding.titleView.text = AppUtils.getLabel(this,"msg_no_search_result")
        // Nested scrolling is off for the list, and setHasFixedSize(false) makes it re-measure
        // when adapter contents change its size.
        binding.recyclerView.setNestedScrollingEnabled(false)
        binding.recyclerView.setHasFixedSize(false)
        binding.recyclerView.setLayoutManager(LinearLayoutManager(this))
        // Glide ties the empty-state image load to this activity's lifecycle; the view is looked
        // up by id instead of through the binding.
        Glide.with(this).load(R.drawable.ic_no_list).into(findViewById(R.id.bookmark_empty))
        // The second argument selects which action the shared listener class performs for each
        // button.
        binding.backButton.setOnClickListener(BookMarkFromServerClickListener(this,0))
        binding.deleteAllsw.setOnClickListener(BookMarkFromServerClickListener(this,1))
        binding.clearALL.setOnClickListener(BookMarkFromServerClickListener(this,2))

        val bookMarkState: BookMarkViewModel = bookMarkStore.value as BookMarkViewModel
        // With this activity as lifecycle owner, status updates arrive only while it is at least
        // started, and the observer is removed on destroy.
        bookMarkState.statusLiveData.observe(this, ScreenObserver(this,9))

        position=1
        // Gson serializes an EncryptionData with page "1" to JSON, and jsonObjectToMap then
        // flattens it to a string map, so {"page":"1"} becomes the entry page -> "1"; any other
        // fields Gson writes end up in the map too.
        val jsonObject = JSONObject(
            JsonSerializer().toJson(
                EncryptionData(page = "1"))
        )
        val param: HashMap<String, String> =
            if (jsonObject != JSONObject.NULL) AppUtils.jsonObjectToMap(jsonObject) else HashMap()
        bookMarkState.fetchBookmarks(this, param, position)

        // The sticky ad appears only when the device is online, the user is not premium, ads data
        // exists and its sticky value is non-empty; in every other case the ad area is hidden and
        // the bottom padding is reset to 0.
        if(AppUtils.isNetworkConnected(this) && !AppUtils.isPremiumUser() && AppUtils.getAdsData()!=null){
            if (!TextUtils.isEmpty(AppUtils.getAdsData()?.sticky)){
                binding.adsLayout?.visibility=View.VISIBLE
                // The 120-pixel bottom padding keeps list content clear of the visible ad strip.
                binding.containerLayout?.setPadding(0,0,0,120)
                val adRequest: AdManagerAdRequest = AdsHelper.adRequest
                // adView is forced non-null, so the layout must provide it whenever this branch
                // runs.
                AdsHelper.loadStickyAd(this, binding.adView!!,AppUtils.getAdsData())
            }else{
                binding.adsLayout?.visibility=View.GONE
                binding.containerLayout?.setPadding(0,0,0,0)
            }
        }else{
            binding.adsLayout?.visibility=View.GONE
            binding.containerLayout?.setPadding(0,0,0,0)
        }

        AnalyticsEvents.trackScreenEvent(this,"page_open",hashMapOf("Screen_name" to "Bookmark","screen_class" to "BookmarkActivity"))
    }



    override  fun onDestroy() {
        // The try keeps a failed dismiss from skipping the scope cancellation and super.onDestroy
        // below.
        try {
            if(progressDialog!=null){
                progressDialog!!.dismiss()
            }
        }catch (ex:Exception){
            ex.printStackTrace()
        }
        // Cancels requests launched by loadBookmarksFromServer that are still running, so they
        // stop once this activity is gone.
        requestScope.cancel()

        super.onDestroy()
    }

    /**
     * Created at construction with this activity and passed to each launch, where it receives
     * exceptions from the request coroutines.
     */
    private val errorHandler = ErrorHandler(this)

    /**
     * SupervisorJob keeps one failed request from cancelling the scope and its sibling requests,
     * and Dispatchers.Main runs them on the UI thread. It is declared below onDestroy but
     * initialized at construction, so it exists before any call.
     */
    private val requestScope = CoroutineBuilders.scope(SupervisorJob() + Dispatchers.Main)

    /**
     * Requests the bookmark list again from the first page, as onCreate does (TaskRunnable2 kind 20
     * calls it after Clear All has emptied the list).
     */
    fun fetchBookmarks(clear: Boolean) {
        // With clear false, the stored position is passed on unchanged.
        if (clear) position = 1
        val jsonObject = JSONObject(JsonSerializer().toJson(EncryptionData(page = "1")))
        val param: HashMap<String, String> = AppUtils.jsonObjectToMap(jsonObject)
        bookMarkStore.value.fetchBookmarks(this, param, position)
    }


    /**
     * When offline, nothing is requested and only the "internet_off" label is shown. Online, each
     * call runs on the activity's main-dispatcher scope, separate from the view model's scope.
     */
    fun loadBookmarksFromServer(article: String, loadMore: Int, userIds: String, clearAll: Boolean) {
        if(AppUtils.isNetworkConnected(this)){
            // Calls show only if the dialog is not already visible, so overlapping calls don't
            // show it twice.
            if ((progressDialog!=null)&&!progressDialog!!.isShowing) {
                progressDialog!!.show()
            }
            // A new ApiService is built on every call.
            val apiService: ApiService =
                ApiClientFactory.create2(this, "https://backend.example/")
            val scope = requestScope
            CoroutineBuilders.launch(scope, errorHandler) {
               // The coroutine receives this activity as its callback, along with the article,
               // loadMore, userIds and clearAll arguments unchanged.
               BookmarkRequestCoroutine(apiService,article,this@BookMarkFromServerActivity,clearAll,loadMore,userIds).run() }
        }else{
            showMessage(AppUtils.getLabel(this,"internet_off"))
        }
    }


    private val resultLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), MultiCallback(this,15))

    /**
     * The Yes button runs buttonCallback through DialogConfirmListener, and No goes to
     * DialogCancelListener. Both button colors are set after show(), because AlertDialog buttons
     * don't exist until the dialog is shown.
     */
    fun showConfirmDialog(message: String, buttonCallback: () -> Any?) {
            // Show a confirmation dialog
            val builder = AlertDialogBuilder(this)
            builder.setTitle(message)
            builder.setPositiveButton(
                AppUtils.getLabel(this, "yes"),
                DialogConfirmListener(buttonCallback, 1)
            )
            builder.setNegativeButton(
                AppUtils.getLabel(this, "no"),
                DialogCancelListener(1)
            )

           val dialog = builder.create()
            dialog.show()
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(
                ColorResolver.getColor(this, R.color.black_text)
            )
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(
                ColorResolver.getColor(this, R.color.black_text)
            )
    }


    fun showEmptyState(show: Boolean) {
        // show true hides the list container and Clear All and reveals the empty layout; false
        // does the reverse.
        binding.containerLayout.visibility = if (show) View.GONE else View.VISIBLE

        binding.emptyLL.visibility = if (show) View.VISIBLE else View.GONE
        binding.clearALL.visibility = if (show) View.GONE else View.VISIBLE // Hide "Clear All" when empty
    }

    fun showMessage(message: String){
        // The message is not shown directly; it is posted on EventBus wrapped in a
        // BookMarkFromServerRunnable that carries this activity.
        EventBus.post(
            BookMarkFromServerRunnable(message, this)
        )
    }
}
