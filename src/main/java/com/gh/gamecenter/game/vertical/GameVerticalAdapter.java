/*
 * Shows the games of one subject as fixed-size cards in a RecyclerView and keeps them in step with
 * new subject data, download events and dark mode. The adapter reads every item from the subject's
 * game list. A first game with remark text is treated as a header and skipped, so adapter position
 * p maps to list index p plus the header count. updateSubject compares a snapshot of the game
 * count and joined ids, plus the dark mode flag, to choose between rebinding every item and a full
 * refresh. The nested view holder sizes one card, binds its name, icon, tags, rating and download
 * button, and reuses one GameItemHolder per card for the download state.
 */
package com.gh.gamecenter.game.vertical;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenvifen.adapter.BaseRecyclerAdapter;
import com.gh.download.DownloadEntity;
import app.install.GameItemViewHolder;
import app.download8.GameDownloadViews;
import app.analytics.DownloadItemUtils;
import app.analytics.GameRouter;
import app.tracking.DarkModeManager;
import app.tracking.ExtensionsKt;
import viewholder.GameItemHolder;

import com.gh.gamecenter.R;
import com.gh.gamecenter.entity.SubjectEntity;
import com.gh.gamecenter.feature.entity.ApkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.GameSubjectData;

import java.util.Iterator;
import java.util.List;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class GameVerticalAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder> {
    @NotNull
    public SubjectEntity subject;
    @NotNull
    public Function2<? super Integer, ? super GameEntity, Unit> itemClickListener;
    /**
     * Device width in pixels, read once at construction; bindGame derives each card's width from
     * it.
     */
    public final int screenWidth;
    /**
     * When true, each bound card gets a transparent background; when false the background is not
     * touched, so a recycled card keeps whatever it had.
     */
    public boolean useTransparentBackground;
    // game count and concatenated game ids of the last bound subject
    @Nullable
    public Pair<Integer, String> lastSnapshot;
    // dark mode state at the last full refresh
    public boolean cachedFlag;

    /**
     * Applies a default for the transparency flag: when bit 8 of mask is set the passed flag is
     * ignored and false is used, and no other bit of mask is read.
     */
    public GameVerticalAdapter(Context context, SubjectEntity mSubjectEntity, Function2 mItemClick, boolean useTransparentBackground, int mask, DefaultConstructorMarker marker) {
        this(context, mSubjectEntity, mItemClick, (mask & 8) != 0 ? false : useTransparentBackground);
    }

    public GameVerticalAdapter(@NotNull Context context, @NotNull SubjectEntity mSubjectEntity, @NotNull Function2<? super Integer, ? super GameEntity, Unit> mItemClick, boolean useTransparentBackground) {
        super(context);
        this.subject = mSubjectEntity;
        this.itemClickListener = mItemClick;
        this.useTransparentBackground = useTransparentBackground;
        this.screenWidth = mContext.getResources().getDisplayMetrics().widthPixels;
        // Records the dark mode state so that updateSubject can detect a switch later.
        cachedFlag = DarkModeManager.INSTANCE.isSystemDarkMode(context);
        String it = "";

        // Ids are joined with no separator, e.g. "a1" and "b2" give "a1b2"; the snapshot is stored
        // only when this string is non-empty, so a subject with no ids leaves lastSnapshot null
        // and the first updateSubject finds unequal counts.
        List<GameEntity> games = subject.getGames();
        if (games != null) {
            Iterator<GameEntity> iterator = games.iterator();
            while (iterator.hasNext()) {
                it += iterator.next().getId();
            }
        }
        if (it.length() > 0) {
            lastSnapshot = new Pair<>(subject.getGames() != null ? subject.getGames().size() : 0, it);
        }
    }

    @NotNull
    @Override
    public GameVerticalViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();

        GameItemUi ui = new GameItemUi(context);
        return new GameVerticalViewHolder(ui);
    }

    @Override
    public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, final int position) {
        // Only GameVerticalViewHolder items are bound; any other holder is left as it is.
        if (holder instanceof GameVerticalViewHolder) {
            if (this.useTransparentBackground) {
                holder.itemView.setBackgroundColor(ExtensionsKt.getColorRes(R.color.transparent));
            }
            List<GameEntity> gameList = subject.getGames();
            // Positions skip the header, so with a header present position 0 reads list index 1.
            GameEntity gameEntity = gameList.get(getHeaderCount() + position);
            GameSubjectData data = gameEntity.getSubjectData();
            // Throws a NullPointerException when the game has no subject data, so every listed
            // game must carry it.
            Intrinsics.checkNotNull(data);
            GameVerticalAdapter adapter = this;
            GameSubjectData subjectData = data;
            // Mask 192 is 0x40 plus 0x80, so bindGameDefaults turns both null strings into empty
            // entrance and location; the subject's list count serves as the column count.
            GameVerticalViewHolder.bindGameDefaults((GameVerticalViewHolder) holder, (RecyclerView.Adapter) adapter, gameEntity, subjectData, position, adapter.subject.getListCount(), this.screenWidth, (String) null, (String) null, 192, (Object) null);
            GameVerticalAdapter adapter1 = this;
            // The click passes the adapter position, not the list index, together with the game to
            // onItemClick.
            holder.itemView.setOnClickListener(view -> onItemClick(adapter1, position, gameEntity, view));
        }

    }

    /**
     * Swaps in the new subject and picks how to redraw by comparing it with the snapshot taken at
     * the previous bind.
     */
    public final void updateSubject(@NotNull SubjectEntity updateData) {

        this.subject = updateData;
        String it = "";
        List<GameEntity> games = updateData.getGames();
        if (games != null) {
            Iterator<GameEntity> iterator = games.iterator();
            while (iterator.hasNext()) {
                it += iterator.next().getId();
            }
        }
        // Either count may be null: lastCount when no snapshot exists yet, newCount when the new
        // subject has no game list.
        Integer lastCount = this.lastSnapshot != null ? this.lastSnapshot.getFirst() : null;
        Integer newCount = games != null ? games.size() : null;
        // same count but different games, or a dark mode switch: rebind all items;
        // otherwise a changed count needs a full refresh
        if ((Intrinsics.areEqual(lastCount, newCount) && !Intrinsics.areEqual(this.lastSnapshot != null ? this.lastSnapshot.getSecond() : null, it))
                || cachedFlag != DarkModeManager.INSTANCE.isSystemDarkMode(mContext)) {
            // Example: a snapshot of (3, "a1b2c3") and new ids "a1b2d4" give equal counts with
            // different ids, so every item is rebound in place; a dark mode switch also lands here
            // even when the count changed, and only this branch updates cachedFlag.
            notifyItemRangeChanged(0, getItemCount());
            cachedFlag = DarkModeManager.INSTANCE.isSystemDarkMode(mContext);
        } else if (!Intrinsics.areEqual(lastCount, newCount)) {
            // Reached when the count changed and dark mode did not, e.g. 3 games becoming 5; an
            // unchanged count and id string with no mode switch notifies nothing.
            this.notifyDataSetChanged();
        }
        // Unlike in the constructor, the snapshot is overwritten every time, even with an empty id
        // string; a null game list is stored with count 0.
        lastSnapshot = new Pair<>(updateData.getGames() != null ? updateData.getGames().size() : 0, it);
    }

    @Override
    public int getItemCount() {
        List<GameEntity> gameList = subject.getGames();
        // A header game is left out of the count, e.g. 6 games whose first has a remark give 5
        // items.
        return gameList.size() - getHeaderCount();
    }

    // the first game is a header when it carries header text
    public final int getHeaderCount() {
        // Only the first game is inspected; a null or empty remark means no header, and an empty
        // list also gives 0.
        List<GameEntity> gameList = subject.getGames();
        if (!gameList.isEmpty()) {
            String text = gameList.get(0).getRemark();
            return text == null || text.length() == 0 ? 0 : 1;
        }

        return 0;
    }

    /**
     * Scans games in list order and then each game's APKs; the first APK whose package name
     * matches rebinds that game's adapter position (list index minus header count) and ends the
     * search, so later matches are ignored.
     */
    public final void scrollToPackage(@NotNull String packageName) {

        List<GameEntity> gameList = subject.getGames();
        int size = gameList.size();
        for (int i = 0; i < size; ++i) {
            GameEntity gameEntity = gameList.get(i);

            for (ApkEntity apk : gameEntity.getApkList()) {
                if (Intrinsics.areEqual(apk.getPackageNameText(), packageName)) {
                    this.notifyItemChanged(i - this.getHeaderCount());
                    return;
                }
            }
        }
    }

    /**
     * A null download redraws everything; otherwise only the first game whose id equals the
     * download's game id is rebound, and no match does nothing.
     */
    public final void scrollToGame(@Nullable DownloadEntity download) {

        if (download == null) {
            this.notifyDataSetChanged();
        } else {
            List<GameEntity> gameList = subject.getGames();
            int size = gameList.size();
            for (int i = 0; i < size; ++i) {
                GameEntity gameEntity = gameList.get(i);

                if (Intrinsics.areEqual(download.getGameId(), gameEntity.getId())) {
                    notifyItemChanged(i - getHeaderCount());
                    return;
                }
            }
        }
    }

    /**
     * The index reported to the listener wraps by the subject's list count, e.g. position 7 with a
     * list count of 3 gives 1.
     */
    public static final void onItemClick(GameVerticalAdapter adapter, int position, GameEntity gameEntity, View view) {

        adapter.itemClickListener.invoke(position % adapter.subject.getListCount(), gameEntity);
    }

    /**
     * Holds one card built from GameItemUi; binding gives access to the card's child views, and
     * exposure is created on the first bind and reused afterwards.
     */
    public static final class GameVerticalViewHolder extends RecyclerView.ViewHolder {
        @Nullable
        public GameItemHolder exposure;
        @NotNull
        public final GameItemUi binding;

        public GameVerticalViewHolder(@NotNull GameItemUi ui) {
            super(ui.getRoot());
            this.binding = ui;

        }

        /**
         * Fills in defaults chosen by mask before delegating to bindGame: bit 4 clears
         * subjectData, bit 0x40 sets entrance to an empty string and bit 0x80 does the same for
         * location.
         */
        public static void bindGameDefaults(
                GameVerticalViewHolder holder,
                RecyclerView.Adapter adapter,
                GameEntity entity,
                GameSubjectData subjectData,
                int position,
                int columnCount,
                int screenWidth,
                String entrance,
                String location,
                int mask,
                Object marker) {
            if ((mask & 4) != 0) {
                subjectData = null;
            }
            if ((mask & 0x40) != 0) {
                entrance = "";
            }
            if ((mask & 0x80) != 0) {
                location = "";
            }

            holder.bindGame(
                    adapter,
                    entity,
                    subjectData,
                    position,
                    columnCount,
                    screenWidth,
                    entrance,
                    location
            );
        }

        /**
         * Sizes the card, applies theme colors, binds the game's texts, labels and rating, then
         * wires the exposure holder and download button; columnCount must be non-zero because the
         * adapter's item count is taken modulo it.
         */
        public final void bindGame(@NotNull RecyclerView.Adapter<RecyclerView.ViewHolder> adapter,
                                   @NotNull GameEntity gameEntity,
                                   @Nullable GameSubjectData subjectData,
                                   final int position,
                                   final int columnCount,
                                   final int screenWidth,
                                   @NotNull String entrance,
                                   @NotNull String location) {
            Context it = this.itemView.getContext();

            int padding = ExtensionsKt.dpToPxFloat(16.0F);
            // first position of the last row
            int itemCount = adapter.getItemCount() % columnCount == 0 ? adapter.getItemCount() - columnCount : adapter.getItemCount() - adapter.getItemCount() % columnCount;
            // Example with columnCount 3: 10 items give 10 - 1 = 9, so only position 9 is bottom,
            // while 9 items give 9 - 3 = 6, so positions 6 to 8 are.
            boolean isBottom = position >= itemCount;
            // This value becomes the right padding in the final setPadding call: 16dp for last-row
            // cards, otherwise 0 plus one pixel.
            int bottom = ExtensionsKt.dpToPxFloat(isBottom ? 16.0F : 0.0F);
            int height = ExtensionsKt.dpToPxFloat(80.0F);
            ViewGroup.LayoutParams layoutParams;
            if (!isBottom) {
                bottom++;
                // Cards outside the last row are 24dp narrower than the screen, last-row cards
                // take the full width less one pixel, and all of them are 80dp tall.
                layoutParams = new ViewGroup.LayoutParams(screenWidth - ExtensionsKt.dpToPxFloat(24.0F), height);
            } else {
                layoutParams = new ViewGroup.LayoutParams(screenWidth - 1, height);
            }
            this.itemView.setLayoutParams(layoutParams);


            // Colors and the button background are set again on every bind from the view's
            // context, so a recycled card never keeps values from its previous game.
            this.binding.getNameTv().setTextColor(ExtensionsKt.getColorWithContext(R.color.text_primary, it));
            this.binding.getServerTypeTv().setTextColor(ExtensionsKt.getColorWithContext(R.color.primary_theme, it));
            this.binding.getDownloadButton().setBackground(ExtensionsKt.getDrawableWithContext(R.drawable.download_button_normal_style, it));
            this.binding.getDesTv().setTextColor(ExtensionsKt.getColorWithContext(R.color.text_tertiary, it));
            GameDownloadViews.bindGameName(this.binding.getNameTv(), gameEntity, false);
            GameDownloadViews.bindGameIcon(this.binding.getIconView(), gameEntity);
            String tag;
            // A missing subjectData or tag reaches the test-tag binding as an empty string.
            if (subjectData == null || (tag = subjectData.getTag()) == null) {
                tag = "";
            }
            GameDownloadViews.bindTestTags(this.binding.getLabelList(), gameEntity, tag);
            GameItemViewHolder.Companion companion = GameItemViewHolder.companion;
            companion.bindServerTypeLabel(binding.getNameTv(), binding.getServerTypeTv(), gameEntity);

            this.binding.getDesTv().setText(gameEntity.getDes());

            GameItemViewHolder.bindSubtitleFull(gameEntity, binding.getSubtitleTv(), binding.getInfoRow(), binding.getNameTv(), gameEntity.isShowSubtitle(), binding.getAdLabelTv(), false, null);
            GameRouter.bindPlayCount(this.binding.getPlayCountTv(), gameEntity);
            int textColor = ExtensionsKt.getColorWithContext(R.color.primary_theme, it);
            // More than 3 comments switch the rating to the star style; 3 or fewer clear it with
            // empty text, no drawable and no padding.
            this.binding.getRatingTv().setTextSize(gameEntity.getCommentCount() > 3 ? 12.0F : 10.0F);

            int starPadding;
            Drawable starDrawable;
            String ratingText;
            if (gameEntity.getCommentCount() > 3) {
                starPadding = ExtensionsKt.dpToPxFloat(8.0F);
                starDrawable = ExtensionsKt.getDrawableRes(R.drawable.game_horizontal_rating);
                textColor = ExtensionsKt.getColorWithContext(R.color.text_theme, it);
                // A star of exactly 10 shows as "10"; other values print as floats, e.g. 8.5 shows
                // "8.5".
                ratingText = gameEntity.getStar() == 10.0F ? "10" : String.valueOf(gameEntity.getStar());
            } else {
                starDrawable = null;
                ratingText = "";
                starPadding = 0;
            }

            com.gh.gamecenter.common.utils.ExtensionsKt.setCompoundDrawables(this.binding.getRatingTv(), starDrawable, null, null);
            this.binding.getRatingTv().setPadding(0, 0, starPadding, 0);
            this.binding.getRatingTv().setTextColor(textColor);
            this.binding.getRatingTv().setText(ratingText);
            com.gh.gamecenter.common.utils.ExtensionsKt.setBusinessNameTag(this.binding.getDownloadButton(), "推荐榜单专题");


            // The exposure holder is built once per card, and its view slots are pointed at this
            // card's views on every bind before DownloadItemUtils uses them.
            if (this.exposure == null) {
                this.exposure = new GameItemHolder(binding.getRoot());
            }
            this.exposure.subtitleView = binding.getDesTv();
            this.exposure.downloadButton = binding.getDownloadButton();
            this.exposure.tagView = binding.getMultiVersionTv();
            this.exposure.lottieView = binding.getDownloadTipsLottie();
            this.exposure.container = binding.getLabelList();
            this.exposure.imageView = binding.getRecommendIv();
            this.exposure.descView = binding.getRecommendTv();
            this.exposure.overlayView = binding.getRecommendContainer();
            this.exposure.serverLabel = binding.getServerTypeTv();

            DownloadItemUtils.INSTANCE.bindHolderWithTag(it, gameEntity, this.exposure, subjectData != null ? subjectData.getBriefStyleOrEmpty() : null);
            // The NotifyAdapterAction callback lets the download logic ask the adapter to redraw
            // this card.
            DownloadItemUtils.setupDownloadButtonWithCallback(it, this.binding.getDownloadButton(), gameEntity, entrance, null, location, gameEntity.getExposureEvent(), new NotifyAdapterAction(adapter));

            // Final padding: 16dp left, 8dp top and bottom, and the right value computed above.
            this.binding.getRoot().setPadding(padding, ExtensionsKt.dpToPxFloat(8.0F), bottom, ExtensionsKt.dpToPxFloat(8.0F));
        }

        @Nullable
        public final GameItemHolder getExposure() {
            return this.exposure;
        }

        public final void setExposure(@Nullable GameItemHolder exposure) {
            this.exposure = exposure;
        }

        /**
         * Zero-argument callback that forwards to DownloadItemUtils.notifyAdapterItem with the
         * enclosing holder and the adapter it was given, then returns Unit.
         */
        final class NotifyAdapterAction extends Lambda<Unit> implements Function0<Unit> {
            private final RecyclerView.Adapter<RecyclerView.ViewHolder> adapter;

            @NotNull
            public Unit invoke() {
                this.notifyItem();
                return Unit.INSTANCE;
            }

            private final void notifyItem() {
                DownloadItemUtils.INSTANCE.notifyAdapterItem(GameVerticalViewHolder.this, this.adapter);
            }

            NotifyAdapterAction(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter) {
                super(0);
                this.adapter = adapter;
            }
        }
    }
}
