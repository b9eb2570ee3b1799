package hosts

/** Host handed to AdConfigMapper's kind 22 constructor; no member is called. */
interface HostComponent
