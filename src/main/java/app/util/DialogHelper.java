/*
 * Static builders for modal dialogs. Each creates a Dialog that the back key and outside taps
 * can't close, gives it a transparent window background and an animation style, inflates a layout,
 * sets fonts from AppUtils.getTypefaceForLanguage, fills the texts, attaches click listeners and
 * shows it. Most builders hand taps to listener objects, several of which are picked by an int
 * selector. showSingleButtonDialog and showTwoButtonDialog instead go through buttonDialog,
 * addButton and showDialog and take Runnables. No builder throws: failures are logged under tag
 * Dialog, prefixed main: for setup and makeDialog: for the show call, so a failed dialog simply
 * never appears.
 */
package app.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bradano.R;

import app.sheet.BottomActionCallback;
import app.listeners.ConfirmListener;
import app.dispatch.PaymentWrapper;
import app.sheet.BottomSheetCallback;
import app.shorts.ActionClickListener;
import app.task.ActivityHost;

public abstract class DialogHelper {
    /**
     * Shared, mutable and public; it starts at 0 rather than null, so unboxing it before anything
     * assigns a value yields 0 instead of a NullPointerException.
     */
    public static Long timestamp;

    static {
        timestamp = 0L;
    }

    /**
     * Centered dialog with a title, a message, a confirm button and a close icon. The confirm tap
     * goes to DispatchClickListener together with the button's text view, the progress bar and the
     * dialog, so what a tap does is decided there. The close icon goes to
     * DialogDismissClickListener with selector 0.
     */
    public static void showActivityDialog(Activity act, String title, String message, String btnText, ConfirmListener confirmClickListener, DismissListener dialogButtonListener) {
        try {
            Dialog dialog = new Dialog(act);
            // Non-cancelable, so the only ways out are the listeners attached below.
            dialog.setCancelable(false);
            // Window features must be requested before setContentView, or Android throws because
            // content is already set.
            dialog.requestWindowFeature(1);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            // The animation style sets the window's enter and exit transitions.
            dialog.getWindow().getAttributes().windowAnimations = 2132017458;
            // Content must be set before the findViewById calls below, which would otherwise
            // return null and fail on first use.
            dialog.setContentView(2131624064);
            TextView titleTextView = dialog.findViewById(R.id.titleDialog);
            TextView messageTextView = dialog.findViewById(R.id.msgDialog);
            ImageView imgClose = dialog.findViewById(R.id.closeImg);
            RelativeLayout btnConfirmRL = dialog.findViewById(R.id.btnSubmitRL);
            TextView btnConfirm = dialog.findViewById(R.id.btn_submit);
            ProgressBar probar_layout = dialog.findViewById(R.id.progressBar);

            titleTextView.setTypeface(AppUtils.getTypefaceForLanguage(act, "2"));
            messageTextView.setTypeface(AppUtils.getTypefaceForLanguage(act, "2"));
            btnConfirm.setTypeface(AppUtils.getTypefaceForLanguage(act, "2"));
            // TextUtils.isEmpty is true for both null and ""; GONE collapses the title view so it
            // takes no space.
            if (TextUtils.isEmpty(title)) {
                titleTextView.setVisibility(View.GONE);
            } else {
                titleTextView.setVisibility(View.VISIBLE);
                titleTextView.setText(title);
            }
            messageTextView.setText(message);
            btnConfirm.setText(btnText);

            btnConfirmRL.setOnClickListener(new DispatchClickListener(confirmClickListener, btnConfirm, probar_layout, dialog));
            imgClose.setOnClickListener(new DialogDismissClickListener(dialog, dialogButtonListener, 0));
            try {
                // A separate try, so a failure in show, such as a window token that is no longer
                // valid, is logged as makeDialog: rather than main:.
                dialog.show();
            } catch (Exception e) {
                Log.d("Dialog", "makeDialog: " + e.getMessage());
            }

        } catch (Exception e) {
            Log.d("Dialog", "main: " + e.getMessage());
        }
    }

