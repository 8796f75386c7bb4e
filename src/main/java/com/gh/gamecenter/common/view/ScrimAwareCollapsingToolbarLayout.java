package com.gh.gamecenter.common.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import kotlin.Unit;
import kotlin.jvm.JvmOverloads;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * CollapsingToolbarLayout that reports each scrim show or hide request to an optional callback.
 * The toolbar library calls setScrimsShown as the layout collapses past its scrim trigger. The
 * override passes the flag to scrimShownAction before the normal scrim handling runs.
 */
public final class ScrimAwareCollapsingToolbarLayout extends CollapsingToolbarLayout {
    @Nullable
    public Function1<? super Boolean, Unit> scrimShownAction;

    @JvmOverloads
    public ScrimAwareCollapsingToolbarLayout(@NotNull Context context) {
        this(context, null);
    }

    @JvmOverloads
    public ScrimAwareCollapsingToolbarLayout(@NotNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    @Nullable
    public final Function1<Boolean, Unit> getScrimShownAction() {
        return (Function1) this.scrimShownAction;
    }

    public final void setScrimShownAction(@Nullable Function1<? super Boolean, Unit> function1) {
        this.scrimShownAction = function1;
    }

    @Override
    public void setScrimsShown(boolean shown) {
        // The callback runs on every request, even when the scrims already have that state; a null
        // callback is skipped.
        Function1<? super Boolean, Unit> action = this.scrimShownAction;
        if (action != null) {
            action.invoke(shown);
        }

        super.setScrimsShown(shown);
    }
}
