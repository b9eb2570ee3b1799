/*
 * Collects viewModel.job, passing each value to StateUiHandler kind 8.
 */
package app.home

import app.citizen.connect.StateUiHandler

suspend fun HomeFragment.collectState() {
    viewModel.job.collect(
        StateUiHandler(
            this,
            8
        )
    )
}
