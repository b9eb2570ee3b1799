/*
 * Shows one article's details inside a DetailsActivity and reads its description aloud through a
 * text-to-speech manager. onAttach stores the host activity and creates the speech manager.
 * onViewCreated sets up the list, observes the activity-scoped ArticleViewModel and registers a
 * call-state listener, which onDestroyView unregisters; onDetach shuts the speech manager down.
 * The play button lives in the activity's binding, so setSpeechPlaying, stopSpeech and startSpeech
 * all reach it through requireDetailsActivity. startSpeech walks the article's description blocks
 * one after another using the shared position field, and onPause and article clicks stop it.
 */
package app.details

import android.content.Context
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.bradano.R
import app.databinding.ArticleDetailBinding
import app.databinding.ArticleHeaderBinding2
import app.citizen.connect.CallbackDispatcher
import app.feed.FeedAdapter
import app.livetv.ArticleListener
import androidx.lifecycle.Observer
import app.util.FontSize
import app.util.AppUtils
import app.util.TextToSpeechManager
import androidx.lifecycle.ViewModelLazy as AppStateStore
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass
import app.details2.ArticleViewModel
import com.bradano.details.activities.DetailsActivity
import com.bradano.models.home.Articles
import com.bradano.models.home.DataHome
import kotlin.jvm.internal.Reflection

class ArticleDetailsFragment : Fragment(), ArticleListener {
    val TAG = "ArticleDetailsFragment"

    /**
     * Returns the activity saved in onAttach; because that field is lateinit, calling this before
     * onAttach throws UninitializedPropertyAccessException.
     */
    fun requireDetailsActivity(): DetailsActivity = activity
    lateinit var adapter: FeedAdapter
    // The adapter once the article list has been set, else null
    val detailsNewsAdapter: FeedAdapter? get() = if (::adapter.isInitialized) adapter else null

    private lateinit var activity: DetailsActivity
    /**
     * Index of the description block that startSpeech last started; it is advanced there and never
     * reset anywhere in this class.
     */
    var position: Int = 0
    var counter = 0

    lateinit var binding: ArticleDetailBinding
    var headerBinding: ArticleHeaderBinding2? = null

    /** Puts the article id in this new fragment's arguments, where onViewCreated reads it. */
    fun getInstance(articleId: String): ArticleDetailsFragment {
        arguments = Bundle().apply { putString("articleId", articleId) }
        return this
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The cast makes a DetailsActivity host a precondition, since any other activity throws
        // ClassCastException here. The speech manager made on the next line lives from each attach
        // until onDetach.
        activity = context as DetailsActivity

        textListen = TextToSpeechManager(requireDetailsActivity())

    }

    /**
     * Speech is stopped and released before leaving, so the next screen doesn't inherit a running
     * engine; a new one waits for the return.
     */
    override fun onArticleClicked(article: Articles) {
        stopSpeech()
        setSpeechPlaying(false)
        if(::textListen.isInitialized){
            requireTextListen().shutdown()
            textListen = TextToSpeechManager(requireDetailsActivity())
        }
        AppUtils.openArticle(requireDetailsActivity(),article)

    }

    override fun onArticleSaved(article: Articles) {
        article.tag?.let {
            AppUtils.openMoreDetails(requireDetailsActivity(),it,
                it,
                "tags")
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        requireActivity()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_article_details, container, false)
        headerBinding = binding.header
        return binding.root
    }

    /**
     * The view model is created on the first read of value. Its store, creation extras and factory
     * all come from the host activity through ViewModelSource kinds 0, 1 and 2, so it is scoped to
     * the activity, not to this fragment.
     */
    val viewModel = AppStateStore(
        Reflection.getOrCreateKotlinClass(
            ArticleViewModel::class.java
        ) as KClass<ArticleViewModel>, ViewModelSource(this, 0) as () -> ViewModelStore, ViewModelSource(this, 2) as () -> ViewModelProvider.Factory,
        ViewModelSource(this, 1) as () -> CreationExtras
    )

