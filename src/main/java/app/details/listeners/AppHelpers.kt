package app.details.listeners

import android.app.UiModeManager
import android.content.ComponentName
import android.content.pm.ComponentInfo
import android.content.pm.PackageManager
import android.location.Location
import android.text.TextUtils
import app.account.SettingFragment
import app.ads.AdConfigMapper
import androidx.work.impl.model.WorkGenerationalId as ArticleHelper
import androidx.work.impl.model.WorkSpec as GenericArticleViewHolder
import app.core.PreferenceStore
import app.util.AppUtils
import com.bradano.details.activities.DetailsActivity
import com.bradano.home.activities.MainActivity
import com.bradano.login.activities.DeepLinkActivity
import androidx.concurrent.futures.CallbackToFutureAdapter
import androidx.concurrent.futures.CallbackToFutureAdapter.Resolver as Task
import androidx.emoji2.text.flatbuffer.MetadataList as FontMetadata
import com.google.common.util.concurrent.ListenableFuture as Outcome
import java.io.IOException
import java.nio.ByteOrder
import java.nio.MappedByteBuffer
import java.util.Locale
import com.facebook.appevents.codeless.internal.EventBinding as EventMapping
import com.facebook.appevents.codeless.internal.EventBinding.ActionType as EventType
import com.facebook.appevents.codeless.internal.EventBinding.MappingMethod as MethodType
import com.facebook.appevents.codeless.internal.ParameterComponent as ParameterElement
import com.facebook.appevents.codeless.internal.PathComponent as PathElement
import org.json.JSONException
import org.json.JSONObject

/**
 * Holds a screen and a kind code. The target must have the type that kind expects, or the cast in
 * onLocationChanged throws ClassCastException.
 */
