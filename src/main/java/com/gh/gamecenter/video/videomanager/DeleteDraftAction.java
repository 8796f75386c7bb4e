/*
 * Zero-argument callback that deletes one draft: invoke asks the adapter's view model to delete
 * the draft by its id, then logs a delete-click event tagged with the adapter's draft box title,
 * and returns Unit so it fits where a Kotlin function is expected.
 */
package com.gh.gamecenter.video.videomanager;

import com.gh.gamecenter.entity.PrivoRioEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import helper.AnalyticsTracker;

public final class DeleteDraftAction extends Lambda<Unit> implements Function0<Unit> {
    public final PrivoRioEntity draftEntity;
    public final PrivoRioAdapter adapter;

    public final void deleteDraft() {
        this.adapter.viewModel.deleteDraft(this.draftEntity.getId());
        AnalyticsTracker.trackEvent("点击删除按钮", this.adapter.draftBoxTitle, "", "");
    }

    @Override
    public Unit invoke() {
        deleteDraft();
        return Unit.INSTANCE;
    }

    public DeleteDraftAction(PrivoRioAdapter adapter, PrivoRioEntity entity) {
        super(0);
        this.adapter = adapter;
        this.draftEntity = entity;
    }
}
