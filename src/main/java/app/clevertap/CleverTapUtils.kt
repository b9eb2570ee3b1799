/*
 * Gathers static helpers used with CleverTap SDK classes. They map an ad type to a roll position,
 * build Firebase set components carrying a library name and version, and turn error and message
 * codes into ValidationResult text. They also pick an identity repository at login, check
 * notification and channel state, enforce argument preconditions, format colors, verify RSA
 * signatures and read or write View alpha and flags. Almost all of it lives in the companion
 * object, so the three @JvmField flags are process-wide and shared by every subclass instance. The
 * view helpers record what reflection or a missing method shows on first use and fall back to
 * plain View properties after that.
 */
package app.clevertap

import android.app.NotificationManager
import android.content.Context
import android.graphics.Color
import android.os.Build
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.View
import com.clevertap.android.sdk.login.LoginInfoProvider as G_2
import app.ads.PositionMapping
import com.google.firebase.components.Component as ComponentDefinition
import com.google.firebase.components.Dependency as ComponentDependency
import app.factories.ValueFactory
import app.firebase.ContextValueFactory
import com.clevertap.android.sdk.login.IdentityRepo as IdentityRepository
import com.clevertap.android.sdk.Logger
import app.notification.NotificationAccess
import app.platform.Platform
import com.clevertap.android.sdk.login.ConfigurableIdentityRepo as AccountIdentityRepo
import com.clevertap.android.sdk.login.LegacyIdentityRepo
import app.util.EnumValues
import com.clevertap.android.sdk.validation.ValidationResult
import com.clevertap.android.sdk.validation.ValidationResultStack as ValidationStack
import app.versions.LibraryVersion
import app.view.TransitionAlpha
import com.clevertap.android.sdk.StorageHelper as c_2
import com.clevertap.android.sdk.CleverTapInstanceConfig
import com.clevertap.android.sdk.DeviceInfo as a_2
import com.google.firebase.messaging.i
import com.iab.omid.library.jwplayer.b.a.d_2
import java.io.IOException
import java.lang.reflect.Field
import java.security.InvalidKeyException
import java.security.KeyFactory
import java.security.NoSuchAlgorithmException
import java.security.PublicKey
import java.security.Signature
import java.security.SignatureException
import java.security.spec.InvalidKeySpecException
import java.security.spec.X509EncodedKeySpec
import java.util.Locale

/**
 * Shared helpers: ad positions, component registration, validation messages,
 * identity repositories, notification checks, signature checks and view alpha/flag access.
 */
abstract class CleverTapUtils {

    /**
     * Reads through TransitionAlpha while that path works. The first NoSuchMethodError clears
     * transitionAlphaAvailable for the whole process, so this call and every later one read
     * view.alpha without retrying.
     */
    open fun getTransitionAlpha(view: View): Float {
        if (transitionAlphaAvailable) {
            try {
                return TransitionAlpha.getAlpha(view)
            } catch (e: NoSuchMethodError) {
                transitionAlphaAvailable = false
            }
        }
        return view.alpha
    }

    /**
     * Mirrors getTransitionAlpha: it writes through TransitionAlpha and returns, or sets
     * view.alpha directly once a NoSuchMethodError has turned that path off for good.
     */
    open fun setTransitionAlpha(view: View, alpha: Float) {
        if (transitionAlphaAvailable) {
            try {
                TransitionAlpha.setAlpha(view, alpha)
                return
            } catch (e: NoSuchMethodError) {
                transitionAlphaAvailable = false
            }
        }
        view.alpha = alpha
    }

    /** Writes the given flags into View.mViewFlags, replacing its visibility bits. */
    open fun setViewFlags(view: View, flags: Int) {
        // The mViewFlags lookup runs at most once per process. viewFlagsFieldFetched is set even
        // when the field is missing, which leaves viewFlagsField null, so later calls skip the
        // write entirely.
        if (!viewFlagsFieldFetched) {
            try {
                View::class.java.getDeclaredField("mViewFlags").also { viewFlagsField = it }.isAccessible = true
            } catch (e: NoSuchFieldException) {
                Log.i("ViewUtilsApi19", "fetchViewFlagsField: ")
            }
            viewFlagsFieldFetched = true
        }
        val field = viewFlagsField
        if (field != null) {
            // An IllegalAccessException is dropped, and the view's flags stay as they were.
            try {
                val current = field.getInt(view)
                // Clears bits 2 and 3 (mask 0xC) of the current value, then ORs in flags without
                // masking them. For example, current 13 (0b1101) with flags 4 gives 13 and ~12 =
                // 1, then 1 or 4 = 5.
                field.setInt(view, flags or (current and 0xc.inv()))
            } catch (e: IllegalAccessException) {
            }
        }
    }

