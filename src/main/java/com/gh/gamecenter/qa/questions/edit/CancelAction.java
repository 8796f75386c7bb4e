/*
 * Callback that, when invoked, ends QuestionEditActivity with a result of 0. It returns Unit so it
 * can be passed wherever a Function0 is expected.
 */
package com.gh.gamecenter.qa.questions.edit;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class CancelAction extends Lambda<Unit> implements Function0<Unit> {
    public final QuestionEditActivity $activity;

    public CancelAction(QuestionEditActivity questionEditActivity) {
        super(0);
        this.$activity = questionEditActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        performAction();
        return Unit.INSTANCE;
    }

    public final void performAction() {
        // 0 equals Activity.RESULT_CANCELED, and the result has to be set before finish() for the
        // caller to receive it.
        this.$activity.setResult(0);
        this.$activity.finish();
    }
}
