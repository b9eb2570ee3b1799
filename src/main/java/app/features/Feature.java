package app.features;

/**
 * A player feature a script needs. ScriptRunner drops a script whose features the license edition
 * does not cover.
 */
public enum Feature {
}
