/*
 * Routes one View click to one of nineteen branches chosen by the mode fixed at construction, with
 * target holding the object that branch acts on. The branches cover a login check, a reflective
 * dialog cancel, speech recognition toggling, alert button messages, track-override editing and
 * CleverTap in-app buttons. The rest close fragments, activities, action modes, toolbars or bottom
 * sheets. Because the constructor accepts any Object, a target of the wrong type fails only at
 * click time with a ClassCastException. The arrow-form switch runs exactly one case per click,
 * with no fall-through.
 */
package app.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.TypedArray;
import android.os.Bundle;
import android.os.Message;
import android.os.SystemClock;
import android.util.Log;
import android.util.Pair;
import android.util.SparseArray;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.leanback.widget.SearchBar;
import androidx.media3.exoplayer.trackselection.DefaultTrackSelector;

import com.clevertap.android.sdk.inapp.CTInAppNotification;
import com.clevertap.android.sdk.inapp.CTInAppNotificationButton;
import com.clevertap.android.sdk.inbox.CTInboxActivity;
import com.facebook.login.DeviceAuthDialog;
import com.cyratra.android.tblnative.TBLImageView;
import com.cyratra.android.tblnative.TBLTextView;
import com.bradano.home.livetv.TrackSelectionView;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import com.clevertap.android.sdk.CleverTapAPI;
import com.clevertap.android.sdk.DidClickForHardPermissionListener;
import com.clevertap.android.sdk.inapp.CTInAppBaseFragment;
import com.clevertap.android.sdk.inapp.InAppActionType;
import com.clevertap.android.sdk.inapp.InAppFragmentAccess;
import com.clevertap.android.sdk.inapp.InAppListener;

import app.listeners.ConfirmListener;

import app.crash.tracking.WeakErrorTracker;

import alert.AlertController;

import trackselection.TrackSelectionState;


import androidx.appcompat.view.ActionMode;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.bottomsheet.BottomSheetDialogAccess;

// Click handler whose action is selected by mode.
public final class DispatchClickListener implements View.OnClickListener {

    /**
     * Values 0 to 17 have their own case; any other value takes the bottom-sheet branch.
     */
    public final int mode;
    /**
     * Cast in onClick to the type its mode expects, such as SearchBar for 2 or AlertController for
     * 6.
     */
    public final Object target;

    /**
     * Fixes mode 0 and keeps the ConfirmListener as target; mode 0 later casts its activity field
     * to Activity.
     */
    public DispatchClickListener(ConfirmListener dialog, TextView confirmButton, ProgressBar progressBar, Dialog listener) {
        this.mode=0;
        this.target=dialog;
    }

