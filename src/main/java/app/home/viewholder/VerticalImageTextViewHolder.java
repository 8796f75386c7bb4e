/*
 * View holder for one row of a split subject, drawn as two vertical image-text cards side by side.
 * The left card shows the game at the row's startChildPosition; the right card shows the following
 * game and is hidden when there is none. bind first builds exposure events for positions
 * startChildPosition through endIndex, then sets the title, a 16dp bottom margin and both cards.
 * bindCard fills one card's image, name, subtitle, explain and recommend texts and routes clicks
 * to the lazily created presenter with the game's absolute position. The collected events are
 * handed out through getExposureEvents.
 */
package app.home.viewholder;

import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.common.utils.ImageUtils;
import com.gh.gamecenter.databinding.GameVerticalImageTextBinding;
import com.gh.gamecenter.databinding.LayoutTitleCustomBinding;
import com.gh.gamecenter.databinding.RecyclerGameVerticalImageTextBinding;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;
import com.gh.gamecenter.home.custom.viewholder.SubjectTitleViewHolder;

import app.analytics.GameTrackUtils;
import app.discover.CustomPageExposureExtKt;
import com.gh.gamecenter.home.custom.CustomPageViewModel;
import app.exposure2.ExposureEventListProvider;
import app.install.GameItemViewHolder;
import app.presenter.SpecialTopicPresenter;
import app.tracking.ExtensionsKt;