    override fun onPause() {
        // Stopping whenever the fragment pauses also resets the play button, so the icon matches
        // the silenced engine.
        stopSpeech()
        super.onPause()
    }

    /** The engine made at attach is released with it. */
    override fun onDetach() {
        if (::textListen.isInitialized) requireTextListen().shutdown()
        super.onDetach()
    }

    private var callStateListener: PhoneStateListener? = null

    override fun onDestroyView() {
        // Passing LISTEN_NONE stops the telephony service from calling back into a fragment whose
        // view is gone. The field is then cleared, so a later destroy has nothing left to
        // unregister.
        callStateListener?.let {
            (requireDetailsActivity().getSystemService(AppCompatActivity.TELEPHONY_SERVICE) as TelephonyManager)
                .listen(it, PhoneStateListener.LISTEN_NONE)
        }
        callStateListener = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val layoutManager =
            LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)

        arguments?.getString("articleId")
        binding.recyclerView.setHasFixedSize(false)
        binding.recyclerView.isNestedScrollingEnabled = false
        binding.recyclerView.layoutManager = layoutManager

        (viewModel.value as ArticleViewModel).articleList.observe(viewLifecycleOwner, Observer { CallbackDispatcher(this, 6).invoke(it) })

        // The listener is stored before listen is called, so onDestroyView can unregister it. Any
        // exception from the service lookup or the registration is printed, and the screen keeps
        // working without call handling.
        try {
            val telephonyManager =
                requireDetailsActivity().getSystemService(AppCompatActivity.TELEPHONY_SERVICE) as TelephonyManager
            val listener = CallStateListener(this, 0)
            callStateListener = listener
            telephonyManager.listen(listener, PhoneStateListener.LISTEN_CALL_STATE)
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    var speechMode: FontSize = FontSize.NORMAL
    lateinit var textListen : TextToSpeechManager
    fun requireTextListen() = textListen

    /**
     * The same flag chooses the icon and is passed to the activity's tintIcon, so the icon and its
     * tint always change together.
     */
    fun setSpeechPlaying(setplayer: Boolean) {
        if (setplayer) {
            detailsBinding().badgeImage.setImageResource(R.drawable.pause_icon)
        } else {

            detailsBinding().badgeImage.setImageResource(
                R.drawable.ic_speech
            )
        }
        requireDetailsActivity().tintIcon(detailsBinding().badgeImage,setplayer)
    }


    /**
     * This is the host activity's binding, not this fragment's own, so the play button belongs to
     * the activity screen.
     */
    fun detailsBinding() = requireDetailsActivity().binding
    /**
     * The button is reset first, even before the engine exists; stop is called only once
     * textListen has been assigned.
     */
    fun stopSpeech() {
        setSpeechPlaying(false)
        if(::textListen.isInitialized) {
            requireTextListen().stop()
        }
    }

    /**
     * Calling onPause first stops whatever is playing and resets the button before the new text is
     * queued. Example with three description blocks and position 0: when block 0 finishes,
     * position becomes 1 and block 1 is spoken; after block 2 finishes, 2 + 1 is not below 3, so
     * the button is reset.
     */
    fun startSpeech(description: String, isTitle: DataHome) {

        onPause()
        requireTextListen().setLanguage(AppUtils.getVoiceLocale())
        requireTextListen().tts.setSpeechRate(1f)
        requireTextListen().queueMode = TextToSpeech.QUEUE_ADD


        requireTextListen().queueMode = TextToSpeech.QUEUE_FLUSH

        setSpeechPlaying(true)//for setting play button

        // A finished block moves on to the next description block; the last one, or an error,
        // sets the button back.
        requireTextListen().speak(description, {},
            {
                val blocks = isTitle.details.article_description
                if (position + 1 < blocks.size) {
                    position += 1
                    startSpeech(AppUtils.stripHtml(blocks[position].tag_content), isTitle)
                } else {
                    setSpeechPlaying(false)
                }
            },
            { setSpeechPlaying(false) }
        )

    }
}
