/*
 * Emits one parsed home section for each preference key from home_data0 to
 * home_data(homeDataSize-1), so a size of zero emits nothing.
 */
package app.home2

import app.core.PreferenceStore
import com.google.gson.Gson
import com.bradano.models.home.DataHome
import kotlinx.coroutines.flow.FlowCollector

suspend fun homeDataListReader(
    homeDataSize: Int,
    flow: FlowCollector<DataHome?>
) {
    for (i in 0 until homeDataSize) {
        flow.emit(Gson().fromJson(PreferenceStore.instance?.getString("home_data" + i), DataHome::class.java))
    }
}
