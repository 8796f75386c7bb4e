/*
 * Binds one game row of a split subject card: `bind` checks that the card item is a
 * `SplitSubjectItem`, sets the small-style title, and takes the game at the item's start child
 * position. It then styles the row's views, wires the download button and row clicks to a lazily
 * built `SpecialTopicPresenter`, and posts a task that reports exposure for that game. The
 * `Companion` methods lay out the subtitle, ad label and server label. They use `post` so that the
 * width checks run after layout, when the name views have been measured. `getExposureEvent`
 * returns null until a bind has stored a game.
 */
package com.gh.gamecenter.home.custom.viewholder;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.databinding.LayoutGameItemSellingPointBinding;
import com.gh.gamecenter.common.view.GameTagContainerView;
import com.gh.gamecenter.databinding.GameItemCustomBinding;
import com.gh.gamecenter.databinding.LayoutTitleCustomBinding;
import com.gh.gamecenter.entity.SubjectEntity;
import com.gh.gamecenter.feature.entity.ColorEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.TagStyleEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;
import com.gh.gamecenter.feature.view.DownloadButton;
import com.gh.gamecenter.home.custom.adapter.CustomViewExt;

import app.analytics.DownloadItemUtils;

import app.ui.widget.DrawableFactory;

import app.exposure2.ExposureEventProvider;

import app.tracking.ExtensionsKt;

import viewholder.GameItemHolder;

import home.custom.CardItem;
import home.custom.SplitSubjectItem;

import java.util.List;
import java.util.Objects;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.functions.Function0;
import kotlin.text.StringsKt;

import app.presenter.SpecialTopicPresenter;

import app.analytics.GameRouter;

import app.navigation.SellingPointBinder;

import com.therouter.TheRouter;

import core.ThreadUtils;

import com.gh.common.util.StringUtils;

import com.gh.gamecenter.home.custom.CustomPageViewModel;

/**
 * 专题列表 => 游戏-列表
 */
public final class CustomGameItemViewHolder extends SubjectTitleViewHolder implements ExposureEventProvider {

    /*** 状态标签动态间距 */
    public static final float preOrderOffset = 34f;
    /**
     * Widths in dp, converted to pixels where used: tagOffset is the room needed for a normal
     * subtitle and preOrderOffset (34) the room for the pre-download subtitle. iconSize is the ad
     * label width checked against the free space beside the name, and spacing is the gap added
     * before it.
     */
    public static final float tagOffset = 24f;
    public static final float spacing = 4f;
    public static final float iconSize = 25f;

    /**
     * Stateless helper instance; bind and the static bindSubtitle both route through it, so
     * subtitle and server label rules live in one place.
     */
    @NonNull
    public static final Companion companion = new Companion();
    /**
     * Game shown by the last bind that found one; it is assigned only after the lookup succeeds,
     * so an early return in bind leaves the previous value in place.
     */
    @Nullable
    public GameEntity game;
    /**
     * Holds a SpecialTopicPresenter built from the view model on first access through
     * getEventHelper.
     */
    @NonNull
    public final Lazy presenter;
    @NonNull
    public final GameItemCustomBinding binding;

    /**
     * The superclass receives the view model and root view; the presenter is not created here,
     * only its factory.
     */
    public CustomGameItemViewHolder(@NonNull final CustomPageViewModel viewModel, @NonNull GameItemCustomBinding binding) {
        super(viewModel, binding.getRoot());
        this.binding = binding;

        // NONE mode skips synchronization, so the first getValue call must not race with another
        // thread.
        presenter = LazyKt.lazy(LazyThreadSafetyMode.NONE, new Function0<SpecialTopicPresenter>() {
            @Override
            public final SpecialTopicPresenter invoke() {
                return new SpecialTopicPresenter(viewModel);
            }
        });
    }

    @NonNull
    public final GameItemCustomBinding getBinding() {
        return binding;
    }

    @Override
    @NonNull
    public SpecialTopicPresenter getEventHelper() {
        // The first call creates the presenter; later calls return the same instance for title,
        // click and button events.
        return (SpecialTopicPresenter) this.presenter.getValue();
    }

    /**
     * Returns true for every game row, whatever is bound.
     */
    @Override
    public boolean shouldSkipExposure() {
        return true;
    }

