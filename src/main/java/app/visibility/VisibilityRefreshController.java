/*
 * Schedules a refresh to run 2 seconds after the view is both visible and attached, using a
 * Handler. adListener reports visibility, onSeekMarker sets the attached flag and onResize clears
 * it. Loss of visibility, onFullscreen or onResize cancels every pending message on the handler.
 * refreshPending blocks scheduling while it is true, and only onFullscreen clears it here.
 */
package app.visibility;

import app.callbacks.Action;

import android.os.Handler;

import runnables.DialogButtonListener;

import events.ItemEvent2;
import events.MuteEvent;
import events.SelectionEvent;
import events.ViewEvent2;

import listeners.AudioListener;
import listeners.FullscreenListener;
import listeners.ResizeListener;
import listeners.SeekMarkerListener;

import app.event.dispatch.EventDispatcher;
import app.event.dispatch.MuteStateFilter;

public final class VisibilityRefreshController implements FullscreenListener, ResizeListener, SeekMarkerListener, AudioListener {
   public Handler handler;
   public boolean visible;
   public boolean refreshPending;
   public EventDispatcher refreshListener;
   public MuteStateFilter muteStateFilter;
   public Action adRequest;
   public boolean attached;

   @Override
   public final void adListener(MuteEvent event) {
      boolean nowVisible = event.visible;
      if (nowVisible != this.visible) {
         if (!nowVisible) {
            // Passing null removes every callback and message on this handler, not just the
            // refresh.
            this.handler.removeCallbacksAndMessages((Object)null);
         } else if (this.attached && !this.refreshPending) {
            // Schedule the delayed refresh once the view becomes visible again
            this.handler.postDelayed(new DialogButtonListener(this, 8), 2000L);
         }
      }

      // Stored after the comparison, so a repeated event with the same visibility schedules
      // nothing.
      this.visible = nowVisible;
   }

   @Override
   public final void onFullscreen(ViewEvent2 event) {
      this.handler.removeCallbacksAndMessages((Object)null);
      this.refreshPending = false;
   }

   @Override
   public final void onSeekMarker(SelectionEvent event) {
      this.attached = true;
      // Posts only when visibility has already been reported; otherwise the later visible event in
      // adListener posts it.
      if (this.visible && !this.refreshPending) {
         this.handler.postDelayed(new DialogButtonListener(this, 8), 2000L);
      }
   }

   @Override
   public final void onResize(ItemEvent2 event) {
      this.attached = false;
      // Clearing attached as well stops a later visible event from posting a refresh until
      // onSeekMarker runs again.
      this.handler.removeCallbacksAndMessages((Object)null);
   }
}