    /**
     * Bottom-anchored dialog with a confirm button, a second button and a close icon. Views are
     * bound by id as written: the title string goes into the msgDialog view, btnText into
     * btn_cancel and the message into btn_submit. There is no empty check, so an empty title
     * leaves the view with empty text instead of hiding it. Confirm goes to ActionClickListener
     * with selector 3. The second button and the close icon both go to DialogDismissClickListener
     * with the same callback and differ only by selectors 1 and 2.
     */
    public static void showBottomDialog(Context context, String title, String message, String btnText, ConfirmListener confirmClickListener, BottomSheetCallback bottomSheetCallback) {
        try {
            Dialog dialog = new Dialog(context);
            dialog.setCancelable(false);
            dialog.requestWindowFeature(1);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.getWindow().getAttributes().windowAnimations = 2132017458;
            // Gravity.BOTTOM anchors the window to the bottom edge instead of the center.
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.setContentView(2131624065);
            TextView titleTextView = dialog.findViewById(R.id.msgDialog);
            RelativeLayout btnArticles = dialog.findViewById(R.id.btnCancelRL);
            RelativeLayout btnConfirmRL = dialog.findViewById(R.id.btnSubmitRL);
            ImageView imgClose = dialog.findViewById(R.id.closeImg);
            TextView btnConfirm = dialog.findViewById(R.id.btn_cancel);
            TextView messageTextView = dialog.findViewById(R.id.btn_submit);

            titleTextView.setTypeface(AppUtils.getTypefaceForLanguage(context, "2"));
            btnConfirm.setTypeface(AppUtils.getTypefaceForLanguage(context, "2"));
            messageTextView.setTypeface(AppUtils.getTypefaceForLanguage(context, "2"));
            titleTextView.setText(title);
            btnConfirm.setText(btnText);
            messageTextView.setText(message);

            btnConfirmRL.setOnClickListener(new ActionClickListener(3, dialog, confirmClickListener));
            btnArticles.setOnClickListener(new DialogDismissClickListener(dialog, bottomSheetCallback, 1));
            imgClose.setOnClickListener(new DialogDismissClickListener(dialog, bottomSheetCallback, 2));
            try {
                dialog.show();
            } catch (Exception e) {
                Log.d("Dialog", "makeDialog: " + e.getMessage());
            }

        } catch (Exception e) {
            Log.d("Dialog", "main: " + e.getMessage());
        }
    }

    /**
     * Bottom-anchored dialog with a title and a message but no button. Because the dialog can't be
     * canceled, the close icon is the only way to leave it; its tap goes to ActionClickListener
     * with selector 5 and the payment wrapper. The message uses font key 4 and the title key 2.
     */
    public static void showSingleActionDialog(Context context, String title, String message, PaymentWrapper paymentWrapper) {
        try {
            Dialog dialog = new Dialog(context);
            dialog.setCancelable(false);
            dialog.requestWindowFeature(1);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.getWindow().getAttributes().windowAnimations = 2132017458;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.setContentView(2131624066);
            TextView titleTextView = dialog.findViewById(R.id.titleDialog);
            TextView messageTextView = dialog.findViewById(R.id.msgDialog);
            ImageView imgClose = dialog.findViewById(R.id.closeImg);

            titleTextView.setTypeface(AppUtils.getTypefaceForLanguage(context, "2"));
            messageTextView.setTypeface(AppUtils.getTypefaceForLanguage(context, "4"));
            if (TextUtils.isEmpty(title)) {
                titleTextView.setVisibility(View.GONE);
            } else {
                titleTextView.setVisibility(View.VISIBLE);
                titleTextView.setText(title);
            }
            messageTextView.setText(message);

            imgClose.setOnClickListener(new ActionClickListener(5, dialog, paymentWrapper));
            try {
                dialog.show();
            } catch (Exception e) {
                Log.d("Dialog", "makeDialog: " + e.getMessage());
            }

        } catch (Exception e) {
            Log.d("Dialog", "main: " + e.getMessage());
        }
    }

