/*
 * Shows a photo article inside DetailsActivity and drives the shared toolbar icons of that
 * activity. The host is captured in onAttach and must be a DetailsActivity, and the view is
 * inflated through DataBinderRegistry. For the lifetime of the view, the activity-scoped
 * ArticleViewModel's articleList is observed, and a phone call-state listener is registered in
 * onViewCreated and removed in onDestroyView. Text to speech is started by speak2 and stopped by
 * stopSpeech, which also runs on pause and before opening another article, while setSpeechIcon
 * keeps the badge icon in step.
 */
package app.home

import android.content.Context
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import app.callbacks.ScreenObserver
import app.databinding.ArticleWebBinding3
import app.databinding.BaseScreenBinding
import app.databinding.ScrollDetailBinding2
import binder.DataBinderRegistry
import app.details.CallStateListener
import app.details2.ArticleViewModel
import app.feed.FeedAdapter
import app.livetv.ArticleListener
import app.util.AppUtils
import app.util.FontSize
import com.bradano.R
import com.bradano.details.activities.DetailsActivity
import com.bradano.models.home.Articles

class PhotoDetailFragment : Fragment(), ArticleListener {

    /** Puts the article id in this new fragment's arguments (DetailsDataObserver). */
    fun getInstance(articleId: String): PhotoDetailFragment {
        arguments = Bundle().apply { putString("articleId", articleId) }
        return this
    }

    /**
     * Set in onAttach; reading detailsActivity before attachment throws, because this lateinit is
     * still unset.
     */
    private lateinit var activity: DetailsActivity
    /**
     * Scoped to the host activity, so other fragments of the same activity see the same
     * articleList.
     */
    private val viewModel by activityViewModels<ArticleViewModel>()
    var speechState = 0
    var detailsNewsAdapter: FeedAdapter? = null
    lateinit var textToSpeech: TextToSpeech
    /**
     * Cycled and read by PhotoActionListener; starts at NORMAL for each new fragment.
     */
    var fontSize: FontSize = FontSize.NORMAL

    lateinit var binding: ScrollDetailBinding2
    var contentLayout: ArticleWebBinding3? = null
    /**
     * Held so that onDestroyView can unregister the exact instance that was passed to listen.
     */
    private var callStateListener: CallStateListener? = null


    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        val activity = requireActivity()

    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast throws ClassCastException if the host is not a DetailsActivity.
        activity = context as DetailsActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        binding = DataBinderRegistry.inflate(R.layout.fragment_photo_details, inflater, container)
        contentLayout = binding.headerBinding
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val bundle = arguments

        val articleId = bundle?.getString("articleId")
        binding.recyclerView.setHasFixedSize(false)

        // Bound to viewLifecycleOwner, so the observer is dropped when the view is destroyed and a
        // fresh one is added each time the view is created.
        viewModel.articleList.observe(
            viewLifecycleOwner, //lifecycle owner
            ScreenObserver(
                this,
                11
            )
        )
        // Any failure to get the telephony service or to register is only printed, and the screen
        // keeps working without call-state handling.
        try {
            val mgr =
                detailsActivity.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            val listener = CallStateListener(
                this,
                4
            )
            callStateListener = listener
            mgr.listen(
                listener, PhoneStateListener.LISTEN_CALL_STATE
            )
        } catch (exc: Exception) {
            exc.printStackTrace()
        }

    }

    override fun onPause() {
        stopSpeech()
        super.onPause()
    }

    override fun onDestroyView() {
        // LISTEN_NONE detaches the listener from the telephony service; clearing the field
        // afterwards keeps a later call from unregistering it again.
        callStateListener?.let {
            val mgr =
                detailsActivity.getSystemService(Context.TELEPHONY_SERVICE) as TelephonyManager
            mgr.listen(it, PhoneStateListener.LISTEN_NONE)
        }
        callStateListener = null
        super.onDestroyView()
    }

    override fun onArticleClicked(articles: Articles) {
        stopSpeech()
        detailsActivity.openArticles(articles)
    }

    override fun onArticleSaved(articles: Articles) {
        val item = articles.tag
        // The tag is passed as both of the middle arguments; an article with no tag does nothing.
        if (item != null) {
            AppUtils.openMoreDetails(
                detailsActivity,
                item,
                item,
                "tags"
            )
        }
    }

    val detailsActivity: DetailsActivity
        get() = activity

    fun speak2(toSpeak: String) {
        setSpeechIcon(true)
        val param = HashMap<String, String?>()
        // QUEUE_FLUSH below drops any utterance still queued. textToSpeech must already be set, or
        // speak2 throws.
        param[TextToSpeech.Engine.KEY_PARAM_STREAM] = "4"
        param[TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID] = "SOME MESSAGE"
        textToSpeech.speak(toSpeak, TextToSpeech.QUEUE_FLUSH, param)
    }

    val detailsBinding: BaseScreenBinding
        get() = detailsActivity.binding

    /**
     * Sets ic_voice with a tint flag of true while speaking, and ic_mute with false otherwise; the
     * badge belongs to the activity's binding, not to this fragment's.
     */
    fun setSpeechIcon(toSpeak: Boolean) {

        if (toSpeak) {
            detailsBinding.badgeImage.setImageResource(R.drawable.ic_voice)
        } else {
            detailsBinding.badgeImage.setImageResource(R.drawable.ic_mute)
        }
        detailsActivity.tintIcon(detailsBinding.badgeImage, toSpeak)
    }


    fun stopSpeech() {
        setSpeechIcon(false)
        // textToSpeech may never have been set, and onPause calls this regardless.
        if (::textToSpeech.isInitialized) {
            textToSpeech.stop()
        }
    }


}
