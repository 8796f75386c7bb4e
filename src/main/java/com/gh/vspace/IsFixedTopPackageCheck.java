/*
 * A predicate that is true when an item's package name equals the package name of the entity held
 * in the shared reference. The reference is read on each call, so reassigning its element changes
 * what matches, and a null element throws NullPointerException. The names are compared with
 * null-safe equality.
 */
package com.gh.vspace;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class IsFixedTopPackageCheck extends Lambda<Boolean> implements Function1<VGameItemData, Boolean> {
    public final Ref.ObjectRef<VGameItemData> $fixedTopEntity;

    public IsFixedTopPackageCheck(Ref.ObjectRef<VGameItemData> objectRef) {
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