    companion object {
        /**
         * Turned false by the first NoSuchMethodError from TransitionAlpha and never set back to
         * true.
         */
        @JvmField
        var transitionAlphaAvailable = true

        /**
         * Reflective handle to View.mViewFlags, made accessible once. It stays null if the field
         * does not exist.
         */
        @JvmField
        var viewFlagsField: Field? = null

        /**
         * Marks that the field lookup has been attempted, whether or not it found the field.
         */
        @JvmField
        var viewFlagsFieldFetched = false

        /**
         * Reads PositionMapping.table at EnumValues.ordinal(type). Entries 1, 2 and 3 give
         * PREROLL, MIDROLL and POSTROLL, and any other entry keeps the STANDALONE default.
         */
        @JvmStatic
        fun positionFor(type: Int): d_2 {
            var position = d_2.STANDALONE
            when (PositionMapping.table[EnumValues.ordinal(type)]) {
                1 -> position = d_2.PREROLL
                2 -> position = d_2.MIDROLL
                3 -> position = d_2.POSTROLL
                else -> {
                }
            }
            return position
        }

        /**
         * Builds a set-contributing LibraryVersion component with no declared dependencies. Its
         * factory is a ValueFactory wrapping the LibraryVersion built from name and version up
         * front.
         */
        @JvmStatic
        fun versionComponent(name: String?, version: String?): ComponentDefinition<LibraryVersion> {
            val libraryVersion = LibraryVersion(name, version)
            val builder = ComponentDefinition.intoSetBuilder(LibraryVersion::class.java)
            builder.factory(ValueFactory(libraryVersion, 13))
            return builder.build()
        }

        /**
         * Only the messageCode values listed under each errorCode produce text, and any other
         * pairing leaves errorDesc empty while errorCode is still stored. For example, errorCode
         * 510 with messageCode 11 and args ["abc", "120"] gives "abc... exceeds the limit of 120
         * characters. Trimmed".
         */
        @JvmStatic
        fun validationResult(args: Array<String>?, errorCode: Int, messageCode: Int): ValidationResult {
            val result = ValidationResult()
            result.errorCode = errorCode
            var message = ""
            // A missing argument leaves the message empty
            try {
                // Code 531 takes a fixed message and ignores both messageCode and args.
                if (errorCode != 531) {
                    when (errorCode) {
                        // Codes 510 and 520 share the same two messages.
                        510, 520 -> when (messageCode) {
                            11 -> message = "${args!![0]}... exceeds the limit of ${args[1]} characters. Trimmed"
                            14 -> message = "Event Name is null"
                        }
                        511 -> when (messageCode) {
                            7 -> message = "For event ${args!![0]}: Property value for property ${args[1]} wasn't a primitive (${args[2]})"
                            15 -> message = "An item's object value for key ${args!![0]} wasn't a primitive (${args[1]})"
                        }
                        512 -> when (messageCode) {
                            25 -> message = "Increment/Decrement value for profile key ${args!![0]}, cannot be zero or negative"
                            1 -> message = "Invalid multi value for key ${args!![0]}, profile multi value operation aborted."
                            2 -> message = "Profile push key is empty"
                            3 -> message = "Object value wasn't a primitive (${args!![0]}) for profile field ${args[1]}"
                            4 -> message = "Device country code not available and profile phone: ${args!![0]} does not appear to start with country code"
                            5 -> message = "Invalid phone number"
                            6 -> message = "Key is empty, profile removeValueForKey aborted."
                            7 -> message = "For event \"${args!![0]}\": Property value for property ${args[1]} wasn't a primitive (${args[2]})"
                            8 -> message = "Unable to render notification, channelId is required but not provided in the notification payload: ${args!![0]}"
                            9 -> message = "Unable to render notification, channelId: ${args!![0]} not registered by the app."
                            10 -> message = "Recording of Notification Viewed is disabled in the CleverTap Dashboard for notification payload: ${args!![0]}"
                        }
                        513 -> when (messageCode) {
                            16 -> message = "${args!![0]} is a restricted event name. Last event aborted."
                            17 -> message = "${args!![0]} is a discarded event name. Last event aborted."
                        }
                        514 -> when (messageCode) {
                            18 -> message = "CLEVERTAP_USE_CUSTOM_ID has been specified in the AndroidManifest.xml/Instance Configuration. CleverTap SDK will create a fallback device ID"
                            19 -> message = "CLEVERTAP_USE_CUSTOM_ID has not been specified in the AndroidManifest.xml. Custom CleverTap ID passed will not be used."
                            20 -> message = "CleverTap ID - ${args!![0]} already exists. Unable to set custom CleverTap ID - ${args[1]}"
                            21 -> message = "Attempted to set invalid custom CleverTap ID - ${args!![0]}, falling back to default error CleverTap ID - ${args[1]}"
                        }
                        521 -> when (messageCode) {
                            11 -> message = "${args!![0]}... exceeds the limit of ${args[1]} characters. Trimmed"
                            12 -> message = "Multi value property for key ${args!![0]} exceeds the limit of ${args[1]} items. Trimmed"
                            13 -> message = "Invalid user profile property array count - ${args!![0]} max is - ${args[1]}"
                        }
                        // Like 531, code 522 ignores messageCode and args.
                        522 -> message = "Charged event contained more than 50 items."
                        523 -> when (messageCode) {
                            23 -> message = "Invalid multi-value property key ${args!![0]}"
                            24 -> message = "${args!![0]}... is a restricted key for multi-value properties. Operation aborted."
                        }
                    }
                } else {
                    message = "Profile Identifiers mismatch with the previously saved ones"
                }
            } catch (e: Exception) {
            }
            // errorDesc is always assigned. It stays empty when no branch matched or when a
            // missing argument threw.
            result.errorDesc = message
            return result
        }

        /** True when [current] equals [other], or is one outer pair of parentheses around it. */
        @JvmStatic
        fun matchesParenthesized(current: String, other: String?): Boolean {
            // Equality is tested first, so an empty current matches an empty other. A null other
            // can never match later, because the trimmed inner text is never null.
            if (current == other) {
                return true
            }
            if (current.length != 0) {
                var depth = 0
                // Tracks nesting depth. A close that brings the depth back to 0 before the last
                // character means the outer pair does not wrap the whole string, so "(a)(b)" fails
                // at index 2.
                for ((index, ch) in current.withIndex()) {
                    if (index == 0 && ch != '(') {
                        return false
                    }
                    if (ch == '(') {
                        depth++
                    } else if (ch == ')') {
                        depth--
                        if (depth == 0 && index != current.length - 1) {
                            return false
                        }
                    }
                }
                // Unbalanced input such as "(a" or "((a)" ends with depth above 0 and returns
                // false. Only one layer is stripped, and only the inner text is trimmed: "( a+b )"
                // matches "a+b", but "((a))" does not match "a".
                if (depth == 0) {
                    val inner = current.substring(1, current.length - 1)
                    return inner.trim() == other
                }
                return false
            }
            return false
        }

        /**
         * Unlike versionComponent, it declares a required Context dependency, so the container
         * cannot build this component without a Context. The factory is a ContextValueFactory
         * given name and versionSource.
         */
        @JvmStatic
        fun contextVersionComponent(name: String?, versionSource: i?): ComponentDefinition<LibraryVersion> {
            val builder = ComponentDefinition.intoSetBuilder(LibraryVersion::class.java)
            builder.add(ComponentDependency.required(Context::class.java))
            builder.factory(ContextValueFactory(name, versionSource, 6))
            return builder.build()
        }

        /**
         * The legacy repository is chosen only when the login info already holds cached GUIDs and
         * no profile identity keys are stored for this account. Every other case, including having
         * no cached GUIDs, gets the configurable repository built from coreInfo and
         * validationStack.
         */
        @JvmStatic
        fun identityRepository(
            context: Context,
            config: CleverTapInstanceConfig,
            coreInfo: a_2,
            validationStack: ValidationStack
        ): IdentityRepository {
            val loginInfo = G_2(context, config, coreInfo)
            val legacyLoggedIn: Boolean
            if (loginInfo.cachedGUIDs.length() > 0) {
                val storedContext = context
                val storedConfig = config
                // The preference read defaults to empty, so a missing entry counts the same as
                // stored keys being absent.
                val identities = c_2.getStringFromPrefs(storedContext, storedConfig, "SP_KEY_PROFILE_IDENTITIES", "")
                storedConfig.log("ON_USER_LOGIN", "getCachedIdentityKeysForAccount:$identities")
                legacyLoggedIn = TextUtils.isEmpty(identities)
            } else {
                legacyLoggedIn = false
            }
            config.log("ON_USER_LOGIN", "isLegacyProfileLoggedIn:$legacyLoggedIn")
            val repository: IdentityRepository = if (legacyLoggedIn) {
                LegacyIdentityRepo(config)
            } else {
                AccountIdentityRepo(context, config, coreInfo, validationStack)
            }
            // Logs the simple class name of the chosen repository under ON_USER_LOGIN, next to the
            // earlier log of the decision.
            config.log("ON_USER_LOGIN", "Repo provider: " + repository.javaClass.simpleName)
            return repository
        }

        /**
         * On API 26 and up, a true result needs app-wide notifications to be enabled and the
         * channel's importance to be other than 0 (IMPORTANCE_NONE). Below 26 only the app-wide
         * switch counts.
         */
        @JvmStatic
        fun isNotificationChannelEnabled(context: Context, channelId: String): Boolean {
            val enabled: Boolean
            if (Build.VERSION.SDK_INT >= 26) {
                if (NotificationAccess(context).manager.areNotificationsEnabled()) {
                    try {
                        // "notification" is the value of Context.NOTIFICATION_SERVICE.
                        val systemService = context.getSystemService("notification") as NotificationManager
                        // getNotificationChannel returns null for an unknown id. Reading
                        // importance then throws, the failure is logged, and the result falls
                        // through to false.
                        if (systemService.getNotificationChannel(channelId).importance != 0) {
                            return true
                        }
                    } catch (e: Exception) {
                        Logger.d("Unable to find notification channel with id = $channelId")
                    }
                }
                enabled = false
            } else {
                enabled = NotificationAccess(context).manager.areNotificationsEnabled()
            }
            return enabled
        }

        /**
         * These check and require helpers throw PreconditionException on failure and return
         * nothing on success. The string checks treat null and "" alike, but a whitespace-only
         * string passes.
         */
        @JvmStatic
        fun checkTrue(condition: Boolean) {
            if (!condition) {
                throw PreconditionException("Must be true")
            }
        }

        @JvmStatic
        fun checkNotEmpty(value: String?) {
            if (value == null || value.length == 0) {
                throw PreconditionException("String must not be empty")
            }
        }

        /**
         * Same test as checkNotEmpty, but the exception carries the caller's message.
         */
        @JvmStatic
        fun requireNotEmpty(value: String?, message: String?) {
            if (value == null || value.length == 0) {
                throw PreconditionException(message)
            }
        }

        @JvmStatic
        fun checkObjectNotNull(value: Any?) {
            if (value == null) {
                throw PreconditionException("Object must not be null")
            }
        }

        /** Rethrows errors that must never be swallowed. */
        @JvmStatic
        fun rethrowIfFatal(e: Throwable?) {
            // Any other throwable, and null, returns normally so the caller can go on handling it.
            if (e is VirtualMachineError) {
                throw e
            }
            if (e is ThreadDeath) {
                throw e
            }
            if (e is LinkageError) {
                throw e
            }
        }

        /**
         * Alpha is scaled from 0–255 to 0–1 with three decimals, and Locale.US keeps the decimal
         * separator a period. For example, 0x80FF0000 gives red 255, green 0, blue 0 and alpha
         * 128/255 ≈ 0.50196, so the result is "rgba(255,0,0,0.502)".
         */
        @JvmStatic
        fun toRgbaString(color: Int): String {
            val args = arrayOf<Any>(Color.red(color), Color.green(color), Color.blue(color), Color.alpha(color) / 255.0)
            val sdkVersion = Platform.sdkVersion
            return String.format(Locale.US, "rgba(%d,%d,%d,%.3f)", *args)
        }

        /** Verifies a Base64 SHA1withRSA signature of [signedData] against the embedded public key. */
        @JvmStatic
        @Throws(IOException::class)
        fun verifySignature(signedData: String, signature: String?): Boolean {
            // An empty signedData or an empty or null signature returns false at once.
            val empty = TextUtils.isEmpty(signedData)
            var verified = false
            if (!empty
                && !TextUtils.isEmpty("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAk9bdDpcf92bfltg+7l55sFgxRsiHR7MGK32mymWfuuFOWBsX4Uv11fklw+rlnKApBRviGXa3yKIwZISXIkWFkfXmfPyO5KPfPPuduTjY9hfN+ZsIlRDXJg36WsirAXEjSOJA/Wbsnnqm7AkZbtDs2Hs/GtPEXceW35zKJ9Y8BXgxtZwYw3nHpP7nQyOjA3FRQd3DTIDX6LkA6DE94RmJmkgRDtaOl3fC+Fi0ymaybaSjY0S9J16B3TSKXfwIIngegk7mowHneDaILKSxEEOh9yQkvmSAWh0X0I6HI+osPt5TUETe4m6yIt1UArXqaQD5Nt+ABJm7SBHTPOm9dTSzIwIDAQAB")
                && !TextUtils.isEmpty(signature)
            ) {
                // The decoded key is parsed as an X.509 SubjectPublicKeyInfo RSA key. A missing
                // RSA provider surfaces as an unchecked RuntimeException, while a malformed key
                // spec becomes the declared IOException.
                val key: PublicKey = try {
                    val keyBytes = Base64.decode(
                        "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAk9bdDpcf92bfltg+7l55sFgxRsiHR7MGK32mymWfuuFOWBsX4Uv11fklw+rlnKApBRviGXa3yKIwZISXIkWFkfXmfPyO5KPfPPuduTjY9hfN+ZsIlRDXJg36WsirAXEjSOJA/Wbsnnqm7AkZbtDs2Hs/GtPEXceW35zKJ9Y8BXgxtZwYw3nHpP7nQyOjA3FRQd3DTIDX6LkA6DE94RmJmkgRDtaOl3fC+Fi0ymaybaSjY0S9J16B3TSKXfwIIngegk7mowHneDaILKSxEEOh9yQkvmSAWh0X0I6HI+osPt5TUETe4m6yIt1UArXqaQD5Nt+ABJm7SBHTPOm9dTSzIwIDAQAB",
                        0
                    )
                    KeyFactory.getInstance("RSA").generatePublic(X509EncodedKeySpec(keyBytes))
                } catch (e: NoSuchAlgorithmException) {
                    throw RuntimeException(e)
                } catch (e: InvalidKeySpecException) {
                    throw IOException("Invalid key specification: $e")
                }
                val signatureBytes: ByteArray
                try {
                    // Flag 0 is Base64.DEFAULT. A signature that is not valid Base64 makes the
                    // method return false rather than throw.
                    signatureBytes = Base64.decode(signature, 0)
                } catch (e: IllegalArgumentException) {
                    return verified
                }
                // A key or signature failure leaves the result false
                try {
                    // The data is verified over its UTF-8 bytes, so it must have been signed in
                    // that same encoding. Only a missing SHA1withRSA implementation escapes, as a
                    // RuntimeException.
                    val instance = Signature.getInstance("SHA1withRSA")
                    instance.initVerify(key)
                    instance.update(signedData.toByteArray(Charsets.UTF_8))
                    verified = instance.verify(signatureBytes)
                } catch (e: NoSuchAlgorithmException) {
                    throw RuntimeException(e)
                } catch (e: InvalidKeyException) {
                } catch (e: SignatureException) {
                }
                return verified
            }
            return false
        }
    }
}
