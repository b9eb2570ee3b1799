/*
 * Immutable holder for a name, a label, a raw entry list and a type string, each stored exactly as
 * passed to the constructor.
 */
package ads.config;

import java.util.ArrayList;

public final class AdMetadata {

    public final String name;
    public final String label;
    public final ArrayList entries;
    public final String type;

    public AdMetadata(String str, String str2, ArrayList arrayList, String str3) {
        this.name = str;
        this.label = str2;
        this.entries = arrayList;
        this.type = str3;
    }
}
