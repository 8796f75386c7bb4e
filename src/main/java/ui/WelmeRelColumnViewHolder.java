/*
 * Shows one recommended column on a game detail page: a title, a more label given the column's
 * display home text through MoreTextUpdater, a loading bar and a horizontal inner list fed by a
 * lazily built DspColumnAdapter. bindView restores the label's enabled state and the loading bar
 * from the item's state, installs a fresh ColumnClickHandler and passes the column to the adapter.
 * A tap on the label sends a module click, then a second tracking event chosen by the column's
 * type. It then acts on the home text: it may mark the item loading and ask the view model to
 * expand the column, open the column's more link, or open the column itself. The loading flag set
 * on the item lasts across rebinds, because bindView reads it back.
 */
package ui;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.databinding.ItemGameDetailRecyclerViewBinding;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.gamedetail.entity.DspGameDetailItem;
import com.gh.gamecenter.gamedetail.entity.DspRecommendColumns;
import com.gh.gamecenter.gamedetail.entity.GameDetailRecommendColumn;

import app.tracking.ExtensionsKt;
import app.tracking.SensorsBridge;

import app.gamedetail.DspGameDetailViewModel;

import app.gamedetail.dspadapter.DspColumnAdapter;

import kotlin.text.StringsKt;

import home.custom.CardItem;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.SourceDebugExtension;

/**
 * Only DspRecommendColumns items are bound; other item types leave the views untouched.
 */
@SourceDebugExtension("SMAP\nWelmeRelColumnViewHolder.kt\nKotlin\n*S Kotlin\n*F\n+ 1 WelmeRelColumnViewHolder.kt\ncom/gh/gamecenter/gamedetail/welmerel/viewholder/WelmeRelColumnViewHolder\n+ 2 View.kt\nandroidx/core/view/ViewKt\n*L\n1#1,128:1\n254#2,2:129\n*S KotlinDebug\n*F\n+ 1 WelmeRelColumnViewHolder.kt\ncom/gh/gamecenter/gamedetail/welmerel/viewholder/WelmeRelColumnViewHolder\n*L\n46#1:129,2\n*E\n")
public final class WelmeRelColumnViewHolder extends DspItemViewHolder {

    @NotNull
    public final ItemGameDetailRecyclerViewBinding binding;

    /**
     * Read from the view model at construction and may be null; the click handler takes every game
     * field it reports from here through getGameEntity.
     */
    @Nullable
    public final GameEntity gameEntity;

    /**
     * Lazy holder for the inner adapter; the first getColumnAdapter call builds it and later calls
     * return the same instance.
     */
    @NotNull
    public final Lazy adapter$delegate;

    /**
     * Shared with the click handler, which calls expandColumn, openLink and openColumn on it.
     */
    @NotNull
    public final DspGameDetailViewModel viewModel;

    final class ColumnAdapterFactory extends Lambda<DspColumnAdapter> implements Function0<DspColumnAdapter> {
        ColumnAdapterFactory() {
            super(0);
        }

        @Override
        @NotNull
        public final DspColumnAdapter invoke() {
            // Reads the game from the view model when the adapter is first built, not from the
            // gameEntity field.
            return new DspColumnAdapter(WelmeRelColumnViewHolder.this.viewModel.getGame());
        }
    }

    /**
     * Runs when the more label is tapped, using the item, home text, column and binding captured
     * at that bind. The fields for the first event are read again from the item's column at tap
     * time, while the type checks and the more link used for navigation come from the captured
     * column.
     */
    @SourceDebugExtension("SMAP\nWelmeRelColumnViewHolder.kt\nKotlin\n*S Kotlin\n*F\n+ 1 WelmeRelColumnViewHolder.kt\ncom/gh/gamecenter/gamedetail/welmerel/viewholder/WelmeRelColumnViewHolder$bindView$1$2\n+ 2 View.kt\nandroidx/core/view/ViewKt\n*L\n1#1,128:1\n254#2,2:129\n*S KotlinDebug\n*F\n+ 1 WelmeRelColumnViewHolder.kt\ncom/gh/gamecenter/gamedetail/welmerel/viewholder/WelmeRelColumnViewHolder$bindView$1$2\n*L\n100#1:129,2\n*E\n")
    final class ColumnClickHandler extends Lambda implements Function0 {
        final DspGameDetailItem item;
        final ItemGameDetailRecyclerViewBinding binding;
        final String home;
        final GameDetailRecommendColumn subject;

