package com.google.android.material.datepicker

import androidx.core.os.BundleCompat
import androidx.fragment.app.DialogFragment

/** The date picker dialog; [t0] reads its date selector from the arguments. */
class m_2 : DialogFragment() {
    fun t0(): DateSelector<*>? =
        BundleCompat.getParcelable(requireArguments(), "DATE_SELECTOR_KEY", DateSelector::class.java)
}
