/*
 * Binds a game-detail row of three content cards. The first card goes through
 * GameDetailContentCardSingleItemViewHolder's large-card binder, and the second and third go
 * through bindSmallContentCard. For each small card, that method fills the title, icon, red dot
 * and new tag. It also sets a click handler that reports to two tracking services and then shows a
 * confirm dialog or opens the link. Finally it registers a LiveData observer that clicks the card
 * when an event names its link type. The view's tag holds the bound card's id and decides between
 * a full bind and a restyle. A static map lets a recycled view drop its old observer first.
 */
package com.gh.gamecenter.gamedetail.detail.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.SourceDebugExtension;

import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.common.utils.ImageUtils;
import com.gh.gamecenter.databinding.ItemGameDetailContentCardTripleBinding;
import com.gh.gamecenter.databinding.LayoutGameDetailContentCardBinding;
import com.gh.gamecenter.databinding.LayoutGameDetailContentCardSmallBinding;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.view.DownloadButton;
import com.gh.gamecenter.gamedetail.GameDetailViewModel;
import com.gh.gamecenter.gamedetail.entity.CardBackground;
import com.gh.gamecenter.gamedetail.entity.ContentCardEntity;
import com.gh.gamecenter.gamedetail.entity.GameDetailData;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import app.event.Event;

import app.tracking.DialogHelper;
import app.tracking.SensorsBridge;

import helper.AnalyticsTracker;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.WeakHashMap;

@SourceDebugExtension({"SMAP\nGameDetailContentCardTripleItemViewHolder.kt\nKotlin\n*S Kotlin\n*F\n+ 1 GameDetailContentCardTripleItemViewHolder.kt\ncom/gh/gamecenter/gamedetail/detail/viewholder/GameDetailContentCardTripleItemViewHolder\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,131:1\n1#2:132\n*E\n"})
public final class GameDetailContentCardTripleItemViewHolder extends BaseGameDetailItemViewHolder {

    // The three card slots, firstCard, secondCard and thirdCard, are read in bind.
    @NotNull
    public final ItemGameDetailContentCardTripleBinding binding;

    // Scopes the LiveData observers that bindSmallContentCard registers, and is also handed to the
    // first card's binder.
    @NotNull
    public final LifecycleOwner lifecycleOwner;

    public static final class Companion {
        /**
         * Keyed by a small card's root view. Keys are weak, so an entry goes away when its view is
         * collected. Values are weak, so the map keeps no observer alive by itself; while an
         * observer is registered, LiveData holds it.
         */
        private static final WeakHashMap<View, WeakReference<Observer<Object>>> smallCardObservers = new WeakHashMap<>();

