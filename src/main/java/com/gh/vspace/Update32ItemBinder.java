/*
 * Styles the buttons of an alert dialog for a 32-bit update. For a forced update it hides the
 * cancel button and recolors the confirm button. In every case it sets the cancel button's text
 * color from a color resource.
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

public final class Update32ItemBinder extends Lambda implements Function1 {
    public final AppEntity $new32UpdateEntity;
    public final Context $context;

    public Update32ItemBinder(AppEntity new32UpdateEntity, Context context) {
        super(1);
        this.$new32UpdateEntity = new32UpdateEntity;
        this.$context = context;
    }

    @Override
    public Object invoke(Object holder) {
        invoke((DialogHelper.AlertDialogHolder) holder);
        return Unit.INSTANCE;
    }

    public final void invoke(@NotNull DialogHelper.AlertDialogHolder it) {
        if (this.$new32UpdateEntity.isForceUpdate()) {
            it.getCancelButton().setVisibility(View.GONE);
            it.getConfirmButton().setTextColor(ExtensionsKt.toColor(2131100638, this.$context));
        }
        it.getCancelButton().setTextColor(ExtensionsKt.toColor(2131100633, this.$context));
    }
}
