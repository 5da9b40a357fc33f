/*
 * One Comparator class whose mode picks what it compares, and it casts both arguments to that
 * mode's type. Modes 0 and 1 sort stages by ascending start time, and mode 2 uses the natural
 * order of Double. Modes 3, 7 and 8 sort newest first by swapping the arguments, and the default
 * does the same as mode 8. Mode 4 orders map entries by value descending, then by key ascending.
 * Mode 5 puts shorter byte arrays first and compares equal lengths byte by byte. Mode 6 uses Uuid
 * lexical order.
 */
package app.sleep;

import app.compat.TimestampUtils;

import com.smarthome.ai.model.AiConversation;

import elvovio.sleepal_app.sleep_report.v2.ReportOuterClass;

import java.io.File;
import java.util.Comparator;
import java.util.Map;

import kotlin.uuid.Uuid;

public final class SortComparator implements Comparator {
   public final int mode;

   public SortComparator(int mode) {
      this.mode = mode;
   }

   @Override
   public int compare(Object first, Object second) {
      switch(this.mode) {
      case 0: {
         SleepStageItem item = (SleepStageItem)first;
         SleepStageItem other = (SleepStageItem)second;
         return Long.compare(item.stage.getTimeRange().getStartTime().getSeconds(),
               other.stage.getTimeRange().getStartTime().getSeconds());
      }
      case 1: {
         SleepStageSegment segment = (SleepStageSegment)first;
         SleepStageSegment other = (SleepStageSegment)second;
         // Scaling both sides by 1000 keeps the same order as comparing seconds for ordinary
         // timestamps.
         return Long.compare(segment.stage.getTimeRange().getStartTime().getSeconds() * 1000L,
               other.stage.getTimeRange().getStartTime().getSeconds() * 1000L);
      }
      case 2:
         return ((Double)first).compareTo((Double)second);
      case 3: {
         // newest report first
         ReportOuterClass.Report report = (ReportOuterClass.Report)first;
         // The arguments are swapped so that the later soff sorts first.
         return Long.compare(TimestampUtils.toMillis(((ReportOuterClass.Report)second).getData().getSoff()),
               TimestampUtils.toMillis(report.getData().getSoff()));
      }
      case 4: {
         // higher value first, then lower key
         Map.Entry entry = (Map.Entry)first;
         Map.Entry other = (Map.Entry)second;
         // Entries (3, 5) and (1, 5) tie on value, so the key difference 3-1 = 2 puts the first
         // one after the second; entries (1, 7) and (2, 4) give 4-7 = -3, so the first one comes
         // first.
         int diff = ((Integer)other.getValue()).intValue() - ((Integer)entry.getValue()).intValue();
         return diff == 0 ? ((Integer)entry.getKey()).intValue() - ((Integer)other.getKey()).intValue() : diff;
      }
      case 5: {
         byte[] bytes = (byte[])first;
         byte[] otherBytes = (byte[])second;
         // Lengths are compared first, so [1,2] sorts before [1,2,0]. Bytes are signed: in [1,-1]
         // against [1,2], -1-2 = -3, so a 0xFF byte sorts before 0x02.
         if (bytes.length == otherBytes.length) {
            for(int i = 0; i < bytes.length; ++i) {
               byte value = bytes[i];
               byte otherValue = otherBytes[i];
               if (value != otherValue) {
                  return value - otherValue;
               }
            }
            return 0;
         }
         return bytes.length - otherBytes.length;
      }
      case 6:
         return Uuid.Companion.getLEXICAL_ORDER().compare((Uuid)first, (Uuid)second);
      case 7: {
         AiConversation conversation = (AiConversation)first;
         return Long.compare(((AiConversation)second).lastActiveAt, conversation.lastActiveAt);
      }
      case 8: {
         File file = (File)first;
         return Long.compare(((File)second).lastModified(), file.lastModified());
      }
      // Any mode not listed above sorts files exactly as mode 8 does.
      default: {
         File file = (File)first;
         return Long.compare(((File)second).lastModified(), file.lastModified());
      }
      }
   }
}
