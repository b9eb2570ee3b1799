package player.host;

import app.features.Feature;

/**
 * A script waiting to run, with the features it needs.
 */
public final class ScriptCall {

    /**
     * The script to run.
     */
    public final String script;

    /**
     * The features the script needs.
     */
    public final Feature[] features;

    /**
     * Creates a script call object.
     *
     * @param script The script to run.
     * @param features The features the script needs.
     */
    public ScriptCall(String script, Feature... features) {
        this.script = script;
        // The varargs array is kept as given, not copied, so a caller that passes its own array
        // shares it with this call.
        this.features = features;
    }
}
