package app.playback;

import android.content.Context;
import android.os.Looper;

import androidx.media3.exoplayer.DefaultRenderersFactory;
import androidx.media3.exoplayer.Renderer;
import androidx.media3.exoplayer.text.TextOutput;
import androidx.media3.exoplayer.text.TextRenderer;

import java.util.ArrayList;

/**
 * The player's renderers: the defaults, with the controller's own text renderer in place of the
 * default one (kind 0 streaming, 1 offline).
 */
public final class DialogButtonHandler extends DefaultRenderersFactory {
    public final TextRenderer textRenderer;
    public final int kind;

    public DialogButtonHandler(Context context, TextRenderer textRenderer, int kind) {
        super(context);
        this.textRenderer = textRenderer;
        this.kind = kind;
    }

    @Override
    protected void buildTextRenderers(Context context, TextOutput output, Looper outputLooper, int extensionRendererMode, ArrayList<Renderer> out) {
        out.add(this.textRenderer);
    }
}
