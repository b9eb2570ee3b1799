/*
 * Opens the full-screen stories dialog when a carousel category is tapped. A tap counts only when
 * no dialog is open and more than one second has passed since the last opening. It then creates
 * the dialog, tells the web view manager which category was clicked, and sends carouselClick
 * A/B-test and story-step events. Next it locks the activity to portrait if requested, shows the
 * dialog and installs the dismiss handlers. The dialog field, set here and cleared by
 * StoriesDialogDismissListener, is what blocks overlapping dialogs.
 */
package app.dispatch;

import android.app.Activity;
import android.view.View;

import app.core.ProductDetailsParamsBuilder;

import com.cyratra.android.TBLClassicUnit;
import com.cyratra.android.tblweb.TBLWebUnit;

import fullscreen.StoriesDialog;

import java.util.concurrent.TimeUnit;

import logging.Logger;

import org.json.JSONObject;

import stories.StoriesEventTracker;
import stories.StoryCategory;

import storyevents.ABTestEvent;
import storyevents.StoryStepEvent;

import web.StoriesWebManager;

public final class StoryItemClickListener implements View.OnClickListener {
    public final StoryCategory item;
    public final TBLClassicUnit classicUnit;
    public final DispatchTask unit;

    public StoryItemClickListener(DispatchTask dispatchTask, TBLClassicUnit classicUnit, StoryCategory item) {
        this.unit = dispatchTask;
        this.classicUnit = classicUnit;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        // The container is reached through the DispatchTask's target and cast again on each use.
        Object obj = this.unit.target;
        if (((StoriesContainerView) obj).dialog == null) {
            // Example: after an opening at 10,000ms, a click at 11,000ms is ignored because the
            // gap must exceed 1000ms, while a click at 11,001ms opens the dialog.
            long currentTimeMillis = System.currentTimeMillis();
            // Ignore clicks that come less than a second after the last opening.
            if (currentTimeMillis - ((StoriesContainerView) obj).lastClickTime > TimeUnit.SECONDS.toMillis(1)) {
                ((StoriesContainerView) this.unit.target).lastClickTime = currentTimeMillis;
                StoriesContainerView storiesContainerView = (StoriesContainerView) this.unit.target;
                // The dialog is stored on the container right away, so any click that follows sees
                // a non-null dialog.
                storiesContainerView.dialog = new StoriesDialog(storiesContainerView.context, this.classicUnit);
                String categoryId = this.item.id;
                StoriesWebManager webManager = ((StoriesContainerView) this.unit.target).webManager;
                // A missing web view manager is only logged, and the dialog still opens.
                if (webManager.webViewManager == null) {
                    Logger.error("b", "Issue with click | ClassicUnitsWebViewManager is null.");
                } else {
                    Logger.debug("b", "TBLStoriesUnit | storiesViewItemClicked. categoryId = " + categoryId);
                    webManager.webViewManager.clickOnStoriesView(categoryId);
                }
                StoriesEventTracker tracker = ((StoriesContainerView) this.unit.target).stateTracker;
                ProductDetailsParamsBuilder builder = tracker.eventSender;
                try {
                    // The event data is a JSON object holding the category id, such as
                    // {"id":"abc"}. A failure while building or sending it is logged and does not
                    // stop the dialog from opening.
                    JSONObject jSONObject = new JSONObject();
                    jSONObject.put("id", categoryId);
                    String eventData = jSONObject.toString();
                    ABTestEvent abTestEvent = new ABTestEvent("carouselClick");
                    abTestEvent.data = eventData;
                    StoryStepEvent storyStepEvent = new StoryStepEvent("carouselClick", eventData);
                    TBLWebUnit tBLWebUnit = (TBLWebUnit) builder.webUnit;
                    // Both events go only through the event sender's web unit; when that unit is
                    // null, neither is sent.
                    if (tBLWebUnit != null) {
                        tBLWebUnit.sendABTestEvents(abTestEvent);
                        ((TBLWebUnit) builder.webUnit).sendStoryStepEvents(storyStepEvent);
                    } else {
                        Logger.debug("b", "Unable to send ABTestEvents and StoryStepEvents, because tblWebUnit is null");
                    }
                    Logger.debug("b", "sendCarouselClickEvent was sent with id " + categoryId + " (Story steps and A/B tests)");
                } catch (Throwable th) {
                    Logger.error("b", "sendClickEvent, Failed to create event data or sending data, message - " + th.getLocalizedMessage());
                }
                ((StoriesContainerView) this.unit.target).dialog.setOnShowListener(new StoriesDialogShowListener(this));
                StoriesDialog storiesDialog = ((StoriesContainerView) this.unit.target).dialog;
                boolean orientationLocked = ((StoriesContainerView) this.unit.target).orientationLocked;
                try {
                    // A failed cast of activityContext is caught and logged, so the dialog is
                    // still shown.
                    Activity activity = (Activity) storiesDialog.activityContext;
                    if (orientationLocked && activity != null) {
                        // 1 is SCREEN_ORIENTATION_PORTRAIT, which the dismiss listener later
                        // releases by requesting 4.
                        activity.setRequestedOrientation(1);
                    }
                } catch (Exception e) {
                    Logger.error("a", e.getMessage());
                }
                // The show listener is attached before show(), while the dismiss listener and
                // dismissCallback are attached after it.
                storiesDialog.show();
                ((StoriesContainerView) this.unit.target).dialog.setOnDismissListener(new StoriesDialogDismissListener(this));
                ((StoriesContainerView) this.unit.target).dialog.dismissCallback = new DismissListener(this, 1);
                return;
            }
            Logger.debug("k", "Opening story's vertical UI screen is not allowed, not enough time passed from the last time it was opened");
        }
        Logger.debug("k", "Multi click accrued, we preventing from another dialog to show on top of other dialog");
    }
}
