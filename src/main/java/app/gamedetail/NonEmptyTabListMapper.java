/*
 * Maps a fetched tab list to a Resource: a non-empty list becomes Resource.success holding the
 * same list, and an empty one becomes Resource.error with a null argument.
 */
package app.gamedetail;

import com.gh.gamecenter.gamedetail.entity.GameDetailTabEntity;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import resource.Resource;

public final class NonEmptyTabListMapper extends Lambda<Resource<List<? extends GameDetailTabEntity>>>
        implements Function1<List<GameDetailTabEntity>, Resource<List<? extends GameDetailTabEntity>>> {
    public static final NonEmptyTabListMapper INSTANCE = new NonEmptyTabListMapper();

    public NonEmptyTabListMapper() {
        super(1);
    }

    @Override
    public final Resource<List<? extends GameDetailTabEntity>> invoke(@NotNull List<GameDetailTabEntity> it) {
        // A null list throws here instead of mapping to an error Resource.
        Intrinsics.checkNotNullParameter(it, "it");
        return !it.isEmpty() ? Resource.success(it) : Resource.error(null);
    }
}
