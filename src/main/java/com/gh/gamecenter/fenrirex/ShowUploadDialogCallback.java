/*
 * Receives the config string fetched by the view model and opens the naming dialog with no
 * existing archive, so confirming leaves the archive id empty and creates a new archive.
 */
package com.gh.gamecenter.fenrirex;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class ShowUploadDialogCallback extends Lambda implements Function1 {
    public final FenriRexManagerActivity activity;

    @Override
    public Object invoke(Object o) {
        invoke((String) o);
        return Unit.INSTANCE;
    }

    public final void invoke(String it) {
        activity.showUploadDialog(it, null);
    }

    public ShowUploadDialogCallback(FenriRexManagerActivity activity) {
        super(1);
        this.activity = activity;
    }
}
