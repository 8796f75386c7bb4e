/*
 * Binds a detail-page row of three content cards. The first is bound as a full card through
 * GameDetailContentCardSingleItemViewHolder.Companion.bindContentCard, and the second and third as
 * small cards through this class's Companion.bindSmallContentCard. A small card shows a title,
 * icon, red-dot badge and new-tag image, logs and tracks its clicks, and opens its link either
 * directly or from a dialog whose callback is a DialogActionCallback. Each small card also
 * observes the view model's contentCardJump LiveData through a GameStatusObserver, and a static
 * map from root view to observer lets a recycled view drop its earlier observer.
 */
package app.gamedetail.viewholder;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.analytics.EventLogUtils;
import app.event.Event;
import app.gamedetail.GameDetailViewModel;
import app.tracking.DialogHelper;
import app.tracking.ExtensionsKt;
import app.tracking.SensorsBridge;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.utils.ImageUtils;
import com.gh.gamecenter.databinding.ItemGameDetailContentCardTripleBinding;
import com.gh.gamecenter.databinding.LayoutGameDetailContentCardBinding;
import com.gh.gamecenter.databinding.LayoutGameDetailContentCardSmallBinding;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.view.DownloadButton;
import com.gh.gamecenter.gamedetail.entity.CardBackground;
import com.gh.gamecenter.gamedetail.entity.ContentCardEntity;
import com.gh.gamecenter.gamedetail.entity.GameDetailData;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.WeakHashMap;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GameDetailContentCardTripleItemViewHolder extends GameDetailViewHolder {

    @NotNull
    public static final Companion Companion = new Companion(null);

    @NotNull
    public final ItemGameDetailContentCardTripleBinding binding;

    @NotNull
    public final LifecycleOwner lifecycleOwner;

    /**
     * Holds static state shared by every instance of the holder; the map is read and written only
     * in bindSmallContentCard.
     */
    public static final class Companion {
        /**
         * Keys are held weakly, so an entry disappears once its root view is collected. The
         * observer is also held weakly, so the map alone never keeps it alive; while it is
         * registered, LiveData keeps it reachable.
         */
        private static final WeakHashMap<View, WeakReference<Observer<Event<String>>>> smallCardObservers = new WeakHashMap<>();

        public Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        public final void bindSmallContentCard(@NotNull LifecycleOwner lifecycleOwner, @NotNull GameDetailViewModel viewModel, @NotNull ContentCardEntity contentCardEntity, @NotNull LayoutGameDetailContentCardSmallBinding itemBinding, @NotNull GameDetailViewHolder.GameDetailModuleTrackData trackData, @NotNull Function0<String> getGameStatus) {
            Context context = itemBinding.getRoot().getContext();
            // The tag stores the id of the card last bound to this view. On a match, only the
            // background and title color are reapplied, and the text, icon, badge, listener and
            // observer from the earlier bind stay in place. areEqual treats two nulls as equal, so
            // a card with a null id on a view never tagged also takes this path.
            if (Intrinsics.areEqual(contentCardEntity.getId(), itemBinding.getRoot().getTag())) {
                ViewGroup root = itemBinding.getRoot();
                root.setBackground(ExtensionsKt.getDrawableWithContext(R.drawable.bg_shape_f8_radius_8, context));
                itemBinding.titleTv.setTextColor(ExtensionsKt.getColorWithContext(R.color.text_primary, context));
                return;
            }
            // Tagging first lets the next call with the same id take the shortcut above.
            itemBinding.getRoot().setTag(contentCardEntity.getId());
            itemBinding.titleTv.setText(contentCardEntity.getTitle());
            ImageUtils.loadImage(itemBinding.iconIv, contentCardEntity.getIcon());
            // The badge applies only when the card's red-dot value is nonzero and the view model
            // also reports a red dot for it. The negation of that result is passed to
            // setVisibleOrHide, together with RedDotTextUpdater, which writes the count as text.
            boolean z = (contentCardEntity.getRedDot() != 0) && viewModel.hasRedDot(contentCardEntity);
            TextView textView = itemBinding.redDotTv;
            ExtensionsKt.setVisibleOrHide(textView, !z, new RedDotTextUpdater(itemBinding, contentCardEntity));
            ImageView imageView = itemBinding.newIv;
            // The new-tag image gets the negation of three conditions taken together: link type
            // func_archive, a non-null archive and showNewTag set.
            ExtensionsKt.setImageVisible(imageView, !(Intrinsics.areEqual(contentCardEntity.getLink().getType(), "func_archive") && contentCardEntity.getArchive() != null && contentCardEntity.getShowNewTag()));
            // The listener captures this bind's card, view model, tracking data and context, so
            // rebinding the view to another card replaces it.
            itemBinding.getRoot().setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    GameDetailContentCardTripleItemViewHolder.Companion.bindSmallContentCard$lambda$0(contentCardEntity, viewModel, trackData, getGameStatus, context, itemBinding, view);
                }
            });
            LiveData<Event<String>> contentCardJump = viewModel.getContentCardJump();
            // GameStatusObserver clicks this root view when a jump event names the card's link
            // type, which runs the same click path as a user tap.
            final GameStatusObserver gameStatusObserver = new GameStatusObserver(contentCardEntity, itemBinding);
            // The observer registered for the card this view showed before is removed first.
            WeakReference<Observer<Event<String>>> previous = smallCardObservers.get(itemBinding.getRoot());
            // A cleared reference, or a view seen for the first time, yields null, and then
            // nothing is removed.
            Observer<Event<String>> previousObserver = previous == null ? null : previous.get();
            if (previousObserver != null) {
                contentCardJump.removeObserver(previousObserver);
            }
            // The lambda is stored before observing so the next bind of this view can find it; put
            // replaces any earlier entry for the same root.
            Observer<Event<String>> observer = value -> bindSmallContentCard$lambda$1(gameStatusObserver, value);
            smallCardObservers.put(itemBinding.getRoot(), new WeakReference<>(observer));
            // LiveData delivers to this observer only while the lifecycle owner is at least
            // started, and removes it when the owner is destroyed.
            contentCardJump.observe(lifecycleOwner, observer);
        }

        /**
         * Click handler for a small card. It logs the click, sends a module-click tracking event,
         * then opens the card's link, through a dialog when the card has one. Each nullable string
         * is replaced by an empty string before use.
         */
        public static final void bindSmallContentCard$lambda$0(ContentCardEntity contentCardEntity, GameDetailViewModel gameDetailViewModel, GameDetailViewHolder.GameDetailModuleTrackData gameDetailModuleTrackData, Function0 function0, Context context, LayoutGameDetailContentCardSmallBinding layoutGameDetailContentCardSmallBinding, View view) {
            String type;
            String link;
            String title = contentCardEntity.getTitle();
            String str = title == null ? "" : title;
            GameEntity gameEntity = gameDetailViewModel.getGameEntity();
            // Despite their names, type ends up holding the game id and link the game name; with
            // no game entity, both are empty.
            if (gameEntity == null || (type = gameEntity.getGameId()) == null) {
                type = "";
            }
            GameEntity gameEntity2 = gameDetailViewModel.getGameEntity();
            if (gameEntity2 == null || (link = gameEntity2.getGameName()) == null) {
                link = "";
            }
            String type2 = contentCardEntity.getLink().getType();
            String str2 = type2 == null ? "" : type2;
            String link2 = contentCardEntity.getLink().getLink();
            String str3 = link2 == null ? "" : link2;
            String text2 = contentCardEntity.getLink().getText();
            EventLogUtils.logGameContentCardClick(str, type, link, str2, str3, text2 == null ? "" : text2);
            String text3 = contentCardEntity.getLink().getText();
            String str6 = text3 == null ? "" : text3;
            String type3 = contentCardEntity.getLink().getType();
            String str7 = type3 == null ? "" : type3;
            String id = contentCardEntity.getId();
            // The game status is the button text read at click time, not at bind time.
            String gameStatus = (String) function0.invoke();
            // The card's tracking record supplies the game and module fields, beside a fixed label
            // string. The link type, card id and link text fill the content fields, followed by
            // the status.
            SensorsBridge.trackGameDetailModuleClick$default(SensorsBridge.INSTANCE, gameDetailModuleTrackData.getGameId(), gameDetailModuleTrackData.getGameName(), gameDetailModuleTrackData.getGameType(), "组件内容", gameDetailModuleTrackData.getModuleType(), gameDetailModuleTrackData.getModuleName(), gameDetailModuleTrackData.getSequence(), null, null, str7, id, str6, gameStatus, 384, null);
            ContentCardEntity.Dialog dialog = contentCardEntity.getDialog();
            // With a dialog, the link is not opened here. DialogActionCallback, handed to the
            // dialog helper, calls handleCardLink later, and the early return keeps the direct
            // call below from also running.
            if (dialog != null) {
                DialogHelper dialogHelper = DialogHelper.INSTANCE;
                String title2 = dialog.getTitle();
                String str4 = title2 == null ? "" : title2;
                String body = dialog.getBody();
                String str5 = body == null ? "" : body;
                String string = context.getString(R.string.confirm);
                String string2 = context.getString(R.string.cancel);
                DialogHelper.createAlertDialogWithDefaults$default(dialogHelper, context, str4, str5, string, string2, new DialogActionCallback(context, contentCardEntity, gameDetailViewModel, layoutGameDetailContentCardSmallBinding), null, null, null, null, null, false, null, null, 16320, null);
                return;
            }
            // Without a dialog, the link is handled immediately with the same arguments the dialog
            // callback would use.
            GameDetailContentCardSingleItemViewHolder.Companion companion = GameDetailContentCardSingleItemViewHolder.Companion;
            TextView textView = layoutGameDetailContentCardSmallBinding.redDotTv;
            companion.handleCardLink(context, contentCardEntity, gameDetailViewModel, textView);
        }

        /**
         * Adapts the LiveData observer to the Kotlin function type by forwarding each emitted
         * value unchanged.
         */
        public static final void bindSmallContentCard$lambda$1(Function1 callback, Object value) {
            callback.invoke(value);
        }
    }

    public GameDetailContentCardTripleItemViewHolder(@NotNull ItemGameDetailContentCardTripleBinding binding, @Nullable DownloadButton downloadButton, @NotNull GameDetailViewModel viewModel, @NotNull LifecycleOwner lifecycleOwner) {
        super(binding.getRoot(), downloadButton, viewModel);
        this.binding = binding;
        this.lifecycleOwner = lifecycleOwner;
    }

    /**
     * A non-null list must hold at least three cards: first throws on an empty list, and get(1) or
     * get(2) throws on a shorter one. A null list leaves only the base bind.
     */
    @Override
    public void bindData(@NotNull GameDetailData data) {
        super.bindData(data);
        List<ContentCardEntity> linkContentCard = data.getLinkContentCard();
        if (linkContentCard != null) {
            Function0<String> getGameStatus = () -> getButtonText();
            GameDetailContentCardSingleItemViewHolder.Companion companion = GameDetailContentCardSingleItemViewHolder.Companion;
            LifecycleOwner owner = this.lifecycleOwner;
            GameDetailViewModel viewModel = getViewModel();
            ContentCardEntity first = CollectionsKt.first(linkContentCard);
            CardBackground cardBackground = data.getCardBackground();
            LayoutGameDetailContentCardBinding layoutGameDetailContentCardBinding = this.binding.firstCardContainer;
            GameDetailViewHolder.GameDetailModuleTrackData gameDetailModuleTrackDataCreateTrackData = createTrackData();
            // Positions 0, 1 and 2 go into each card's own tracking record, so the three cards are
            // reported separately.
            gameDetailModuleTrackDataCreateTrackData.setSupSequence(0);
            companion.bindContentCard(owner, viewModel, first, cardBackground, layoutGameDetailContentCardBinding, gameDetailModuleTrackDataCreateTrackData, getGameStatus);
            Companion companion2 = Companion;
            LifecycleOwner owner2 = this.lifecycleOwner;
            GameDetailViewModel viewModel2 = getViewModel();
            ContentCardEntity contentCardEntity = linkContentCard.get(1);
            // setShowDes(false) is written into the card entity itself, so the entity in the page
            // data keeps that setting after this bind.
            contentCardEntity.setShowDes(false);
            LayoutGameDetailContentCardSmallBinding layoutGameDetailContentCardSmallBinding = this.binding.secondCardContainer;
            GameDetailViewHolder.GameDetailModuleTrackData gameDetailModuleTrackDataCreateTrackData2 = createTrackData();
            gameDetailModuleTrackDataCreateTrackData2.setSupSequence(1);
            companion2.bindSmallContentCard(owner2, viewModel2, contentCardEntity, layoutGameDetailContentCardSmallBinding, gameDetailModuleTrackDataCreateTrackData2, getGameStatus);
            Companion companion3 = Companion;
            LifecycleOwner owner3 = this.lifecycleOwner;
            GameDetailViewModel viewModel3 = getViewModel();
            ContentCardEntity contentCardEntity2 = linkContentCard.get(2);
            contentCardEntity2.setShowDes(false);
            LayoutGameDetailContentCardSmallBinding layoutGameDetailContentCardSmallBinding2 = this.binding.thirdCardContainer;
            GameDetailViewHolder.GameDetailModuleTrackData gameDetailModuleTrackDataCreateTrackData3 = createTrackData();
            gameDetailModuleTrackDataCreateTrackData3.setSupSequence(2);
            companion3.bindSmallContentCard(owner3, viewModel3, contentCardEntity2, layoutGameDetailContentCardSmallBinding2, gameDetailModuleTrackDataCreateTrackData3, getGameStatus);
        }
    }

    @NotNull
    public final ItemGameDetailContentCardTripleBinding getBinding() {
        return this.binding;
    }
}
