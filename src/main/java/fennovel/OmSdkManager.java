/*
 * Holds a Context in one shared instance, created lazily by getInstance.
 */
package fennovel;

import android.content.Context;

public final class OmSdkManager {
    public Context context;

    public static OmSdkManager instance;

    public static OmSdkManager getInstance() {
        if(instance == null){
            instance = new OmSdkManager();
        }
        return instance;
    }
}
