/*
 * Callback contract with one method, onVolume, receiving a BatteryEvent.
 */
package listeners;

public interface VolumeListener extends events.EventListener {
    void onVolume(events.BatteryEvent event);
}
