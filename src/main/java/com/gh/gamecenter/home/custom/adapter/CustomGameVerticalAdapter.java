/*
 * Shows a subject's games as rows in a RecyclerView, arranged in groups of the subject's game
 * count, with the last group sized to fill the screen. setSubject stores the SubjectEntity and
 * submits its games. onBindViewHolder then passes that subject's display flags to each
 * SimpleGameItemViewHolder, which styles the row, sets up the download button and reports exposure
 * events. Package, download-status and update events find the affected game by package name or
 * game id and refresh only that row. Row clicks and download clicks both go to the shared
 * CustomCardActionHandler.
 */
package com.gh.gamecenter.home.custom.adapter;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import com.gh.gamecenter.adapter.viewholder.GameViewHolder;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.entity.SubjectEntity;
import com.gh.gamecenter.eventbus.EBDownloadStatus;
import com.gh.gamecenter.eventbus.EBPackage;
import com.gh.gamecenter.feature.entity.ApkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;
import com.gh.gamecenter.feature.game.GameItemViewHolder;
import com.gh.gamecenter.game.vertical.GameVerticalBinding;
import com.gh.gamecenter.R;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import h8.DownloadHelper;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

import com.gh.download.DownloadEntity;

import wd.CustomCardActionHandler;

import exposure.ExposureHolder;

import db.DspTracker;

import kotlin.collections.CollectionsKt;

import v7.JsonUtils;

/**
 * Items are keyed by game id, and every bind depends on the subject set through setSubject.
 */
@SourceDebugExtension({"SMAP\nCustomGameVerticalAdapter.kt\nKotlin\n*S Kotlin\n*F\n+ 1 CustomGameVerticalAdapter.kt\ncom/gh/gamecenter/home/custom/adapter/CustomGameVerticalAdapter\n+ 2 _Collections.kt\nkotlin/collections/CollectionsKt___CollectionsKt\n*L\n1#1,234:1\n1864#2,3:235\n1864#2,2:238\n1747#2,3:240\n1866#2:243\n*S KotlinDebug\n*F\n+ 1 CustomGameVerticalAdapter.kt\ncom/gh/gamecenter/home/custom/adapter/CustomGameVerticalAdapter\n*L\n75#1:235,3\n92#1:238,2\n93#1:240,3\n92#1:243\n*E\n"})
public final class CustomGameVerticalAdapter extends CustomBaseChildAdapter<GameEntity, RecyclerView.ViewHolder> {

    // Handed to every view holder so that row clicks and download clicks reach the same handler.
    @NotNull
    public final CustomCardActionHandler eventHelper;
    // Width of the display in pixels, read once in the constructor and used to size every row.
    public final int screenWidth;
    // Stays unset until setSubject runs; onBindViewHolder and onGameItemClick read it, so binding
    // before setSubject fails.
    public SubjectEntity subject;
    // When true, each bound row's background is cleared to transparent.
    public boolean transparentBackground;

    // Holds one game row and keeps the bound game so its exposure event can be reported later.
    public static final class SimpleGameItemViewHolder extends RecyclerView.ViewHolder implements ExposureHolder {

        @Nullable
        public GameEntity gameEntity;

        @NotNull
        public final CustomCardActionHandler eventHelper;

        @NotNull
        public final GameVerticalBinding ui;

        /**
         * Created on the first bind and reused on later binds, with its view fields pointed at
         * this binding's views each time.
         */
        @Nullable
        public GameViewHolder gameViewHolder;

        public SimpleGameItemViewHolder(@NotNull GameVerticalBinding ui, @NotNull CustomCardActionHandler eventHelper) {
            super(ui.getRoot());
            this.ui = ui;
            this.eventHelper = eventHelper;
        }

