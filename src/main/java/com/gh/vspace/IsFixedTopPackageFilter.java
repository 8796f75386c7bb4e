/*
 * Tests whether an item's package name matches that of the entity currently held in the shared
 * reference, using null-safe equality. Because the element is read at call time, a later
 * reassignment takes effect, while a null element throws NullPointerException.
 */
package com.gh.vspace;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class IsFixedTopPackageFilter extends Lambda<Boolean> implements Function1<VGameItemData, Boolean> {
    public final Ref.ObjectRef<VGameItemData> $fixedTopEntity;

    public IsFixedTopPackageFilter(Ref.ObjectRef<VGameItemData> objectRef) {
        super(1);
        this.$fixedTopEntity = objectRef;
    }

    @Override
    @NotNull
    public final Boolean invoke(@NotNull VGameItemData entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        return Boolean.valueOf(Intrinsics.areEqual(entity.getDownloadEntity().getPackageName(), this.$fixedTopEntity.element.getDownloadEntity().getPackageName()));
    }
}
