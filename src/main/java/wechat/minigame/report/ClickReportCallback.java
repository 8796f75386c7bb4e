/*
 * Subscriber for the report requests built in sendReport. It keeps the report type and the list of
 * entry maps that was sent, and on a success response it checks the response's return code.
 */
package wechat.minigame.report;

import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.feature.entity.WXMiniGameCPMResponse;

import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

public final class ClickReportCallback extends BiResponse<WXMiniGameCPMResponse> {

    public final WGameSubjectCPMListReportHelper.ReportType type;
    public final List<Map<String, Object>> list;

    public ClickReportCallback(WGameSubjectCPMListReportHelper.ReportType type, List<? extends Map<String, ? extends Object>> list) {
        super();
        this.type = type;
        // The unchecked cast only widens the element types; the stored field is the same list
        // object that was passed in.
        this.list = (List<Map<String, Object>>) (List) list;
    }

    @Override
    public void onSuccess(@NotNull WXMiniGameCPMResponse data) {
        if (data.getRetCode() == 0) {
            WGameSubjectCPMListReportHelper.ReportType clickType = WGameSubjectCPMListReportHelper.ReportType.CLICK;
        }
    }
}
