package app.error

import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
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
                if (charSequence == null || charSequence.isNotEmpty()) {
                    fragment.binding!!.mobileEt
                        .setBackground(fragment.resources.getDrawable(R.drawable.bg_edit_shape_white))
                }
            }
            1 -> {
                Log.d("TAGPINCODE", "onTextChanged: $count")
                val clsViewGet = target as PaymentDetailsActivity
                if (charSequence != null && charSequence.length == 6) {
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed(TaskRunnable2(clsViewGet, 4), 500L)
                } else {
                    clsViewGet.clearAddressFields()
                }
            }
            else -> {
                val searchView = target as SearchView
                searchView.mUserQuery = searchView.mSearchSrcTextView.text
                val hasText = !TextUtils.isEmpty(searchView.mUserQuery)
                searchView.updateSubmitButton(hasText)
                var voiceVisibility = View.GONE
                if (searchView.mVoiceButtonEnabled && !searchView.mIconified && !hasText) {
                    searchView.mGoButton.visibility = View.GONE
                    voiceVisibility = View.VISIBLE
                }
                searchView.mVoiceButton.visibility = voiceVisibility
                searchView.updateCloseButton()
                searchView.updateSubmitArea()
                if (searchView.mOnQueryChangeListener != null && !TextUtils.equals(charSequence, searchView.mOldQueryText)) {
                    charSequence.toString()
                    searchView.mOnQueryChangeListener.javaClass
                }
                searchView.mOldQueryText = charSequence.toString()
            }
        }
    }
}
