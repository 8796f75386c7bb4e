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
 * UpdateItemStyler class - Styler for the update dialog
 *
 * Adjusts button visibility and styling for the update dialog
 */
public final class UpdateItemStyler extends Lambda implements Function1 {

    public final AppEntity updateEntity;
    public final Context context;

    public UpdateItemStyler(AppEntity updateEntity, Context context) {
        super(1);
        this.updateEntity = updateEntity;
        this.context = context;
    }

    @Override
    public Object invoke(Object dialogHolder) {
        // Untyped entry point. An argument that is not an AlertDialogHolder throws
        // ClassCastException.
        invoke((DialogHelper.AlertDialogHolder) dialogHolder);
        return Unit.INSTANCE;
    }

    /**
     * Applies styling to the dialog holder
     * For forced update: hide confirm button, style cancel button with theme color
     * In all cases: style confirm button with secondary color
     *
     * @param dialogHolder The dialog holder to style
     */
    public final void invoke(@NotNull DialogHelper.AlertDialogHolder dialogHolder) {
        // Same rules as Update32ItemStyler. The secondary colour is set on confirm after this
        // branch, so it is applied even to the hidden button.
        if (updateEntity.isForceUpdate()) {
            // Forced update mode: hide confirm button
            dialogHolder.getConfirmButton().setVisibility(android.view.View.GONE);
            // Style cancel button with theme color
            dialogHolder.getCancelButton().setTextColor(
                    ExtensionsKt.getColorWithContext(R.color.text_theme, context));
        }
        // Style confirm button with secondary color
        dialogHolder.getConfirmButton().setTextColor(
                ExtensionsKt.getColorWithContext(R.color.text_secondary, context));
    }
}
