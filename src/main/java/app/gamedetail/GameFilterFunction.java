/*
 * Wraps RegionSettingHelper.filterGameEntities as a one-argument function, so it can be used as a
 * map step over a stream of game lists.
 */
package app.gamedetail;

import com.gh.common.filter.RegionSettingHelper;
import com.gh.gamecenter.feature.entity.GameEntity;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function1;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.internal.FunctionReference;

public final class GameFilterFunction extends FunctionReference implements Function1 {
    @Override
    public Object invoke(Object list) {
        // Untyped entry for Function1 callers; it casts the argument to List and delegates to the
        // typed overload.
        return invoke((List) list);
    }

    @NonNull
    public final ArrayList<GameEntity> invoke(@Nullable List<GameEntity> list) {
        return RegionSettingHelper.filterGameEntities(list);
    }

    public GameFilterFunction(Object receiver) {
        // The receiver is stored by the FunctionReference base, but invoke calls the static
        // filterGameEntities directly.
        super(1, receiver, RegionSettingHelper.class, "filterGameEntities", "filterGameEntities(Ljava/util/List;)Ljava/util/ArrayList;", 0);
    }
}
