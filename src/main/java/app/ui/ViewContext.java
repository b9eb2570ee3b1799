package app.ui;

import android.content.Context;

/** The player's Android context, handed to the parts that need its resources. */
public final class ViewContext {
    public final Context context;

    public ViewContext(Context context) {
        this.context = context;
    }
}
