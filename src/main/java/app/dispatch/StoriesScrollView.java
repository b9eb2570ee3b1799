/*
 * A horizontal scroller for the stories carousel that reports two once-only events through its
 * listener: a carousel swipe on the first scroll, and the end being reached once the last story
 * item comes into view. The listener is cast to ConfirmListener to reach the owning
 * StoriesContainerView, whose tracker holds the once-only flags. Touches are consumed without
 * scrolling unless scrollEnabled is true.
 */
package app.dispatch;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import confirm.ConfirmListener;

import logging.Logger;

import stories.StoriesEventTracker;

public final class StoriesScrollView extends HorizontalScrollView {
    public ScrollVisibilityListener listener;
    public boolean scrollEnabled;

    public StoriesScrollView(Context context) {
        super(context);
    }

    @Override
    public final void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
        super.onScrollChanged(left, top, oldLeft, oldTop);
        // The scroller's single child holds the items. If it is absent, the method only logs.
        ViewGroup viewGroup = (ViewGroup) getChildAt(0);
        if (viewGroup != null) {
            int childCount = viewGroup.getChildCount();
            ScrollVisibilityListener scrollListener = this.listener;
            if (scrollListener != null) {
                StoriesContainerView storiesContainerView = (StoriesContainerView) ((ConfirmListener) scrollListener).owner;
                StoriesEventTracker tracker = storiesContainerView.stateTracker;
                // The swipe event is reported only once.
                if (!tracker.swipeReported) {
                    tracker.swipeReported = true;
                    tracker.eventSender.sendEvent("carouselSwipe");
                }
            }
            int itemsWidth = 0;
            // The loop sums child widths from the left and never measures the last child. At the
            // second-to-last child, itemsWidth is that child's left edge, and the end counts as
            // reached when this edge lies before the viewport's right edge. Example: widths 100,
            // 100 and 20 with a 150px viewport at scrollX 0 give 100 < 150, so the end is
            // reported.
            for (int index = 0; index < childCount - 1; index++) {
                if (index == childCount - 2 && itemsWidth < getScrollX() + getWidth()) {
                    Logger.debug("m", "last item visible");
                    ScrollVisibilityListener lastItemListener = this.listener;
                    if (lastItemListener != null) {
                        StoriesContainerView containerView = (StoriesContainerView) ((ConfirmListener) lastItemListener).owner;
                        StoriesEventTracker lastItemTracker = containerView.stateTracker;
                        // The reachedEnd event carries the index of the last story item, so 5
                        // items gives 4.
                        int lastIndex = containerView.storyItems.size() - 1;
                        if (!lastItemTracker.endReported) {
                            lastItemTracker.endReported = true;
                            lastItemTracker.eventSender.sendReachedEnd(lastIndex);
                            return;
                        }
                        return;
                    }
                    return;
                }
                itemsWidth = (int) (((float) itemsWidth) + viewGroup.getChildAt(index).getWidth());
            }
            return;
        }
        Logger.error("m", "ChildScrollerContainer is null");
    }

    @Override
    public final boolean onTouchEvent(MotionEvent motionEvent) {
        // Returning true while scrolling is disabled consumes the touch, so HorizontalScrollView
        // never scrolls on it.
        return this.scrollEnabled ? super.onTouchEvent(motionEvent) : true;
    }

    public void setOnScrollVisibilityListener(ScrollVisibilityListener listener) {
        this.listener = listener;
    }
}
