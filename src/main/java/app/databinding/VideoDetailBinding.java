/*
 * Abstract binding holding a header layout, a recycler list, a nested header binding, a player
 * view and a constraint container, passing 1 with the view and component up to BindingBase.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import binding.BindingBase;
import binding.BindingComponent;

import com.jwplayer.pub.view.JWPlayerView;

public abstract class VideoDetailBinding extends BindingBase {
    public final LinearLayout headerLayout;
    public final RecyclerView list;
    /**
     * The implementation invalidates, executes and checks this nested binding along with its own
     * state.
     */
    public final VideoHeaderItemBinding profile;
    public final JWPlayerView player;
    public final ConstraintLayout container;

    public VideoDetailBinding(BindingComponent dataBindingComponent, View view, LinearLayout  headerLayout, RecyclerView list, VideoHeaderItemBinding profile, JWPlayerView player, ConstraintLayout container) {
        super(1, view, dataBindingComponent);
        this.headerLayout = headerLayout;
        this.list = list;
        this.profile = profile;
        this.player = player;
        this.container = container;
    }
}
