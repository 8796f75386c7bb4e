/*
 * Binds the first link content card of a game detail page and routes its clicks. bindData picks
 * the card and calls Companion.bindContentCard, which compares the card id with the id stored in
 * the root view's tag to choose between a full bind and a light refresh. A click goes through
 * onCardClick, which logs analytics and then either shows a dialog wrapping CardClickHandler or
 * calls handleCardLink, which switches on the link type. Cards can also be clicked from the view
 * model's content-card click LiveData, through LiveDataObserver, with one observer per card root
 * tracked in cardObservers.
 */
package app.gamedetail.viewholder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Observer;

import app.analytics.EventLogUtils;
import app.analytics.GameRouter;
import app.event.Event;
import app.gamedetail.GameDetailViewModel;
import app.tracking.DialogHelper;
import app.tracking.ExtensionsKt;
import app.tracking.SensorsBridge;

import com.gh.gamecenter.R;
import com.gh.gamecenter.ShellActivity;
import com.gh.gamecenter.WebActivity;
import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.common.entity.ToolBoxEntity;
import com.gh.gamecenter.common.exposure.ExposureSource;
import com.gh.gamecenter.common.utils.ImageUtils;
import com.gh.gamecenter.common.view.TextBannerView;
import com.gh.gamecenter.databinding.ItemGameDetailContentCardSingleBinding;
import com.gh.gamecenter.databinding.LayoutGameDetailContentCardBinding;
import com.gh.gamecenter.feature.entity.GameDetailServer;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.MeEntity;
import com.gh.gamecenter.feature.entity.ZoneEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;
import com.gh.gamecenter.feature.view.DownloadButton;
import com.gh.gamecenter.gamedetail.entity.CardBackground;
import com.gh.gamecenter.gamedetail.entity.ContentCardEntity;
import com.gh.gamecenter.gamedetail.entity.GameDetailData;
import com.gh.gamecenter.gamedetail.entity.GameDetailTabEntity;
import com.gh.gamecenter.gamedetail.fuli.kaifu.ServersCalendarActivity;
import com.gh.gamecenter.newsdetail.NewsDetailActivity;

import gamedetail.dorsania.DorsaniaListFragment;

import resource.Resource;

import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Objects;
import java.util.WeakHashMap;

public final class GameDetailContentCardSingleItemViewHolder extends GameDetailViewHolder {
    public static final Companion Companion = new Companion(null);

    /**
     * Holds firstCardContainer, the only card layout this holder fills.
     */
    public final ItemGameDetailContentCardSingleBinding binding;

    /**
     * Owner for the click LiveData observers registered in bindContentCard; LiveData drops them
     * when this owner is destroyed.
     */
    public final LifecycleOwner lifecycleOwner;

    /**
     * Stateless helpers apart from cardObservers; because that map is static, every holder
     * instance shares it.
     */
    public static final class Companion {
        // Observer last registered for each card root, so a bind with another id can drop it.
        private static final WeakHashMap<View, WeakReference<Observer<Event<String>>>> cardObservers = new WeakHashMap<>();

