/*
 * Keeps the quality levels and audio tracks published to the player front end and applies
 * selections made from them to the host media handler. updateAudioTracks rebuilds the audio list
 * from the host's formats and waits briefly if the player has not yet reported its playing audio
 * format. It then dispatches the list with the selected position. selectTrack routes a request by
 * type: 0 picks a quality level, 1 an audio track and 2 a caption track through the captions
 * controller. selectedIndexes is shared by both paths.
 */
package app.playback;

import android.os.Handler;

import androidx.media3.common.Format;

import app.audio.AudioTrackSerializer;
import app.bridge.PlayerEventBridge;
import app.captions.CaptionsController;
import app.playback2.PlaybackEventHandler;
import app.locale.LanguageLabels;
import app.quality.QualityFormatter;
import app.tasks.TaskRunnable;
import app.ui.ViewContext;

import com.jwplayer.pub.api.media.adaptive.QualityLevel;
import com.jwplayer.pub.api.media.audio.AudioTrack;
import com.jwplayer.pub.api.media.captions.Caption;
import com.longtailvideo.jwplayer.captions.CaptionsTrigger;
import com.longtailvideo.jwplayer.common.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Objects;

import org.json.JSONArray;

public final class TrackSelectionHandler {
    /**
     * Supplies the audio formats and receives every setSelection call, with renderer type 0, 1 or
     * 2 as in selectTrack.
     */
    public MediaHandler host;
    public final PlaybackEventHandler eventSender;
    public final CaptionsController captionsController;
    public final String playerId;
    public final String autoLabel;
    public final String unknownLabel;
    /**
     * Used to re-run updateAudioTracks after a delay when the audio format isn't known yet.
     */
    public final Handler handler;
    /**
     * Compared against 2 before a delayed retry is scheduled.
     */
    public int retryCount = 0;
    public boolean selecting = false;
    public final LinkedList<QualityLevel> qualityLevels = new LinkedList<>();
    public final LinkedList<AudioTrack> audioTracks = new LinkedList<>();
    /**
     * Slot 0 holds the quality track index last passed to the host, and slot 1 holds the selected
     * position in audioTracks; -1 means none.
     */
    public final int[] selectedIndexes = {-1, -1};
    public final QualityFormatter qualityParser = new QualityFormatter();
    public final AudioTrackSerializer audioParser = new AudioTrackSerializer();

    /**
     * Audio formats whose codecs are in this list are left out of the published audio tracks.
     */
    public static final TypedArrayList excludedCodecs;

    static {
        // Kind 0 gives plain ArrayList clone and toString. contains matches the whole codecs
        // string exactly, so only a format whose codecs value is exactly opus is left out.
        TypedArrayList arrayList = new TypedArrayList(0);
        arrayList.add("opus");
        excludedCodecs = arrayList;
    }

    public TrackSelectionHandler(MediaHandler mediaHandler, PlaybackEventHandler eventSender, String playerId, CaptionsController captionsController, ViewContext viewContext, Handler handler) {
        this.captionsController = captionsController;
        this.host = mediaHandler;
        this.eventSender = eventSender;
        this.playerId = playerId;
        this.autoLabel = viewContext.context.getString(R.string.jwplayer_auto);
        this.unknownLabel = viewContext.context.getString(R.string.jwplayer_unknown_audiotrack);
        this.handler = handler;
    }

