package player.formatting;

/** Formats times for the overlay controller (PlayerFactory: new TimeFormatter()); no member is read yet. */
public final class TimeFormatter {
}
