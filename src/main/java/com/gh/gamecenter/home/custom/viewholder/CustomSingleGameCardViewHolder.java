/*
 * Shows one game from a topic as a single card, choosing the game by the view model's refresh
 * count so that successive refreshes step through the topic's games. bind records an exposure
 * event for the chosen game and reports its ad exposure at most once per game entity. It then
 * fills in the name, either the welfare block or the description, the icon, the rating, the tags
 * and the download button. Clicks on the card and on the download button go to a
 * CustomCardActionHandler that is created lazily and is also returned as the event tracker.
 * getFreshExposure works from the event built by the most recent bind that reached a game.
 */
package com.gh.gamecenter.home.custom.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import cardevents.CustomCardActionHandler;

import com.gh.common.view.SingleCardTagContainerView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.adapter.viewholder.GameViewHolder;
import com.gh.gamecenter.common.exposure.ExposureSource;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.databinding.RecyclerSingleGameCardCustomBinding;
import com.gh.gamecenter.feature.entity.CustomPageTrackData;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.TagStyleEntity;
import com.gh.gamecenter.feature.entity.WelfareInfo;
import com.gh.gamecenter.feature.exposure.ExposureEvent;
import com.gh.gamecenter.feature.view.DownloadButton;
import com.gh.gamecenter.home.custom.CustomPageViewModel;
import com.gh.gamecenter.home.custom.adapter.BriefStyleHelper;

import exposure.ExposureHolder;

import exposureevents.ExposureEventFactory;

import helper.AdManager;
import helper.DownloadHelper;

import home.custom.CardItem;
import items.SingleGameItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.SourceDebugExtension;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@SourceDebugExtension({"SMAP\nCustomSingleGameCardViewHolder.kt\nKotlin\n*S Kotlin\n*F\n+ 1 CustomSingleGameCardViewHolder.kt\ncom/gh/gamecenter/home/custom/viewholder/CustomSingleGameCardViewHolder\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n+ 3 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,145:1\n1#2:146\n1549#3:147\n1620#3,3:148\n*S KotlinDebug\n*F\n+ 1 CustomSingleGameCardViewHolder.kt\ncom/gh/gamecenter/home/custom/viewholder/CustomSingleGameCardViewHolder\n*L\n102#1:147\n102#1:148,3\n*E\n"})
public final class CustomSingleGameCardViewHolder extends BaseCustomViewHolder implements ExposureHolder {

    // View binding whose root is passed to the base class as this holder's itemView; bind and the
    // download helpers read their views from it.
    @NotNull
    public final RecyclerSingleGameCardCustomBinding binding;

    // Holds the CustomCardActionHandler, which GameCardActionsFactory builds from the view model
    // on the first getEventTracker call; later calls reuse the same handler.
    @NotNull
    public final Lazy actions;

    // Replaced by each bind that reaches a game; a bind that returns early leaves the previous
    // event in place, and the field stays null before any such bind.
    @Nullable
    public ExposureEvent exposureEvent;

    // Supplier for the lazy actions field; the lazy runs invoke at most once, so one handler
    // serves every click and every event this holder reports.
    public static final class GameCardActionsFactory extends Lambda<CustomCardActionHandler> implements Function0<CustomCardActionHandler> {
        public final CustomPageViewModel $viewModel;

        public GameCardActionsFactory(CustomPageViewModel customPageViewModel) {
            super(0);
            this.$viewModel = customPageViewModel;
        }

        @Override
        @NotNull
        public final CustomCardActionHandler invoke() {
            return new CustomCardActionHandler(this.$viewModel);
        }
    }

    public CustomSingleGameCardViewHolder(@NotNull CustomPageViewModel customPageViewModel, @NotNull RecyclerSingleGameCardCustomBinding recyclerSingleGameCardCustomBinding) {
        super(customPageViewModel, recyclerSingleGameCardCustomBinding.getRoot());
        Intrinsics.checkNotNullParameter(customPageViewModel, "viewModel");
        Intrinsics.checkNotNullParameter(recyclerSingleGameCardCustomBinding, "binding");
        ConstraintLayout root = recyclerSingleGameCardCustomBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        this.binding = recyclerSingleGameCardCustomBinding;
        // The handler is not built here; the lazy delays building it until getEventTracker first
        // asks for it.
        this.actions = LazyKt.lazy(new GameCardActionsFactory(customPageViewModel));
    }