    /**
     * Callers pass the adapter so the download callback can refresh this holder's position after a
     * download state change.
     */
    public final void bind(@NonNull CardItem item, @NonNull final RecyclerView.Adapter<? extends RecyclerView.ViewHolder> adapter) {
        super.bind(item);
        // Cards of any other type get only the base bind and keep whatever views and game they
        // showed before.
        if (!(item instanceof SplitSubjectItem)) {
            return;
        }
        LayoutTitleCustomBinding layoutTitleCustomBinding = binding.layoutTitle;
        SplitSubjectItem subjectItem = (SplitSubjectItem) item;
        // The presenter is passed so title taps are reported through the same event helper as game
        // clicks.
        setSplitSubjectTitle(layoutTitleCustomBinding, subjectItem, getEventHelper(), "title_type_small");

        SubjectEntity subject = subjectItem.getSubject();
        List<GameEntity> games = subject.getData();
        if (games == null) {
            return;
        }
        // getOrNull returns null for an out-of-range index, e.g. a start position of 5 on a 3-game
        // subject, and the row is then left unbound.
        GameEntity gameEntity = CollectionsKt.getOrNull(games, subjectItem.getStartChildPosition());
        if (gameEntity == null) {
            return;
        }
        game = gameEntity;

        // The task reports the game found here, even when a later bind has changed this.game
        // before it runs.
        ThreadUtils.postTask$default(true, false, new Function0() {
            public final void run() {
                CustomGameItemViewHolder.this.bindGameExposure(gameEntity, subjectItem.getStartChildPosition(), item);
            }

            @Override
            public Object invoke() {
                run();
                return Unit.INSTANCE;
            }
        }, 2, null);

        // Reads the field into a local so the listeners below capture this bind's game, not a
        // later one.
        GameEntity game = this.game;
        if (game == null) {
            return;
        }

        // 单个游戏布局，需要根据是否在末尾添加一个8dp的底padding
        GameItemCustomBinding binding = this.binding;

        // Only the row at the end of the split subject gets the 8dp bottom padding; every other
        // row is reset to 0 so a recycled view does not keep it.
        int bottomPadding = subjectItem.isAtEnd() ? ExtensionsKt.dpToPxFloat(8) : 0;
        binding.getRoot().setPadding(binding.getRoot().getPaddingLeft(), binding.getRoot().getPaddingTop(), binding.getRoot().getPaddingRight(), bottomPadding);

        ViewGroup container = binding.clContainer;
        Context context = binding.getRoot().getContext();
        // Background, selector image and text colours are resolved from the row's context on every
        // bind instead of once in the constructor.
        container.setBackground(ExtensionsKt.getDrawableWithContext(R.drawable.reuse_listview_item_style, context));

        AppCompatImageView selectIv = binding.selectIv;
        Context context2 = binding.getRoot().getContext();
        selectIv.setImageDrawable(DrawableFactory.createCheckableSelector(context2));

        TextView gameKaifuType = binding.gameKaifuType;
        Context context3 = binding.getRoot().getContext();
        gameKaifuType.setBackgroundColor(ExtensionsKt.getColorWithContext(R.color.primary_theme, context3));

        TextView gameName = binding.gameName;
        Context context4 = binding.getRoot().getContext();
        gameName.setTextColor(ExtensionsKt.getColorWithContext(R.color.text_primary, context4));

        TextView gameDes = binding.gameDes;
        Context context5 = binding.getRoot().getContext();
        gameDes.setTextColor(ExtensionsKt.getColorWithContext(R.color.text_tertiary, context5));

        TextView recommendStarPref = binding.recommendStarPref;
        Context context6 = binding.getRoot().getContext();
        recommendStarPref.setTextColor(ExtensionsKt.getColorWithContext(R.color.text_tertiary, context6));

        // The subject decides whether the icon shows its index subscript.
        binding.gameIconView.displayGameIcon(game, subjectItem.getSubject().getShowIndexIconSubscript());

        // TheRouter may return no binder; in that case both the name selling point and the
        // tag/selling-point layout are skipped.
        SellingPointBinder sellingPointBinder = TheRouter.get(SellingPointBinder.class);
        if (sellingPointBinder != null) {
            TextView gameName2 = binding.gameName;
            sellingPointBinder.bindSellingPoint(gameName2, game, false);
        }

        if (sellingPointBinder != null) {
            GameTagContainerView labelList = binding.labelList;
            LayoutGameItemSellingPointBinding layoutSellingPoints = binding.layoutSellingPoints;
            String sellingPointStyle = subject.getBriefStyle();
            // A null brief style is passed as an empty string.
            sellingPointBinder.bindLayout(labelList, layoutSellingPoints, game, sellingPointStyle == null ? "" : sellingPointStyle);
        }

        CustomViewExt customViewExt = CustomViewExt.INSTANCE;
        TextView gameRating = binding.gameRating;
        // Rating visibility and description both depend on the subject type as well as the game.
        customViewExt.bindRatingVisibility(gameRating, subject.getType(), game);

        TextView gameDes2 = binding.gameDes;
        customViewExt.bindDescription(gameDes2, subject.getType(), game);

        binding.recommendStar.setRating(game.getStar());

        Companion companion = CustomGameItemViewHolder.companion;
        TextView gameSubtitle = binding.gameSubtitleTv;
        // The subtitle is bound before the server label; both adjust the name row, and
        // bindServerType finishes with a requestLayout.
        companion.bindGameSubtitle(game, gameSubtitle, binding.gameNameContainer, binding.gameName, game.isAdIconActive(), binding.adLabelTv, subjectItem.getSubject().getShowIndexSubtitle());

        GameRouter gameRouter = GameRouter.INSTANCE;
        TextView gamePlayCount = binding.gamePlayCount;
        gameRouter.bindPlayCount(gamePlayCount, game);

        // Track data built from this card item is attached to the game on each bind, replacing any
        // earlier value.
        game.setCustomPageTrackData(createTrackData(item));

        // 绑定下载按钮
        Context context7 = itemView.getContext();
        DownloadButton downloadButton = this.binding.downloadBtn;
        // Uses the 1-based adapter position, e.g. adapter position 3 with subject "RPG" gives
        // "(游戏-专题:RPG-列表[4])".
        String trackTitle = StringUtils.buildString("(游戏-专题:", subject.getName(), "-列表[", String.valueOf(getAdapterPosition() + 1), "])");
        String downloadTrackKey = StringUtils.buildString("游戏-专题-", subject.getName(), ":", subject.getName());
        final CustomGameItemViewHolder holder = this;
        // The first callback asks DownloadItemUtils to refresh this holder in the adapter, and the
        // last forwards download button taps to the presenter with the item's start position.
        DownloadItemUtils.setupDownloadClick(context7, downloadButton, game, trackTitle, "其他", downloadTrackKey, item.getExposureEvent(),
                new Function0() {
                    public final void run() {
                        DownloadItemUtils.INSTANCE.notifyAdapterItem(CustomGameItemViewHolder.this, adapter);
                    }

                    @Override
                    public Object invoke() {
                        run();
                        return Unit.INSTANCE;
                    }
                }, null, null,
                () -> onGameItemClick(holder, item, game));

        DownloadItemUtils downloadItemUtils = DownloadItemUtils.INSTANCE;
        Context context8 = itemView.getContext();
        // Wraps the same binding so shared download-state code can update this row's button,
        // description, recommend views and lottie tip.
        downloadItemUtils.bindHolderWithTag(context8, game, new BindingViewHolder(binding), subject.getType());

        // Row taps go to onItemClick with this bind's game, card item and subject.
        binding.clContainer.setOnClickListener(view -> onItemClick(game, item, subject, holder, view));

        TextView gameNameView = binding.gameName;
        TextView gameKaifuTypeView = binding.gameKaifuType;
        companion.bindServerType(gameNameView, gameKaifuTypeView, game);
    }

