/*
 * Orders plugin games by descending order value. For orders 2 and 5 it returns 5 - 2 = 3, a
 * positive result, so the game with order 5 sorts first.
 */
package home.custom;

import com.gh.gamecenter.feature.entity.GameEntity;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class PluginGameOrderComparator extends Lambda<Integer> implements Function2<GameEntity, GameEntity, Integer> {
    public static final PluginGameOrderComparator INSTANCE = new PluginGameOrderComparator();

    @Override
    @NotNull
    public final Integer invoke(GameEntity a, GameEntity b) {
        return Integer.valueOf(b.getOrder() - a.getOrder());
    }

    public PluginGameOrderComparator() {
        super(2);
    }
}