        ColumnClickHandler(DspGameDetailItem dspGameDetailItem, String home, GameDetailRecommendColumn gameDetailRecommendColumn, ItemGameDetailRecyclerViewBinding itemGameDetailRecyclerViewBinding) {
            super(0);
            this.item = dspGameDetailItem;
            this.home = home;
            this.subject = gameDetailRecommendColumn;
            this.binding = itemGameDetailRecyclerViewBinding;
        }

        @Override
        public Object invoke() {
            invoke_2();
            return Unit.INSTANCE;
        }

        public final void invoke_2() {
            SensorsBridge sensorsBridge = SensorsBridge.INSTANCE;
            GameEntity gameEntity = WelmeRelColumnViewHolder.this.getGameEntity();
            String subtitle = "";
            String gameId;
            if (gameEntity == null || (gameId = gameEntity.getId()) == null) {
                gameId = "";
            }
            GameEntity gameEntity2 = WelmeRelColumnViewHolder.this.getGameEntity();
            String gameName;
            if (gameEntity2 == null || (gameName = gameEntity2.getName()) == null) {
                gameName = "";
            }
            GameEntity gameEntity3 = WelmeRelColumnViewHolder.this.getGameEntity();
            String gameCategory;
            if (gameEntity3 == null || (gameCategory = gameEntity3.getCategory()) == null) {
                gameCategory = "";
            }
            // The casts hold because bindView creates this handler only inside its
            // DspRecommendColumns type check.
            String columnTitle = ((DspRecommendColumns) this.item).getColumn().getColumnTitle();
            String columnId = ((DspRecommendColumns) this.item).getColumn().getColumnId();
            String homeText = this.home;
            GameDetailRecommendColumn.Display display = ((DspRecommendColumns) this.item).getColumn().getDisplay();
            LinkEntity moreLink;
            String type;
            // Each more-link field falls back to an empty string when the display, its more link
            // or the field itself is null; for example, a display with no more link yields type,
            // link and text all empty.
            if (display == null || (moreLink = display.getMoreLink()) == null || (type = moreLink.getType()) == null) {
                type = "";
            }
            GameDetailRecommendColumn.Display display2 = ((DspRecommendColumns) this.item).getColumn().getDisplay();
            LinkEntity moreLink2;
            String link;
            if (display2 == null || (moreLink2 = display2.getMoreLink()) == null || (link = moreLink2.getLink()) == null) {
                link = "";
            }
            GameDetailRecommendColumn.Display display3 = ((DspRecommendColumns) this.item).getColumn().getDisplay();
            LinkEntity moreLink3;
            String text;
            if (display3 == null || (moreLink3 = display3.getMoreLink()) == null || (text = moreLink3.getText()) == null) {
                text = "";
            }
            // Sent on every tap, before any type-specific event or action.
            SensorsBridge.trackGameDetailModuleClick(gameId, gameName, gameCategory, "右上角", "专题推荐", columnTitle, null, null, null, type, link, text, homeText);
            String subjectType = this.subject.getType();
            // Only the two column types tested here get a second event; any other type goes
            // straight to the action below.
            if (Intrinsics.areEqual(subjectType, "dsp_game_column")) {
                String codeId = this.subject.getCodeId();
                // The layout label is looked up by column type; a type with no entry in the map is
                // reported as an empty string.
                String layoutLabel = (String) CardItem.Companion.getGameLayoutLabels().get(this.subject.getType());
                String columnLabel = layoutLabel == null ? "" : layoutLabel;
                String subjectTitle = this.subject.getColumnTitle();
                String subjectId = this.subject.getColumnId();
                GameDetailRecommendColumn.Display subjectDisplay = this.subject.getDisplay();
                String subjectHome;
                if (subjectDisplay == null || (subjectHome = subjectDisplay.getHome()) == null) {
                    subjectHome = "";
                }
                GameDetailRecommendColumn.Display subjectDisplay2 = this.subject.getDisplay();
                LinkEntity subjectLink;
                String subjectLinkType;
                if (subjectDisplay2 == null || (subjectLink = subjectDisplay2.getMoreLink()) == null || (subjectLinkType = subjectLink.getType()) == null) {
                    subjectLinkType = "";
                }
                GameDetailRecommendColumn.Display subjectDisplay3 = this.subject.getDisplay();
                LinkEntity subjectLink2;
                String subjectLinkValue;
                if (subjectDisplay3 == null || (subjectLink2 = subjectDisplay3.getMoreLink()) == null || (subjectLinkValue = subjectLink2.getLink()) == null) {
                    subjectLinkValue = "";
                }
                GameDetailRecommendColumn.Display subjectDisplay4 = this.subject.getDisplay();
                LinkEntity subjectLink3;
                String subjectLinkText;
                if (subjectDisplay4 == null || (subjectLink3 = subjectDisplay4.getMoreLink()) == null || (subjectLinkText = subjectLink3.getText()) == null) {
                    subjectLinkText = "";
                }
                // This event carries the column's code id and layout label; the other branch
                // reports the current game's name and subtitle instead.
                SensorsBridge.trackEventDefaults(sensorsBridge, codeId, "dsp广告游戏详情页", null, null, null, 0, null, null, null, columnLabel, subjectTitle, subjectId, null, "右上角", subjectHome, subjectLinkType, subjectLinkValue, subjectLinkText, null, null, 791036, null);
            } else if (Intrinsics.areEqual(subjectType, "column")) {
                GameEntity subjectGame = WelmeRelColumnViewHolder.this.getGameEntity();
                String subjectGameName;
                if (subjectGame == null || (subjectGameName = subjectGame.getName()) == null) {
                    subjectGameName = "";
                }
                String subjectTitle = this.subject.getColumnTitle();
                String subjectId = this.subject.getColumnId();
                GameDetailRecommendColumn.Display subjectDisplay = this.subject.getDisplay();
                LinkEntity subjectLink;
                String subjectLinkText;
                if (subjectDisplay == null || (subjectLink = subjectDisplay.getMoreLink()) == null || (subjectLinkText = subjectLink.getText()) == null) {
                    subjectLinkText = "";
                }
                GameDetailRecommendColumn.Display subjectDisplay2 = this.subject.getDisplay();
                LinkEntity subjectLink2;
                String subjectLinkType;
                if (subjectDisplay2 == null || (subjectLink2 = subjectDisplay2.getMoreLink()) == null || (subjectLinkType = subjectLink2.getType()) == null) {
                    subjectLinkType = "";
                }
                GameDetailRecommendColumn.Display subjectDisplay3 = this.subject.getDisplay();
                LinkEntity subjectLink3;
                String subjectLinkValue;
                if (subjectDisplay3 == null || (subjectLink3 = subjectDisplay3.getMoreLink()) == null || (subjectLinkValue = subjectLink3.getLink()) == null) {
                    subjectLinkValue = "";
                }
                GameDetailRecommendColumn.Display subjectDisplay4 = this.subject.getDisplay();
                String subjectHome;
                if (subjectDisplay4 == null || (subjectHome = subjectDisplay4.getHome()) == null) {
                    subjectHome = "";
                }
                // The subtitle is used only in this branch; a null game or a null subtitle leaves
                // it empty.
                GameEntity currentGame = WelmeRelColumnViewHolder.this.getGameEntity();
                if (currentGame != null) {
                    String gameSubtitle = currentGame.getSubtitle();
                    if (gameSubtitle != null) {
                        subtitle = gameSubtitle;
                    }
                }
                SensorsBridge.trackColumnClickDefault(sensorsBridge, null, null, null, 0, null, null, null, subjectLinkType, subjectLinkValue, subjectLinkText, subjectId, subjectTitle, "", subjectGameName, "dsp广告游戏详情页", null, "右上角", subjectHome, subtitle, null, null, null, 3702911, null);
            }
            // Chooses the action from the home text. Each hash test is followed by equals, so only
            // an exact match of one of the three labels acts; any other text, including empty,
            // does nothing beyond the tracking above.
            String action = this.home;
            int hashCode;
            if ((hashCode = action.hashCode()) != 683136) {
                if (hashCode != 839846) {
                    if (hashCode == 25093979 && action.equals("换一批")) {
                        ((DspRecommendColumns) this.item).getItemState().setLoading(true);
                        // The item's loading flag is set just above, before the request; bindView
                        // reads it back, so a rebind while expandColumn runs keeps the label
                        // disabled and the bar shown.
                        this.binding.moreTv.setEnabled(false);
                        View view = this.binding.headPb;
                        view.setVisibility(View.VISIBLE);
                        WelmeRelColumnViewHolder.this.viewModel.expandColumn((DspRecommendColumns) this.item);
                    }
                } else if (action.equals("更多")) {
                    // Nothing opens if the captured column has no display or no more link.
                    GameDetailRecommendColumn.Display moreDisplay = this.subject.getDisplay();
                    if (moreDisplay != null) {
                        LinkEntity targetLink = moreDisplay.getMoreLink();
                        if (targetLink != null) {
                            WelmeRelColumnViewHolder.this.viewModel.openLink(targetLink);
                        }
                    }
                }
            } else if (action.equals("全部")) {
                // Opens the column read from the item at tap time, not the captured one.
                WelmeRelColumnViewHolder.this.viewModel.openColumn(((DspRecommendColumns) this.item).getColumn());
            }
        }
    }

