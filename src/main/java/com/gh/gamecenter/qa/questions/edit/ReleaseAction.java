/*
 * Callback that stops the presenter's running work by disposing its Disposable. It then closes the
 * loading dialog and the message dialog if either one exists.
 */
package com.gh.gamecenter.qa.questions.edit;

import app.tracking.DialogHelper;

import app.fragment.tabs.MessageDialogFragment;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ReleaseAction extends Lambda<Unit> implements Function0<Unit> {
    public final QuestionEditActivity $activity;

    public ReleaseAction(QuestionEditActivity questionEditActivity) {
        super(0);
        this.$activity = questionEditActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public Unit invoke() {
        performAction();
        return Unit.INSTANCE;
    }

    public final void performAction() {
        Disposable disposable = QuestionEditActivity.getPresenter(this.$activity).getDisposable();
        // Throws if the presenter has no disposable, so this may run only after the presenter has
        // stored one.
        Intrinsics.checkNotNull(disposable);
        disposable.dispose();
        DialogHelper.BaseDialogHolder loadingDialog = QuestionEditActivity.getLoadingDialog(this.$activity);
        // Either dialog may never have been created, so each is null-checked before it is
        // dismissed.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
        MessageDialogFragment messageDialog = QuestionEditActivity.getMessageDialog(this.$activity);
        if (messageDialog != null) {
            // dismissAllowingStateLoss allows the dismissal to go ahead even after the activity's
            // state has been saved.
            messageDialog.dismissAllowingStateLoss();
        }
    }
}