        public final void bindItem(@NotNull RecyclerView.Adapter<RecyclerView.ViewHolder> adapter, @NotNull GameEntity gameEntity, int position,
                                   int gameCount, int screenWidth, @NotNull String entrance, @NotNull String location, @NotNull String briefStyle, boolean showTag, boolean showRating,
                                   boolean showPrice, @NotNull String subjectTag) {
            Context context = this.itemView.getContext();
            this.gameEntity = gameEntity;
            // Every row gets the same start padding; only the end padding and width depend on the
            // row's group.
            int paddingStart = ExtensionsKt.dpToPx(16.0f);
            // Items of the last group of gameCount entries are sized and padded differently
            boolean isLastGroup = position >= (adapter.getItemCount() % gameCount == 0 ? adapter.getItemCount() - gameCount : adapter.getItemCount() - (adapter.getItemCount() % gameCount));
            // Worked example for the group test: with 10 items and gameCount 3, 10 % 3 is 1, so
            // only position 9 is in the last group; with 9 items, positions 6 to 8 are. A
            // gameCount of 0 throws ArithmeticException.
            int paddingEnd = ExtensionsKt.dpToPx(isLastGroup ? 16.0f : 0.0f);
            int itemHeight = ExtensionsKt.dpToPx(80.0f);
            ViewGroup.LayoutParams params;
            // Rows outside the last group are 24dp narrower than the screen with a 1px end
            // padding, so the next row peeks in. Rows in the last group are screenWidth minus 1
            // wide with 16dp end padding.
            if (!isLastGroup) {
                paddingEnd++;
                params = new ViewGroup.LayoutParams(screenWidth - ExtensionsKt.dpToPx(24.0f), itemHeight);
            } else {
                params = new ViewGroup.LayoutParams(screenWidth - 1, itemHeight);
            }
            this.itemView.setLayoutParams(params);
            GameVerticalBinding gameVerticalBinding = this.ui;
            TextView titleView = gameVerticalBinding.getTitleView();
            titleView.setTextColor(ExtensionsKt.getColorByIdWithContext(com.gh.gamecenter.R.color.text_primary, context));
            gameVerticalBinding.getLabelView().setTextColor(ExtensionsKt.getColorByIdWithContext(com.gh.gamecenter.R.color.label_highlight, context));
            gameVerticalBinding.getDownloadButton().setBackground(ExtensionsKt.getDrawableByIdWithContext(com.gh.gamecenter.R.drawable.shape_download_button_simply, context));
            gameVerticalBinding.getSubtitleView().setTextColor(ExtensionsKt.getColorByIdWithContext(com.gh.gamecenter.R.color.text_subtitle, context));
            JsonUtils.bindTitle(gameVerticalBinding.getTitleView(), gameEntity, false);
            gameVerticalBinding.getBadge().bindBadge(gameEntity, showRating);
            JsonUtils.bindTags(gameVerticalBinding.getContainerLayout(), gameVerticalBinding.getBriefView(), gameEntity, subjectTag);
            GameItemViewHolder.Companion companion = GameItemViewHolder.Companion;
            companion.applyServerLabel(gameVerticalBinding.getTitleView(), gameVerticalBinding.getLabelView(), gameEntity);
            // The single-argument setTextAppearance exists only from API 23; older devices need
            // the overload that takes a Context.
            if (Build.VERSION.SDK_INT >= 23) {
                gameVerticalBinding.getRatingView().setTextAppearance(com.gh.gamecenter.R.style.CustomPageGameRating);
            } else {
                gameVerticalBinding.getRatingView().setTextAppearance(context, com.gh.gamecenter.R.style.CustomPageGameRating);
            }
            gameVerticalBinding.getRatingView().setPadding(0, 0, ExtensionsKt.dpToPx(8.0f), 0);
            ExtensionsKt.setDrawableStartWithDefaults(gameVerticalBinding.getRatingView(), Integer.valueOf(com.gh.gamecenter.R.drawable.ic_card_page_rating), null, null, 6, null);
            BriefStyleHelper.INSTANCE.applyBriefStyle(gameVerticalBinding.getRatingView(), briefStyle, gameEntity);
            BriefStyleHelper.INSTANCE.applyBriefStyleTag(gameVerticalBinding.getSubtitleView(), briefStyle, gameEntity);
            companion.applyGameSubtitleSimple(gameEntity, gameVerticalBinding.getServerView(), gameVerticalBinding.getExtraLayout(), gameVerticalBinding.getTitleView(), showTag, gameVerticalBinding.getExtraView(), showPrice);
            DspTracker.INSTANCE.trackExposure(gameVerticalBinding.getDspView(), gameEntity);
            // Tags the download button with a fixed business name, whatever the subject.
            ExtensionsKt.setBusinessName(gameVerticalBinding.getDownloadButton(), "推荐榜单专题");
            GameViewHolder gameViewHolder = this.gameViewHolder;
            // The GameViewHolder wrapper is built only once per holder, then refreshed below for
            // the current binding.
            if (gameViewHolder == null) {
                gameViewHolder = new GameViewHolder(gameVerticalBinding.getRoot());
                this.gameViewHolder = gameViewHolder;
            }
            gameViewHolder.subtitleTv = gameVerticalBinding.getSubtitleView();
            gameViewHolder.downloadButton = gameVerticalBinding.getDownloadButton();
            gameViewHolder.tagTv = gameVerticalBinding.getTagTv();
            gameViewHolder.lottieView = gameVerticalBinding.getLottieView();
            gameViewHolder.containerLayout = gameVerticalBinding.getContainerLayout();
            gameViewHolder.iconImage = gameVerticalBinding.getIconImage();
            gameViewHolder.sizeTv = gameVerticalBinding.getSizeTv();
            gameViewHolder.extraView = gameVerticalBinding.getExtraInfoView();
            gameViewHolder.labelTv = gameVerticalBinding.getLabelView();
            // The view fields must be assigned before this call, because DownloadHelper reads them
            // through the wrapper.
            DownloadHelper.INSTANCE.bindDownloadButton(context, gameEntity, gameViewHolder, briefStyle);
            SimpleGameItemViewHolder holder = this;
            // Download clicks report the raw adapter position to onItemClick, whereas row clicks
            // report the position within the group.
            DownloadHelper.bindDownloadClickWithDefaults(context, gameVerticalBinding.getDownloadButton(), gameEntity, position, adapter, entrance, null, location, gameEntity.getExposureInfo(), () -> onDownloadClick(holder, position, gameEntity), 64, null);
            // End padding is applied last, after the width set at the top of this method.
            gameVerticalBinding.getRoot().setPadding(paddingStart, gameVerticalBinding.getRoot().getPaddingTop(), paddingEnd, gameVerticalBinding.getRoot().getPaddingBottom());
        }

