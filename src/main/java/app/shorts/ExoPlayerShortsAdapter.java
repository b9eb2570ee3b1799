/*
 * Shows a paged list of short video articles, each holder backed by its own ExoPlayer created with
 * the holder. Binding sets the title and, for a non-empty media URL, builds a progressive media
 * source and stores the player and source in the static PlayerCache.players, keyed by the holder's
 * absolute adapter position. Attaching reads that entry back, prepares and starts playback, swaps
 * in a fresh PlaybackStateListener and wires the mute, play-toggle and share taps; detaching
 * pauses it. If bind wrote no entry, attach returns early and the page stays idle.
 */
package app.shorts;

import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.datasource.DefaultHttpDataSource;

import app.util.AppUtils;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.media3.common.MediaItem;
import androidx.media3.common.Player;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;
import androidx.recyclerview.widget.RecyclerView;

import com.bradano.R;
import com.bradano.models.home.Articles;

import java.util.ArrayList;
import java.util.HashMap;

import app.cache.CachedPlayer;
import app.cache.PlayerCache;

public final class ExoPlayerShortsAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList<Articles> articles;
    /**
     * Keeps the listener last added to each player, so a later attach of the same holder removes
     * it instead of stacking a second listener.
     */
    private final HashMap<ExoPlayer, Player.Listener> playbackListeners = new HashMap<>();

    public ExoPlayerShortsAdapter(ArrayList<Articles> articles, Context context) {
        this.articles = articles;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.pager_video_short, parent, false);
        PlayerViewHolder viewHolder = new PlayerViewHolder(view);
        // One player per view holder, not per article; a recycled holder reuses it for whatever
        // position it binds next.
        viewHolder.player = new ExoPlayer.Builder(context).build();
        DefaultHttpDataSource.Factory httpSourceFactory = new DefaultHttpDataSource.Factory();
        httpSourceFactory.setUserAgent("ExoPlayerDemo");
        // Lets the HTTP source follow redirects between http and https.
        httpSourceFactory.setAllowCrossProtocolRedirects(true);
        // The default factory wraps the HTTP one so both network and local URIs can be read; each
        // later bind builds its media source from it.
        viewHolder.mediaSourceFactory = (new DefaultDataSource.Factory(context, httpSourceFactory));
        viewHolder.progressBar = view.findViewById(R.id.progressBar_viewpager);

        viewHolder.playerView = view.findViewById(R.id.player_view_new);
        viewHolder.container = (view.findViewById(R.id.relativeLayout));
        viewHolder.playIcon = (view.findViewById(R.id.playVideoButton));
        viewHolder.muteIcon = view.findViewById(R.id.closeButton);
        viewHolder.shareButton = view.findViewById(R.id.shareIcon);
        viewHolder.titleText = view.findViewById(R.id.title);

        return viewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PlayerViewHolder viewHolder = (PlayerViewHolder) holder;

        //textsize
        viewHolder.titleText.setTypeface(AppUtils.getTypefaceForLanguage(context, "4"));
        AppUtils.applyTextSize(context, viewHolder.titleText, "1");
        viewHolder.titleText.setText(AppUtils.stripHtml(articles.get(position).getArticle_title()));

        // Stays empty when the list, the article or its media URL is missing, and then no media
        // source or cache entry is made for this bind.
        String url = "";

        if (!articles.isEmpty() && articles.get(position) != null && !TextUtils.isEmpty(articles.get(position).getMedia_url())) {
            url = articles.get(position).getMedia_url();
        }

        if (!TextUtils.isEmpty(url)) {
            MediaItem mediaItem = MediaItem.fromUri(Uri.parse(url));

            viewHolder.mediaSource = (new ProgressiveMediaSource.Factory(viewHolder.mediaSourceFactory)).createMediaSource(mediaItem);

            //cache
            CachedPlayer cached = (CachedPlayer) PlayerCache.players.get(viewHolder.getAbsoluteAdapterPosition());
            // A new entry is written when the position has none, or when its entry holds another
            // holder's player, as happens after a recycled holder binds a position first served by
            // a different holder.
            if (cached == null || cached.player != viewHolder.player) {
                CachedPlayer entry = new CachedPlayer();
                entry.player = viewHolder.player;
                entry.mediaSource = viewHolder.mediaSource;
                PlayerCache.players.put(viewHolder.getAbsoluteAdapterPosition(), entry);
            }
        }
    }


    @Override
    public int getItemCount() {
        return articles.size();
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        PlayerViewHolder viewHolder = (PlayerViewHolder) holder;
        //cachehit

        if (!PlayerCache.players.isEmpty()) {
            CachedPlayer cache = (CachedPlayer) PlayerCache.players.get(viewHolder.getAbsoluteAdapterPosition());
            if (cache == null) {
                return;
            }


            // The lookup uses the position read at attach time, the same key that bind wrote
            // under.
            ExoPlayer player = cache.player;
            player.setMediaSource(cache.mediaSource);
            // setMediaSource followed by prepare runs on every attach, so a page that scrolls back
            // into view reloads its source.
            player.prepare();

            viewHolder.playerView.setPlayer(cache.player);
            // Each attach replaces the PlaybackStateListener added to this player on the previous attach.
            PlaybackStateListener listener = new PlaybackStateListener(viewHolder, player);
            // put returns the listener mapped before, or null on the first attach of this player.
            Player.Listener previous = playbackListeners.put(player, listener);
            if (previous != null) {
                player.removeListener(previous);
            }
            player.addListener(listener);

            cache.player.setPlayWhenReady(true);
            cache.player.play();

            //muteicon
            viewHolder.muteIcon.setOnClickListener(new VolumeClickListener(this, cache, viewHolder));

            // New listeners are made on each attach and capture this cache entry, so taps act on
            // the entry found at the latest attach.
            viewHolder.container.setOnClickListener(new ActionClickListener(0, cache, viewHolder));
            //share

            viewHolder.shareButton.setOnClickListener(new ActionClickListener(1, this, viewHolder));
        }

    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        PlayerViewHolder viewHolder = (PlayerViewHolder) holder;
        CachedPlayer cache = (CachedPlayer) PlayerCache.players.get(viewHolder.getAbsoluteAdapterPosition());

        // The icon is hidden because the next attach starts playback again.
        viewHolder.playIcon.setVisibility(View.GONE);
        if (cache != null) {
            if (cache.player != null) {
                // Only pauses; the player and its cache entry stay for the next attach.
                cache.player.setPlayWhenReady(false);
            }
        }
    }
}