    @Override
    @Nullable
    public ExposureEvent getExposureEvent() {
        // Null when no game has been bound or the game carries no exposure event; otherwise the
        // event's fresh variant is returned.
        GameEntity game = this.game;
        if (game != null) {
            ExposureEvent event = game.getExposureEvent();
            if (event != null) {
                return event.getFreshExposureEvent();
            }
        }
        return null;
    }

    /**
     * Static entry point for callers outside this holder; it only delegates to the companion.
     */
    @JvmStatic
    public static final void bindSubtitle(@NonNull GameEntity gameEntity, @NonNull TextView gameSubtitleTv, @Nullable LinearLayout nameContainer, @Nullable TextView nameView, boolean showAdLabel, @Nullable TextView adLabelView, boolean showSubtitle) {
        companion.bindGameSubtitle(gameEntity, gameSubtitleTv, nameContainer, nameView, showAdLabel, adLabelView, showSubtitle);
    }

    /**
     * item must be a SplitSubjectItem or the casts throw; bind sets this listener only after
     * checking that. The click is reported with the item's start child position.
     */
    public static final void onItemClick(GameEntity entity, CardItem item, SubjectEntity subject, CustomGameItemViewHolder holder, View view) {
        String entrance;
        if (entity.isPluggable()) {
            entrance = StringUtils.buildString("(游戏-专题:插件化-列表[", String.valueOf(((SplitSubjectItem) item).getStartChildPosition()), "])");
        } else {
            entrance = StringUtils.buildString("(游戏-专题:", subject.getName(), "-列表[", String.valueOf(((SplitSubjectItem) item).getStartChildPosition()), "])");
        }
        holder.getEventHelper().onGameClick(((SplitSubjectItem) item).getStartChildPosition(), entity);
    }

