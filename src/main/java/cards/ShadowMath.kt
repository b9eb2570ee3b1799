/*
 * Computes the shadow insets RoundedBackground uses. The vertical inset scales the shadow by 1.5,
 * and with corner padding each inset also adds (1 − cos 45°) × radius.
 */
package cards

/** Padding a card keeps for its shadow, so the shadow is not clipped. */
object ShadowMath {
    private const val SHADOW_MULTIPLIER = 1.5f
    private val COS_45 = Math.cos(Math.toRadians(45.0))

    @JvmStatic
    fun verticalPadding(maxShadowSize: Float, cornerRadius: Float, addPaddingForCorners: Boolean): Float {
        // For example, shadow 2 and radius 10 give 2 × 1.5 + 0.293 × 10 ≈ 5.93.
        return if (addPaddingForCorners) {
            (maxShadowSize * SHADOW_MULTIPLIER + (1 - COS_45) * cornerRadius).toFloat()
        } else {
            maxShadowSize * SHADOW_MULTIPLIER
        }
    }

    @JvmStatic
    fun horizontalPadding(maxShadowSize: Float, cornerRadius: Float, addPaddingForCorners: Boolean): Float {
        return if (addPaddingForCorners) {
            (maxShadowSize + (1 - COS_45) * cornerRadius).toFloat()
        } else {
            maxShadowSize
        }
    }
}
