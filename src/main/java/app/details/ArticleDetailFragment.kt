/*
 * Shows one article's detail screen and works only inside DetailsActivity: onAttach casts the
 * context to that activity and creates a TextToSpeechManager. onViewCreated then looks up the
 * layout views, gives the list a vertical LinearLayoutManager, subscribes a ScreenObserver to the
 * shared view model's articleList and registers a call-state listener with TelephonyManager. The
 * speech and font icons live in the activity's binding, so icon updates go through getBinding and
 * the activity. Speech stops on pause and before opening another article, the engine is shut down
 * on detach, and the call listener is removed in onDestroyView.
 */
package app.details

import android.content.Context
import android.os.Bundle
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.ScreenObserver
import app.databinding.BaseScreenBinding
import app.details2.ArticleViewModel
import app.feed.FeedAdapter
import app.livetv.ArticleListener
import app.util.AppUtils
import app.util.FontSize
import app.util.TextToSpeechManager
import com.bradano.R
import com.bradano.details.activities.DetailsActivity
import com.bradano.models.home.Articles

class ArticleDetailFragment: Fragment(), ArticleListener {
    /**
     * activityViewModels scopes the model to the host activity, so every fragment in that activity
     * shares this instance and its articleList.
     */
    val viewModel : ArticleViewModel by activityViewModels()

    /**
     * Assigned in onAttach, so getDetailsActivity throws UninitializedPropertyAccessException if
     * it is called before the fragment is first attached.
     */
    private lateinit var activity: DetailsActivity
    lateinit var detailRecyclerView: RecyclerView
    /**
     * DetailsClickListener3 cycles this NORMAL, LARGE, EXTRA_LARGE and back to NORMAL, then pushes
     * it to detailsNewsAdapter.
     */
    var fontSize: FontSize = FontSize.NORMAL

    lateinit var shareIcon: ImageView
    lateinit var speechIcon: ImageView
    lateinit var bookmarkIcon: ImageView
    /**
     * Nullable so that stopTextListen can skip the engine when it has not been created yet.
     */
    var textListen: TextToSpeechManager? = null
    lateinit var titleText: TextView
    lateinit var subtitleText: TextView
    lateinit var footerText: TextView
    lateinit var dateText: TextView
    lateinit var authorText: TextView
    lateinit var fontIcon:ImageView
    lateinit var authorLayout: LinearLayout
    lateinit var progressBar: ProgressBar

    lateinit var rootLayout: RelativeLayout
    lateinit var contentLayout:ConstraintLayout

    // The live blog header's views (detail_live_blog_header_item_main ids), read from the view.
    val logo: ImageView get() = requireView().findViewById(R.id.logo)
    /**
     * Each getter calls requireView, so reading it before onCreateView or after onDestroyView
     * throws, and every read repeats the lookup.
     */
    val imageView: ImageView get() = requireView().findViewById(R.id.imageViewNormal)
    val logoCircle: ImageView get() = requireView().findViewById(R.id.imageViewCircle)
    val topImageView: ImageView get() = requireView().findViewById(R.id.topImageView)

    /**
     * The font button changes the size only while this is non-null.
     */
    var detailsNewsAdapter: FeedAdapter? = null

    /** Puts the article id in this new fragment's arguments, where onViewCreated reads it. */
    fun getInstance(articleId: String): ArticleDetailFragment {
        // Replaces any existing arguments bundle, and the "articleId" key matches the read in
        // onViewCreated.
        arguments = Bundle().apply { putString("articleId", articleId) }
        return this
    }

    override fun onArticleClicked(articles: Articles) {
        // Speech is stopped before navigating so the current article is not read out over the next
        // one.
        stopTextListen()
        getDetailsActivity().openArticles(articles)
    }

    override fun onArticleSaved(articles: Articles) {

        // The tag is passed as both the second and the third argument together with "tags", and a
        // null tag does nothing.
        val value = articles.tag
        if (value != null)
            AppUtils.openMoreDetails(getDetailsActivity(), value, value, "tags")
    }


    override fun onAttach(context: android.content.Context) {
        super.onAttach(context)
        // Throws ClassCastException if the fragment is hosted by any other activity, and every
        // activity call in this class depends on this cast.
        activity= context as DetailsActivity
        // The engine follows attach and detach rather than the view, so it survives view
        // recreation.
        textListen = TextToSpeechManager(getDetailsActivity())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?
    ): View? {
        val root = inflater.inflate(R.layout.fragment_details, container, false)
        return root
    }

