package player.device;

/** The device the overlay controller draws for (PlayerFactory gets it from PlayerLifecycleObserver.createDeviceProfile); no member is read yet. */
public final class DeviceProfile {
}