        /**
         * Runs on every click of a bound card root, both real taps and performClick from
         * LiveDataObserver. A null title, game name, game id or link field is replaced by "" for
         * EventLogUtils. The SensorsBridge call takes the module track data as given.
         */
        public static final void onCardClick(ContentCardEntity contentCardEntity, GameDetailViewModel gameDetailViewModel, GameDetailModuleTrack gameDetailModuleTrack, yb0.a_2 getGameStatus, Context context, LayoutGameDetailContentCardBinding layoutGameDetailContentCardBinding, View view) {
            String title = contentCardEntity.getTitle();
            if (title == null) {
                title = "";
            }
            String str = title;
            GameEntity game = gameDetailViewModel.getGame();
            String gameName;
            if (game == null || (gameName = game.getName()) == null) {
                gameName = "";
            }
            GameEntity game2 = gameDetailViewModel.getGame();
            String gameId;
            if (game2 == null || (gameId = game2.getId()) == null) {
                gameId = "";
            }
            String linkType = contentCardEntity.getLink().getType();
            if (linkType == null) {
                linkType = "";
            }
            String linkValue = contentCardEntity.getLink().getLink();
            if (linkValue == null) {
                linkValue = "";
            }
            String linkText = contentCardEntity.getLink().getText();
            if (linkText == null) {
                linkText = "";
            }
            // The link type and text are read from the entity again for the SensorsBridge call,
            // with the same "" fallback.
            EventLogUtils.logContentCardClick(str, gameName, gameId, linkType, linkValue, linkText);
            SensorsBridge companion = SensorsBridge.INSTANCE;
            String trackGameId = gameDetailModuleTrack.getGameId();
            String trackGameName = gameDetailModuleTrack.getGameName();
            String gameType = gameDetailModuleTrack.getGameType();
            String moduleType = gameDetailModuleTrack.getModuleType();
            String moduleName = gameDetailModuleTrack.getModuleName();
            int sequence = gameDetailModuleTrack.getSequence();
            String str5 = contentCardEntity.getLink().getText();
            if (str5 == null) {
                str5 = "";
            }
            String str6 = contentCardEntity.getLink().getType();
            if (str6 == null) {
                str6 = "";
            }
            String id2 = contentCardEntity.getId();
            // getGameStatus is invoked here rather than at bind time, so the reported status is
            // the one current at the click.
            String gameStatus = (String) getGameStatus.invoke();
            SensorsBridge.trackGameDetailModuleClick(companion, trackGameId, trackGameName, gameType, "组件内容", moduleType, moduleName, sequence, null, null, str6, id2, str5, gameStatus, 384, null);
            // With a dialog, the method returns after creating it, so for such cards
            // handleCardLink runs only through CardClickHandler and never directly from this
            // click.
            ContentCardEntity.Dialog confirmDialog = contentCardEntity.getDialog();
            if (confirmDialog != null) {
                DialogHelper dialogHelper = DialogHelper.INSTANCE;
                String title2 = confirmDialog.getTitle();
                if (title2 == null) {
                    title2 = "";
                }
                String body = confirmDialog.getBody();
                if (body == null) {
                    body = "";
                }
                String string = context.getString(R.string.confirm);
                String string2 = context.getString(R.string.cancel);
                DialogHelper.createAlertDialogWithDefaults(dialogHelper, context, title2, body, string, string2, new CardClickHandler(context, contentCardEntity, gameDetailViewModel, layoutGameDetailContentCardBinding), null, null, null, null, null, false, null, null, 16320, null);
                return;
            }
            GameDetailContentCardSingleItemViewHolder.Companion companion2 = GameDetailContentCardSingleItemViewHolder.Companion;
            TextView redDotTv = layoutGameDetailContentCardBinding.redDotTv;
            companion2.handleCardLink(context, contentCardEntity, gameDetailViewModel, redDotTv);
        }

        /**
         * Adapter used by the Observer lambda in bindContentCard to forward each LiveData value to
         * the yb0.l_2 built there, a LiveDataObserver.
         */
        public static final void invokeObserver(yb0.l_2 observer, Object value) {
            observer.invoke(value);
        }

