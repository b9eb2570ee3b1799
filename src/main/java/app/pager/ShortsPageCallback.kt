package app.pager

import androidx.viewpager2.widget.ViewPager2

/**
 * The page callback the shorts pagers register by kind (ScreenObserver 1 and 4, VideoExo/JW short
 * activities 2 and 3). It holds nothing but the kind, so it reacts to no page event; the page work
 * is ShortsPageListener's.
 */
class ShortsPageCallback(val kind: Int) : ViewPager2.OnPageChangeCallback()
