/*
 * Binds the first content card of a game's detail data into a card layout and handles clicks on
 * it. bind hands that card to Companion.bindContentCard, which fills the title, icon, description
 * or server-time banner, red dot and new tag. It also sets a click listener and registers an
 * observer on the view model's content-card LiveData. A click goes through handleClick, which
 * sends two analytics events and then calls openCardLink, either directly or from a dialog's
 * confirm callback. A static weak map shared by all bindings keeps the last observer per card root
 * so a rebind can remove it.
 */
package com.gh.gamecenter.gamedetail.detail.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.gh.gamecenter.R;
import com.gh.gamecenter.ShellActivity;
import com.gh.gamecenter.WebActivity;
import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.common.entity.ToolBoxEntity;
import com.gh.gamecenter.common.exposure.ExposureSource;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.common.utils.ImageUtils;
import com.gh.gamecenter.common.view.TextBannerView;
import com.gh.gamecenter.databinding.ItemGameDetailContentCardSingleBinding;
import com.gh.gamecenter.databinding.LayoutGameDetailContentCardBinding;
import com.gh.gamecenter.feature.entity.GameDetailServer;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.DorsaniaEntity;
import com.gh.gamecenter.feature.entity.MeEntity;
import com.gh.gamecenter.feature.entity.ServerCalendarEntity;
import com.gh.gamecenter.feature.entity.ZoneEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;
import app.exposure2.ExposureAction;
import com.gh.gamecenter.feature.view.DownloadButton;
import com.gh.gamecenter.gamedetail.GameDetailViewModel;
import com.gh.gamecenter.gamedetail.entity.CardBackground;
import com.gh.gamecenter.gamedetail.entity.ContentCardEntity;
import com.gh.gamecenter.gamedetail.entity.GameDetailData;
import com.gh.gamecenter.gamedetail.entity.GameDetailTabEntity;
import com.gh.gamecenter.gamedetail.fuli.kaifu.ServersCalendarActivity;
import com.gh.gamecenter.gamedetail.dorsania.DorsaniaListFragment;
import com.gh.gamecenter.newsdetail.NewsDetailActivity;

import app.utils.TimeUtils;

import kotlin.collections.CollectionsKt;

import app.event.Event;

import app.analytics.EventTracker;
import app.analytics.GameRouter;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.text.StringsKt;

import resource.Resource;

import app.tracking.DialogHelper;
import helper.AnalyticsTracker;

/**
 * 内容卡片 item viewHolder（单个）
 */
public final class GameDetailContentCardSingleItemViewHolder extends BaseGameDetailItemViewHolder {
    /**
     * Shared helper instance used by bind, by the click listener and by the dialog callback to
     * reach the static card logic.
     */
    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * Generated binding whose firstCard sub-layout receives the single content card.
     */
    @NotNull
    public final ItemGameDetailContentCardSingleBinding binding;
    /**
     * Owner passed to LiveData.observe in bindContentCard, so the card's observer follows this
     * owner's lifecycle.
     */
    @NotNull
    public final LifecycleOwner lifecycleOwner;

    /**
     * The download button may be null; it and the view model go to the base holder, and
     * getViewModel later returns that view model.
     */
    public GameDetailContentCardSingleItemViewHolder(@NotNull ItemGameDetailContentCardSingleBinding binding,
                                                     @Nullable DownloadButton download,
                                                     @NotNull GameDetailViewModel viewModel,
                                                     @NotNull LifecycleOwner lifecycleOwner) {
        super(binding.getRoot(), download, viewModel);
        this.binding = binding;
        this.lifecycleOwner = lifecycleOwner;
    }

