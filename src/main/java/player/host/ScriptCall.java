package player.host;

import script.DialogButtonListener;

/**
 * A named script call with its arguments.
 */
public final class ScriptCall {

    /**
     * The name of the function to call.
     */
    public final String name;

    /**
     * The arguments of the call.
     */
    public final DialogButtonListener[] args;

    /**
     * Creates a script call object.
     *
     * @param name The name of the function to call.
     * @param args The arguments of the call.
     */
    public ScriptCall(String name, DialogButtonListener... args) {
        this.name = name;
        // The varargs array is kept as given, not copied, so a caller that passes its own array
        // shares it with this call.
        this.args = args;
    }
}
