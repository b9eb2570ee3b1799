/*
 * Once remote config has loaded, works out an integer home page status and allocates a memory
 * cache only when that status is positive and getTaboolaImpl() reports no kill switch. The status
 * comes from a debug override, from the first matching entry in conditionalOverride, or from the
 * top-level homePageStatus. Unreadable values become -1. Config is read from the
 * RemoteConfigManager in configHolder.target, while deregistration uses the configManager field.
 */
package app.taboola;

import app.remoteconfig.RemoteConfigManager;

import app.logging.Logger2;

import android.text.TextUtils;
import android.util.LruCache;

import com.cyratra.android.ITBLImpl;
import com.cyratra.android.Taboola;

import app.dispatch2.Dispatcher;

import app.cache.CacheConfig;

import fennovel.AdSessionCallback;

import java.util.HashSet;
import java.util.concurrent.ConcurrentLinkedQueue;

import org.json.JSONArray;
import org.json.JSONObject;

public final class HomePageStatusListener implements AdSessionCallback {

   public final Dispatcher configHolder;

   public final RemoteConfigManager configManager;

   /**
    * An error message only removes this one-shot listener, so no status is computed and no cache
    * is allocated.
    */
   @Override
   public void onMessage(String message) {
      ((ConcurrentLinkedQueue) configManager.listeners).remove(this);
   }

   @Override
   public void onFinished() {
      Logger2.info("a", "Config manager is ready, we can retrieve config from cache.");
      ((ConcurrentLinkedQueue) configManager.listeners).remove(this);
      RemoteConfigManager manager = (RemoteConfigManager) configHolder.target;
      ITBLImpl tblImpl = Taboola.getTaboolaImpl();
      if (tblImpl.getMonitorHelper().a(11) != null) {
         throw new ClassCastException();
      }
      HashSet debugFeatures = tblImpl.getDebugController().a;
      // Stays 0 when manager.status is already 0, and a status of 0 later skips the cache.
      int homePageStatus = 0;
      // If the HashSet in debugFeatures contains 0, the status is set to 2 without reading config.
      if (debugFeatures.contains(0)) {
         homePageStatus = 2;
      } else if (manager.status != 0) {
         if (manager.config == null) {
            homePageStatus = -1;
         } else {
            Object optHomePageStatus;
            label70: {
               if (((JSONObject) manager.config).opt("conditionalOverride") != null) {
                  JSONArray optJSONArray = ((JSONObject) manager.config).optJSONArray("conditionalOverride");
                  if (optJSONArray != null && optJSONArray.length() != 0) {
                     // Entries are tried in order and the first match wins; an entry that throws
                     // is logged and skipped.
                     for(int i = 0; i < optJSONArray.length(); ++i) {
                        try {
                           JSONObject optJSONObject = optJSONArray.getJSONObject(i);
                           String optString = optJSONObject.optString("sdkv");
                           String optString2 = optJSONObject.optString("appid");
                           boolean matchedConditional;
                           // With both sdkv and appid set, both must match. With only one set,
                           // that one must match: sdkv against "4.0.3" and appid against
                           // manager.appId. With neither set, the entry doesn't match. Example: an
                           // appid equal to appId with an empty sdkv matches.
                           if (!TextUtils.isEmpty(optString2) && !TextUtils.isEmpty(optString)) {
                              if (optString.equals("4.0.3") && optString2.equals((String)manager.appId)) {
                                 matchedConditional = true;
                              } else {
                                 matchedConditional = false;
                              }
                           } else if (!TextUtils.isEmpty(optString2)) {
                              matchedConditional = optString2.equals((String)manager.appId);
                           } else if (!TextUtils.isEmpty(optString)) {
                              matchedConditional = optString.equals("4.0.3");
                           } else {
                              matchedConditional = false;
                           }

                           if (matchedConditional) {
                              Logger2.info("C", "Found matching condition, override default state");
                              optHomePageStatus = optJSONObject.opt("homePageStatus");
                              break label70;
                           }
                        } catch (Throwable ignored) {
                           Logger2.warn("C", "Unable to get conditional checking next one");
                        }
                     }

                     Logger2.info("C", "unable to get conditional, returning default status");
                     // No entry matched, so the top-level homePageStatus is used.
                     optHomePageStatus = ((JSONObject) manager.config).opt("homePageStatus");
                  } else {
                     Logger2.warn("C", "Conditionals are empty, returning default status");
                     optHomePageStatus = ((JSONObject) manager.config).opt("homePageStatus");
                  }
               } else {
                  Logger2.info("C", "unable to get conditional, returning default status");
                  optHomePageStatus = ((JSONObject) manager.config).opt("homePageStatus");
               }
            }

            if (optHomePageStatus != null) {
               // Conversion: the string "3" gives 3 and the string "abc" gives -1. An Integer is
               // taken as it is, and any other type or a missing value gives -1.
               if (optHomePageStatus instanceof String) {
                  try {
                     homePageStatus = Integer.parseInt((String) optHomePageStatus);
                  } catch (Throwable ignored2) {
                     homePageStatus = -1;
                  }
               } else if (optHomePageStatus instanceof Integer) {
                  homePageStatus = (Integer) optHomePageStatus;
               } else {
                  homePageStatus = -1;
               }
            } else {
               homePageStatus = -1;
            }

            // Only a computed status of 0 is written back to manager.status.
            if (homePageStatus == 0) {
               manager.status = homePageStatus;
            }
         }
      }

      ITBLImpl tblImplWrapper = Taboola.getTaboolaImpl();
      // A status of 2, from the debug branch or from config, passes here, while 0 or -1 never
      // does. The cache size is computed after memoryFraction is set to 0.05.
      if (!tblImplWrapper.isKillSwitchEnabled(null) && homePageStatus > 0) {
         CacheConfig.memoryFraction = 0.05f;
         int maxCacheSize = CacheConfig.calculateMaxCacheSize();
         new LruCache<>(maxCacheSize);
      } else {
         Logger2.info("a", "HomePage isn't allowed to work, no cache allocation is performed");
      }
   }

   public HomePageStatusListener(Dispatcher configHolder, RemoteConfigManager configManager) {
      this.configHolder = configHolder;
      this.configManager = configManager;
   }
}
