/*
 * Maps status 80 to ResultCodes positive or negative depending on result; any other status yields
 * UNKNOWN_CODE (-1).
 */
package app.status;

import codes.ResultCodes;

public class ResultMapper {
    public static final int UNKNOWN_CODE = -1;
    public static int mapStatus(int status, boolean result) {
        if (status == 80) {
            return result ? ResultCodes.Status.POSITIVE : ResultCodes.Status.NEGATIVE;
        } else {
            return UNKNOWN_CODE;
        }
    }
}
