package com.bradano.details.podcast.view

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * The podcast player's view in the podcast details layout; the player itself comes from
 * PodcastPlayerManager through this view's context.
 */
class PodcastPlayerView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs)
