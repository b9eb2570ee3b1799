/*
 * Holds the result of a splice insert command in final fields: the program splice time, that time
 * after the timestamp adjuster, and the component entries.
 */
package media.scte35;

import java.util.Collections;
import java.util.List;

public final class SpliceInsertCommand extends SpliceCommand {
  public final long programSplicePts;
  public final long programSplicePlaybackPositionUs;
  public final List events;

  public SpliceInsertCommand(
      List events,
      long programSplicePts,
      long programSplicePlaybackPositionUs) {
    this.programSplicePts = programSplicePts;
    this.programSplicePlaybackPositionUs = programSplicePlaybackPositionUs;
    // A read-only view, so changes made to the passed list still show through.
    this.events = Collections.unmodifiableList(events);
  }

  @Override
  public String toString() {
    return "SCTE-35 SpliceInsertCommand { "
        + "programSplicePts="
        + programSplicePts
        + ", "
        + "programSplicePlaybackPositionUs= "
        + programSplicePlaybackPositionUs
        + " }";
  }
}
