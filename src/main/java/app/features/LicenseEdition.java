package app.features;

/** The edition of the player license. */
public enum LicenseEdition {
    INVALID,
    FREE
}
