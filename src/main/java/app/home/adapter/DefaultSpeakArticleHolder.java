/*
 * Holds a row of HomeArticlesAdapter's family 2; bind sets nothing, so the view shows unchanged.
 */
package app.home.adapter;

import android.view.View;

public final class DefaultSpeakArticleHolder extends SpeakArticleCallback {

    @Override
    public final void bind(int position, SpeakArticleCallback holder) {
    }

    public DefaultSpeakArticleHolder(View view) {
        super(view);
    }
}
