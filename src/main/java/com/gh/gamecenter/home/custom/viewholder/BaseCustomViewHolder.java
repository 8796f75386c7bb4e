/*
 * Base view holder for cards on a custom home page. bind stores the card item, hands it to the
 * event tracker and records whether dark mode flipped since the previous bind. The title helpers
 * then draw a shared title bar from either a subject or a collection. They keep the last values
 * they wrote in titleData and touch a view only when a value differs, so rebinding the same card
 * does no redundant text, image or padding work. Title click listeners route by the item's home
 * setting, bus events go to an optional parent listener, and game exposure data is built from the
 * view model's page configure and location.
 */
package com.gh.gamecenter.home.custom.viewholder;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.common.exposure.IExposable;

import com.airbnb.lottie.LottieAnimationView;
import com.gh.gamecenter.R;
import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.common.exposure.ExposureSource;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.common.utils.ImageUtils;
import com.gh.gamecenter.databinding.LayoutTitleCustomBinding;
import com.gh.gamecenter.entity.SubjectEntity;
import com.gh.gamecenter.eventbus.EBDownloadStatus;
import com.gh.gamecenter.eventbus.EBPackage;
import com.gh.gamecenter.feature.entity.CustomPageTrackData;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.PageLocation;
import com.gh.gamecenter.feature.exposure.ExposureEvent;
import com.gh.gamecenter.home.custom.CustomPageViewModel;

import com.gh.download.DownloadEntity;

import app.presenter.BasePresenter;
import event.CustomCardActionHandler;
import event.CustomTitleEventHelper;

import app.exposure.page.ExposurePage;

import item.CollectionEntity;
import item.CustomGameListItem;
import home.custom.CardItem;
import home.custom.CustomSubjectItem;
import item.SingleGameItem;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import support.BusEventListener;
import app.discover.CustomPageExposureExtKt;
import support.RecyclerAttachListener;

import theme.ThemeManager;

import tracking.GameReporter;
import helper.AnalyticsTracker;

/**
 * Subclasses supply the event tracker and may override getParentCallback. bind must run before
 * getItem, which throws while _item is unset.
 */
