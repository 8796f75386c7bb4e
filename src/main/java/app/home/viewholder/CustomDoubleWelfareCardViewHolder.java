/*
 * Shows one row of a split game subject as two side-by-side welfare cards, each with a poster,
 * name, price, crossed-out original price, extra copy and a label. bind checks that the item is a
 * SplitSubjectItem, sets the title and the row margins, then calls bindCard for the game at
 * startChildPosition and the one after it, hiding the right card when no second game exists. It
 * also hands fillExposures to ThreadUtils; that method rebuilds the exposureEvents list returned
 * by getExposureEvents and records first-time exposures on each game. The card width and the event
 * presenter are created on first use and then reused.
 */
package app.home.viewholder;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.MarginLayoutParamsCompat;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.utils.ImageUtils;
import com.gh.gamecenter.databinding.GameDoubleWelfareCardCustomBinding;
import com.gh.gamecenter.databinding.LayoutTitleCustomBinding;
import com.gh.gamecenter.databinding.RecyclerDoubleWelfareCardCustomBinding;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.WelfareInfo;
import com.gh.gamecenter.feature.exposure.ExposureEvent;
import com.gh.gamecenter.home.custom.viewholder.SubjectTitleViewHolder;

import app.discover.CustomPageExposureExtKt;
import com.gh.gamecenter.home.custom.CustomPageViewModel;
import app.exposure2.ExposureEventListProvider;
import app.tracking.ExtensionsKt;
import home.custom.CardItem;
import home.custom.SplitSubjectItem;
import app.presenter.SpecialTopicPresenter;
import core.ThreadUtils;
import app.analytics.GameTrackUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class CustomDoubleWelfareCardViewHolder extends SubjectTitleViewHolder implements ExposureEventListProvider {
    public final @NotNull RecyclerDoubleWelfareCardCustomBinding binding;
    public final @NotNull Lazy<Integer> cardWidth;
    public final @NotNull Lazy<SpecialTopicPresenter> helper;
    /**
     * Replaced wholesale by each fillExposures run; starts empty, so getExposureEvents returns an
     * empty list before any run.
     */
    public @Nullable ArrayList<ExposureEvent> exposureEvents = new ArrayList<>();

    public CustomDoubleWelfareCardViewHolder(@NotNull CustomPageViewModel viewModel, @NotNull RecyclerDoubleWelfareCardCustomBinding binding) {
        super(viewModel, binding.getRoot());

        this.binding = binding;

        // Half of the screen width left after removing 40dp, e.g. 1080px wide at density 3: (1080
        // - 120) / 2 = 480px per card. It is computed on the first getCardWidth call and kept
        // afterwards.
        cardWidth = LazyKt.lazy(() -> (itemView.getContext().getResources().getDisplayMetrics().widthPixels - ExtensionsKt.dpToPxFloat(40f)) / 2);
        helper = LazyKt.lazy(() -> new SpecialTopicPresenter(viewModel));
    }

    public final @NotNull RecyclerDoubleWelfareCardCustomBinding getBinding() {
        return binding;
    }

    @Override
    public @NotNull SpecialTopicPresenter getEventHelper() {
        // The presenter is built from the view model on the first call, and later calls get the
        // same instance.
        return helper.getValue();
    }

    public final int getCardWidth() {
        return this.cardWidth.getValue();
    }

    // 逐个移除末尾的标签，直到总宽度不超过卡片宽度
    public final void hideOverflowingTags(@NotNull GameDoubleWelfareCardCustomBinding subBinding, ArrayList<TextView> views) {
        // The list is consumed from its end, so callers must pass a mutable list; an empty list
        // ends the recursion.
        if(views.isEmpty()) return;

        int width = 0;
        for(TextView tv : views) {
            // Each view counts its measured width plus its end margin; views without margin params
            // add only their width.
            width += tv.getWidth() + (tv.getLayoutParams() instanceof ViewGroup.MarginLayoutParams ? MarginLayoutParamsCompat.getMarginEnd((ViewGroup.MarginLayoutParams) tv.getLayoutParams()) : 0);
        }
        // Example: root 300px, widths 80, 100, 90 and 60 total 330, so the last view (label) is
        // hidden and removed, leaving 270, and the next call stops. Depth is bounded by the list
        // size.
        if(width > subBinding.getRoot().getWidth()) {
            ExtensionsKt.goneIf(CollectionsKt.removeLast(views), true);
            hideOverflowingTags(subBinding, views);
        }
    }

    @Override
    public @Nullable List<ExposureEvent> getExposureEvents() {
        // Calls getFreshExposureEvent on each stored event, then returns the list itself.
        if(exposureEvents != null) {
            for(ExposureEvent it : exposureEvents) it.getFreshExposureEvent();
        }
        return exposureEvents;
    }

    @Override
    public @Nullable ExposureEvent getExposureEvent() {
        // Exposure for this holder is reported through the list above, so the single-event form
        // returns null.
        return null;
    }

    @Override
    public void bind(@NotNull CardItem item) {
        // The base title binding runs for every item; only SplitSubjectItem items continue to the
        // cards.
        super.bind(item);
        if(!(item instanceof SplitSubjectItem)) return;

        SplitSubjectItem splitItem = (SplitSubjectItem) item;
        List<? extends GameEntity> gameList = splitItem.getSubject().getGames();
        // With no game list, the cards keep whatever a previous bind left in them.
        if(gameList == null) return;

        // fillExposures is given to ThreadUtils.postTask instead of being called inline.
        ThreadUtils.postTask$default(true, false, () -> {
            fillExposures(splitItem);
            return Unit.INSTANCE;
        }, 2, null);

        LayoutTitleCustomBinding titleBinding = binding.titleLayout;
        SubjectTitleViewHolder.setSplitSubjectTitle$default(this, titleBinding, splitItem, getEventHelper(), null, 8, null);

        // The first row of a split gets no top margin and the others 12dp; only the last row gets
        // a 16dp bottom margin. They are applied only when the item view has margin layout params.
        int topMargin = splitItem.isAtStart() ? 0 : ExtensionsKt.dpToPxFloat(12f);
        int bottomMargin = splitItem.isAtEnd() ? ExtensionsKt.dpToPxFloat(16f) : 0;
        ViewGroup.LayoutParams params = itemView.getLayoutParams();
        if(params instanceof ViewGroup.MarginLayoutParams) {
            ViewGroup.MarginLayoutParams margin = (ViewGroup.MarginLayoutParams) params;
            margin.topMargin = topMargin;
            margin.bottomMargin = bottomMargin;
            itemView.setLayoutParams(margin);
        }

        // Each row shows the games at start and start + 1, e.g. start 4 with 5 games puts game 4
        // on the left and no right card.
        int start = splitItem.getStartChildPosition();
        if(gameList.size() > start) {
            GameEntity entity1 = gameList.get(start);
            GameDoubleWelfareCardCustomBinding cardBinding = binding.leftCard;
            bindCard(splitItem, entity1, cardBinding, start);
        }
        if(gameList.size() > start+1) {
            // Made visible again because a recycled holder may have hidden it on an earlier bind.
            binding.rightCard.container.setVisibility(View.VISIBLE);

            GameEntity entity2 = gameList.get(start+1);
            GameDoubleWelfareCardCustomBinding cardBinding = binding.rightCard;
            bindCard(splitItem, entity2, cardBinding, start+1);
        }
        else {
            // INVISIBLE rather than GONE keeps the right card's space, so the left card stays at
            // half width.
            binding.rightCard.container.setVisibility(View.INVISIBLE);
        }
    }

    public final void bindCard(@NotNull SplitSubjectItem splitItem, @NotNull GameEntity entity, @NotNull GameDoubleWelfareCardCustomBinding subBinding, int cardIndex) {
        // The card width is stored under ImageUtils.widthTagKey on the poster before the image is
        // loaded.
        subBinding.poster.setTag(ImageUtils.widthTagKey, getCardWidth());
        subBinding.poster.post(() -> {
            String posterUrl;
            // A null or blank poster URL falls back to the icon URL; when both are null nothing is
            // loaded.
            if(entity.getPosterUrl() == null || StringsKt.isBlank(entity.getPosterUrl())) {
                posterUrl = entity.getIconUrl();
            } else {
                posterUrl = entity.getPosterUrl();
            }
            if(posterUrl != null) {
                app.extensions.ExtensionsKt.loadImage(subBinding.poster, posterUrl);
            }
        });

        subBinding.title.setText(entity.getName());

        ArrayList<TextView> views = CollectionsKt.arrayListOf(
                subBinding.priceUnit,
                subBinding.price,
                subBinding.priceOriginal,
                subBinding.welfareCopy,
                subBinding.label
        );
        // All five text views are shown again first, since hideOverflowingTags and the blank-copy
        // branch may have hidden them on a previous bind.
        for(TextView it : views) { ExtensionsKt.goneIf(it, false); }

        WelfareInfo welfareInfo = entity.getWelfareInfo();
        String label = welfareInfo != null ? welfareInfo.getLabelText() : null;
        // A missing or blank label falls back to the recharge string resource.
        if(label == null || StringsKt.isBlank(label)) {
            label = itemView.getContext().getString(R.string.recharge);
        }
        subBinding.label.setText(label);

        // A missing price becomes 0f, and a value equal to 0f is replaced by the string "0", so
        // zero shows as "0" rather than "0.0"; 12.5 stays "12.5".
        Object priceNum = welfareInfo != null ? welfareInfo.getRechargeCurrentPrice() : null;
        if(priceNum == null) {
            priceNum = 0f;
        }
        if(Intrinsics.areEqual(priceNum, 0f)) {
            priceNum = "0";
        }
        subBinding.price.setText(String.valueOf(priceNum));

        // Without welfare info the original price falls back to 0f and is formatted as "0.0".
        subBinding.priceOriginal.setText(itemView.getContext().getString(R.string.price_with_symbol, String.valueOf(
                welfareInfo != null ? (Object) welfareInfo.getRechargeOriginalPrice() : (Object) 0f
        )));
        // The strike-through flag is OR-ed into the existing paint flags, so repeated binds leave
        // it set once and keep the other flags.
        subBinding.priceOriginal.getPaint().setFlags(subBinding.priceOriginal.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);

        String welfareCopy = welfareInfo != null ? welfareInfo.getAdditionalText() : null;
        if(welfareCopy == null || StringsKt.isBlank(welfareCopy)) {
            ExtensionsKt.goneIf(subBinding.welfareCopy, true);
        }
        else {
            subBinding.welfareCopy.setText(welfareCopy);
        }

        // Posted so the check runs after layout, when the views have measured widths to sum.
        itemView.post(() -> {
            hideOverflowingTags(subBinding, views);
        });

        subBinding.getRoot().setOnClickListener(view -> {
            // cardIndex is the game's position in the subject's game list, not 0 or 1 within the
            // row.
            getEventHelper().onGameClick(cardIndex, entity);
        });
    }

    public final void fillExposures(@NotNull SplitSubjectItem splitItem) {
        exposureEvents = new ArrayList<>();

        // Covers positions from startChildPosition to getEndIndex inclusive, e.g. 2 to 3 gives two
        // events; the first missing list or game ends the whole method, keeping the events already
        // added.
        for(int position = splitItem.getStartChildPosition() ; position <= splitItem.getEndIndex() ; position++) {
            List<? extends GameEntity> gameList = splitItem.getSubject().getGames();
            if(gameList == null) return;
            GameEntity entity = CollectionsKt.getOrNull(gameList, position);
            if(entity == null) return;

            ExposureEvent item = CustomPageExposureExtKt.createExposureEvent(entity,
                    splitItem.getExposures(),
                    getExposureSource().getExposureSources(),
                    position,
                    splitItem.getColumnIndex(),
                    createTrackData(splitItem));

            // The event is stored on the game itself, so other readers of the entity see the same
            // event.
            entity.setExposureEvent(item);

            // Tracks a game only when it has a non-empty track id and has not been tracked yet,
            // then sets the flag, so rebinding the same entity does not send the exposure again.
            if(entity.getTrackId().length() > 0 && !entity.isExposureTracked()) {
                GameTrackUtils.INSTANCE.trackExposure(entity.getExposureEvent());
                entity.setExposureTracked(true);
            }

            if(exposureEvents != null) {
                exposureEvents.add(item);
            }
        }
    }
}
