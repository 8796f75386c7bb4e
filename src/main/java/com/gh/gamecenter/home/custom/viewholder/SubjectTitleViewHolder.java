/*
 * Binds the header row of custom-page subject and subject-collection cards and routes taps on its
 * parts to the card's presenter. The header row holds the title, the right-hand action text with
 * its arrow, an optional user avatar and name, and a refresh animation. One TitleData per holder
 * remembers the last values written into the header, so each setter touches a view only when its
 * value differs from the previous bind of this reused holder. bind has to run before the title
 * setters, because it stores the current item and computes darkModeChanged, which setSubjectTitle
 * and updateThemeColors read to recolor views after a system theme switch. Download and package
 * events go to getListener(), which is null in this base class, so they are dropped unless a
 * subclass returns a listener. bindGameExposure builds each game's exposure event from the page's
 * sources plus sources derived from the subject.
 */
package com.gh.gamecenter.home.custom.viewholder;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.analytics.EventLogUtils;
import app.analytics.GameTrackUtils;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;

import home.custom.CardItem;
import home.custom.CustomSubjectCollectionItem;
import home.custom.CustomSubjectItem;
import home.custom.PositionHolder;
import home.custom.SplitSubjectItem;
import home.custom.CustomPageModel.CollectionModel.CollectionContent;
import home.custom.CustomPageModel.CollectionModel.StyleSetting;

import kotlin.collections.CollectionsKt;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.common.exposure.ExposureSource;
import com.gh.gamecenter.common.utils.ImageUtils;
import com.gh.gamecenter.databinding.LayoutTitleCustomBinding;
import com.gh.gamecenter.entity.SubjectEntity;
import com.gh.gamecenter.eventbus.EBDownloadStatus;
import com.gh.gamecenter.eventbus.EBPackage;
import com.gh.gamecenter.feature.entity.CustomPageTrackData;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.PageLocation;
import com.gh.gamecenter.feature.exposure.ExposureEvent;

import app.discover.CustomPageExposureExtKt;
import com.gh.gamecenter.home.custom.CustomPageViewModel;
import app.discover.DownloadEventListener;
import app.discover.RecyclerVisibilityListener;

import com.gh.download.DownloadEntity;

import app.exposure.ExposureLookup;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import app.exposure.page.ExposurePage;

import app.presenter.BasePresenter;
import app.presenter.SpecialTopicPresenter;
import app.presenter.SubjectPresenter;

import kotlin.text.StringsKt;

import app.tracking.DarkModeManager;
import app.tracking.ExtensionsKt;
import app.tracking.SensorsBridge;

/**
 * Subclasses must supply getEventHelper; the base getListener, findEvent, findEventList and
 * shouldSkipExposure return null, null, an empty list and false, so a subclass overrides them to
 * take part in download forwarding or exposure lookup.
 */
public abstract class SubjectTitleViewHolder extends RecyclerView.ViewHolder implements DownloadEventListener, ExposureLookup, RecyclerVisibilityListener {
    /**
     * 更换
     */
    @NonNull
    public static final String CHANGE = "change";

    /**
     * 显示更多
     */
    @NonNull
    public static final String MORE = "more";

    /**
     * 游戏单广场
     */
    @NonNull
    public static final String GAME_LIST_SQUARE = "game_list_square";

    /**
     * 隐藏样式
     */
    @NonNull
    public static final String HIDE = "hide";

    /**
     * 全部
     */
    @NonNull
    public static final String ALL = "all";

    /**
     * 全部按钮类型 all
     */
    @NonNull
    public static final String ALL_KEY = "all";

    /**
     * 全部按钮类型 link
     */
    @NonNull
    public static final String LINK = "link";

    /**
     * 样式类型
     */
    @NonNull
    public static final String TITLE_TYPE_REGULAR = "title_type_regular";
    @NonNull
    public static final String TITLE_TYPE_SMALL = "title_type_small";
    @NonNull
    public static final Companion COMPANION = new Companion();

    /**
     * Source of the page's exposure configuration and page location, which are read by
     * getExposureSource, getPageLocation and the tracking methods.
     */
    @NonNull
    private final CustomPageViewModel viewModel;

    /**
     * Cache of the values last written into the header views; it outlives individual binds, and it
     * starts all-null, so the first bind of a holder writes every field.
     */
    @NonNull
    private final TitleData titleData = new TitleData();

    /**
     * Set by bind: true when the system dark mode differs from the value recorded at the previous
     * bind, or at construction for the first bind.
     */
    private boolean darkModeChanged;