    /**
     * Download button taps report the item's start child position and the game to the presenter.
     */
    public static final void onGameItemClick(CustomGameItemViewHolder holder, CardItem item, GameEntity entity) {
        holder.getEventHelper().onGameButtonClick(((SplitSubjectItem) item).getStartChildPosition(), entity);
    }

    /**
     * Maps this layout's views onto the generic GameItemHolder fields that download binding code
     * reads and writes.
     */
    public static final class BindingViewHolder extends GameItemHolder {
        public BindingViewHolder(@NonNull GameItemCustomBinding binding) {
            super(binding.getRoot());
            downloadButton = binding.downloadBtn;
            subtitleView = binding.gameDes;
            overlayView = binding.recommendContainer;
            descView = binding.recommendTv;
            imageView = binding.recommendIv;
            tagView = binding.multiVersionDownloadTv;
            lottieView = binding.downloadTipsLottie;
        }
    }

    public static final class Companion {
        public Companion() {
        }

        /**
         * Shows either the game's own subtitle or the fixed pre-download text, never both. It then
         * posts a width check that may hide the subtitle or the ad label.
         */
        @JvmStatic
        public final void bindGameSubtitle(@NonNull GameEntity entity, @NonNull TextView gameSubtitleTv, @Nullable LinearLayout nameContainer, @Nullable TextView nameView, boolean showAdLabel, @Nullable TextView adLabelView, boolean showSubtitle) {
            boolean hasSubtitle;
            boolean isAdvanceDownload;
            float offset;
            int offsetPx;

            // A server label or pre-download state suppresses the game's subtitle, as does an
            // empty subtitle or showSubtitle being false.
            if (showSubtitle && entity.getServerLabel() == null && entity.getSubtitle().length() > 0 && !entity.isAdvanceDownload()) {
                gameSubtitleTv.setVisibility(View.VISIBLE);
                gameSubtitleTv.setText(entity.getSubtitle());
                boolean hasCustomStyle = false;
                if (entity.getSubtitleStyle() != null) {
                    TagStyleEntity style = entity.getSubtitleStyle();
                    // A custom style applies only when its colour string is non-empty; otherwise
                    // the default text colour and background are used.
                    if (!TextUtils.isEmpty(style != null ? style.getColorOrEmpty() : null)) {
                        TagStyleEntity style2 = entity.getSubtitleStyle();
                        // The colour is prefixed with '#' and falls back to black if it cannot be
                        // parsed.
                        gameSubtitleTv.setTextColor(com.gh.gamecenter.common.utils.ExtensionsKt.toColor('#' + (style2 != null ? style2.getColorOrEmpty() : null), android.graphics.Color.BLACK));
                        final GradientDrawable gradientDrawable = new GradientDrawable();
                        gradientDrawable.setCornerRadius((float) ExtensionsKt.dpToPxFloat(2.0f));
                        TagStyleEntity style3 = entity.getSubtitleStyle();
                        // The "border" style gives a transparent fill with a 0.5dp stroke in the
                        // background colour. Any other style fills a rectangle with that colour.
                        if (Objects.equals(style3 != null ? style3.getStyleOrEmpty() : null, "border")) {
                            gradientDrawable.setColor(0);
                            int strokeWidth = ExtensionsKt.dpToPxFloat(0.5f);
                            StringBuilder sb = new StringBuilder();
                            sb.append('#');
                            TagStyleEntity style4 = entity.getSubtitleStyle();
                            sb.append(style4 != null ? style4.getBackground() : null);
                            gradientDrawable.setStroke(strokeWidth, com.gh.gamecenter.common.utils.ExtensionsKt.toColor(sb.toString(), android.graphics.Color.BLACK));
                        } else {
                            gradientDrawable.setShape(0);
                            StringBuilder sb2 = new StringBuilder();
                            sb2.append('#');
                            TagStyleEntity style5 = entity.getSubtitleStyle();
                            sb2.append(style5 != null ? style5.getBackground() : null);
                            gradientDrawable.setColor(com.gh.gamecenter.common.utils.ExtensionsKt.toColor(sb2.toString(), android.graphics.Color.BLACK));
                        }
                        gameSubtitleTv.setBackground(gradientDrawable);
                        hasCustomStyle = true;
                    }
                }
                // Also resets colours left by a styled subtitle when this view is recycled.
                if (!hasCustomStyle) {
                    Context context = gameSubtitleTv.getContext();
                    gameSubtitleTv.setTextColor(ExtensionsKt.getColorWithContext(R.color.text_secondary, context));
                    Context context2 = gameSubtitleTv.getContext();
                    gameSubtitleTv.setBackground(ExtensionsKt.getDrawableWithContext(R.drawable.bg_advance_download_game_subtitle, context2));
                }
                hasSubtitle = true;
            } else {
                hasSubtitle = false;
            }
            // Pre-download overrides text, colour and background, and reserves the larger 34dp
            // offset below.
            if (entity.isAdvanceDownload()) {
                gameSubtitleTv.setVisibility(View.VISIBLE);
                gameSubtitleTv.setText("预下载");
                Context context3 = gameSubtitleTv.getContext();
                gameSubtitleTv.setTextColor(ExtensionsKt.getColorWithContext(R.color.text_secondary, context3));
                Context context4 = gameSubtitleTv.getContext();
                gameSubtitleTv.setBackground(ExtensionsKt.getDrawableWithContext(R.drawable.bg_advance_download_game_subtitle, context4));
                isAdvanceDownload = true;
            } else {
                isAdvanceDownload = false;
            }
            // Text, colour, visibility and the posted width measurement are applied on every bind,
            // so a rebind of the same game with no subtitle and no pre-download hides the subtitle.
            gameSubtitleTv.setTag(R.string.tag_game_name_id, entity.getId());
            // With nothing to show, only the ad label needs placing; the post defers the check
            // until the name views have widths.
            if (!hasSubtitle && !isAdvanceDownload) {
                gameSubtitleTv.setVisibility(View.GONE);
                if (adLabelView != null) {
                    adLabelView.post(new Runnable() {
                        @Override
                        public final void run() {
                            CustomGameItemViewHolder.Companion.updateTagVisibility(showAdLabel, nameContainer, nameView, adLabelView);
                        }
                    });
                    return;
                }
                return;
            }
            // Example: a normal subtitle reserves 24dp and pre-download 34dp, converted to pixels
            // before the posted check.
            if (hasSubtitle) {
                offset = tagOffset;
            } else if (isAdvanceDownload) {
                offset = preOrderOffset;
            } else {
                offset = 0.0f;
            }
            offsetPx = ExtensionsKt.dpToPxFloat(offset);
            // Runs after layout, so nameContainer and nameView report measured widths.
            gameSubtitleTv.post(new Runnable() {
                @Override
                public final void run() {
                    CustomGameItemViewHolder.Companion.updateSubtitleVisibility(showAdLabel, nameContainer, nameView, adLabelView, offsetPx, gameSubtitleTv);
                }
            });
        }

