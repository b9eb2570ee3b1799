package com.bradano.home.livetv;

import android.content.Context;
import android.util.SparseArray;
import android.widget.CheckedTextView;
import android.widget.LinearLayout;

import androidx.media3.common.C;
import androidx.media3.exoplayer.RendererCapabilities;
import androidx.media3.exoplayer.source.TrackGroupArray;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;
import androidx.media3.exoplayer.trackselection.MappingTrackSelector;

import java.util.ArrayList;
import java.util.List;

import trackselection.TrackSelectionState;

/**
 * The track list of one renderer: a "disable" row, a "default" row and a row per track (tagged
 * with its group and track index); overrides holds the chosen tracks per group.
 */
public class TrackSelectionView extends LinearLayout {
    public CheckedTextView disableView;
    public CheckedTextView defaultView;
    public final SparseArray<DefaultTrackSelector.SelectionOverride> overrides = new SparseArray<>();
    public boolean isDisabled;
    public boolean allowAdaptiveSelections;
    public boolean allowMultipleOverrides;
    public MappingTrackSelector.MappedTrackInfo trackInfo;
    public int rendererIndex;
    public TrackGroupArray trackGroups = TrackGroupArray.EMPTY;
    public CheckedTextView[][] trackViews = new CheckedTextView[0][];
    public TrackSelectionState selectionListener;

    public TrackSelectionView(Context context) {
        super(context);
    }

    public boolean getIsDisabled() {
        return isDisabled;
    }

    public List<DefaultTrackSelector.SelectionOverride> getOverrides() {
        List<DefaultTrackSelector.SelectionOverride> list = new ArrayList<>(overrides.size());
        for (int i = 0; i < overrides.size(); i++) {
            list.add(overrides.valueAt(i));
        }
        return list;
    }

    /** A group allows several tracks when adaptive selection is on and the renderer can adapt in it. */
    public boolean isAdaptiveAllowed(int groupIndex) {
        return allowAdaptiveSelections && trackGroups.get(groupIndex).length > 1
                && trackInfo.getAdaptiveSupport(rendererIndex, groupIndex, false) != RendererCapabilities.ADAPTIVE_NOT_SUPPORTED;
    }

    /** Checks the rows that match isDisabled and the overrides. */
    public void updateViewStates() {
        if (disableView != null) {
            disableView.setChecked(isDisabled);
        }
        if (defaultView != null) {
            defaultView.setChecked(!isDisabled && overrides.size() == 0);
        }
        for (int group = 0; group < trackViews.length; group++) {
            DefaultTrackSelector.SelectionOverride override = overrides.get(group);
            for (int track = 0; track < trackViews[group].length; track++) {
                trackViews[group][track].setChecked(override != null && override.containsTrack(track));
            }
        }
    }
}
