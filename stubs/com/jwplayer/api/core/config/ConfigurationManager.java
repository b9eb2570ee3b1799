// Stand-in for JW Player's configuration manager (JW Player is not served); no member of it is called.
package com.jwplayer.api.core.config;

public class ConfigurationManager {
}
