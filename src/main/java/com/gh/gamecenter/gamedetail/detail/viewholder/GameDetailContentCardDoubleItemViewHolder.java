/*
 * Binds a module that shows two content cards. Each card is filled through the single-card
 * holder's bindContentCard with its own track data. The first card gets supSequence 0 and the
 * module's card background; the second gets supSequence 1 and no background. Both cards share one
 * provider that reads this holder's download status text each time it is called.
 */
package com.gh.gamecenter.gamedetail.detail.viewholder;

import androidx.lifecycle.LifecycleOwner;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.SourceDebugExtension;

import com.gh.gamecenter.databinding.ItemGameDetailContentCardDoubleBinding;
import com.gh.gamecenter.databinding.LayoutGameDetailContentCardBinding;
import com.gh.gamecenter.feature.view.DownloadButton;
import com.gh.gamecenter.gamedetail.GameDetailViewModel;
import com.gh.gamecenter.gamedetail.entity.CardBackground;
import com.gh.gamecenter.gamedetail.entity.ContentCardEntity;
import com.gh.gamecenter.gamedetail.entity.GameDetailData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.collections.CollectionsKt;

import java.util.List;

@SourceDebugExtension("SMAP\nGameDetailContentCardDoubleItemViewHolder.kt\nKotlin\n*S Kotlin\n*F\n+ 1 GameDetailContentCardDoubleItemViewHolder.kt\ncom/gh/gamecenter/gamedetail/detail/viewholder/GameDetailContentCardDoubleItemViewHolder\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,40:1\n1#2:41\n*E\n")
public final class GameDetailContentCardDoubleItemViewHolder extends BaseGameDetailItemViewHolder {

    @NotNull
    public final ItemGameDetailContentCardDoubleBinding binding;

    /**
     * Passed through unchanged to bindContentCard for both cards.
     */
    @NotNull
    public final LifecycleOwner lifecycleOwner;

    public GameDetailContentCardDoubleItemViewHolder(@NotNull ItemGameDetailContentCardDoubleBinding binding, @Nullable DownloadButton downloadButton, @NotNull GameDetailViewModel viewModel, @NotNull LifecycleOwner lifecycleOwner) {
        super(binding.getRoot(), downloadButton, viewModel);
        this.binding = binding;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public void bind(@NotNull GameDetailData gameDetailData) {
        // super.bind runs first so createTrackData sees this module's type label and position. A
        // null card list leaves both cards untouched. Otherwise the list needs at least two
        // entries, because first throws on an empty list and get(1) throws when only one entry
        // exists. Entries past the second are ignored.
        Intrinsics.checkNotNullParameter(gameDetailData, "data");
        super.bind(gameDetailData);
        List<ContentCardEntity> contentCards = gameDetailData.getLinkContentCard();
        if (contentCards != null) {
            // One provider serves both cards. Because it calls back into this holder on each call,
            // the text follows the button style at the time it is read, not at bind time.
            DownloadStatusTextProvider statusTextProvider = new DownloadStatusTextProvider();

            // Each card gets its own record because supSequence is set per card. If both shared
            // one object, both would end up with supSequence 1.
            GameDetailModuleTrackData firstTrackData = createTrackData();
            firstTrackData.setSupSequence(0);
            GameDetailContentCardSingleItemViewHolder.Companion.bindContentCard(this.lifecycleOwner, getViewModel(), (ContentCardEntity) CollectionsKt.first(contentCards), gameDetailData.getCardBackground(), this.binding.firstCard, firstTrackData, statusTextProvider);
            LifecycleOwner lifecycleOwner = this.lifecycleOwner;
            GameDetailViewModel viewModel = getViewModel();
            ContentCardEntity contentCardEntity = contentCards.get(1);
            LayoutGameDetailContentCardBinding layoutGameDetailContentCardBinding = this.binding.secondCard;
            Intrinsics.checkNotNullExpressionValue(layoutGameDetailContentCardBinding, "secondCardContainer");
            GameDetailModuleTrackData gameDetailModuleTrackData = createTrackData();
            gameDetailModuleTrackData.setSupSequence(1);
            Unit unit = Unit.INSTANCE;
            // The null background means only the first card receives the module's card background.
            GameDetailContentCardSingleItemViewHolder.Companion.bindContentCard(lifecycleOwner, viewModel, contentCardEntity, (CardBackground) null, layoutGameDetailContentCardBinding, gameDetailModuleTrackData, statusTextProvider);
        }
    }

    @NotNull
    public final ItemGameDetailContentCardDoubleBinding getBinding() {
        return this.binding;
    }

    // Supplies the current download button text to the content cards
    public final class DownloadStatusTextProvider extends Lambda<String> implements Function0<String> {
        public DownloadStatusTextProvider() {
            super(0);
        }

        @Override
        @NotNull
        public final String invoke() {
            // Reaches the enclosing holder, so the text comes from its download button and view
            // model at the moment of the call.
            return GameDetailContentCardDoubleItemViewHolder.this.getDownloadStatusText();
        }
    }
}