    /**
     * Null until setCurrentItem or bind runs; getCurrentItem returns it unchecked.
     */
    protected CardItem currentItem;


    public SubjectTitleViewHolder(@NonNull CustomPageViewModel viewModel, @NonNull View itemView) {
        super(itemView);
        this.viewModel = viewModel;
        // Records the theme at creation, so the first bind reports a change only if the theme
        // switched after the holder was built.
        this.darkMode = DarkModeManager.INSTANCE.isSystemDarkMode(itemView.getContext());
    }

    /**
     * The base returns null, so the three download callbacks below forward nothing unless a
     * subclass overrides this.
     */
    @Nullable
    public DownloadEventListener getListener() {
        return null;
    }

    public final void setCurrentItem(@NonNull CardItem item) {
        this.currentItem = item;
    }


    /**
     * 绑定 title头
     *
     * @param item        item
     * @param eventHelper eventHelper
     * @param titleType   标题类型
     */
    public final void setSubjectTitle(@NonNull LayoutTitleCustomBinding titleBinding, @NonNull CustomSubjectItem item, @NonNull SpecialTopicPresenter eventHelper, @NonNull String titleType) {
        // Recolors the title only after a theme switch; otherwise the color set earlier stays on
        // the reused view.
        if (darkModeChanged) {
            applyPrimaryTitleColor(titleBinding);
        }

        SubjectEntity subject = item.getData();

        // When the subject hides its title, only the container is hidden and titleData is left
        // untouched, so a later visible bind still compares against the last values shown.
        if (!subject.isHideTitle()) {

            ExtensionsKt.goneIf(titleBinding.containerTitle, false);

            // Skips setText when the name equals the one cached from the last bind; a null name is
            // shown as empty text.
            if (!Intrinsics.areEqual(titleData.getName(), subject.getName())) {
                titleData.setName(subject.getName());
                titleBinding.titleTv.setText(subject.getName() == null ? "" : subject.getName());
            }

            String home = subject.getHome() == null ? "" : subject.getHome();
            String homeText = subject.getHomeText() == null ? "" : subject.getHomeText();

            // Both the home key and the home text form the cache key, because for "all" and "more"
            // the shown text comes from homeText through getSubjectText.
            if (!Intrinsics.areEqual(titleData.getRightHome(), home)
                    || !Intrinsics.areEqual(titleData.getRightText(), homeText)) {
                titleData.setRightHome(home);
                titleData.setRightText(homeText);
                String rightStr = "";

                // Examples: home "all" with a blank homeText shows the custom_home_text_all
                // string, while "all" with homeText "Top 10" shows "Top 10". "change" shows the
                // change string, "hide" leaves the text empty, and any other key or a null home
                // falls back to the "all" string.
                if (subject.getHome() != null) {
                    switch (subject.getHome()) {
                        case CHANGE:
                            rightStr = ExtensionsKt.getStringRes(R.string.custom_home_text_change);
                            break;
                        case ALL:
                            rightStr = getSubjectText(subject, R.string.custom_home_text_all);
                            break;
                        case HIDE:
                            break;
                        case MORE:
                            rightStr = getSubjectText(subject, R.string.custom_home_text_more);
                            break;
                        default:
                            rightStr = ExtensionsKt.getStringRes(R.string.custom_home_text_all);
                            break;
                    }
                } else {
                    rightStr = ExtensionsKt.getStringRes(R.string.custom_home_text_all);
                }
                titleBinding.rightTv.setText(rightStr);

                int arrowIcon = 0;
                // The arrow is dropped only for "hide" and "change"; every other key, including
                // null, gets ic_home_head_arrow on the right.
                if (Intrinsics.areEqual(subject.getHome(), HIDE) || Intrinsics.areEqual(subject.getHome(), CHANGE)) {
                    arrowIcon = 0;
                } else {
                    arrowIcon = R.drawable.ic_home_head_arrow;
                }
                titleBinding.rightTv.setCompoundDrawablesWithIntrinsicBounds(0, 0, arrowIcon, 0);
            }

            ConstraintLayout titleContainer = titleBinding.containerTitle;
            // Bottom padding is reapplied only when the title type differs from the cached one.
            applyTitlePadding(titleType, titleContainer);

            // The listener is set on every bind, even when the text was not rewritten, so it
            // captures the current subject and item.
            titleBinding.rightTv.setOnClickListener(v -> onSubjectTitleClick(subject, eventHelper, item, v));

            // The refresh animation and the user row belong to collection headers and are always
            // hidden for plain subjects.
            ExtensionsKt.goneIf(titleBinding.refreshAnim, true);
            ExtensionsKt.goneIf(titleBinding.userGroup, true);

        } else {
            ExtensionsKt.goneIf(titleBinding.containerTitle, true);
        }
    }

