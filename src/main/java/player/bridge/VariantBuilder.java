/*
 * Builder whose variant picks what build returns: 0 yields one type, any other value, negative
 * included, the other. The constructor passes 2 to the base and also sets kind to 2.
 */
package player.bridge;

import builders.BaseBuilder;

import com.jwplayer.api.a.a.a.d_2;
import com.jwplayer.api.a.a.a.e_2;

import java.io.Serializable;

public final class VariantBuilder extends BaseBuilder {
    public final int variant;
    public d_2 config;
    public Serializable payload;

    @Override
    public final BaseBuilder build() {
        switch (this.variant) {
            case 0:
                return new com.jwplayer.api.a.a.a.b_2(this);
            default:
                return new e_2(this);
        }
    }

    public VariantBuilder(int i) {
        super(2);
        this.variant = i;
        this.kind = 2;
    }
}
