/*
 * A one-argument callback that fills a route Bundle with one "entrance" string, made by merging
 * the captured entrance and path through BaseActivity.combineTitles.
 * VideoManagerActivity.createEntranceIntent passes it to TheRouter's fillParams.
 */
package com.gh.gamecenter.video.videomanager;

import android.os.Bundle;

import com.gh.gamecenter.common.base.activity.BaseActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

public final class EntranceBundleInitializer extends Lambda implements Function1 {
    public final String $entrance;
    public final String $path;

    @Override
    public Object invoke(Object obj) {
        invoke((Bundle) obj);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull Bundle bundle) {
        bundle.putString("entrance", BaseActivity.combineTitles(this.$entrance, this.$path));
    }

    public EntranceBundleInitializer(String entrance, String path) {
        super(1);
        this.$entrance = entrance;
        this.$path = path;
    }
}
