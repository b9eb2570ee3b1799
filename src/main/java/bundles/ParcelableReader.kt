package bundles

import android.net.Uri
import android.os.Bundle
import androidx.annotation.RequiresApi

object ParcelableReader {
    /** The profile picture URI of a Google ID credential bundle (typed read of API 33). */
    @JvmStatic
    @RequiresApi(33)
    fun readProfilePictureUri(data: Bundle): Uri? =
        data.getParcelable("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI", Uri::class.java)
}
