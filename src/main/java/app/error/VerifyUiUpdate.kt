/*
 * Applies one result of an OTP or phone-number check to the screen, as a Runnable that carries
 * every value it needs. run picks the screen by kind, casts target to that screen's class and uses
 * its binding and editTextList. On the two OTP screens, visible decides whether send-again shows,
 * the timer is always hidden and the message always shown, and highlight switches the fields
 * between error and normal styling. On the sign-up screen, visible shows or hides the message and
 * clear icon, and highlight picks error or normal colours.
 */
package app.error

import android.view.View
import app.databinding.BaseFormBinding
import app.databinding.BaseFormBinding2
import com.bradano.R
import com.bradano.profile.EmailVerifyActivity

class VerifyUiUpdate : Runnable {
    // 0: OTP fragment, 1: sign-up fragment, anything else: email verification screen
    val kind: Int
    /**
     * Must match kind: an OtpVerificationFragment for 0, a SignUpFragment for 1, an
     * EmailVerifyActivity otherwise. A mismatch throws ClassCastException in run.
     */
    val target: Any
    val visible: Boolean
    val highlight: Boolean
    /**
     * Shown as is. A null message on the OTP screens leaves the message view visible but empty.
     */
    val message: String?

    constructor(kind: Int, target: Any, visible: Boolean, highlight: Boolean, message: String?) {
        this.kind = kind
        this.target = target
        this.visible = visible
        this.highlight = highlight
        this.message = message
    }

    /**
     * Shortcut for the sign-up form that fixes kind to 1. The arguments come in a different order
     * from the general constructor.
     */
    constructor(visible: Boolean, fragment: SignUpFragment, message: String, highlight: Boolean) {
        kind = 1
        target = fragment
        this.visible = visible
        this.highlight = highlight
        this.message = message
    }

    override fun run() {
        when (kind) {
            0 -> {
                val f = target as OtpVerificationFragment
                if (visible) {
                    (f.binding as BaseFormBinding).timerTV.visibility = View.GONE
                    (f.binding as BaseFormBinding).sendAgainTv.visibility = View.VISIBLE
                } else {
                    (f.binding as BaseFormBinding).timerTV.visibility = View.GONE
                    (f.binding as BaseFormBinding).sendAgainTv.visibility = View.GONE
                }
                (f.binding as BaseFormBinding).otpMessageTv.visibility = View.VISIBLE
                (f.binding as BaseFormBinding).otpMessageTv.text = message
                // Error styling gives every field the error shape but leaves its text, colour and
                // focus unchanged.
                if (highlight) {
                    for ((index, _) in f.editTextList.withIndex()) {
                        if (index <= f.editTextList.lastIndex) {
                            val background = f.resources.getDrawable(R.drawable.bg_otp_error_shape)
                            f.editTextList[index].background = background
                        }
                    }
                    (f.binding as BaseFormBinding).otpMessageTv.setTextColor(f.resources.getColor(R.color.error_text_color))
                } else {
                    // The reset clears each field's text, shape and colour and moves focus to the
                    // first field, so the whole code is typed again. requestFocus runs once per
                    // field but always targets index 0.
                    for ((index, _) in f.editTextList.withIndex()) {
                        if (index <= f.editTextList.lastIndex) {
                            val background = f.resources.getDrawable(R.drawable.bg_otp_field_shape)
                            f.editTextList[index].background = background
                            f.editTextList[index].setTextColor(f.resources.getColor(R.color.black_text))
                            f.editTextList[index].text?.clear()
                            f.editTextList[0].requestFocus()
                        }
                    }
                    (f.binding as BaseFormBinding).otpMessageTv.setTextColor(f.resources.getColor(R.color.login_otp_message_color))
                }
            }
            1 -> {
                val f = target as SignUpFragment
                // With visible set, the message and clear icon appear, and highlight chooses error
                // or white styling for the mobile row. When hidden, the row always returns to
                // white.
                if (visible) {
                    (f.binding as BaseFormBinding2).clearImg.visibility = View.VISIBLE
                    (f.binding as BaseFormBinding2).messageTv.visibility = View.VISIBLE
                    (f.binding as BaseFormBinding2).messageTv.text = message
                    if (highlight) {
                        (f.binding as BaseFormBinding2).messageTv.setTextColor(f.resources.getColor(R.color.error_text_color))
                        (f.binding as BaseFormBinding2).mobileRL.background = f.resources.getDrawable(
                            R.drawable.bg_edit_shape_error
                        )
                    } else {
                        (f.binding as BaseFormBinding2)
                            .messageTv.setTextColor(f.resources.getColor(R.color.login_otp_message_color))
                        (f.binding as BaseFormBinding2).mobileRL.background = f.resources.getDrawable(
                            R.drawable.bg_edit_shape_white
                        )
                    }
                } else {
                    (f.binding as BaseFormBinding2).mobileRL.background = f.resources.getDrawable(
                        R.drawable.bg_edit_shape_white
                    )
                    (f.binding as BaseFormBinding2).clearImg.visibility = View.GONE
                    (f.binding as BaseFormBinding2).messageTv.visibility = View.GONE
                }
            }
            else -> {
                val f = target as EmailVerifyActivity
                // Same visibility rule as kind 0, applied through the email activity's own
                // binding.
                if (visible) {
                    f.binding.timerTV.visibility = View.GONE
                    f.binding.sendAgainTv.visibility = View.VISIBLE
                } else {
                    f.binding.timerTV.visibility = View.GONE
                    f.binding.sendAgainTv.visibility = View.GONE
                }
                f.binding.otpMessageTv.visibility = View.VISIBLE
                f.binding.otpMessageTv.text = message
                if (highlight) {
                    for ((index, _) in f.editTextList.withIndex()) {
                        if (index <= f.editTextList.lastIndex) {
                            val background = f.resources.getDrawable(R.drawable.bg_otp_error_shape)
                            f.editTextList[index].background = background
                        }
                    }
                    f.binding.otpMessageTv.setTextColor(f.resources.getColor(R.color.error_text_color))
                } else {
                    // Unlike the OTP fragment, this reset restores shape and text colour but keeps
                    // the typed digits and the current focus.
                    for ((index, _) in f.editTextList.withIndex()) {
                        if (index <= f.editTextList.lastIndex) {
                            val background = f.resources.getDrawable(R.drawable.bg_otp_field_shape)
                            f.editTextList[index].background = background
                            f.editTextList[index].setTextColor(f.resources.getColor(R.color.black_text))
                        }
                    }
                    f.binding.otpMessageTv.setTextColor(f.resources.getColor(R.color.login_otp_message_color))
                }
            }
        }
    }
}
