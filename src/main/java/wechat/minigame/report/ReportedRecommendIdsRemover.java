/*
 * Runs after an exposure report succeeds, with the list of exposure maps that was sent. It
 * collects the recommendID of each map and removes those ids from the helper's recommendIds set.
 * It then schedules a click report, so clicks carrying those ids go out after their exposure.
 */
package wechat.minigame.report;

import com.gh.gamecenter.feature.entity.WXMiniGameCPMResponse;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ReportedRecommendIdsRemover extends Lambda implements Function1 {

    public final List<Map<String, Object>> list;

    public ReportedRecommendIdsRemover(List<? extends Map<String, ? extends Object>> list) {
        super(1);
        this.list = (List<Map<String, Object>>) (List) list;
    }

    @Override
    public Object invoke(Object response) {
        invoke((WXMiniGameCPMResponse) response);
        return Unit.INSTANCE;
    }

    public final void invoke(WXMiniGameCPMResponse response) {
        Iterable<Map<String, Object>> source = list;
        // Capacity hint: the list size, or 10 for an iterable of unknown size.
        Collection<String> recommendIds = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(source, 10));

        for (Map<String, Object> map : source) {
            // String.valueOf turns a missing key into the text "null" instead of throwing.
            recommendIds.add(String.valueOf(map.get("recommendID")));
        }

        // Clicks waiting for these exposures may be reported now
        Set<String> recommendIdSet = CollectionsKt.toSet(recommendIds);
        WGameSubjectCPMListReportHelper.recommendIdsOf(
                WGameSubjectCPMListReportHelper.INSTANCE).removeAll(recommendIdSet);
        // This must come after the removal, or reportClicks would still hold these clicks back.
        WGameSubjectCPMListReportHelper.triggerClickReport(WGameSubjectCPMListReportHelper.INSTANCE);
    }
}
