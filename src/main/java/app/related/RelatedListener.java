/*
 * Callbacks from RelatedFeedController: a loaded feed list and each new up-next item.
 */
package app.related;

import app.model.ItemList;

import tracking.ConfirmListener;

public interface RelatedListener {

    void onFeedLoaded(ItemList itemList);

    void onItemChanged(ConfirmListener confirmListener);
}
