package seek

/** Converts a seek time in microseconds to the target value a binary search seeks for. */
interface TimestampConverter {
    fun toTargetSample(p0: Long): Long
}