        // Replaces the parameters flagged in mask with their defaults
        public static void bindWithDefaults(SimpleGameItemViewHolder holder, RecyclerView.Adapter adapter, GameEntity gameEntity, int position, int gameCount, int screenWidth, String entrance, String location, String briefStyle, boolean showTag, boolean showRating, boolean showPrice, String subjectTag, int mask, Object marker) {
            // Only entrance (bit 32), location (bit 64) and subjectTag (bit 2048) have defaults,
            // each the empty string. The other arguments always pass through as given.
            if ((mask & 32) != 0) {
                entrance = "";
            }
            if ((mask & 64) != 0) {
                location = "";
            }
            if ((mask & 2048) != 0) {
                subjectTag = "";
            }
            holder.bindItem(adapter, gameEntity, position, gameCount, screenWidth, entrance, location, briefStyle, showTag, showRating, showPrice, subjectTag);
        }

        /**
         * Sends the download click through the holder's handler with the adapter position.
         */
        public static final void onDownloadClick(SimpleGameItemViewHolder holder, int position, GameEntity gameEntity) {
            holder.eventHelper.onItemClick(position, gameEntity);
        }

        /**
         * Returns null when no game has been bound yet or the game has no exposure info or fresh
         * event.
         */
        @Override
        @Nullable
        public ExposureEvent getExposureEvent() {
            ExposureEvent exposureInfo;
            ExposureEvent freshExposureEvent;
            GameEntity gameEntity = this.gameEntity;
            if (gameEntity == null || (exposureInfo = gameEntity.getExposureInfo()) == null || (freshExposureEvent = exposureInfo.getFreshExposureEvent()) == null) {
                return null;
            }
            return freshExposureEvent;
        }

        @Nullable
        public final GameViewHolder getGameViewHolder() {
            return gameViewHolder;
        }

        public final void setGameViewHolder(@Nullable GameViewHolder gameViewHolder) {
            this.gameViewHolder = gameViewHolder;
        }

    }

