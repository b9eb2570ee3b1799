package app.pooling

import android.content.res.AssetManager
import android.net.Uri
import com.bumptech.glide.load.data.DataFetcher

/** Makes the fetchers for local content URIs and asset paths. */
interface DefaultSpanLookup {
    fun createUriFetcher(uri: Uri): DataFetcher<*>
    fun createAssetFetcher(assets: AssetManager, key: String): DataFetcher<*>
}