        /**
         * Binds one card into a card layout in one of two modes. A card id that differs from the
         * root's tag runs the full bind, which sets views, visibility, click listener and LiveData
         * observer again and then returns. The same id only refreshes a visible banner and
         * reapplies background and text colours, so repeated binds of one card do not stack
         * observers.
         */
        public final void bindContentCard(LifecycleOwner lifecycleOwner, GameDetailViewModel gameDetailViewModel, ContentCardEntity contentCardEntity, CardBackground cardBackground, LayoutGameDetailContentCardBinding layoutGameDetailContentCardBinding, GameDetailModuleTrack gameDetailModuleTrack, yb0.a_2<String> getGameStatus) {
            // stays null when no card colour could be applied
            za0.m2_2 unit = null;
            Context context = layoutGameDetailContentCardBinding.getRoot().getContext();
            Object cardId = contentCardEntity.getId();
            Object tag = layoutGameDetailContentCardBinding.getRoot().getTag();
            // Objects.equals treats two nulls as equal, so a card with a null id on a root that
            // has no tag yet takes the refresh path.
            if (!Objects.equals(cardId, tag)) {
                // The tag is written first, so the next bind of the same card takes the refresh
                // path.
                layoutGameDetailContentCardBinding.getRoot().setTag(contentCardEntity.getId());
                // On the full bind, a null cardBackground or transparent colour leaves the root's
                // background untouched; only the refresh path falls back to a default drawable.
                if (cardBackground != null) {
                    String colorTransparent = cardBackground.getColorTransparent();
                    if (colorTransparent != null) {
                        ConstraintLayout root = layoutGameDetailContentCardBinding.getRoot();
                        ExtensionsKt.setRoundedColorBackground(root, ExtensionsKt.toColorWithAlpha(ExtensionsKt.parseColor(colorTransparent), 0, 1, null), 8.0f, 0.0f, 4, null);
                    }
                }
                layoutGameDetailContentCardBinding.titleTv.setText(contentCardEntity.getTitle());
                ImageUtils.u(layoutGameDetailContentCardBinding.iconIv, contentCardEntity.getIcon());
                // Content text shows for a non-empty description, or for a dorsania card, where
                // ContentTextBinder builds text from the gift count.
                boolean contentVisible = contentCardEntity.getShowDes() && ((contentCardEntity.getDes().length() > 0) || Objects.equals(contentCardEntity.getLink().getType(), "func_dorsania"));
                TextView contentTv = layoutGameDetailContentCardBinding.contentTv;
                ExtensionsKt.visibleIf(contentTv, contentVisible, new ContentTextBinder(layoutGameDetailContentCardBinding, contentCardEntity, context));
                // The banner needs an empty description, while the text above needs a non-empty
                // one unless the card is dorsania. So for a server card, text and banner never show
                // together.
                boolean contentBannerVisible = contentCardEntity.getShowDes() && Objects.equals(contentCardEntity.getLink().getType(), "func_server") && contentCardEntity.getServer() != null && contentCardEntity.getDes().length() == 0;
                TextBannerView contentBannerView = layoutGameDetailContentCardBinding.contentBannerView;
                ExtensionsKt.goneIfOrRun(contentBannerView, !contentBannerVisible, new ServerBannerBinder(contentCardEntity, layoutGameDetailContentCardBinding));
                // A red dot needs a non-zero count and the view model's approval. Clicking a dorsania
                // or server card marks it read and hides it.
                boolean redDotTvVisible = contentCardEntity.getRedDot() != 0 && gameDetailViewModel.shouldShowRedDot(contentCardEntity);
                TextView redDotTv = layoutGameDetailContentCardBinding.redDotTv;
                ExtensionsKt.goneIfOrRun(redDotTv, !redDotTvVisible, new RedDotBinder(layoutGameDetailContentCardBinding, contentCardEntity));
                // The new tag shows only for archive cards that carry archive data and have
                // showNewTag set; every other card passes true to goneIf.
                boolean newTagVisible = Objects.equals(contentCardEntity.getLink().getType(), "func_archive") && contentCardEntity.getArchive() != null && contentCardEntity.getShowNewTag();
                ImageView newIv = layoutGameDetailContentCardBinding.newIv;
                ExtensionsKt.goneIf(newIv, !newTagVisible);
                // setOnClickListener replaces any listener left by the card this root showed
                // before, so a click always uses the entity and track data of the latest full
                // bind.
                layoutGameDetailContentCardBinding.getRoot().setOnClickListener(view -> onCardClick(contentCardEntity, gameDetailViewModel, gameDetailModuleTrack, getGameStatus, context, layoutGameDetailContentCardBinding, view));
                LiveData<Event<String>> clickLive = gameDetailViewModel.getContentCardClickLive();
                yb0.l_2 observer = new LiveDataObserver(contentCardEntity, layoutGameDetailContentCardBinding);
                // Registered only on a full bind and tied to lifecycleOwner. A card matching a
                // posted type is clicked through the same listener set above. The observer
                // registered for the card this view showed before is removed first.
                WeakReference<Observer<Event<String>>> previous = cardObservers.get(layoutGameDetailContentCardBinding.getRoot());
                Observer<Event<String>> previousObserver = previous == null ? null : previous.get();
                if (previousObserver != null) {
                    clickLive.removeObserver(previousObserver);
                }
                // The lambda goes through invokeObserver into LiveDataObserver. cardObservers
                // holds the root and this lambda only weakly, while clickLive.observe keeps the
                // lambda until lifecycleOwner is destroyed or removeObserver drops it on the next
                // full bind of this root.
                Observer<Event<String>> cardObserver = value -> invokeObserver(observer, value);
                cardObservers.put(layoutGameDetailContentCardBinding.getRoot(), new WeakReference<>(cardObserver));
                clickLive.observe(lifecycleOwner, cardObserver);
                return;
            }
            // Refresh path, reached when the same card id is bound again.
            TextBannerView contentBannerView2 = layoutGameDetailContentCardBinding.contentBannerView;
            // 0 is View.VISIBLE, so refresh() runs only on a banner that the full bind left
            // showing.
            if (contentBannerView2.getVisibility() == 0) {
                layoutGameDetailContentCardBinding.contentBannerView.refresh();
            }
            if (cardBackground != null) {
                String colorTransparent2 = cardBackground.getColorTransparent();
                if (colorTransparent2 != null) {
                    ConstraintLayout root2 = layoutGameDetailContentCardBinding.getRoot();
                    ExtensionsKt.setRoundedColorBackground(root2, ExtensionsKt.toColorWithAlpha(ExtensionsKt.parseColor(colorTransparent2), 0, 1, null), 8.0f, 0.0f, 4, null);
                    unit = za0.m2_2.a;
                }
            }
            // The default drawable bg_shape_f8_radius_8 is used when cardBackground or its
            // transparent colour is null.
            if (unit == null) {
                ViewGroup root3 = layoutGameDetailContentCardBinding.getRoot();
                root3.setBackground(ExtensionsKt.getDrawableWithContext(R.drawable.bg_shape_f8_radius_8, context));
            }
            // Title and content colours are reset on every refresh; the full bind sets the content
            // colour only inside ContentTextBinder and never sets the title colour.
            TextView titleTv = layoutGameDetailContentCardBinding.titleTv;
            titleTv.setTextColor(ExtensionsKt.getColorWithContext(R.color.text_primary, context));
            layoutGameDetailContentCardBinding.contentTv.setTextColor(ExtensionsKt.getColorWithContext(R.color.text_tertiary, context));
        }

