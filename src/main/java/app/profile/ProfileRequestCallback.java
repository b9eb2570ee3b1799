/*
 * Serves as the coroutine exception handler for profile requests on EditProfileActivity, with
 * behaviour chosen by kind. Both kinds first dismiss the activity's progress dialog if there is
 * one. Kind 0 then shows a snackbar with the "internet_off" label, and any other kind calls
 * populateData.
 */
package app.profile;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import kotlinx.coroutines.CoroutineExceptionHandler;

import app.util.AppUtils;
import android.app.ProgressDialog;

import com.bradano.profile.EditProfileActivity;

public final class ProfileRequestCallback extends AbstractCoroutineContextElement implements CoroutineExceptionHandler {
    public final int kind;
    public final EditProfileActivity activity;

    public ProfileRequestCallback(EditProfileActivity activity, int i) {
        // Registering under CoroutineExceptionHandler.Key lets the coroutine context find this
        // element as its exception handler.
        super(CoroutineExceptionHandler.Key);
        this.kind = i;
        // Both branches store the same activity; only kind changes behaviour.
        switch (i) {
            case 1:
                this.activity = activity;
                break;
            default:
                this.activity = activity;
                break;
        }
    }

    @Override
    public final void handleException(CoroutineContext failureContext, Throwable throwable) {
        switch (this.kind) {
            case 0:
                EditProfileActivity activity = this.activity;
                // Dismissal errors are caught and printed so the snackbar below is still shown.
                try {
                    ProgressDialog dialog = activity.getProgressDialog();
                    if (dialog != null) {
                        dialog.dismiss();
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                AppUtils.showSnackbar(activity, AppUtils.getLabel(activity, "internet_off"));
                break;
            default:
                EditProfileActivity activity2 = this.activity;
                // The same guarded dismissal lets populateData run even if dismissing fails.
                try {
                    ProgressDialog dialog2 = activity2.getProgressDialog();
                    if (dialog2 != null) {
                        dialog2.dismiss();
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                activity2.populateData();
                break;
        }
    }
}
