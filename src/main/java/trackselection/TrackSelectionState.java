package trackselection;

import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import java.util.List;

/** The selection a TrackSelectionView reports: renderer disabled, and the chosen overrides. */
public final class TrackSelectionState {
    public boolean isDisabled;
    public List<DefaultTrackSelector.SelectionOverride> overrides;
}