        /**
         * Each set mask bit replaces one argument with its default: 4 clears nameContainer, 8
         * nameView, 16 showAdLabel and 32 adLabelView. For example, mask 12 clears both name
         * views, so no ad label is placed.
         */
        public static void bindGameSubtitleDefaults(CustomGameItemViewHolder.Companion companion, GameEntity gameEntity, TextView gameSubtitleTv, LinearLayout nameContainer, TextView nameView, boolean showAdLabel, TextView adLabelView, boolean showSubtitle, int mask, Object marker) {
            if ((mask & 4) != 0) {
                nameContainer = null;
            }
            if ((mask & 8) != 0) {
                nameView = null;
            }
            if ((mask & 16) != 0) {
                showAdLabel = false;
            }
            if ((mask & 32) != 0) {
                adLabelView = null;
            }
            companion.bindGameSubtitle(gameEntity, gameSubtitleTv, nameContainer, nameView, showAdLabel, adLabelView, showSubtitle);
        }

        /**
         * The ad label is placed only when all three views exist and showAdLabel is true; the
         * subtitle check below runs either way once a layout exists.
         */
        public static final void updateSubtitleVisibility(boolean showAdLabel, LinearLayout nameContainer, TextView nameView, TextView adLabelView, int offsetPx, TextView gameSubtitleTv) {
            if (showAdLabel && nameContainer != null && nameView != null && adLabelView != null) {
                int width = nameContainer.getWidth() - nameView.getWidth();
                // Example with offset 24dp: free space of 70dp meets 25+4+24=53dp, so the subtitle
                // is capped at 70-25-4=41dp and the label shows. Free space of 40dp hides the
                // label.
                if (width >= ExtensionsKt.dpToPxFloat(iconSize) + ExtensionsKt.dpToPxFloat(spacing) + offsetPx) {
                    com.gh.gamecenter.common.utils.ExtensionsKt.setMaxWidthIfNonZero(gameSubtitleTv, (width - ExtensionsKt.dpToPxFloat(iconSize)) - ExtensionsKt.dpToPxFloat(spacing));
                    adLabelView.setVisibility(View.VISIBLE);
                } else {
                    adLabelView.setVisibility(View.GONE);
                }
            }
            // getLayout is null before the text is laid out, and the visibility is then left as
            // set during bind.
            if (gameSubtitleTv.getLayout() != null) {
                String text = gameSubtitleTv.getLayout().getText().toString();
                // 副标题放不下（被省略或只剩极短文字）时隐藏
                boolean hidden = gameSubtitleTv.getWidth() < offsetPx
                        && (StringsKt.contains(text, "\ufeff", false) || text.length() <= 2);
                gameSubtitleTv.setVisibility(hidden ? 8 : 0);
            }
        }

