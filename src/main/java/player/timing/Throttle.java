package player.timing;

/** A rate limit handed to the overlay controller (PlayerFactory: new Throttle(1)); no member is read yet. */
public final class Throttle {
    public final int kind;

    public Throttle(int kind) {
        this.kind = kind;
    }
}
