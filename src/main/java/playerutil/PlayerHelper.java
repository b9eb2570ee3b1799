package playerutil;

import android.net.Uri;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.MimeTypes;

import com.jwplayer.pub.api.media.captions.Caption;

/** Media3 forms of the player's caption tracks. */
public final class PlayerHelper {
    private PlayerHelper() {
    }

    private static String mimeTypeOf(String file) {
        String path = file == null ? "" : file.toLowerCase();
        if (path.endsWith(".srt")) {
            return MimeTypes.APPLICATION_SUBRIP;
        }
        if (path.endsWith(".dfxp") || path.endsWith(".ttml") || path.endsWith(".xml")) {
            return MimeTypes.APPLICATION_TTML;
        }
        return MimeTypes.TEXT_VTT;
    }

    /** The subtitle configuration of a caption track (sideloaded or of an offline item): WebVTT, SubRip or TTML by the file's extension. */
    public static MediaItem.SubtitleConfiguration captionToSubtitle(Caption caption) {
        return new MediaItem.SubtitleConfiguration.Builder(Uri.parse(caption.file))
                .setMimeType(mimeTypeOf(caption.file))
                .setLabel(caption.label)
                .setSelectionFlags(Boolean.TRUE.equals(caption.isDefault) ? C.SELECTION_FLAG_DEFAULT : 0)
                .build();
    }
}
