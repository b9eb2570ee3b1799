package app.captions;

import android.util.SparseArray;

import app.playback.MediaHandler;
import app.ui.ViewContext;

import com.longtailvideo.jwplayer.captions.CaptionsTrigger;

import java.util.ArrayList;

/**
 * The caption tracks of the loaded player: the list the menu shows (an "off" entry first), the
 * selected position in it (selectedIndex) and the player's text track behind it
 * (selectedTrackId; trackIds maps list positions to text track indexes), with its label.
 */
public final class CaptionsController {
    public final ViewContext viewContext;
    public final MediaHandler mediaHandler;
    public final Object errorHandler;
    public final CaptionsTrigger trackListener;
    public final ArrayList captions = new ArrayList<>();
    public final SparseArray<Integer> trackIds = new SparseArray<>();
    public int selectedIndex = -1;
    public int selectedTrackId = -1;
    public String label;

    public CaptionsController(ViewContext viewContext, MediaHandler mediaHandler, Object errorHandler, CaptionsTrigger trackListener, String label) {
        this.viewContext = viewContext;
        this.mediaHandler = mediaHandler;
        this.errorHandler = errorHandler;
        this.trackListener = trackListener;
        this.label = label;
    }
}
