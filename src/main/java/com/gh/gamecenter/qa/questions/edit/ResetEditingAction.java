/*
 * Callback that sets the presenter's editing flag on QuestionEditActivity to false, returning Unit
 * so it fits Function0 callers.
 */
package com.gh.gamecenter.qa.questions.edit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ResetEditingAction extends Lambda<Unit> implements Function0<Unit> {
    public final QuestionEditActivity $activity;

    public ResetEditingAction(QuestionEditActivity questionEditActivity) {
        super(0);
        this.$activity = questionEditActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        performAction();
        return Unit.INSTANCE;
    }

    public final void performAction() {
        // Only this flag changes; the activity stays open and no dialog is touched.
        QuestionEditActivity.getPresenter(this.$activity).setEditing(false);
    }
}
