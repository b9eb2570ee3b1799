package app.shorts;

import app.util.AppUtils;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jwplayer.pub.api.configuration.PlayerConfig;
import com.jwplayer.pub.api.media.playlists.PlaylistItem;
import com.jwplayer.pub.view.JWPlayerView;
import com.bradano.R;
import com.bradano.models.home.Articles;

import java.util.ArrayList;
import java.util.List;

import app.tasks3.PlayerController;
import player.config.PlayerConfigBuilder;
import player.config.UiSettings;
import player.playlist.PlaylistItemBuilder;
import player.ui.PlayerEvent;

/**
 * One controller is shared by all items. Each attach resets the previous one and takes the
 * attached view's player, so only the attached short gets a loaded player.
 */
public final class JwShortsAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList<Articles> articles;
    public PlayerEvent playerController;


    /**
     * The list is kept by reference, so getItemCount follows later changes to it.
     */
    public JwShortsAdapter(ArrayList<Articles> articles, Context context) {
        this.articles = articles;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.shorts_jw_item_article_layout, parent, false);
        JwPlayerViewHolder jwPlayerViewHolder = new JwPlayerViewHolder(view);
        JWPlayerView jwPlayerView = view.findViewById(R.id.jwPlayerView);

        jwPlayerViewHolder.playerView = (jwPlayerView);
        jwPlayerViewHolder.container = (view.findViewById(R.id.relativeLayout));
        jwPlayerViewHolder.playIcon = (view.findViewById(R.id.video_play_control));
        jwPlayerViewHolder.muteIcon = view.findViewById(R.id.closeButton);
        jwPlayerViewHolder.shareButton = view.findViewById(R.id.share_button);
        jwPlayerViewHolder.titleText = view.findViewById(R.id.shorts_title);

        return jwPlayerViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        JwPlayerViewHolder jwPlayerViewHolder = (JwPlayerViewHolder) holder;

        Log.d("SHORTSTAG", "onBindViewHolder");

    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        JwPlayerViewHolder viewHolder = (JwPlayerViewHolder) holder;
        Log.d("SHORTSTAG", "onViewDetachedFromWindow");
    }


    @Override
    public int getItemCount() {
        return articles.size();
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        JwPlayerViewHolder viewHolder = (JwPlayerViewHolder) holder;
        int position = viewHolder.c();
        Log.d("SHORTSTAG", "onViewAttachedToWindow");


        viewHolder.titleText.setTypeface(AppUtils.getTypefaceForLanguage(context, "4"));
        AppUtils.applyTextSize(context, viewHolder.titleText, "1");

        Articles article = articles.get(position);

        viewHolder.titleText.setText(AppUtils.stripHtml(article.getArticle_title()));

        // With no media URL, an empty URL is still loaded as the single playlist item.
        String url = "";

        if (!articles.isEmpty() && articles.get(position) != null && !TextUtils.isEmpty(article.getMedia_url())) {

            url = article.getMedia_url();
        }

        // The previous controller is reset before it is replaced by the newly attached view's
        // player.
        if (playerController != null) {
            //player present
            ((PlayerController) playerController).reset();
            playerController = viewHolder.playerView.getPlayer();
        } else {
            playerController = viewHolder.playerView.getPlayer();

        }

        PlaylistItemBuilder item = new PlaylistItemBuilder();

        item.mediaUrl = url;
        PlaylistItem playlistItem = new PlaylistItem(item);
        List<PlaylistItem> playlist = new ArrayList<>();
        playlist.add(playlistItem);


        PlayerConfigBuilder configBuilder = new PlayerConfigBuilder();
        // Autostart and repeat make each short play at once and loop.
        configBuilder.autostart = configBuilder.repeat = Boolean.TRUE;
        // every player UI element hidden
        UiSettings uiSettings = new UiSettings();
        uiSettings.showOverlay = false;
        uiSettings.showControlBar = false;
        uiSettings.showCenterControls = false;
        uiSettings.showNextUp = false;
        uiSettings.showErrorView = false;
        uiSettings.showPlaylist = false;
        uiSettings.showMenu = false;
        uiSettings.showPlaybackRates = false;
        uiSettings.showCaptions = false;
        uiSettings.showQuality = false;
        uiSettings.showAudioTracks = false;
        uiSettings.showCasting = false;
        uiSettings.showChapters = false;
        uiSettings.showAds = false;
        uiSettings.showControls = false;
        uiSettings.showLogo = false;
        uiSettings.showSideSeek = false;
        // The config receives a copy built from these settings.
        configBuilder.uiSettings = new UiSettings(uiSettings);

        configBuilder.playlist = playlist;


        PlayerConfig config = configBuilder.build();
        ((PlayerController) playerController).load(config);
        PlayerController jwPlayer = (PlayerController) playerController;
        // Controls are switched off both on the controls view and in the player state, and
        // picture-in-picture is disabled, so taps reach the container listener.
        jwPlayer.controlsManager.controls.setEnabled(false);
        jwPlayer.playerState.setControlsEnabled(false);
        PlayerController pipPlayer = (PlayerController) playerController;
        pipPlayer.pipManager.pipEnabled = false;


        // Listeners are created again on every attach, so share uses this attach's position.
        viewHolder.container.setOnClickListener(new PlayIconClickListener(this, viewHolder));

        viewHolder.muteIcon.setOnClickListener(new MuteClickListener(this, viewHolder));

        viewHolder.shareButton.setOnClickListener(new ShortsClickListener(position, 0, this));

    }
}
