/*
 * Renders one row of a split subject: two game cards side by side, taken from the subject's game
 * list starting at the item's start child position. bind sets the title and margins from the
 * item's start and end flags. It then binds the left and right cards, hiding the right one when
 * there is no second game. It also posts a task that binds exposure for the item's index range.
 * firstEntity and secondEntity record the games shown, and getExposureEvents builds its list from
 * them.
 */
package app.home.viewholder;

import android.view.View;
import android.view.ViewGroup;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.common.utils.ImageUtils;
import com.gh.gamecenter.databinding.GameSoltaVanItemAlCustomBinding;
import com.gh.gamecenter.databinding.GameSoltaVanItemCustomBinding;
import com.gh.gamecenter.databinding.LayoutTitleCustomBinding;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;
import com.gh.gamecenter.home.custom.viewholder.SubjectTitleViewHolder;

import home.custom.CardItem;
import home.custom.SplitSubjectItem;

import com.gh.gamecenter.home.custom.CustomPageViewModel;
import app.exposure2.ExposureEventListProvider;
import app.install.GameItemViewHolder;
import app.presenter.SpecialTopicPresenter;
import app.tracking.ExtensionsKt;
import app.utils.DensityUtils;
import core.ThreadUtils;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function0;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class CustomSoltaVanViewHolder extends SubjectTitleViewHolder implements ExposureEventListProvider {

    @NotNull
    public final GameSoltaVanItemAlCustomBinding binding;
    /**
     * These are the games shown in the left and right cards, read by getExposureEvents.
     * secondEntity is reset to null whenever the row has no right game.
     */
    @Nullable
    public GameEntity firstEntity;
    @Nullable
    public GameEntity secondEntity;

    /**
     * Each card is half the screen width after 40dp is taken off. For example, a 1080px screen at
     * density 3 gives (1080 - 120) / 2 = 480px. The value is computed once, when the holder is
     * constructed.
     */
    public final int cardWidth = (DensityUtils.getScreenWidth() - ExtensionsKt.dpToPxFloat(40.0F)) / 2;

    /**
     * The presenter is built lazily on first access without synchronisation; the card click
     * handler and the title setup both read it.
     */
    @NotNull
    public final Lazy<SpecialTopicPresenter> presenterHolder;

    @NotNull
    @Override
    public SpecialTopicPresenter getEventHelper() {
        return presenterHolder.getValue();
    }

    public CustomSoltaVanViewHolder(@NotNull CustomPageViewModel viewModel, @NotNull GameSoltaVanItemAlCustomBinding binding) {
        super(viewModel, binding.getRoot());
        this.binding = binding;
        presenterHolder = LazyKt.lazy(LazyThreadSafetyMode.NONE, () -> new SpecialTopicPresenter(viewModel));
    }

    @NotNull
    public final GameSoltaVanItemAlCustomBinding getBinding() {
        return binding;
    }

    @Override
    public void bind(@NotNull CardItem item) {
        super.bind(item);
        if (item instanceof SplitSubjectItem) {
            SplitSubjectItem splitItem = (SplitSubjectItem)item;
            List<GameEntity> dataList = splitItem.getSubject().getGames();
            // With no game list the row binds nothing at all, not even the title or the margins.
            if (dataList == null) {
                return;
            }
            // Exposure for the row's index range is bound later, in a posted task that calls
            // bindCards.
            ThreadUtils.postTask$default(true, false, new Function0<Unit>() {
                @Override
                public Unit invoke() {
                    renderItem();
                    return Unit.INSTANCE;
                }

                private void renderItem() {
                    renderFromItem(CustomSoltaVanViewHolder.this, (SplitSubjectItem)item);
                }
            }, 2, null);

            LayoutTitleCustomBinding layoutTitle = binding.layoutTitle;
            SubjectTitleViewHolder.setSplitSubjectTitle$default(CustomSoltaVanViewHolder.this, layoutTitle, splitItem, getEventHelper(), null, 8, null);

            // The first row gets no top margin and every other row gets 8dp. Only the last row
            // gets a 16dp bottom margin. Both are applied only when the item view's layout params
            // support margins.
            int topMargin = splitItem.isAtStart() ? 0 : ExtensionsKt.dpToPxFloat(8.0F);
            int bottomMargin = splitItem.isAtEnd() ? ExtensionsKt.dpToPxFloat(16.0F) : 0;
            ViewGroup.LayoutParams layoutParams = itemView.getLayoutParams();
            ViewGroup.MarginLayoutParams params = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams)layoutParams : null;
            if (params != null) {
                params.topMargin = topMargin;
                params.bottomMargin = bottomMargin;
                itemView.setLayoutParams(params);
            }

            int leftIndex = splitItem.getStartChildPosition();
            // Cards take consecutive indices. With start position 4 and five games, the left card
            // shows index 4 and index 5 does not exist, so the right card is hidden.
            int rightIndex = leftIndex + 1;
            if (dataList.size() > leftIndex) {
                firstEntity = dataList.get(leftIndex);
                GameEntity leftEntity = firstEntity;
                GameSoltaVanItemCustomBinding leftCard = binding.leftCard;
                bindCard(splitItem, leftEntity, leftCard, leftIndex);
            }
            if (dataList.size() > rightIndex) {
                secondEntity = dataList.get(rightIndex);
                binding.rightCard.cardView.setVisibility(View.VISIBLE);
                GameEntity rightEntity = secondEntity;
                GameSoltaVanItemCustomBinding rightCard = binding.rightCard;
                bindCard(splitItem, rightEntity, rightCard, rightIndex);
            }
            else {
                secondEntity = null;
                // INVISIBLE rather than GONE keeps the right card's space, so the left card keeps
                // its place and width.
                binding.rightCard.cardView.setVisibility(View.INVISIBLE);
            }
        }
    }

    public final void bindCard(SplitSubjectItem splitItem, GameEntity gameEntity, GameSoltaVanItemCustomBinding cardBind, final int position) {
        // The width tag is set before the poster load is posted, so the tag is already there when
        // loadPoster runs on the view's queue.
        cardBind.poster.setTag(ImageUtils.widthTagKey, cardWidth);
        cardBind.poster.post(() -> loadPoster(gameEntity, cardBind));
        cardBind.gameName.setText(gameEntity.getName());

        // Brief falls back from the recommend link text to the selling point, then to the game brief
        String brief;
        // The recommend text is used as-is, with no blank check. A null selling point becomes ""
        // and then falls through to the game brief, just as a blank one does.
        if (gameEntity.isUseRecommendText()) {
            brief = gameEntity.getRecommendText();
        } else {
            LinkEntity link = gameEntity.getColumnRecommend();
            String linkText = link != null ? link.getText() : null;
            if (linkText == null || StringsKt.isBlank(linkText)) {
                GameEntity.SellingPoints points = gameEntity.getSellingPoints();
                String sellingPoint = points != null ? points.getText() : null;
                brief = sellingPoint != null ? sellingPoint : "";
                if (StringsKt.isBlank(brief)) {
                    brief = gameEntity.getBrief();
                }
            } else {
                brief = gameEntity.getColumnRecommend().getText();
            }
        }
        cardBind.brief.setText(brief);

        GameItemViewHolder.Companion companion = GameItemViewHolder.companion;
        // The subtitle follows the subject's showIndexSubtitle flag.
        GameItemViewHolder.Companion.bindSubtitleLightDefaults(companion, gameEntity, cardBind.gameSubtitle, null, null, false, null, splitItem.getSubject().getShowIndexSubtitle(), 60, null);

        // The click passes the game's index in the subject's full list, not its card slot, so the
        // right card of the row starting at 4 reports 5.
        cardBind.getRoot().setOnClickListener(view -> onCardClick(this, position, gameEntity, view));
    }

    private static void loadPoster(@NotNull GameEntity gameEntity, @NotNull GameSoltaVanItemCustomBinding binding) {
        // The custom image is shown only when the game's flag asks for it; otherwise the poster
        // URL is shown.
        if (gameEntity.getUseCustomImage()) {
            SimpleDraweeView poster = binding.poster;
            ImageUtils.display(poster, gameEntity.getCustomImage(), false);
        } else {
            SimpleDraweeView poster = binding.poster;
            ImageUtils.display(poster, gameEntity.getPosterUrl(), false);
        }
    }

    private static void onCardClick(@NotNull CustomSoltaVanViewHolder holder, int position, @NotNull GameEntity gameEntity, View it) {
        holder.getEventHelper().onGameClick(position, gameEntity);
    }

    /**
     * Walks start..end inclusive and binds exposure for each game found. It stops at the first
     * missing game or at a null list. For example, start 4, end 5 and five games binds index 4
     * only.
     */
    public final void bindCards(SplitSubjectItem splitItem) {
        final int startIndex = splitItem.getStartChildPosition();
        final int endIndex = splitItem.getEndIndex();

        for (int index = startIndex; index <= endIndex; ++index) {
            // The game list is read again on each pass instead of being held across the loop.
            List<GameEntity> dataList = splitItem.getSubject().getGames();
            if (dataList == null) {
                break;
            }
            GameEntity item = CollectionsKt.getOrNull(dataList, index);
            if (item == null) {
                break;
            }
            bindGameExposure(item, index, splitItem);
        }
    }

    private static void renderFromItem(CustomSoltaVanViewHolder holder, SplitSubjectItem item) {
        holder.bindCards(item);
    }

    @Nullable
    @Override
    public List<ExposureEvent> getExposureEvents() {
        // Collects the left game's event, then the right game's, skipping unbound games and games
        // without an event. It returns an empty list, not null, when nothing qualifies.
        List<GameEntity> entityList = new ArrayList<>();
        if (firstEntity != null) {
            entityList.add(firstEntity);
        }
        if (secondEntity != null) {
            entityList.add(secondEntity);
        }
        for (GameEntity item : entityList) {
            if (item != null) {
                ExposureEvent event = item.getExposureEvent();
                if (event != null) {
                    event.getFreshExposureEvent();
                }
            }
        }

        ArrayList<ExposureEvent> eventList = new ArrayList<>();
        for (GameEntity item: entityList) {
            ExposureEvent event = item != null ? item.getExposureEvent() : null;
            if (event != null) {
                eventList.add(event);
            }
        }

        return eventList;
    }

    @Nullable
    @Override
    public ExposureEvent getExposureEvent() {
        // Always null; this row reports its exposure only through getExposureEvents.
        return null;
    }
}
