package picker

/**
 * The crop screen's image pick: [host] wraps the crop activity, [pendingUri] is where the camera
 * was asked to write the picture.
 */
class CropPickerHelper(@JvmField val host: Any?) {
    @JvmField
    var pendingUri: Any? = null
}