    public DispatchClickListener(Object target, int mode) {
        this.mode=mode;
        this.target=target;
    }
    @Override
    public final void onClick(View view) {
        switch (this.mode){
            case 0->{
                // Uses the same 1000 ms debounce and the same timestamp as
                // DialogDismissClickListener, so a counted click in either class blocks the other
                // for a second.
                if (SystemClock.elapsedRealtime() - DialogHelper.timestamp>= 1000) {
                    DialogHelper.timestamp = SystemClock.elapsedRealtime();
                    // The activity comes from the ConfirmListener, not from the clicked view, and
                    // the three false arguments are passed as given.
                    AppUtils.checkLoginAndSignUp((Activity) ((ConfirmListener)this.target).activity,false,false,false);
                }
            }
            case 1 -> {
                // A Throwable from onCancel (protected: called by reflection) goes to reportError instead of escaping onClick. The call is
                // skipped while isTracked(this) is true.
                if (!WeakErrorTracker.isTracked(this)) {
                    try {
                        // getDeclaredMethod finds only a no-argument onCancel declared on
                        // DeviceAuthDialog itself. If none exists, the NoSuchMethodException is
                        // caught below. An exception thrown inside onCancel reaches reportError
                        // wrapped in InvocationTargetException.
                        java.lang.reflect.Method onCancel = DeviceAuthDialog.class.getDeclaredMethod("onCancel");
                        onCancel.setAccessible(true);
                        onCancel.invoke(target);
                    } catch (Throwable throwable) {
                        WeakErrorTracker.reportError(this, throwable);
                    }
                }
            }
            case 2 -> {
                // Each click flips between starting and stopping recognition, based on the bar's
                // current isRecognizing state.
                SearchBar searchBar = (SearchBar)target;
                if (searchBar.isRecognizing()) {
                    searchBar.stopRecognition();
                } else {
                    searchBar.startRecognition();
                }
            }
            case 3->{
                com.google.android.material.datepicker.l_2 calendar = (com.google.android.material.datepicker.l_2)target;
                // A value of 2 leads to t0(1) and 1 leads to t0(2); any other value makes the
                // click do nothing.
                int selector = calendar.e;
                if (selector == 2) {
                    calendar.t0(1);
                } else if (selector == 1) {
                    calendar.t0(2);
                }
            }
            case 4->{
                ((TBLImageView)target).onClick();
            }
            case 5->{
                TBLTextView textView = (TBLTextView)target;
                textView.mRecommendationItem.onViewClick(textView.getContext());
            }
            case 6->{
                AlertController controller = (AlertController)target;
                // Picks the message tied to whichever of the three buttons was clicked, but only
                // if that button has one. A click on a button without a message, or on any other
                // view, leaves message null.
                Message message = view == controller.positiveButton && controller.positiveMessage != null ? controller.positiveMessage
                        : view == controller.negativeButton && controller.negativeMessage != null ? controller.negativeMessage
                        : view == controller.neutralButton && controller.neutralMessage != null ? controller.neutralMessage : null;
                if (message != null) {
                    // Message.obtain sends a copy, so the stored message stays available for later
                    // clicks instead of being recycled after delivery.
                    Message.obtain(message).sendToTarget();
                }
                // Runs on every click, message or not: what 1, with dialogInterface as obj, goes
                // to the controller's handler.
                controller.handler.obtainMessage(1, controller.dialogInterface).sendToTarget();
            }
            case 7->{
                TrackSelectionView trackView=(TrackSelectionView)target;
                CheckedTextView checkedTextView = trackView.disableView;
                SparseArray sparseArray = trackView.overrides;
                // Clicking either the disable row or the default row clears every group's
                // override; only the isDisabled value differs between them.
                if (view == checkedTextView) {
                    trackView.isDisabled = true;
                    sparseArray.clear();
                } else {
                    if (view == trackView.defaultView) {
                        trackView.isDisabled = false;
                        sparseArray.clear();
                    } else {
                        trackView.isDisabled = false;
                        // Any other clicked row must carry as its tag a Pair of Integer group and
                        // track indexes.
                        Pair pair = (Pair) view.getTag();
                        int groupIndex = (Integer) pair.first;
                        int trackIndex = (Integer) pair.second;
                        DefaultTrackSelector.SelectionOverride selectionOverride = (DefaultTrackSelector.SelectionOverride) sparseArray.get(groupIndex);
                        // getClass() is called only so that a null trackInfo throws here.
                        trackView.trackInfo.getClass();
                        if (selectionOverride == null) {
                            // With no override for this group, single-override mode first drops
                            // other groups' overrides; the group then gets just the clicked track.
                            if (!trackView.allowMultipleOverrides && sparseArray.size() > 0) {
                                sparseArray.clear();
                            }
                            sparseArray.put(groupIndex, new DefaultTrackSelector.SelectionOverride(groupIndex, trackIndex));
                        } else {
                            int overrideLength = selectionOverride.length;
                            int[] tracks = selectionOverride.tracks;
                            boolean isChecked = ((CheckedTextView) view).isChecked();
                            boolean adaptiveAllowed = trackView.isAdaptiveAllowed(groupIndex);
                            // Rows act as checkboxes when the group is adaptive, or when several
                            // overrides are allowed and there is more than one group.
                            boolean usesCheckBox = adaptiveAllowed || (trackView.allowMultipleOverrides && trackView.trackGroups.length > 1);
                            if (isChecked && usesCheckBox) {
                                // Unchecking removes the track: tracks {0,2,3} with trackIndex 2
                                // become {0,3}. Unchecking a lone remaining track removes the
                                // group's override entirely.
                                if (overrideLength == 1) {
                                    sparseArray.remove(groupIndex);
                                } else {
                                    int[] newTracks = new int[tracks.length - 1];
                                    int count = 0;
                                    for (int track : tracks) {
                                        if (track != trackIndex) {
                                            newTracks[count] = track;
                                            count++;
                                        }
                                    }
                                    sparseArray.put(groupIndex, new DefaultTrackSelector.SelectionOverride(groupIndex, newTracks));
                                }
                            } else if (!isChecked) {
                                // Checking an unchecked row appends the track in an adaptive
                                // group, so {0} plus 3 gives {0,3}; otherwise the selection
                                // becomes that one track. A checked row in radio mode changes
                                // nothing.
                                if (adaptiveAllowed) {
                                    int[] extendedTracks = Arrays.copyOf(tracks, tracks.length + 1);
                                    extendedTracks[extendedTracks.length - 1] = trackIndex;
                                    sparseArray.put(groupIndex, new DefaultTrackSelector.SelectionOverride(groupIndex, extendedTracks));
                                } else {
                                    sparseArray.put(groupIndex, new DefaultTrackSelector.SelectionOverride(groupIndex, trackIndex));
                                }
                            }
                        }
                    }
                }
                // After the edit the rows are redrawn. When a listener exists, its isDisabled and
                // overrides fields are overwritten with the view's current state; no listener
                // method is called.
                trackView.updateViewStates();
                TrackSelectionState selectionListener = trackView.selectionListener;
                if (selectionListener != null) {
                    boolean isDisabled = trackView.getIsDisabled();
                    List<DefaultTrackSelector.SelectionOverride> overrides = trackView.getOverrides();
                    selectionListener.isDisabled = isDisabled;
                    selectionListener.overrides = overrides;
                }
            }
            case 8->{
                // The tag is read before the try, so a missing or non-Integer tag throws out of
                // onClick instead of reaching the catch below.
                int index= (int) view.getTag();
                CTInAppBaseFragment fragment = (CTInAppBaseFragment)target;
                // Any Throwable here, such as an out-of-range index, is logged when
                // CleverTap's debug level is above 0 and ends in didDismiss(null).
                try {
                    CTInAppNotificationButton button =(CTInAppNotificationButton) InAppFragmentAccess.notification(fragment).getButtons().get(index);
                    // The bundle carries the campaign id under wzrk_id and the button text under
                    // wzrk_c2a, and is passed to didDismiss on the normal dismiss paths.
                    Bundle bundle = new Bundle();
                    bundle.putString("wzrk_id", InAppFragmentAccess.notification(fragment).getCampaignId());
                    bundle.putString("wzrk_c2a", button.getText());
                    HashMap keyValues = button.getKeyValues();
                    InAppListener callback = InAppFragmentAccess.listener(fragment);
                    // The listener hears of the click before any permission, url or dismiss
                    // handling, including when that handling later returns early.
                    if (callback != null) {
                        callback.inAppNotificationDidClick(InAppFragmentAccess.notification(fragment), button, fragment.getContext());
                    }
                    // A permission prompt returns without dismissing. With no permissionHandler,
                    // the click falls through to the later rules. (permissionHandler: the fragment's
                    // DidClickForHardPermissionListener.)
                    if (index == 0) {
                        CTInAppNotification notification = InAppFragmentAccess.notification(fragment);
                        if (notification.isLocalInApp()) {
                            DidClickForHardPermissionListener handler = InAppFragmentAccess.permissionListener(fragment);
                            if (handler != null) {
                                handler.didClickForHardPermissionWithFallbackSettings(notification.fallBackToNotificationSettings());
                                return;
                            }
                        }
                    }
                    // For a local in-app, button 1 dismisses. Otherwise a request-for-permissions ("rfp")
                    // button prompts when a handler exists, else its action url is opened if
                    // present, else the fragment dismisses.
                    if (index == 1 && InAppFragmentAccess.notification(fragment).isLocalInApp()) {
                        fragment.didDismiss(bundle);
                    } else {
                        // buttonType is "rfp" only for an action of type REQUEST_FOR_PERMISSIONS;
                        // it is null otherwise, including for a button with no action.
                        String buttonType = button.getAction() != null && button.getAction().getType() == InAppActionType.REQUEST_FOR_PERMISSIONS ? "rfp" : null;
                        if (buttonType != null && buttonType.contains("rfp")) {
                            DidClickForHardPermissionListener handler = InAppFragmentAccess.permissionListener(fragment);
                            if (handler != null) {
                                handler.didClickForHardPermissionWithFallbackSettings(button.getAction().shouldFallbackToSettings());
                                return;
                            }
                        }
                        // An rfp button whose handler is null also reaches this step.
                        String actionUrl = button.getAction() != null ? button.getAction().getActionUrl() : null;
                        if (actionUrl != null) {
                            InAppFragmentAccess.openActionUrl(fragment, actionUrl);
                        } else {
                            fragment.didDismiss(bundle);
                        }
                    }
                } catch (Throwable error) {
                    // getCause() is null for an error with no cause, so the logged text then ends
                    // in "null".
                    String message = "Error handling notification button click: " + error.getCause();
                    InAppFragmentAccess.config(fragment).getLogger().getClass();
                    if (CleverTapAPI.getDebugLevel() > 0) {
                        Log.d("CleverTap", message);
                    }
                    // Unlike the normal paths, the error path dismisses with a null bundle.
                    fragment.didDismiss(null);
                }
            }
            // Mode 9 only dismisses. Modes 10 to 14 dismiss with a null bundle and then finish the
            // fragment's host activity, in that order.
            case 9->{
                ((com.clevertap.android.sdk.inapp.CTInAppBaseFragment)target).didDismiss(null);
            }
            case 10->{
                com.clevertap.android.sdk.inapp.CTInAppNativeCoverFragment fragment = (com.clevertap.android.sdk.inapp.CTInAppNativeCoverFragment)target;
                fragment.didDismiss(null);
                fragment.getActivity().finish();
            }
            case 11->{
                com.clevertap.android.sdk.inapp.CTInAppNativeCoverImageFragment fragment = (com.clevertap.android.sdk.inapp.CTInAppNativeCoverImageFragment)target;
                fragment.didDismiss(null);
                fragment.getActivity().finish();
            }
            case 12->{
                com.clevertap.android.sdk.inapp.CTInAppNativeHalfInterstitialFragment fragment = (com.clevertap.android.sdk.inapp.CTInAppNativeHalfInterstitialFragment)target;
                fragment.didDismiss(null);
                fragment.getActivity().finish();
            }
            case 13->{
                com.clevertap.android.sdk.inapp.CTInAppNativeInterstitialFragment fragment = (com.clevertap.android.sdk.inapp.CTInAppNativeInterstitialFragment)target;
                fragment.didDismiss(null);
                fragment.getActivity().finish();
            }
            case 14->{
                com.clevertap.android.sdk.inapp.CTInAppNativeInterstitialImageFragment fragment = (com.clevertap.android.sdk.inapp.CTInAppNativeInterstitialImageFragment)target;
                fragment.didDismiss(null);
                fragment.getActivity().finish();
            }
            case 15->{
                ((CTInboxActivity)target).finish();
            }
            case 16->{
                ((ActionMode)target).finish();
            }
            case 17->{
                ((Toolbar)target).collapseActionView();
            }
            default->{
                // Any mode outside 0 to 17 lands here, so such a listener must wrap a
                // BottomSheetDialog.
                BottomSheetDialog bottomSheetDialog = (BottomSheetDialog) this.target;
                // A click can cancel only a cancelable dialog that is currently showing.
                if (BottomSheetDialogAccess.isCancelable(bottomSheetDialog) && bottomSheetDialog.isShowing()) {
                    // windowCloseOnTouchOutside is read from the theme once, defaulting to true
                    // when absent, and cached for later clicks (the dialog's own
                    // shouldWindowCloseOnTouchOutside).
                    if (BottomSheetDialogAccess.shouldWindowCloseOnTouchOutside(bottomSheetDialog)) {
                        bottomSheetDialog.cancel();
                    }
                }
            }
        }
    }

}
