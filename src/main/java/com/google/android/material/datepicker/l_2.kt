package com.google.android.material.datepicker

import android.view.View
import androidx.fragment.app.Fragment
import com.google.android.material.R

/** A calendar that shows the day pages (selector [e] = 1) or the year list (2). */
class l_2 : Fragment() {
    @JvmField
    var e = 1

    // Switches to the given selector's view: the year list or the day pages.
    fun t0(selector: Int) {
        e = selector
        val years = selector == 2
        view?.findViewById<View>(R.id.mtrl_calendar_year_selector_frame)?.visibility = if (years) View.VISIBLE else View.GONE
        view?.findViewById<View>(R.id.mtrl_calendar_day_selector_frame)?.visibility = if (years) View.GONE else View.VISIBLE
    }
}