    /**
     * Follows the same steps as showSingleActionDialog with its own layout; the close icon goes to
     * ActionClickListener with selector 4 and the callback instead.
     */
    public static void showBottomActionDialog(Context context, String title, String message, BottomActionCallback bottomActionCallback) {
        try {
            Dialog dialog = new Dialog(context);
            dialog.setCancelable(false);
            dialog.requestWindowFeature(1);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.getWindow().getAttributes().windowAnimations = 2132017458;
            dialog.getWindow().setGravity(Gravity.BOTTOM);
            dialog.setContentView(2131624067);
            TextView titleTextView = dialog.findViewById(R.id.titleDialog);
            TextView messageTextView = dialog.findViewById(R.id.msgDialog);
            ImageView imgClose = dialog.findViewById(R.id.closeImg);

            titleTextView.setTypeface(AppUtils.getTypefaceForLanguage(context, "2"));
            messageTextView.setTypeface(AppUtils.getTypefaceForLanguage(context, "4"));
            if (TextUtils.isEmpty(title)) {
                titleTextView.setVisibility(View.GONE);
            } else {
                titleTextView.setVisibility(View.VISIBLE);
                titleTextView.setText(title);
            }
            messageTextView.setText(message);

            imgClose.setOnClickListener(new ActionClickListener(4, dialog, bottomActionCallback));
            try {
                dialog.show();
            } catch (Exception e) {
                Log.d("Dialog", "makeDialog: " + e.getMessage());
            }

        } catch (Exception e) {
            Log.d("Dialog", "main: " + e.getMessage());
        }
    }

    /**
     * Centered dialog with two buttons and no close icon. btnText1 labels btn_submit, whose tap
     * goes to DialogDismissClickListener with loader and selector 0. btnText2 labels btn_cancel,
     * whose tap goes to ActionClickListener with loadingFragment and selector 2.
     */
    public static void showThreeLineDialog(android.app.Activity act, String title, String message, String btnText1, String btnText2, DismissListener loader, ActionListener loadingFragment) {
        try {
            Dialog dialog = new Dialog(act);
            dialog.setCancelable(false);
            dialog.requestWindowFeature(1);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.getWindow().getAttributes().windowAnimations = 2132017458;
            dialog.setContentView(2131624070);
            TextView titleTextView = dialog.findViewById(R.id.titleDialog);
            TextView messageTextView = dialog.findViewById(R.id.msgDialog);
            RelativeLayout btnAutoSub = dialog.findViewById(R.id.btnCancelRL);
            RelativeLayout btnManual = dialog.findViewById(R.id.btnSubmitRL);
            TextView btnManualText = dialog.findViewById(R.id.btn_submit);
            TextView btnAutoSubText = dialog.findViewById(R.id.btn_cancel);

            titleTextView.setTypeface(AppUtils.getTypefaceForLanguage(act, "4"));
            messageTextView.setTypeface(AppUtils.getTypefaceForLanguage(act, "3"));
            btnManualText.setTypeface(AppUtils.getTypefaceForLanguage(act, "4"));
            btnAutoSubText.setTypeface(AppUtils.getTypefaceForLanguage(act, "4"));
            if (TextUtils.isEmpty(title)) {
                titleTextView.setVisibility(View.GONE);
            } else {
                titleTextView.setVisibility(View.VISIBLE);
                titleTextView.setText(title);
            }
            messageTextView.setText(message);
            btnManualText.setText(btnText1);
            btnAutoSubText.setText(btnText2);

            btnManual.setOnClickListener(new DialogDismissClickListener(dialog,loader,0));
            btnAutoSub.setOnClickListener(new ActionClickListener(2, dialog, loadingFragment));

            try {
                dialog.show();
            } catch (Exception e) {
                Log.d("Dialog", "makeDialog: " + e.getMessage());
            }
        } catch (Exception e) {
            Log.d("Dialog", "main: " + e.getMessage());
        }
    }

