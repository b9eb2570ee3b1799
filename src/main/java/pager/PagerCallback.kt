package pager

import androidx.viewpager2.widget.ViewPager2

/**
 * The shorts pagers' page-change callback, built from a kind only. It holds no screen, so it leaves
 * paging to the pager itself.
 */
class PagerCallback(val kind: Int) : ViewPager2.OnPageChangeCallback()
