package util;

import java.util.HashMap;

/** The player errors reported so far, by the id the web player got for each. */
public final class TopHeaderHandler {
    public final HashMap<Integer, Exception> entries = new HashMap<>();
    public int nextId;
}