    /**
     * One-button dialog that takes an ActivityHost as its Context; the button goes to
     * DialogDismissClickListener with selector 1. Fonts are applied through separate lookups
     * before the same views are fetched again into locals.
     */
    public static void showTwoLineDialog(ActivityHost act, String title, String message, String buttonText, DismissListener loader) {
        try {
            Dialog dialog = new Dialog(act);
            dialog.setCancelable(false);
            dialog.requestWindowFeature(1);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
            dialog.getWindow().getAttributes().windowAnimations = 2132017458;
            dialog.setContentView(2131624069);
            ((TextView) dialog.findViewById(R.id.titleDialog)).setTypeface(AppUtils.getTypefaceForLanguage(act, "4"));
            ((TextView) dialog.findViewById(R.id.msgDialog)).setTypeface(AppUtils.getTypefaceForLanguage(act, "3"));
            ((TextView) dialog.findViewById(R.id.btn_submit)).setTypeface(AppUtils.getTypefaceForLanguage(act, "4"));
            TextView titleTextView = dialog.findViewById(R.id.titleDialog);
            TextView messageTextView = dialog.findViewById(R.id.msgDialog);
            RelativeLayout btnManual = dialog.findViewById(R.id.btnSubmitRL);
            TextView buttonTextView = dialog.findViewById(R.id.btn_submit);

            if (TextUtils.isEmpty(title)) {
                titleTextView.setVisibility(View.GONE);
            } else {
                titleTextView.setVisibility(View.VISIBLE);
                titleTextView.setText(title);
            }
            messageTextView.setText(message);
            buttonTextView.setText(buttonText);
            btnManual.setOnClickListener(new DialogDismissClickListener(dialog,loader,1));

            try {
                dialog.show();
            } catch (Exception e) {
                Log.d("Dialog", "makeDialog: " + e.getMessage());
            }
        } catch (Exception e) {
            Log.d("Dialog", "main: " + e.getMessage());
        }
    }

    /**
     * One button, no close icon: the button closes the dialog and then runs its action.
     */
    public static void showSingleButtonDialog(Activity act, String title, String message, String buttonText, Runnable onClick) {
        try {
            // Same layout as showTwoLineDialog, but no fonts are set here, so the layout's own
            // typefaces apply.
            Dialog dialog = buttonDialog(act, 2131624069, title, message);
            addButton(dialog, R.id.btnSubmitRL, R.id.btn_submit, buttonText, onClick);
            showDialog(dialog);
        } catch (Exception e) {
            Log.d("Dialog", "main: " + e.getMessage());
        }
    }

    /**
     * Two buttons, no close icon: each closes the dialog and then runs its own action.
     */
    public static void showTwoButtonDialog(Activity act, String title, String message, String positiveText, String negativeText, Runnable onPositive, Runnable onNegative) {
        try {
            // Same layout as showThreeLineDialog; the positive action sits on btn_submit and the
            // negative one on btn_cancel.
            Dialog dialog = buttonDialog(act, 2131624070, title, message);
            addButton(dialog, R.id.btnSubmitRL, R.id.btn_submit, positiveText, onPositive);
            addButton(dialog, R.id.btnCancelRL, R.id.btn_cancel, negativeText, onNegative);
            showDialog(dialog);
        } catch (Exception e) {
            Log.d("Dialog", "main: " + e.getMessage());
        }
    }

    // The dialog of the given layout with its title (hidden when empty) and message set.
    private static Dialog buttonDialog(Activity act, int layout, String title, String message) {
        // Throws on failure instead of logging; each caller's try turns that into a main: log
        // entry.
        Dialog dialog = new Dialog(act);
        dialog.setCancelable(false);
        dialog.requestWindowFeature(1);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dialog.getWindow().getAttributes().windowAnimations = 2132017458;
        dialog.setContentView(layout);
        TextView titleTextView = dialog.findViewById(R.id.titleDialog);
        if (TextUtils.isEmpty(title)) {
            titleTextView.setVisibility(View.GONE);
        } else {
            titleTextView.setVisibility(View.VISIBLE);
            titleTextView.setText(title);
        }
        ((TextView) dialog.findViewById(R.id.msgDialog)).setText(message);
        return dialog;
    }

    private static void addButton(Dialog dialog, int buttonId, int textId, String text, Runnable action) {
        ((TextView) dialog.findViewById(textId)).setText(text);
        dialog.findViewById(buttonId).setOnClickListener(v -> {
            // Dismissing first means the dialog is already closing when the action runs, and it
            // stays closed even if the action throws.
            dialog.dismiss();
            // A null action throws here at tap time, outside every builder's try, not when the
            // dialog is built.
            action.run();
        });
    }

    /**
     * Shared by the Runnable builders, so their show failures log with the same makeDialog: prefix
     * as the rest.
     */
    private static void showDialog(Dialog dialog) {
        try {
            dialog.show();
        } catch (Exception e) {
            Log.d("Dialog", "makeDialog: " + e.getMessage());
        }
    }

}