    override fun onPause() {
        // Stopping here resets the speech icon and halts reading whenever the screen leaves the
        // foreground.
        stopTextListen()
        super.onPause()
    }

    /** The engine made at attach is released with it. */
    override fun onDetach() {
        textListen?.shutdown()
        super.onDetach()
    }

    private var callStateListener: PhoneStateListener? = null

    override fun onDestroyView() {
        // LISTEN_NONE makes TelephonyManager stop calling a listener that holds this fragment once
        // its views are gone.
        callStateListener?.let {
            (getDetailsActivity().getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager)
                .listen(it, PhoneStateListener.LISTEN_NONE)
        }
        // Cleared so that a later onDestroyView does not unregister the same listener again.
        callStateListener = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        super.onViewCreated(view, savedInstanceState)
        arguments?.getString("articleId")
        detailRecyclerView = view.findViewById(R.id.detailRecyclerView)
        detailRecyclerView.setHasFixedSize(false)
       val layoutManager = LinearLayoutManager(requireContext())

        detailRecyclerView.layoutManager = layoutManager

        rootLayout = view.findViewById(R.id.mainRelativeLayout)
        contentLayout = view.findViewById(R.id.constraintLayout)
        shareIcon = view.findViewById(R.id.shareIcon)
        speechIcon = view.findViewById(R.id.textSpeechIV)
        bookmarkIcon = view.findViewById(R.id.bookmarkIV)
        titleText = view.findViewById(R.id.title)
        subtitleText = view.findViewById(R.id.subHeadTv)
        authorLayout = view.findViewById(R.id.editorLayout)

        dateText = view.findViewById(R.id.dateTv)
        authorText = view.findViewById(R.id.authorNameTv)

        footerText = view.findViewById(R.id.editedBy)
        progressBar = view.findViewById(R.id.progress_bar)
        fontIcon = view.findViewById(R.id.fontIV)
        // LiveData delivers to the observer only while the view lifecycle is started, and removes
        // it when the view is destroyed.
        viewModel.articleList.observe(viewLifecycleOwner, ScreenObserver(this,5))

        // Any exception from getSystemService or listen is only printed, and the screen carries on
        // without call tracking.
        try {
            val tm = (getDetailsActivity().getSystemService(Context.TELEPHONY_SERVICE)as TelephonyManager)
            val listener = CallStateListener(this,1)
            // Stored before listen runs, so onDestroyView still passes it to LISTEN_NONE even if
            // listen throws.
            callStateListener = listener
            tm.listen(listener,
                PhoneStateListener.LISTEN_CALL_STATE
            )
        } catch (ex: java.lang.Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Shows the pause icon while speaking and the speech icon otherwise, and tintIcon receives the
     * same flag.
     */
    fun updateSpeechIcon(isOn: Boolean) {
        if (isOn) {
            getBinding().badgeImage.setImageResource(R.drawable.pause_icon)
        } else {
            getBinding().badgeImage.setImageResource(R.drawable.ic_speech)
        }
        getDetailsActivity().tintIcon(getBinding().badgeImage, isOn)

    }



    fun getDetailsActivity(): DetailsActivity {
        return activity
    }

    /**
     * JvmName exposes this as requireTextListen to Java callers, and the !! throws if onAttach has
     * not run yet.
     */
    @JvmName("requireTextListen")
    fun getTextListen(): TextToSpeechManager {

        return textListen!!
    }
    /**
     * Returns the activity's binding, not one owned by this fragment, so changes affect the
     * activity's shared icons.
     */
    fun getBinding(): BaseScreenBinding {
        val activity : DetailsActivity = getDetailsActivity()
        return activity.binding
    }

    fun stopTextListen() {
        // The icon is reset even when no engine exists, so the UI always returns to the idle
        // state.
        updateSpeechIcon(false)
        if (textListen != null) {
            val textListenr = getTextListen()
            textListenr.stop()
        }
    }

    /** Whether this page is the one shown; DetailsActivity clears it before it is destroyed. */
    private var active = true

    /** The page's timer once one is scheduled; DetailsActivity cancels it when it is destroyed. */
    var timer: java.util.Timer? = null

    fun setActive(active: Boolean) {
        this.active = active
    }

    /**
     * Throws NullPointerException when no timer has been assigned.
     */
    fun requireTimer(): java.util.Timer = timer!!
}