    /**
     * Only the first entry of getLinkContentCard is shown. When the list is null or empty, nothing
     * is bound, so the layout keeps whatever it showed before.
     */
    @Override
    public void bind(@NotNull GameDetailData data) {
        super.bind(data);
        List<ContentCardEntity> contentCards = data.getLinkContentCard();
        if (contentCards != null) {
            ContentCardEntity firstCard = CollectionsKt.firstOrNull(contentCards);
            if (firstCard != null) {
                ItemGameDetailContentCardSingleBinding binding = this.binding;
                Companion companion = GameDetailContentCardSingleItemViewHolder.Companion;
                LifecycleOwner lifecycleOwner = this.lifecycleOwner;
                GameDetailViewModel viewModel = getViewModel();
                CardBackground cardBackground = data.getCardBackground();
                LayoutGameDetailContentCardBinding cardBinding = binding.firstCard;
                // The track data is built fresh on each bind and gets sup sequence 0 before it
                // reaches the click handler.
                BaseGameDetailItemViewHolder.GameDetailModuleTrackData trackData = createTrackData();
                trackData.setSupSequence(0);
                // Passed as a function so handleClick reads the game status at click time, not at
                // bind time.
                Function0<String> getGameStatus = () -> getGameStatus();
                companion.bindContentCard(lifecycleOwner, viewModel, firstCard, cardBackground, cardBinding, trackData, getGameStatus);
            }
        }
    }

    /**
     * Exposes the item binding to callers outside the holder.
     */
    @NotNull
    public final ItemGameDetailContentCardSingleBinding getBinding() {
        return binding;
    }

    /**
     * Static card logic shared by this holder: binding a card, routing its clicks and opening its
     * link by link type.
     */
    public static final class Companion {
        // Observer last registered for each card root, so a bind with another id can drop it.
        private static final WeakHashMap<View, WeakReference<Observer<Object>>> cardObservers = new WeakHashMap<>();

        public Companion() {
        }

