package p8;

/**
 * A player event type: its name in the player's scripts (a()) and the listener interface its
 * events are delivered to (b()).
 */
public interface s_2 {
    String a();

    Class b();
}
