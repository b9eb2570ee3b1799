/*
 * Abstract base for the splice command types; toString names the concrete subclass, as in
 * type=SpliceInsertCommand.
 */
package media.scte35;

import androidx.media3.common.P_2;

public abstract class SpliceCommand implements P_2 {

  @Override
  public String toString() {
    return "SCTE-35 splice command: type=" + getClass().getSimpleName();
  }
}
