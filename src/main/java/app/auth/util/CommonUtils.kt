/*
 * Groups unrelated static helpers that share no state apart from the sharedInstance field. They
 * map screen rotation to ActivityInfo orientations, wrap and intercept coroutine continuations,
 * and build a Google ID credential from a Bundle. They also derive a PKCE code challenge, assemble
 * a 304 Not Modified result that merges header lists, read a stream into bytes with a pooled
 * buffer, and build a default config holder. The last helper walks a node tree depth-first without
 * recursion and tolerates nodes being removed or replaced while they are visited. Instances only
 * supply translation getters that report a view's current offset.
 */
package app.auth.util

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences
import android.content.pm.ActivityInfo
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.text.InputType
import android.util.DisplayMetrics
import android.view.Surface
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.leanback.transition.FadeAndShortSlide
import blocks.SuspendBlock
import bundles.ParcelableReader
import bytestreams.PooledOutputStream
import callbacks.SimpleCallback
import kotlin.text.Charsets as CharsetHolder
import com.jwplayer.api.b.a.h_2
import com.jwplayer.api.b.a.t_2
import configs.ConfigHolder
import continuationimpl.CreatableContinuation
import continuationimpl.InterceptableContinuation
import kotlin.coroutines.Continuation as Continuation2
import kotlin.coroutines.EmptyCoroutineContext as EmptyContext
import com.google.android.libraries.identity.googleid.GoogleIdTokenParsingException as AuthException
import helpers.IndexedAction
import httpcache.HeaderField
import httpcache.Logger
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential as AuthData
import mediaconfig.ActionFactory
import nodes.TreeNode
import com.facebook.FacebookException as PkceException
import app.playback2.PlaybackEventHandler
import remoteconfig.RemoteConfigManager
import requests.BufferPool
import requests.CachedRequest
import suspension.ContextContinuation
import suspension.EmptyContextContinuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import validation.Checks
import visitors.TreeVisitor
import java.io.IOException
import java.io.InputStream
import java.net.HttpURLConnection
import java.security.MessageDigest
import java.util.ArrayList
import java.util.TreeSet
import java.util.regex.Pattern

abstract class CommonUtils {

    /**
     * Ignores slide, parent and position and reports the view's present translation. Subclasses
     * can override it.
     */
    open fun getCurrentTranslationX(slide: FadeAndShortSlide, parent: ViewGroup, view: View, position: IntArray): Float {
        return view.translationX
    }

    open fun getCurrentTranslationY(slide: FadeAndShortSlide, parent: ViewGroup, view: View, position: IntArray): Float {
        return view.translationY
    }

