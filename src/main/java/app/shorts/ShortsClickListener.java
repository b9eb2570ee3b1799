/*
 * Handles two kinds of taps chosen by the type code. Type 0 treats target as a JwShortsAdapter,
 * logs a content_share analytics event and shares the article at the stored position. Every other
 * type treats target as an AdsLayoutBinder and reports the position as selected to its layout
 * holder. The position is fixed when the listener is built, not read at tap time.
 */
package app.shorts;

import android.view.View;

import app.util.AnalyticsEvents;
import app.util.AppUtils;

import com.bradano.R;
import com.bradano.models.home.Articles;

import java.util.HashMap;

import app.ads.AdsLayoutBinder;
import app.ads.AdsLayoutHolder;

public final class ShortsClickListener implements View.OnClickListener {
    public final int type;
    public final Object target;
    /**
     * Captured at construction; for shares it indexes the adapter's articles list directly, so it
     * must still be in range when the tap comes.
     */
    public final int position;

    public ShortsClickListener(int position, int type, Object target) {
        this.type = type;
        this.target = target;
        this.position = position;
    }

    @Override
    public final void onClick(View view) {
        switch (this.type) {
            case 0:
                JwShortsAdapter jwShortsAdapter = (JwShortsAdapter) target;
                Articles artcallback = jwShortsAdapter.articles.get(position);

                HashMap<String, String> map = new HashMap<>(java.util.Collections.singletonMap("content_category", "Shorts"));
                map.put("content_title", artcallback.getArticle_title());
                map.put("show_name", "Shorts");
                map.put("content_type", "Shorts");
                map.put("share_to", "Social");
                // The deep-link URL string is joined with ?artId= and the article id; for id 42
                // the link ends in ?artId=42.
                map.put("article_link", jwShortsAdapter.context.getString(R.string.app_deep_link_url) + "?artId=" + artcallback.getArticle_id());

                // A missing author is sent as NA, so content_author is never null.
                if (artcallback.getAuthor_name() != null)
                    map.put("content_author", artcallback.getAuthor_name());
                else
                    map.put("content_author", "NA");

                AnalyticsEvents.trackScreenEvent(jwShortsAdapter.context, "content_share", map, "", "other");

                AppUtils.shareArticle(jwShortsAdapter.context, AppUtils.stripHtml(jwShortsAdapter.articles.get(position).getArticle_title()),
                        jwShortsAdapter.articles.get(position).getArticle_id().toString(), jwShortsAdapter.articles.get(position).getPremium_content().toString(),
                        jwShortsAdapter.articles.get(position).getArticle_share_link());
                break;
            default:
                AdsLayoutBinder binder = (AdsLayoutBinder) target;
                AdsLayoutHolder layoutHolder = (AdsLayoutHolder) binder.holderRef.get();
                // When holderRef yields null there is nothing to notify, and the tap is dropped.
                if (layoutHolder != null) {
                    layoutHolder.onItemSelected(binder.layoutData, position, true);
                    break;
                }
                break;
        }
    }
}