class AppHelpers(
    @JvmField val target: Any,
    @JvmField val kind: Int
) {

    // kind selects the screen that asked for the location
    fun onLocationChanged(location: Location?) {
        // The kinds are 0 for DetailsActivity, 1 for MainActivity and 2 for SettingFragment; any
        // other value means DeepLinkActivity. Coordinates are stored as Double strings such as
        // "12.5". Every write is skipped when PreferenceStore.getInstance() returns null.
        when (kind) {
            0 -> {
                val activity = target as DetailsActivity
                if (location != null) {
                    val latitude = location.latitude
                    val longitude = location.longitude
                    PreferenceStore.getInstance()?.putString("location_lat", "$latitude")
                    PreferenceStore.getInstance()?.putString("location_lng", "$longitude")
                    val address = AppUtils.getUserLocationAddress(activity)
                    // A fix with no country code keeps the stored coordinates but blanks
                    // location_cc. The subscription screen opens only when a code was resolved.
                    if (address == null || TextUtils.isEmpty(address.countryCode)) {
                        val DEFAULT_INT = DetailsActivity.DEFAULT_INT
                        activity.fetchLocation(false)
                        PreferenceStore.getInstance()?.putString("location_cc", "")
                        AppUtils.showSnackbar(activity, "Unable to find country code")
                    } else {
                        val DEFAULT_INT = DetailsActivity.DEFAULT_INT
                        activity.fetchLocation(false)
                        PreferenceStore.getInstance()?.putString("location_cc", "${address.countryCode}")
                        AppUtils.openSubscription(activity, true, false)
                    }
                } else {
                    // No fix clears all three keys, so coordinates from an earlier fix are not
                    // left behind.
                    val DEFAULT_INT = DetailsActivity.DEFAULT_INT
                    activity.fetchLocation(false)
                    AppUtils.showSnackbar(activity, "Unable to find current location")
                    PreferenceStore.getInstance()?.putString("location_lat", "")
                    PreferenceStore.getInstance()?.putString("location_lng", "")
                    PreferenceStore.getInstance()?.putString("location_cc", "")
                }
            }
            1 -> {
                val activity = target as MainActivity
                if (location != null) {
                    val latitude = location.latitude
                    val longitude = location.longitude
                    PreferenceStore.getInstance()?.putString("location_lat", "$latitude")
                    PreferenceStore.getInstance()?.putString("location_lng", "$longitude")
                    val address = AppUtils.getUserLocationAddress(activity)
                    if (address == null || TextUtils.isEmpty(address.countryCode)) {
                        val DEFAULT_VALUE = MainActivity.DEFAULT_VALUE
                        activity.setLoading(false)
                        PreferenceStore.getInstance()?.putString("location_cc", "")
                        AppUtils.showSnackbar(activity, "Unable to find country code")
                    } else {
                        val DEFAULT_VALUE = MainActivity.DEFAULT_VALUE
                        activity.setLoading(false)
                        PreferenceStore.getInstance()?.putString("location_cc", "${address.countryCode}")
                        AppUtils.openSubscription(activity, true, true)
                    }
                } else {
                    val DEFAULT_VALUE = MainActivity.DEFAULT_VALUE
                    activity.setLoading(false)
                    AppUtils.showSnackbar(activity, "Unable to find current location")
                    PreferenceStore.getInstance()?.putString("location_lat", "")
                    PreferenceStore.getInstance()?.putString("location_lng", "")
                    PreferenceStore.getInstance()?.putString("location_cc", "")
                }
            }
            2 -> {
                val fragment = target as SettingFragment
                if (location != null) {
                    val latitude = location.latitude
                    val longitude = location.longitude
                    PreferenceStore.getInstance()?.putString("location_lat", "$latitude")
                    PreferenceStore.getInstance()?.putString("location_lng", "$longitude")
                    val address = AppUtils.getUserLocationAddress(fragment.settingsActivity)
                    if (address == null || TextUtils.isEmpty(address.countryCode)) {
                        fragment.postLayoutUpdates(false)
                        PreferenceStore.getInstance()?.putString("location_cc", "")
                        AppUtils.showSnackbar(fragment.settingsActivity, "Unable to find country code")
                    } else {
                        fragment.postLayoutUpdates(false)
                        PreferenceStore.getInstance()?.putString("location_cc", "${address.countryCode}")
                        AppUtils.openSubscription(fragment.settingsActivity, false, false)
                    }
                } else {
                    fragment.postLayoutUpdates(false)
                    AppUtils.showSnackbar(fragment.settingsActivity, "Unable to find current location")
                    PreferenceStore.getInstance()?.putString("location_lat", "")
                    PreferenceStore.getInstance()?.putString("location_lng", "")
                    PreferenceStore.getInstance()?.putString("location_cc", "")
                }
            }
            else -> {
                // Loading is turned off before the location check, so every path ends with it off.
                // Both failure paths leave for the home screen.
                val activity = target as DeepLinkActivity
                activity.setLoading(false)
                if (location != null) {
                    val latitude = location.latitude
                    val longitude = location.longitude
                    PreferenceStore.getInstance()?.putString("location_lat", "$latitude")
                    PreferenceStore.getInstance()?.putString("location_lng", "$longitude")
                    val address = AppUtils.getUserLocationAddress(activity)
                    if (address == null || TextUtils.isEmpty(address.countryCode)) {
                        PreferenceStore.getInstance()?.putString("location_cc", "")
                        AppUtils.showSnackbar(activity, "Unable to find country code")
                        activity.navigateToHome()
                    } else {
                        PreferenceStore.getInstance()?.putString("location_cc", "${address.countryCode}")
                        AppUtils.openSubscription(activity, true, false)
                    }
                } else {
                    AppUtils.showSnackbar(activity, "Unable to find current location")
                    PreferenceStore.getInstance()?.putString("location_lat", "")
                    PreferenceStore.getInstance()?.putString("location_lng", "")
                    PreferenceStore.getInstance()?.putString("location_cc", "")
                    activity.navigateToHome()
                }
            }
        }
    }

    companion object {
        @JvmField
        var uiModeManager: UiModeManager? = null

        @JvmStatic
        fun createDefaultState(): AdConfigMapper =
            AdConfigMapper(BottomSheetCallback(0), ConfirmClickHandler(false), BottomSheetCallback(0),
                ConfirmClickHandler(15))


        /**
         * Despite the name, this method only ever enables the component. It returns early when the
         * component is already explicitly enabled. It also returns when the component is in its
         * default state and the manifest enables it.
         */
        @JvmStatic
        fun disableComponentIfUnused(packageManager: PackageManager, componentName: ComponentName) {
            val state = packageManager.getComponentEnabledSetting(componentName)
            if (state == PackageManager.COMPONENT_ENABLED_STATE_ENABLED) return
            // An explicitly disabled component skips the manifest lookup and goes straight to
            // enabling.
            if (state != PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
                val packageName = componentName.packageName
                val className = componentName.className
                try {
                    val info = packageManager.getPackageInfo(packageName,
                        PackageManager.GET_SERVICES or PackageManager.GET_DISABLED_COMPONENTS)
                    var found: ComponentInfo? = null
                    // Only services are requested in the flags. Any list left null is skipped.
                    val lists: Array<Array<out ComponentInfo>?> = arrayOf(info.activities, info.services, info.providers)
                    lists.any { list ->
                        if (list == null) return@any false
                        for (item in list) {
                            if (item.name == className) {
                                found = item
                                return@any true
                            }
                        }
                        return@any false
                    }
                    // the manifest already enables the component
                    if (found?.isEnabled == true) return
                } catch (ignored: PackageManager.NameNotFoundException) {
                }
            }
            // Reached when the component is disabled, when it is default and the manifest does not
            // enable it, or when the package lookup failed. DONT_KILL_APP keeps the running
            // process alive.
            packageManager.setComponentEnabledSetting(componentName,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP)
        }

        @JvmStatic
        fun isClassPresent(className: String): Boolean = try {
            // Passing false skips static initialisation, so the check runs no code from the probed
            // class.
            Class.forName(className, false, this::class.java.classLoader)
            true
        } catch (e: ClassNotFoundException) {
            false
        }

        @JvmStatic
        fun resolveEmptyOrSelf(binding: BaseDataBinding): BaseDataBinding {
            val state = binding.state
            // prepare() must run before count is read. A count of zero or less swaps in the shared
            // empty binding.
            state.prepare()
            return if (state.count <= 0) BaseDataBinding.getEmpty() else binding
        }


        @JvmStatic
        fun toHelper(vh: GenericArticleViewHolder): ArticleHelper {
            return ArticleHelper(vh.id, vh.generation)
        }


        @JvmStatic
        fun newBuilder(source: RequestSource): RequestBuilder =
            RequestBuilder(2).apply { setSource(source) }


        @JvmStatic
        fun setOf(vararg elements: Any): Set<Any> = when (elements.size) {
            0 -> emptySet()
            1 -> java.util.Collections.singleton(elements[0])
            else -> elements.toSet()
        }

        /**
         * Runs the task with a completer for the returned future (androidx's
         * CallbackToFutureAdapter.getFuture): the task's class, or the tag it returns, names the
         * future, and an Exception from the task fails the future instead of being rethrown.
         */
        @JvmStatic
        fun runAndRecord(task: Task<Any?>): Outcome<Any?> {
            return CallbackToFutureAdapter.getFuture(task)
        }

        @JvmStatic
        @Throws(JSONException::class)
        fun parseMapping(mapping: JSONObject): EventMapping {
            val eventName = mapping.getString("event_name")
            // Locale.ENGLISH keeps the case mapping stable under locales such as Turkish, where
            // "i" upper-cases to a dotted capital.
            val method = mapping.getString("method").uppercase(Locale.ENGLISH)
            // An unknown name throws IllegalArgumentException, not JSONException.
            val methodEnum = MethodType.valueOf(method)
            val eventType = mapping.getString("event_type").uppercase(Locale.ENGLISH)
            val eventTypeEnum = EventType.valueOf(eventType)
            val appVersion = mapping.getString("app_version")
            val path = mapping.getJSONArray("path")
            val len = path.length()
            val pathList = ArrayList<PathElement>()
            for (i in 0 until len) {
                val pathElement = path.getJSONObject(i)
                pathList.add(PathElement(pathElement))
            }
            // A missing path_type is treated as "absolute". A missing parameters array yields an
            // empty list.
            val pathType: String = mapping.optString("path_type", "absolute")
            val parameters = mapping.optJSONArray("parameters")
            val parameterElementsList = ArrayList<ParameterElement>()
            if (parameters != null) {
                val len2 = parameters.length()
                for (i in 0 until len2) {
                    val parameter = parameters.getJSONObject(i)
                    parameterElementsList.add(ParameterElement(parameter))
                }
            }
            // optString returns "" for an absent key, so these two fields are never null.
            val componentId: String = mapping.optString("component_id")
            val viewClass: String = mapping.optString("activity_name")
            return EventMapping(eventName, methodEnum, eventTypeEnum, appVersion, pathList,
                parameterElementsList, componentId, pathType, viewClass)
        }

        @JvmStatic
        fun parseBooleanOverride(key: String?, values: Map<String?, String?>?, defaultValue: Boolean): Boolean {
            var s: String? = defaultValue.toString()
            // A missing or empty value falls back to the default. toBoolean is true only for
            // "true" in any letter case, so "yes" gives false. s is never null, because it is
            // replaced only by a non-empty value.
            if (values != null && values.isNotEmpty()) {
                val v = values[key]
                if (!TextUtils.isEmpty(v)) {
                    s = v
                }
            }
            return s!!.toBoolean()
        }

        /**
         * Reads a big-endian font table directory, finds the meta table and its data map, and then
         * reads little-endian data from there. Any structure it cannot find throws IOException.
         */
        @JvmStatic
        fun readMetadata(buffer: MappedByteBuffer): FontMetadata {
            val innerBuffer = buffer.duplicate()
            innerBuffer.order(ByteOrder.BIG_ENDIAN)
            // Skips the 4-byte version.
            innerBuffer.position(innerBuffer.position() + 4)
            // The table count is read unsigned. More than 100 tables is rejected.
            val tableCount = innerBuffer.getShort().toInt() and 0xffff
            if (tableCount > 100) throw IOException("Cannot read metadata.")
            // Skips the three 2-byte search fields, so the 16-byte table records come next.
            innerBuffer.position(innerBuffer.position() + 6)
            var metaOffset: Long = -1
            var index = 0
            while (index < tableCount) {
                val tag = innerBuffer.getInt()
                innerBuffer.position(innerBuffer.position() + 4) // skip checksum
                // The offset is read unsigned into a Long, so values of 2^31 or more do not turn
                // negative.
                val offset = innerBuffer.getInt().toLong() and 0xffffffffL
                innerBuffer.position(innerBuffer.position() + 4) // skip length

                // "meta" table
                if (0x6d657461 == tag) {
                    metaOffset = offset
                    break
                }
                index++
            }

            if (metaOffset == -1L) {
                throw IOException("Cannot read metadata.")
            }

            // This line simply moves the position to metaOffset.
            innerBuffer.position(innerBuffer.position() + (metaOffset - innerBuffer.position()).toInt())
            // Skips the meta header's version, flags and reserved fields, 4 bytes each.
            innerBuffer.position(innerBuffer.position() + 12)
            val dataMapCount = innerBuffer.getInt().toLong() and 0xffffffffL

            var found = false
            var dataOffset: Long = 0
            index = 0
            while (index < dataMapCount) {
                val tag = innerBuffer.getInt()
                // dataOffset is relative to the start of the meta table, which is why metaOffset
                // is added back later.
                dataOffset = innerBuffer.getInt().toLong() and 0xffffffffL
                innerBuffer.getInt() // skip data length
                // "Emji" or "emji" data map
                if (0x456d6a69 == tag || 0x656d6a69 == tag) {
                    found = true
                    break
                }
                index++
            }

            if (!found) {
                throw IOException("Cannot read metadata.")
            }
            innerBuffer.position((dataOffset + metaOffset).toInt())
            // The embedded flatbuffer's root table is read from here (MetadataList.getRootAs...
            // reads the little-endian data at the buffer's position).
            return FontMetadata.getRootAsMetadataList(innerBuffer)
        }

    }
}
