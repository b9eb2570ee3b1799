/*
 * Runs one of several click actions, chosen by the integer code given at construction, with data
 * and target cast to a different type for each code. Code 0 toggles play and pause on a cached
 * ExoPlayer and shows or hides the holder's play icon. Code 1 logs a content_share analytics event
 * and opens sharing for the article under an ExoPlayerShortsAdapter holder. Codes 2, 3, 4 and
 * every other value dismiss a Dialog and then call a different callback type, all behind one
 * shared tap timestamp in DialogHelper.
 */
package app.shorts;

import app.util.ActionListener;
import app.util.AnalyticsEvents;
import app.util.AppUtils;
import app.util.DialogHelper;

import android.app.Dialog;
import android.os.SystemClock;
import android.util.Log;
import android.view.View;

import com.bradano.models.home.Articles;

import java.util.HashMap;

import app.cache.CachedPlayer;
import app.listeners.ConfirmListener;
import app.dispatch.PaymentWrapper;
import app.sheet.BottomActionCallback;

public final class ActionClickListener implements View.OnClickListener {
    /**
     * Fixed at construction; if the code does not match the types of data and target, the casts in
     * onClick throw ClassCastException at tap time, not when the listener is built.
     */
    public final int action;
    public final Object data, target;


    public ActionClickListener(int what, Object data, Object target) {
        this.action = what;
        this.data = data;
        this.target = target;
    }

    @Override
    public void onClick(View v) {
        switch (action) {

            case 0:
                CachedPlayer entry;
                entry = (CachedPlayer) this.data;

                // isPlaying is false while buffering, so a tap during buffering takes the else
                // branch, sets playWhenReady to true again and hides the icon.
                if (entry.player.isPlaying()) {
                    entry = (CachedPlayer) this.data;
                    entry.player.setPlayWhenReady(false);
                    ((PlayerViewHolder) this.target).playIcon.setVisibility(View.VISIBLE);
                } else {
                    entry = (CachedPlayer) this.data;

                    entry.player.setPlayWhenReady(true);
                    ((PlayerViewHolder) this.target).playIcon.setVisibility(View.GONE);
                }
                break;
            case 1:
                // The article comes from the holder's absolute adapter position read at tap time,
                // so the share follows whatever item the holder shows now.
                Articles article = ((ExoPlayerShortsAdapter) this.data).articles.get(((PlayerViewHolder) this.target).getAbsoluteAdapterPosition());

                HashMap<String, String> map = new HashMap<>(java.util.Collections.singletonMap("content_category", "Shorts"));
                map.put("content_title", article.getArticle_title());
                map.put("show_name", "Shorts");
                map.put("content_type", "Shorts");
                map.put("share_to", "Social");
                // The link is the string resource followed by ?artId= and the article id; for id
                // 42 it ends in ?artId=42.
                map.put("article_link", ((ExoPlayerShortsAdapter) this.data).context.getString(2131951658) + "?artId=" + article.getArticle_id());

                // A null author is sent as the literal NA, so content_author is never null.
                if (article.getAuthor_name() != null)
                    map.put("content_author", article.getAuthor_name());
                else
                    map.put("content_author", "NA");

                AnalyticsEvents.trackScreenEvent(((ExoPlayerShortsAdapter) this.data).context, "content_share", map, "", "other");

                // The same position is read again for the HTML-stripped title, the id, the premium
                // flag and the share link; the id and premium values are passed as strings.
                AppUtils.shareArticle(((ExoPlayerShortsAdapter) this.data).context, AppUtils.stripHtml(((ExoPlayerShortsAdapter) this.data).articles.get(((PlayerViewHolder) this.target).getAbsoluteAdapterPosition()).getArticle_title()),
                        ((ExoPlayerShortsAdapter) this.data).articles.get(((PlayerViewHolder) this.target).getAbsoluteAdapterPosition()).getArticle_id().toString(), ((ExoPlayerShortsAdapter) this.data).articles.get(((PlayerViewHolder) this.target).getAbsoluteAdapterPosition()).getPremium_content().toString(),
                        ((ExoPlayerShortsAdapter) this.data).articles.get(((PlayerViewHolder) this.target).getAbsoluteAdapterPosition()).getArticle_share_link());
                break;

            case 2:
                // ignore taps repeated within a second
                if (SystemClock.elapsedRealtime() - DialogHelper.timestamp >= 1000L) {
                    // The timestamp is set before the dismiss, so a repeat tap is dropped even if
                    // dismiss throws. For example, an accepted tap at 5000 ms makes a tap at 5600
                    // ms give 600 and be ignored, while a tap at 6000 ms gives exactly 1000 and
                    // passes.
                    DialogHelper.timestamp = SystemClock.elapsedRealtime();
                    try {
                        ((Dialog) data).dismiss();
                    } catch (Exception e) {
                        // A failing dismiss is only logged, and the callback below still runs.
                        Log.d("Dialog", "makeDialog: " + e.getMessage());
                    }
                    // Only this branch allows a null target; then the dialog is just dismissed.
                    if (target != null) {
                        ((ActionListener) target).onCompleted();
                    }
                }
                break;
            case 3:
                // The timestamp is one static field, so an accepted tap in any dialog branch
                // blocks all of them for a second.
                if (SystemClock.elapsedRealtime() - DialogHelper.timestamp >= 1000L) {
                    DialogHelper.timestamp = SystemClock.elapsedRealtime();
                    try {
                        ((Dialog) data).dismiss();
                    } catch (Exception e) {
                        Log.d("Dialog", "makeDialog: " + e.getMessage());
                    }
                    ((ConfirmListener) target).onConfirmed();
                }
                break;

            case 4:
                if (SystemClock.elapsedRealtime() - DialogHelper.timestamp >= 1000L) {
                    DialogHelper.timestamp = SystemClock.elapsedRealtime();
                    try {
                        ((Dialog) data).dismiss();
                    } catch (Exception e) {
                        Log.d("Dialog", "makeDialog: " + e.getMessage());
                    }
                    ((BottomActionCallback) target).onAction();
                }
                break;
            default:
                // Any code other than 0 to 4, negative ones included, lands here and treats target
                // as a PaymentWrapper.
                if (SystemClock.elapsedRealtime() - DialogHelper.timestamp >= 1000L) {
                    DialogHelper.timestamp = SystemClock.elapsedRealtime();
                    try {
                        ((Dialog) data).dismiss();
                    } catch (Exception e) {
                        Log.d("Dialog", "makeDialog: " + e.getMessage());
                    }
                    ((PaymentWrapper) target).onCompleted();
                }
                break;
        }
    }
}
