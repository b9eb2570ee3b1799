/*
 * Builds analytics events from screen and content actions and sends them to Firebase Analytics,
 * CleverTap, comScore and an internal event queue. trackScreenEvent copies the caller's params,
 * adds device, app, network and time attributes, and replaces empty values with "NA" before
 * logging. For content events it passes a filtered subset of the original params to
 * sendCustomerEvent. sendCustomerEvent tags the user type, wraps the data in a V2EventRequest and
 * appends it to the current EventTracker session's list while holding EventSession.lock. It then
 * asks the session to process the queue.
 */
package app.util

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import com.clevertap.android.sdk.CleverTapAPI
import com.google.firebase.Firebase
import com.google.firebase.analytics.analytics
import app.core.PreferenceStore
import com.comscore.Analytics
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import org.json.JSONException
import org.json.JSONObject

class AnalyticsEvents : ActionListener {
    override fun onCompleted() {}

    companion object {
        fun sendCustomerEvent(
            eventName: Int,
            eventAlias: String,
            eventDescription: String,
            params: HashMap<String, out Any?>,
            context: Context,
        ) {
            // Copies the params into a new map, so adding user_type never changes the caller's
            // map.
            var eventAttributes: HashMap<String, Any?> = HashMap<String, Any?>()
            eventAttributes.putAll(params)

            // Add user_type parameter based on login status and premium status
            if (AppUtils.isLoggedIn()) {
                if (AppUtils.isPremiumUser()) {
                    eventAttributes["user_type"] = "Subscribed"
                } else {
                    eventAttributes["user_type"] = "Registered"
                }
            } else {
                eventAttributes["user_type"] = "Anonymous"
            }

            // The int id is turned into a name, and that name is compared with the names of the
            // listed position ids below to decide the event type.
            var eventNameValue = app.events.EventUtils.eventName(eventName)
            var isCustomerEvent = false

            var sessionAttributes = HashMap<String, Any?>()
            var description = JSONObject()
            var customerEventParams = JSONObject()
            var processWaitLocks = ArrayList<app.events.WaitLock>()

            // The event counts as a customer event when its resolved name equals the resolved name
            // of any id in this list; the loop stops at the first match.
            for (eventValue in app.common.AdPositionResolver.positionsFor(25)) {
                if (eventNameValue == app.events.EventUtils.eventName(eventValue)) {
                    isCustomerEvent = true
                    break
                }
            }

            // Handle eventAlias
            if (!sessionAttributes.containsKey("customer_event_alias")) {
                sessionAttributes["customer_event_alias"] = eventAlias
            } else {
                sessionAttributes.remove("customer_event_alias")
            }

            // Handle description
            try {
                description.put("description", eventDescription)
            } catch (e: JSONException) {
                e.printStackTrace()
            }

            // Handle eventAttributes
            for ((key, value) in eventAttributes) {
                // Every value is stored as a string; a null value becomes the text "null" through
                // Kotlin's nullable toString.
                val strVal = value.toString()
                try {
                    customerEventParams.put(key, strVal)
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }

            // The event type is 6 for a matched customer event and 7 otherwise; this value is
            // passed to the request and used for the tracking-disabled log label.
            val eventType = if (isCustomerEvent) {
                6
            } else {
                7
            }

            // With no current tracker, nothing is built or queued and the event is dropped
            // silently.
            if (null != app.events.EventTracker.current()) {
                val eventRequest: app.events.EventRequest = app.eventrequests.V2EventRequest(
                    context,
                    eventType,
                    eventNameValue,
                    sessionAttributes,
                    description,
                    customerEventParams,
                    processWaitLocks
                )

                app.events.EventLogger.info("Preparing V2 event, user agent is " + app.events.EventTracker.userAgent)
                // An empty user agent adds a wait lock, so processing of this request is held
                // until that lock is cleared elsewhere.
                if (TextUtils.isEmpty(app.events.EventTracker.userAgent)) {
                    app.events.EventLogger.info("handleNewRequest adding process wait lock USER_AGENT_STRING_LOCK")
                    eventRequest.waitLocks.add(app.events.WaitLock.USER_AGENT_STRING_LOCK)
                }

                val session = app.events.EventTracker.current().session

                app.events.EventLogger.debug("handleNewRequest $eventRequest")

                // When tracking is disabled the request is only logged and never added to the
                // session.
                if (app.events.EventTracker.current().getPrivacy().getTrackingDisabled()) {
                    app.events.EventLogger.debug("Requested operation cannot be completed since tracking is disabled [${app.events.EventUtils.eventLabel(eventType)}]")
                } else {
                    // Any session state other than 1 adds the SDK init wait lock, so the request
                    // waits in the queue until the session is ready.
                    if (app.events.EventTracker.current().getSessionState() != 1) {
                        app.events.EventLogger.debug("handleNewRequest $eventRequest needs a session")
                        eventRequest.waitLocks.add(app.events.WaitLock.SDK_INIT_WAIT_LOCK)
                    }

                    // The list add, size check, trim and flush run under the shared session lock,
                    // so concurrent callers cannot interleave changes to the event list.
                    synchronized(app.events.EventSession.lock) {
                        session.getEvents()!!.add(eventRequest)
                        // Once the list holds 25 or more requests, the entry at index 1 is
                        // removed, which keeps index 0 and the newest request.
                        if (session.size() >= 25) {
                            session.getEvents()?.removeAt(1)
                        }
                        session.flush()
                    }
                    System.currentTimeMillis()
                    // Processing starts after the lock is released.
                    session.process("handleNewRequest")
                }
            }
        }


        @JvmStatic
        @JvmOverloads
        fun trackScreenEvent(
            context: Context,
            eventName: String,
            eventParams: HashMap<String, out Any?>,
            screenName: String = "",
            menuType: String = "other",
        ) {
            // Create a new hashmap and copy all properties from source maps
            // This ensures that the original eventParams map is not modified
            val attr: HashMap<String, Any?> = HashMap<String, Any?>()

            // Later steps write "NA" values and common attributes into attr, so the copy keeps
            // eventParams unchanged; the content-event filter below reads the untouched
            // eventParams.
            attr.putAll(eventParams)


            // Create common attributes hashmap
            var commonAttributes: HashMap<String, Any?> = HashMap<String, Any?>()
            // A missing or empty stored device_id is reported as "NA".
            if ((PreferenceStore.getInstance()?.getString("device_id") ?: "") == "") {
                commonAttributes["device_id"] = "NA"
            } else {
                commonAttributes["device_id"] =
                    PreferenceStore.getInstance()?.getString("device_id") ?: ""
            }
            // These app_version, package and app_mode values are fixed strings and do not come
            // from build data.
            commonAttributes["app_version"] = "3.1.3"

            // Set common attribute values
            if (AppUtils.getLanguageName() != "") {
                commonAttributes["language"] = AppUtils.getLanguageName()
            }
            commonAttributes["platform"] = "Android"
            commonAttributes["app_theme"] =
                (if (AppUtils.isDarkModeEnabled(context)) "Dark" else "Light")
            commonAttributes["package"] = "com.bradano"
            commonAttributes["app_mode"] = "release"
            commonAttributes["time_stamp"] = AppUtils.getCurrentTimeWithSeconds()
            val dateTime: Date = Calendar.getInstance().getTime()
            // day_parting is the two-digit hour of day in the device's time zone, 00 to 23; for
            // example, an event at 14:05 gives "14".
            val currentTimeHour: String =
                SimpleDateFormat("HH").format(dateTime)
            commonAttributes["day_parting"] = currentTimeHour
            // getConnectionInfo is called twice; its second value is reported as the network brand
            // and its first as the network type.
            commonAttributes["network_brand_name"] =
                AppUtils.getConnectionInfo(
                    context!!
                )!!.second
            commonAttributes["network_type"] =
                AppUtils.getConnectionInfo(
                    context
                )!!.first

            // Merge the common attributes into the event attributes
            attr.putAll(commonAttributes)

            // Add additional attributes based on event name
            when (eventName) {
                "page_open" -> attr["menu_type"] = menuType
            }

            // Initialize Firebase Analytics
            val mFirebaseAnalytics = Firebase.analytics

            // Create a Bundle to store key-value pairs for Firebase Analytics
            val params = Bundle()

            // Add event parameters to the Bundle for Firebase Analytics
            // Create a copy of attr's keySet to avoid ConcurrentModificationException
            val keys = ArrayList<String>()
            // The keys are copied first because the loop below writes back into attr while it
            // walks them.
            for (key in attr.keys) {
                keys.add(key)
            }

            for (keyStr in keys) {
                // A null value, the text "null" or an empty string becomes "NA" in both the Bundle
                // and attr, so every back end gets the same placeholder.
                if (attr[keyStr] == null || attr[keyStr].toString() == "null" || attr[keyStr] == "") {
                    params.putString(keyStr, "NA")
                    attr[keyStr] = "NA"
                } else if (attr[keyStr].toString().length > 100) {
                    val truncatedValue = attr[keyStr].toString().substring(0, 100)
                    params.putString(keyStr, truncatedValue)
                } else {
                    params.putString(keyStr, attr[keyStr].toString())
                }
            }

            // Log the event to Firebase Analytics
            if (AppUtils.getLanguageName() != "") {
                if (attr.containsKey("language")) {
                    // Firebase is sent the event only when the language key was set above, and
                    // CleverTap is sent it whenever the outer language check passes.
                    mFirebaseAnalytics.logEvent(eventName, params)
                }

                var mCTobj: CleverTapAPI? =
                    CleverTapAPI.getDefaultInstance(context!!)
                mCTobj?.pushEvent(eventName, attr)
                Log.d("CleverTap", "CleverTap ID: " + mCTobj?.cleverTapID)
                Log.e("analytics_event", eventName + attr)
            }
            // Push content detail views to comScore
            if (eventName == "page_open") {
            } else if (eventName == "content_detail") {
                // comScore receives only ns_category, taken from the stored elang_name, and is
                // skipped when that value is empty.
                var attrNow: HashMap<String, String> = HashMap<String, String>()
                if ((PreferenceStore.getInstance()?.getString("elang_name") ?: "") != "") {
                    attrNow["ns_category"] =
                        PreferenceStore.getInstance()?.getString("elang_name") ?: ""
                    Log.d("AnalyticsEventsPage", "pushEvents: " + attrNow)
                    Analytics.notifyViewEvent(attrNow)
                }
            }

            // Only these three event names lead to a customer event.
            if (eventName == "story_view" || eventName == "content_detail" || eventName == "content_share") {
                var eventAttributes: HashMap<String, Any?> = HashMap<String, Any?>()

                // Iterate through the event params and add only accepted attributes
                for ((key, value) in eventParams) {
                    // Only these four content keys are forwarded; null, "null" and empty values
                    // are dropped instead of being turned into "NA".
                    when (key) {
                        "content_id", "content_title", "content_category", "content_type" -> {
                            if (value != null && value.toString() != "null" && value != "") {
                                eventAttributes[key] = value
                            }
                        }
                    }
                }
                // Send the customer event for content_view and story_view
                if (eventName == "story_view" || eventName == "content_detail") {
                    // The alias and description use attr's content_type, which may already be
                    // "NA". For example, "video" gives the alias "View video".
                    sendCustomerEvent(
                        9,
                        "View " + attr["content_type"],
                        "When the user clicks on an " + attr["content_type"] + " within the app ",
                        eventAttributes,
                        context
                    )
                }
                // Send the customer event for content_share
                else if (eventName == "content_share") {
                    // A share sends an empty alias.
                    sendCustomerEvent(
                        12,
                        "",
                        "When a user shares content from the app.",
                        eventAttributes,
                        context
                    )
                }
            }
        }
    }
}
