/*
 * Dismisses a dialog on click and then notifies an optional DismissListener. Clicks are debounced
 * through the static DialogHelper.timestamp, which DispatchClickListener mode 0 also reads and
 * writes. Every mode value runs the same steps.
 */
package app.util;

import android.app.Dialog;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

public final class DialogDismissClickListener implements View.OnClickListener {
    public final Dialog dialog;
    public final DismissListener listener;
    public final int mode;
    public DialogDismissClickListener(Dialog dialog, DismissListener listener, int mode) {
        this.mode=mode;
        this.dialog = dialog;
        this.listener = listener;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                // A click counts only when at least 1000 ms have passed since the last counted
                // click by any code using DialogHelper.timestamp: after a counted click at 5000, a
                // click at 5600 is ignored and one at 6000 counts.
                if (SystemClock.elapsedRealtime() - DialogHelper.timestamp>= 1000) {
                    DialogHelper.timestamp = SystemClock.elapsedRealtime();
                    try {
                        dialog.dismiss();
                    }catch (Exception e){
                        Log.d("Dialog", "makeDialog: "+e.getMessage());
                    }
                    if(listener!=null){
                        listener.onDismissed();
                    }
                }
                return;
            default:
                if (SystemClock.elapsedRealtime() - DialogHelper.timestamp>= 1000) {
                    DialogHelper.timestamp = SystemClock.elapsedRealtime();
                    try {
                        dialog.dismiss();
                    }catch (Exception e){
                        Log.d("Dialog", "makeDialog: "+e.getMessage());
                    }
                    if(listener!=null){
                        listener.onDismissed();
                    }
                }
                return;
        }
    }


}
