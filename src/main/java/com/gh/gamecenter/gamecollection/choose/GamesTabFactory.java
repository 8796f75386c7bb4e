/*
 * Builds a new AddUserPlayedGameFragment on each call, and NewAddGamesFragment uses it to
 * initialise its lazy played-games tab, so one tab is built per host.
 */
package com.gh.gamecenter.gamecollection.choose;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class GamesTabFactory extends Lambda<AddUserPlayedGameFragment> implements Function0<AddUserPlayedGameFragment> {
    public static final GamesTabFactory INSTANCE = new GamesTabFactory();

    public GamesTabFactory() {
        super(0);
    }

    @Override
    @NotNull
    public final AddUserPlayedGameFragment invoke() {
        return new AddUserPlayedGameFragment();
    }
}
