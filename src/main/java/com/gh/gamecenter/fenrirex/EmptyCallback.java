package com.gh.gamecenter.fenrirex;

import functions.Function0;

import za0.Unit;

import zb0.Lambda;

/**
 * No-op callback passed to the plugin dialog.
 */
public final class EmptyCallback extends Lambda implements Function0 {
    public static final EmptyCallback INSTANCE = new EmptyCallback();

    @Override
    public Object invoke() {
        onInvoke();
        return Unit.INSTANCE;
    }

    public EmptyCallback() {
        super(0);
    }

    public final void onInvoke() {}
}