        public Companion() {
            super();
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Binds one small card. The root view's tag holds the id of the card it last showed. When
         * the id matches, only the background and title color are reset, and the click listener
         * and observer from the earlier bind stay. Otherwise every field, the click listener and
         * the observer are set anew and the tag is updated. Example: binding card "a" twice only
         * restyles on the second call, while binding "b" afterward takes the full path.
         */
        public final void bindSmallContentCard(@NotNull LifecycleOwner lifecycleOwner, @NotNull GameDetailViewModel gameDetailViewModel, @NotNull ContentCardEntity contentCardEntity, @NotNull LayoutGameDetailContentCardSmallBinding layoutGameDetailContentCardSmallBinding, @NotNull GameDetailModuleTrackData gameDetailModuleTrackData, @NotNull Function0<String> function0) {
            Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
            Intrinsics.checkNotNullParameter(gameDetailViewModel, "viewModel");
            Intrinsics.checkNotNullParameter(contentCardEntity, "contentCardEntity");
            Intrinsics.checkNotNullParameter(layoutGameDetailContentCardSmallBinding, "itemBinding");
            Intrinsics.checkNotNullParameter(gameDetailModuleTrackData, "trackData");
            Intrinsics.checkNotNullParameter(function0, "getGameStatus");
            Context context = layoutGameDetailContentCardSmallBinding.getRoot().getContext();
            if (Intrinsics.areEqual(contentCardEntity.getId(), layoutGameDetailContentCardSmallBinding.getRoot().getTag())) {
                ViewGroup rootView = layoutGameDetailContentCardSmallBinding.getRoot();
                Intrinsics.checkNotNull(context);
                rootView.setBackground(ExtensionsKt.getDrawableByIdWithContext(com.gh.gamecenter.R.drawable.bg_shape_f8_radius_8, context));
                layoutGameDetailContentCardSmallBinding.titleTv.setTextColor(ExtensionsKt.getColorByIdWithContext(com.gh.gamecenter.R.color.text_body_primary, context));
            } else {
                // The tag is set first, so a later bind with the same id takes the restyle branch.
                layoutGameDetailContentCardSmallBinding.getRoot().setTag(contentCardEntity.getId());
                layoutGameDetailContentCardSmallBinding.titleTv.setText(contentCardEntity.getTitle());
                ImageUtils.display(layoutGameDetailContentCardSmallBinding.iconIv, contentCardEntity.getIcon());
                // A red dot count of 0 hides the dot without asking the view model, because &&
                // stops before shouldShowRedDot. Example: count 3 with shouldShowRedDot true shows
                // the dot; count 0 never does.
                boolean showRedDot = contentCardEntity.getRedDot() != 0 && gameDetailViewModel.shouldShowRedDot(contentCardEntity);
                TextView textView = layoutGameDetailContentCardSmallBinding.redDotTv;
                Intrinsics.checkNotNullExpressionValue(textView, "redDotTv");
                // The flag passed is the negation of showRedDot, as with setViewGoneOrVisible
                // below. RedDotTextBinder is handed over to write the count into the text view.
                ExtensionsKt.setVisibilityWithCallback(textView, !showRedDot, new RedDotTextBinder(layoutGameDetailContentCardSmallBinding, contentCardEntity));
                // The new tag needs all three conditions: link type "func_archive", a non-null
                // archive and the card's own showNewTag flag.
                boolean showNewTag = Intrinsics.areEqual(contentCardEntity.getLink().getType(), "func_archive") && contentCardEntity.getArchive() != null && contentCardEntity.getShowNewTag();
                ImageView imageView = layoutGameDetailContentCardSmallBinding.newIv;
                Intrinsics.checkNotNullExpressionValue(imageView, "newIv");
                ExtensionsKt.setViewGoneOrVisible(imageView, !showNewTag);
                // The listener captures this bind's card, view model, track data and status
                // getter, so a later full bind replaces it with one for the new card.
                layoutGameDetailContentCardSmallBinding.getRoot().setOnClickListener((view) -> {
                    onSmallCardClicked(contentCardEntity, gameDetailViewModel, gameDetailModuleTrackData, function0, context, layoutGameDetailContentCardSmallBinding, view);
                });
                LiveData liveData = gameDetailViewModel.getContentCardLive();
                // Holds the matching logic; it is wrapped below because LiveData takes an
                // Observer.
                Function1 observer = new ContentCardEventObserver(contentCardEntity, layoutGameDetailContentCardSmallBinding);
                // The observer clicks this card when a matching event arrives, which lets other
                // code open it as if tapped. It lives as long as lifecycleOwner, or until this view
                // shows another card: the observer registered for the card it showed before is
                // removed first.
                WeakReference<Observer<Object>> previous = smallCardObservers.get(layoutGameDetailContentCardSmallBinding.getRoot());
                Observer<Object> previousObserver = previous == null ? null : previous.get();
                if (previousObserver != null) {
                    liveData.removeObserver(previousObserver);
                }
                // The wrapper, not observer, is what LiveData registers. So the wrapper is the
                // object stored in the map, and the one a later bind must pass to removeObserver.
                Observer<Object> cardObserver = o -> dispatchEvent(observer, o);
                smallCardObservers.put(layoutGameDetailContentCardSmallBinding.getRoot(), new WeakReference<>(cardObserver));
                // LiveData hands its current value to a newly added observer once the owner is
                // active, so a card can see an event posted before it was bound.
                liveData.observe(lifecycleOwner, cardObserver);
            }
        }

        /**
         * Runs on a tap, and also when ContentCardEventObserver calls performClick. Null strings
         * from the card are sent to tracking as "". Example: a card with no link title is tracked
         * with an empty link title.
         */
        public static final void onSmallCardClicked(ContentCardEntity contentCardEntity, GameDetailViewModel gameDetailViewModel, GameDetailModuleTrackData gameDetailModuleTrackData, Function0 function0, Context context, LayoutGameDetailContentCardSmallBinding layoutGameDetailContentCardSmallBinding, View view) {
            Intrinsics.checkNotNullParameter(contentCardEntity, "$contentCardEntity");
            Intrinsics.checkNotNullParameter(gameDetailViewModel, "$viewModel");
            Intrinsics.checkNotNullParameter(gameDetailModuleTrackData, "$trackData");
            Intrinsics.checkNotNullParameter(function0, "$getGameStatus");
            Intrinsics.checkNotNullParameter(layoutGameDetailContentCardSmallBinding, "$this_with");
            String title = contentCardEntity.getTitle();
            String cardTitle = title == null ? "" : title;
            // The game entity may not be loaded yet, and name and id then fall back to "".
            GameEntity game = gameDetailViewModel.getGameEntity();
            String gameName;
            if (game == null || (gameName = game.getName()) == null) {
                gameName = "";
            }
            GameEntity game2 = gameDetailViewModel.getGameEntity();
            String cardGameId;
            if (game2 == null || (cardGameId = game2.getId()) == null) {
                cardGameId = "";
            }
            String type = contentCardEntity.getLink().getType();
            String linkType = type == null ? "" : type;
            String linkTitle = contentCardEntity.getLink().getTitle();
            String cardLinkTitle = linkTitle == null ? "" : linkTitle;
            String url = contentCardEntity.getLink().getLink();
            // Takes game name and id from the view model's entity, while the call below takes them
            // from the module track data.
            AnalyticsTracker.trackContentCardClick(cardTitle, gameName, cardGameId, linkType, url == null ? "" : url, cardLinkTitle);
            SensorsBridge eventTracker = SensorsBridge.INSTANCE;
            String gameId = gameDetailModuleTrackData.getGameId();
            String trackGameName = gameDetailModuleTrackData.getGameName();
            String gameType = gameDetailModuleTrackData.getGameType();
            String moduleType = gameDetailModuleTrackData.getModuleType();
            String moduleName = gameDetailModuleTrackData.getModuleName();
            int sequence = gameDetailModuleTrackData.getSequence();
            String url2 = contentCardEntity.getLink().getLink();
            String linkUrl = url2 == null ? "" : url2;
            String type2 = contentCardEntity.getLink().getType();
            String linkType2 = type2 == null ? "" : type2;
            String id = contentCardEntity.getId();
            // The status is read through the getter at click time, so it reflects the download
            // state then, not at bind.
            String gameStatus = (String) function0.invoke();
            // The card id, link url and link type are sent with the module track data; null link
            // values go as "".
            SensorsBridge.trackGameDetailModuleClick(gameId, trackGameName, gameType, "\u7ec4\u4ef6\u5185\u5bb9", moduleType, moduleName, sequence, null, null, linkType2, id, linkUrl, gameStatus);
            ContentCardEntity.Dialog dialog = contentCardEntity.getDialog();
            // With a dialog, the link opens only after confirm, through OpenCardLinkAction;
            // without one it opens at once. Both paths end in the same openCardLink call with
            // redDotTv.
            if (dialog != null) {
                DialogHelper dialogHelper = DialogHelper.INSTANCE;
                Intrinsics.checkNotNull(context);
                String dialogTitle = dialog.getTitle();
                // A missing dialog title or body shows as empty text; the dialog is still built.
                String titleText = dialogTitle == null ? "" : dialogTitle;
                String body = dialog.getBody();
                String bodyText = body == null ? "" : body;
                String confirmText = context.getString(com.gh.gamecenter.R.string.confirm);
                Intrinsics.checkNotNullExpressionValue(confirmText, "getString(...)");
                String cancelText = context.getString(com.gh.gamecenter.R.string.cancel);
                Intrinsics.checkNotNullExpressionValue(cancelText, "getString(...)");
                dialogHelper.buildAlertDialog(context, titleText, bodyText, confirmText, cancelText, new OpenCardLinkAction(context, contentCardEntity, gameDetailViewModel, layoutGameDetailContentCardSmallBinding));
            } else {
                GameDetailContentCardSingleItemViewHolder.Companion companion = GameDetailContentCardSingleItemViewHolder.Companion;
                Intrinsics.checkNotNull(context);
                TextView textView = layoutGameDetailContentCardSmallBinding.redDotTv;
                Intrinsics.checkNotNullExpressionValue(textView, "redDotTv");
                companion.openCardLink(context, contentCardEntity, gameDetailViewModel, textView);
            }
        }

        /**
         * Forwards the LiveData value to the Function1 that does the matching.
         */
        public static final void dispatchEvent(Function1 observer, Object o) {
            Intrinsics.checkNotNullParameter(observer, "$tmp0");
            observer.invoke(o);
        }

        /** Shows the red dot count on the small card. */
        public static final class RedDotTextBinder extends Lambda implements Function0 {
            public final LayoutGameDetailContentCardSmallBinding binding;
            public final ContentCardEntity contentCardEntity;

            public RedDotTextBinder(LayoutGameDetailContentCardSmallBinding binding, ContentCardEntity contentCardEntity) {
                super(0);
                this.binding = binding;
                this.contentCardEntity = contentCardEntity;
            }

            @Override
            public Object invoke() {
                setRedDotText();
                return Unit.INSTANCE;
            }

            /**
             * The count becomes its decimal text; e.g. 12 shows as "12".
             */
            public final void setRedDotText() {
                binding.redDotTv.setText(String.valueOf(contentCardEntity.getRedDot()));
            }
        }

        /** Opens the card link after the dialog is confirmed. */
        public static final class OpenCardLinkAction extends Lambda implements Function0 {
            public final Context context;
            public final ContentCardEntity contentCardEntity;
            public final GameDetailViewModel viewModel;
            public final LayoutGameDetailContentCardSmallBinding binding;

            public OpenCardLinkAction(Context context, ContentCardEntity contentCardEntity, GameDetailViewModel viewModel, LayoutGameDetailContentCardSmallBinding binding) {
                super(0);
                this.context = context;
                this.contentCardEntity = contentCardEntity;
                this.viewModel = viewModel;
                this.binding = binding;
            }

            @Override
            public Object invoke() {
                openCardLink();
                return Unit.INSTANCE;
            }

            /**
             * Makes the same call as the no-dialog branch of onSmallCardClicked, so confirming
             * gives the same result as tapping a card without a dialog.
             */
            public final void openCardLink() {
                GameDetailContentCardSingleItemViewHolder.Companion companion = GameDetailContentCardSingleItemViewHolder.Companion;
                Context context = this.context;
                Intrinsics.checkNotNullExpressionValue(context, "$context");
                TextView textView = binding.redDotTv;
                Intrinsics.checkNotNullExpressionValue(textView, "redDotTv");
                companion.openCardLink(context, contentCardEntity, viewModel, textView);
            }
        }

        /** Clicks the card when an event for its link type arrives with data. */
        @SourceDebugExtension({"SMAP\nGameDetailContentCardTripleItemViewHolder.kt\nKotlin\n*S Kotlin\n*F\n+ 1 GameDetailContentCardTripleItemViewHolder.kt\ncom/gh/gamecenter/gamedetail/detail/viewholder/GameDetailContentCardTripleItemViewHolder$Companion$bindSmallContentCard$1$3\n+ 2 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,131:1\n1#2:132\n*E\n"})
        public static final class ContentCardEventObserver extends Lambda implements Function1 {
            public final ContentCardEntity contentCardEntity;
            public final LayoutGameDetailContentCardSmallBinding binding;

            public ContentCardEventObserver(ContentCardEntity contentCardEntity, LayoutGameDetailContentCardSmallBinding binding) {
                super(1);
                this.contentCardEntity = contentCardEntity;
                this.binding = binding;
            }

            @Override
            public Object invoke(Object o) {
                invoke((Event) o);
                return Unit.INSTANCE;
            }

            // The payload is compared through peekContent first, so only a card whose link type
            // matches calls getContentIfNotHandled. Only a non-null result clicks the card, and
            // that click runs onSmallCardClicked with its tracking and dialog.
            public final void invoke(Event<String> event) {
                if (Intrinsics.areEqual(event.peekContent(), contentCardEntity.getLink().getType()) && event.getContentIfNotHandled() != null) {
                    binding.getRoot().performClick();
                }
            }
        }
    }

