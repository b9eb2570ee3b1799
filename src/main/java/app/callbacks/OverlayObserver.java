/*
 * Pushes observed values into an OverlayView, with the constructor's branch choosing which part a
 * given instance updates. Branches 0 and 1 forward the new enabled or visible value together with
 * the other flag, read from enabledState or visibleState. Branches 2 to 5 set the text or
 * visibility of two text views, and the last branch posts a poster image load. Because one class
 * serves every observer, registrations differ only by their branch number.
 */
package app.callbacks;

import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import app.poster.PosterImageLoader;

import com.jwplayer.ui.views.OverlayView;

public final class OverlayObserver implements Observer {
    public final int branch;
    public final OverlayView view;

    public OverlayObserver(OverlayView overlayView, int branch) {
        this.branch = branch;
        this.view = overlayView;
    }

    @Override
    public final void onChanged(Object obj) {
        String str = "";
        int visibility = 8;
        final OverlayView overlayView = this.view;
        switch (this.branch) {
            case 0:
                // Unlike NextUpObserver, both Boolean values are passed on unconverted, nulls
                // included, with no default applied here.
                overlayView.n((Boolean) obj, (Boolean) overlayView.K.visibleState.getValue());
                return;
            case 1: {
                Boolean visible = (Boolean) obj;
                overlayView.n((Boolean) overlayView.K.enabledState.getValue(), visible);
                return;
            }
            case 2: {
                String description = (String) obj;
                String text;
                // A null description clears the text. Otherwise markup is stripped, so "<i>Hi</i>"
                // becomes "Hi".
                if (description == null) {
                    text = "";
                } else {
                    text = Html.fromHtml(description).toString();
                }
                TextView textView = overlayView.I;
                textView.setText(text);
                // The content description gets the same stripped text, so accessibility services
                // read plain words rather than markup; str is the empty-string fallback.
                textView.setContentDescription(description != null ? Html.fromHtml(description).toString() : str);
                return;
            }
            case 3: {
                Boolean shown = (Boolean) obj;
                // Requires a non-null Boolean: true gives VISIBLE (0) and false gives GONE (8).
                if (shown.booleanValue()) {
                    visibility = 0;
                }
                overlayView.I.setVisibility(visibility);
                return;
            }
            case 4: {
                String title = (String) obj;
                String text;
                if (title == null) {
                    text = "";
                } else {
                    text = Html.fromHtml(title).toString();
                }
                TextView textView = overlayView.H;
                textView.setText(text);
                // Mirrors the description branch for the title view: the shown text and the
                // content description both use the markup-free title, or an empty string.
                textView.setContentDescription(title != null ? Html.fromHtml(title).toString() : str);
                return;
            }
            case 5: {
                Boolean shown = (Boolean) obj;
                if (shown.booleanValue()) {
                    visibility = 0;
                }
                overlayView.H.setVisibility(visibility);
                return;
            }
            default: {
                String imageUrl = (String) obj;
                ImageView imageView = overlayView.J;
                // When the overlay has no image view, the URL is dropped and nothing is loaded.
                if (imageView != null) {
                    imageView.post(new PosterImageLoader(imageUrl, imageView, 0));
                    return;
                }
                return;
            }
        }
    }
}
