package com.gh.gamecenter.vote;

import kotlin.jvm.functions.Function1;

import android.content.Context;
import android.widget.TextView;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

import com.gh.gamecenter.common.utils.ExtensionsKt;

import app.tracking.DialogHelper;

/**
 * Styles the cancel-vote dialog after its views exist. Only the confirm button's text color
 * changes.
 */
public final class VoteAdapter$DialogStyleCallback extends Lambda implements Function1 {

   public final VoteAdapter adapter;

   public VoteAdapter$DialogStyleCallback(VoteAdapter voteAdapter) {
      super(1);
      this.adapter = voteAdapter;
   }

   public final void invoke(@org.jetbrains.annotations.NotNull DialogHelper.AlertDialogHolder views) {
      TextView confirmView = views.getConfirmButton();
      Context context = VoteAdapter.accessContext(this.adapter);
      confirmView.setTextColor(ExtensionsKt.toColor(2131100489, context));
   }

   @Override
   public Object invoke(Object object) {
      // This generic entry point casts its argument, so it must only receive
      // DialogHelper.AlertDialogHolder.
      this.invoke((DialogHelper.AlertDialogHolder) object);
      return Unit.INSTANCE;
   }
}