        /**
         * Opens the destination for a card's link type. Each type named in the switch handles the
         * click and returns, even when its data is missing and nothing opens. A null type or any
         * other value falls through to GameRouter.openLink. textView is the card's red dot, hidden
         * by the dorsania and server branches.
         */
        public final void handleCardLink(Context context, ContentCardEntity contentCardEntity, GameDetailViewModel gameDetailViewModel, TextView textView) {
            String E = contentCardEntity.getLink().getType();
            String gameIdForExposure = "";
            if (E != null) {
                switch (E) {
                    case "func_related_version":
                        // Related versions open nothing here. Instead, a LinkEntity whose one
                        // string argument is "related_game" is wrapped in an Event and given to
                        // the view model's link event LiveData through n.
                        gameDetailViewModel.getLinkEventLive().n(new Event<>(new LinkEntity(null, null, null, null, "related_game", null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, 0, null, null, null, 2147483631, null)));
                        return;
                    case "func_tool_kit":
                        // Only the first toolkit entry is used; an empty toolkit or a null first
                        // entry does nothing.
                        if (!contentCardEntity.getToolkit().isEmpty()) {
                            ToolBoxEntity toolBox = com.gh.gamecenter.common.utils.ExtensionsKt.safelyGet(contentCardEntity.getToolkit(), 0);
                            if (toolBox != null) {
                                String url = toolBox.getUrl();
                                // URLs that pass the check against the site's article path open
                                // NewsDetailActivity with an id cut from the URL. Every other
                                // toolkit URL, null included, opens WebActivity's toolbox intent.
                                if (url != null && nc0.f0_2.T2(url, "www.gamesite.example/article/", false, 2, null)) {
                                    // the article id follows the last slash, without the five trailing characters
                                    String articleId = url.substring(nc0.f0_2.D3(url, "/", 0, false, 6, null) + 1, url.length() - 5);
                                    Intent intent = NewsDetailActivity.getIntentById(context, articleId, "游戏详情->内容卡片");
                                    context.startActivity(intent);
                                    return;
                                }
                                context.startActivity(WebActivity.companion.buildToolBoxIntent(context, toolBox, false));
                                return;
                            }
                        }
                        return;
                    case "func_archive":
                    case "func_dorsania":
                        // Dorsania and archive share the tab lookup. Only dorsania clears its red dot. 8
                        // is View.GONE.
                        if (Objects.equals(contentCardEntity.getLink().getType(), "func_dorsania")) {
                            gameDetailViewModel.markRedDotRead(contentCardEntity);
                            textView.setVisibility(8);
                        }
                        // The tab type follows the link type: "func_dorsania" gives "dorsania" and
                        // "func_archive" gives "archive".
                        String tabType = Objects.equals(contentCardEntity.getLink().getType(), "func_dorsania") ? "dorsania" : "archive";
                        // Tabs come from the current value of the view model's tabs LiveData. With
                        // no value or no data the search is skipped, and the card opens a separate
                        // screen below.
                        Resource resource = (Resource) gameDetailViewModel.getGameTabsLive().getValue();
                        Iterable tabs = resource != null ? (List) resource.data : null;
                        Object matchedTab = null;
                        if (tabs != null) {
                            for (Object tab : tabs) {
                                if (Objects.equals(((GameDetailTabEntity) tab).getType(), tabType)) {
                                    matchedTab = tab;
                                    break;
                                }
                            }
                        }
                        // When the page has a tab of that type, the view model switches to it and
                        // no activity starts.
                        if (matchedTab != null) {
                            gameDetailViewModel.switchTab(tabType);
                            return;
                        }
                        // Without such a tab, dorsania opens its list in ShellActivity with
                        // arguments built from the current game. Archive opens through GameRouter,
                        // with "" for a missing game id or name.
                        if (Objects.equals(contentCardEntity.getLink().getType(), "func_dorsania")) {
                            Bundle bundle = DorsaniaListFragment.Companion.buildArguments(gameDetailViewModel.getGame(), false);
                            context.startActivity(ShellActivity.companion.getIntent(context, ShellActivity.ShellPage.SIMPLE_DORSANIA_LIST, bundle));
                            return;
                        }
                        if (Objects.equals(contentCardEntity.getLink().getType(), "func_archive")) {
                            GameEntity archiveGame = gameDetailViewModel.getGame();
                            String archiveGameId;
                            if (archiveGame == null || (archiveGameId = archiveGame.getId()) == null) {
                                archiveGameId = "";
                            }
                            GameEntity archiveGame2 = gameDetailViewModel.getGame();
                            String archiveGameName;
                            if (archiveGame2 == null || (archiveGameName = archiveGame2.getName()) == null) {
                                archiveGameName = "";
                            }
                            GameRouter.openGameArchive(context, archiveGameId, archiveGameName, "", "游戏详情页-内容卡片");
                        }
                        return;
                    case "func_zone":
                        // Zone cards act only when zoneTab is set, the game has a zone and that
                        // zone's style is "link"; the zone link then opens in WebActivity's
                        // completion intent. Any other case does nothing.
                        if (contentCardEntity.getZoneTab()) {
                            GameEntity zoneGame = gameDetailViewModel.getGame();
                            if ((zoneGame != null ? zoneGame.getZone() : null) != null) {
                                GameEntity zoneGame2 = gameDetailViewModel.getGame();
                                ZoneEntity zone = zoneGame2 != null ? zoneGame2.getZone() : null;
                                if (Objects.equals(zone.getStyle(), "link")) {
                                    GameEntity zoneGame3 = gameDetailViewModel.getGame();
                                    ZoneEntity zone2 = null;
                                    if (zoneGame3 != null) {
                                        zone2 = zoneGame3.getZone();
                                    }
                                    context.startActivity(WebActivity.companion.buildCompletionIntent(context, zone2.getLink(), true));
                                }
                                return;
                            }
                        }
                        return;
                    case "func_server":
                        // A server card needs both a game and server data. Then its red dot is
                        // marked read and hidden before ServersCalendarActivity starts.
                        if (gameDetailViewModel.getGame() != null && contentCardEntity.getServer() != null) {
                            gameDetailViewModel.markRedDotRead(contentCardEntity);
                            textView.setVisibility(8);
                            ServersCalendarActivity.Companion companion = ServersCalendarActivity.Companion;
                            GameEntity serverGame = gameDetailViewModel.getGame();
                            GameDetailServer server = contentCardEntity.getServer();
                            MeEntity meEntity = (MeEntity) gameDetailViewModel.getMeLive().getValue();
                            // When meLive holds no value, a MeEntity built from default arguments
                            // is passed, so the activity receives one in this branch.
                            if (meEntity == null) {
                                meEntity = new MeEntity(false, false, false, false, false, false, false, false, false, null, false, false, false, false, false, false, false, false, false, false, false, false, false, false, false, null, false, false, false, false, null, false, null, null, false, false, -1, 15, null);
                            }
                            context.startActivity(companion.newIntent(context, serverGame, server, meEntity));
                        }
                        return;
                    case "func_bbs":
                        // Forum cards open funcBbs's link as a forum detail page; with no funcBbs
                        // the click does nothing.
                        LinkEntity funcBbs = contentCardEntity.getFuncBbs();
                        if (funcBbs != null) {
                            GameRouter.openForumDetail(context, funcBbs.getLink(), "游戏详情->内容卡片");
                        }
                        return;
                    default:
                        break;
                }
            }
            // Generic path for any other type. The card's own link opens with the view model's
            // entrance ("" when null) and an exposure event whose two sources are the game (its id
            // or "") and this card's id.
            LinkEntity link = contentCardEntity.getLink();
            String entrance = gameDetailViewModel.getEntrance();
            if (entrance == null) {
                entrance = "";
            }
            ExposureEvent.Companion exposureCompanion = ExposureEvent.Companion;
            ExposureSource[] sources = new ExposureSource[2];
            GameEntity game = gameDetailViewModel.getGame();
            if (game != null) {
                String id = game.getId();
                if (id != null) {
                    gameIdForExposure = id;
                }
            }
            sources[0] = new ExposureSource("游戏详情", gameIdForExposure);
            sources[1] = new ExposureSource("内容卡片", contentCardEntity.getId());
            GameRouter.openLink(context, link, entrance, "游戏详情->内容卡片", ExposureEvent.Companion.createEvent(exposureCompanion, null, cb0.w_2.O(sources), null, null, 12, null), "游戏详情页-内容卡片");
        }

