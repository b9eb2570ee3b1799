/*
 * Decodes one SCTE-35 splice_info_section per call to h into a Q_2 holding zero or one command.
 * The same bytes are loaded into sectionData and bitReader. The header values (pts_adjustment,
 * command length and command type) come from bitReader, following the field layout in the
 * comments. The command body comes from sectionData, in the switch branch chosen by type.
 * timestampAdjuster persists between calls, and the splice time read in cases 5 and 6 is passed
 * through it.
 */
package media.scte35;

import B0.E_2;
import B0.F;
import B0.M_2;

import X0.a_2;
import X0.e_2;
import X0.f_2;

import androidx.media3.common.P_2;
import androidx.media3.common.Q_2;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SpliceInfoDecoder extends o3.b_2 {

  public final F sectionData;
  public final E_2 bitReader;

  /**
   * Kept across calls to h. After the check at the top of h it is non-null, so cases 5 and 6 use
   * it without a null test.
   */
  public M_2 timestampAdjuster;

  public SpliceInfoDecoder() {
    sectionData = new F();
    bitReader = new E_2();
  }

  @Override
  public final Q_2 h(Q0.b_2  inputBuffer, ByteBuffer inputBufferData) {
    M_2 currentAdjuster = timestampAdjuster;
    long timestampOffsetUs = 0;
    if (currentAdjuster != null) {
      synchronized (currentAdjuster) {
        timestampOffsetUs = currentAdjuster.b;
      }
    }
    // A new adjuster is built from inputBuffer.timeUs when none exists or when inputBuffer.a
    // differs from the value just read; otherwise the existing one keeps its state.
    if (currentAdjuster == null
        || inputBuffer.a != timestampOffsetUs) {
      timestampAdjuster = new M_2(inputBuffer.timeUs);
      timestampAdjuster.a(inputBuffer.timeUs - inputBuffer.a);
    }
    // ByteBuffer.array() needs an array-backed buffer, and limit() rather than capacity decides
    // how many bytes are used.
    byte[] sectionDataBuffer = inputBufferData.array();
    int bufferSize = inputBufferData.limit();
    sectionData.F(bufferSize, sectionDataBuffer);
    bitReader.p(bufferSize, sectionDataBuffer);
    // table_id(8), section_syntax_indicator(1), private(1), reserved(2),
    // section_length(12), protocol_version(8), encrypted_packet(1),
    // encryption_algorithm(6), pts_adjustment(33)
    bitReader.u(39);
    long ptsAdjustment = bitReader.i(1);
    // The mask stops a negative int from sign-extending. If i(32) gives -1 and the top bit is 1,
    // the result is 0x1FFFFFFFF rather than -1.
    ptsAdjustment = (ptsAdjustment << 32) | (bitReader.i(32) & 0xFFFFFFFFL);
    // Skip 20 bits, then splice_command_length(12) and splice_command_type(8)
    bitReader.u(20);
    int spliceCommandLength = bitReader.i(12);
    int spliceCommandType = bitReader.i(8);

    sectionData.I(14);
    SpliceCommand command = null;
    switch (spliceCommandType) {
      case 0:
        command = new e_2();
        break;
      case 5: {
        // Splice insert command
        M_2 adjuster = timestampAdjuster;
        sectionData.x();
        // When bit 0x80 is set, the flag byte is not read and the splice time takes the constant
        // in the else branch.
        boolean eventCancelled = (sectionData.v() & 0x80) != 0;
        List events = Collections.emptyList();
        long programSplicePts;
        if (!eventCancelled) {
          int flags = sectionData.v();
          boolean programSpliceFlag = (flags & 0x40) != 0;
          boolean durationFlag = (flags & 0x20) != 0;
          boolean spliceImmediateFlag = (flags & 0x10) != 0;
          // With flags 0x60, the program and duration bits are set and the immediate bit is clear,
          // so the time comes from a_2.a. With 0x50 the immediate bit is set, so the constant is
          // used instead.
          if (programSpliceFlag && !spliceImmediateFlag) {
            programSplicePts = a_2.a(ptsAdjustment, sectionData);
          } else {
            programSplicePts = -9223372036854775807L;
          }
          // Component entries are read only when the program bit is clear; otherwise events stays
          // the empty list.
          if (!programSpliceFlag) {
            int componentCount = sectionData.v();
            ArrayList componentSplices = new ArrayList<>(componentCount);
            for (int component = 0; component < componentCount; component++) {
              sectionData.v();
              adjuster.b(spliceImmediateFlag ? -9223372036854775807L : a_2.a(ptsAdjustment, sectionData));
              componentSplices.add(new r5.b_2(28));
            }
            events = componentSplices;
          }
          if (durationFlag) {
            sectionData.v();
            sectionData.x();
          }
          sectionData.B();
          sectionData.v();
          sectionData.v();
        } else {
          programSplicePts = -9223372036854775807L;
        }
        // This line runs for cancelled events too, so the adjuster receives the constant in that
        // case.
        long playbackPositionUs = adjuster.b(programSplicePts);
        command = new SpliceInsertCommand(events, programSplicePts, playbackPositionUs);
        break;
      }
      case 4: {
        // Each scheduled event gets its own component list; cancelled events and program-level
        // events keep an empty list.
        int spliceCount = sectionData.v();
        ArrayList schedule = new ArrayList<>(spliceCount);
        for (int splice = 0; splice < spliceCount; splice++) {
          sectionData.x();
          boolean eventCancelled = (sectionData.v() & 0x80) != 0;
          ArrayList componentSplices = new ArrayList<>();
          if (!eventCancelled) {
            int flags = sectionData.v();
            boolean programSpliceFlag = (flags & 0x40) != 0;
            boolean durationFlag = (flags & 0x20) != 0;
            if (programSpliceFlag) {
              sectionData.x();
            }
            if (!programSpliceFlag) {
              int componentCount = sectionData.v();
              componentSplices = new ArrayList<>(componentCount);
              for (int component = 0; component < componentCount; component++) {
                sectionData.v();
                sectionData.x();
                componentSplices.add(new M4.e_2(0));
              }
            }
            if (durationFlag) {
              sectionData.v();
              sectionData.x();
            }
            sectionData.B();
            sectionData.v();
            sectionData.v();
          }
          I8.a_2 event = new I8.a_2();
          event.a = Collections.unmodifiableList(componentSplices);
          schedule.add(event);
        }
        command = new f_2(schedule);
        break;
      }
      case 6: {
        M_2 adjuster = timestampAdjuster;
        long spliceTime = a_2.a(ptsAdjustment, sectionData);
        long playbackPositionUs = adjuster.b(spliceTime);
        command = new a_2(spliceTime, playbackPositionUs, 1);
        break;
      }
      case 255: {
        long identifier = sectionData.x();
        // With spliceCommandLength 10 the array is 6 bytes long; a length under 4 gives a negative
        // size and throws NegativeArraySizeException.
        int privateLength = spliceCommandLength - 4;
        sectionData.f(0, new byte[privateLength], privateLength);
        command = new a_2(identifier, ptsAdjustment, 0);
        break;
      }
      default:
        // Do nothing.
    }

    return command == null ? new Q_2(new P_2[0])
        : new Q_2(new P_2[] {command});
  }
}