import home.custom.CardItem;
import home.custom.SplitSubjectItem;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.jvm.functions.Function0;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class VerticalImageTextViewHolder extends SubjectTitleViewHolder implements ExposureEventListProvider {
    @NotNull
    public final RecyclerGameVerticalImageTextBinding binding;
    /**
     * Lazy pixel width of one card, computed from the display width on first use and fixed after
     * that.
     */
    @NotNull
    public final Lazy cardWidth$delegate;
    /**
     * Every collectExposure call replaces this with a new list, so it holds only the events from
     * the latest bind that reached collectExposure.
     */
    @Nullable
    public ArrayList<ExposureEvent> exposureEvents = new ArrayList<>();
    @NotNull
    public final Lazy helper$delegate;

    /**
     * index is the game's position in the whole subject list, not 0 or 1 for the column, and it is
     * what the presenter receives on click.
     */
    public final void bindCard(SplitSubjectItem splitItem, GameEntity gameEntity, GameVerticalImageTextBinding binding, int index) {
        // The card width is stored on the image view under ImageUtils.widthTagKey before the image
        // load is posted.
        binding.solvaTiaImage.setTag(ImageUtils.widthTagKey, Integer.valueOf(getCardWidth()));
        // The load is queued on the view's message queue rather than run now, so it happens after
        // the current binding work.
        binding.solvaTiaImage.post(new Runnable() {
            @Override
            public final void run() {
                loadCardImage(gameEntity, binding);
            }
        });
        binding.gameName.setText(gameEntity.getName());
        GameItemViewHolder.Companion companion = GameItemViewHolder.companion;
        TextView textView = binding.gameSubtitle;
        GameItemViewHolder.Companion.bindSubtitleLightDefaults(companion, gameEntity, textView, null, null, false, null, splitItem.getSubject().getShowIndexSubtitle(), 60, null);
        TextView textView2 = binding.tvExplain;
        // setVisibleOrHide receives the blank check on the explain text and an ExplainTextSetter,
        // which writes the text when invoked.
        ExtensionsKt.setVisibleOrHide(textView2, kotlin.text.StringsKt.isBlank(gameEntity.getExplainText()), new ExplainTextSetter(binding, gameEntity));
        binding.tvRecommend.setText(gameEntity.getRecommendText());
        // Each bind sets a new listener that replaces the earlier one, so a recycled card reports
        // its current game and position.
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                onCardClick(VerticalImageTextViewHolder.this, index, gameEntity, view);
            }
        });
    }

    public static final void loadCardImage(GameEntity gameEntity, GameVerticalImageTextBinding gameVerticalImageTextBinding) {
        // Fall back to the icon when the game has no image of its own
        if (kotlin.text.StringsKt.isBlank(gameEntity.getImage())) {
            SimpleDraweeView simpleDraweeView = gameVerticalImageTextBinding.solvaTiaImage;
            app.extensions.ExtensionsKt.loadImage(simpleDraweeView, gameEntity.getIcon());
            return;
        }
        SimpleDraweeView simpleDraweeView2 = gameVerticalImageTextBinding.solvaTiaImage;
        app.extensions.ExtensionsKt.loadImage(simpleDraweeView2, gameEntity.getImage());
    }

    /**
     * Passes the absolute game position and the entity to the presenter's onGameClick.
     */
    public static final void onCardClick(VerticalImageTextViewHolder this$0, int index, GameEntity gameEntity, View view) {
        this$0.getEventHelper().onGameClick(index, gameEntity);
    }

    /**
     * Walks positions startChildPosition to endIndex inclusive, building one exposure event per
     * game and attaching it to the entity. The walk stops at the first position without a game:
     * with start 2, end 3 and three games, only position 2 gets an event. When start is greater
     * than end, the list stays empty.
     */
    public final void collectExposure(SplitSubjectItem splitItem) {
        this.exposureEvents = new ArrayList<>();
        int startChildPosition = splitItem.getStartChildPosition();
        int endIndex = splitItem.getEndIndex();
        if (startChildPosition <= endIndex) {
            while (true) {
                List<GameEntity> games = splitItem.getSubject().getGames();
                // A subject without games ends the walk and keeps whatever events were added so
                // far.
                if (games == null) {
                    return;
                }
                GameEntity gameEntityOrNull = kotlin.collections.CollectionsKt.getOrNull(games, startChildPosition);
                if (gameEntityOrNull == null) {
                    return;
                }
                // Each event carries the absolute position, the row's columnIndex and the track
                // data from createTrackData.
                ExposureEvent createExposureEvent = CustomPageExposureExtKt.createExposureEvent(gameEntityOrNull, splitItem.getExposures(), getExposureSource().getExposureSources(), startChildPosition, splitItem.getColumnIndex(), createTrackData(splitItem));
                gameEntityOrNull.setExposureEvent(createExposureEvent);
                // The extra exposure is reported only once per game
                if (gameEntityOrNull.getTrackId().length() > 0 && !gameEntityOrNull.isExposureTracked()) {
                    GameTrackUtils.INSTANCE.trackExposure(gameEntityOrNull.getExposureEvent());
                    gameEntityOrNull.setExposureTracked(true);
                }
                ArrayList<ExposureEvent> arrayList = this.exposureEvents;
                if (arrayList != null) {
                    arrayList.add(createExposureEvent);
                }
                // This check comes before the increment, so the loop ends at endIndex and never
                // goes past it.
                if (startChildPosition == endIndex) {
                    return;
                }
                startChildPosition++;
            }
        }
    }

    @Override
    @NotNull
    public SpecialTopicPresenter getEventHelper() {
        return (SpecialTopicPresenter) this.helper$delegate.getValue();
    }

    public final int getCardWidth() {
        return ((Number) this.cardWidth$delegate.getValue()).intValue();
    }

    @Override
    @Nullable
    public List<ExposureEvent> getExposureEvents() {
        // getFreshExposureEvent is called on each event before the same list is returned.
        ArrayList<ExposureEvent> arrayList = this.exposureEvents;
        if (arrayList != null) {
            for (ExposureEvent exposureEvent : arrayList) {
                exposureEvent.getFreshExposureEvent();
            }
        }
        return this.exposureEvents;
    }

    @Override
    public void bind(@NotNull CardItem cardItem) {
        super.bind(cardItem);
        if (cardItem instanceof SplitSubjectItem) {
            SplitSubjectItem splitSubjectItem = (SplitSubjectItem) cardItem;
            List gameList = splitSubjectItem.getSubject().getGames();
            // With no games, nothing below runs: the exposure list, title, margin and cards keep
            // their earlier state.
            if (gameList == null) {
                return;
            }
            // Exposure is collected before any view is touched, so the events exist even when the
            // left card is not rebound.
            collectExposure(splitSubjectItem);
            LayoutTitleCustomBinding layoutTitleCustomBinding = this.binding.layoutTitle;
            setSplitSubjectTitle$default(this, layoutTitleCustomBinding, splitSubjectItem, getEventHelper(), null, 8, null);
            ViewGroup.LayoutParams layoutParams = this.itemView.getLayoutParams();
            // The margin is applied only when the parent supplies margin layout params;
            // setLayoutParams makes the change take effect.
            ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
            if (marginLayoutParams != null) {
                marginLayoutParams.bottomMargin = ExtensionsKt.dpToPxFloat(16.0f);
                this.itemView.setLayoutParams(marginLayoutParams);
            }
            // The left card shows the game at startChildPosition and the right card the next one.
            // With start 4 and five games, only position 4 exists, so hasNext stays false for the right
            // card. If the list is no longer than start, the left card is not rebound and keeps
            // its earlier content.
            int startChildPosition = splitSubjectItem.getStartChildPosition();
            int nextPosition = startChildPosition + 1;
            boolean hasNext = false;
            if (gameList.size() > startChildPosition) {
                GameEntity gameEntity = (GameEntity) gameList.get(startChildPosition);
                GameVerticalImageTextBinding gameVerticalImageTextBinding = this.binding.leftCard;
                bindCard(splitSubjectItem, gameEntity, gameVerticalImageTextBinding, startChildPosition);
            }
            if (gameList.size() > nextPosition) {
                hasNext = true;
            }
            LinearLayout root = this.binding.rightCard.getRoot();
            // RightCardBinding calls get(nextPosition), which is only in range when hasNext is true.
            ExtensionsKt.setVisibleOrHide(root, hasNext, new RightCardBinding(cardItem, gameList, nextPosition));
        }
    }

    /**
     * Exposure is reported through getExposureEvents; this single-event accessor always returns
     * null.
     */
    @Override
    @Nullable
    public ExposureEvent getExposureEvent() {
        return null;
    }

    public VerticalImageTextViewHolder(@NotNull CustomPageViewModel viewModel, @NotNull RecyclerGameVerticalImageTextBinding recyclerGameVerticalImageTextBinding) {
        super(viewModel, recyclerGameVerticalImageTextBinding.getRoot());
        this.binding = recyclerGameVerticalImageTextBinding;
        // Each card takes half of the screen width minus the horizontal spacing
        this.cardWidth$delegate = LazyKt.lazy(new Function0<Integer>() {
            @Override
            @NotNull
            public final Integer invoke() {
                // Example: on a 1080px-wide display where 40dp converts to 105px, each card is
                // (1080 - 105) / 2 = 487px after integer division.
                return Integer.valueOf((itemView.getContext().getResources().getDisplayMetrics().widthPixels - ExtensionsKt.dpToPxFloat(40.0f)) / 2);
            }
        });
        // Default lazy, so the presenter is built once, on the first getEventHelper call.
        this.helper$delegate = LazyKt.lazy(new VerticalImageTextHelperFactory(viewModel));
    }

    /**
     * Deferred binding of the right card, passed to setVisibleOrHide with hasNext; it captures the
     * item, the game list and nextPosition from bind.
     */
    public final class RightCardBinding extends Lambda<Unit> implements Function0<Unit> {
        public final int $index;
        public final CardItem $item;
        public final List<GameEntity> $list;

        public RightCardBinding(CardItem cardItem, List<GameEntity> list, int index) {
            super(0);
            this.$item = cardItem;
            this.$list = list;
            this.$index = index;
        }

        @Override
        public final Unit invoke() {
            VerticalImageTextViewHolder viewHolder = VerticalImageTextViewHolder.this;
            SplitSubjectItem splitSubjectItem = (SplitSubjectItem) this.$item;
            // $index is the absolute position in the game list, so the right card reports that
            // position on click.
            GameEntity gameEntity = (GameEntity) this.$list.get(this.$index);
            GameVerticalImageTextBinding gameVerticalImageTextBinding = VerticalImageTextViewHolder.this.binding.rightCard;
            viewHolder.bindCard(splitSubjectItem, gameEntity, gameVerticalImageTextBinding, this.$index);
            return Unit.INSTANCE;
        }
    }
}
