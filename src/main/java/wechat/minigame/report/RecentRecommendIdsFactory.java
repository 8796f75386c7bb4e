package wechat.minigame.report;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import app.tracking.MaxSizeSet;

public final class RecentRecommendIdsFactory extends Lambda<MaxSizeSet<String>>
        implements Function0<MaxSizeSet<String>> {

    public static final RecentRecommendIdsFactory INSTANCE = new RecentRecommendIdsFactory();

    public RecentRecommendIdsFactory() {
        super(0);
    }

    @Override
    @NotNull
    public final MaxSizeSet<String> invoke() {
        // At most 100 recent recommend ids are kept for exposure deduplication.
        return new MaxSizeSet<>(100);
    }
}
