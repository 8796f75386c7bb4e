// Stand-in for Tencent MTA analytics (not served by any registry): when statistics would be sent.
package com.tencent.stat;

public enum StatReportStrategy {
    PERIOD
}
