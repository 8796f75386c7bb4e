/*
 * A stateless predicate over TagStyleEntity, shared through one INSTANCE. It is true only when the
 * tag's name, lowercased, equals the literal "mod版".
 */
package com.gh.gamecenter.feature.entity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import java.util.Locale;

final class GameEntity$tagStyle$1$1 extends Lambda<Boolean> implements Function1<TagStyleEntity, Boolean> {
    public static final GameEntity$tagStyle$1$1 INSTANCE = new GameEntity$tagStyle$1$1();

    public GameEntity$tagStyle$1$1() {
        super(1);
    }

    @Override
    @NotNull
    public final Boolean invoke(@NotNull TagStyleEntity it) {
        Intrinsics.checkNotNullParameter(it, "it");
        String name = it.getNameOrEmpty();
        Locale locale = Locale.getDefault();
        Intrinsics.checkNotNullExpressionValue(locale, "getDefault(...)");
        // The name is lowercased with the device's default locale, so "MOD版" and "Mod版" also
        // match. The CJK character has no case and passes through unchanged.
        String lowerName = name.toLowerCase(locale);
        Intrinsics.checkNotNullExpressionValue(lowerName, "toLowerCase(...)");
        return Intrinsics.areEqual(lowerName, "mod版");
    }
}
