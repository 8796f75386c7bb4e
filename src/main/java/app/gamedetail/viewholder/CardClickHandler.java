/*
 * Defers a content card's link handling until the user confirms the card's dialog. onCardClick
 * builds one from the clicked card's context, entity, view model and binding. It passes it to
 * DialogHelper.createAlertDialogWithDefaults right after the confirm and cancel labels. When
 * invoked, it makes the same Companion.handleCardLink call that onCardClick makes directly for
 * cards without a dialog.
 */
package app.gamedetail.viewholder;

import android.content.Context;
import android.widget.TextView;

import com.gh.gamecenter.databinding.LayoutGameDetailContentCardBinding;
import com.gh.gamecenter.gamedetail.entity.ContentCardEntity;

import app.gamedetail.GameDetailViewModel;

import functions.a_2;

import za0.m2_2;

import zb0.n0_2;

public final class CardClickHandler extends n0_2 implements a_2 {
    public final Context $context;
    public final ContentCardEntity $contentCardEntity;
    public final GameDetailViewModel $viewModel;
    public final LayoutGameDetailContentCardBinding $itemBinding;

    public CardClickHandler(Context context, ContentCardEntity contentCardEntity, GameDetailViewModel gameDetailViewModel, LayoutGameDetailContentCardBinding layoutGameDetailContentCardBinding) {
        super(0);
        this.$context = context;
        this.$contentCardEntity = contentCardEntity;
        this.$viewModel = gameDetailViewModel;
        this.$itemBinding = layoutGameDetailContentCardBinding;
    }

    @Override
    public Object invoke() {
        invoke_2();
        return m2_2.a;
    }

    public final void invoke_2() {
        GameDetailContentCardSingleItemViewHolder.Companion companion = GameDetailContentCardSingleItemViewHolder.Companion;
        Context context = this.$context;
        ContentCardEntity contentCardEntity = this.$contentCardEntity;
        GameDetailViewModel gameDetailViewModel = this.$viewModel;
        // Passing redDotTv lets handleCardLink hide the red dot when the confirmed card is a
        // dorsania or server card.
        TextView textView = this.$itemBinding.redDotTv;
        companion.handleCardLink(context, contentCardEntity, gameDetailViewModel, textView);
    }
}
