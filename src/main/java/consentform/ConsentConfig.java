/*
 * Immutable holder of one enabled flag, set once by the constructor.
 */
package consentform;

import app.core.TaggedHolder;

public final class ConsentConfig {

    public final boolean enabled;

    public ConsentConfig(boolean enabled, TaggedHolder tag) {
        this.enabled = enabled;
    }
}
