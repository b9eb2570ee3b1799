package alert;

import android.content.DialogInterface;
import android.os.Handler;
import android.os.Message;
import android.view.View;

/**
 * An alert dialog's three buttons with the message each sends when clicked, and the handler that
 * dismisses the dialog after a click (message 1 with the dialog).
 */
public final class AlertController {
    public View positiveButton;
    public Message positiveMessage;
    public View negativeButton;
    public Message negativeMessage;
    public View neutralButton;
    public Message neutralMessage;
    public Handler handler;
    public DialogInterface dialogInterface;
}