    // Shared instance through which bind reaches bindSmallContentCard.
    @NotNull
    public static final Companion Companion = new GameDetailContentCardTripleItemViewHolder.Companion(null);

    public GameDetailContentCardTripleItemViewHolder(@NotNull ItemGameDetailContentCardTripleBinding itemGameDetailContentCardTripleBinding, @Nullable DownloadButton downloadButton, @NotNull GameDetailViewModel gameDetailViewModel, @NotNull LifecycleOwner lifecycleOwner) {
        super(itemGameDetailContentCardTripleBinding.getRoot(), downloadButton, gameDetailViewModel);
        Intrinsics.checkNotNullParameter(itemGameDetailContentCardTripleBinding, "binding");
        Intrinsics.checkNotNullParameter(gameDetailViewModel, "viewModel");
        Intrinsics.checkNotNullParameter(lifecycleOwner, "lifecycleOwner");
        ConstraintLayout root = itemGameDetailContentCardTripleBinding.getRoot();
        Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
        this.binding = itemGameDetailContentCardTripleBinding;
        this.lifecycleOwner = lifecycleOwner;
    }

    @NotNull
    public final ItemGameDetailContentCardTripleBinding getBinding() {
        return this.binding;
    }

    // Needs getLinkContentCard to hold at least three cards. first throws on an empty list, and
    // get(1) or get(2) throws IndexOutOfBoundsException on a shorter one; cards past the third are
    // not shown. A null list returns early and leaves the views as last bound. Each card gets its
    // own track data from createTrackData, with sup-sequence 0, 1 or 2 for its slot.
    @Override
    public void bind(@NotNull GameDetailData gameDetailData) {
        Intrinsics.checkNotNullParameter(gameDetailData, "data");
        super.bind(gameDetailData);
        List<ContentCardEntity> contentCards = gameDetailData.getLinkContentCard();
        if (contentCards == null) {
            return;
        }
        // One getter is shared by all three cards; each call reads the holder's current download
        // status text.
        Function0<String> gameStatusGetter = new GameDetailContentCardTripleItemViewHolder.GameStatusGetter(this);
        GameDetailContentCardSingleItemViewHolder.Companion singleCompanion = GameDetailContentCardSingleItemViewHolder.Companion;
        LifecycleOwner lifecycleOwner = this.lifecycleOwner;
        GameDetailViewModel viewModel = getViewModel();
        ContentCardEntity contentCardEntity1 = CollectionsKt.first(contentCards);
        CardBackground cardBackground = gameDetailData.getCardBackground();
        LayoutGameDetailContentCardBinding binding = this.binding.firstCard;
        Intrinsics.checkNotNullExpressionValue(binding, "firstCardContainer");
        GameDetailModuleTrackData gameDetailModuleTrackDataCreateTrackData = createTrackData();
        gameDetailModuleTrackDataCreateTrackData.setSupSequence(0);
        Unit unit = Unit.INSTANCE;
        singleCompanion.bindContentCard(lifecycleOwner, viewModel, contentCardEntity1, cardBackground, binding, gameDetailModuleTrackDataCreateTrackData, gameStatusGetter);
        Companion companion2 = GameDetailContentCardTripleItemViewHolder.Companion;
        LifecycleOwner lifecycleOwner2 = this.lifecycleOwner;
        GameDetailViewModel viewModel2 = getViewModel();
        ContentCardEntity contentCardEntity2 = contentCards.get(1);
        // Changes the entity object itself before binding, so any other holder of this same entity
        // also sees the description flag as false.
        contentCardEntity2.setShowDes(false);
        LayoutGameDetailContentCardSmallBinding itemBinding = this.binding.secondCard;
        Intrinsics.checkNotNullExpressionValue(itemBinding, "secondCardContainer");
        GameDetailModuleTrackData gameDetailModuleTrackDataCreateTrackData2 = createTrackData();
        gameDetailModuleTrackDataCreateTrackData2.setSupSequence(1);
        companion2.bindSmallContentCard(lifecycleOwner2, viewModel2, contentCardEntity2, itemBinding, gameDetailModuleTrackDataCreateTrackData2, gameStatusGetter);
        Companion companion3 = GameDetailContentCardTripleItemViewHolder.Companion;
        LifecycleOwner lifecycleOwner3 = this.lifecycleOwner;
        GameDetailViewModel viewModel3 = getViewModel();
        ContentCardEntity contentCardEntity3 = contentCards.get(2);
        contentCardEntity3.setShowDes(false);
        LayoutGameDetailContentCardSmallBinding itemBinding2 = this.binding.thirdCard;
        Intrinsics.checkNotNullExpressionValue(itemBinding2, "thirdCardContainer");
        GameDetailModuleTrackData gameDetailModuleTrackDataCreateTrackData3 = createTrackData();
        gameDetailModuleTrackDataCreateTrackData3.setSupSequence(2);
        companion3.bindSmallContentCard(lifecycleOwner3, viewModel3, contentCardEntity3, itemBinding2, gameDetailModuleTrackDataCreateTrackData3, gameStatusGetter);
    }

    // Lets the static binders read this holder's download status text; the value is fetched on
    // each invoke, not cached.
    public static final class GameStatusGetter extends Lambda<String> implements Function0<String> {
        public final GameDetailContentCardTripleItemViewHolder holder;

        public GameStatusGetter(GameDetailContentCardTripleItemViewHolder gameDetailContentCardTripleItemViewHolder) {
            super(0);
            this.holder = gameDetailContentCardTripleItemViewHolder;
        }

        @Override
        @NotNull
        public final String invoke() {
            return this.holder.getDownloadStatusText();
        }
    }
}
