/*
 * A WebView meant to sit inside a scrolling parent, deciding per touch whether its ancestors may
 * intercept the gesture so the inner page and the outer scroll view share drags.
 * onAttachedToWindow finds the parent scroll view and records its top edge on screen. When
 * interception, the progress-bar flag and online mode are all on, it registers a
 * ClassicUnitScrollListener on a ScrollChangeDispatcher; onDetachedFromWindow undoes that.
 * onTouchEvent uses the recorded edge, the down position and HorizontalScrollDetector's verdict to
 * call requestDisallowInterceptTouchEvent. Returning to the page top is reported through the
 * optional listener.
 */
package com.cyratra.android;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.cyratra.android.listeners.TBLClassicListener;
import com.cyratra.android.utils.TBLSdkDetailsHelper;

import logging.Logger2;

import java.util.ArrayList;

public final class ScrollInterceptWebView extends WebView {

    public Boolean progressBarEnabled;
    /**
     * Master switch for all touch arbitration; with it off, onTouchEvent only forwards events and
     * no scroll listener is registered.
     */
    public boolean shouldInterceptScroll = false;
    public boolean enableHorizontalScroll = false;
    public View scrollviewParent;
    public float downX = 0F;
    public float downY = 0F;
    /**
     * Reused buffer for this view's screen position, filled on each touch when the scroll switch
     * is enabled.
     */
    public final int[] location = new int[2];
    /**
     * Screen Y of the parent scroll view's top edge; -1 means no parent was found and turns
     * interception off.
     */
    public int parentTopY = -1;
    public GestureDetector gestureDetector;
    public HorizontalScrollDetector gestureListener;
    /**
     * When a horizontal drag is detected, true keeps ancestors from intercepting and false lets
     * them; reset to false on up and cancel.
     */
    public boolean disallowIntercept;
    /**
     * Finger travel since the down event, positive when the finger moved up the screen.
     */
    public float deltaY;
    public boolean enabled = true;
    public boolean scrolledToTop;
    public TBLClassicUnit classicUnit = null;
    public boolean isOnlineMode = true;

    public ScrollChangeDispatcher scrollMonitor;
    public ClassicUnitScrollListener scrollListener;

    @Nullable
    public TBLClassicListener tblClassicListener;

    public ScrollInterceptWebView(Context context,@Nullable TBLClassicUnit tblClassicUnit) {
        super(context);
        this.classicUnit = tblClassicUnit;
        gestureListener = new HorizontalScrollDetector();
        gestureDetector = new GestureDetector(getContext(), gestureListener);
    }

    public void setScrollviewParent(View scrollviewParent) {
        this.scrollviewParent = scrollviewParent;
    }

    @Override
    public final void onAttachedToWindow() {
        super.onAttachedToWindow();

        if (gestureListener == null) {
            gestureListener = new HorizontalScrollDetector();
        }

        if (gestureDetector == null) {
            gestureDetector = new GestureDetector(getContext(), gestureListener);
        }

        // An explicitly set parent wins; otherwise it is looked up from the unit, and may stay
        // null.
        if (scrollviewParent == null) {
            scrollviewParent = TBLSdkDetailsHelper.getParentScrollView(classicUnit);
        }

        if (scrollviewParent != null) {
            int[] parentLocation = new int[2];
            scrollviewParent.getLocationOnScreen(parentLocation);
            parentTopY = parentLocation[1];

            // progressBarEnabled is unboxed here, so it needs a value before attach whenever
            // shouldInterceptScroll is true.
            if (shouldInterceptScroll
                && progressBarEnabled
                && isOnlineMode) {
                if (scrollMonitor == null) {
                    scrollMonitor = new ScrollChangeDispatcher(scrollviewParent);
                }

                if (scrollListener == null) {
                    scrollListener = new ClassicUnitScrollListener(this);
                }

                // Checked before adding so repeated attaches register the listener only once.
                ArrayList listeners = scrollMonitor.listeners;
                if (!listeners.contains(scrollListener)) {
                    listeners.add(scrollListener);
                }
            }
        }

        if (TBLSdkDetailsHelper.shouldRemoveFocus(this)) {
            setFocusable(false);
        }

        if (classicUnit != null) {
            classicUnit.webViewAttachedToWindow(scrollviewParent);
        }
    }

    @Override
    public final void onDetachedFromWindow() {
        // Unregistering keeps the dispatcher from calling a detached view. The dispatcher, listener
        // and parent are cleared so the next attach resolves them again.
        if (scrollMonitor != null) {
            if (scrollListener != null) {
                scrollMonitor.listeners.remove(scrollListener);
            }
            scrollListener = null;
            scrollMonitor.unregister();
            scrollMonitor = null;
        }
        scrollviewParent = null;
        super.onDetachedFromWindow();
    }

    public void setShouldInterceptScroll(boolean shouldInterceptScroll) {
        this.shouldInterceptScroll = shouldInterceptScroll;
    }

    public void setProgressBarEnabled(Boolean visible) {
        progressBarEnabled = visible;
    }

    public void setEnableHorizontalScroll(boolean enableHorizontalScroll) {
        this.enableHorizontalScroll = enableHorizontalScroll;
    }

