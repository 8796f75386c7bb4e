package com.gh.gamecenter.vote;

import a50.l_2;

import android.content.Context;
import android.widget.TextView;

import b40.s2_2;

import b50.n0_2;

import com.gh.gamecenter.common.utils.ExtensionsKt;

import app.analytics.DialogHelper;

/**
 * Styles the cancel-vote dialog after its views exist. Only the confirm button's text color
 * changes.
 */
public final class VoteAdapter$DialogStyleCallback extends n0_2 implements l_2 {

   public final VoteAdapter adapter;

   public VoteAdapter$DialogStyleCallback(VoteAdapter voteAdapter) {
      super(1);
      this.adapter = voteAdapter;
   }

   public final void invoke(@dd0.l_2 DialogHelper.DialogViews views) {
      TextView confirmView = views.getConfirmView();
      Context context = VoteAdapter.accessContext(this.adapter);
      confirmView.setTextColor(ExtensionsKt.toColor(2131100489, context));
   }

   @Override
   public Object invoke(Object object) {
      // This generic entry point casts its argument, so it must only receive
      // DialogHelper.DialogViews.
      this.invoke((DialogHelper.DialogViews) object);
      return s2_2.a;
   }
}
