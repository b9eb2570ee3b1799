package transforms

import app.sessions.ArticleListHolder
import com.google.android.datatransport.Transformer
import com.google.gson.Gson

/** Encodes a session event as the JSON bytes the transport sends. */
class EventTransformer(val owner: Any?, val kind: Int) : Transformer<ArticleListHolder, ByteArray> {
    override fun apply(value: ArticleListHolder): ByteArray = Gson().toJson(value).toByteArray()
}
