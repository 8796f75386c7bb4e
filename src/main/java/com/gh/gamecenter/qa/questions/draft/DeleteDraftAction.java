/*
 * Zero-argument callback run when the user confirms deleting a draft: it asks the adapter's view
 * model to delete the draft by its id, and does nothing if the adapter has no view model.
 */
package com.gh.gamecenter.qa.questions.draft;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.gh.gamecenter.feature.entity.CalbeTorEntity;

public final class DeleteDraftAction extends Lambda<Unit> implements Function0<Unit> {
    
    public final CalbeTorAdapter adapter;
    
    public final CalbeTorEntity entity;
    
    @Override
    public Unit invoke() {
        CalbeTorViewModel viewModel = adapter.getViewModel();
        if (viewModel != null) {
            viewModel.deleteDraft(entity.getId());
        }
        return Unit.INSTANCE;
    }

    public DeleteDraftAction(CalbeTorAdapter adapter, CalbeTorEntity entity) {
        super(0);
        this.adapter = adapter;
        this.entity = entity;
    }
}
