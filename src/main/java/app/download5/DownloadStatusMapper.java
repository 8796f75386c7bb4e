/*
 * Converts DownloadStatus values to and from the integer codes that Room stores in the database.
 * Codes 0 to 7 map one to one onto the listed statuses. Unknown codes read back as UNKNOWN, so an
 * out-of-range value such as 9 is rewritten as 0 on the next save.
 */
package app.download5;

import org.jetbrains.annotations.NotNull;

import androidx.room.TypeConverter;

import com.va.host.download.DownloadStatus;

import kotlin.NoWhenBranchMatchedException;

import kotlin.jvm.internal.Intrinsics;

public final class DownloadStatusMapper {
   @TypeConverter
   public final int toCode(@NotNull DownloadStatus status) {
      Intrinsics.checkNotNullParameter(status, "status");
      int code;
      // A constant without a case here throws, so adding a status requires a new code in both
      // methods.
      switch (status) {
         case UNKNOWN:
            code = 0;
            break;
         case DOWNLOADING:
            code = 1;
            break;
         case PAUSED:
            code = 2;
            break;
         case COMPLETED:
            code = 3;
            break;
         case CANCELLED:
            code = 4;
            break;
         case AUTOPAUSED:
            code = 5;
            break;
         case WAITINGWIFI:
            code = 6;
            break;
         case QUEUED:
            code = 7;
            break;
         default:
            throw new NoWhenBranchMatchedException();
      }

      return code;
   }

   @TypeConverter
   @NotNull
   public final DownloadStatus fromCode(int code) {
      switch (code) {
         case 0:
            return DownloadStatus.UNKNOWN;
         case 1:
            return DownloadStatus.DOWNLOADING;
         case 2:
            return DownloadStatus.PAUSED;
         case 3:
            return DownloadStatus.COMPLETED;
         case 4:
            return DownloadStatus.CANCELLED;
         case 5:
            return DownloadStatus.AUTOPAUSED;
         case 6:
            return DownloadStatus.WAITINGWIFI;
         case 7:
            return DownloadStatus.QUEUED;
         default:
            return DownloadStatus.UNKNOWN;
      }
   }
}