        /**
         * The marker argument is ignored; this delegates to the no-argument constructor.
         */
        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Dispatches on the link's type. Each listed type handles its own case and returns, even
         * when it ends up doing nothing. A null type or one not listed reaches the generic
         * GameRouter.openLink path at the end. gameId starts blank and is used only by that
         * generic path.
         */
        public final void openCardLink(@NotNull Context context, @NotNull ContentCardEntity contentCardEntity, @NotNull GameDetailViewModel viewModel, @NotNull TextView redDot) {
            String linkType = contentCardEntity.getLink().getType();
            String gameId = "";
            if (linkType != null) {
                switch (linkType) {
                    // Nothing is opened here. An Event wrapping a new LinkEntity of type
                    // related_game is posted to the view model's LiveData; postValue delivers it
                    // later on the main thread.
                    case "func_related_version": {
                        MutableLiveData relatedVersionLive = viewModel.getDorsaniaLinkLive();
                        LinkEntity linkEntity = new LinkEntity();
                        linkEntity.setType("related_game");
                        relatedVersionLive.postValue(new Event<>(linkEntity));
                        return;
                    }
                    // Only the first toolkit entry is used. An empty list or a null first item
                    // does nothing and also skips the generic fallback.
                    case "func_tool_kit":
                        if (!contentCardEntity.getToolkit().isEmpty()) {
                            ToolBoxEntity toolBoxEntity = (ToolBoxEntity) ExtensionsKt.getListItemSafely(contentCardEntity.getToolkit(), 0);
                            if (toolBoxEntity != null) {
                                String it = toolBoxEntity.getLink();
                                if (it != null && StringsKt.contains(it, "www.app-site.example/article/", false)) {
                                    // Article id sits between the last "/" and the 5-char page suffix
                                    String substring = it.substring(StringsKt.lastIndexOf(it, "/", StringsKt.getLastIndex(it), false) + 1, it.length() - 5);
                                    // For a link ending in /article/abc.html, the substring starts
                                    // just after the last slash and stops five characters before
                                    // the end, giving the id abc.
                                    Intent intentById = NewsDetailActivity.newIntent(context, substring, "游戏详情->内容卡片");
                                    context.startActivity(intentById);
                                    return;
                                }
                                // Any other toolkit link opens as a toolbox web page, with false
                                // passed as the builder's flag.
                                context.startActivity(WebActivity.Companion.buildToolBoxIntent(context, toolBoxEntity, false));
                                return;
                            }
                        }
                        return;
                    case "func_archive":
                    case "func_dorsania": {
                        // The red dot is cleared only for dorsania cards, and before any navigation
                        // happens.
                        if (Intrinsics.areEqual(contentCardEntity.getLink().getType(), "func_dorsania")) {
                            // Marking the card read in the view model and hiding the dot happen
                            // before the tab lookup, so they take effect even if no page ends up
                            // opening.
                            viewModel.markRedDotRead(contentCardEntity);
                            redDot.setVisibility(View.GONE);
                        }
                        // Maps the link type to the tab type searched for: func_dorsania looks for
                        // dorsania, and func_archive looks for archive.
                        String type;
                        if (Intrinsics.areEqual(contentCardEntity.getLink().getType(), "func_dorsania")) {
                            type = "dorsania";
                        } else {
                            type = "archive";
                        }
                        // Reads the current value of tabsLive without observing it. A null
                        // Resource or null data leaves tabEntity null, which leads to the
                        // standalone pages below.
                        Resource resource = (Resource) viewModel.getTabsLive().getValue();
                        List tabList = resource != null ? (List) resource.data : null;
                        GameDetailTabEntity tabEntity = null;
                        if (tabList != null) {
                            for (Object item : tabList) {
                                if (Intrinsics.areEqual(((GameDetailTabEntity) item).getType(), type)) {
                                    tabEntity = (GameDetailTabEntity) item;
                                    break;
                                }
                            }
                        }
                        // If the detail page already has a tab of this type, the view model opens
                        // that tab, for both dorsania and archive. With the tab list not loaded or
                        // lacking the tab, a standalone page opens instead.
                        if (tabEntity != null) {
                            viewModel.openDorsaniaLink(type);
                            return;
                        }
                        // With no matching tab, a dorsania card opens a simple dorsania list in
                        // ShellActivity, with the game entity and false as the fragment arguments.
                        if (Intrinsics.areEqual(contentCardEntity.getLink().getType(), "func_dorsania")) {
                            Bundle createBundle = DorsaniaListFragment.Companion.createArguments(viewModel.getGameEntity(), false);
                            context.startActivity(ShellActivity.Companion.getIntent(context, ShellActivity.Type.SIMPLE_DORSANIA_LIST, createBundle));
                            return;
                        }
                        // With no matching tab, an archive card opens the archive page; a missing
                        // game entity, id or name becomes an empty string.
                        if (Intrinsics.areEqual(contentCardEntity.getLink().getType(), "func_archive")) {
                            GameEntity gameEntity6 = viewModel.getGameEntity();
                            String archiveGameId;
                            if (gameEntity6 == null || (archiveGameId = gameEntity6.getId()) == null) {
                                archiveGameId = "";
                            }
                            GameEntity gameEntity7 = viewModel.getGameEntity();
                            String gameName;
                            if (gameEntity7 == null || (gameName = gameEntity7.getName()) == null) {
                                gameName = "";
                            }
                            GameRouter.openGameArchive(context, archiveGameId, gameName, "", "游戏详情页-内容卡片");
                        }
                        return;
                    }
                    // Acts only when the card is a zone tab and the game has a zone whose style is
                    // link; it then opens that zone's link through a completion intent with true.
                    // Any other style, or a missing zone, does nothing and does not reach the
                    // generic fallback.
                    case "func_zone":
                        if (contentCardEntity.getZoneTab()) {
                            GameEntity gameEntity3 = viewModel.getGameEntity();
                            if ((gameEntity3 != null ? gameEntity3.getZone() : null) != null) {
                                GameEntity gameEntity4 = viewModel.getGameEntity();
                                ZoneEntity zone = gameEntity4 != null ? gameEntity4.getZone() : null;
                                Intrinsics.checkNotNull(zone);
                                if (Intrinsics.areEqual(zone.getStyle(), "link")) {
                                    WebActivity.Companion companion2 = WebActivity.Companion;
                                    GameEntity gameEntity5 = viewModel.getGameEntity();
                                    ZoneEntity linkZone = null;
                                    if (gameEntity5 != null) {
                                        linkZone = gameEntity5.getZone();
                                    }
                                    Intrinsics.checkNotNull(linkZone);
                                    context.startActivity(companion2.buildCompletionIntent(context, linkZone.getLink(), true));
                                }
                                return;
                            }
                        }
                        return;
                    // Needs both a game entity and the card's server data; if either is missing,
                    // the click does nothing. Otherwise the red dot is saved as read and hidden
                    // before the calendar opens.
                    case "func_server":
                        if (viewModel.getGameEntity() != null && contentCardEntity.getServer() != null) {
                            viewModel.markRedDotRead(contentCardEntity);
                            redDot.setVisibility(View.GONE);
                            ServersCalendarActivity.Companion companion = ServersCalendarActivity.Companion;
                            GameEntity gameEntity = viewModel.getGameEntity();
                            Intrinsics.checkNotNull(gameEntity);
                            GameDetailServer server = contentCardEntity.getServer();
                            Intrinsics.checkNotNull(server);
                            MeEntity meEntity = (MeEntity) viewModel.getMeLive().getValue();
                            // When the view model has no MeEntity yet, a new empty one is passed
                            // so the intent always gets a non-null value.
                            context.startActivity(companion.newIntent(context, gameEntity, server,
                                    meEntity == null
                                            ? new MeEntity() : meEntity));
                        }
                        return;
                    // Opens the card's func bbs link as a web page; a null entity does nothing and
                    // skips the generic fallback.
                    case "func_bbs": {
                        LinkEntity bbsEntity = contentCardEntity.getFuncBbs();
                        if (bbsEntity != null) {
                            GameRouter.openWebPage(context, bbsEntity.getLink(), "游戏详情->内容卡片");
                        }
                        return;
                    }
                    default:
                        break;
                }
            }
            // Generic path. The exposure event carries two sources: the game detail with the game
            // id (blank when the game or id is unknown) and the content card with its id. A null
            // source id is sent as an empty string.
            LinkEntity link = contentCardEntity.getLink();
            String sourceId = viewModel.getSourceId();
            if (sourceId == null) {
                sourceId = "";
            }
            ExposureSource[] sources = new ExposureSource[2];
            GameEntity gameEntity = viewModel.getGameEntity();
            if (gameEntity != null) {
                String entityGameId = gameEntity.getId();
                if (entityGameId != null) {
                    gameId = entityGameId;
                }
            }
            sources[0] = new ExposureSource("游戏详情", gameId);
            sources[1] = new ExposureSource("内容卡片", contentCardEntity.getId());
            ExposureEvent exposureEvent = ExposureEvent.createEvent(null, CollectionsKt.listOf(sources), null, ExposureAction.EXPOSURE);
            GameRouter.openLink(context, link, sourceId, "游戏详情->内容卡片", exposureEvent, "游戏详情页-内容卡片");
        }

