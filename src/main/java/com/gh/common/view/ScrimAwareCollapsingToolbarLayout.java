/*
 * Lets a caller observe when the CollapsingToolbarLayout shows or hides its scrims. Every
 * setScrimsShown call first passes the flag to an optional callback and then does the normal scrim
 * handling.
 */
package com.gh.common.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.appbar.CollapsingToolbarLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ScrimAwareCollapsingToolbarLayout extends CollapsingToolbarLayout {

    private Function1<? super Boolean, Unit> scrimShownAction;

    public ScrimAwareCollapsingToolbarLayout(Context context) {
        this(context, null);
    }

    public ScrimAwareCollapsingToolbarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Unchecked cast of the stored wildcard-typed callback; it returns null when none is set.
     */
    public final Function1<Boolean, Unit> getScrimShownAction() {
        return (Function1<Boolean, Unit>) scrimShownAction;
    }

    public final void setScrimShownAction(Function1<? super Boolean, Unit> scrimShownAction) {
        this.scrimShownAction = scrimShownAction;
    }

    @Override
    public void setScrimsShown(boolean shown) {
        Function1<? super Boolean, Unit> function = scrimShownAction;
        if (function != null) {
            // Runs before super, with no check against the previous state, so repeated calls with
            // the same value each invoke it.
            function.invoke(shown);
        }
        super.setScrimsShown(shown);
    }
}
