package app.license;

import app.features.LicenseEdition;

/** The checked player license: its edition gates the scripts ScriptRunner sends. */
public final class Confirm {
    public LicenseEdition edition;
}
