/*
 * Pages through short video articles with a JW Player view in each page, but only the player held
 * in playerController is driven. Binding only logs. The title, media URL and player setup are all
 * applied when a holder attaches: the previous player is reset, the new holder's player is taken,
 * and a one-item playlist is loaded that autostarts and repeats with the player UI hidden. The
 * mute and play listeners set here act through playerController, not through their own holder's
 * view.
 */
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
import com.jwplayer.pub.api.UiGroup;
import com.jwplayer.pub.api.configuration.UiConfig;
import player.ui.PlayerEvent;

public final class JwShortsAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList<Articles> articles;
    /**
     * Set on every attach to the attached holder's player, so it names the page attached last; it
     * starts as null and is cast to PlayerController wherever it is used.
     */
    public PlayerEvent playerController;


    public JwShortsAdapter(ArrayList<Articles> articles, Context context) {
        this.articles = articles;
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.custom_video_short, parent, false);
        JwPlayerViewHolder jwPlayerViewHolder = new JwPlayerViewHolder(view);
        JWPlayerView jwPlayerView = view.findViewById(R.id.jwplayer);

        jwPlayerViewHolder.playerView = (jwPlayerView);
        jwPlayerViewHolder.container = (view.findViewById(R.id.relativeLayout));
        jwPlayerViewHolder.playIcon = (view.findViewById(R.id.playVideoButton));
        jwPlayerViewHolder.muteIcon = view.findViewById(R.id.closeButton);
        jwPlayerViewHolder.shareButton = view.findViewById(R.id.shareIcon);
        jwPlayerViewHolder.titleText = view.findViewById(R.id.title);

        return jwPlayerViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Nothing is bound here; every per-item value is set in onViewAttachedToWindow, so a
        // holder gets its content only when it attaches.
        JwPlayerViewHolder jwPlayerViewHolder = (JwPlayerViewHolder) holder;

        Log.d("SHORTSTAG", "onBindViewHolder");

    }

    @Override
    public void onViewDetachedFromWindow(RecyclerView.ViewHolder holder) {
        JwPlayerViewHolder viewHolder = (JwPlayerViewHolder) holder;
        // Detaching does not pause; the player of the page that left is reset only when another
        // holder attaches.
        Log.d("SHORTSTAG", "onViewDetachedFromWindow");
    }


    @Override
    public int getItemCount() {
        return articles.size();
    }

    @Override
    public void onViewAttachedToWindow(RecyclerView.ViewHolder holder) {
        JwPlayerViewHolder viewHolder = (JwPlayerViewHolder) holder;
        // The binding adapter position at attach time picks the article, and the share listener
        // below keeps this same value.
        int position = viewHolder.getBindingAdapterPosition();
        Log.d("SHORTSTAG", "onViewAttachedToWindow");


        viewHolder.titleText.setTypeface(AppUtils.getTypefaceForLanguage(context, "4"));
        AppUtils.applyTextSize(context, viewHolder.titleText, "1");

        Articles article = articles.get(position);

        viewHolder.titleText.setText(AppUtils.stripHtml(article.getArticle_title()));

        // With no media URL the playlist item is still built, with an empty file string.
        String url = "";

        if (!articles.isEmpty() && articles.get(position) != null && !TextUtils.isEmpty(article.getMedia_url())) {

            url = article.getMedia_url();
        }

        // The previous player is reset before the reference moves; both branches end by taking
        // this holder's player.
        if (playerController != null) {
            //player present
            ((PlayerController) playerController).reset();
            playerController = viewHolder.playerView.getPlayer();
        } else {
            playerController = viewHolder.playerView.getPlayer();

        }

        PlaylistItem.Builder item = new PlaylistItem.Builder();

        item.file(url);
        PlaylistItem playlistItem = new PlaylistItem(item);
        List<PlaylistItem> playlist = new ArrayList<>();
        playlist.add(playlistItem);


        PlayerConfig.Builder configBuilder = new PlayerConfig.Builder();
        // autostart begins playback once the config is loaded, and repeat replays the single item
        // when it ends.
        configBuilder.autostart(Boolean.TRUE).repeat(Boolean.TRUE);
        // every player UI element hidden
        UiConfig.Builder uiSettings = new UiConfig.Builder();
        uiSettings.hide(UiGroup.OVERLAY);
        uiSettings.hide(UiGroup.CONTROLBAR);
        uiSettings.hide(UiGroup.CENTER_CONTROLS);
        uiSettings.hide(UiGroup.NEXT_UP);
        uiSettings.hide(UiGroup.ERROR);
        uiSettings.hide(UiGroup.PLAYLIST);
        uiSettings.hide(UiGroup.SETTINGS_MENU);
        uiSettings.hide(UiGroup.SETTINGS_PLAYBACK_SUBMENU);
        uiSettings.hide(UiGroup.SETTINGS_CAPTIONS_SUBMENU);
        uiSettings.hide(UiGroup.SETTINGS_QUALITY_SUBMENU);
        uiSettings.hide(UiGroup.SETTINGS_AUDIOTRACKS_SUBMENU);
        uiSettings.hide(UiGroup.CASTING_MENU);
        uiSettings.hide(UiGroup.CHAPTERS);
        uiSettings.hide(UiGroup.ADS_CONTROL);
        uiSettings.hide(UiGroup.PLAYER_CONTROLS_CONTAINER);
        uiSettings.hide(UiGroup.LOGO_VIEW);
        uiSettings.hide(UiGroup.SIDE_SEEK);
        configBuilder.uiConfig(uiSettings.build());

        configBuilder.playlist(playlist);


        PlayerConfig config = configBuilder.build();
        ((PlayerController) playerController).load(config);
        PlayerController jwPlayer = (PlayerController) playerController;
        // Controls are turned off and picture-in-picture is disabled after load, again on every
        // attach, on the same player that was just loaded.
        jwPlayer.setControls(false);
        PlayerController pipPlayer = (PlayerController) playerController;
        pipPlayer.pictureInPictureHandler.pipEnabled = false;


        // The container tap toggles playback and the mute button toggles sound, both through the
        // adapter's shared player.
        viewHolder.container.setOnClickListener(new PlayIconClickListener(this, viewHolder));

        viewHolder.muteIcon.setOnClickListener(new MuteClickListener(this, viewHolder));

        viewHolder.shareButton.setOnClickListener(new ShortsClickListener(position, 0, this));

    }
}