        /**
         * Binds one card into itemBinding. The root view's tag holds the id of the last bound
         * card. When the id matches, only the background, banner rotation and text colours are
         * refreshed, and the click listener and observer set on the earlier bind stay in place.
         * Otherwise every view is filled and a new observer replaces the previous one for this
         * root.
         */
        public final void bindContentCard(@NotNull LifecycleOwner lifecycleOwner, @NotNull GameDetailViewModel viewModel, @NotNull ContentCardEntity contentCardEntity, @Nullable CardBackground cardBackground, @NotNull LayoutGameDetailContentCardBinding itemBinding, @NotNull BaseGameDetailItemViewHolder.GameDetailModuleTrackData trackData, @NotNull Function0<String> getGameStatus) {
            Context context = itemBinding.getRoot().getContext();
            // Same card already bound: only refresh background and colors
            if (Intrinsics.areEqual(contentCardEntity.getId(), itemBinding.getRoot().getTag())) {
                // Fast path for a rebind of the same card id; the title, icon, texts, red dot and
                // new tag are left as they were.
                TextBannerView contentBannerView = itemBinding.contentBannerView;
                // On a rebind of the same card a visible banner's pending rotation is cancelled
                // and scheduled again, so only one rotation stays pending.
                if (contentBannerView.getVisibility() == 0) {
                    itemBinding.contentBannerView.cancelScheduled();
                    itemBinding.contentBannerView.scheduleNext();
                }
                // Stays null unless a background colour was applied, and that null is what selects
                // the drawable fallback below.
                Unit backgroundSet = null;
                if (cardBackground != null) {
                    String it = cardBackground.getColor();
                    if (it != null) {
                        ConstraintLayout root = itemBinding.getRoot();
                        // The colour string goes through rearrangeNineCharCode and is then parsed
                        // with Color.TRANSPARENT as the default. The result is applied as a
                        // background rounded by 8.
                        ExtensionsKt.setRoundedBackgroundColor(root, ExtensionsKt.parseColorString(ExtensionsKt.rearrangeNineCharCode(it), Color.TRANSPARENT), 8.0f);
                        backgroundSet = Unit.INSTANCE;
                    }
                }
                // The drawable fallback applies only on a rebind, when there is no background or
                // its colour is null. The first bind leaves the existing background in that
                // case.
                if (backgroundSet == null) {
                    // The context comes from the root view, so it is expected to be non-null here;
                    // checkNotNull turns a null into an exception at once.
                    Intrinsics.checkNotNull(context);
                    itemBinding.getRoot().setBackground(ExtensionsKt.getDrawableByIdWithContext(R.drawable.bg_shape_f8_radius_8, context));
                }
                TextView textView = itemBinding.titleTv;
                Intrinsics.checkNotNull(context);
                // Title and content colours are re-read from resources through the view's context
                // on every same-card rebind.
                textView.setTextColor(ExtensionsKt.getColorByIdWithContext(R.color.text_title, context));
                itemBinding.contentTv.setTextColor(ExtensionsKt.getColorByIdWithContext(R.color.text_secondary_theme, context));
                return;
            }
            // The tag is set first, so the next bind with the same id takes the short path above.
            itemBinding.getRoot().setTag(contentCardEntity.getId());
            if (cardBackground != null) {
                String color = cardBackground.getColor();
                if (color != null) {
                    ConstraintLayout root3 = itemBinding.getRoot();
                    // Same colour handling as the rebind path. When the colour is absent, the
                    // first bind sets no background at all.
                    ExtensionsKt.setRoundedBackgroundColor(root3, ExtensionsKt.parseColorString(ExtensionsKt.rearrangeNineCharCode(color), Color.TRANSPARENT), 8.0f);
                }
            }
            itemBinding.titleTv.setText(contentCardEntity.getTitle());
            ImageUtils.loadImage(itemBinding.iconIv, contentCardEntity.getIcon());
            // A description shows when showDes is on and either des is non-empty or the card is
            // func_dorsania. A dorsania card with an empty des shows a gift count instead.
            final boolean hasNewContentTv = contentCardEntity.getShowDes() && (contentCardEntity.getDes().length() > 0 || Intrinsics.areEqual(contentCardEntity.getLink().getType(), "func_dorsania"));
            TextView contentTv = itemBinding.contentTv;
            // The text and its colour are set inside the callback handed to setVisibleOrInvisible
            // together with the flag.
            ExtensionsKt.setVisibleOrInvisible(contentTv, hasNewContentTv, () -> {
                String content;
                if (Intrinsics.areEqual(contentCardEntity.getLink().getType(), "func_dorsania")
                        && contentCardEntity.getDes().length() == 0) {
                    // When dorsania is null, StringBuilder appends the text null before the
                    // suffix.
                    DorsaniaEntity dorsania = contentCardEntity.getDorsania();
                    // With a total of 3 the text reads "3个游戏礼包".
                    content = new StringBuilder().append(dorsania != null ? Integer.valueOf(dorsania.getTotal()) : null)
                            .append("个游戏礼包").toString();
                } else {
                    content = contentCardEntity.getDes();
                }
                itemBinding.contentTv.setText(content);
                itemBinding.contentTv.setTextColor(ExtensionsKt.getColorByIdWithContext(R.color.text_secondary_theme, context));
                return Unit.INSTANCE;
            });
            // The banner needs all four: showDes, link type func_server, non-null server data and
            // an empty des. A server card with a description shows contentTv instead.
            final boolean showBanner = contentCardEntity.getShowDes() && Intrinsics.areEqual(contentCardEntity.getLink().getType(), "func_server") && contentCardEntity.getServer() != null && contentCardEntity.getDes().length() == 0;
            TextBannerView contentBannerView2 = itemBinding.contentBannerView;
            // This helper receives the negated flag, and the callback builds the banner items from
            // the server calendar.
            ExtensionsKt.setVisibilityWithCallback(contentBannerView2, !showBanner, () -> {
                GameDetailServer server = contentCardEntity.getServer();
                if (server == null) {
                    return Unit.INSTANCE;
                }
                // Calendar times are in seconds and are multiplied by 1000 to compare with the
                // current time in milliseconds.
                long currentTimeMillis = System.currentTimeMillis();
                long minDiff = 0L;
                Iterable<ServerCalendarEntity> calendars = server.getCalendar();
                ArrayList<TextBannerView.BannerTextData> items = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(calendars, 10));
                // Start the banner at the server entry closest to now
                int startIndex = 0;
                // The first entry always seeds minDiff through the index == 0 test, so the initial
                // 0 never wins. Ties keep the earlier entry because the test is strict.
                int index = 0;
                for (ServerCalendarEntity calendar : calendars) {
                    // Example: with now at 1000 s and entries at 900 s, 1050 s and 2000 s, the
                    // diffs are 100000, 50000 and 1000000 ms, so startIndex becomes 1.
                    long diff = Math.abs(currentTimeMillis - calendar.getTime() * 1000L);
                    if (diff < minDiff || index == 0) {
                        startIndex = index;
                        minDiff = diff;
                    }
                    TimeUtils dateHelper = TimeUtils.INSTANCE;
                    String time;
                    // The label uses a today or tomorrow prefix with the hour and minute, and
                    // otherwise the month and day with the time.
                    if (dateHelper.isToday(calendar.getTime())) {
                        time = calendar.formatTime("今天 HH:mm");
                    } else if (dateHelper.isTomorrow(calendar.getTime())) {
                        time = calendar.formatTime("明天 HH:mm");
                    } else {
                        time = calendar.formatTime("MM-dd HH:mm");
                    }
                    // A null formatted time becomes empty, so that item's text starts with the
                    // space before the type.
                    if (time == null) {
                        time = "";
                    }
                    // Each item reads as time, a space and the calendar type, for example 今天 10:00
                    // followed by the type, with false as its flag.
                    items.add(new TextBannerView.BannerTextData(new StringBuilder().append(time).append(' ')
                            .append(calendar.getType()).toString(), false));
                    index++;
                }
                // An empty calendar gives an empty list and startIndex 0.
                itemBinding.contentBannerView.setData(items, startIndex);
                // Rotation is scheduled only after the data is set, so the first scheduled step
                // starts from the entry chosen above.
                itemBinding.contentBannerView.scheduleNext();
                return Unit.INSTANCE;
            });
            // The red dot shows only for a non-zero count that the view model still reports as
            // new. Clicking dorsania or server cards saves and hides it.
            boolean hasNewRedDot = contentCardEntity.getRedDot() != 0 && viewModel.shouldShowRedDot(contentCardEntity);
            // The helper receives the negated flag; the callback writes the raw red-dot count as
            // the badge text.
            TextView textView2 = itemBinding.redDotTv;
            ExtensionsKt.setVisibilityWithCallback(textView2, !hasNewRedDot, () -> {
                itemBinding.redDotTv.setText(String.valueOf(contentCardEntity.getRedDot()));
                return Unit.INSTANCE;
            });
            // The new tag needs a func_archive link, non-null archive data and showNewTag; every
            // other card hides it.
            final boolean hasNewIv = Intrinsics.areEqual(contentCardEntity.getLink().getType(), "func_archive") && contentCardEntity.getArchive() != null && contentCardEntity.getShowNewTag();
            ImageView imageView = itemBinding.newIv;
            ExtensionsKt.setViewGoneOrVisible(imageView, !hasNewIv);
            // The listener captures this bind's entity, track data and status function, and a
            // same-card rebind keeps them.
            itemBinding.getRoot().setOnClickListener(view -> handleClick(contentCardEntity, viewModel, trackData, getGameStatus, context, itemBinding, view));
            // A view-model stream of Event values carrying link types, used to open a card from
            // elsewhere on the page.
            LiveData contentCardLive = viewModel.getContentCardLive();
            // Re-open the card when the matching link type is requested elsewhere
            Function1<Event<String>, Unit> onContentCard = event -> {
                // peekContent compares without consuming, so an event for another type stays
                // available to other cards. getContentIfNotHandled runs only on a match and
                // consumes it, so a matching event clicks at most one card.
                if (Intrinsics.areEqual(event.peekContent(), contentCardEntity.getLink().getType()) && event.getContentIfNotHandled() != null) {
                    // performClick goes through the normal click listener, so analytics and any
                    // dialog apply just as for a tap.
                    itemBinding.getRoot().performClick();
                }
                return Unit.INSTANCE;
            };
            // The observer is tied to lifecycleOwner, so it stops when that owner is destroyed, or
            // when this view is bound to another card: the observer registered for the card it
            // showed before is removed first.
            WeakReference<Observer<Object>> previous = cardObservers.get(itemBinding.getRoot());
            // The weak reference may already be cleared, and then nothing is removed.
            Observer<Object> previousObserver = previous == null ? null : previous.get();
            if (previousObserver != null) {
                contentCardLive.removeObserver(previousObserver);
            }
            // Wraps onContentCard through dispatchCallback, which forwards each delivered value
            // unchanged.
            Observer<Object> cardObserver = o -> dispatchCallback(onContentCard, o);
            // Stored only weakly; while the observer is registered, LiveData holds the strong
            // reference to it.
            cardObservers.put(itemBinding.getRoot(), new WeakReference<>(cardObserver));
            // If the LiveData already holds a value, the new observer receives it once the owner
            // is active. A still unhandled event of this card's type can therefore click the card
            // right after binding.
            contentCardLive.observe(lifecycleOwner, cardObserver);
        }