    /**
     * Scans the levels in order and returns the first whose f, e and c fields equal the format's
     * width, height and bitrate, or null if none matches.
     */
    public final QualityLevel findQualityLevel(Format format) {
        Iterator<QualityLevel> it = this.qualityLevels.iterator();
        while (it.hasNext()) {
            QualityLevel qualityLevel = it.next();
            if (qualityLevel.f == format.width) {
                int levelHeight = qualityLevel.e;
                int formatHeight = format.height;
                if (levelHeight == formatHeight) {
                    int bitrate = format.peakBitrate;
                    // A peak bitrate of 0 or less falls back to the average bitrate, so a format
                    // without a peak bitrate is compared using the average.
                    if (bitrate <= 0) {
                        bitrate = format.averageBitrate;
                    }
                    if (qualityLevel.c == bitrate) {
                        return qualityLevel;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Type 0 selects a quality level, type 1 an audio track and type 2 a caption track; any other
     * type does nothing.
     */
    public final void selectTrack(int type, int index) {
        int[] indexes = this.selectedIndexes;
        CaptionsController controller = this.captionsController;
        LinkedList levels = this.qualityLevels;
        String id = this.playerId;
        if (type != 0) {
            if (type != 1) {
                if (type == 2) {
                    // Out-of-range caption indexes are ignored entirely, including the change
                    // notification; both in-range branches end by notifying the trigger with the
                    // new index.
                    if (index >= 0 && index < ((ArrayList) controller.captions).size()) {
                        controller.selectedIndex = index;
                        MediaHandler mediaHandler = (MediaHandler) controller.mediaHandler;
                        // Index 0 is the off entry: captions are disabled, the label becomes the
                        // localized off string, and the host is told to select text track -1.
                        if (index == 0) {
                            mediaHandler.captionsEnabled = false;
                            controller.label = ((ViewContext) controller.viewContext).context.getString(R.string.jwplayer_off);
                            mediaHandler.setSelection(2, -1);
                        } else {
                            // An index with no track id (absent or removed) leaves the track id at -1.
                            Object trackId = controller.trackIds.get(index, -1);
                            controller.selectedTrackId = (Integer) trackId;
                            controller.label = ((Caption) ((ArrayList) controller.captions).get(index)).label;
                            mediaHandler.setSelection(2, (Integer) controller.selectedTrackId);
                            mediaHandler.captionsEnabled = true;
                        }
                        ((CaptionsTrigger) controller.trackListener).notifyCaptionTrackChanged(controller.selectedIndex);
                    }
                }
            } else {
                // Published audio tracks can leave out excluded codecs, so an index into
                // audioTracks need not be a position in the host's format list; the format is
                // found again by matching fields.
                ArrayList formats = this.host.getTracks(1);
                AudioTrack audioTrack = (AudioTrack) this.audioTracks.get(index);
                int position = 0;
                while (true) {
                    if (position < formats.size()) {
                        Format format = (Format) formats.get(position);
                        // The first format whose language equals the track's b field and whose
                        // MIME type without the audio/ prefix equals its c field is chosen.
                        if (Objects.equals(audioTrack.b, format.language) && Objects.equals(audioTrack.c, format.sampleMimeType.replace("audio/", ""))) {
                            break;
                        } else {
                            position++;
                        }
                    } else {
                        // With no match, the requested index is used unchanged as the format
                        // position.
                        position = index;
                        break;
                    }
                }
                this.host.setSelection(1, position);
                // Slot 1 records the published index, not the format position.
                indexes[1] = index;
            }
        } else if (levels.size() > index) {
            // The level's a field, not the list index, is the track index given to the host and
            // stored in slot 0.
            int trackIndex = ((QualityLevel) levels.get(index)).a;
            this.host.setSelection(0, trackIndex);
            indexes[0] = trackIndex;
            // Every quality change dispatches the full level list as JSON together with the
            // requested list index.
            JSONArray json = QualityFormatter.toJson(levels);
            PlaybackEventHandler events = this.eventSender;
            ((PlayerEventBridge) events.target).dispatch("'qualityChanged'", "'" + id + "'", json.toString(), String.valueOf(index));
            // Only a track index other than -1 also sends a visual-quality event tagged as coming
            // from the API.
            if (trackIndex != -1) {
                events.sendVisualQuality(id, false, (QualityLevel) levels.get(index), "API");
            }
        }
    }

    /**
     * Expects a list of Format objects. selected stays 0 when the audio format is unknown or when
     * no format matches all eight compared fields.
     */
    public final void updateAudioTracks(ArrayList list) {
        int selected = 0;
        Format audioFormat = this.host.player.getAudioFormat();
        int position = 0;
        if (audioFormat != null) {
            while (position < list.size()) {
                Format format = (Format) list.get(position);
                if (format.peakBitrate == audioFormat.peakBitrate && format.averageBitrate == audioFormat.averageBitrate && format.channelCount == audioFormat.channelCount && Objects.equals(format.id, audioFormat.id) && Objects.equals(format.label, audioFormat.label) && Objects.equals(format.codecs, audioFormat.codecs) && Objects.equals(format.sampleMimeType, audioFormat.sampleMimeType) && Objects.equals(format.language, audioFormat.language)) {
                    selected = position;
                    break;
                }
                position++;
            }
        }
        // Retry later while the player has not reported an audio format yet
        if (this.host.player.getAudioFormat() == null && this.retryCount < 2) {
            // The same list is posted again to run 200 ms later, and nothing is published on this
            // call, so the previous tracks stay in place.
            TaskRunnable taskRunnable = new TaskRunnable(13, this, list);
            Handler handler = this.handler;
            handler.postDelayed(taskRunnable, 200L);
            return;
        }
        // From here the track list is rebuilt from scratch. Slot 1 is reset first, so it stays -1
        // if the selected format is excluded.
        this.host.selectedAudioTrack = selected;
        int[] indexes = this.selectedIndexes;
        indexes[1] = -1;
        LinkedList tracks = this.audioTracks;
        tracks.clear();
        int trackPosition = 0;
        while (trackPosition < list.size()) {
            Format format = (Format) list.get(trackPosition);
            String label = format.label;
            // Label fallback: the format label, else a language label built from the language with
            // the unknown text as default, else the format id, else the unknown text. A format
            // with no label or language and id a1 is labelled a1.
            if (label == null) {
                label = this.unknownLabel;
                String language = format.language;
                if (language != null) {
                    label = LanguageLabels.labelFor(language, label);
                } else {
                    String formatId = format.id;
                    if (formatId != null) {
                        label = formatId;
                    }
                }
            }
            AudioTrack audioTrack = new AudioTrack(label, format.language, format.sampleMimeType.replace("audio/", ""), trackPosition == selected, true);
            // Example: formats [opus, aac, aac] with selected 2 publish two tracks and set slot 1
            // to 1, the selected track's place in the published list.
            if (!excludedCodecs.contains(format.codecs)) {
                if (trackPosition == selected) {
                    indexes[1] = tracks.size();
                }
                tracks.add(audioTrack);
            }
            trackPosition++;
        }
        // Each kept track is serialized in order to build the array sent with the event.
        JSONArray array = new JSONArray();
        Iterator it = tracks.iterator();
        while (it.hasNext()) {
            array.put(AudioTrackSerializer.toJson((AudioTrack) it.next()));
        }
        // The index sent is a position in the published track list.
        int selectedIndex = indexes[1];
        PlaybackEventHandler events = this.eventSender;
        ((PlayerEventBridge) events.target).dispatch("'audioTracks'", "'" + this.playerId + "'", array.toString(), String.valueOf(selectedIndex));
    }
}