    // Bit 2 of mask replaces transparentBackground with false before the main constructor runs.
    public CustomGameVerticalAdapter(Context context, boolean transparentBackground, CustomCardActionHandler eventHelper, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? false : transparentBackground, eventHelper);
    }

    public CustomGameVerticalAdapter(@NotNull Context context, boolean transparentBackground, @NotNull CustomCardActionHandler eventHelper) {
        super(context);
        this.transparentBackground = transparentBackground;
        this.eventHelper = eventHelper;
        // Screen width is read once here, so rows are sized from the metrics at construction time.
        this.screenWidth = context.getResources().getDisplayMetrics().widthPixels;
    }

    // Walks the display items with a running index and refreshes only the first game whose apk
    // list has a package named str. Games with empty apk lists never match, and a null str matches
    // only a null package name.
    public final void notifyPackageChanged(String str) {
        int i = 0;
        for (Object obj : getDisplayItems()) {
            int next = i + 1;
            // Guards against the index overflowing past Integer.MAX_VALUE into negative values.
            if (i < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            ArrayList<ApkEntity> apkList = ((GameEntity) obj).getApkList();
            boolean matched = false;
            if (!(apkList instanceof Collection) || !apkList.isEmpty()) {
                Iterator<ApkEntity> it = apkList.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    if (Intrinsics.areEqual(it.next().getPackageName(), str)) {
                        matched = true;
                        break;
                    }
                }
            }
            if (matched) {
                notifyItemChanged(i);
                // Stops at the first match, so any later game with the same package is not
                // refreshed by this call.
                break;
            } else {
                i = next;
            }
        }
    }

    // Install and uninstall events are matched by package name only.
    @Override
    public void onPackageEvent(@NotNull EBPackage eBPackage) {
        notifyPackageChanged(eBPackage.getPackageName());
    }

    // Download status changes are routed through the same package-name lookup.
    @Override
    public void onDownloadStatus(@NotNull EBDownloadStatus eBDownloadStatus) {
        notifyPackageChanged(eBDownloadStatus.getPackageName());
    }

    // Finds the first display item whose id equals the download's game id, with i left at -1 when
    // none does, and refreshes only that row.
    @Override
    public void onUpdateEvent(@NotNull DownloadEntity downloadEntity) {
        Iterator it = getDisplayItems().iterator();
        int i = 0;
        while (true) {
            if (!it.hasNext()) {
                i = -1;
                break;
            } else if (Intrinsics.areEqual(((GameEntity) it.next()).getId(), downloadEntity.getGameId())) {
                break;
            } else {
                i++;
            }
        }
        if (i >= 0) {
            notifyItemChanged(i);
        }
    }

    // Needs setSubject to have run; every display flag passed to the holder comes from the current
    // subject.
    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, final int i) {
        if (holder instanceof SimpleGameItemViewHolder) {
            if (this.transparentBackground) {
                holder.itemView.setBackgroundColor(ExtensionsKt.getColorById(R.color.transparent));
            }
            final GameEntity gameEntity = this.getDisplayItems().get(i);
            String subjectTag = this.subject.getSubjectTag();
            // A mask of 96 sets bits 32 and 64, so entrance and location become empty strings. A
            // null subject tag is turned into an empty string here, so bit 2048 stays clear.
            SimpleGameItemViewHolder.bindWithDefaults((SimpleGameItemViewHolder) holder, this, gameEntity, i, this.subject.getGameCount(), this.screenWidth, null, null, this.subject.getBriefStyle(), this.subject.isShowTag(), this.subject.isShowRating(), this.subject.isShowPrice(), subjectTag == null ? "" : subjectTag, 96, null);
            // The listener captures this bind's position and game, and is replaced on every
            // rebind.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public final void onClick(View view) {
                    CustomGameVerticalAdapter.onGameItemClick(i, CustomGameVerticalAdapter.this, gameEntity, view);
                }
            });
        }
    }

    // Reports the position within its group. For example, with gameCount 3, position 7 gives 7 % 3
    // = 1.
    public static final void onGameItemClick(int i, CustomGameVerticalAdapter customGameVerticalAdapter, GameEntity gameEntity, View view) {
        int position = i % customGameVerticalAdapter.subject.getGameCount();
        customGameVerticalAdapter.eventHelper.onItemSelected(position, gameEntity);
    }

    // The view type is ignored; every row uses a GameVerticalBinding built in code from the
    // adapter's context.
    @Override
    @NotNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup viewGroup, int i) {
        return new SimpleGameItemViewHolder(new GameVerticalBinding(getContext()), this.eventHelper);
    }

    // Uses the game id as the item key, so two games with the same id get the same key.
    @Override
    @NotNull
    public String getItemKey(@NotNull GameEntity gameEntity) {
        return gameEntity.getId();
    }

    // Replaces the subject before submitting its games, so rows bound after the new list arrives
    // read the new subject's flags and game count.
    public final void setSubject(@NotNull SubjectEntity data) {
        this.subject = data;
        CustomBaseChildAdapter.submitList$default(this, data.getGames(), false, 2, null);
    }

}