public abstract class BaseCustomViewHolder extends RecyclerView.ViewHolder implements BusEventListener, IExposable,
        RecyclerAttachListener {

    /**
     * Values of a subject's or collection style's home setting, which choose the label and the
     * click action of the title's right-hand text.
     */
    public static final String ACTION_CHANGE = "change";
    public static final String ACTION_MORE = "more";
    public static final String ACTION_GAME_LIST_SQUARE = "game_list_square";
    public static final String ACTION_HIDE = "hide";
    public static final String ACTION_ALL = "all";

    public static final String ALL_TITLE = "all";

    public static final String ACTION_LINK = "link";

    /**
     * Title types read by applyTitlePadding: small gives the title container 8dp bottom padding,
     * while regular and any other value give 16dp.
     */
    public static final String TITLE_TYPE_REGULAR = "title_type_regular";// 普通的正常间距
    public static final String TITLE_TYPE_SMALL = "title_type_small";// 间距会小一点

    public static final Companion COMPANION = new Companion(null);

    /**
     * Supplies the page location and page configure used for exposure sources, entrance names and
     * track data.
     */
    public final CustomPageViewModel viewModel;

    /**
     * Dark mode as seen at the last bind, or at construction; bind compares against it to set
     * themeChanged.
     */
    public boolean darkMode;

    /**
     * True when the latest bind saw a different dark mode from the one before; the title helpers
     * then reapply colors and reload the refresh animation.
     */
    public boolean themeChanged;

    /**
     * Set by bind through setItem; null until then.
     */
    public CardItem _item;

    // 缓存已绑定的标题数据，避免重复设置视图
    public final TitleData titleData = new TitleData(null, null, null,
            false, null, null, null);

    /**
     * Receives each bound item in bind.
     */
    @NotNull
    public abstract BasePresenter getEventTracker();

    /**
     * Reading dark mode here means the first bind reports themeChanged false unless the theme
     * changed in between.
     */
    public BaseCustomViewHolder(@NotNull CustomPageViewModel viewModel, @NotNull View itemView) {
        super(itemView);
        this.viewModel = viewModel;
        darkMode = ThemeManager.INSTANCE.isDarkMode(itemView.getContext());
    }

    public boolean isCompact() {
        return false;
    }

    /**
     * Target for forwarded download and package events. It is null by default, so the bus handlers
     * below do nothing unless a subclass returns a listener.
     */
    @Nullable
    public BusEventListener getParentCallback() {
        return null;
    }

    public final boolean getThemeChanged() {
        return themeChanged;
    }

    public final void setDarkMode(boolean darkMode) {
        this.darkMode = darkMode;
    }

    public final void setThemeChanged(boolean themeChanged) {
        this.themeChanged = themeChanged;
    }

    // 处理默认参数 titleType
    public static void setSplitSubjectTitle$default(BaseCustomViewHolder baseCustomViewHolder, LayoutTitleCustomBinding layoutTitleCustomBinding, CustomGameListItem customGameListItem, CustomCardActionHandler customCardActionHandler, String str, int i, Object obj) {
        // Bit 8 of the mask marks titleType as omitted and substitutes TITLE_TYPE_REGULAR. A
        // non-null last argument throws UnsupportedOperationException. Example: mask 8 with any
        // str calls setSplitSubjectTitle with the regular type.
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setSplitSubjectTitle");
        }
        if ((i & 8) != 0) {
            str = TITLE_TYPE_REGULAR;
        }
        baseCustomViewHolder.setSplitSubjectTitle(layoutTitleCustomBinding, customGameListItem, customCardActionHandler, str);
    }

    /**
     * Shows or hides the whole title root from item.isShowTitle. When shown, it repackages the
     * list item's component, subject, index and component position into a SingleGameItem and
     * defers to setSubjectTitle. That method can still hide the inner container if the subject's
     * own title is off.
     */
    public final void setSplitSubjectTitle(@NotNull LayoutTitleCustomBinding titleBinding,
                                           @NotNull CustomGameListItem item,
                                           @NotNull CustomCardActionHandler eventHelper,
                                           @NotNull String titleType) {
        if (item.isShowTitle()) {
            FrameLayout root = titleBinding.getRoot();
            // The root is made visible explicitly because a recycled holder may have hidden it for
            // a previous item.
            ExtensionsKt.goneIf(root, false);
            setSubjectTitle(titleBinding, new SingleGameItem(item.getComponent(), item.getSubject(), item.getIndex(), item.getComponentPosition()),
                    eventHelper, titleType);
        } else {
            FrameLayout root = titleBinding.getRoot();
            ExtensionsKt.goneIf(root, true);
        }
    }

    public final void setItem(@NotNull CardItem customItem) {
        this._item = customItem;
    }

    /**
     * Opens the collection owner's profile by user id; it is bound to the user group in
     * setSubjectCollectionTitle.
     */
    public static final void onUserClick(CustomTitleEventHelper customTitleEventHelper, CollectionEntity.CollectionData.Collection customBinding, View view) {
        customTitleEventHelper.openUser(customBinding.getUser().getId());
    }

    /**
     * Click action for a collection title's right text. Normal style only tells link, which opens
     * the style link, from everything else, which opens all. Other styles act only on all, link
     * and game_list_square, the last also sending a click track event; any other home value does
     * nothing.
     */
    public static final void onStyleClick(CustomSubjectItem customSubjectItem, CollectionEntity.CollectionData.DetailStyle detailStyle, CustomTitleEventHelper customTitleEventHelper, View view) {
        if (customSubjectItem.isNormalStyle()) {
            if (Intrinsics.areEqual(detailStyle.getHome(), ACTION_LINK)) {
                customTitleEventHelper.openLink(detailStyle.getLink());
            } else {
                customTitleEventHelper.openAll();
            }
        } else {
            String home = detailStyle.getHome();
            // The hash test only narrows the branch. Each action still requires equals on the
            // matching constant, so an unmatched string falls through to no action.
            int hashCode = home.hashCode();
            if (hashCode != 96673) {
                if (hashCode != 3321850) {
                    if (hashCode == 157132561 && home.equals(ACTION_GAME_LIST_SQUARE)) {
                        AnalyticsTracker.trackClick("版块内容列表", "", "", customSubjectItem.getData().getName(), customSubjectItem.getData().getId(), "游戏单广场");
                        customTitleEventHelper.openGameListSquare();
                    }
                } else if (home.equals(ACTION_LINK)) {
                    customTitleEventHelper.openLink(detailStyle.getLink());
                }
            } else if (home.equals(ACTION_ALL)) {
                customTitleEventHelper.openAll();
            }
        }
    }

    public static final void onRefreshClick(LayoutTitleCustomBinding this_with, CustomTitleEventHelper eventHelper, BaseCustomViewHolder this$0, CustomSubjectItem item, View view) {
        // Taps are ignored while the refresh animation is playing, so one run of the animation
        // yields at most one refresh and one track event.
        if (!this_with.refreshAnim.isAnimating()) {
            this_with.refreshAnim.playAnimation();
            eventHelper.refresh();
            AnalyticsTracker.trackClick(this$0.getExposureHelper().getEntrance(), "", "", item.getData().getName(), item.getData().getId(), "刷新");
        }
    }

    // 处理默认参数 showUser、titleType、visibleCallback
    public static void setSubjectCollectionTitle$default(BaseCustomViewHolder baseCustomViewHolder, CustomSubjectItem customSubjectItem, LayoutTitleCustomBinding layoutTitleCustomBinding, CustomTitleEventHelper customTitleEventHelper, boolean showUser, String str, Function1 function1, int mask, Object obj) {
        // Mask bits 8, 16 and 32 mark showUser, titleType and visibleCallback as omitted. These
        // default to false, the regular type and the no-op callback. Example: mask 48 keeps the
        // given showUser but uses TITLE_TYPE_REGULAR and NoOpVisibilityCallback.
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setSubjectCollectionTitle");
        }
        if ((mask & 8) != 0) {
            showUser = false;
        }
        if ((mask & 16) != 0) {
            str = TITLE_TYPE_REGULAR;
        }
        if ((mask & 32) != 0) {
            function1 = NoOpVisibilityCallback.INSTANCE;
        }
        baseCustomViewHolder.setSubjectCollectionTitle(customSubjectItem, layoutTitleCustomBinding, customTitleEventHelper, showUser, str, function1);
    }

    /**
     * Draws a collection card's title. A hidden title reports false to visibleCallback and stops.
     * Otherwise the container is shown and true is reported before the collection is checked, so a
     * null collection leaves a visible but unfilled title. A style containing refresh switches the
     * text to the collection's own title and shows the themed refresh animation; otherwise the
     * card name is used and the animation is gone.
     */
    public final void setSubjectCollectionTitle(@NotNull CustomSubjectItem item,
                                                @NotNull LayoutTitleCustomBinding titleBinding,
                                                @NotNull CustomTitleEventHelper eventHelper,
                                                boolean showUser,
                                                @NotNull String titleType,
                                                @NotNull Function1<? super Boolean, Unit> visibleCallback) {
        if (item.getData().getStyleSetting().isHideTitle()) {
            ConstraintLayout constraintLayout = titleBinding.containerTitle;
            ExtensionsKt.goneIf(constraintLayout, true);
            visibleCallback.invoke(Boolean.FALSE);
            return;
        }
        // The match is a case-sensitive substring test on the style string.
        boolean isRefresh = StringsKt.contains(item.getData().getStyle(), "refresh", false);
        ConstraintLayout constraintLayout2 = titleBinding.containerTitle;
        ExtensionsKt.goneIf(constraintLayout2, false);
        visibleCallback.invoke(Boolean.TRUE);
        CollectionEntity.CollectionData.Collection collection = item.getCollection();
        if (collection == null) {
            return;
        }
        // This runs before the text updates, so after a theme change the colors and animation are
        // restored even when the cached text is unchanged.
        resetRefreshAnimation(titleBinding);
        final String title = isRefresh ? collection.getTitle() : item.getData().getName();
        // titleData holds the last text written, so equal text skips setText when the holder is
        // rebound with the same card.
        if (!Intrinsics.areEqual(this.titleData.getName(), title)) {
            this.titleData.setName(title);
            titleBinding.titleTv.setText(title);
        }
        // The user row needs both showUser and a valid user. If either is missing the row is
        // hidden, and the cached icon and name are left as they were.
        if (!showUser || !collection.getUser().isValid()) {
            ConstraintLayout constraintLayout3 = titleBinding.userGroup;
            ExtensionsKt.goneIf(constraintLayout3, true);
        } else {
            // 显示user 信息
            ConstraintLayout constraintLayout4 = titleBinding.userGroup;
            ExtensionsKt.goneIf(constraintLayout4, false);

            if (!Intrinsics.areEqual(this.titleData.getIcon(), collection.getUser().getIcon())) {
                this.titleData.setIcon(collection.getUser().getIcon());
                ImageUtils.display(titleBinding.userAvatar, collection.getUser().getIcon());
            }
            if (!Intrinsics.areEqual(this.titleData.getUserName(), collection.getUser().getName())) {
                this.titleData.setUserName(collection.getUser().getName());
                titleBinding.userNameTv.setText(collection.getUser().getName());
            }
            // The listener is replaced on each bind so it captures this bind's collection and
            // handler.
            titleBinding.userGroup.setOnClickListener((view) -> {
                onUserClick(eventHelper, collection, view);
            });
        }
        ConstraintLayout constraintLayout5 = titleBinding.containerTitle;
        applyTitlePadding(titleType, constraintLayout5);
        // The label is rebuilt only when the style's home value changes; here rightText caches
        // that home key, not the shown label. Unknown home values give an empty label.
        if (!Intrinsics.areEqual(this.titleData.getRightText(), item.getData().getStyleSetting().getHome())) {
            this.titleData.setRightText(item.getData().getStyleSetting().getHome());
            String home = item.getData().getStyleSetting().getHome();
            int hashCode = home.hashCode();
            String rightText = "";
            if (hashCode != 96673) {
                if (hashCode != 3321850) {
                    if (hashCode == 157132561 && home.equals(ACTION_GAME_LIST_SQUARE)) {
                        rightText = ExtensionsKt.getStringById(R.string.custom_home_text_game_list_square);
                    }
                } else if (home.equals(ACTION_LINK)) {
                    rightText = ExtensionsKt.getStringById(R.string.custom_home_text_more);
                }
            } else if (home.equals(ACTION_ALL)) {
                rightText = ExtensionsKt.getStringById(R.string.custom_home_text_all);
            }
            TextView textView = titleBinding.rightTv;
            // A blank label hides rightTv and leaves its old text; a non-blank label is shown and
            // set.
            ExtensionsKt.visibleIf(textView, !StringsKt.isBlank(rightText));
            if (!StringsKt.isBlank(rightText)) {
                titleBinding.rightTv.setText(rightText);
            }
        }
        // Captured for the listener so a tap acts on the style setting of this bind.
        final CollectionEntity.CollectionData.DetailStyle styleSetting = item.getData().getStyleSetting();
        titleBinding.rightTv.setOnClickListener((view) -> {
            onStyleClick(item, styleSetting, eventHelper, view);
        });

        LottieAnimationView lottieAnimationView = titleBinding.refreshAnim;
        ExtensionsKt.goneIf(lottieAnimationView, !isRefresh);
        // The animation asset follows the theme reported by the context at bind time.
        if (isRefresh) {
            LottieAnimationView lottieAnimationView2 = titleBinding.refreshAnim;
            ThemeManager themeManager = ThemeManager.INSTANCE;
            Context context = itemView.getContext();
            lottieAnimationView2.setAnimation(themeManager.isDarkMode(context) ? "lottie/icon_title_change_dark.json" : "lottie/icon_title_change_light.json");
        }
        // The listener is set regardless of style; for non-refresh styles the view is gone and
        // cannot be tapped.
        titleBinding.refreshAnim.setOnClickListener((view) -> {
            onRefreshClick(titleBinding, eventHelper, this, item, view);
        });
    }

    // 处理默认参数 titleType
    public static void setSubjectTitle$default(BaseCustomViewHolder baseCustomViewHolder, LayoutTitleCustomBinding layoutTitleCustomBinding, SingleGameItem singleGameItem, CustomCardActionHandler customCardActionHandler, String str, int i, Object obj) {
        // Same default handling as the split variant: bit 8 substitutes TITLE_TYPE_REGULAR, and a
        // non-null last argument throws.
        if (obj != null) {
            throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: setSubjectTitle");
        }
        if ((i & 8) != 0) {
            str = TITLE_TYPE_REGULAR;
        }
        baseCustomViewHolder.setSubjectTitle(layoutTitleCustomBinding, singleGameItem, customCardActionHandler, str);
    }

    // 自定义文案为空时使用默认文案
    public static final String getSubjectTitle(SubjectEntity subjectEntity, int resId) {
        // Example: a null, empty or whitespace-only home text yields the string resource resId;
        // any other home text is returned unchanged.
        String homeText = subjectEntity.getHomeText();
        return homeText == null || StringsKt.isBlank(homeText) ? ExtensionsKt.getStringById(resId) : subjectEntity.getHomeText();
    }

    /**
     * Routes a tap on a subject title's right text. change swaps the subject, and more opens the
     * more link only when it is non-null. Any other value, including null, opens the subject
     * itself.
     */
    public static final void onSubjectTitleClick(SubjectEntity subjectEntity, CustomCardActionHandler customCardActionHandler, View view) {
        String home = subjectEntity.getHome();
        if (Intrinsics.areEqual(home, "change")) {
            customCardActionHandler.changeSubject(subjectEntity);
        } else if (Intrinsics.areEqual(home, "more")) {
            LinkEntity link = subjectEntity.getMoreLink();
            if (link != null) {
                customCardActionHandler.openLink(link);
            }
        } else {
            subjectEntity.getName();
            customCardActionHandler.openSubject(subjectEntity);
        }
    }

    /**
     * Draws a subject title. A theme change first resets the title color. A hidden subject title
     * returns right after hiding the container, leaving padding, listener and the refresh and user
     * rows as before. Otherwise it finishes by hiding the refresh animation and user group, which
     * only collection titles use.
     */
    public final void setSubjectTitle(@NotNull LayoutTitleCustomBinding titleBinding,
                                      @NotNull SingleGameItem item,
                                      @NotNull CustomCardActionHandler eventHandler,
                                      @NotNull String titleType) {
        if (themeChanged) {
            resetTitleTextColor(titleBinding);
        }
        SubjectEntity subject = item.getSubject();
        if (subject.isShowTitle()) {
            ConstraintLayout subjectContainer = titleBinding.containerTitle;
            ExtensionsKt.goneIf(subjectContainer, false);
        } else {
            ConstraintLayout subjectContainer2 = titleBinding.containerTitle;
            ExtensionsKt.goneIf(subjectContainer2, true);
            return;
        }

        // A null name is cached as null and shown as empty text.
        if (!Intrinsics.areEqual(this.titleData.getName(), subject.getName())) {
            titleData.setName(subject.getName());
            String name = subject.getName();
            titleBinding.titleTv.setText(name == null ? "" : name);
        }
        String home = subject.getHome();
        String rightTitle = home == null ? "" : home;
        String homeText = subject.getHomeText();
        String subjectSubTitle = homeText == null ? "" : homeText;
        // The right text is redrawn only when the home key or the home text changes. Nulls are
        // compared as empty strings, so null and empty count as equal.
        if (Intrinsics.areEqual(this.titleData.getRightHome(), rightTitle) && Intrinsics.areEqual(this.titleData.getRightText(), subjectSubTitle)) {
            // do nothing
        } else {
            this.titleData.setRightHome(rightTitle);
            this.titleData.setRightText(subjectSubTitle);
            TextView textView = titleBinding.rightTv;
            String home2 = subject.getHome();
            String string;
            if (home2 != null) {
                // Unknown and null home values both fall back to the all label, and hide gives
                // empty text. all and more prefer the subject's own home text over the default
                // resource.
                switch (home2) {
                    case "change":
                        string = ExtensionsKt.getStringById(R.string.custom_home_text_change);
                        break;
                    case "all":
                        string = getSubjectTitle(subject, R.string.custom_home_text_all);
                        break;
                    case "hide":
                        string = "";
                        break;
                    case "more":
                        string = getSubjectTitle(subject, R.string.custom_home_text_more);
                        break;
                    default:
                        string = ExtensionsKt.getStringById(R.string.custom_home_text_all);
                        break;
                }
            } else {
                string = ExtensionsKt.getStringById(R.string.custom_home_text_all);
            }
            textView.setText(string);
            TextView textView2 = titleBinding.rightTv;
            String home3 = subject.getHome();

            int arrowIcon;
            // hide and change get no arrow; every other value, including null, shows the arrow
            // icon at the end.
            if (Intrinsics.areEqual(home3, "hide") || Intrinsics.areEqual(home3, "change")) {
                arrowIcon = 0;
            } else {
                arrowIcon = R.drawable.ic_home_head_arrow;
            }
            textView2.setCompoundDrawablesWithIntrinsicBounds(0, 0, arrowIcon, 0);
        }

        ConstraintLayout constraintLayout5 = titleBinding.containerTitle;
        applyTitlePadding(titleType, constraintLayout5);
        titleBinding.rightTv.setOnClickListener((view) -> {
            onSubjectTitleClick(subject, eventHandler, view);
        });

        LottieAnimationView lottieAnimationView = titleBinding.refreshAnim;
        ExtensionsKt.goneIf(lottieAnimationView, true);
        ConstraintLayout constraintLayout4 = titleBinding.userGroup;
        ExtensionsKt.goneIf(constraintLayout4, true);
    }

    /**
     * Bottom padding is reapplied only when the title type differs from the cached one, and left,
     * top and right padding are kept. Any value other than TITLE_TYPE_SMALL, including null, gets
     * dip2px(16); small gets dip2px(8).
     */
    public final void applyTitlePadding(String str, View view) {
        if (!Intrinsics.areEqual(titleData.getTitleType(), str)) {
            titleData.setTitleType(str);
            int bottomPadding = Intrinsics.areEqual(str, TITLE_TYPE_SMALL) ? ExtensionsKt.dip2px(8.0f) : ExtensionsKt.dip2px(16.0f);
            view.setPadding(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), bottomPadding);
        }
    }

    /**
     * Loads the title color from resources with the item view's context, so it resolves against
     * the current theme.
     */
    public final void resetTitleTextColor(@NotNull LayoutTitleCustomBinding titleBinding) {
        TextView textView = titleBinding.titleTv;
        Context context = this.itemView.getContext();
        textView.setTextColor(ExtensionsKt.toColor(R.color.text_title, context));
    }

    /**
     * Subclasses must call through. It stores the item, passes it to the tracker and updates
     * themeChanged and darkMode. Example: stored false and now dark gives themeChanged true; a
     * second bind still in dark gives false.
     */
    @CallSuper
    public void bind(@NotNull CardItem item) {
        setItem(item);
        getEventTracker().setItem(item);

        Context context = this.itemView.getContext();
        boolean isDark = ThemeManager.INSTANCE.isDarkMode(context);
        // The comparison must happen before darkMode is overwritten, otherwise themeChanged would
        // always be false.
        themeChanged = this.darkMode != isDark;
        this.darkMode = isDark;
    }

    public final boolean getDarkMode() {
        return this.darkMode;
    }

    public final void resetRefreshAnimation(LayoutTitleCustomBinding titleBinding) {
        // Acts only after a theme change. It resets the title and user-name colors, stops any
        // running refresh animation, loads the asset for the current theme and rewinds it to frame
        // zero.
        if (this.themeChanged) {
            titleBinding.titleTv.setTextColor(ExtensionsKt.toColor(R.color.text_title, titleBinding.getRoot().getContext()));
            titleBinding.userNameTv.setTextColor(ExtensionsKt.toColor(R.color.custom_home_text_title_second_level, titleBinding.getRoot().getContext()));
            titleBinding.refreshAnim.cancelAnimation();

            LottieAnimationView lottieAnimationView = titleBinding.refreshAnim;
            ThemeManager themeManager = ThemeManager.INSTANCE;
            Context context = titleBinding.getRoot().getContext();
            lottieAnimationView.setAnimation(themeManager.isDarkMode(context) ? "lottie/icon_title_change_dark.json" : "lottie/icon_title_change_light.json");
            titleBinding.refreshAnim.setProgress(0.0f);
        }
    }

    @NotNull
    public final CustomPageTrackData createTrackData(@NotNull CardItem clickedItem) {
        String componentId = clickedItem.getComponent().getId();
        String componentName = clickedItem.getComponent().getName();
        return new CustomPageTrackData(this.viewModel.getPageLocation(), clickedItem.getPosition(), clickedItem.getComponentStyle(),
                componentId == null ? "" : componentId, componentName == null ? "" : componentName);
    }

    /**
     * List items also stamp the subject id and add their own exposure sources after the page's
     * sources. The exposure event is then built with subPosition and the item's component
     * position. A game with a non-empty report id is reported once, and the reported flag stops
     * repeats when the same entity is filled again.
     */
    public final void fillGameEntity(@NotNull GameEntity gameEntity, int subPosition, @NotNull CardItem item) {
        if (item instanceof CustomGameListItem) {
            gameEntity.setSubjectId(((CustomGameListItem) item).getSubject().getId());
        }
        ArrayList<ExposureSource> arrayList = new ArrayList<>();
        arrayList.addAll(getExposureHelper().getExposureSources());
        if (item instanceof CustomGameListItem) {
            arrayList.addAll(((CustomGameListItem) item).getExposureSources());
        }
        gameEntity.setExposureEvent(CustomPageExposureExtKt.createExposureEvent(gameEntity, arrayList, new ArrayList<>(), subPosition, item.getComponentPosition(), createTrackData(item)));
        if ((gameEntity.getReportId().length() > 0) && !gameEntity.isReported()) {
            GameReporter.INSTANCE.report(gameEntity);
            gameEntity.setReported(true);
        }
    }

    /**
     * Base default: no single exposure event.
     */
    @Override
    @Nullable
    public ExposureEvent getExposureEvent(int subPosition) {
        return null;
    }

    @Override
    @Nullable
    public List<ExposureEvent> getExposureEvents(int subPosition) {
        return CollectionsKt.emptyList();
    }

    @Override
    public void onAttachedToRecyclerView(@Nullable RecyclerView recyclerView) {
        RecyclerAttachListener.DefaultImpls.onAttachedToRecyclerView(this, recyclerView);
    }

    @Override
    public void onDetachedFromRecyclerView(@Nullable RecyclerView recyclerView) {
        RecyclerAttachListener.DefaultImpls.onDetachedFromRecyclerView(this, recyclerView);
    }

    /**
     * Download and package events are passed unchanged to getParentCallback and dropped when it
     * returns null.
     */
    @Override
    public void onDownloadEvent(@NotNull DownloadEntity downloadEntity) {
        BusEventListener parentCallback = getParentCallback();
        if (parentCallback != null) {
            parentCallback.onDownloadEvent(downloadEntity);
        }
    }

    @Override
    public void onDownloadStatusEvent(@NotNull EBDownloadStatus status) {
        BusEventListener parentCallback = getParentCallback();
        if (parentCallback != null) {
            parentCallback.onDownloadStatusEvent(status);
        }
    }

    @Override
    public void onPackageEvent(@NotNull EBPackage eBPackage) {
        BusEventListener parentCallback = getParentCallback();
        if (parentCallback != null) {
            parentCallback.onPackageEvent(eBPackage);
        }
    }

    @NotNull
    public final ExposurePage getExposureHelper() {
        return viewModel.getPageConfigure();
    }

    @NotNull
    public final PageLocation getPageLocation() {
        return viewModel.getPageLocation();
    }

    @NotNull
    public final CustomPageViewModel getViewModel() {
        return viewModel;
    }

    @NotNull
    public final CardItem getItem() {
        CardItem item = this._item;
        if (item != null) {
            return item;
        }
        Intrinsics.throwUninitializedPropertyAccessException("_item");
        return null;
    }

    /**
     * Last values written to the title views, which the title helpers compare against to skip
     * unchanged updates. A new holder starts with all nulls and false, so its first bind writes
     * every value.
     */
    public static final class TitleData {

        @Nullable
        public String name;
        @Nullable
        public String rightHome;
        @Nullable
        public String rightText;
        public boolean isRefresh;
        @Nullable
        public String icon;
        @Nullable
        public String userName;
        @Nullable
        public String titleType;

        public TitleData() {
            // Mask 127 sets all seven bits, so every field takes its default of null or false.
            this(null, null, null, false, null, null, null, 127, null);
        }

        /**
         * Positional accessors in field order, from name through titleType.
         */
        @Nullable
        public final String component1() {
            return this.name;
        }

        @Nullable
        public final String component2() {
            return this.rightHome;
        }

        @Nullable
        public final String component3() {
            return this.rightText;
        }

        public final boolean component4() {
            return this.isRefresh;
        }

        @Nullable
        public final String component5() {
            return this.icon;
        }

        @Nullable
        public final String component6() {
            return this.userName;
        }

        @Nullable
        public final String component7() {
            return this.titleType;
        }

        @NotNull
        public final TitleData copy(@Nullable String str, @Nullable String str2, @Nullable String str3, boolean z, @Nullable String str4, @Nullable String str5, @Nullable String str6) {
            return new TitleData(str, str2, str3, z, str4, str5, str6);
        }

        // 未传入的参数沿用原值
        public static TitleData copy$default(TitleData titleData, String str, String str2, String str3, boolean z, String str4, String str5, String str6, int mask, Object obj) {
            // A set bit selects the current value of that field in order, from bit 1 for name up
            // to bit 64 for titleType. Example: mask 126 takes only the new name and keeps the
            // other six fields.
            return titleData.copy((mask & 1) != 0 ? titleData.name : str, (mask & 2) != 0 ? titleData.rightHome : str2, (mask & 4) != 0 ? titleData.rightText : str3, (mask & 8) != 0 ? titleData.isRefresh : z, (mask & 16) != 0 ? titleData.icon : str4, (mask & 32) != 0 ? titleData.userName : str5, (mask & 64) != 0 ? titleData.titleType : str6);
        }

        @Override
        public boolean equals(@Nullable Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof TitleData)) {
                return false;
            }
            TitleData titleData = (TitleData) obj;
            if (!Intrinsics.areEqual(this.name, titleData.name) || !Intrinsics.areEqual(this.rightHome, titleData.rightHome) || !Intrinsics.areEqual(this.rightText, titleData.rightText) || this.isRefresh != titleData.isRefresh || !Intrinsics.areEqual(this.icon, titleData.icon) || !Intrinsics.areEqual(this.userName, titleData.userName) || !Intrinsics.areEqual(this.titleType, titleData.titleType)) {
                return false;
            }
            return true;
        }

        @Nullable
        public final String getIcon() {
            return this.icon;
        }

        @Nullable
        public final String getName() {
            return this.name;
        }

        @Nullable
        public final String getRightHome() {
            return this.rightHome;
        }

        @Nullable
        public final String getRightText() {
            return this.rightText;
        }

        @Nullable
        public final String getTitleType() {
            return this.titleType;
        }

        @Nullable
        public final String getUserName() {
            return this.userName;
        }

        @Override
        public int hashCode() {
            int titleTypeHash = 0;
            String str = this.name;
            int hashCode = (str == null ? 0 : str.hashCode()) * 31;
            String str2 = this.rightHome;
            int hashCode2 = (hashCode + (str2 == null ? 0 : str2.hashCode())) * 31;
            String str3 = this.rightText;
            int hashCode3 = str3 == null ? 0 : str3.hashCode();
            int hashCode4 = (hashCode2 + hashCode3) * 31;
            int refreshHash = (hashCode4 + Boolean.hashCode(this.isRefresh)) * 31;
            String str5 = this.icon;
            int hashCode5 = (refreshHash + (str5 == null ? 0 : str5.hashCode())) * 31;
            String str6 = this.userName;
            int hashCode6 = (hashCode5 + (str6 == null ? 0 : str6.hashCode())) * 31;
            String str7 = this.titleType;
            if (str7 != null) {
                titleTypeHash = str7.hashCode();
            }
            return hashCode6 + titleTypeHash;
        }

        public final boolean isRefresh() {
            return this.isRefresh;
        }

        public final void setIcon(@Nullable String str) {
            this.icon = str;
        }

        public final void setName(@Nullable String str) {
            this.name = str;
        }

        public final void setRefresh(boolean z) {
            this.isRefresh = z;
        }

        public final void setRightHome(@Nullable String str) {
            this.rightHome = str;
        }

        public final void setRightText(@Nullable String str) {
            this.rightText = str;
        }

        public final void setTitleType(@Nullable String str) {
            this.titleType = str;
        }

        public final void setUserName(@Nullable String str) {
            this.userName = str;
        }

        @Override
        @NotNull
        public String toString() {
            return "TitleData(name=" + this.name + ", rightHome=" + this.rightHome + ", rightText=" + this.rightText + ", isRefresh=" + this.isRefresh + ", icon=" + this.icon + ", userName=" + this.userName + ", titleType=" + this.titleType + ')';
        }

        public TitleData(@Nullable String str, @Nullable String str2, @Nullable String str3, boolean z, @Nullable String str4, @Nullable String str5, @Nullable String str6) {
            this.name = str;
            this.rightHome = str2;
            this.rightText = str3;
            this.isRefresh = z;
            this.icon = str4;
            this.userName = str5;
            this.titleType = str6;
        }

        public TitleData(String str, String str2, String str3, boolean z, String str4, String str5, String str6, int mask, DefaultConstructorMarker marker) {
            // A set bit replaces that argument with its default of null or false; the marker
            // argument is not used.
            this((mask & 1) != 0 ? null : str, (mask & 2) != 0 ? null : str2, (mask & 4) != 0 ? null : str3, (mask & 8) != 0 ? false : z, (mask & 16) != 0 ? null : str4, (mask & 32) != 0 ? null : str5, (mask & 64) != 0 ? null : str6);
        }
    }

    /**
     * Holds no members; the marker constructor just delegates.
     */
    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }
}
