/*
 * Final fields for the views of a code-entry form, set once by the constructor from what a
 * concrete subclass passes; BindingBase receives the root and binding component. BaseFormBinding
 * holds these same fields in this order plus main, a FrameLayout after backButton, so an argument
 * list written for one does not fit the other.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;

import binding.BindingBase;
import binding.BindingComponent;

/**
 * Views of the activity_email_verify layout: the six code fields and the texts around them.
 */
public abstract class FormBaseBinding extends BindingBase {
    public final ImageView backButton;
    public final TextView modifyTv;
    public final TextInputEditText otpField1;
    public final TextInputEditText otpField2;
    public final TextInputEditText otpField3;
    public final TextInputEditText otpField4;
    public final TextInputEditText otpField5;
    public final TextInputEditText otpField6;
    public final TextView otpMessageTv;
    public final TextView otpVerifyTv;
    public final TextView requestOtpButton;
    public final TextView sendAgainTv;
    public final TextView skipButton;
    public final TextView timerTV;
    public final RelativeLayout verfiyOtpRl;

    public FormBaseBinding(BindingComponent bindingComponent, View root, ImageView backButton, TextView modifyTv, TextInputEditText otpField1, TextInputEditText otpField2, TextInputEditText otpField3, TextInputEditText otpField4, TextInputEditText otpField5, TextInputEditText otpField6, TextView otpMessageTv, TextView otpVerifyTv, TextView requestOtpButton, TextView sendAgainTv, TextView skipButton, TextView timerTV, RelativeLayout verfiyOtpRl) {
        // Passes 0 as the first argument, like the other bindings with no included binding field.
        super(0, root, bindingComponent);
        this.backButton = backButton;
        this.modifyTv = modifyTv;
        // The six otpField parameters share one type and are taken by position, so the subclass's
        // argument order alone decides which view each field holds.
        this.otpField1 = otpField1;
        this.otpField2 = otpField2;
        this.otpField3 = otpField3;
        this.otpField4 = otpField4;
        this.otpField5 = otpField5;
        this.otpField6 = otpField6;
        this.otpMessageTv = otpMessageTv;
        this.otpVerifyTv = otpVerifyTv;
        this.requestOtpButton = requestOtpButton;
        this.sendAgainTv = sendAgainTv;
        this.skipButton = skipButton;
        this.timerTV = timerTV;
        this.verfiyOtpRl = verfiyOtpRl;
    }
}
