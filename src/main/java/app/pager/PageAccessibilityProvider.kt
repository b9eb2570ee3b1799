package app.pager

import androidx.viewpager2.widget.ViewPager2

/** The accessibility page actions of a pager. */
class PageAccessibilityProvider(@JvmField val viewPager: ViewPager2)
