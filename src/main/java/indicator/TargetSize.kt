package indicator

/** The sizes, in pixels, that a page indicator scales its active and inactive dots to. */
class TargetSize(
    var activeWidth: Int,
    var activeHeight: Int,
    var inactiveWidth: Int,
    var inactiveHeight: Int
)