        public Companion() {
        }

        public Companion(zb0.w_2 defaultConstructorMarker) {
            this();
        }
    }

    /**
     * View, download button and view model go to GameDetailViewHolder; lifecycleOwner is kept for
     * the observers bindContentCard registers.
     */
    public GameDetailContentCardSingleItemViewHolder(ItemGameDetailContentCardSingleBinding binding, DownloadButton downloadButton, GameDetailViewModel viewModel, LifecycleOwner lifecycleOwner) {
        super(binding.getRoot(), downloadButton, viewModel);
        this.binding = binding;
        this.lifecycleOwner = lifecycleOwner;
    }

    @Override
    public void bindData(GameDetailData gameDetailData) {
        super.bindData(gameDetailData);
        List<ContentCardEntity> linkContentCard = gameDetailData.getLinkContentCard();
        if (linkContentCard != null) {
            ContentCardEntity firstCard = cb0.e0.B2(linkContentCard);
            if (firstCard != null) {
                ItemGameDetailContentCardSingleBinding itemGameDetailContentCardSingleBinding = this.binding;
                Companion companion = Companion;
                LifecycleOwner owner = this.lifecycleOwner;
                GameDetailViewModel viewModel = viewModel();
                CardBackground contentCardBg = gameDetailData.getContentCardBg();
                LayoutGameDetailContentCardBinding layoutGameDetailContentCardBinding = itemGameDetailContentCardSingleBinding.firstCardContainer;
                // Each bind builds fresh track data from createTrackData and sets its sup sequence
                // to 0 before handing it to bindContentCard.
                GameDetailModuleTrack createTrackData = createTrackData();
                createTrackData.setSupSequence(0);
                // getGameStatus is wrapped in a lambda so onCardClick reads it at click time.
                companion.bindContentCard(owner, viewModel, firstCard, contentCardBg, layoutGameDetailContentCardBinding, createTrackData, () -> getGameStatus());
            }
        }
    }

    public final ItemGameDetailContentCardSingleBinding getBinding() {
        return this.binding;
    }
}
