package callbacks

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.util.AppUtils
import com.bradano.profile.EditProfileActivity

/**
 * Activity-result callback picked by kind; 14 is EditProfileActivity's image picker: the picked
 * image becomes the profile picture shown and sent with the profile.
 */
class ComponentInitializer(private val target: Any, private val kind: Int) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            14 -> {
                val activity = target as EditProfileActivity
                val picked = result.data?.data
                if (result.resultCode == Activity.RESULT_OK && picked != null) {
                    activity.displayPicture = picked.toString()
                    AppUtils.loadImage(activity.profileImg, activity.displayPicture, "profile", false)
                }
            }
        }
    }
}