    // Called by the download button's Runnable; passes the item's track data and the game chosen
    // by the same bind to the handler's download callback.
    public static final void onDownloadClicked$lambda$5(CustomSingleGameCardViewHolder customSingleGameCardViewHolder, CardItem customItem, GameEntity gameEntity) {
        Intrinsics.checkNotNullParameter(customSingleGameCardViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(customItem, "$item");
        Intrinsics.checkNotNullParameter(gameEntity, "$game");
        CustomCardActionHandler eventTracker = customSingleGameCardViewHolder.getEventTracker();
        CustomPageTrackData trackData = customItem.getTrackData();
        eventTracker.onDownloadClick(trackData, gameEntity);
    }

    // Target of the whole-card click listener; the clicked view is ignored and only the captured
    // item and game are reported.
    public static final void onItemClicked$lambda$3(CustomSingleGameCardViewHolder customSingleGameCardViewHolder, CardItem customItem, GameEntity gameEntity, View view) {
        Intrinsics.checkNotNullParameter(customSingleGameCardViewHolder, "this$0");
        Intrinsics.checkNotNullParameter(customItem, "$item");
        Intrinsics.checkNotNullParameter(gameEntity, "$game");
        CustomCardActionHandler eventTracker = customSingleGameCardViewHolder.getEventTracker();
        CustomPageTrackData trackData = customItem.getTrackData();
        eventTracker.onItemClick(trackData, gameEntity);
    }

    // Only SingleGameItem items are drawn; any other CardItem gets just the base bind. The adapter
    // is handed on to DownloadHelper together with this holder's binding position.
    public final void bind(@NotNull final CardItem customItem, @NotNull RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter) {
        Intrinsics.checkNotNullParameter(customItem, "item");
        Intrinsics.checkNotNullParameter(adapter, "adapter");
        super.bind(customItem);
        if (customItem instanceof SingleGameItem) {
            final SingleGameItem singleGameItem = (SingleGameItem) customItem;
            List<GameEntity> games = singleGameItem.getTopic().getGames();
            // A topic without a game list returns here, leaving the views, listeners and exposure
            // from the previous bind untouched.
            if (games == null) {
                return;
            }
            // each refresh shows the next game of the topic
            final int refreshCount = getViewModel().getRefreshCount() % games.size();
            // The list must not be empty, because a size of zero makes the remainder throw
            // ArithmeticException. Example: refresh count 7 with 3 games gives 7 % 3 = 1, so the
            // second game is shown, and the same index goes into the exposure event.
            final GameEntity gameEntity = games.get(refreshCount);
            String topicName = singleGameItem.getTopic().getName();
            String topicId = singleGameItem.getTopic().getId();
            // The exposure source joins the topic name, the component name and the topic id with
            // '+', and a null name or id becomes empty; name "A", component "B" and a null id give
            // "A+B+".
            this.exposureEvent = ExposureEventFactory.create(gameEntity, CollectionsKt.listOf(new ExposureSource("专题", (topicName == null ? "" : topicName) + '+' + customItem.getComponentName() + '+' + (topicId == null ? "" : topicId))), getExposureHelper().getBaseSourceList(), refreshCount, customItem.getPosition(), createTrackData(customItem));
            // The reported flag lives on the GameEntity itself, so binding the same entity object
            // again does not report it twice; an empty ad id skips reporting altogether.
            if ((gameEntity.getAdId().length() > 0) && !gameEntity.isAdExposureReported()) {
                AdManager.INSTANCE.reportExposure(gameEntity.getAdExposureEvent());
                gameEntity.setAdExposureReported(true);
            }
            RecyclerSingleGameCardCustomBinding recyclerSingleGameCardCustomBinding = this.binding;
            TextView textView = recyclerSingleGameCardCustomBinding.tvGameName;
            String shortName = gameEntity.getShortName();
            // A blank short name falls back to the full name.
            textView.setText(StringsKt.isBlank(shortName) ? gameEntity.getName() : shortName);
            recyclerSingleGameCardCustomBinding.tvTopicName.setText(singleGameItem.getTopic().getName());
            String welfareContent = gameEntity.getWelfareInfo() != null ? gameEntity.getWelfareInfo().getContent() : null;
            // Null or blank welfare content hides the welfare group and shows the description,
            // which uses the summary unless it is blank and then the description field. Otherwise
            // the welfare group is shown and the description is hidden, so only one of the two is
            // ever visible.
            if (welfareContent == null || StringsKt.isBlank(welfareContent)) {
                Group group = recyclerSingleGameCardCustomBinding.gWelfare;
                Intrinsics.checkNotNullExpressionValue(group, "gWelfare");
                ExtensionsKt.goneIf(group, true);
                TextView textView2 = recyclerSingleGameCardCustomBinding.tvDesc;
                Intrinsics.checkNotNullExpressionValue(textView2, "tvDesc");
                ExtensionsKt.goneIf(textView2, false);
                TextView textView4 = recyclerSingleGameCardCustomBinding.tvDesc;
                String summary = gameEntity.getSummary();
                textView4.setText(StringsKt.isBlank(summary) ? gameEntity.getDescription() : summary);
            } else {
                Group group2 = recyclerSingleGameCardCustomBinding.gWelfare;
                Intrinsics.checkNotNullExpressionValue(group2, "gWelfare");
                ExtensionsKt.goneIf(group2, false);
                TextView textView8 = recyclerSingleGameCardCustomBinding.tvDesc;
                Intrinsics.checkNotNullExpressionValue(textView8, "tvDesc");
                ExtensionsKt.goneIf(textView8, true);
                recyclerSingleGameCardCustomBinding.tvWelfareContent.setText(welfareContent);
                TextView textView5 = recyclerSingleGameCardCustomBinding.tvWelfareLabel;
                CharSequence label = gameEntity.getWelfareInfo() != null ? gameEntity.getWelfareInfo().getLabel() : null;
                CharSequence charSequence = label;
                // A missing or blank label falls back to the recharge string resource.
                if (label == null || StringsKt.isBlank(charSequence)) {
                    charSequence = this.itemView.getContext().getText(R.string.recharge);
                }
                textView5.setText(charSequence);
                TextView textView6 = recyclerSingleGameCardCustomBinding.tvWelfareAmount;
                String amount = gameEntity.getWelfareInfo() != null ? gameEntity.getWelfareInfo().getAmount() : null;
                // A missing amount is shown as "0".
                if (amount == null) {
                    amount = "0";
                }
                textView6.setText(amount);
                TextView textView7 = recyclerSingleGameCardCustomBinding.tvOriginalPrice;
                Context context = this.itemView.getContext();
                int priceFormat = R.string.price_with_symbol;
                Object[] objArr = new Object[1];
                // The original price goes through the price_with_symbol format string, and a
                // missing welfare info gives 0.
                objArr[0] = String.valueOf(gameEntity.getWelfareInfo() != null ? Integer.valueOf(gameEntity.getWelfareInfo().getOriginalPrice()) : 0);
                textView7.setText(context.getString(priceFormat, objArr));
                // strike through the original price
                recyclerSingleGameCardCustomBinding.tvOriginalPrice.getPaint().setFlags(16);
            }
            recyclerSingleGameCardCustomBinding.gameIcon.bindGame(gameEntity, singleGameItem.getTopic().getGameStyle());
            BriefStyleHelper briefStyleHelper = BriefStyleHelper.INSTANCE;
            TextView textView9 = recyclerSingleGameCardCustomBinding.tvRatting;
            Intrinsics.checkNotNullExpressionValue(textView9, "tvRatting");
            // The rating is bound with true only when the game has more than 3 comments and at
            // least 7.0 stars: 4 comments with 7.0 gives true, while 3 comments with 9.5 gives
            // false.
            briefStyleHelper.bindRating(textView9, gameEntity.getCommentCount() > 3 && gameEntity.getStar() >= 7.0f, gameEntity);
            SingleCardTagContainerView singleCardTagContainerView = recyclerSingleGameCardCustomBinding.tagContainer;
            List<TagStyleEntity> tagStyles = gameEntity.getTagStyle();
            // Maps the tag styles to their names in the same order, with the list sized to the tag
            // count.
            List<String> arrayList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(tagStyles, 10));
            for (TagStyleEntity tagStyle : tagStyles) {
                arrayList.add(tagStyle.getName());
            }
            singleCardTagContainerView.setData(arrayList);
            // The listener captures this bind's item and game, so a recycled holder reports the
            // card it shows now.
            this.itemView.setOnClickListener(view -> onItemClicked$lambda$3(CustomSingleGameCardViewHolder.this, customItem, gameEntity, view));
            CardItem customItem2 = customItem;
            String pageLocation = getViewModel().getPageLocation();
            String componentName = customItem.getComponentName();
            String componentId = customItem.getComponentId();
            String str = "";
            String linkType = customItem.getLinkEntity().getLinkType();
            if (linkType == null) {
                linkType = "";
            }
            String linkText = customItem.getLinkEntity().getLinkText();
            if (linkText != null) {
                str = linkText;
            }
            // The track data is stored on the game entity before the download button is bound. It
            // is built from the page location, the component id and name, and the link type and
            // text, with a null type or text replaced by "".
            gameEntity.setCustomPageTrackData(new CustomPageTrackData(pageLocation, componentId, componentName, linkType, str));
            Context context2 = CustomSingleGameCardViewHolder.this.getBinding().getRoot().getContext();
            Intrinsics.checkNotNullExpressionValue(context2, "getContext(...)");
            DownloadButton downloadButton = CustomSingleGameCardViewHolder.this.getBinding().btnDownload;
            Intrinsics.checkNotNullExpressionValue(downloadButton, "btnDownload");
            // The download button gets the adapter position, the exposure helper's source list and
            // the item's track source; its Runnable sends each download click to
            // onDownloadClicked$lambda$5.
            DownloadHelper.bindDownloadButton(context2, downloadButton, gameEntity, CustomSingleGameCardViewHolder.this.getBindingAdapterPosition(), adapter, getExposureHelper().getSourceList(), null, "", customItem2.getTrackSource(), new Runnable() {
                @Override
                public final void run() {
                    CustomSingleGameCardViewHolder.onDownloadClicked$lambda$5(CustomSingleGameCardViewHolder.this, customItem, gameEntity);
                }
            }, 64, null);
            Context context3 = CustomSingleGameCardViewHolder.this.getBinding().getRoot().getContext();
            Intrinsics.checkNotNullExpressionValue(context3, "getContext(...)");
            // A temporary GameViewHolder wraps this card's root, download button, tag text and
            // lottie view, so updateDownloadState can draw the current download state onto these
            // same views.
            GameViewHolder gameViewHolder = new GameViewHolder(CustomSingleGameCardViewHolder.this.getBinding().getRoot());
            gameViewHolder.downloadButton = CustomSingleGameCardViewHolder.this.getBinding().btnDownload;
            gameViewHolder.tagTv = CustomSingleGameCardViewHolder.this.getBinding().tvTag;
            gameViewHolder.lottieView = CustomSingleGameCardViewHolder.this.getBinding().downloadLottie;
            Unit unit = Unit.INSTANCE;
            DownloadHelper.updateDownloadState(context3, gameEntity, gameViewHolder, null, false, null, false, null, 248, null);
        }
    }

    @NotNull
    public final RecyclerSingleGameCardCustomBinding getBinding() {
        return this.binding;
    }

    @Override
    @NotNull
    public CustomCardActionHandler getEventTracker() {
        // The first call creates the handler through GameCardActionsFactory.
        return (CustomCardActionHandler) this.actions.getValue();
    }

    @Override
    @Nullable
    public ExposureEvent getFreshExposure() {
        // Null until some bind has reached a game; after that it is built from the event kept by
        // the latest such bind.
        ExposureEvent exposureEvent = this.exposureEvent;
        if (exposureEvent != null) {
            return exposureEvent.getFreshExposureEvent();
        }
        return null;
    }

    @Override
    public boolean isCompact() {
        return true;
    }
}