        /**
         * Called when no subtitle shows, so only the ad label competes with the name for space.
         */
        public static final void updateTagVisibility(boolean showAdLabel, LinearLayout nameContainer, TextView nameView, TextView adLabelView) {
            if (showAdLabel && nameContainer != null && nameView != null) {
                int width = nameContainer.getWidth() - nameView.getWidth();
                // Example: container 200dp and name 190dp leave 10dp, under 25dp, so the name is
                // capped at 175dp to make room. The label shows either way.
                if (width < ExtensionsKt.dpToPxFloat(iconSize)) {
                    com.gh.gamecenter.common.utils.ExtensionsKt.setMaxWidthIfNonZero(nameView, nameContainer.getWidth() - ExtensionsKt.dpToPxFloat(iconSize));
                }
                adLabelView.setVisibility(View.VISIBLE);
                return;
            }
            adLabelView.setVisibility(View.GONE);
        }

        /**
         * An override label hides the server type and clears its text. A missing server label or
         * pre-download state only hides it.
         */
        public final void bindServerType(@NonNull TextView gameNameTv, @NonNull TextView serverTypeTv, @NonNull GameEntity gameEntity) {
            ColorEntity colorEntity = gameEntity.getServerLabel();
            if (gameEntity.getOverrideLabel() != null) {
                serverTypeTv.setVisibility(View.GONE);
                serverTypeTv.setText("");
            } else if (colorEntity == null || gameEntity.isAdvanceDownload()) {
                serverTypeTv.setVisibility(View.GONE);
            } else {
                serverTypeTv.setVisibility(View.VISIBLE);
                serverTypeTv.setText(colorEntity.getValue());
                // Starts with white text; each branch below then sets its own text colour.
                serverTypeTv.setTextColor(-1);
                if (gameEntity.getUseDefaultServerLabelStyle()) {
                    Context context = gameNameTv.getContext();
                    serverTypeTv.setBackground(ExtensionsKt.getDrawableWithContext(R.drawable.server_label_default_bg, context));
                    Context context2 = gameNameTv.getContext();
                    serverTypeTv.setTextColor(ExtensionsKt.getColorWithContext(R.color.text_secondary, context2));
                } else {
                    serverTypeTv.setBackground(DrawableFactory.createColorStringDrawable(colorEntity.getColor()));
                    Context context3 = gameNameTv.getContext();
                    serverTypeTv.setTextColor(ExtensionsKt.getColorWithContext(R.color.white, context3));
                }
            }
            // Always requests layout so the name row is remeasured after the server label appears
            // or disappears.
            gameNameTv.requestLayout();
        }
    }

    /**
     * Static accessor for the bound game; it returns null before any bind has found a game.
     */
    public static final GameEntity getGame(CustomGameItemViewHolder holder) {
        return holder.game;
    }
}