    @Override
    public final void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The callback fires only when the page sits at scroll 0 and this change did not move it
        // down, e.g. t=0, oldt=40.
        scrolledToTop = getScrollY() == 0;
        if (scrolledToTop && t - oldt <= 0 && tblClassicListener != null) {
            Logger2.debug("TaboolaSDK", "CALLBACK:" + ScrollInterceptWebView.class.getSimpleName() + "onTaboolaWidgetOnTop()");
            tblClassicListener.onTaboolaWidgetOnTop();
        }
        super.onScrollChanged(l, t, oldl, oldt);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public final boolean onTouchEvent(MotionEvent event) {
      // Two variants: with the switch on, arbitration also waits until this view's top reaches the
      // parent's top and decides vertical drags; with it off, only horizontal drags are
      // arbitrated.
      if (Taboola.getTaboolaImpl().getIsScrollSwitchEnabled()) {
        boolean interactEnabled =
            shouldInterceptScroll && parentTopY > -1;

        if (interactEnabled) {
            getLocationOnScreen(location);
            // Only when this view's top is at or above the parent's top edge, e.g. 120 <= 150, is
            // the gesture arbitrated; lower, the event is just passed on.
            if (location[1] <= parentTopY) {
                if (enableHorizontalScroll
                    && gestureDetector != null) {
                    // The detector sees every event so its horizontal flag is current before
                    // isHorizontalGesture runs on a move.
                    gestureDetector.onTouchEvent(event);
                }

                boolean horizontalGesture;
                switch (event.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        downY = event.getY();
                        downX = event.getX();
                        horizontalGesture = false;
                        break;
                    case MotionEvent.ACTION_UP:
                        if (enableHorizontalScroll) {
                            // On up, ancestors are still told not to intercept, and the flag
                            // resets for the next gesture.
                            requestDisallowInterceptTouchEvent(true);
                            disallowIntercept = false;
                        }
                        return super.onTouchEvent(event);
                    case MotionEvent.ACTION_CANCEL:
                        if (enableHorizontalScroll) {
                            disallowIntercept = false;
                        }
                        horizontalGesture = false;
                        break;
                    case MotionEvent.ACTION_MOVE:
                        deltaY = (downY - event.getY());
                        horizontalGesture =
                            enableHorizontalScroll && isHorizontalGesture(event);
                        break;
                    default:
                        return super.onTouchEvent(event);
                }

                // A horizontal drag follows disallowIntercept: true keeps it here, false hands it
                // to ancestors.
                if (horizontalGesture) {
                    if (disallowIntercept) {
                        requestDisallowInterceptTouchEvent(true);
                    } else {
                        requestDisallowInterceptTouchEvent(false);
                    }
                } else if (canScrollVertically(-1) || deltaY >= 0) {
                    requestDisallowInterceptTouchEvent(true);
                } else {
                    requestDisallowInterceptTouchEvent(false);
                }
            }
        }

        return super.onTouchEvent(event);
      } else {
        // Same flow without the position check or the vertical rule; non-horizontal moves leave
        // the ancestors' intercept state as it was.
        boolean interactEnabled =
            shouldInterceptScroll && parentTopY > -1;

        if (interactEnabled) {
          if (enableHorizontalScroll
              && gestureDetector != null) {
            gestureDetector.onTouchEvent(event);
          }

          boolean horizontalGesture;
          switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
              downY = event.getY();
              downX = event.getX();
              horizontalGesture = false;
              break;
            case MotionEvent.ACTION_UP:
              if (enableHorizontalScroll) {
                requestDisallowInterceptTouchEvent(true);
                disallowIntercept = false;
              }
              return super.onTouchEvent(event);
            case MotionEvent.ACTION_CANCEL:
              if (enableHorizontalScroll) {
                disallowIntercept = false;
              }
              horizontalGesture = false;
              break;
            case MotionEvent.ACTION_MOVE:
              deltaY = (downY - event.getY());
              horizontalGesture =
                  enableHorizontalScroll && isHorizontalGesture(event);
              break;
            default:
              return super.onTouchEvent(event);
          }

          if (horizontalGesture) {
            if (disallowIntercept) {
              requestDisallowInterceptTouchEvent(true);
            } else {
              requestDisallowInterceptTouchEvent(false);
            }
          }
        }

        return super.onTouchEvent(event);
      }
    }

    /**
     * A move counts as horizontal when the detector agrees and sideways travel exceeds 10 px and
     * is at least 1.4 times the vertical; e.g. deltaX 30 with deltaY 20 passes, since 30 >= 28.
     */
    public final boolean isHorizontalGesture(MotionEvent event) {
        float deltaX = Math.abs(downX - event.getX());
        return gestureListener.horizontal
            && deltaX > 10
            && deltaX >= Math.abs(deltaY) * 1.4f;
    }

    public TBLClassicUnit getTBLClassicUnit() {
        return classicUnit;
    }

    public Boolean getProgressBarEnabled() {
        return progressBarEnabled;
    }

    public void setOnline(boolean onlineMode) {
        this.isOnlineMode = onlineMode;
    }

    public View getScrollviewParent() {
        return scrollviewParent;
    }

    public TBLClassicListener getTBLClassicListener() {
        return tblClassicListener;
    }

    public void setTBLClassicListener(@Nullable TBLClassicListener tblClassicListener) {
        this.tblClassicListener = tblClassicListener;
    }

}
