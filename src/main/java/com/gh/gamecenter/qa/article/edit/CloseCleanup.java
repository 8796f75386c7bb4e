/*
 * Cleans up the article edit screen when invoked as a no-argument function: it disposes the view
 * model's upload task, then dismisses the activity's confirm dialog and message dialog if either
 * is present.
 */
package com.gh.gamecenter.qa.article.edit;

import app.fragment.tabs.MessageDialogFragment;

import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.tracking.DialogHelper;

public final class CloseCleanup extends Lambda implements Function0 {
   public final ArticleEditActivity this$0;

   public CloseCleanup(ArticleEditActivity activity) {
      super(0);
      this.this$0 = activity;
   }

   @Override
   public Object invoke() {
      this.cleanUp();
      return Unit.INSTANCE;
   }

   public final void cleanUp() {
      Disposable uploadTask = this.this$0.getViewModel().getUploadTask();
      // Disposing cancels the upload subscription before the dialogs are closed.
      uploadTask.dispose();
      DialogHelper.BaseDialogHolder confirmDialog = this.this$0.confirmDialog;
      // Both dialog fields are nullable, so a dialog is dismissed only if it exists.
      if (confirmDialog != null) {
         confirmDialog.dismiss();
      }

      MessageDialogFragment dialog = this.this$0.dialog;
      if (dialog != null) {
         dialog.dismiss();
      }

   }
}
