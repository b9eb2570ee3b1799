package playerref;

/**
 * Holds the player's playback controller once it exists, for the parts built before it.
 */
public final class PlayerReference {
    public Object controller;
}