    /**
     * 默认参数调用入口，未传标题类型时使用 TITLE_TYPE_REGULAR
     */
    public static void setSubjectTitle$default(SubjectTitleViewHolder viewHolder, LayoutTitleCustomBinding titleBinding, CustomSubjectItem item, SpecialTopicPresenter eventHelper, String titleType, int mask, Object marker) {
        // A non-null marker is rejected; only the plain default-argument path is supported.
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setSubjectTitle");
        }
        // Bit 8 of mask means titleType was omitted, so TITLE_TYPE_REGULAR is used instead; for
        // example, mask 8 ignores the passed titleType.
        viewHolder.setSubjectTitle(titleBinding, item, eventHelper, (mask & 8) != 0 ? TITLE_TYPE_REGULAR : titleType);
    }

    public final void setSplitSubjectTitle(@NonNull LayoutTitleCustomBinding titleBinding, @NonNull SplitSubjectItem item, @NonNull SpecialTopicPresenter eventHelper, @NonNull String titleType) {
        // Only the first piece of a split subject shows a header; every later piece hides the
        // whole header root.
        if (item.isAtStart()) {
            ExtensionsKt.goneIf(titleBinding.getRoot(), false);
            // Wraps the split item's link, subject and positions into a CustomSubjectItem so the
            // same binding and caching path as setSubjectTitle applies.
            CustomSubjectItem subjectItem = new CustomSubjectItem(item.getLink(), item.getSubject(), new PositionHolder(0, 1, null), item.getPosition(), item.getComponentPosition(), item.getComponentId());
            setSubjectTitle(titleBinding, subjectItem, eventHelper, titleType);
        } else {
            ExtensionsKt.goneIf(titleBinding.getRoot(), true);
        }

    }

    /**
     * 默认参数调用入口，未传标题类型时使用 TITLE_TYPE_REGULAR
     */
    public static void setSplitSubjectTitle$default(SubjectTitleViewHolder viewHolder, LayoutTitleCustomBinding titleBinding, SplitSubjectItem item, SpecialTopicPresenter eventHelper, String titleType, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setSplitSubjectTitle");
        }
        viewHolder.setSplitSubjectTitle(titleBinding, item, eventHelper, (mask & 8) != 0 ? TITLE_TYPE_REGULAR : titleType);
    }

    public final void setSubjectCollectionTitle(
            @NonNull CustomSubjectCollectionItem item, @NonNull LayoutTitleCustomBinding titleBinding,
            @NonNull SubjectPresenter eventHelper, boolean isDarkTheme, @NonNull String titleType, @NonNull Function1<? super Boolean, Unit> visibleCallback) {

        // A hidden name hides the container, reports false to the callback and returns before any
        // cached value or listener changes.
        if (item.getData().getStyleSetting().getHideName()) {
            ExtensionsKt.goneIf(titleBinding.containerTitle, true);
            visibleCallback.invoke(false);
            return;
        }

        // Any style containing "refresh" (case-sensitive) takes its title from the current content
        // instead of the collection name and shows the refresh animation.
        final boolean isRefreshType = StringsKt.contains(item.getData().getStyle(), "refresh", false);

        ExtensionsKt.goneIf(titleBinding.containerTitle, false);
        // The callback reports true before the content check below, so it fires even when there is
        // no current content to bind.
        visibleCallback.invoke(true);

        // Without current content the container stays visible, but the texts, listeners and
        // padding keep whatever the previous bind set.
        CollectionContent content = item.getCurrentItem();
        if (content == null) {
            return;
        }


        // Recolors texts and resets the animation first, so the writes below land on views that
        // already match the current theme.
        updateThemeColors(titleBinding);

        String name = isRefreshType ? content.getTitle() : item.getData().getName();
        if (!Intrinsics.areEqual(titleData.getName(), name)) {
            titleData.setName(name);
            titleBinding.titleTv.setText(name);
        }

        // The user row appears only when isDarkTheme is true and the user is valid; the
        // default-argument entry passes false, so those callers never show it. The avatar is
        // reloaded only when its icon differs from the cached one.
        if (isDarkTheme && content.getUser().isValid()) {
            ExtensionsKt.goneIf(titleBinding.userGroup, false);
            if (!Intrinsics.areEqual(titleData.getIcon(), content.getUser().getIcon())) {
                titleData.setIcon(content.getUser().getIcon());
                ImageUtils.loadImage(titleBinding.userAvatar, content.getUser().getIcon());
            }

            if (!Intrinsics.areEqual(titleData.getUserName(), content.getUser().getName())) {
                titleData.setUserName(content.getUser().getName());
                titleBinding.userNameTv.setText(content.getUser().getName());
            }
            titleBinding.userGroup.setOnClickListener(v -> onUserClick(eventHelper, content, v));
        } else {
            ExtensionsKt.goneIf(titleBinding.userGroup, true);
        }

        ConstraintLayout titleContainer = titleBinding.containerTitle;
        applyTitlePadding(titleType, titleContainer);



        // The rightTop key, not the shown text, is stored in titleData's rightText slot, which
        // setSubjectTitle fills with home text on the same holder.
        if (!Intrinsics.areEqual(titleData.getRightText(), item.getData().getStyleSetting().getRightTop())) {
            titleData.setRightText(item.getData().getStyleSetting().getRightTop());

            String rightText = "";
            String rightStyle = item.getData().getStyleSetting().getRightTop();
            // Examples: "game_list_square" shows the game-list-square string, "all" shows the all
            // string, "link" shows the more string, and any other key leaves the text blank.
            switch (rightStyle) {
                case GAME_LIST_SQUARE:
                    rightText = ExtensionsKt.getStringRes(R.string.custom_home_text_game_list_square);
                    break;
                case ALL:
                    rightText = ExtensionsKt.getStringRes(R.string.custom_home_text_all);
                    break;
                case LINK:
                    rightText = ExtensionsKt.getStringRes(R.string.custom_home_text_more);
                    break;
                default:
                    break;
            }
            // A blank result hides the right text view and leaves its old text in place.
            com.gh.gamecenter.common.utils.ExtensionsKt.visibleIf(titleBinding.rightTv, !StringsKt.isBlank(rightText));
            if (!StringsKt.isBlank(rightText)) {
                titleBinding.rightTv.setText(rightText);
            }
        }


        StyleSetting style = item.getData().getStyleSetting();
        // Re-set each bind so the click handler sees the current item and style setting.
        titleBinding.rightTv.setOnClickListener(v -> onStyleSettingClick(item, style, eventHelper, v));


        // The animation view is shown only for refresh styles; the listener below is attached
        // either way.
        ExtensionsKt.goneIf(titleBinding.refreshAnim, !isRefreshType);

        if (isRefreshType) {
            // The animation file follows the system theme at this bind: dark or light.
            titleBinding.refreshAnim.setAnimation(DarkModeManager.INSTANCE.isSystemDarkMode(itemView.getContext())
                    ? "lottie/icon_title_change_dark.json" : "lottie/icon_title_change_light.json");
        }

        titleBinding.refreshAnim.setOnClickListener(v -> onRefreshClick(titleBinding, eventHelper, this, item, v));
    }

    /**
     * 默认参数调用入口，未传参数时不显示用户、使用 TITLE_TYPE_REGULAR、使用空回调
     */
    public static void setSubjectCollectionTitle$default(SubjectTitleViewHolder viewHolder, CustomSubjectCollectionItem item, LayoutTitleCustomBinding titleBinding,
            SubjectPresenter eventHelper, boolean isDarkTheme, String titleType, Function1<? super Boolean, Unit> visibleCallback, int mask, Object marker) {
        if (marker != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setSubjectCollectionTitle");
        }
        // Each mask bit marks one omitted argument: 8 makes isDarkTheme false, 0x10 makes
        // titleType TITLE_TYPE_REGULAR, and 0x20 makes the callback the no-op
        // DefaultVisibilityCallback; mask 0x38 applies all three.
        viewHolder.setSubjectCollectionTitle(item, titleBinding, eventHelper, (mask & 8) != 0 ? false : isDarkTheme,
                (mask & 0x10) != 0 ? TITLE_TYPE_REGULAR : titleType,
                (mask & 0x20) != 0 ? DefaultVisibilityCallback.INSTANCE : visibleCallback);
    }

    /**
     * Changes only the bottom padding, and only when the type differs from the cached one:
     * TITLE_TYPE_SMALL gets 8dp, while any other value, including unknown strings, gets 16dp.
     */
    public final void applyTitlePadding(String titleType, View view) {
        if (!Intrinsics.areEqual(titleData.getTitleType(), titleType)) {
            titleData.setTitleType(titleType);

            int dp16;
            if (Intrinsics.areEqual(titleType, TITLE_TYPE_SMALL)) {
                dp16 = ExtensionsKt.dpToPxFloat(8f);
            } else {
                dp16 = ExtensionsKt.dpToPxFloat(16f);
            }
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), dp16);
        }
    }

    /**
     * Does nothing unless bind saw a theme switch. It then recolors the title and user name, stops
     * the animation and reloads the file for the current theme, and rewinds it to frame 0 so no
     * half-played frame from the old theme remains.
     */
    public final void updateThemeColors(LayoutTitleCustomBinding binding) {
        if (darkModeChanged) {
            binding.titleTv.setTextColor(ExtensionsKt.getColorWithContext(R.color.text_primary, binding.getRoot().getContext()));
            binding.userNameTv.setTextColor(ExtensionsKt.getColorWithContext(R.color.text_tertiary, binding.getRoot().getContext()));

            binding.refreshAnim.cancelAnimation();
            binding.refreshAnim.setAnimation(DarkModeManager.INSTANCE.isSystemDarkMode(binding.getRoot().getContext())
                    ? "lottie/icon_title_change_dark.json" : "lottie/icon_title_change_light.json");

            binding.refreshAnim.setProgress(0);
        }
    }

    /**
     * Resolves the color with the item view's context, so it follows the current theme.
     */
    public final void applyPrimaryTitleColor(@NonNull LayoutTitleCustomBinding titleBinding) {
        titleBinding.titleTv.setTextColor(ExtensionsKt.getColorWithContext(R.color.text_primary, itemView.getContext()));
    }


    /**
     * 绑定item
     *
     * @param item 卡片数据
     */
    public void bind(@NonNull CardItem item) {
        // Order matters: the item is stored and handed to the presenter first, then the theme is
        // compared with the stored value. Example: darkMode false at construction and the system
        // now dark gives darkModeChanged true and darkMode true; a second bind while still dark
        // gives false.
        setCurrentItem(item);
        getEventHelper().bindItem(item);
        boolean isDark = DarkModeManager.INSTANCE.isSystemDarkMode(itemView.getContext());
        this.darkModeChanged = darkMode != isDark;
        this.darkMode = isDark;
    }

    /**
     * Presenter that receives the bound item in bind.
     */
    @NonNull
    public abstract BasePresenter getEventHelper();

    @Override
    public void onDownloadStatus(@NonNull EBDownloadStatus status) {
        // Forwarded only when a subclass supplies a listener; otherwise the event is dropped.
        DownloadEventListener listener = getListener();
        if (listener != null) {
            listener.onDownloadStatus(status);
        }
    }

    @Override
    public void onUpdateEvent(@NonNull DownloadEntity download) {
        DownloadEventListener listener = getListener();
        if (listener != null) {
            listener.onUpdateEvent(download);
        }
    }

    @Override
    public void onPackageEvent(@NonNull EBPackage busFour) {
        DownloadEventListener listener = getListener();
        if (listener != null) {
            listener.onPackageEvent(busFour);
        }
    }

    @Override
    public void onRecyclerAttached(@Nullable RecyclerView recyclerView) {
        // Both recycler callbacks delegate to the interface's default behavior.
        RecyclerVisibilityListener.RecyclerVisibilityListenerDefaults.onRecyclerAttached(this, recyclerView);
    }

    @Override
    public void onRecyclerDetached(@Nullable RecyclerView recyclerView) {
        RecyclerVisibilityListener.RecyclerVisibilityListenerDefaults.onRecyclerDetached(this, recyclerView);
    }

    @Override
    public @Nullable ExposureEvent findEvent(int gameIndex) {
        return null;
    }

    @Override
    public @Nullable List<ExposureEvent> findEventList(int gameIndex) {
        return CollectionsKt.emptyList();
    }

    /**
     * The base holder never asks to skip exposure.
     */
    public boolean shouldSkipExposure() {
        return false;
    }

    /**
     * 暗黑模式
     */
    private boolean darkMode;


    @NonNull
    public final CustomPageViewModel getViewModel() {
        return viewModel;
    }

    @NonNull
    public final CardItem getCurrentItem() {
        return currentItem;
    }

    public final boolean isDarkMode() {
        return darkMode;
    }

    public final boolean isDarkModeChanged() {
        return darkModeChanged;
    }

    public final void setDarkMode(boolean darkMode) {
        this.darkMode = darkMode;
    }

    public final void setDarkModeChanged(boolean darkModeChanged) {
        this.darkModeChanged = darkModeChanged;
    }

    @NonNull
    public final ExposurePage getExposureSource() {
        // Page-level exposure configuration; its sources head every list built in
        // bindGameExposure, and its entrance labels refresh logs.
        return viewModel.getPageConfigure();
    }

    @NonNull
    public final PageLocation getPageLocation() {
        return viewModel.getPageLocation();
    }

    /**
     * 构建专题及游戏的曝光来源集合
     *
     * @param subject 专题数据
     * @param game    游戏数据
     * @return 曝光列表
     */
    @NonNull
    public final List<ExposureSource> buildExposureSources(@NonNull SubjectEntity subject, @NonNull GameEntity game) {
        // The first entry is labeled "dsp广告专题" for DSP subjects and "专题" otherwise, with the value
        // name+layout label+id; for example, name "Hot" and id "42" give "Hot+<label>+42", with a
        // null name written as "".
        List<ExposureSource> exposureSources = new ArrayList<>();

        String name = subject.isDspSubject()
                ? "dsp广告专题"
                : "专题";
        exposureSources.add(new ExposureSource(name, (subject.getName() == null ? "" : subject.getName()) + "+"
                + CardItem.Companion.getGameLayoutLabels().get(subject.getType()) + "+" + subject.getId()));

        // A second entry, "游戏+<game id>", is added only for non-DSP subjects whose game is ad
        // data.
        if (!subject.isDspSubject() && game.isAdData()) {
            exposureSources.add(new ExposureSource("", "游戏" + "+" + game.getId()));
        }
        return exposureSources;
    }


    /**
     * 记录游戏数据，用于曝光
     *
     * @param gameEntity 游戏数据
     * @param gameIndex  游戏序号
     * @param item       展示数据
     */
    public final void bindGameExposure(@NonNull GameEntity gameEntity, int gameIndex, @NonNull CardItem item) {
        // The subject is taken only from split or custom subject items; for any other card it
        // stays null and the event carries just the page sources.
        SubjectEntity subjectEntity = null;
        if (item instanceof SplitSubjectItem) {
            SplitSubjectItem splitSubjectItem = (SplitSubjectItem) item;
            subjectEntity = splitSubjectItem.getSubject();
            // Copies the subject's data onto the game entity itself, so it travels with the game
            // after this call.
            gameEntity.setSubjectData(splitSubjectItem.getSubject().getSubjectData());
        }
        if (item instanceof CustomSubjectItem) {
            CustomSubjectItem subjectItem = ((CustomSubjectItem) item);
            subjectEntity = subjectItem.getData();
            gameEntity.setSubjectData(subjectItem.getData().getSubjectData());
        }

        // Page sources come first, followed by the subject-derived ones, which gives the order of
        // the sources in the event.
        List<ExposureSource> sourceList = new ArrayList<>();
        sourceList.addAll(getExposureSource().getExposureSources());
        if (subjectEntity != null) {
            sourceList.addAll(buildExposureSources(subjectEntity, gameEntity));
        }

        // The event is stored on the game entity, where later lookups can find it.
        ExposureEvent event = CustomPageExposureExtKt.createExposureEvent(
                gameEntity, sourceList, new ArrayList<>(), gameIndex, item.getPosition(), createTrackData(item));
        gameEntity.setExposureEvent(event);

        // Tracks once per game entity when it has a non-empty track id; the flag keeps rebinds of
        // the same entity from tracking again.
        if (gameEntity.getTrackId().length() > 0 && !gameEntity.isExposureTracked()) {
            GameTrackUtils.INSTANCE.trackGameClick(gameEntity);
            gameEntity.setExposureTracked(true);
        }

        // A DSP ad game's show event is sent once per entity; the flag is set before sending, and
        // null subject or name values are sent as "".
        if (gameEntity.isDspAdGame()) {
            if (!gameEntity.isThirdPartyAdShowReported()) {
                gameEntity.setThirdPartyAdShowReported(true);
                SensorsBridge.trackEventArgs("ThirdPartyAdShow", "ad_source", "dsp", "ad_format", "游戏", "ad_placement", "游戏专题", "location", "自定义页面",
                        "custom_page_name", getPageLocation().getPageNameValue(), "custom_page_id", getPageLocation().getPageIdValue(),
                        "game_column_name", subjectEntity == null || subjectEntity.getName() == null ? "" : subjectEntity.getName(),
                        "game_column_id", subjectEntity == null || subjectEntity.getId() == null ? "" : subjectEntity.getId(),
                        "ad_id", gameEntity.getId(), "game_name", gameEntity.getName() == null ? "" : gameEntity.getName(),
                        "ad_space_id", gameEntity.getAdSpaceId(), "ad_space_name", gameEntity.getAdSpaceName()
                );
            }
        }
    }

    /**
     * 创建游戏跟踪数据
     *
     * @param item 展示数据
     * @return 跟踪数据
     */
    @NonNull
    public final CustomPageTrackData createTrackData(@NonNull CardItem item) {
        // A null link type or text is sent as "".
        return new CustomPageTrackData(getPageLocation(),
                item.getLayoutLabel(), item.getDisplayTitle(),
                item.getLink().getType() == null ? "" : item.getLink().getType(),
                item.getLink().getText() == null ? "" : item.getLink().getText());
    }

    /**
     * For column collections a "link" key opens the link and every other key triggers a refresh.
     * Other collections switch on the key: "link" opens the link, "all" refreshes,
     * "game_list_square" logs and then calls onItemClicked, and unknown keys do nothing.
     */
    public static final void onStyleSettingClick(CustomSubjectCollectionItem item, StyleSetting styleSetting, SubjectPresenter eventHelper, View view) {
        if (item.isColumnCollection()) {
            if (Intrinsics.areEqual(styleSetting.getRightTop(), LINK)) {
                eventHelper.onLinkTapped(styleSetting.getRightTopLink());
            } else {
                eventHelper.onRefreshClicked();
            }
        } else {
            switch (styleSetting.getRightTop()) {
                case LINK:
                    eventHelper.onLinkTapped(styleSetting.getRightTopLink());
                    break;
                case ALL:
                    eventHelper.onRefreshClicked();
                    break;
                case GAME_LIST_SQUARE:
                    // 游戏单广场
                    EventLogUtils.logCollectionEventDefault(EventLogUtils.INSTANCE,
                            "版块内容列表",
                            "", "", item.getData().getName(),
                            item.getData().getId(), "游戏单广场", null,
                            null, null, 448, null);
                    // Runs after the log call, so the square tap is logged before the presenter
                    // acts.
                    eventHelper.onItemClicked();
                    break;
                default:
                    break;
            }
        }
    }

    public static final void onRefreshClick(LayoutTitleCustomBinding titleBinding, SubjectPresenter eventHelper, SubjectTitleViewHolder viewHolder, CustomSubjectCollectionItem item, View view) {
        // The tap acts only while refreshAnim.isAnimating() returns false, so a second tap in that state is
        // ignored.
        if (!titleBinding.refreshAnim.isAnimating()) {
            // Starts the animation, then notifies the presenter, then logs the refresh under the
            // page's entrance.
            titleBinding.refreshAnim.playAnimation();
            eventHelper.onPlaceholderClicked();
            EventLogUtils.logCollectionEventDefault(EventLogUtils.INSTANCE, viewHolder.getExposureSource().getEntrance(),
                    "", "", item.getData().getName(),
                    item.getData().getId(), "刷新", null,
                    null, null, 448, null);
        }
    }

    /**
     * Passes only the content user's id to the presenter.
     */
    public static final void onUserClick(SubjectPresenter eventHelper, CollectionContent subject, View view) {
        eventHelper.onUserClicked(subject.getUser().getId());
    }

    /**
     * Falls back to the resource string when homeText is null or blank; for example, homeText "  "
     * gives the resource text and "New" gives "New".
     */
    public static final String getSubjectText(SubjectEntity subject, int resId) {
        return subject.getHomeText() == null || StringsKt.isBlank(subject.getHomeText()) ? ExtensionsKt.getStringRes(resId) : subject.getHomeText();
    }

    /**
     * "change" refreshes the subject through its component id, and "more" opens the subject link
     * only when one exists, doing nothing otherwise. Every other key, including "all", "hide" and
     * null, calls onSubjectMoreClick.
     */
    public static final void onSubjectTitleClick(SubjectEntity subject, SpecialTopicPresenter eventHelper, CustomSubjectItem item, View view) {
        String home = subject.getHome();
        if (Intrinsics.areEqual(home, CHANGE)) {
            eventHelper.onSubjectRefreshClick(item.getComponentId(), subject);
        } else if (Intrinsics.areEqual(home, MORE)) {
            LinkEntity linkEntity = subject.getLink();
            if (linkEntity != null) {
                eventHelper.onLinkMoreClick(linkEntity);
            }
        } else {
            subject.getName();
            eventHelper.onSubjectMoreClick(subject);
        }
    }

    /**
     * Mutable holder for the cached header values; equals, hashCode and toString cover all seven
     * fields.
     */
    public static final class TitleData {

        public TitleData(@Nullable String name, @Nullable String rightHome, @Nullable String rightText, boolean isRefresh, @Nullable String icon, @Nullable String userName, @Nullable String titleType) {
            this.name = name;
            this.rightHome = rightHome;
            this.rightText = rightText;
            this.isRefresh = isRefresh;
            this.icon = icon;
            this.userName = userName;
            this.titleType = titleType;
        }

        /**
         * name
         */
        @Nullable
        private String name;

        /**
         * right key
         */
        @Nullable
        private String rightHome;

        /**
         * right text
         */
        @Nullable
        private String rightText;

        /**
         * 是否刷新
         */
        private boolean isRefresh;

        /**
         * icon
         */
        @Nullable
        private String icon;

        /**
         * 用户名称
         */
        @Nullable
        private String userName;

        /**
         * title type
         */
        @Nullable
        private String titleType;

        /**
         * All fields start null or false, so the first comparison in each setter never matches a
         * real value.
         */
        public TitleData() {
            this(null, null, null, false, null, null, null);
        }

        @Nullable
        public final String getName() {
            return name;
        }

        public final void setName(@Nullable String name) {
            this.name = name;
        }

        @Nullable
        public final String getRightHome() {
            return rightHome;
        }

        public final void setRightHome(@Nullable String rightHome) {
            this.rightHome = rightHome;
        }

        @Nullable
        public final String getRightText() {
            return rightText;
        }

        public final void setRightText(@Nullable String rightText) {
            this.rightText = rightText;
        }

        public final boolean isRefresh() {
            return isRefresh;
        }

        public final void setRefresh(boolean isRefresh) {
            this.isRefresh = isRefresh;
        }

        @Nullable
        public final String getIcon() {
            return icon;
        }

        public final void setIcon(@Nullable String icon) {
            this.icon = icon;
        }

        @Nullable
        public final String getUserName() {
            return userName;
        }

        public final void setUserName(@Nullable String userName) {
            this.userName = userName;
        }

        @Nullable
        public final String getTitleType() {
            return titleType;
        }

        public final void setTitleType(@Nullable String titleType) {
            this.titleType = titleType;
        }

        @Override
        public boolean equals(@Nullable Object other) {
            if (this == other) {
                return true;
            }
            if (!(other instanceof TitleData)) {
                return false;
            }
            TitleData data = (TitleData) other;
            return Intrinsics.areEqual(name, data.name)
                    && Intrinsics.areEqual(rightHome, data.rightHome)
                    && Intrinsics.areEqual(rightText, data.rightText)
                    && isRefresh == data.isRefresh
                    && Intrinsics.areEqual(icon, data.icon)
                    && Intrinsics.areEqual(userName, data.userName)
                    && Intrinsics.areEqual(titleType, data.titleType);
        }

        @Override
        public int hashCode() {
            // Combines every field that equals compares with multiplier 31, treating null as 0, so
            // equal instances hash equally.
            int result = name == null ? 0 : name.hashCode();
            result = result * 31 + (rightHome == null ? 0 : rightHome.hashCode());
            result = result * 31 + (rightText == null ? 0 : rightText.hashCode());
            result = result * 31 + Boolean.hashCode(isRefresh);
            result = result * 31 + (icon == null ? 0 : icon.hashCode());
            result = result * 31 + (userName == null ? 0 : userName.hashCode());
            result = result * 31 + (titleType == null ? 0 : titleType.hashCode());
            return result;
        }

        @Override
        @NonNull
        public String toString() {
            return "TitleData(name=" + name + ", rightHome=" + rightHome + ", rightText=" + rightText + ", isRefresh=" + isRefresh + ", icon=" + icon
                    + ", userName=" + userName + ", titleType=" + titleType + ")";
        }
    }

    public static final class Companion {
        public Companion() {
        }
    }
}
