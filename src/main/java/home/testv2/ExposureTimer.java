/*
 * Measures how long a game-test holder stays fully on screen, and logs that stay through
 * AnalyticsTracker once the holder is no longer fully visible. A visibility observer calls
 * onViewHolderVisibleChanged again and again. One flag and one start time per instance mark the
 * open span, so an instance times one span at a time, whichever holder triggers it.
 */
package home.testv2;

import com.gh.gamecenter.entity.SubjectRecommendEntity;

import helper.AnalyticsTracker;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

/**
 * 统计 ViewHolder 完整可见期间的停留时长，在其不再完整可见时上报
 */
public final class ExposureTimer implements OnViewHolderVisibleChangeListener<HomeItemGameTestV2ViewHolder> {
    /**
     * True from the call that starts timing on full visibility until the call that ends it. It
     * stops the clock from restarting and the stay from being reported twice.
     */
    public boolean isVisibleRecorded;
    public long startTime;

    @Override
    public void onViewHolderVisibleChanged(int position, @NotNull HomeItemGameTestV2ViewHolder viewHolder, boolean isVisible, float visibleRatio) {
        Intrinsics.checkNotNullParameter(viewHolder, "viewHolder");
        // Only an exact ratio of 1.0 starts timing, and only once per span, so later calls while
        // the item is still fully visible keep the first start time.
        if (isVisible && visibleRatio == 1.0F && !this.isVisibleRecorded) {
            this.isVisibleRecorded = true;
            this.startTime = System.currentTimeMillis();
        }

        // Any ratio below 1.0 ends the span, including 0 when the item is hidden. The flag is
        // cleared before reporting, so the next full view starts a new span.
        if (visibleRatio < 1.0F && this.isVisibleRecorded) {
            this.isVisibleRecorded = false;
            this.reportExposure(viewHolder);
        }

    }

    public final void reportExposure(HomeItemGameTestV2ViewHolder viewHolder) {
        // Elapsed wall-clock milliseconds: a span started at 10,000 and reported at 13,500 gives
        // 3,500.
        long stayTime = System.currentTimeMillis() - this.startTime;
        String categoryName = viewHolder.getViewModel().getPageTitle();

        // A missing subject, adapter or value falls back to an empty string or 0, so the tracker
        // always gets non-null arguments.
        String subjectId;
        SubjectRecommendEntity subjectEntity = viewHolder.getViewModel().getSubject();
        if (subjectEntity != null) {
            subjectId = subjectEntity.getLink();
            if (subjectId != null) {
                subjectId = subjectId;
            } else {
                subjectId = "";
            }
        } else {
            subjectId = "";
        }

        String subjectName;
        SubjectRecommendEntity subjectEntity2 = viewHolder.getViewModel().getSubject();
        if (subjectEntity2 != null) {
            subjectName = subjectEntity2.getText();
            if (subjectName != null) {
                subjectName = subjectName;
            } else {
                subjectName = "";
            }
        } else {
            subjectName = "";
        }

        String selectedTimePoint;
        TimePointAdapter adapter = viewHolder.getStartPointAdapter();
        if (adapter != null) {
            selectedTimePoint = adapter.getSelectedTypeName();
            if (selectedTimePoint != null) {
                selectedTimePoint = selectedTimePoint;
            } else {
                selectedTimePoint = "";
            }
        } else {
            selectedTimePoint = "";
        }

        long selectedTimePointTimestamp;
        TimePointAdapter adapter2 = viewHolder.getStartPointAdapter();
        if (adapter2 != null) {
            selectedTimePointTimestamp = adapter2.getSelectedTimestamp();
        } else {
            selectedTimePointTimestamp = 0L;
        }

        int selectedIndex;
        TimePointAdapter adapter3 = viewHolder.getStartPointAdapter();
        if (adapter3 != null) {
            selectedIndex = adapter3.getSelectedIndex();
        } else {
            selectedIndex = 0;
        }

        AnalyticsTracker.logGameTestStayTime(categoryName, subjectId, subjectName, stayTime, selectedTimePoint, selectedTimePointTimestamp, selectedIndex);
    }
}
