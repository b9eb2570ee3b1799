package app.playback;

import android.os.Handler;

import androidx.media3.common.Format;

import app.audio.AudioTrackSerializer;
import app.bridge.ScriptBridge;
import app.captions.CaptionsController;
import app.collection.IntObjectMap;
import app.collection.MapConstants;
import app.playback2.PlaybackEventHandler;
import app.locale.LanguageLabels;
import app.quality.QualityLevelSerializer;
import app.search.BinarySearch;
import app.tasks.TaskRunnable;
import app.text.StringOutline;
import app.ui.ViewContext;

import com.jwplayer.pub.api.media.adaptive.QualityLevel;
import com.jwplayer.pub.api.media.audio.AudioTrack;
import com.jwplayer.pub.api.media.captions.Caption;
import com.longtailvideo.jwplayer.common.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.Objects;

import org.json.JSONArray;

public final class TrackSelectionHandler {
    public MediaHandler host;
    public final PlaybackEventHandler eventSender;
    public final CaptionsController captionsController;
    public final String playerId;
    public final String autoLabel;
    public final String unknownLabel;
    public final Handler handler;
    public int retryCount = 0;
    public boolean selecting = false;
    public final LinkedList<QualityLevel> qualityLevels = new LinkedList<>();
    public final LinkedList<AudioTrack> audioTracks = new LinkedList<>();
    public final int[] selectedIndexes = {-1, -1};
    public final QualityLevelSerializer qualityParser = new QualityLevelSerializer(0);
    public final AudioTrackSerializer audioParser = new AudioTrackSerializer(16);

    /**
     * Audio formats whose k field is in this list are left out of the published audio tracks.
     */
    public static final TypedArrayList excludedCodecs;

