package plugins;

import java.util.ArrayList;

/** The page plugins' native parts; the players in it are told when playback is ready. */
public final class PluginEvents {
    public final ArrayList players = new ArrayList();
}
