/*
 * Supplies the BoundedSet of recently queued recommend ids that recordExposure checks; it is
 * created lazily on first read.
 */
package wechat.minigame.report;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import collect.BoundedSet;

public final class RecentRecommendIdsFactory extends Lambda<BoundedSet<String>>
        implements Function0<BoundedSet<String>> {

    public static final RecentRecommendIdsFactory INSTANCE = new RecentRecommendIdsFactory();

    public RecentRecommendIdsFactory() {
        super(0);
    }

    @Override
    @NotNull
    public final BoundedSet<String> invoke() {
        // Built with 100. recordExposure skips any exposure whose id this set still holds.
        return new BoundedSet<>(100);
    }
}
