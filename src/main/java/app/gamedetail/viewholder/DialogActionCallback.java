/*
 * Defers the handling of a small content card's link until a dialog callback runs. The triple card
 * view holder's click handler builds one when the card carries a dialog and passes it to the
 * dialog helper. When invoked, it forwards the captured context, card, view model and the card's
 * red-dot TextView to GameDetailContentCardSingleItemViewHolder.Companion.handleCardLink and
 * returns Unit.
 */
package app.gamedetail.viewholder;

import android.content.Context;
import android.widget.TextView;

import app.gamedetail.GameDetailViewModel;

import com.gh.gamecenter.databinding.LayoutGameDetailContentCardSmallBinding;
import com.gh.gamecenter.gamedetail.entity.ContentCardEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class DialogActionCallback extends Lambda<Unit> implements Function0<Unit> {
    public final Context $context;
    public final ContentCardEntity $contentCardEntity;
    public final GameDetailViewModel $viewModel;
    public final LayoutGameDetailContentCardSmallBinding $itemBinding;

    public DialogActionCallback(Context context, ContentCardEntity contentCardEntity, GameDetailViewModel gameDetailViewModel, LayoutGameDetailContentCardSmallBinding layoutGameDetailContentCardSmallBinding) {
        super(0);
        this.$context = context;
        this.$contentCardEntity = contentCardEntity;
        this.$viewModel = gameDetailViewModel;
        this.$itemBinding = layoutGameDetailContentCardSmallBinding;
    }

    @Override
    public Unit invoke() {
        handleLink();
        return Unit.INSTANCE;
    }

    /**
     * Nothing is cached between calls, so invoking the callback twice calls handleCardLink twice
     * with the same arguments.
     */
    public final void handleLink() {
        GameDetailContentCardSingleItemViewHolder.Companion companion = GameDetailContentCardSingleItemViewHolder.Companion;
        Context context = this.$context;
        ContentCardEntity contentCardEntity = this.$contentCardEntity;
        GameDetailViewModel gameDetailViewModel = this.$viewModel;
        TextView textView = this.$itemBinding.redDotTv;
        companion.handleCardLink(context, contentCardEntity, gameDetailViewModel, textView);
    }
}
