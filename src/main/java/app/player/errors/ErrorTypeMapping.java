/*
 * Builds one lookup table from exception classes to PlayerErrorType values, filled once by a
 * static initializer when the class is first loaded. The classes come from Media3, the Android
 * MediaCodec API and java. The class is abstract and has no instance members, so the static map is
 * its whole use. Each of the 34 entries has a distinct key and a distinct value, and every
 * PlayerErrorType constant is the value of exactly one entry, so the table can also be read
 * backwards. Lookups match the exact Class object, never a superclass.
 */
package app.player.errors;

import androidx.media3.datasource.AssetDataSource.AssetDataSourceException;
import androidx.media3.datasource.HttpDataSource.CleartextNotPermittedException;
import androidx.media3.datasource.ContentDataSource.ContentDataSourceException;
import androidx.media3.datasource.FileDataSource.FileDataSourceException;
import androidx.media3.datasource.HttpDataSource.HttpDataSourceException;
import androidx.media3.datasource.HttpDataSource.InvalidResponseCodeException;
import androidx.media3.datasource.HttpDataSource.InvalidContentTypeException;
import androidx.media3.datasource.RawResourceDataSource.RawResourceDataSourceException;

import androidx.media3.decoder.DecoderException;

import android.media.MediaCodec;

import androidx.media3.common.IllegalSeekPositionException;
import androidx.media3.common.ParserException;
import androidx.media3.common.audio.AudioProcessor.UnhandledAudioFormatException;
import androidx.media3.exoplayer.ExoPlaybackException;
import androidx.media3.exoplayer.audio.AudioSink;
import androidx.media3.exoplayer.audio.DefaultAudioSink;
import androidx.media3.exoplayer.dash.DashManifestStaleException;
import androidx.media3.exoplayer.drm.DefaultDrmSessionManager;
import androidx.media3.exoplayer.drm.DrmSession;
import androidx.media3.exoplayer.drm.KeysExpiredException;
import androidx.media3.exoplayer.drm.UnsupportedDrmException;
import androidx.media3.exoplayer.hls.SampleQueueMappingException;
import androidx.media3.exoplayer.hls.playlist.HlsPlaylistTracker;
import androidx.media3.exoplayer.mediacodec.MediaCodecRenderer;
import androidx.media3.exoplayer.mediacodec.MediaCodecUtil;
import androidx.media3.exoplayer.smoothstreaming.manifest.SsManifestParser;
import androidx.media3.exoplayer.source.BehindLiveWindowException;
import androidx.media3.exoplayer.source.UnrecognizedInputFormatException;

import androidx.media3.extractor.text.SubtitleDecoderException;

import java.io.IOException;
import java.util.HashMap;

abstract public class ErrorTypeMapping {

    /**
     * The map is raw, so get returns Object and callers must cast to PlayerErrorType. It is
     * public, static and mutable, so any code can add or replace entries after loading, and
     * HashMap itself is not synchronized. A lookup of a class with no entry returns null.
     */
    public static final HashMap errorTypeByException = new HashMap();

