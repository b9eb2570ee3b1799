package adtiming

/** Times the IMA ad events that the ad event forwarder reports. */
class AdTimer
