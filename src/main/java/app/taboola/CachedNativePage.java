/*
 * A native page that keeps two maps alongside its superclass state and empties them on clear.
 * Values in unitCache are NativeUnitHolder objects, each of which may hold a TBLNativeUnit. clear
 * releases those units before dropping both maps.
 */
package app.taboola;

import com.cyratra.android.TBLPublisherInfo;
import com.cyratra.android.global_components.network.TBLNetworkManager;
import com.cyratra.android.tblnative.TBLNativePage;
import com.cyratra.android.tblnative.TBLNativeUnit;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import app.config.ConfigStore;
import app.session.SessionConfig;
import app.adsession.NativeSession;
import app.admanager.NativeAdManager;

public final class CachedNativePage extends TBLNativePage {

   public final HashMap entryCache;

   public final HashMap unitCache;

   @Override
   public void clear() {
      Iterator iterator = unitCache.entrySet().iterator();

      while (iterator.hasNext()) {
         // The cast expects every unitCache value to be a NativeUnitHolder; any other value type
         // throws ClassCastException.
         NativeUnitHolder holder = (NativeUnitHolder) ((Map.Entry) iterator.next()).getValue();
         TBLNativeUnit unit = holder.unit;
         if (unit != null) {
            unit.clear();
            // Setting the field to null means a holder still referenced elsewhere won't have its
            // unit cleared twice.
            holder.unit = null;
         }
      }
      entryCache.clear();
      unitCache.clear();
   }

   public CachedNativePage(
           TBLNetworkManager literal_network_manager,
           ConfigStore literal_config_store,
           TBLPublisherInfo literal_publisher_info_create_instance_params,
           SessionConfig literal_session_config_create_instance_params,
           NativeSession literal_ad_session_interface,
           NativeAdManager literal_native_ad_manager) {
      // The arguments are reordered for the superclass: the session goes third, before publisher
      // info and session config.
      super(literal_network_manager, literal_config_store, literal_ad_session_interface, literal_publisher_info_create_instance_params, literal_session_config_create_instance_params, literal_native_ad_manager);
      new ConcurrentHashMap<>();
      this.entryCache = new HashMap<>();
      this.unitCache = new HashMap<>();
   }
}
