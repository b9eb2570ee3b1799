/*
 * One-shot callback on a ConfigStore that hands the homePage section of the loaded config to a
 * RemoteConfigManager. Either callback removes it from the store's listeners.
 */
package app.taboola;

import app.remoteconfig.RemoteConfigManager;

import app.logging.Logger2;

import fennovel.AdSessionCallback;

import app.config.ConfigStore;

import org.json.JSONObject;

public final class HomePageConfigReadyListener implements AdSessionCallback {

   public final RemoteConfigManager configManager;

   public final ConfigStore configStore;

   public HomePageConfigReadyListener(RemoteConfigManager configManager, ConfigStore configStore) {
      this.configManager = configManager;
      this.configStore = configStore;
   }

   @Override
   public void onMessage(String message) {
      configManager.onError(message);
      configStore.listeners.remove(this);
   }

   @Override
   public void onFinished() {
      Logger2.info("C", "Config manager is ready, we can retrieve config from cache.");
      configStore.listeners.remove(this);
      JSONObject config = configStore.config;
      JSONObject homePageConfig;
      try {
         // optJSONObject yields null when homePage is absent or not an object, and any exception
         // also yields null.
         homePageConfig = config.optJSONObject("homePage");
      } catch (Exception e) {
         Logger2.error("C", "remoteConfig | " + e.getMessage());
         homePageConfig = null;
      }
      // Config is stored before ready is set and notifyReady runs, so the notified code finds it
      // in place.
      configManager.config = homePageConfig;
      configManager.ready = true;
      configManager.notifyReady();
   }
}