    static {
        // InvalidResponseCodeException, CleartextNotPermittedException and
        // InvalidContentTypeException are subclasses of HttpDataSourceException, yet each has its
        // own key. Because HashMap compares Class keys by equality, an
        // InvalidResponseCodeException's getClass() yields HttpInvalidResponseCodeException, never
        // the broader HttpDataSourceException. A subclass without its own key gets null rather
        // than its parent's value.
        errorTypeByException.put(InvalidResponseCodeException.class, PlayerErrorType.HttpInvalidResponseCodeException);
        errorTypeByException.put(HttpDataSourceException.class, PlayerErrorType.HttpDataSourceException);
        errorTypeByException.put(CleartextNotPermittedException.class, PlayerErrorType.ClearTextNotPermitted);
        errorTypeByException.put(InvalidContentTypeException.class, PlayerErrorType.InvalidContentTypeException);
        errorTypeByException.put(AssetDataSourceException.class, PlayerErrorType.AssetDataSourceException);
        errorTypeByException.put(ContentDataSourceException.class, PlayerErrorType.ContentDataSourceException);
        errorTypeByException.put(FileDataSourceException.class, PlayerErrorType.FileDataSourceException);
        errorTypeByException.put(RawResourceDataSourceException.class, PlayerErrorType.RawResourceDataSourceException);
        errorTypeByException.put(MediaCodecRenderer.DecoderInitializationException.class, PlayerErrorType.DecoderInitializationException);
        errorTypeByException.put(MediaCodecUtil.DecoderQueryException.class, PlayerErrorType.DecoderQueryException);
        errorTypeByException.put(MediaCodec.CryptoException.class, PlayerErrorType.DrmCryptoException);
        errorTypeByException.put(DefaultDrmSessionManager.MissingSchemeDataException.class, PlayerErrorType.DrmMissingSchemeDataException);
        errorTypeByException.put(DrmSession.DrmSessionException.class, PlayerErrorType.DrmSessionException);
        errorTypeByException.put(KeysExpiredException.class, PlayerErrorType.DrmKeysExpiredException);
        errorTypeByException.put(UnsupportedDrmException.class, PlayerErrorType.UnsupportedDrmException);
        // The general DecoderException maps to AudioDecoderException, so any instance of exactly
        // that class, whatever decoder threw it, is reported under this value.
        errorTypeByException.put(DecoderException.class, PlayerErrorType.AudioDecoderException);
        errorTypeByException.put(UnhandledAudioFormatException.class, PlayerErrorType.AudioProcessorUnhandledFormatException);
        errorTypeByException.put(AudioSink.ConfigurationException.class, PlayerErrorType.AudioSinkConfigurationException);
        errorTypeByException.put(AudioSink.InitializationException.class, PlayerErrorType.AudioSinkInitializationException);
        errorTypeByException.put(AudioSink.WriteException.class, PlayerErrorType.AudioSinkWriteException);
        errorTypeByException.put(DefaultAudioSink.InvalidAudioTrackTimestampException.class, PlayerErrorType.InvalidAudioTrackTimestampException);
        errorTypeByException.put(SubtitleDecoderException.class, PlayerErrorType.SubtitleDecoderException);
        errorTypeByException.put(SampleQueueMappingException.class, PlayerErrorType.HlsSampleQueueMappingException);
        errorTypeByException.put(HlsPlaylistTracker.PlaylistResetException.class, PlayerErrorType.HlsPlaylistResetException);
        errorTypeByException.put(HlsPlaylistTracker.PlaylistStuckException.class, PlayerErrorType.HlsPlaylistStuckException);
        errorTypeByException.put(SsManifestParser.MissingFieldException.class, PlayerErrorType.SsMissingFieldException);
        errorTypeByException.put(DashManifestStaleException.class, PlayerErrorType.DashManifestStaleException);
        errorTypeByException.put(BehindLiveWindowException.class, PlayerErrorType.BehindLiveWindowException);
        errorTypeByException.put(UnrecognizedInputFormatException.class, PlayerErrorType.UnrecognizedInputFormatException);
        errorTypeByException.put(IllegalSeekPositionException.class, PlayerErrorType.IllegalSeekPositionException);
        errorTypeByException.put(ParserException.class, PlayerErrorType.ParserException);
        // The last three keys are broad, but IllegalArgumentException and IOException match only
        // an object of exactly that class, such as new IOException("x"), and their many subclasses
        // miss. ExoPlaybackException matches the wrapper itself; a more specific value needs a
        // lookup of some other object's class, such as the wrapper's cause.
        errorTypeByException.put(IllegalArgumentException.class, PlayerErrorType.IllegalArgumentException);
        errorTypeByException.put(IOException.class, PlayerErrorType.IOException);
        errorTypeByException.put(ExoPlaybackException.class, PlayerErrorType.ExoPlaybackException);
    }


}
