/*
 * Lists the error categories used as values in ErrorTypeMapping, each named after the exception
 * class it is paired with there; the enum has no fields or methods of its own.
 */
package app.player.errors;

/**
 * Constant order fixes ordinal() and compareTo results, so reordering changes those numbers while
 * name() and valueOf stay the same.
 */
public enum PlayerErrorType {

    HttpDataSourceException,

    HttpInvalidResponseCodeException,

    ClearTextNotPermitted,

    InvalidContentTypeException,

    AssetDataSourceException,

    ContentDataSourceException,

    FileDataSourceException,

    RawResourceDataSourceException,

    DecoderInitializationException,

    DecoderQueryException,

    DrmCryptoException,

    DrmMissingSchemeDataException,

    DrmSessionException,

    DrmKeysExpiredException,

    UnsupportedDrmException,

    AudioDecoderException,

    AudioProcessorUnhandledFormatException,

    AudioSinkConfigurationException,

    AudioSinkInitializationException,

    AudioSinkWriteException,

    InvalidAudioTrackTimestampException,

    SubtitleDecoderException,

    HlsSampleQueueMappingException,

    HlsPlaylistResetException,

    HlsPlaylistStuckException,

    SsMissingFieldException,

    DashManifestStaleException,

    BehindLiveWindowException,

    UnrecognizedInputFormatException,

    IllegalSeekPositionException,

    ParserException,

    IllegalArgumentException,

    IOException,

    ExoPlaybackException,

}
