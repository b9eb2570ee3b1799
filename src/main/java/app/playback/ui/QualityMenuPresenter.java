/*
 * Keeps the quality menu's level list, selected level and label in step with level, level-change,
 * visual-quality and playlist-item events, which setup registers. onPosition takes each new level
 * list and tries to keep the current selection, matching on label, then resolution, then bitrate,
 * then field c. The menu is shown only when more than one level exists. levelsEvents,
 * playlistEvents, playerContext, qualityPlugin and qualityLabelLive are not set by the constructor
 * and must be assigned before setup dereferences them.
 */
package app.playback.ui;

import androidx.lifecycle.MutableLiveData;

import controls.ControlsContainer;
import app.event.dispatch.EventDispatcher;
import eventtypes.EventCategory;
import eventtypes.MediaKind;
import app.related.PlayerScriptBridge;
import app.ui.ViewContext;

import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.media.adaptive.QualityLevel;
import com.longtailvideo.jwplayer.common.R;

import events.ActionEvent;
import events.ItemChangeEvent;
import events.ItemSelectEvent;
import events.WindowEvent;

import listeners.PlaylistListener;
import listeners.PositionListener;
import listeners.RateListener;
import listeners.ShareListener;

import player.ui.ControlElement;

import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class QualityMenuPresenter extends QualityPresenterBase implements RateListener, PositionListener, PlaylistListener, ShareListener {
    public EventDispatcher levelsEvents;
    public EventDispatcher playlistEvents;
    public ViewContext playerContext;
    public PlayerScriptBridge qualityPlugin;
    public MutableLiveData qualityLabelLive;
    public String autoLabel;
    /**
     * Flag 2 is Pattern.CASE_INSENSITIVE; the pattern finds a resolution token such as "720p" or
     * "1080P" in a label.
     */
    public static final Pattern resolutionPattern = Pattern.compile("([0-9]+p)", 2);
    /**
     * Matches bitrate tokens such as "800kbps" or "1500 kbps", case-insensitively.
     */
    public static final Pattern bitratePattern = Pattern.compile("([0-9]+ ?kbps)", 2);

    public QualityMenuPresenter(EventDispatcher dispatcher, ControlElement plugin, ControlsContainer playerRef) {
        super(dispatcher, plugin, playerRef);
    }

    @Override
    public final MutableLiveData getQualityOptions() {
        return this.qualityVisibleLive;
    }

    /**
     * A null list or a single level hides the menu; two or more show it.
     */
    public final boolean hasMultipleQualities() {
        return this.qualityLevelsLive.getValue() != null && ((List) this.qualityLevelsLive.getValue()).size() > 1;
    }

    /**
     * An out-of-range index leaves the selection unchanged, but visibility is still recomputed.
     */
    @Override
    public final void onRate(WindowEvent event) {
        if (this.qualityLevelsLive.getValue() != null) {
            List levels = (List) this.qualityLevelsLive.getValue();
            int index = event.index;
            if (index >= 0 && index < levels.size()) {
                this.selectedQualityLive.setValue((QualityLevel) levels.get(index));
            }
        }

        this.qualityVisibleLive.setValue(this.hasMultipleQualities());
    }

    @Override
    public final void onPosition(ItemSelectEvent event) {
        // Defaults to the event's own index; this is used as-is when nothing is selected yet or no
        // equivalent level is found.
        int index = event.currentIndex;
        List levels = event.levels;
        // Keep the current selection if an equivalent level (same label, resolution or bitrate) is in the new list
        matched:
        {
            if (this.selectedQualityLive.getValue() != null) {
                QualityLevel selected = (QualityLevel) this.selectedQualityLive.getValue();
                for (QualityLevel candidate : (List<QualityLevel>) levels) {
                    String label = candidate.b();
                    String selectedLabel = selected.b();
                    // An exact label match skips the regex tests and is accepted directly.
                    if (!label.equals(selectedLabel)) {
                        Matcher resolutionMatcher = resolutionPattern.matcher(label);
                        String resolution;
                        if (resolutionMatcher.find()) {
                            resolution = resolutionMatcher.group(1);
                        } else {
                            resolution = "";
                        }

                        Matcher selectedResolutionMatcher = resolutionPattern.matcher(selectedLabel);
                        String selectedResolution;
                        if (selectedResolutionMatcher.find()) {
                            selectedResolution = selectedResolutionMatcher.group(1);
                        } else {
                            selectedResolution = "";
                        }

                        // A token missing on either side never matches, so "HD" compared with
                        // "720p" falls through to the bitrate test.
                        if (resolution.isEmpty() || selectedResolution.isEmpty() || !resolution.equalsIgnoreCase(selectedResolution)) {
                            Matcher bitrateMatcher = bitratePattern.matcher(label);
                            String bitrate;
                            if (bitrateMatcher.find()) {
                                bitrate = bitrateMatcher.group(1);
                            } else {
                                bitrate = "";
                            }

                            Matcher selectedBitrateMatcher = bitratePattern.matcher(selectedLabel);
                            String selectedBitrate;
                            if (selectedBitrateMatcher.find()) {
                                selectedBitrate = selectedBitrateMatcher.group(1);
                            } else {
                                selectedBitrate = "";
                            }

                            if (bitrate.isEmpty() || selectedBitrate.isEmpty() || !bitrate.equalsIgnoreCase(selectedBitrate)) {
                                // Neither resolution nor bitrate matched, so the next candidate is
                                // tried.
                                continue;
                            }
                        }
                    }

                    // candidate.b serves both as the level id sent to qualityPlugin and as the
                    // position read from levels below; setQuality fires only when it differs from
                    // the old selection's b.
                    index = candidate.b;
                    if (selected.b != index) {
                        this.qualityPlugin.setQuality(index);
                    }
                    break matched;
                }

                // Fallback pass: the first level whose c equals the selection's c; if there is
                // none, the event's index is restored.
                Iterator iterator = levels.iterator();
                QualityLevel candidate;
                do {
                    if (!iterator.hasNext()) {
                        index = event.currentIndex;
                        break matched;
                    }

                    candidate = (QualityLevel) iterator.next();
                } while (candidate.c != selected.c);

                index = candidate.b;
                if (selected.b != index) {
                    this.qualityPlugin.setQuality(index);
                }
            }
        }

        // An index outside the list, such as -1, keeps the previous selection while the list is
        // still replaced.
        if (index >= 0 && index < levels.size()) {
            this.selectedQualityLive.setValue((QualityLevel) levels.get(index));
        }

        this.qualityLevelsLive.setValue(levels);
        this.qualityVisibleLive.setValue(this.hasMultipleQualities());
    }

    @Override
    public final void onPlaylistItem(ItemChangeEvent event) {
        // Clears to null rather than empty; hasMultipleQualities treats both as "hide".
        this.qualityLevelsLive.setValue(null);
        this.qualityVisibleLive.setValue(Boolean.FALSE);
    }

    @Override
    public final void onShare(ActionEvent event) {
        QualityLevel level = event.level;
        // Reasons 1 and 2 both count as manual; with mode 1, an autoLabel of "Auto" and a level
        // label "720p" give "Auto - 720p", and other cases show autoLabel alone.
        boolean manual = event.reason == 2 || event.reason == 1;
        String label = event.mode == 1 && manual ? this.autoLabel + " - " + level.b() : this.autoLabel;
        this.qualityLabelLive.setValue(label);
        this.qualityVisibleLive.setValue(this.hasMultipleQualities());
    }

    @Override
    public final void setup(PlayerConfig config) {
        // The base setup first installs an empty level list, and the menu then stays hidden until
        // levels arrive.
        super.setup(config);
        this.autoLabel = this.playerContext.context.getString(R.string.jwplayer_auto);
        this.levelsEvents.addListener(MediaKind.LEVELS, this);
        this.levelsEvents.addListener(MediaKind.LEVELS_CHANGED, this);
        this.levelsEvents.addListener(MediaKind.VISUAL_QUALITY, this);
        this.playlistEvents.addListener(EventCategory.PLAYLIST_ITEM, this);
        this.qualityLabelLive.setValue(this.autoLabel);
        this.qualityVisibleLive.setValue(Boolean.FALSE);
    }

    @Override
    public final void detach() {
        // Unregisters the four listeners added in setup and nulls the list and selection, so a
        // later setup starts without a stale match target.
        super.detach();
        this.levelsEvents.removeListener(MediaKind.LEVELS, this);
        this.levelsEvents.removeListener(MediaKind.LEVELS_CHANGED, this);
        this.levelsEvents.removeListener(MediaKind.VISUAL_QUALITY, this);
        this.playlistEvents.removeListener(EventCategory.PLAYLIST_ITEM, this);
        this.qualityLevelsLive.setValue(null);
        this.selectedQualityLive.setValue(null);
    }

    @Override
    public final void release() {
        super.release();
        this.levelsEvents = null;
        this.playlistEvents = null;
        this.playerContext = null;
        this.qualityPlugin = null;
    }
}
