/*
 * A carousel item for one story category that shows a capitalised title and adds a
 * StoriesCircleView ring to its container. setData works through the SessionHolder presenter. The
 * views it edits belong to the presenter's owner, and further work is posted to the presenter's
 * primary Handler as a DispatchTask carrying the category. The presenter must be assigned before
 * setData is called.
 */
package app.dispatch;

import app.media.session.SessionHolder;

import app.image.ImageLoader;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Path;
import android.os.Handler;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import stories.StoryCategory;

public final class StoryItemView extends LinearLayout {
    public static final int DEFAULT_INDEX = 0;
    public FrameLayout container;
    public ImageLoader imageLoader;
    public ImageView icon;
    public TextView title;
    public SessionHolder presenter;

    @Override
    public final void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    public void setBlicasso(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setData(StoryCategory category) {
        SessionHolder sessionHolder = this.presenter;
        String str = category.title;
        // Example: "sPORTS news" becomes "Sports news". TextUtils.isEmpty also covers null, so a
        // missing title shows as empty text.
        StoryItemView itemView = (StoryItemView) sessionHolder.owner;
        // Capitalize the first letter and lower-case the rest of the title.
        itemView.title.setText(TextUtils.isEmpty(str) ? "" : str.substring(0, 1).toUpperCase() + str.substring(1).toLowerCase());
        Context context = itemView.title.getContext();
        ViewGroup viewGroup = itemView.container;
        // The ring view's fields are assigned here because StoriesCircleView draws with them. The
        // background paint is a transparent (0) fill, and the ring paint is only given its colour
        // and shader during drawing.
        StoriesCircleView storiesCircleView = new StoriesCircleView(context, null);
        Paint paint = new Paint();
        storiesCircleView.backgroundPaint = paint;
        paint.setAntiAlias(true);
        storiesCircleView.backgroundPaint.setColor(0);
        storiesCircleView.backgroundPaint.setStyle(Paint.Style.FILL);
        storiesCircleView.clipPath = new Path();
        storiesCircleView.ringPaint = new Paint();
        // The ring fills the container (-1 is MATCH_PARENT). Each setData call adds another ring
        // view.
        storiesCircleView.setLayoutParams(new ViewGroup.LayoutParams(-1, -1));
        viewGroup.addView(storiesCircleView);
        ((Handler) sessionHolder.primary).post(new DispatchTask(0, sessionHolder, category));
    }

    public StoryItemView(Context context) {
        super(context);
    }
}
