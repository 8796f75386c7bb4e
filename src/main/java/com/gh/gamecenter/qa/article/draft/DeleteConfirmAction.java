package com.gh.gamecenter.qa.article.draft;

import com.gh.gamecenter.feature.entity.ArticleDraftEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Runs the adapter's delete callback for a draft once the user confirms the dialog.
 */
public final class DeleteConfirmAction extends Lambda implements Function0 {
    public final ArticleDraftEntity entity;
    public final ArticleDraftAdapter adapter;

    public DeleteConfirmAction(ArticleDraftAdapter adapter, ArticleDraftEntity entity) {
        super(0);
        this.adapter = adapter;
        this.entity = entity;
    }

    /**
     * Takes no arguments and returns Unit, as Function0 requires, so the dialog can call it
     * directly on confirm.
     */
    @Override
    public Object invoke() {
        this.adapter.deleteCallback.invoke(this.entity);
        return Unit.INSTANCE;
    }
}
