/*
 * Shows the screen after a successful registration. It takes the mobile number from its arguments,
 * fills the caption, subtitle, title and footer with localized labels, wires the title and footer
 * to OtpClickListener, and reports analytics for the finished registration. It has to be created
 * through newInstance so that the "mobile" argument exists. It has to be attached to a
 * SignUpActivity, because it reads that activity's redirectToSubscription, from and
 * connectionInfo.
 */
package app.error

import app.base.BaseFragment
import app.databinding.CardBaseBinding
import app.util.AnalyticsEvents
import app.util.AppUtils
import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import com.bradano.R
import com.bradano.signup.activities.SignUpActivity

class RegistrationSuccessFragment : BaseFragment<CardBaseBinding>(R.layout.fragment_otp_success) {

    lateinit var activity: SignUpActivity

    var mobile: String = ""


    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host must be a SignUpActivity, or this cast throws. Later code reads redirectToSubscription,
        // from and connectionInfo from it.
        activity = context as SignUpActivity
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // A missing argument throws here, since casting null to String fails; newInstance is what
        // stores it.
        mobile = arguments?.getSerializable("mobile") as String


        ViewCompat.setOnApplyWindowInsetsListener(binding!!.container, com.google.firebase.messaging.i(2))

        binding!!.caption.typeface = AppUtils.getTypefaceForLanguage(requireActivity(), "5")
        binding!!.subtitle.typeface = AppUtils.getTypefaceForLanguage(requireActivity(), "3")
        binding!!.title.typeface = AppUtils.getTypefaceForLanguage(requireActivity(), "2")
        binding!!.footer.typeface = AppUtils.getTypefaceForLanguage(requireActivity(), "2")
        binding!!.caption.text = AppUtils.getLabel(
                requireActivity(),
                "reg_congrats"
            ) +
            "\n" +
            mobile
        binding!!.subtitle.text =
            AppUtils.getLabel(
                requireActivity(),
                "reg_successful_signin"
            )

        binding!!.title.text =
            AppUtils.getLabel(
                requireActivity(),
                "reg_complete_profile"
            )
        // The footer wording follows the host activity: a subscribe prompt when
        // redirectToSubscription is set, otherwise a skip-to-home prompt.
        binding!!.footer.text =
            AppUtils.getLabel(
                requireActivity(),
                if (activity.redirectToSubscription) "reg_subscribe_now" else "reg_skip_home"
            )
        // The title and footer share one listener type, told apart by the action number 0 or 1.
        binding!!.title.setOnClickListener(OtpClickListener(this,0))
        binding!!.footer.setOnClickListener(OtpClickListener(this,1))


        // Analytics
        val segNow = AppUtils.now()

        // connectionInfo is read as a pair like AppUtils.now(). Its first value goes into
        // formatDuration together with the current first value. Its second value is reported as
        // the start time, next to the current second value as the end time.
        val addProperties = hashMapOf<String, Any>(
            "registration_medium" to activity.from,
            "current_screen_name" to "login/signup success",
            "previous_screen_name" to "otpverify",
            "has_completed_registration" to true,
            "time_started" to activity.connectionInfo.second,
            "time_ended" to segNow.second,
            "total_time_taken" to AppUtils.formatDuration(segNow.first, activity.connectionInfo.first)
        )

        AnalyticsEvents.trackScreenEvent(
            requireContext(),
            "registration_status",
            addProperties
        )

        AnalyticsEvents.sendCustomerEvent(15, "", "When a new user successfully registers.",
            hashMapOf<String, Any>(
                "registration_type" to activity.from,
            ),requireContext())

    }

    companion object {
        fun newInstance(mobile: String): RegistrationSuccessFragment {
            val fragment = RegistrationSuccessFragment()
            val args = Bundle()
            args.putSerializable("mobile", mobile)
            fragment.arguments = args
            return fragment
        }
    }
}
