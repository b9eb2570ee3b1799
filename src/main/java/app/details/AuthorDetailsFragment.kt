/*
 * Shows one author's profile, taking the id from the author_id argument that newInstance puts in
 * the fragment's arguments. On view creation it sends the language and author id to the
 * activity-scoped SubscriptionStateViewModel and hands that model's state LiveData to
 * ScreenObserver kind 3. Click handlers are created with this fragment as their target;
 * ArticleClickAction kind 0 opens articles from the hosting AuthorActivity. Selecting another
 * author id replaces this screen with a new instance of the same fragment.
 */
package app.details

import com.google.android.material.snackbar.Snackbar
import com.google.gson.Gson
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import app.callbacks.ScreenObserver
import app.citizen.connect.CallbackDispatcher
import app.details2.SubscriptionStateViewModel
import app.livetv.TextCallback
import app.util.AnalyticsEvents
import app.util.AppUtils
import com.facebook.shimmer.ShimmerFrameLayout
import com.bradano.R
import com.bradano.details.activities.AuthorActivity
import com.bradano.models.utils.EncryptionData
import org.json.JSONObject
import java.util.HashMap

class AuthorDetailsFragment : Fragment(), TextCallback {

    lateinit var recyclerView: RecyclerView
    lateinit var shimmerLayout: ShimmerFrameLayout
    lateinit var noDataFound: TextView

    val viewModel: SubscriptionStateViewModel by activityViewModels()

    val authorClickAction = DeferredAction(this, 0)
    val articleClickAction = ArticleClickAction(this, 0)
    val callbackDispatcher = CallbackDispatcher(this, 7)

    /**
     * Same rule as the author list: a non-empty id other than "0" opens that author, and anything
     * else shows "author_not_found".
     */
    override fun onTextReceived(str: String) {
        if (!TextUtils.isEmpty(str) && str != "0") {
            (activity as AuthorActivity).showFragment(newInstance(str), str)
        } else {
            Snackbar.make(requireActivity().findViewById(android.R.id.content),
                AppUtils.getLabel(requireActivity(), "author_not_found"), 0).show()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Fails early when the fragment is not attached to an activity
        requireActivity()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = inflater.inflate(R.layout.author_details_fragment, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        (activity as AuthorActivity).title.text = AppUtils.getLabel(requireActivity(), "author_title")

        // Throws NullPointerException when the fragment was created without newInstance, since
        // author_id is then missing.
        val authorId = arguments?.getString("author_id")!!

        val appData = EncryptionData(
            lang_id = AppUtils.getLanguageId2(),
            author_id = authorId
        )
        val json = Gson().toJson(appData)!!
        val jsonObject = JSONObject(json)
        val payload = if (jsonObject != JSONObject.NULL) AppUtils.jsonObjectToMap(jsonObject) else HashMap()
        // The load starts before the views are bound and before the observer is registered. A
        // result already set on the LiveData is still delivered once observation begins.
        viewModel.loadData(requireActivity(), payload)

        recyclerView = view.findViewById(R.id.recyclerView)
        recyclerView.isNestedScrollingEnabled = false
        // Unlike the author list, content changes are declared not to change the list's own size.
        recyclerView.setHasFixedSize(true)

        shimmerLayout = view.findViewById(R.id.shimmerLayout)
        noDataFound = view.findViewById(R.id.noDataFound)
        noDataFound.typeface = AppUtils.getTypefaceForLanguage(requireActivity(), "4")
        noDataFound.text = AppUtils.getLabel(requireActivity(), "no_article_found")

        viewModel.state.observe(viewLifecycleOwner, ScreenObserver(this, 3))

        val data = hashMapOf(
            "Screen_name" to "Author Profile",
            "screen_class" to "AuthorDetailsFragment"
        )
        AnalyticsEvents.trackScreenEvent(requireContext(), "page_open", data)
    }

    companion object {
        @JvmStatic
        fun newInstance(authorId: String): AuthorDetailsFragment {
            return AuthorDetailsFragment().apply {
                // Arguments are kept in the saved state, so the id survives the system recreating
                // the fragment.
                arguments = Bundle().apply {
                    putString("author_id", authorId)
                }
            }
        }
    }
}
