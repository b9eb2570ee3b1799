/*
 * Reacts to text edits in one of three ways, chosen by mode: mode 0 drives the sign-up mobile
 * field, mode 1 watches a six-character entry on the payment details screen, and any other mode
 * re-runs a SearchView's own text-change handling through reflection. The target is cast to the
 * type each mode expects, so a target that doesn't match its mode throws ClassCastException on the
 * first edit. Only onTextChanged does real work; the before and after callbacks just log in mode
 * 1.
 */
package app.error

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import app.events.EventBus as UiEventDispatcher
import app.tasks.TaskRunnable2
import app.util.AppUtils
import com.bradano.R
import com.bradano.subscription.activities.PaymentDetailsActivity

class InputWatcher(
    private val target: Any,
    private val mode: Int
) : TextWatcher {

    override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
        when (mode) {
            0 -> { /* no-op */ }
            1 -> Log.d("TAGPINCODE", "beforeTextChanged: $p2")
        }
    }

    override fun afterTextChanged(p0: Editable?) {
        when (mode) {
            0 -> { /* no-op */ }
            1 -> Log.d("TAGPINCODE", "afterTextChanged: $p0")
        }
    }

    override fun onTextChanged(charSequence: CharSequence?, start: Int, before: Int, count: Int) {
        when (mode) {
            0 -> {
                val fragment = target as SignUpFragment
                // Non-empty text posts a VerifyUiUpdate with the first flag true and the
                // reg_otp_sms label. Clearing the field posts it with false and an empty label, so
                // listeners see both the empty state and the filled state.
                if (charSequence?.length != null && charSequence.isNotEmpty()) {
                    UiEventDispatcher.post(
                        VerifyUiUpdate(
                            true,
                            fragment,
                            AppUtils.getLabel(fragment.requireActivity(), "reg_otp_sms"),
                            false
                        )
                    )
                } else {
                    UiEventDispatcher.post(
                        VerifyUiUpdate(
                            false,
                            fragment,
                            "",
                            false
                        )
                    )
                }
                // Restores the white background once text is present, or when the sequence is
                // null. An empty field keeps whatever background it already had.
                if (charSequence == null || charSequence.isNotEmpty()) {
                    fragment.binding!!.mobileEt
                        .setBackground(fragment.resources.getDrawable(R.drawable.bg_edit_shape_white))
                }
            }
            1 -> {
                Log.d("TAGPINCODE", "onTextChanged: $count")
                val clsViewGet = target as PaymentDetailsActivity
                // Exactly six characters schedules TaskRunnable2 with code 4 on the main thread
                // 500 ms later. Any other length, such as 5 after a backspace, clears the address
                // fields at once.
                if (charSequence != null && charSequence.length == 6) {
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed(TaskRunnable2(clsViewGet, 4), 500L)
                } else {
                    clsViewGet.clearAddressFields()
                }
            }
            else -> {
                val searchView = target as SearchView
                // SearchView keeps these fields and methods private: reached by reflection under
                // their own names.
                fun field(name: String) = SearchView::class.java.getDeclaredField(name).apply { isAccessible = true }
                fun method(name: String, vararg types: Class<*>) =
                    SearchView::class.java.getDeclaredMethod(name, *types).apply { isAccessible = true }
                // Copies the text view's current text into mUserQuery first, because hasText and
                // the button updates below read that field rather than charSequence.
                field("mUserQuery").set(searchView, (field("mSearchSrcTextView").get(searchView) as TextView).text)
                val hasText = !TextUtils.isEmpty(field("mUserQuery").get(searchView) as CharSequence?)
                method("updateSubmitButton", Boolean::class.javaPrimitiveType!!).invoke(searchView, hasText)
                var voiceVisibility = View.GONE
                // The voice button shows only when voice is enabled, the view is not iconified and
                // the query is empty; the go button is then hidden. In every other case the voice
                // button is hidden.
                if (field("mVoiceButtonEnabled").getBoolean(searchView) && !field("mIconified").getBoolean(searchView) && !hasText) {
                    (field("mGoButton").get(searchView) as ImageView).visibility = View.GONE
                    voiceVisibility = View.VISIBLE
                }
                (field("mVoiceButton").get(searchView) as ImageView).visibility = voiceVisibility
                method("updateCloseButton").invoke(searchView)
                method("updateSubmitArea").invoke(searchView)
                // The listener fires only when the new text differs from mOldQueryText, so
                // identical repeated callbacks don't notify twice. mOldQueryText is updated either
                // way and becomes the baseline for the next edit.
                val listener = field("mOnQueryChangeListener").get(searchView) as SearchView.OnQueryTextListener?
                if (listener != null && !TextUtils.equals(charSequence, field("mOldQueryText").get(searchView) as CharSequence?)) {
                    listener.onQueryTextChange(charSequence.toString())
                }
                field("mOldQueryText").set(searchView, charSequence.toString())
            }
        }
    }
}
