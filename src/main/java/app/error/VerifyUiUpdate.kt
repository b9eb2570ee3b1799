package app.error

import android.view.View
import app.databinding.FormBaseBinding
import app.databinding.FormBaseBinding2
import com.bradano.R
import com.bradano.profile.EmailVerifyActivity

class VerifyUiUpdate : Runnable {
    // 0: OTP fragment, 1: sign-up fragment, anything else: email verification screen
    val kind: Int
    val target: Any
    val visible: Boolean
    val highlight: Boolean
    val message: String

    constructor(kind: Int, target: Any, visible: Boolean, highlight: Boolean, message: String) {
        this.kind = kind
        this.target = target
        this.visible = visible
        this.highlight = highlight
        this.message = message
    }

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
                    (f.binding as FormBaseBinding).z.visibility = View.GONE
                    (f.binding as FormBaseBinding).x.visibility = View.VISIBLE
                } else {
                    (f.binding as FormBaseBinding).z.visibility = View.GONE
                    (f.binding as FormBaseBinding).x.visibility = View.GONE
                }
                (f.binding as FormBaseBinding).u.visibility = View.VISIBLE
                (f.binding as FormBaseBinding).u.text = message
                if (highlight) {
                    for ((index, _) in f.editTextList.withIndex()) {
                        if (index <= f.editTextList.lastIndex) {
                            val background = f.resources.getDrawable(R.drawable.edittext_border_error)
                            f.editTextList[index].background = background
                        }
                    }
                    (f.binding as FormBaseBinding).u.setTextColor(f.resources.getColor(R.color.errorred))
                } else {
                    for ((index, _) in f.editTextList.withIndex()) {
                        if (index <= f.editTextList.lastIndex) {
                            val background = f.resources.getDrawable(R.drawable.edittext_border)
                            f.editTextList[index].background = background
                            f.editTextList[index].setTextColor(f.resources.getColor(R.color.black_new))
                            f.editTextList[index].text?.clear()
                            f.editTextList[0].requestFocus()
                        }
                    }
                    (f.binding as FormBaseBinding).u.setTextColor(f.resources.getColor(R.color.labelcolor))
                }
            }
            1 -> {
                val f = target as SignUpFragment
                if (visible) {
                    (f.binding as FormBaseBinding2).m.visibility = View.VISIBLE
                    (f.binding as FormBaseBinding2).s.visibility = View.VISIBLE
                    (f.binding as FormBaseBinding2).s.text = message
                    if (highlight) {
                        (f.binding as FormBaseBinding2).s.setTextColor(f.resources.getColor(R.color.errorred))
                        (f.binding as FormBaseBinding2).u.background = f.resources.getDrawable(
                            R.drawable.checkbox_border_with_check_selected
                        )
                    } else {
                        (f.binding as FormBaseBinding2)
                            .s.setTextColor(f.resources.getColor(R.color.labelcolor))
                        (f.binding as FormBaseBinding2).u.background = f.resources.getDrawable(
                            R.drawable.checkbox_border_with_check_selected_error
                        )
                    }
                } else {
                    (f.binding as FormBaseBinding2).u.background = f.resources.getDrawable(
                        R.drawable.checkbox_border_with_check_selected_error
                    )
                    (f.binding as FormBaseBinding2).m.visibility = View.GONE
                    (f.binding as FormBaseBinding2).s.visibility = View.GONE
                }
            }
            else -> {
                val f = target as EmailVerifyActivity
                if (visible) {
                    f.binding.y.visibility = View.GONE
                    f.binding.w.visibility = View.VISIBLE
                } else {
                    f.binding.y.visibility = View.GONE
                    f.binding.w.visibility = View.GONE
                }
                f.binding.t.visibility = View.VISIBLE
                f.binding.t.text = message
                if (highlight) {
                    for ((index, _) in f.editTextList.withIndex()) {
                        if (index <= f.editTextList.lastIndex) {
                            val background = f.resources.getDrawable(R.drawable.edittext_border_error)
                            f.editTextList[index].background = background
                        }
                    }
                    f.binding.t.setTextColor(f.resources.getColor(R.color.errorred))
                } else {
                    for ((index, _) in f.editTextList.withIndex()) {
                        if (index <= f.editTextList.lastIndex) {
                            val background = f.resources.getDrawable(R.drawable.edittext_border)
                            f.editTextList[index].background = background
                            f.editTextList[index].setTextColor(f.resources.getColor(R.color.black_new))
                        }
                    }
                    f.binding.t.setTextColor(f.resources.getColor(R.color.labelcolor))
                }
            }
        }
    }
}
