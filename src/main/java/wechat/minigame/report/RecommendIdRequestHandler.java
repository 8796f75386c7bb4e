/*
 * Success callback for the recommend-id lookup. When the return code is 0 and at least one app
 * item comes back, the first item's id is written into the exposure payload, and the exposure is
 * queued for reporting. Each pending click on this same exposure then becomes a click record with
 * that id. Whatever the response, the exposure's pending clicks are removed afterwards, so a click
 * waits on at most one lookup.
 */
package wechat.minigame.report;

import kotlin.collections.CollectionsKt;

import com.gh.gamecenter.feature.entity.WXMiniGameCPMEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class RecommendIdRequestHandler extends Lambda implements Function1 {

    public final ExposureEvent exposure;

    public RecommendIdRequestHandler(ExposureEvent exposure) {
        super(1);
        this.exposure = exposure;
    }

    @Override
    public Object invoke(Object entity) {
        invoke((WXMiniGameCPMEntity) entity);
        return Unit.INSTANCE;
    }

    public final void invoke(WXMiniGameCPMEntity entity) {
        // A non-zero code or an empty item list leaves the payload id unchanged; the matching
        // pending clicks are then only removed.
        if (entity.getRetCode() == 0 && !entity.getAppInfoListItems().isEmpty()) {
            exposure.getPayload().setMiniGameRecommendId(entity.getAppInfoListItems().get(0).getRecommendID());
            // This must follow the id assignment, because recordExposure returns early on a null
            // payload id. It also puts the id into recommendIds, which holds these clicks back
            // until the exposure report succeeds.
            WGameSubjectCPMListReportHelper.recordExposureFor(WGameSubjectCPMListReportHelper.INSTANCE, exposure);
            Iterable<WGameSubjectCPMListReportHelper.PendingExposure> pendingList = WGameSubjectCPMListReportHelper.pendingExposuresOf(WGameSubjectCPMListReportHelper.INSTANCE);
            ExposureEvent myExposure = exposure;

            // Clicks that were waiting for this exposure's recommend id are recorded now
            for (WGameSubjectCPMListReportHelper.PendingExposure pending : pendingList) {
                if (pending.getExposure() == myExposure) {
                    // Null uid and name become empty strings, since ClickRecord declares those
                    // fields @NotNull.
                    String miniGameUid = myExposure.getPayload().getMiniGameUid();
                    if (miniGameUid == null) {
                        miniGameUid = "";
                    }
                    String gameName = myExposure.getPayload().getGameName();
                    if (gameName == null) {
                        gameName = "";
                    }
                    // This is the exposureTime that recordGameExposure stored. With the default
                    // argument it is whole seconds, not the current time when the record is made.
                    long clickTime = pending.getTimeMillis();
                    String recommendId = myExposure.getPayload().getMiniGameRecommendId();
                    // The value was set from getRecommendID just above, so this check throws only
                    // if the server item carried a null id.
                    Intrinsics.checkNotNull(recommendId);
                    WGameSubjectCPMListReportHelper.addClickRecord(
                            WGameSubjectCPMListReportHelper.INSTANCE,
                            miniGameUid,
                            gameName,
                            clickTime,
                            recommendId
                    );
                }
            }
        }

        // Removal happens after the loop, because removing from the set while the for-each
        // iterates it would throw ConcurrentModificationException.
        CollectionsKt.removeAll(
                WGameSubjectCPMListReportHelper.pendingExposuresOf(
                        WGameSubjectCPMListReportHelper.INSTANCE),
                new ExposureMatcher(exposure));
    }
}
