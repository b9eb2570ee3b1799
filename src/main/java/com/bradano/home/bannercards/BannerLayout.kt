/*
 * Wraps a horizontal RecyclerView with a snap helper so each item fills a page, and drives
 * auto-play with a main-thread Handler that reposts one Runnable. setAutoPlaying, setAdapter and
 * attaching to a window restart the timer; detaching stops it.
 */
package com.bradano.home.bannercards

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView

/**
 * A horizontal banner: one item a page, and while auto-playing it moves to the next page every
 * autoPlayDuration milliseconds, back to the first after the last.
 */
class BannerLayout(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    private val recyclerView = RecyclerView(context)
    private val handler = Handler(Looper.getMainLooper())
    private var showIndicator = true
    private var autoPlaying = false
    private var autoPlayDuration = 4000

    private val nextPage = object : Runnable {
        override fun run() {
            val count = recyclerView.adapter?.itemCount ?: 0
            // With auto-play off or fewer than two items, the loop ends without reposting; it
            // resumes only through setAutoPlaying, setAdapter or re-attaching.
            if (!autoPlaying || count < 2) return
            val manager = recyclerView.layoutManager as LinearLayoutManager
            // With 5 items and page 4 showing, (4 + 1) % 5 = 0 wraps back to the first page.
            val next = (manager.findFirstVisibleItemPosition() + 1) % count
            recyclerView.smoothScrollToPosition(next)
            handler.postDelayed(this, autoPlayDuration.toLong())
        }
    }

    init {
        recyclerView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        PagerSnapHelper().attachToRecyclerView(recyclerView)
        addView(recyclerView, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT))
    }

    fun setShowIndicator(show: Boolean) {
        showIndicator = show
    }

    fun setAutoPlaying(playing: Boolean) {
        autoPlaying = playing
        // Removing first keeps at most one pending tick, so repeated calls never start parallel
        // loops.
        handler.removeCallbacks(nextPage)
        if (playing) handler.postDelayed(nextPage, autoPlayDuration.toLong())
    }

    fun setAutoPlayDuration(duration: Int) {
        // Takes effect from the next scheduled tick.
        autoPlayDuration = duration
    }

    fun setAdapter(adapter: RecyclerView.Adapter<*>) {
        recyclerView.adapter = adapter
        setAutoPlaying(autoPlaying)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (autoPlaying) setAutoPlaying(true)
    }

    override fun onDetachedFromWindow() {
        // Stops the ticks so no scroll is posted to a detached view.
        handler.removeCallbacks(nextPage)
        super.onDetachedFromWindow()
    }
}
