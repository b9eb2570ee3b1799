/*
 * Opens a single-image picker from a bottom-sheet choice. Option 0 starts it on the camera and any
 * other value starts it on the gallery. Both branches first close the sheet, then build the same
 * cropping and file-type setup with the picker builder. The built intent goes to the activity's
 * pickImageLauncher, so the chosen image comes back through that launcher's result handling in the
 * activity.
 */
package app.profile

import android.view.View
import androidx.core.content.ContextCompat
import com.melvora.domain.media.LassiOption
import builder.LassiPickerBuilder
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.bradano.R
import com.bradano.profile.EditProfileActivity
import crop.CropShape
import media.picker.PickerType

/**
 * option picks the source: 0 means camera, and every other value falls to the gallery branch.
 */
class ImagePickerClickListener(private val dialog: BottomSheetDialog, private val activity: EditProfileActivity, private val option: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (option) {
            0 -> {
                // The sheet is dismissed before the picker is built, so it is already closed when
                // the picker screen opens.
                dialog.dismiss()

                val intent = LassiPickerBuilder(activity).apply {
                    lassiOption = LassiOption.CAMERA
                    // Only one image can be chosen, matching a single profile picture.
                    setSelectionLimit(1)
                    setGridSize(2)
                    toolbarTitleColor = ContextCompat.getColor(activity, R.color.bottom_nav_color)
                    statusBarColor = ContextCompat.getColor(activity, R.color.bottom_nav_color)
                    buttonBackgroundColor = ContextCompat.getColor(activity, R.color.button_solid)
                    buttonTextColor = ContextCompat.getColor(activity, 2131100628)
                    flashColor = ContextCompat.getColor(activity, R.color.bottom_nav_color)
                    titleTextColor = ContextCompat.getColor(activity, R.color.app_text_color)
                    captionTextColor = ContextCompat.getColor(activity, R.color.app_text_color)
                    setPickerType(PickerType.IMAGE)
                    // An oval crop with a 1:1 aspect ratio, and the cropper opening right after
                    // selection, give a square image cropped to a circle.
                    setCropShape(CropShape.OVAL)
                    setAspectRatio(1, 1)
                    setOpenImageCropperImmediately(true)
                    // The builder is given a file size cap of 1000000 and accepts only the three
                    // listed extensions.
                    setMaxFileSize(1000000)
                    setSupportedFileTypes("jpg", "jpeg", "png")
                    setGalleryVideoPreview(true)
                    setGalleryImagePreview(true)
                }.build()
                // The intent is launched through the activity's registered launcher, and the
                // activity receives the result.
                activity.pickImageLauncher.launch(intent)
            }

            else -> {
                dialog.dismiss()
                val intent = LassiPickerBuilder(activity).apply {
                    // This setup matches the camera branch except for the source, so any change to
                    // one branch has to be copied to the other.
                    lassiOption = LassiOption.GALLERY
                    setSelectionLimit(1)
                    setGridSize(2)
                    toolbarTitleColor = ContextCompat.getColor(activity, R.color.bottom_nav_color)
                    statusBarColor = ContextCompat.getColor(activity, R.color.bottom_nav_color)
                    buttonBackgroundColor = ContextCompat.getColor(activity, R.color.button_solid)
                    buttonTextColor = ContextCompat.getColor(activity, 2131100628)
                    flashColor = ContextCompat.getColor(activity, R.color.bottom_nav_color)
                    titleTextColor = ContextCompat.getColor(activity, R.color.app_text_color)
                    captionTextColor = ContextCompat.getColor(activity, R.color.app_text_color)
                    setPickerType(PickerType.IMAGE)
                    setCropShape(CropShape.OVAL)
                    setAspectRatio(1, 1)
                    setOpenImageCropperImmediately(true)
                    setMaxFileSize(1000000)
                    setSupportedFileTypes("jpg", "jpeg", "png")
                    setGalleryVideoPreview(true)
                    setGalleryImagePreview(true)
                }.build()
                activity.pickImageLauncher.launch(intent)
            }
        }
    }
}