    static {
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
     * Returns the first level matching on three fields, or null when none match, including when no
     * levels are loaded.
     */
    public final QualityLevel findQualityLevel(Format format) {
        Iterator<QualityLevel> it = this.qualityLevels.iterator();
        while (it.hasNext()) {
            QualityLevel qualityLevel = it.next();
            if (qualityLevel.f == format.u) {
                int levelHeight = qualityLevel.e;
                int formatHeight = format.v;
                if (levelHeight == formatHeight) {
                    int bitrate = format.h;
                    // A value of 0 or less in h falls back to i_2, so a format with h of -1 is
                    // compared using i_2.
                    if (bitrate <= 0) {
                        bitrate = format.i_2;
                    }
                    if (qualityLevel.c == bitrate) {
                        return qualityLevel;
                    }
                }
            }
        }
        return null;
    }

    public final void selectTrack(int type, int index) {
        int[] indexes = this.selectedIndexes;
        CaptionsController controller = this.captionsController;
        LinkedList levels = this.qualityLevels;
        String id = this.playerId;
        // Type 0 selects quality, 1 selects audio and 2 selects captions. Any other type does
        // nothing.
        if (type != 0) {
            if (type != 1) {
                if (type == 2) {
                    // A caption index outside the list is ignored and no listener is called.
                    if (index >= 0 && index < ((ArrayList) controller.captions).size()) {
                        controller.selectedIndex = index;
                        MediaHandler mediaHandler = (MediaHandler) controller.mediaHandler;
                        // Index 0 turns captions off and passes -1 as the selection.
                        if (index == 0) {
                            mediaHandler.captionsEnabled = false;
                            controller.label = ((ViewContext) controller.viewContext).context.getString(R.string.jwplayer_off);
                            mediaHandler.setSelection(2, -1);
                        } else {
                            Object trackId = -1;
                            IntObjectMap trackIds = (IntObjectMap) controller.trackIds;
                            // A negative search result means the key is absent. Absent keys and
                            // deleted slots both leave the track id at -1.
                            int position = BinarySearch.search(trackIds.size, index, trackIds.keys);
                            if (position >= 0) {
                                Object value = trackIds.values[position];
                                if (value != MapConstants.DELETED) {
                                    trackId = value;
                                }
                            }
                            controller.selectedTrackId = (Integer) trackId;
                            controller.label = ((Caption) ((ArrayList) controller.captions).get(index)).c;
                            mediaHandler.setSelection(2, (Integer) controller.selectedTrackId);
                            mediaHandler.captionsEnabled = true;
                        }
                        ((com.longtailvideo.jwplayer.f.c.a_2) controller.trackListener).a(controller.selectedIndex);
                    }
                }
            } else {
                // Tracks with excluded codecs are filtered out of audioTracks, so its positions
                // need not match the format list. The format is found by language and by type with
                // the "audio/" prefix removed.
                ArrayList formats = this.host.getFormats(1);
                AudioTrack audioTrack = (AudioTrack) this.audioTracks.get(index);
                int position = 0;
                while (true) {
                    if (position < formats.size()) {
                        Format format = (Format) formats.get(position);
                        if (Objects.equals(audioTrack.b, format.d) && Objects.equals(audioTrack.c, format.n.replace("audio/", ""))) {
                            break;
                        } else {
                            position++;
                        }
                    } else {
                        // When no format matches, the track's own index is used as the format
                        // position.
                        position = index;
                        break;
                    }
                }
                this.host.setSelection(1, position);
                indexes[1] = index;
            }
        } else if (levels.size() > index) {
            int trackIndex = ((QualityLevel) levels.get(index)).a;
            this.host.setSelection(0, trackIndex);
            indexes[0] = trackIndex;
            JSONArray json = QualityLevelSerializer.toJson(levels);
            PlaybackEventHandler events = this.eventSender;
            ((ScriptBridge) events.scriptBridge).sendEventWithIndex("'qualityChanged'", StringOutline.appendAndBuild(new StringBuilder("'"), id, "'"), json.toString(), String.valueOf(index));
            // A level whose track index is -1 still sends qualityChanged but is not reported as a
            // quality change.
            if (trackIndex != -1) {
                events.reportQualityChange(id, false, (QualityLevel) levels.get(index), "API");
            }
        }
    }

    /**
     * Publishes the audio track list. The track whose format matches the current audio format on
     * all eight compared fields is marked selected; with no match, the first position is selected.
     */
    public final void updateAudioTracks(ArrayList list) {
        int selected = 0;
        Format audioFormat = this.host.player.getAudioFormat();
        int position = 0;
        if (audioFormat != null) {
            while (position < list.size()) {
                Format format = (Format) list.get(position);
                if (format.h == audioFormat.h && format.i_2 == audioFormat.i_2 && format.E == audioFormat.E && Objects.equals(format.a, audioFormat.a) && Objects.equals(format.b, audioFormat.b) && Objects.equals(format.k, audioFormat.k) && Objects.equals(format.n, audioFormat.n) && Objects.equals(format.d, audioFormat.d)) {
                    selected = position;
                    break;
                }
                position++;
            }
        }
        // Retry later while the player has not reported an audio format yet
        if (this.host.player.getAudioFormat() == null && this.retryCount < 2) {
            // The same list is passed to the delayed task, and nothing is published on this pass.
            TaskRunnable taskRunnable = new TaskRunnable(13, this, list);
            Handler handler = this.handler;
            handler.postDelayed(taskRunnable, 200L);
            return;
        }
        this.host.selectedAudioTrack = selected;
        int[] indexes = this.selectedIndexes;
        indexes[1] = selected;
        LinkedList tracks = this.audioTracks;
        tracks.clear();
        int trackPosition = 0;
        while (trackPosition < list.size()) {
            Format format = (Format) list.get(trackPosition);
            String label = format.b;
            // Fallback order when b is null: a label built from the language, otherwise the format
            // id, otherwise the unknown label.
            if (label == null) {
                label = this.unknownLabel;
                String language = format.d;
                if (language != null) {
                    label = LanguageLabels.labelFor(language, label);
                } else {
                    String formatId = format.a;
                    if (formatId != null) {
                        label = formatId;
                    }
                }
            }
            // The selected flag is compared with the position in the unfiltered list, before
            // excluded codecs are dropped.
            AudioTrack audioTrack = new AudioTrack(label, format.d, format.n.replace("audio/", ""), trackPosition == selected, true);
            if (!excludedCodecs.contains(format.k)) {
                tracks.add(audioTrack);
            }
            trackPosition++;
        }
        JSONArray array = new JSONArray();
        Iterator it = tracks.iterator();
        while (it.hasNext()) {
            array.put(AudioTrackSerializer.toJson((AudioTrack) it.next()));
        }
        // The index sent is a position in the unfiltered format list.
        int selectedIndex = indexes[1];
        PlaybackEventHandler events = this.eventSender;
        ((ScriptBridge) events.scriptBridge).sendEventWithIndex("'audioTracks'", StringOutline.appendAndBuild(new StringBuilder("'"), this.playerId, "'"), array.toString(), String.valueOf(selectedIndex));
    }
}
