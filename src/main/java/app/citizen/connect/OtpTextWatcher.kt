/*
 * Reacts to edits in one text field, where flag selects the screen and b is that field's index.
 * Flag 0, used by the secondary constructor, serves the CitizenFeedbackActivity comment fields: it
 * calls showProgress by text and rating, and hides that field's length hint. Flag 1
 * (OtpVerificationFragment) and any other flag (EmailVerifyActivity) run the same OTP box logic. A
 * box that gets one character takes the fill background and passes focus forward; an emptied box
 * takes the plain background and passes focus back. The before and after callbacks do nothing.
 */
package app.citizen.connect

import android.text.Editable
import android.text.TextWatcher
import android.view.View
import app.error.OtpVerificationFragment
import com.bradano.R
import com.bradano.citizen_connect.activities.CitizenFeedbackActivity
import com.bradano.profile.EmailVerifyActivity

internal class OtpTextWatcher(
    private val b: Int,
    private val flag: Int,
    private val c: Any
) : TextWatcher {

    /**
     * Feedback screens pass the activity first, and the watcher then runs in mode 0.
     */
    constructor(c: CitizenFeedbackActivity, b: Int) : this(b, 0, c)

    public override fun afterTextChanged(editable: Editable) {
        when (flag) {
            else -> { }
        }
    }

    public override fun beforeTextChanged(sequence: CharSequence, i: Int, i2: Int, i3: Int) {
        when (flag) {
            else -> {}
        }
    }

    override fun onTextChanged(sequence: CharSequence?, i: Int, i2: Int, i3: Int) {

        when (flag) {
            // feedback comment field: b == 1 is the first comment, otherwise the second
            0 -> {

                c as CitizenFeedbackActivity
                // The text is asserted non-null. Any text calls showProgress(true); emptying the
                // field calls showProgress(false) only while no rating is set either, and
                // otherwise showProgress is not called.
                if (sequence!!.length > 0) {
                    c.showProgress(true)
                } else {
                    if (c.rating.length == 0) {
                        (c).showProgress(false)
                    }
                }
                // Editing a comment hides its too-short hint, which FeedbackClickListener shows:
                // tertiaryText for field 1 and titleText for the other field.
                if (b == 1) {
                    c.binding.tertiaryText.visibility = View.GONE
                } else {
                    c.binding.titleText.visibility = View.GONE
                }
            }

            // OTP digit b: highlight filled boxes and move focus
            1 -> {

                c as OtpVerificationFragment
                // Moving forward needs exactly one character in a box before the last. For
                // example, typing into index 2 of six boxes fills it and focuses index 3. Emptying
                // index 0 falls to the else branch, so focus stays where it is.
                if (sequence != null && sequence.length == 1 && b < c.editTextList.lastIndex
                ) {
                    (c).editTextList[b].background = c.resources.getDrawable(R.drawable.bg_otp_fill_shape)
                    (c).editTextList[b].setTextColor(c.resources.getColor(R.color.white))
                    (c).editTextList[b + 1].requestFocus()
                } else if (sequence != null && sequence.length == 0 && b > 0) {
                    (c).editTextList[b].background =
                        c.resources.getDrawable(R.drawable.bg_otp_field_shape)
                    (c).editTextList[b].setTextColor(c.resources.getColor(R.color.white))
                    (c).editTextList[b - 1].requestFocus()
                } else {
                    (c).editTextList[b].background =
                        c.resources.getDrawable(R.drawable.bg_otp_field_shape)
                    (c).editTextList[b].setTextColor(c.resources.getColor(R.color.white))
                }
                // The last box lands in the plain-style branch above even when it is filled, so
                // this step restyles it from its own length; there is no next box to focus.
                if (b == c.editTextList.lastIndex) {
                    if (sequence != null && sequence.length == 1) {
                        (c).editTextList[b].background =
                            c.resources.getDrawable(R.drawable.bg_otp_fill_shape)
                        (c).editTextList[b].setTextColor(c.resources.getColor(R.color.white))
                    } else {
                        (c).editTextList[b].background =
                            c.resources.getDrawable(R.drawable.bg_otp_field_shape)
                        (c).editTextList[b].setTextColor(c.resources.getColor(R.color.white))
                    }
                }
                // Repaints every other box that holds text with the fill background and leaves
                // empty ones as they are. It reads indices 0 to 5, so editTextList must have at
                // least six entries.
                for (i2 in 0..5) {
                    if (i2 != b) {
                        if (c.editTextList[i2].text != null && c.editTextList[i2].text!!.length != 0) {
                            c.editTextList[i2].background =
                                c.resources.getDrawable(R.drawable.bg_otp_fill_shape)
                        }
                    }
                }


            }

            else -> {

                // Handles the boxes in EmailVerifyActivity's editTextList the same way mode 1
                // does.
                c as EmailVerifyActivity
                if (sequence != null && sequence.length == 1 && b < c.editTextList.lastIndex
                ) {
                    (c).editTextList[b].background = c.resources.getDrawable(R.drawable.bg_otp_fill_shape)
                    (c).editTextList[b].setTextColor(c.resources.getColor(R.color.white))
                    (c).editTextList[b + 1].requestFocus()
                } else if (sequence != null && sequence.length == 0 && b > 0) {
                    (c).editTextList[b].background =
                        c.resources.getDrawable(R.drawable.bg_otp_field_shape)
                    (c).editTextList[b].setTextColor(c.resources.getColor(R.color.white))
                    (c).editTextList[b - 1].requestFocus()
                } else {
                    (c).editTextList[b].background =
                        c.resources.getDrawable(R.drawable.bg_otp_field_shape)
                    (c).editTextList[b].setTextColor(c.resources.getColor(R.color.white))
                }
                if (b == c.editTextList.lastIndex) {
                    if (sequence != null && sequence.length == 1) {
                        (c).editTextList[b].background =
                            c.resources.getDrawable(R.drawable.bg_otp_fill_shape)
                        (c).editTextList[b].setTextColor(c.resources.getColor(R.color.white))
                    } else {
                        (c).editTextList[b].background =
                            c.resources.getDrawable(R.drawable.bg_otp_field_shape)
                        (c).editTextList[b].setTextColor(c.resources.getColor(R.color.white))
                    }
                }
                // Applies the same six-box repaint as mode 1, so filled boxes keep the fill style
                // after focus moves.
                for (i2 in 0..5) {
                    if (i2 != b) {
                        if (c.editTextList[i2].text != null && c.editTextList[i2].text!!.length != 0) {
                            c.editTextList[i2].background =
                                c.resources.getDrawable(R.drawable.bg_otp_fill_shape)
                        }
                    }
                }


            }
        }
    }

}
