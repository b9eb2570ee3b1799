package app.profile;

import app.context.ContextElement;
import app.context.Context2;

import app.coroutines2.ExceptionHandler;
import app.coroutines2.NoContext;

import app.util.AppUtils;
import app.util.ProgressDialog;

import com.bradano.profile.EditProfileActivity;

/**
 * Failure handler for profile requests. kind picks the reaction: 0 reports that the connection is
 * off, and any other value reloads the form through populateData.
 */
public final class ProfileRequestCallback extends ContextElement implements ExceptionHandler {
    public final int kind;
    public final EditProfileActivity activity;

    public ProfileRequestCallback(EditProfileActivity activity, int i) {
        super(NoContext.INSTANCE);
        this.kind = i;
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
    public final void onFailure(Throwable throwable, Context2 failureContext) {
        switch (this.kind) {
            case 0:
                EditProfileActivity activity = this.activity;
                // The dismiss is wrapped so that an exception from the dialog cannot stop the
                // snackbar below.
                try {
                    ProgressDialog dialog = activity.progressDialog;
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
                // The same guarded dismiss runs before repopulating, so the form is refilled even
                // if the dialog throws.
                try {
                    ProgressDialog dialog2 = activity2.progressDialog;
                    if (dialog2 != null) {
                        dialog2.dismiss();
                    }
                } catch (Exception e2) {
                    e2.printStackTrace();
                }
                int defaultFlag = EditProfileActivity.defaultFlag;
                activity2.populateData();
                break;
        }
    }
}