    companion object {
        /**
         * This is a mutable process-wide holder that stays null until something assigns it, so
         * readers must handle null.
         */
        @JvmField
        var sharedInstance: PlaybackEventHandler? = null

        @JvmStatic
        fun mapOrientation(orientation: Int): Int {
            // Only these four constants are accepted. Any other value, such as
            // SCREEN_ORIENTATION_UNSPECIFIED, throws. For example, REVERSE_LANDSCAPE maps to 1 and
            // REVERSE_PORTRAIT maps to 0.
            val validOrientations = intArrayOf(
                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE,
                ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE,
                ActivityInfo.SCREEN_ORIENTATION_PORTRAIT,
                ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT,
            )
            var isValid = false
            var index = 0
            while (true) {
                // The bound 4 is the array length, so adding an orientation means changing both.
                if (index >= 4) break
                if (orientation == validOrientations[index]) {
                    isValid = true
                    break
                }
                index++
            }
            if (!isValid) {
                throw IllegalArgumentException("Invalid orientation supplied: $orientation")
            }

            // 1 for the landscape orientations, 0 for the portrait ones
            return if (orientation == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE ||
                orientation == ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
            ) {
                1
            } else {
                0
            }
        }

        @JvmStatic
        fun getScreenOrientation(activity: Activity): Int {
            val rotation = activity.windowManager.defaultDisplay.rotation
            val dm = DisplayMetrics()
            activity.windowManager.defaultDisplay.getMetrics(dm)
            val width = dm.widthPixels
            val height = dm.heightPixels

            var orientation: Int

            // Decide if the device is portrait or landscape based on screen characteristics
            orientation = if ((rotation == Surface.ROTATION_0 || rotation == Surface.ROTATION_180) && height > width
                || (rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270) && width > height
            ) {
                when (rotation) {
                    Surface.ROTATION_0 -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    Surface.ROTATION_90 -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    Surface.ROTATION_180 -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                    Surface.ROTATION_270 -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                    else -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                }
            } else {
                when (rotation) {
                    Surface.ROTATION_0 -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                    Surface.ROTATION_90 -> ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                    Surface.ROTATION_180 -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_LANDSCAPE
                    Surface.ROTATION_270 -> ActivityInfo.SCREEN_ORIENTATION_REVERSE_PORTRAIT
                    else -> ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                }
            }

            return orientation
        }

        @JvmStatic
        fun SuspendBlock.wrapCoroutine(receiver: Continuation2<*>, completion: Continuation2<*>): Continuation2<*> {
            // A block that can build its own continuation is asked to do so. Otherwise it is
            // wrapped, and the completion's context decides the wrapper type.
            return if (this is CreatableContinuation) create(receiver, completion) else {
                val context = completion.context
                // The wrapper type depends on whether the completion carries an empty context
                if (context === EmptyContext)
                    EmptyContextContinuation(this, completion, receiver)
                else
                    ContextContinuation(completion, context, this, receiver)
            }
        }

        @JvmStatic
        fun parseGoogleIdCredential(data: Bundle): AuthData {
            // id and idToken are required. A missing one throws at !!, and that error, like any
            // other failure here, is rethrown as AuthException. The other fields may be null.
            try {
                val id = data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID")
                val idToken =
                    data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_ID_TOKEN")
                val displayName =
                    data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_DISPLAY_NAME")
                val familyName =
                    data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_FAMILY_NAME")
                val givenName =
                    data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_GIVEN_NAME")
                // On SDK 33 and above the URI is read through ParcelableReader. Below that, the
                // untyped getParcelable is used with the same key.
                val profileUrl =
                    if (Build.VERSION.SDK_INT >= 33) ParcelableReader.readProfilePictureUri(
                        data
                    ) as Uri? else data.getParcelable<Uri>("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PROFILE_PICTURE_URI")
                val phoneNumber =
                    data.getString("com.google.android.libraries.identity.googleid.BUNDLE_KEY_PHONE_NUMBER")

                return AuthData(
                    id = id!!,
                    idToken = idToken!!,
                    displayName = displayName,
                    familyName = familyName,
                    givenName = givenName,
                    profilePictureUri = profileUrl,
                    phoneNumber = phoneNumber
                )
            } catch (exe: Exception) {
                throw AuthException(exe)
            }
        }

        @JvmStatic
        fun generateCodeChallenge(codeVerifier: String): String {
            // An invalid verifier throws before any hashing. Hashing or encoding failures are also
            // wrapped in PkceException.
            if (!isValidCodeVerifier(codeVerifier)) {
                throw PkceException("Invalid Code Verifier.")
            }

            try {
                val codeBytes = codeVerifier.toByteArray(CharsetHolder.US_ASCII)

                val messageDigest = MessageDigest.getInstance("SHA-256")
                messageDigest.update(codeBytes, 0, codeBytes.size)

                // The challenge is the SHA-256 digest of the verifier's ASCII bytes, encoded as
                // URL-safe Base64 with no padding and no line breaks. The 32-byte digest always
                // gives 43 characters.
                return android.util.Base64.encodeToString(
                    messageDigest.digest(),
                    android.util.Base64.URL_SAFE or android.util.Base64.NO_PADDING or android.util.Base64.NO_WRAP
                )
            } catch (e: Exception) {
                throw PkceException(e)
            }
        }

        @JvmStatic
        fun isValidCodeVerifier(verifier: String?): Boolean {
            // A verifier is valid only if it has 43 to 128 characters, all letters, digits,
            // hyphen, dot, underscore or tilde. For example, null, an empty string, a 42-character
            // string or one containing a space all fail. The pattern is compiled on every call.
            return !verifier.isNullOrEmpty() && verifier.length in 43..128 && Pattern.compile("^[-._~A-Za-z0-9]+$").matcher(
                verifier
            ).matches()
        }

        @JvmStatic
        fun checkCoroutineSuspended() {
            COROUTINE_SUSPENDED
        }

        @JvmStatic
        fun buildNotModifiedResponse(
            conditionalResponse: CachedRequest,
            timeOfLastSuccessfulActualRequest: Long,
            customizedResponseHeaders: List<HeaderField>
        ): RemoteConfigManager {
            // The result always has code 304 and isCached true. Without a cache entry, the result
            // has no cached body and carries only the customized headers.
            val s = conditionalResponse.cacheEntry ?: return RemoteConfigManager(
                code = HttpURLConnection.HTTP_NOT_MODIFIED,
                cache = null,
                isCached = true,
                lastFetchTime = timeOfLastSuccessfulActualRequest,
                headerFields = customizedResponseHeaders
            )

            // Takes customized headers and headers from cache which were not present in the customized headers
            // and uses them as new headers.
            val definedHeaderFieldTitles = TreeSet(String.CASE_INSENSITIVE_ORDER)
            if (customizedResponseHeaders.isNotEmpty()) {
                for (headerField in customizedResponseHeaders) {
                    definedHeaderFieldTitles.add(headerField.name)
                }
            }
            // Customized headers come first, and cached ones are appended after them. For example,
            // customized [Date] and cached [date, Content-Type] give [Date, Content-Type].
            val combinedHeadersForResponse: MutableList<HeaderField> =
                ArrayList(customizedResponseHeaders)
            val allHeaders = s.allResponseHeaders
            // The allResponseHeaders list is used when it is not null, even if it is empty. The
            // responseHeaders map is consulted only when that list is null.
            if (allHeaders != null) {
                if (allHeaders.isNotEmpty()) {
                    for (cacheHeaderField in allHeaders) {
                        if (!definedHeaderFieldTitles.contains(cacheHeaderField.name)) {
                            combinedHeadersForResponse.add(cacheHeaderField)
                        }
                    }
                }
            } else if (s.responseHeaders.isNotEmpty()) {
                for (entry in s.responseHeaders.entries) {
                    if (!definedHeaderFieldTitles.contains(entry.key)) {
                        combinedHeadersForResponse.add(HeaderField(entry.key, entry.value))
                    }
                }
            }
            return RemoteConfigManager(
                code = HttpURLConnection.HTTP_NOT_MODIFIED,
                cache = s.data,
                isCached = true,
                lastFetchTime = timeOfLastSuccessfulActualRequest,
                headerFields = combinedHeadersForResponse
            )
        }

        @JvmStatic
        fun getMessagingPreferences(context: Context): SharedPreferences {
            // The application context is used when present, so the preferences lookup does not
            // depend on the lifetime of the context passed in. The context passed in is used only
            // when that is null.
            val appContext = context.applicationContext
            val targetContext = appContext ?: context
            return targetContext.getSharedPreferences("com.google.firebase.messaging", Context.MODE_PRIVATE)
        }

        @JvmStatic
        @Throws(IOException::class)
        fun readStreamToByteArray(stream: InputStream, defaultValue: Int, pool: BufferPool): ByteArray {
            // Bytes are gathered in a PooledOutputStream sized by defaultValue and read through a
            // 1024-byte buffer requested from the pool.
            val outputStream = PooledOutputStream(pool, defaultValue)
            var data: ByteArray? = null
            try {
                data = pool.get(1024)
                var len: Int
                // Reading stops when read returns -1. Each chunk writes only len bytes, so stale
                // bytes left in the buffer are never copied.
                while (stream.read(data).also { len = it } != -1) {
                    outputStream.write(data, 0, len)
                }
                return outputStream.toByteArray()
            } finally {
                // Cleanup runs on both success and failure. A close error on the input is only
                // logged, the buffer goes back to the pool, and an IOException from reading still
                // reaches the caller after cleanup.
                try {
                    stream.close()
                } catch (ioe: IOException) {
                    Logger.debug("Error occurred when closing InputStream")
                }
                pool.put(data)
                outputStream.close()
            }
        }

        @JvmStatic
        fun Continuation2<*>.intercepted(): Continuation2<*> =
            (this as? InterceptableContinuation)?.intercepted() ?: this

        @JvmStatic
        fun EditText.hasInputType(): Boolean {
            // Returns false only when the input type is TYPE_NULL, which is 0.
            return  this.getInputType() != InputType.TYPE_NULL;
        }

        @JvmStatic
        fun Uri?.isMediaContentUri(): Boolean =
                this != null && "content" == this.scheme && "media" == this.authority;

        /**
         * Creates the default config holder with its processor and action.
         */
        @JvmStatic
        fun createDefaultConfig(): ConfigHolder {
            // Each call builds new processor and action objects, and nothing is cached between
            // calls.
            val processor = t_2(
                SimpleCallback(0),
                IndexedAction(17),
                h_2(0),
                IndexedAction(16),
                SimpleCallback(0)
            )
            val action = ActionFactory.create()
            // The processor and action are assigned after construction, so the holder has neither
            // until these assignments run.
            val holder = ConfigHolder(6, false)
            holder.processor = processor
            holder.action = action
            return holder
        }

        // Depth-first walk: head is called when a node is entered, tail when it is left
        @JvmStatic
        fun traverseTree(treeVisitor: TreeVisitor, root: TreeNode) {
            Checks.notNull(root)
            // Walks the tree with an explicit depth counter instead of recursion, so deep trees do
            // not grow the call stack. For a root with children A and B, the calls are head root,
            // head A, tail A, head B, tail B, tail root.
            var node: TreeNode = root
            var depth = 0
            while (true) {
                // The parent, its child count and the next sibling are captured before head,
                // because head may detach the node and erase these links.
                val parent = node.parent
                val parentSize = if (parent != null) parent.childCount() else 0
                val next = node.nextSibling()
                treeVisitor.head(node, depth)
                // The node had a parent before head and lost it, so head detached it.
                if (parent != null && node.parent == null) {
                    // The node was detached during head
                    if (parentSize != parent.childCount()) {
                        if (next == null) {
                            depth--
                            node = parent
                            continue
                        }
                        node = next
                        continue
                    }
                    // An unchanged count means the node was replaced in place. The walk continues
                    // with the node now at the old sibling index.
                    node = parent.children()[node.siblingIndex] as TreeNode
                }
                if (node.childCount() > 0) {
                    // The walk descends into the first child and increases depth.
                    node = node.children()[0] as TreeNode
                    depth++
                    continue
                }
                // Climbs while the node has no next sibling, calling tail on each node it leaves.
                // Because depth stops at 0, the walk never climbs above root.
                while (node.nextSibling() == null && depth > 0) {
                    treeVisitor.tail(node, depth)
                    node = node.parent!!
                    depth--
                }
                treeVisitor.tail(node, depth)
                // Once tail has been called on root, the walk is complete. Otherwise it moves to
                // the next sibling, and a missing sibling also ends the walk.
                if (node === root) {
                    break
                }
                node = node.nextSibling() ?: break
            }
        }
    }
}
