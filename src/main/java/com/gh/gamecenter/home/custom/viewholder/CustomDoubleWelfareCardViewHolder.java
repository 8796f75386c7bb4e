/*
 * Renders a row of two welfare game cards side by side on a custom home page, and builds exposure
 * events for the games the row covers. bind resets the row's margins and title, binds the game at
 * the item's start index into the left card and the next game into the right card, and hands
 * exposure collection to ThreadUtils.runTask. Each card binding posts the poster load and the tag
 * trimming to the view's message queue, so both run after layout, when widths are known. Clicks
 * and title actions go through one CustomCardActionHandler that is built lazily from the view
 * model. exposureEvents holds the events that the exposure framework reads back through
 * getExposureEvents.
 */
package com.gh.gamecenter.home.custom.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.MarginLayoutParamsCompat;

import com.facebook.drawee.view.SimpleDraweeView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.common.utils.ImageUtils;
import com.gh.gamecenter.databinding.GameDoubleWelfareCardCustomBinding;
import com.gh.gamecenter.databinding.LayoutTitleCustomBinding;
import com.gh.gamecenter.databinding.RecyclerDoubleWelfareCardCustomBinding;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.WelfareInfo;
import com.gh.gamecenter.feature.exposure.ExposureEvent;
import com.gh.gamecenter.home.custom.CustomPageViewModel;

import h8.AdManager;

import ia.ThreadUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import vd.ExposureEventFactory;

import wd.CustomCardActionHandler;

import yd.CustomGameListItem;
import home.custom.CardItem;

import za.ExposureSource2;

public final class CustomDoubleWelfareCardViewHolder extends BaseCustomViewHolder implements ExposureSource2 {
    @NotNull
    public final Lazy actionHandler$delegate;
    @NotNull
    public final RecyclerDoubleWelfareCardCustomBinding binding;
    @NotNull
    public final Lazy cardWidth$delegate;
    @Nullable
    public ArrayList<ExposureEvent> exposureEvents = new ArrayList<>();

    public CustomDoubleWelfareCardViewHolder(@NotNull CustomPageViewModel customPageViewModel, @NotNull RecyclerDoubleWelfareCardCustomBinding recyclerDoubleWelfareCardCustomBinding) {
        super(customPageViewModel, recyclerDoubleWelfareCardCustomBinding.getRoot());
        this.binding = recyclerDoubleWelfareCardCustomBinding;
        // With a 1080 px wide screen and dpToPx(40) giving 120 px, each card is (1080 - 120) / 2 =
        // 480 px. Integer division drops any odd pixel.
        this.cardWidth$delegate = LazyKt.lazy(() -> Integer.valueOf((this.itemView.getContext().getResources().getDisplayMetrics().widthPixels - ExtensionsKt.dpToPx(40.0f)) / 2));
        this.actionHandler$delegate = LazyKt.lazy(new HandlerInitializer(customPageViewModel));
    }

    /**
     * Body of the task that bind hands to ThreadUtils.runTask; it only forwards to
     * collectExposureEvents.
     */
    public static final void rebindCards$lambda$0(CustomDoubleWelfareCardViewHolder customDoubleWelfareCardViewHolder, CustomGameListItem customGameListItem) {
        customDoubleWelfareCardViewHolder.collectExposureEvents(customGameListItem);
    }

    /**
     * Runs from a post on the poster view, so the width tag set in bindCard is already in place. A
     * blank or missing poster falls back to the icon. When the chosen image is null, the view is
     * not touched at all.
     */
    public static final void loadPoster(GameEntity gameEntity, GameDoubleWelfareCardCustomBinding gameDoubleWelfareCardCustomBinding) {
        String image;
        Intrinsics.checkNotNullParameter(gameEntity, "$gameEntity");
        Intrinsics.checkNotNullParameter(gameDoubleWelfareCardCustomBinding, "$this_run");
        String poster = gameEntity.getPoster();
        if (poster == null || StringsKt.isBlank(poster)) {
            image = gameEntity.getIcon();
        } else {
            image = gameEntity.getPoster();
        }
        if (image != null) {
            SimpleDraweeView simpleDraweeView = gameDoubleWelfareCardCustomBinding.ivPoster;
            Intrinsics.checkNotNullExpressionValue(simpleDraweeView, "ivPoster");
            ExtensionsKt.setImageUrlOrHide$default(simpleDraweeView, image, false, 2, null);
        }
    }