    public WelmeRelColumnViewHolder(@NotNull DspGameDetailViewModel viewModel, @NotNull ItemGameDetailRecyclerViewBinding binding) {
        super(binding.getRoot());
        this.viewModel = viewModel;
        this.binding = binding;
        this.gameEntity = viewModel.getGame();
        this.adapter$delegate = LazyKt.lazy(new ColumnAdapterFactory());
    }

    /**
     * Builds the adapter on the first call; bindView's null-adapter check relies on this being the
     * only adapter ever set on the list.
     */
    public final DspColumnAdapter getColumnAdapter() {
        return (DspColumnAdapter) this.adapter$delegate.getValue();
    }

    @Nullable
    public final GameEntity getGameEntity() {
        return this.gameEntity;
    }

    @NotNull
    public final ItemGameDetailRecyclerViewBinding getBinding() {
        return this.binding;
    }

    @Override
    public void bindView(@NotNull DspGameDetailItem item) {
        if (item instanceof DspRecommendColumns) {
            DspRecommendColumns dspRecommendColumns = (DspRecommendColumns) item;
            GameDetailRecommendColumn column = dspRecommendColumns.getColumn();
            GameDetailRecommendColumn.Display display = column.getDisplay();
            String home;
            // A null display or null home becomes an empty string; this text drives both the
            // label's visibility check and which action a tap takes.
            if (display == null || (home = display.getHome()) == null) {
                home = "";
            }
            ItemGameDetailRecyclerViewBinding binding = this.binding;
            binding.titleTv.setText(column.getColumnTitle());
            TextView textView = binding.moreTv;
            // Visibility depends on StringsKt.isBlank(home). The label text is applied through
            // MoreTextUpdater.
            ExtensionsKt.setVisibleOrHide(textView, StringsKt.isBlank(home), new MoreTextUpdater(binding, home));
            // Restores the label and the bar from the item's loading flag on every bind, so a
            // recycled holder shows the right state: while loading, the label is disabled and the
            // bar gets 0 (View.VISIBLE), otherwise 8 (View.GONE).
            this.binding.moreTv.setEnabled(!dspRecommendColumns.getItemState().getLoading());
            View view = this.binding.headPb;
            view.setVisibility(dspRecommendColumns.getItemState().getLoading() ? 0 : 8);
            TextView textView2 = this.binding.moreTv;
            // A new handler on each bind replaces the old listener, so taps act on the item and
            // home text bound last.
            ColumnClickHandler clickHandler = new ColumnClickHandler(item, home, column, binding);
            textView2.setOnClickListener(v -> clickHandler.invoke());
            // Layout manager and adapter are installed once, when no adapter is set yet;
            // orientation 0 is horizontal.
            if (this.binding.recyclerView.getAdapter() == null) {
                this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this.itemView.getContext(), 0, false));
                this.binding.recyclerView.setAdapter(getColumnAdapter());
            }
            // Runs on every bind so the shared adapter shows the current column.
            getColumnAdapter().setColumn(dspRecommendColumns.getColumn());
        }
    }
}
