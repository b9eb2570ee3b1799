package player.resources;

import android.content.Context;

/** The overlay controller's resource access (PlayerFactory: new ResourceLoader(context, 8)); no member is read yet. */
public final class ResourceLoader {
    public final Context context;
    public final int kind;

    public ResourceLoader(Context context, int kind) {
        this.context = context;
        this.kind = kind;
    }
}
