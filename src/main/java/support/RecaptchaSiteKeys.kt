package support

import com.google.android.gms.internal.firebase_auth_api.zzagt
import com.google.android.gms.tasks.Task
import com.google.android.recaptcha.RecaptchaTasksClient
import com.google.firebase.FirebaseApp

// The reCAPTCHA Enterprise config of a Firebase app and a client task per tenant, guarded by lock.
class RecaptchaSiteKeys(@JvmField val app: FirebaseApp) {
    @JvmField
    val lock = Any()

    @JvmField
    var config: zzagt? = null

    @JvmField
    val siteKeyTasks: HashMap<String, Task<RecaptchaTasksClient>> = HashMap()
}
