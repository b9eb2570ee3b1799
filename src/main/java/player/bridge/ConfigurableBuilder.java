/*
 * Base builder that copies the config reference from a VariantBuilder once, at construction.
 */
package player.bridge;

import builders.BaseBuilder;

import com.jwplayer.api.a.a.a.d_2;

public abstract class ConfigurableBuilder extends BaseBuilder {
    public final d_2 config;

    public ConfigurableBuilder(VariantBuilder variantBuilder) {
        super(variantBuilder);
        this.config = variantBuilder.config;
    }
}
