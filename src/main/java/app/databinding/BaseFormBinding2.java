/*
 * Final fields for the views of a sign-up form, set once by the constructor from a concrete
 * subclass's arguments; BindingBase receives the root and binding component. The names
 * requestOtpButton, skipButton and modifyTv also appear as TextViews in BaseFormBinding and
 * FormBaseBinding.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import binding.BindingBase;
import binding.BindingComponent;

/**
 * Views of the fragment_sign_up layout.
 */
public abstract class BaseFormBinding2 extends BindingBase {
    public final TextView chooseLanguageTv;
    public final ImageView clearImg;
    public final View dividerView;
    public final LinearLayout facebookLL;
    public final FrameLayout rootLayout;
    public final LinearLayout googleLL;
    public final TextView loginwithTV;
    public final TextView messageTv;
    /**
     * A plain EditText, not the TextInputEditText that the code-entry bindings use for their
     * fields.
     */
    public final EditText mobileEt;
    public final RelativeLayout mobileRL;
    public final TextView modifyTv;
    public final TextView orTV;
    public final TextView requestOtpButton;
    public final TextView skipButton;
    public final TextView tvCode;
    public final View viewLine;

    public BaseFormBinding2(BindingComponent bindingComponent, View root, TextView chooseLanguageTv, ImageView clearImg, View dividerView, LinearLayout facebookLL, FrameLayout rootLayout, LinearLayout googleLL, TextView loginwithTV, TextView messageTv, EditText mobileEt, RelativeLayout mobileRL, TextView modifyTv, TextView orTV, TextView requestOtpButton, TextView skipButton, TextView tvCode, View viewLine) {
        // Passes 0 as the first argument, matching the other bindings that hold no included
        // binding.
        super(0, root, bindingComponent);
        // Eight parameters are TextViews, two are LinearLayouts and two plain Views, all taken by
        // position, so a subclass that swaps two of one type compiles and fills the wrong fields.
        this.chooseLanguageTv = chooseLanguageTv;
        this.clearImg = clearImg;
        this.dividerView = dividerView;
        this.facebookLL = facebookLL;
        this.rootLayout = rootLayout;
        this.googleLL = googleLL;
        this.loginwithTV = loginwithTV;
        this.messageTv = messageTv;
        this.mobileEt = mobileEt;
        this.mobileRL = mobileRL;
        this.modifyTv = modifyTv;
        this.orTV = orTV;
        this.requestOtpButton = requestOtpButton;
        this.skipButton = skipButton;
        this.tvCode = tvCode;
        this.viewLine = viewLine;
    }
}
