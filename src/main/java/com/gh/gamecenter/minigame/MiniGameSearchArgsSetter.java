/*
 * Singleton argument setter for the mini-game default search fragment. When invoked with that
 * fragment, it gives it a fresh Bundle whose key_is_game_search flag is true.
 */
package com.gh.gamecenter.minigame;

import android.os.Bundle;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import minigame.MiniGameSearchDefaultFragment;

import org.jetbrains.annotations.NotNull;

public final class MiniGameSearchArgsSetter extends Lambda implements Function1 {
    public static final MiniGameSearchArgsSetter INSTANCE = new MiniGameSearchArgsSetter();

    public MiniGameSearchArgsSetter() {
        super(1);
    }

    @Override
    public Object invoke(Object o) {
        invoke((MiniGameSearchDefaultFragment) o);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull MiniGameSearchDefaultFragment it) {
        // A new Bundle is built on each call and replaces whatever arguments the fragment held
        // before.
        Bundle arguments = new Bundle();
        arguments.putBoolean("key_is_game_search", true);
        it.setArguments(arguments);
    }
}
