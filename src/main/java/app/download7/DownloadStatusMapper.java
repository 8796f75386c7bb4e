/*
 * Converts DownloadStatus to an integer column value for Room and back again, using fixed codes 0
 * to 7 for the eight statuses. The two methods are inverses for these codes. A stored code outside
 * that range is read back as UNKNOWN, which is then written back as 0.
 */
package app.download7;

import androidx.room.TypeConverter;

import com.va.host.download.DownloadStatus;

import kotlin.NoWhenBranchMatchedException;

import org.jetbrains.annotations.NotNull;

public final class DownloadStatusMapper {

    @TypeConverter
    public final int toCode(@NotNull DownloadStatus status) {
        int code;
        // These numbers are what the database stores, so changing one would give existing rows a
        // different meaning; a status constant with no case here throws
        // NoWhenBranchMatchedException.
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
        DownloadStatus status;
        switch (code) {
            case 0:
                status = DownloadStatus.UNKNOWN;
                break;
            case 1:
                status = DownloadStatus.DOWNLOADING;
                break;
            case 2:
                status = DownloadStatus.PAUSED;
                break;
            case 3:
                status = DownloadStatus.COMPLETED;
                break;
            case 4:
                status = DownloadStatus.CANCELLED;
                break;
            case 5:
                status = DownloadStatus.AUTOPAUSED;
                break;
            case 6:
                status = DownloadStatus.WAITINGWIFI;
                break;
            case 7:
                status = DownloadStatus.QUEUED;
                break;
            // Any unmapped code is read as UNKNOWN; for example, 9 or -1 both become UNKNOWN.
            default:
                status = DownloadStatus.UNKNOWN;
                break;
        }
        return status;
    }
}
