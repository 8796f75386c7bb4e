/*
 * Adapter for a collection section of game rows, where each row is sized from the screen width and
 * a span count so that rows in the last group are laid out differently. setData stores the span
 * count and the collection, then submits the collection's games through the base class snapshot
 * logic. Each bound row wires two routes: a click on the whole row and a download button handled
 * by the download helpers, and both pass the current collection to the presenter. Package and
 * download-status events refresh only the first row that carries the named package, while update
 * events keep the base matching on game id and package.
 */
package com.gh.gamecenter.home.custom.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.eventbus.EBDownloadStatus;
import com.gh.gamecenter.eventbus.EBPackage;
import com.gh.gamecenter.feature.entity.ApkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;
import com.gh.gamecenter.game.vertical.GameItemUi;

import app.download8.GameDownloadViews;
import com.gh.download.DownloadEntity;
import app.exposure2.ExposureEventProvider;
import app.tracking.ExtensionsKt;
import app.install.GameItemViewHolder;
import home.custom.CustomPageModel;
import home.custom.CustomSubjectCollectionItem;
import kotlin.text.StringsKt;
import app.presenter.SubjectPresenter;
import app.analytics.DownloadItemUtils;
import viewholder.GameItemHolder;
import kotlin.Unit;

import java.util.Objects;

public final class CustomGameRefreshVerticalAdapter extends CustomBaseChildAdapter<GameEntity, RecyclerView.ViewHolder> {

    public CustomSubjectCollectionItem sourceData;

    /**
     * Collection whose games were last submitted; it is read on row clicks and download-button
     * opens, so it is null until setData runs.
     */
    public CustomPageModel.CollectionModel.CollectionContent subject;

    public boolean showDivider;

    /**
     * Presenter that receives the navigate and open requests coming from rows.
     */
    public final SubjectPresenter eventHelper;

    /**
     * Screen width in pixels, captured at construction and used as the base row width in every
     * bind.
     */
    public final int screenWidth;

    /**
     * Group size used to find the last group of rows; it starts at 3 and must be above zero,
     * because bindGame takes a remainder by it.
     */
    public int spanCount;

