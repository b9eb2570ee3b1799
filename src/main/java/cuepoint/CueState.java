package cuepoint;

// Lifecycle state of a cue point.
public enum CueState {
    /**
     * onTime resets every cue to NOT_FIRED, so a FIRED cue can be queued again.
     */
    NOT_FIRED, QUEUED, FIRED
}
