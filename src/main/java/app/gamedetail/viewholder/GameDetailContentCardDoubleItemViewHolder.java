/*
 * Binds a detail-page row holding two full-size content cards. bindData lets the base class bind
 * first, then hands the first and second entries of the game's link content cards to
 * GameDetailContentCardSingleItemViewHolder.Companion.bindContentCard. Each card gets its own
 * layout container, a fresh tracking record tagged with its position, and a shared supplier of the
 * download button text. The lifecycle owner given at construction is passed through to each card
 * bind.
 */
package app.gamedetail.viewholder;

import androidx.lifecycle.LifecycleOwner;

import app.gamedetail.GameDetailViewModel;

import com.gh.gamecenter.databinding.ItemGameDetailContentCardDoubleBinding;
import com.gh.gamecenter.databinding.LayoutGameDetailContentCardBinding;
import com.gh.gamecenter.feature.view.DownloadButton;
import com.gh.gamecenter.gamedetail.entity.CardBackground;
import com.gh.gamecenter.gamedetail.entity.ContentCardEntity;
import com.gh.gamecenter.gamedetail.entity.GameDetailData;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GameDetailContentCardDoubleItemViewHolder extends GameDetailViewHolder {

    @NotNull
    public final ItemGameDetailContentCardDoubleBinding binding;

    @NotNull
    public final LifecycleOwner lifecycleOwner;

    public GameDetailContentCardDoubleItemViewHolder(@NotNull ItemGameDetailContentCardDoubleBinding binding, @Nullable DownloadButton downloadButton, @NotNull GameDetailViewModel viewModel, @NotNull LifecycleOwner lifecycleOwner) {
        super(binding.getRoot(), downloadButton, viewModel);
        this.binding = binding;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public void bindData(@NotNull GameDetailData data) {
        super.bindData(data);
        List<ContentCardEntity> linkContentCard = data.getLinkContentCard();
        // A null list leaves the row with only what super.bindData set. A non-null list needs at
        // least two entries: first throws NoSuchElementException when it is empty, and get(1)
        // throws IndexOutOfBoundsException when it holds one.
        if (linkContentCard != null) {
            // The button text is read each time the supplier is invoked, not once here, so callers
            // get the status current at that moment.
            Function0<String> getGameStatus = () -> getButtonText();
            GameDetailContentCardSingleItemViewHolder.Companion companion = GameDetailContentCardSingleItemViewHolder.Companion;
            LifecycleOwner owner = this.lifecycleOwner;
            GameDetailViewModel viewModel = getViewModel();
            ContentCardEntity contentCardEntity = (ContentCardEntity) CollectionsKt.first((List) linkContentCard);
            CardBackground cardBackground = data.getCardBackground();
            LayoutGameDetailContentCardBinding layoutGameDetailContentCardBinding = this.binding.firstCardContainer;
            GameDetailViewHolder.GameDetailModuleTrackData gameDetailModuleTrackDataCreateTrackData = createTrackData();
            // Sub-sequence 0 marks the first card in tracking and the second card gets 1, so the
            // two cards are reported separately.
            gameDetailModuleTrackDataCreateTrackData.setSupSequence(0);
            companion.bindContentCard(owner, viewModel, contentCardEntity, cardBackground, layoutGameDetailContentCardBinding, gameDetailModuleTrackDataCreateTrackData, getGameStatus);
            LifecycleOwner owner2 = this.lifecycleOwner;
            GameDetailViewModel viewModel2 = getViewModel();
            ContentCardEntity contentCardEntity2 = linkContentCard.get(1);
            LayoutGameDetailContentCardBinding layoutGameDetailContentCardBinding2 = this.binding.secondCardContainer;
            GameDetailViewHolder.GameDetailModuleTrackData gameDetailModuleTrackDataCreateTrackData2 = createTrackData();
            gameDetailModuleTrackDataCreateTrackData2.setSupSequence(1);
            // Only the first card receives the page's card background; the second is bound with
            // null in that slot.
            companion.bindContentCard(owner2, viewModel2, contentCardEntity2, null, layoutGameDetailContentCardBinding2, gameDetailModuleTrackDataCreateTrackData2, getGameStatus);
        }
    }

    @NotNull
    public final ItemGameDetailContentCardDoubleBinding getBinding() {
        return this.binding;
    }
}
