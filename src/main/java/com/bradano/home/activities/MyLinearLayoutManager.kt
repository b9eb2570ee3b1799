/*
 * LinearLayoutManager that always reports it cannot scroll horizontally, so a list using it
 * ignores horizontal drags.
 */
package com.bradano.home.activities

import android.content.Context
import androidx.recyclerview.widget.LinearLayoutManager

class MyLinearLayoutManager(context: Context?, orientation: Int, reverseLayout: Boolean) :
    LinearLayoutManager(context, orientation, reverseLayout) {
    override fun canScrollHorizontally(): Boolean {
        return false
    }
}
