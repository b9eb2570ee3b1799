/*
 * Singleton whose getVersion returns the int from b_2.C unchanged.
 */
package app.media;

import androidx.media3.exoplayer.source.mediaparser.b_2;

public final class MediaParserInfo {
    public static final MediaParserInfo INSTANCE = new MediaParserInfo();

    public final int getVersion() {
        return b_2.C();
    }
}
