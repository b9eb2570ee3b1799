package media

/** Marker of the screens that host the image picker (EditProfileActivity); no callbacks. */
interface DismissListener
