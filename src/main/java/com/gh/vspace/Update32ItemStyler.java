package com.gh.vspace;

import android.content.Context;

import com.gh.gamecenter.R;
import com.gh.gamecenter.entity.AppEntity;

import app.tracking.DialogHelper;

import app.tracking.ExtensionsKt;

import org.jetbrains.annotations.NotNull;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

/**
 * Update32ItemStyler class - Styler for the 32-bit update dialog
 *
 * Applies styling to the dialog holder based on the force update flag
 */
public final class Update32ItemStyler extends Lambda implements Function1 {

    public final AppEntity new32UpdateEntity;
    public final Context context;

    public Update32ItemStyler(AppEntity new32UpdateEntity, Context context) {
        super(1);
        this.new32UpdateEntity = new32UpdateEntity;
        this.context = context;
    }

    @Override
    public Object invoke(Object it) {
        // Untyped entry point. An argument that is not an AlertDialogHolder throws
        // ClassCastException.
        invoke((DialogHelper.AlertDialogHolder) it);
        return Unit.INSTANCE;
    }

    /**
     * Applies styling to the dialog holder
     *
     * @param it The dialog holder to style
     */
    public final void invoke(@NotNull DialogHelper.AlertDialogHolder it) {
        // With force update, confirm is hidden and cancel takes the theme colour. The secondary
        // colour is applied to confirm afterwards in both cases, even when it is hidden.
        if (new32UpdateEntity.isForceUpdate()) {
            // Hide confirm button
            it.getConfirmButton().setVisibility(android.view.View.GONE);

            // Style cancel button with theme color
            it.getCancelButton().setTextColor(
                    ExtensionsKt.getColorWithContext(R.color.text_theme, context));
        }

        // Always style confirm button with secondary color
        it.getConfirmButton().setTextColor(
                ExtensionsKt.getColorWithContext(R.color.text_secondary, context));
    }
}
