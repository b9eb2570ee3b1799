package app.features;

import com.jwplayer.pub.api.configuration.PlayerConfig;

import java.util.HashMap;
import java.util.Map;

/** Which license editions allow each feature, and which features a config needs. */
public final class FeatureMap {
    public static final Map<Feature, LicenseEdition[]> editionsByFeature = new HashMap<>();

    private FeatureMap() {
    }

    public static Feature[] requiredFeatures(PlayerConfig config) {
        return new Feature[0];
    }
}