    /**
     * Bit 2 of mask means showDivider was not supplied, so it defaults to false.
     */
    public CustomGameRefreshVerticalAdapter(Context context, boolean showDivider, SubjectPresenter eventHelper, int mask, kotlin.jvm.internal.DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? false : showDivider, eventHelper);
    }

    public static final CustomPageModel.CollectionModel.CollectionContent getSubject(CustomGameRefreshVerticalAdapter adapter) {
        return adapter.subject;
    }

    /**
     * The presenter receives position modulo 3 whatever spanCount is; for example, row 7 is passed
     * as 1.
     */
    public static final void onItemClick(CustomGameRefreshVerticalAdapter adapter, int position, GameEntity gameEntity, View view) {
        SubjectPresenter subjectPresenter = adapter.eventHelper;
        CustomPageModel.CollectionModel.CollectionContent collectionContent = adapter.subject;
        subjectPresenter.navigateToGame(position % 3, gameEntity, collectionContent);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Holders of any other type are left unbound.
        if (holder instanceof CustomGameViewHolder) {
            // When showDivider is set, the row background is made transparent.
            if (this.showDivider) {
                holder.itemView.setBackgroundColor(ExtensionsKt.toColor(R.color.transparent, holder.itemView.getContext()));
            }
            GameEntity item = getDisplayItems().get(position);
            // Mask 96 sets bits 32 and 64, so entrance and location are bound as empty strings.
            CustomGameViewHolder.bindGame$default((CustomGameViewHolder) holder, this, item, position, this.spanCount, this.screenWidth, null, null, this.eventHelper, 96, null);
            CustomGameRefreshVerticalAdapter adapter = this;
            // The listener captures this bind's position and item, so a row reports the right ones
            // only after it is rebound at its new position.
            holder.itemView.setOnClickListener(view -> onItemClick(adapter, position, item, view));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        GameItemUi gameItemUi = new GameItemUi(context);
        return new CustomGameViewHolder(gameItemUi);
    }

    /**
     * Unlike the base class, matching here uses the package name only.
     */
    @Override
    public void onPackageEvent(EBPackage busFour) {
        notifyPackageChanged(busFour.getPackageName());
    }

    @Override
    public void onDownloadStatus(EBDownloadStatus status) {
        String packageName = status.getPackageName();
        notifyPackageChanged(packageName);
    }

    @Override
    public String getItemKey(GameEntity t) {
        return t.getId();
    }

    /**
     * Update events keep the base behaviour, which matches on both game id and package name.
     */
    @Override
    public void onUpdateEvent(DownloadEntity download) {
        super.onUpdateEvent(download);
    }

    /**
     * Scans in display order and refreshes only the first game whose APK list contains the
     * package, then stops. Later games with the same package stay unchanged, and when nothing
     * matches, nothing is notified.
     */
    public final void notifyPackageChanged(String packageName) {
        int index = 0;
        for (GameEntity gameEntity : getDisplayItems()) {
            boolean matched = false;
            for (ApkEntity apkEntity : gameEntity.getApk()) {
                if (Objects.equals(apkEntity.getPackageName(), packageName)) {
                    matched = true;
                    break;
                }
            }
            if (matched) {
                notifyItemChanged(index);
                return;
            }
            index++;
        }
    }

    /**
     * The span count and subject are stored before submitting, so any rebind that submitList
     * triggers reads the new values. The subject must be non-null because its games are read here.
     */
    public final void setData(int spanCount, CustomSubjectCollectionItem data, CustomPageModel.CollectionModel.CollectionContent subject) {
        this.spanCount = spanCount;
        this.sourceData = data;
        this.subject = subject;
        submitList$default(this, subject.getGames(), false, 2, null);
    }

    public CustomGameRefreshVerticalAdapter(Context context, boolean showDivider, SubjectPresenter eventHelper) {
        super(context);
        this.showDivider = showDivider;
        this.eventHelper = eventHelper;
        this.screenWidth = context.getResources().getDisplayMetrics().widthPixels;
        this.spanCount = 3;
    }

    /**
     * Row holder that binds one game and exposes that game's exposure event for tracking.
     */
    public final class CustomGameViewHolder extends RecyclerView.ViewHolder implements ExposureEventProvider {

        /**
         * Created on the first bind and then reused; its view fields are reassigned on each bind
         * before the download helpers read it.
         */
        public GameItemHolder cardHelper;

        public ExposureEvent exposureEvent;

        public final GameItemUi binding;

        public CustomGameViewHolder(GameItemUi ui) {
            super(ui.getRoot());
            this.binding = ui;
        }

        /**
         * Bits 32 and 64 of mask replace entrance and location with empty strings.
         */
        public static void bindGame$default(CustomGameViewHolder holder, RecyclerView.Adapter adapter, GameEntity gameEntity, int position, int spanCount, int width, String entrance, String location, SubjectPresenter eventHelper, int mask, Object marker) {
            holder.bindGame(adapter, gameEntity, position, spanCount, width, (mask & 32) != 0 ? "" : entrance, (mask & 64) != 0 ? "" : location, eventHelper);
        }

        /**
         * Reads the adapter's subject at call time, so the open uses the collection from the
         * latest setData.
         */
        public static final void openGame(SubjectPresenter subjectPresenter, int position, GameEntity gameEntity, CustomGameRefreshVerticalAdapter adapter) {
            CustomPageModel.CollectionModel.CollectionContent collectionContent = CustomGameRefreshVerticalAdapter.getSubject(adapter);
            subjectPresenter.openGame(position, gameEntity, collectionContent);
        }

        public final void bindGame(RecyclerView.Adapter<RecyclerView.ViewHolder> adapter, GameEntity gameEntity, int position, int spanCount, int width, String entrance, String location, SubjectPresenter eventHelper) {
            Context context = this.itemView.getContext();
            int paddingStart = ExtensionsKt.dpToPxFloat(16.0F);
            // Whether the item lies in the last group of spanCount items
            boolean isLast = position >= (adapter.getItemCount() % spanCount == 0
                    ? adapter.getItemCount() - spanCount
                    : adapter.getItemCount() - adapter.getItemCount() % spanCount);
            // Example with spanCount 3: 7 items give 7 - 1 = 6, so only position 6 is last; 6
            // items divide evenly and give 6 - 3 = 3, so positions 3 to 5 are last. Last rows get
            // a 16 dp end padding and the others get none.
            int paddingEnd = ExtensionsKt.dpToPxFloat(!isLast ? 0.0F : 16.0F);
            int itemHeight = ExtensionsKt.dpToPxFloat(80.0F);
            this.exposureEvent = gameEntity.getExposureEvent();
            ViewGroup.LayoutParams params;
            // Rows that are not last are 24 dp narrower than width and get a 1 px end padding;
            // last rows are width minus 1 px wide.
            if (!isLast) {
                paddingEnd++;
                params = new ViewGroup.LayoutParams(width - ExtensionsKt.dpToPxFloat(24.0F), itemHeight);
            } else {
                params = new ViewGroup.LayoutParams(width - 1, itemHeight);
            }
            this.itemView.setLayoutParams(params);
            GameItemUi gameItemUi = this.binding;
            CustomGameRefreshVerticalAdapter customGameRefreshVerticalAdapter = CustomGameRefreshVerticalAdapter.this;
            // Colours and the download button background are set again on every bind, because
            // holders are recycled between items.
            gameItemUi.getNameTv().setTextColor(ExtensionsKt.getColorWithContext(R.color.text_primary, context));
            gameItemUi.getServerTypeTv().setTextColor(ExtensionsKt.getColorWithContext(R.color.primary_theme, context));
            gameItemUi.getDownloadButton().setBackground(ExtensionsKt.getDrawableWithContext(R.drawable.download_button_normal_style, context));
            gameItemUi.getDesTv().setTextColor(ExtensionsKt.getColorWithContext(R.color.text_tertiary, context));
            GameDownloadViews.bindGameName(gameItemUi.getNameTv(), gameEntity, false);
            GameDownloadViews.bindGameIcon(gameItemUi.getIconView(), gameEntity);
            GameDownloadViews.bindGameTags(gameItemUi.getLabelList(), gameItemUi.getSellingPointBinding(), gameEntity, "");
            GameItemViewHolder.Companion companion = GameItemViewHolder.companion;
            companion.bindServerTypeLabel(gameItemUi.getNameTv(), gameItemUi.getServerTypeTv(), gameEntity);
            gameItemUi.getDesTv().setText(gameEntity.getDes());
            GameItemViewHolder.Companion.bindSubtitleFullDefaults(companion, gameEntity, gameItemUi.getSubtitleTv(), gameItemUi.getInfoRow(), gameItemUi.getNameTv(), gameEntity.isAdData(), gameItemUi.getAdLabelTv(), false, null, 192, null);
            int ratingPaddingEnd = 0;
            Drawable ratingDrawableStart = null;
            int ratingTextColor = ExtensionsKt.getColorWithContext(R.color.primary_theme, context);
            String ratingText = "";
            // A rating appears only when there are more than 3 comments; otherwise the text stays
            // blank, with the smaller size, the theme colour, no icon and no padding.
            gameItemUi.getRatingTv().setTextSize(gameEntity.getCommentCount() > 3 ? 12.0F : 10.0F);
            if (gameEntity.getCommentCount() > 3) {
                ratingPaddingEnd = ExtensionsKt.dpToPxFloat(8.0F);
                ratingDrawableStart = ExtensionsKt.getDrawableRes(R.drawable.game_horizontal_rating);
                ratingTextColor = ExtensionsKt.getColorWithContext(R.color.text_theme, context);
                // A star value of exactly 10 is shown as "10" rather than "10.0"; other values use
                // String.valueOf, for example 8.5.
                ratingText = gameEntity.getStar() == 10.0F ? "10" : String.valueOf(gameEntity.getStar());
            }
            final int finalRatingPaddingEnd = ratingPaddingEnd;
            final Drawable finalRatingDrawableStart = ratingDrawableStart;
            final int finalRatingTextColor = ratingTextColor;
            final String finalRatingText = ratingText;
            // The blank check on the rating text is passed as the visibility flag, and the block
            // applies the icon, end padding, colour and text worked out above.
            ExtensionsKt.setVisibleOrHide(gameItemUi.getRatingTv(), StringsKt.isBlank((CharSequence) ratingText), () -> {
                com.gh.gamecenter.common.utils.ExtensionsKt.setDrawables(gameItemUi.getRatingTv(), finalRatingDrawableStart, null, null);
                gameItemUi.getRatingTv().setPadding(0, 0, finalRatingPaddingEnd, 0);
                gameItemUi.getRatingTv().setTextColor(finalRatingTextColor);
                gameItemUi.getRatingTv().setText(finalRatingText);
                return Unit.INSTANCE;
            });
            com.gh.gamecenter.common.utils.ExtensionsKt.setBusinessNameTag(gameItemUi.getDownloadButton(), "推荐榜单专题");
            GameItemHolder gameItemHolder = this.cardHelper;
            if (gameItemHolder == null) {
                gameItemHolder = new GameItemHolder(gameItemUi.getRoot());
                this.cardHelper = gameItemHolder;
            }
            // These assignments point the reused helper at this row's views, so bindDownloadHolder
            // updates this row and not a previously bound one.
            gameItemHolder.subtitleView = gameItemUi.getDesTv();
            gameItemHolder.downloadButton = gameItemUi.getDownloadButton();
            gameItemHolder.tagView = gameItemUi.getServerTypeTv();
            gameItemHolder.lottieView = gameItemUi.getDownloadTipsLottie();
            gameItemHolder.container = gameItemUi.getLabelList();
            gameItemHolder.imageView = gameItemUi.getRecommendIv();
            gameItemHolder.descView = gameItemUi.getRecommendTv();
            gameItemHolder.overlayView = gameItemUi.getRecommendContainer();
            gameItemHolder.serverLabel = gameItemUi.getServerTypeTv();
            DownloadItemUtils.bindDownloadHolder(context, gameEntity, gameItemHolder);
            // The first callback asks the download helper to refresh this row through the adapter;
            // the last opens the game through the presenter with this bind's position and item.
            DownloadItemUtils.setupDownloadClick(context, gameItemUi.getDownloadButton(), gameEntity, entrance, "其他", location, gameEntity.getExposureEvent(), () -> {
                DownloadItemUtils.INSTANCE.notifyAdapterItem(this, adapter);
                return Unit.INSTANCE;
            }, null, null, () -> openGame(eventHelper, position, gameEntity, customGameRefreshVerticalAdapter));
            // Padding is applied last: 16 dp at the start, 8 dp at top and bottom, and the end
            // value chosen from isLast.
            gameItemUi.getRoot().setPadding(paddingStart, ExtensionsKt.dpToPxFloat(8.0F), paddingEnd, ExtensionsKt.dpToPxFloat(8.0F));
        }

        public final GameItemHolder getCardHelper() {
            return this.cardHelper;
        }

        public final void setCardHelper(GameItemHolder gameItemHolder) {
            this.cardHelper = gameItemHolder;
        }

        @Override
        public ExposureEvent getExposureEvent() {
            // Returns null before the first bind; after that it returns getFreshExposureEvent of
            // the event stored by the last bind.
            ExposureEvent event = this.exposureEvent;
            return event != null ? event.getFreshExposureEvent() : null;
        }
    }
}
