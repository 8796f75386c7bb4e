/*
 * Deletes one draft and is created from the popup menu path in PrivoRioAdapter. invoke removes the
 * draft by its id through the adapter's view model, records the delete-click event with the draft
 * box title, and returns Unit.
 */
package com.gh.gamecenter.video.videomanager;

import com.gh.gamecenter.entity.PrivoRioEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import helper.AnalyticsTracker;

public final class DeleteDraftPopupAction extends Lambda<Unit> implements Function0<Unit> {
    public final PrivoRioEntity entity;
    public final PrivoRioAdapter adapter;

    public final void deleteDraft() {
        this.adapter.viewModel.deleteDraft(this.entity.getId());
        AnalyticsTracker.trackEvent("点击删除按钮", this.adapter.draftBoxTitle, "", "");
    }

    @Override
    public Unit invoke() {
        deleteDraft();
        return Unit.INSTANCE;
    }

    public DeleteDraftPopupAction(PrivoRioAdapter adapter, PrivoRioEntity entity) {
        super(0);
        this.adapter = adapter;
        this.entity = entity;
    }
}
