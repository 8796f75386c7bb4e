/*
 * Tests whether a VGameItem shares its download package name with the item currently stored in the
 * fixedTopEntity holder.
 */
package com.gh.vspace;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Ref;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SamePackagePredicate extends Lambda implements Function1<VGameItem, Boolean> {
    public final Ref.ObjectRef<VGameItem> fixedTopEntity;

    public SamePackagePredicate(Ref.ObjectRef<VGameItem> fixedTopEntity) {
        super(1);
        this.fixedTopEntity = fixedTopEntity;
    }

    @Override // Function1
    @org.jetbrains.annotations.NotNull
    public final Boolean invoke(@org.jetbrains.annotations.NotNull VGameItem entity) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        // Reads the holder afresh on each call, so the result follows the latest assignment; two
        // null package names compare as equal.
        return Boolean.valueOf(Intrinsics.areEqual(entity.getDownload().getPackageName(), this.fixedTopEntity.element.getDownload().getPackageName()));
    }
}