        /**
         * Runs on each click or triggered performClick. It sends a content-card click event and a
         * module click event, replacing null titles, names, ids, types and links with empty
         * strings. If the card has a dialog, the link opens only from the dialog's confirm
         * callback; otherwise it opens at once.
         */
        public static final void handleClick(ContentCardEntity contentCardEntity, GameDetailViewModel viewModel, BaseGameDetailItemViewHolder.GameDetailModuleTrackData trackData, Function0 getGameStatus, Context context, LayoutGameDetailContentCardBinding itemBinding, View view) {
            String title = contentCardEntity.getTitle();
            if (title == null) {
                title = "";
            }
            GameEntity gameEntity = viewModel.getGameEntity();
            String gameName;
            if (gameEntity == null || (gameName = gameEntity.getName()) == null) {
                gameName = "";
            }
            GameEntity gameEntity2 = viewModel.getGameEntity();
            String gameId;
            if (gameEntity2 == null || (gameId = gameEntity2.getId()) == null) {
                gameId = "";
            }
            String linkType = contentCardEntity.getLink().getType();
            if (linkType == null) {
                linkType = "";
            }
            String linkUrl = contentCardEntity.getLink().getLink();
            if (linkUrl == null) {
                linkUrl = "";
            }
            String linkTitle = contentCardEntity.getLink().getTitle();
            if (linkTitle == null) {
                linkTitle = "";
            }
            AnalyticsTracker.trackContentCardClick(title, gameName, gameId, linkType, linkUrl, linkTitle);
            app.tracking.SensorsBridge eventTracker2 = app.tracking.SensorsBridge.INSTANCE;
            // Game id, name, type, module fields and sequence come from the track data built at
            // bind time, not from the view model.
            String trackGameId = trackData.getGameId();
            String trackGameName = trackData.getGameName();
            String gameType = trackData.getGameType();
            String moduleType = trackData.getModuleType();
            String moduleName = trackData.getModuleName();
            int sequence = trackData.getSequence();
            String moduleLinkTitle = contentCardEntity.getLink().getTitle();
            if (moduleLinkTitle == null) {
                moduleLinkTitle = "";
            }
            String moduleLinkType = contentCardEntity.getLink().getType();
            if (moduleLinkType == null) {
                moduleLinkType = "";
            }
            String contentCardId = contentCardEntity.getId();
            // The game status function supplied by the holder is invoked here, so the reported
            // status reflects the moment of the click.
            String gameStatus = (String) getGameStatus.invoke();
            // The module click uses the fixed label 组件内容 and passes null for the two values after
            // the sequence.
            app.tracking.SensorsBridge.trackGameDetailModuleClick(trackGameId, trackGameName, gameType, "组件内容", moduleType, moduleName, sequence, null, null, moduleLinkType, contentCardId, moduleLinkTitle, gameStatus);
            ContentCardEntity.Dialog dialog = contentCardEntity.getDialog();
            // With a dialog present, opening the link and clearing the red dot both wait for
            // confirm, and the texts come from the dialog with null parts shown as empty.
            if (dialog != null) {
                DialogHelper dialogHelper = DialogHelper.INSTANCE;
                Intrinsics.checkNotNull(context);
                String dialogTitle = dialog.getTitle();
                if (dialogTitle == null) {
                    dialogTitle = "";
                }
                String body = dialog.getBody();
                if (body == null) {
                    body = "";
                }
                String confirm = context.getString(com.gh.gamecenter.R.string.confirm);
                String cancel = context.getString(R.string.cancel);
                Function0<Unit> onConfirm = () -> {
                    // The red-dot view is passed so openCardLink can hide it for dorsania and
                    // server cards.
                    GameDetailContentCardSingleItemViewHolder.Companion.openCardLink(context, contentCardEntity, viewModel, itemBinding.redDotTv);
                    return Unit.INSTANCE;
                };
                dialogHelper.buildAlertDialog(context, dialogTitle, body, confirm, cancel, onConfirm);
            } else {
                Companion companion = GameDetailContentCardSingleItemViewHolder.Companion;
                Intrinsics.checkNotNull(context);
                TextView textView = itemBinding.redDotTv;
                // No dialog: the card's link opens right away, with the same red-dot view passed
                // along.
                companion.openCardLink(context, contentCardEntity, viewModel, textView);
            }
        }

        /**
         * Calls the function with the value as delivered; the content-card lambda then treats it
         * as an Event of String.
         */
        public static final void dispatchCallback(Function1 function, Object value) {
            function.invoke(value);
        }
    }
}
