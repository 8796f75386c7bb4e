/*
 * Supplies the empty HashSet of recommend ids whose exposure has been queued but not yet reported
 * successfully.
 */
package wechat.minigame.report;

import java.util.HashSet;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class RecommendIdSetFactory extends Lambda<HashSet<String>>
        implements Function0<HashSet<String>> {

    /**
     * Stateless shared instance handed to LazyKt.lazy.
     */
    public static final RecommendIdSetFactory INSTANCE = new RecommendIdSetFactory();

    public RecommendIdSetFactory() {
        super(0);
    }

    @Override
    @NotNull
    public final HashSet<String> invoke() {
        return new HashSet<>();
    }
}
