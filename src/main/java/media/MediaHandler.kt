package media

/** The image picker presenter an EditProfileActivity may hold (its presenter field). */
class MediaHandler
