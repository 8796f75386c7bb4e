/*
 * A predicate that is true for space entries. fillTimeTypeSlots uses it to strip a time type's old
 * row padding before recounting, and one INSTANCE serves everywhere because it holds no state.
 */
package home.testv2;

import com.gh.gamecenter.entity.GameDataWrapper;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class IsSpaceFilter extends Lambda<Boolean> implements kotlin.jvm.functions.Function1<GameDataWrapper, Boolean> {

    public static final IsSpaceFilter INSTANCE = new IsSpaceFilter();

    public IsSpaceFilter() {
        super(1);
    }

    @Override
    @org.jetbrains.annotations.NotNull
    public final Boolean invoke(@org.jetbrains.annotations.NotNull GameDataWrapper it) {
        Intrinsics.checkNotNullParameter(it, "it");
        return it.isSpace();
    }
}
