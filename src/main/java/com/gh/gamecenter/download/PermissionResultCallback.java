/*
 * One-argument callback for the app-list permission request; when the permission is granted it
 * asks the fragment to redraw its empty state.
 */
package com.gh.gamecenter.download;

import a50.Function1;

import b40.Unit;

import b50.Lambda;

public final class PermissionResultCallback extends Lambda implements Function1 {

    public final UpdatableGameFragment fragment;

    public PermissionResultCallback(UpdatableGameFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object o) {
        // The argument is cast to Boolean and unboxed, so a null argument would throw.
        invoke(((Boolean) o).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean granted) {
        if (granted) {
            fragment.updateEmptyState();
        }
    }

}
