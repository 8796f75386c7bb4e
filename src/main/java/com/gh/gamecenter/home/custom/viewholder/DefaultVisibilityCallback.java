/*
 * Supplies a shared one-argument callback that unboxes the Boolean it receives, does nothing with
 * it and returns Unit; SubjectTitleViewHolder falls back to INSTANCE when no visibility callback
 * is passed.
 */
package com.gh.gamecenter.home.custom.viewholder;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

/**
 * setSubjectCollectionTitle 的默认可见性回调，不做任何处理
 */
public final class DefaultVisibilityCallback extends Lambda<Unit> implements Function1<Boolean, Unit> {
    public static final DefaultVisibilityCallback INSTANCE = new DefaultVisibilityCallback();

    public DefaultVisibilityCallback() {
        super(1);
    }

    @Override
    public Unit invoke(Boolean visible) {
        invoke(visible.booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean visible) {
    }
}
