/*
 * Applies button styling to an update alert dialog. A forced update loses its cancel button and
 * gets a recolored confirm button, and the cancel text color is set from a color resource whether
 * or not the button is shown.
 */
package com.gh.vspace;

import android.content.Context;
import android.view.View;

import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.entity.AppEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;

import app.tracking.DialogHelper;

public final class UpdateItemBinder extends Lambda implements Function1 {
    public final AppEntity $updateEntity;
    public final Context $context;

    public UpdateItemBinder(AppEntity updateEntity, Context context) {
        super(1);
        this.$updateEntity = updateEntity;
        this.$context = context;
    }

    @Override
    public Object invoke(Object holder) {
        // The argument is cast to AlertDialogHolder, so passing any other type fails with
        // ClassCastException.
        invoke((DialogHelper.AlertDialogHolder) holder);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull DialogHelper.AlertDialogHolder it) {
        if (this.$updateEntity.isForceUpdate()) {
            it.getCancelButton().setVisibility(View.GONE);
            it.getConfirmButton().setTextColor(ExtensionsKt.toColor(2131100638, this.$context));
        }
        it.getCancelButton().setTextColor(ExtensionsKt.toColor(2131100633, this.$context));
    }
}