    /**
     * Posted from bindCard so the five tag views have been laid out and report real widths before
     * hideOverflowTags measures them.
     */
    public static final void layoutWelfareTags(CustomDoubleWelfareCardViewHolder customDoubleWelfareCardViewHolder, GameDoubleWelfareCardCustomBinding gameDoubleWelfareCardCustomBinding, ArrayList arrayList) {
        Intrinsics.checkNotNullParameter(customDoubleWelfareCardViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(gameDoubleWelfareCardCustomBinding, "$subBinding");
        Intrinsics.checkNotNullParameter(arrayList, "$views");
        customDoubleWelfareCardViewHolder.hideOverflowTags(gameDoubleWelfareCardCustomBinding, arrayList);
    }

    /**
     * Reports the click with the game's index in the item's full game list, not its left or right
     * slot in the row.
     */
    public static final void onCardClick(CustomDoubleWelfareCardViewHolder customDoubleWelfareCardViewHolder, int i, GameEntity gameEntity, View view) {
        Intrinsics.checkNotNullParameter(customDoubleWelfareCardViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(gameEntity, "$gameEntity");
        customDoubleWelfareCardViewHolder.getEventTracker().onGameClick(i, gameEntity);
    }

    /**
     * Binds one card, where i is the game's index in the full list. The view may be recycled, so
     * every tag is made visible again before this game's values decide which tags to hide.
     */
    public final void bindCard(CustomGameListItem customGameListItem, GameEntity gameEntity, GameDoubleWelfareCardCustomBinding gameDoubleWelfareCardCustomBinding, int i) {
        String str;
        // The card width is stored under ImageUtils' view tag key before the load is posted, so it
        // is on the view when loadPoster runs.
        gameDoubleWelfareCardCustomBinding.ivPoster.setTag(ImageUtils.Companion.getViewTagKey(), Integer.valueOf(getCardWidth()));
        gameDoubleWelfareCardCustomBinding.ivPoster.post(() -> loadPoster(gameEntity, gameDoubleWelfareCardCustomBinding));
        gameDoubleWelfareCardCustomBinding.tvGameName.setText(gameEntity.getName());
        ArrayList<TextView> tags = CollectionsKt.arrayListOf(gameDoubleWelfareCardCustomBinding.tvPriceUnit, gameDoubleWelfareCardCustomBinding.tvDiscount, gameDoubleWelfareCardCustomBinding.tvOriginalPrice, gameDoubleWelfareCardCustomBinding.tvWelfareCopy, gameDoubleWelfareCardCustomBinding.tvLabel);
        Iterator<TextView> iterator = tags.iterator();
        // Passing false shows each tag, undoing any hiding left over from an earlier binding of
        // this view.
        while (iterator.hasNext()) {
            TextView textView = iterator.next();
            Intrinsics.checkNotNull(textView);
            ExtensionsKt.setViewGoneOrVisible(textView, false);
        }
        WelfareInfo welfareInfo = gameEntity.getWelfareInfo();
        String str2 = null;
        if (welfareInfo != null) {
            str = welfareInfo.getLabel();
        } else {
            str = null;
        }
        // A null or blank label from WelfareInfo falls back to the recharge string.
        String label = str == null || StringsKt.isBlank(str) ? this.itemView.getContext().getString(R.string.recharge) : str;
        TextView textView2 = gameDoubleWelfareCardCustomBinding.tvLabel;
        Intrinsics.checkNotNullExpressionValue(textView2, "tvLabel");
        textView2.setText(label);
        WelfareInfo welfareInfo2 = gameEntity.getWelfareInfo();
        Object discount = welfareInfo2 != null ? welfareInfo2.getDiscount() : null;
        if (discount == null) {
            discount = Float.valueOf(0.0f);
        }
        TextView textView3 = gameDoubleWelfareCardCustomBinding.tvDiscount;
        // A zero discount is swapped for the Integer 0, so the text reads "0" rather than "0.0". A
        // missing WelfareInfo also lands here, because its null discount was turned into 0.0f just
        // above.
        if (Intrinsics.areEqual(discount, (Object) Float.valueOf(0.0f))) {
            discount = 0;
        }
        textView3.setText(String.valueOf(discount));
        TextView textView4 = gameDoubleWelfareCardCustomBinding.tvOriginalPrice;
        Context context = this.itemView.getContext();
        Object[] objArr = new Object[1];
        WelfareInfo welfareInfo3 = gameEntity.getWelfareInfo();
        // Uses the Integer original price when WelfareInfo exists. Without WelfareInfo, the Float
        // fallback prints as "0.0" inside the price_with_symbol format.
        objArr[0] = String.valueOf(welfareInfo3 != null ? (Object) Integer.valueOf(welfareInfo3.getOriginalPrice()) : Float.valueOf(0.0f));
        textView4.setText(context.getString(R.string.price_with_symbol, objArr));
        // Strike-through
        gameDoubleWelfareCardCustomBinding.tvOriginalPrice.getPaint().setFlags(gameDoubleWelfareCardCustomBinding.tvOriginalPrice.getPaint().getFlags() | 16);
        WelfareInfo welfareInfo4 = gameEntity.getWelfareInfo();
        if (welfareInfo4 != null) {
            str2 = welfareInfo4.getWelfareCopy();
        }
        // Blank welfare copy hides its view without clearing the text. The view stays gone until
        // the next bind makes it visible again.
        if (str2 == null || StringsKt.isBlank(str2)) {
            TextView textView5 = gameDoubleWelfareCardCustomBinding.tvWelfareCopy;
            Intrinsics.checkNotNullExpressionValue(textView5, "tvWelfareCopy");
            ExtensionsKt.setViewGoneOrVisible(textView5, true);
        } else {
            gameDoubleWelfareCardCustomBinding.tvWelfareCopy.setText(str2);
        }
        // The order of the tag list sets the trimming priority. hideOverflowTags drops tags from
        // the end, so the label goes first, then the welfare copy, original price, discount and
        // price unit.
        this.itemView.post(() -> layoutWelfareTags(this, gameDoubleWelfareCardCustomBinding, tags));
        gameDoubleWelfareCardCustomBinding.getRoot().setOnClickListener(view -> onCardClick(this, i, gameEntity, view));
    }

    /**
     * Builds one exposure event per game from startIndex to endIndex inclusive, and stores each
     * event on its GameEntity. It stops early at the first index with no game. For example, start
     * 4 and end 5 with five games yields only the event for index 4.
     */
    public final void collectExposureEvents(CustomGameListItem customGameListItem) {
        this.exposureEvents = new ArrayList<>();
        int start = customGameListItem.getStartIndex();
        int end = customGameListItem.getEndIndex();
        if (start <= end) {
            while (true) {
                List<GameEntity> games = customGameListItem.getData().getGames();
                if (games != null) {
                    GameEntity gameEntity = (GameEntity) CollectionsKt.getOrNull(games, start);
                    if (gameEntity != null) {
                        ExposureEvent exposureEvent = ExposureEventFactory.create(gameEntity, customGameListItem.getExposureSource(), getExposureHelper().getExposureSources(), start, customGameListItem.getPosition(), createTrackData(customGameListItem));
                        gameEntity.setExposureEvent(exposureEvent);
                        // An ad game is reported to AdManager only once per entity. The flag set
                        // here stops later rebinds from reporting the same game again.
                        if (gameEntity.getAdId().length() > 0 && !gameEntity.isAdExposureReported()) {
                            AdManager adManager = AdManager.adConfigs;
                            ExposureEvent adExposureEvent = gameEntity.getExposureEvent();
                            Intrinsics.checkNotNull(adExposureEvent);
                            adManager.reportExposure(adExposureEvent);
                            gameEntity.setAdExposureReported(true);
                        }
                        ArrayList<ExposureEvent> arrayList = this.exposureEvents;
                        if (arrayList != null) {
                            arrayList.add(exposureEvent);
                        }
                        // Comparing before incrementing ends the loop at end without ever
                        // computing end + 1.
                        if (start != end) {
                            start++;
                        } else {
                            return;
                        }
                    } else {
                        return;
                    }
                } else {
                    return;
                }
            }
        }
    }

    public final int getCardWidth() {
        return ((Number) this.cardWidth$delegate.getValue()).intValue();
    }

    // Hides tags from the end until the remaining ones fit into the card width
    public final void hideOverflowTags(GameDoubleWelfareCardCustomBinding gameDoubleWelfareCardCustomBinding, ArrayList<TextView> arrayList) {
        // Mutates the list it is given: each overflow pass removes the last view, so callers must
        // pass a list they do not reuse. Each view's width plus its start margin is summed and
        // compared with the width of the card's root.
        int marginStart;
        if (!arrayList.isEmpty()) {
            Iterator<TextView> iterator = arrayList.iterator();
            int totalWidth = 0;
            while (true) {
                marginStart = 0;
                if (!iterator.hasNext()) {
                    break;
                }
                TextView next = iterator.next();
                int width = next.getWidth();
                ViewGroup.LayoutParams layoutParams = next.getLayoutParams();
                if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
                    marginStart = MarginLayoutParamsCompat.getMarginStart((ViewGroup.MarginLayoutParams) layoutParams);
                }
                totalWidth += width + marginStart;
            }
            // Example: tags of 60, 50, 70, 90 and 40 px, each with a 4 px start margin, total 330
            // px. In a 300 px card the label (last in the list) is hidden, and the recursion
            // re-measures the remaining four at 286 px, which fit. An empty list ends the
            // recursion.
            if (totalWidth > gameDoubleWelfareCardCustomBinding.getRoot().getWidth()) {
                ExtensionsKt.setViewGoneOrVisible((TextView) CollectionsKt.removeLast(arrayList), true);
                hideOverflowTags(gameDoubleWelfareCardCustomBinding, arrayList);
            }
        }
    }

    @NotNull
    public final RecyclerDoubleWelfareCardCustomBinding getBinding() {
        return this.binding;
    }

    @Override
    @NotNull
    public CustomCardActionHandler getEventTracker() {
        return (CustomCardActionHandler) this.actionHandler$delegate.getValue();
    }

    @Override
    @Nullable
    public ExposureEvent getExposureEvent() {
        // Returns null because this row reports its games through the list from getExposureEvents
        // instead of through a single event.
        return null;
    }

    @Override
    @Nullable
    public List<ExposureEvent> getExposureEvents() {
        // Calls getFreshExposureEvent on each event without using its result. The method returns
        // the same list instance that collectExposureEvents last built.
        ArrayList<ExposureEvent> arrayList = this.exposureEvents;
        if (arrayList != null) {
            for (ExposureEvent exposureEvent : arrayList) {
                exposureEvent.getFreshExposureEvent();
            }
        }
        return this.exposureEvents;
    }

    @Override
    public void bind(@NotNull CardItem customItem) {
        Intrinsics.checkNotNullParameter(customItem, "item");
        super.bind(customItem);
        // An item that is not a CustomGameListItem, or that has a null games list, leaves the view
        // exactly as it was last bound.
        if (customItem instanceof CustomGameListItem) {
            CustomGameListItem customGameListItem = (CustomGameListItem) customItem;
            List<GameEntity> games = customGameListItem.getData().getGames();
            if (games != null) {
                // Exposure collection is handed to ThreadUtils.runTask while the visible binding
                // continues below.
                ThreadUtils.runTask$default(true, false, () -> {
                    rebindCards$lambda$0(this, (CustomGameListItem) customItem);
                    return Unit.INSTANCE;
                }, 2, null);
                LayoutTitleCustomBinding layoutTitleCustomBinding = this.binding.layoutTitle;
                Intrinsics.checkNotNullExpressionValue(layoutTitleCustomBinding, "layoutTitle");
                BaseCustomViewHolder.bindSubjectCollectionTitle$default(this, layoutTitleCustomBinding, customGameListItem, getEventTracker(), null, 8, null);
                // The top margin is 0 for the first row and 12 dp otherwise. The bottom margin is
                // 16 dp only on the last row, so the rows between are spaced only by their top
                // margins.
                int topMargin = customGameListItem.isFirst() ? 0 : ExtensionsKt.dpToPx(12.0f);
                int bottomMargin = customGameListItem.isLast() ? ExtensionsKt.dpToPx(16.0f) : 0;
                ViewGroup.LayoutParams layoutParams = this.itemView.getLayoutParams();
                ViewGroup.MarginLayoutParams marginLayoutParams = layoutParams instanceof ViewGroup.MarginLayoutParams ? (ViewGroup.MarginLayoutParams) layoutParams : null;
                if (marginLayoutParams != null) {
                    marginLayoutParams.topMargin = topMargin;
                    marginLayoutParams.bottomMargin = bottomMargin;
                    this.itemView.setLayoutParams(marginLayoutParams);
                }
                int start = customGameListItem.getStartIndex();
                int next = start + 1;
                // Example: with three games and startIndex 2, the left card shows index 2. Because
                // next is 3, the right card is set INVISIBLE rather than GONE, so it keeps its
                // space in the layout.
                if (games.size() > start) {
                    GameEntity gameEntity = games.get(start);
                    GameDoubleWelfareCardCustomBinding gameDoubleWelfareCardCustomBinding = this.binding.leftCardView;
                    Intrinsics.checkNotNullExpressionValue(gameDoubleWelfareCardCustomBinding, "leftCardView");
                    bindCard(customGameListItem, gameEntity, gameDoubleWelfareCardCustomBinding, start);
                }
                if (games.size() > next) {
                    this.binding.rightCardView.cardContainer.setVisibility(0);
                    GameEntity gameEntity2 = games.get(next);
                    GameDoubleWelfareCardCustomBinding gameDoubleWelfareCardCustomBinding2 = this.binding.rightCardView;
                    Intrinsics.checkNotNullExpressionValue(gameDoubleWelfareCardCustomBinding2, "rightCardView");
                    bindCard(customGameListItem, gameEntity2, gameDoubleWelfareCardCustomBinding2, next);
                    return;
                }
                this.binding.rightCardView.cardContainer.setVisibility(4);
            }
        }
    }

    /**
     * Supplies the action handler to the lazy delegate. It holds only the view model, so the
     * handler is not built until getEventTracker first needs it.
     */
    public static final class HandlerInitializer extends Lambda<CustomCardActionHandler> implements Function0<CustomCardActionHandler> {
        public final CustomPageViewModel $viewModel;

        public HandlerInitializer(CustomPageViewModel customPageViewModel) {
            super(0);
            this.$viewModel = customPageViewModel;
        }

        @Override
        @NotNull
        public final CustomCardActionHandler invoke() {
            return new CustomCardActionHandler(this.$viewModel);
        }
    }
}
