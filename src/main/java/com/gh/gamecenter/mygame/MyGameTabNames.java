/*
 * Supplies the three tab labels (played, follow, reserve), read from string resources each time
 * invoke runs. MyGameActivity uses the singleton as its lazy initializer, so the list is built
 * once per activity, and its order must match the pager's fragments.
 */
package com.gh.gamecenter.mygame;

import com.gh.gamecenter.common.utils.ExtensionsKt;

import kotlin.collections.CollectionsKt;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import java.util.List;

public final class MyGameTabNames extends Lambda<List<? extends String>> implements Function0<List<? extends String>> {

    public static final MyGameTabNames INSTANCE = new MyGameTabNames();

    public MyGameTabNames() {
        super(0);
    }

    @Override
    @NotNull
    public final List<String> invoke() {
        return CollectionsKt.listOf(new String[]{ExtensionsKt.getStringById(com.gh.gamecenter.R.string.played), ExtensionsKt.getStringById(com.gh.gamecenter.R.string.follow), ExtensionsKt.getStringById(com.gh.gamecenter.R.string.reserve)});
    }
}
