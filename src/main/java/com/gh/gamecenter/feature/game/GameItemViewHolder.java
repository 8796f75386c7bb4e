/*
 * Binds a game entity to one row of a RecyclerView list and, once the row has been measured,
 * decides how the game name, badge and subtitle share the name row. bind and bindSimple both run
 * bindGameInfo for colours, rating, play count and the router-supplied SellingPointBinder. They
 * then pass the subtitle to the Companion's applyGameSubtitle or applyGameSubtitleSimple, which
 * set text and styling at once and post a width-fitting step, since container and name widths are
 * only known after measuring. The bound entity is kept in gameEntity for getExposureEvent, and the
 * subtitle view carries the game id as a tag so that rebinding the same game skips the
 * onSubtitleShown callback.
 */
package com.gh.gamecenter.feature.game;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.base.BaseRecyclerViewHolder;
import com.gh.gamecenter.common.databinding.LayoutGameItemSellingPointBinding;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.common.view.GameTagContainerView;
import com.gh.gamecenter.feature.databinding.GameItemBinding;
import com.gh.gamecenter.feature.entity.ColorEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.GameSubjectData;
import com.gh.gamecenter.feature.entity.TagStyleEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;

import app.analytics.GameRouter;

import app.ui.widget.DrawableFactory;

import exposure.ExposureHolder;

import app.navigation.SellingPointBinder;

import kotlin.Unit;
import kotlin.jvm.JvmStatic;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import kotlin.text.StringsKt;

import com.therouter.TheRouter;

/**
 * One holder serves both exposure reporting and display. The two can only agree if every bind path
 * stores the entity in gameEntity before anything else reads it.
 */
public final class GameItemViewHolder extends BaseRecyclerViewHolder<Object> implements ExposureHolder {
    /**
     * Minimum subtitle width in dp when the subtitle shows the advance-download label. It is
     * converted with dpToPx before being compared with pixel widths in the fit methods.
     */
    public static final float PRE_DOWNLOAD_MARGIN = 34.0f;
    /**
     * Minimum subtitle width in dp when the subtitle shows the game's own subtitle text. On a 2x
     * density screen this becomes 48 px.
     */
    public static final float TAG_MARGIN = 24.0f;
    /**
     * Holds the same value as the 4 dp gap that fitSubtitleBeside and fitSubtitleBesideLast
     * subtract as literals.
     */
    public static final float SUBTITLE_SPACING = 4.0f;
    /**
     * Holds the same value as the 25 dp that the fit methods reserve as literals for the badge
     * beside the name.
     */
    public static final float LEFT_ICON_WIDTH = 25.0f;
    @NotNull
    public static final Companion Companion = new Companion(null);
    @Nullable
    public GameEntity gameEntity;
    @NotNull
    public GameItemBinding binding;

    public GameItemViewHolder(@NotNull GameItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * Follows Kotlin's default-argument convention: bit 2 stands for briefStyle, bit 4 for
     * nameStyleFlag and bit 8 for alwaysShowSubtitle. Bit 1 (entity) can never be defaulted. For
     * example, mask 12 keeps the given briefStyle but forces both flags to false before calling
     * bind.
     */
    public static void bind$default(GameItemViewHolder holder, GameEntity entity, String briefStyle, boolean nameStyleFlag, boolean alwaysShowSubtitle, int mask, Object marker) {
        if ((mask & 2) != 0) {
            briefStyle = "";
        }
        if ((mask & 4) != 0) {
            nameStyleFlag = false;
        }
        if ((mask & 8) != 0) {
            alwaysShowSubtitle = false;
        }
        holder.bind(entity, briefStyle, nameStyleFlag, alwaysShowSubtitle);
    }

    @Override
    @Nullable
    public ExposureEvent getExposureEvent() {
        GameEntity entity = this.gameEntity;
        if (entity != null) {
            ExposureEvent event = entity.getExposureEvent();
            if (event != null) {
                return event.getFreshExposureEvent();
            }
        }
        return null;
    }

    /**
     * Reapplies the background, icon drawable and text colours on every call. Holders are
     * recycled, and the values are read from the current context's resources, so they must not
     * carry over from an earlier bind. The steps that need SellingPointBinder are skipped without
     * error when TheRouter returns none.
     */
    public final void bindGameInfo(GameEntity entity, boolean nameStyleFlag) {
        this.gameEntity = entity;
        GameItemBinding gameItemBinding = this.binding;
        ViewGroup root = gameItemBinding.getRoot();
        Context context = gameItemBinding.getRoot().getContext();
        Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
        root.setBackground(ExtensionsKt.getDrawableById(R.drawable.reuse_listview_item_style, context));
        AppCompatImageView itemIcon = gameItemBinding.itemIcon;
        Context iconContext = gameItemBinding.getRoot().getContext();
        Intrinsics.checkNotNullExpressionValue(iconContext, "getContext(...)");
        itemIcon.setImageDrawable(DrawableFactory.createCheckableSelector(iconContext));
        Context kaifuContext = gameItemBinding.getRoot().getContext();
        Intrinsics.checkNotNullExpressionValue(kaifuContext, "getContext(...)");
        gameItemBinding.gameKaifuType.setBackgroundColor(ExtensionsKt.getColorById(R.color.primary_theme, kaifuContext));
        Context nameContext = gameItemBinding.getRoot().getContext();
        Intrinsics.checkNotNullExpressionValue(nameContext, "getContext(...)");
        gameItemBinding.gameName.setTextColor(ExtensionsKt.getColorById(R.color.text_primary, nameContext));
        Context desContext = gameItemBinding.getRoot().getContext();
        Intrinsics.checkNotNullExpressionValue(desContext, "getContext(...)");
        gameItemBinding.gameDes.setTextColor(ExtensionsKt.getColorById(R.color.text_tertiary, desContext));
        Context infoContext = gameItemBinding.getRoot().getContext();
        Intrinsics.checkNotNullExpressionValue(infoContext, "getContext(...)");
        gameItemBinding.gameInfo.setTextColor(ExtensionsKt.getColorById(R.color.text_tertiary, infoContext));
        // Each of the three blocks below checks for null separately. If no binder is registered,
        // the name, label list and description keep whatever they showed before.
        SellingPointBinder gameTextBinder = TheRouter.get(SellingPointBinder.class);
        if (gameTextBinder != null) {
            TextView gameName = gameItemBinding.gameName;
            Intrinsics.checkNotNullExpressionValue(gameName, "gameName");
            gameTextBinder.bindSellingPoint(gameName, entity, nameStyleFlag);
        }
        String emptyText = "";
        if (gameTextBinder != null) {
            GameTagContainerView labelList = gameItemBinding.labelList;
            Intrinsics.checkNotNullExpressionValue(labelList, "labelList");
            LayoutGameItemSellingPointBinding layoutSellingPoints = gameItemBinding.layoutSellingPoints;
            Intrinsics.checkNotNullExpressionValue(layoutSellingPoints, "layoutSellingPoints");
            GameSubjectData subjectData = entity.getSubjectData();
            String labelStyle;
            // The label style falls back to an empty string when the entity has no subject data or
            // that data has no tag. bindLayout therefore never gets null.
            if (subjectData == null || (labelStyle = subjectData.getTag()) == null) {
                labelStyle = "";
            }
            gameTextBinder.bindLayout(labelList, layoutSellingPoints, entity, labelStyle);
        }
        if (gameTextBinder != null) {
            TextView gameDes = gameItemBinding.gameDes;
            Intrinsics.checkNotNullExpressionValue(gameDes, "gameDes");
            GameSubjectData subjectData = entity.getSubjectData();
            String descriptionStyle;
            // This mirrors the label-style fallback but reads the brief style from subject data.
            // It does not use the briefStyle argument passed to bind.
            if (subjectData == null || (descriptionStyle = subjectData.getBriefStyleOrEmpty()) == null) {
                descriptionStyle = "";
            }
            gameTextBinder.bindLabel(gameDes, descriptionStyle, entity);
        }
        // The rating is shown only when there are more than three comments. Each of the next lines
        // repeats that test to pick size, icon, padding, text and colour. With three or fewer, the
        // text is empty at 10 sp and has no icon or end padding.
        gameItemBinding.gameRating.setTextSize(entity.getCommentCount() > 3 ? 12.0f : 10.0f);
        TextView gameRating = gameItemBinding.gameRating;
        Intrinsics.checkNotNullExpressionValue(gameRating, "gameRating");
        ExtensionsKt.setCompoundDrawables(gameRating, entity.getCommentCount() > 3 ? ExtensionsKt.getDrawableById(com.gh.gamecenter.R.drawable.game_horizontal_rating) : null, null, null);
        gameItemBinding.gameRating.setPadding(0, 0, entity.getCommentCount() > 3 ? ExtensionsKt.dpToPx(8.0f) : 0, 0);
        // A star value of exactly 10 is written as "10" so it does not show as "10.0". Any other
        // value is printed as is, so 8.5 gives "8.5".
        gameItemBinding.gameRating.setText(entity.getCommentCount() > 3 ? entity.getStar() == 10.0f ? "10" : String.valueOf(entity.getStar()) : emptyText);
        TextView ratingText = gameItemBinding.gameRating;
        Context ratingContext = gameItemBinding.getRoot().getContext();
        Intrinsics.checkNotNullExpressionValue(ratingContext, "getContext(...)");
        ratingText.setTextColor(ExtensionsKt.getColorById(entity.getCommentCount() > 3 ? R.color.text_theme : R.color.primary_theme, ratingContext));
        // The rating bar always gets the star value, even when the comment count hides the text
        // rating.
        gameItemBinding.ratingBar.setRating(entity.getStar());
        GameRouter dspTracker = GameRouter.INSTANCE;
        TextView gamePlayCount = gameItemBinding.gamePlayCount;
        Intrinsics.checkNotNullExpressionValue(gamePlayCount, "gamePlayCount");
        dspTracker.bindPlayCount(gamePlayCount, entity);
    }

    /**
     * The subtitle step runs after bindGameInfo, so the name and badge views already hold this
     * game's text when the posted width fitting measures them.
     */
    public final void bind(@NotNull GameEntity entity, @NotNull String briefStyle, boolean nameStyleFlag, boolean alwaysShowSubtitle) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        Intrinsics.checkNotNullParameter(briefStyle, "briefStyle");
        this.gameEntity = entity;
        GameItemBinding gameItemBinding = this.binding;
        bindGameInfo(entity, nameStyleFlag);
        gameItemBinding.gameIcon.setGame(entity);
        Companion companion = Companion;
        TextView gameSubtitleTv = gameItemBinding.gameSubtitleTv;
        Intrinsics.checkNotNullExpressionValue(gameSubtitleTv, "gameSubtitleTv");
        // Mask 128 sets only bit 7, so onSubtitleShown defaults to null and no callback fires. All
        // other arguments pass through unchanged, including alwaysShowSubtitle, which lets the
        // subtitle appear even with a server label.
        Companion.applyGameSubtitleWithDefaults$default(companion, entity, gameSubtitleTv, gameItemBinding.gameNameContainer, gameItemBinding.gameName, entity.isNeedFit(), gameItemBinding.gameNameBadge, alwaysShowSubtitle, null, 128, null);
    }

    /**
     * This variant uses the icon call that takes iconFlag and the subtitle rule that obeys
     * showSubtitle. It passes false for the name style flag and never fires a shown callback.
     */
    public final void bindSimple(@NotNull GameEntity entity, boolean showSubtitle, boolean iconFlag) {
        Intrinsics.checkNotNullParameter(entity, "entity");
        this.gameEntity = entity;
        GameItemBinding gameItemBinding = this.binding;
        bindGameInfo(entity, false);
        gameItemBinding.gameIcon.setGameIcon(entity, iconFlag);
        Companion companion = Companion;
        TextView gameSubtitleTv = gameItemBinding.gameSubtitleTv;
        Intrinsics.checkNotNullExpressionValue(gameSubtitleTv, "gameSubtitleTv");
        // isNeedFit is passed as showBadge here as well, so the entity alone decides whether the
        // badge competes with the subtitle for width.
        companion.applyGameSubtitleSimple(entity, gameSubtitleTv, gameItemBinding.gameNameContainer, gameItemBinding.gameName, entity.isNeedFit(), gameItemBinding.gameNameBadge, showSubtitle);
    }

    @NotNull
    public final GameItemBinding getBinding() {
        return this.binding;
    }

    /**
     * This is the only call to applyServerLabel in this class. Neither bind nor bindSimple sets
     * the server type view.
     */
    public final void updateServerType(@NotNull GameEntity gameEntity) {
        Intrinsics.checkNotNullParameter(gameEntity, "gameEntity");
        Companion companion = Companion;
        TextView gameName = this.binding.gameName;
        Intrinsics.checkNotNullExpressionValue(gameName, "gameName");
        TextView gameKaifuType = this.binding.gameKaifuType;
        Intrinsics.checkNotNullExpressionValue(gameKaifuType, "gameKaifuType");
        companion.applyServerLabel(gameName, gameKaifuType, gameEntity);
    }

    /**
     * The Kotlin null check rejects a null binding at once, before the field is replaced.
     */
    public final void setBinding(@NotNull GameItemBinding binding) {
        Intrinsics.checkNotNullParameter(binding, "<set-?>");
        this.binding = binding;
    }

    @JvmStatic
    public static final void applyGameSubtitle(@NotNull GameEntity entity, @NotNull TextView gameSubtitleTv, @Nullable LinearLayout nameContainer, @Nullable TextView gameNameTv, boolean showBadge, @Nullable TextView badgeTv, boolean alwaysShowSubtitle, @Nullable Function0<Unit> onSubtitleShown) {
        // A Java-callable static that forwards every argument unchanged to the Companion instance
        // method.
        Companion.applyGameSubtitle(entity, gameSubtitleTv, nameContainer, gameNameTv, showBadge, badgeTv, alwaysShowSubtitle, onSubtitleShown);
    }

    /** The subtitle alone, the other slots at their defaults (no name row, badge or callback). */
    public static final void applyGameSubtitle(@NotNull GameEntity entity, @NotNull TextView gameSubtitleTv) {
        // With null containers and showBadge false, the posted fitting skips the badge branch and
        // only adjusts the subtitle's own visibility.
        Companion.applyGameSubtitle(entity, gameSubtitleTv, null, null, false, null, false, null);
    }

    @JvmStatic
    public static final void applyGameSubtitleSimple(@NotNull GameEntity entity, @NotNull TextView gameSubtitleTv, @Nullable LinearLayout nameContainer, @Nullable TextView gameNameTv, boolean showBadge, @Nullable TextView badgeTv, boolean showSubtitle) {
        // A Java-callable static that forwards every argument unchanged to the Companion's simple
        // variant.
        Companion.applyGameSubtitleSimple(entity, gameSubtitleTv, nameContainer, gameNameTv, showBadge, badgeTv, showSubtitle);
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Bits 4 through 128 stand for nameContainer, gameNameTv, showBadge, badgeTv,
         * alwaysShowSubtitle and onSubtitleShown. Bits 1 and 2, for entity and gameSubtitleTv, are
         * never checked, so those two are always taken from the caller.
         */
        public static void applyGameSubtitleWithDefaults$default(Companion companion, GameEntity entity, TextView gameSubtitleTv, LinearLayout nameContainer, TextView gameNameTv, boolean showBadge, TextView badgeTv, boolean alwaysShowSubtitle, Function0 onSubtitleShown, int mask, Object marker) {
            LinearLayout container;
            TextView nameTv;
            boolean badge;
            TextView badgeView;
            boolean alwaysShow;
            Function0<Unit> callback;
            if ((mask & 4) != 0) {
                container = null;
            } else {
                container = nameContainer;
            }
            if ((mask & 8) != 0) {
                nameTv = null;
            } else {
                nameTv = gameNameTv;
            }
            if ((mask & 16) != 0) {
                badge = false;
            } else {
                badge = showBadge;
            }
            if ((mask & 32) != 0) {
                badgeView = null;
            } else {
                badgeView = badgeTv;
            }
            if ((mask & 64) != 0) {
                alwaysShow = false;
            } else {
                alwaysShow = alwaysShowSubtitle;
            }
            if ((mask & 128) != 0) {
                callback = null;
            } else {
                callback = onSubtitleShown;
            }
            companion.applyGameSubtitle(entity, gameSubtitleTv, container, nameTv, badge, badgeView, alwaysShow, callback);
        }

        /**
         * Runs as a posted task once the views have widths. The badge branch needs all three views
         * and showBadge, and keeps the badge only if the free width fits badge, gap and subtitle
         * minimum. At 2x density with a 24 dp minimum, that needs 50 + 8 + 48 = 106 px. A free
         * width of 150 px would cap the subtitle at 150 − 50 − 8 = 92 px.
         */
        public static final void fitSubtitleBeside(boolean showBadge, LinearLayout nameContainer, TextView gameNameTv, TextView badgeTv, int minWidth, TextView gameSubtitleTv) {
            // The "$gameSubtitleTv" label matches a captured lambda value. gameSubtitleTv must not
            // be null, because its width and layout are read below.
            Intrinsics.checkNotNullParameter(gameSubtitleTv, "$gameSubtitleTv");
            if (showBadge && nameContainer != null && gameNameTv != null && badgeTv != null) {
                int freeWidth = nameContainer.getWidth() - gameNameTv.getWidth();
                if (freeWidth >= ExtensionsKt.dpToPx(25.0f) + ExtensionsKt.dpToPx(4.0f) + minWidth) {
                    ExtensionsKt.setMaxWidthIfNonZero(gameSubtitleTv, (freeWidth - ExtensionsKt.dpToPx(25.0f)) - ExtensionsKt.dpToPx(4.0f));
                    badgeTv.setVisibility(View.VISIBLE);
                } else {
                    badgeTv.setVisibility(View.GONE);
                }
            }
            // getLayout is null until the text has been laid out. In that case the visibility set
            // in applyGameSubtitle stays as it was.
            if (gameSubtitleTv.getLayout() != null) {
                String text = gameSubtitleTv.getLayout().getText().toString();
                // Hide the subtitle when it is narrower than its minimum width and truncated or too short
                boolean squeezed = gameSubtitleTv.getWidth() < minWidth && (StringsKt.contains(text, "\ufeff", false) || text.length() <= 2);
                // Visibility 8 is View.GONE and 0 is View.VISIBLE. The subtitle hides only when it
                // ended up narrower than minWidth and its text contains U+FEFF or is at most two
                // characters long.
                gameSubtitleTv.setVisibility(squeezed ? 8 : 0);
            }
        }

        /**
         * Used when no subtitle is shown. If fewer than 25 dp remain beside the name, the name is
         * capped so the badge fits. For example, with a 300 px container, a 280 px name and 25 dp
         * at 50 px, the name gets a 250 px maximum.
         */
        public static final void fitBadgeWidth(boolean showBadge, LinearLayout nameContainer, TextView gameNameTv, TextView badgeTv) {
            if (showBadge && nameContainer != null && gameNameTv != null) {
                if (nameContainer.getWidth() - gameNameTv.getWidth() < ExtensionsKt.dpToPx(25.0f)) {
                    ExtensionsKt.setMaxWidthIfNonZero(gameNameTv, nameContainer.getWidth() - ExtensionsKt.dpToPx(25.0f));
                }
                badgeTv.setVisibility(View.VISIBLE);
                return;
            }
            // When showBadge is false or either measuring view is null, the badge is hidden. The
            // caller posts this only when badgeTv is non-null.
            badgeTv.setVisibility(View.GONE);
        }

        /**
         * Bits 4 through 32 stand for nameContainer, gameNameTv, showBadge and badgeTv.
         * showSubtitle has no bit, so it always comes from the caller.
         */
        public static void applyGameSubtitleSimpleWithDefaults$default(Companion companion, GameEntity entity, TextView gameSubtitleTv, LinearLayout nameContainer, TextView gameNameTv, boolean showBadge, TextView badgeTv, boolean showSubtitle, int mask, Object marker) {
            TextView badgeView;
            if ((mask & 4) != 0) {
                nameContainer = null;
            }
            if ((mask & 8) != 0) {
                gameNameTv = null;
            }
            if ((mask & 16) != 0) {
                showBadge = false;
            }
            if ((mask & 32) != 0) {
                badgeView = null;
            } else {
                badgeView = badgeTv;
            }
            companion.applyGameSubtitleSimple(entity, gameSubtitleTv, nameContainer, gameNameTv, showBadge, badgeView, showSubtitle);
        }

        /**
         * Follows the same width and visibility rules as fitSubtitleBeside. It is the task
         * applyGameSubtitleSimple posts to the subtitle view.
         */
        public static final void fitSubtitleBesideLast(boolean showBadge, LinearLayout nameContainer, TextView gameNameTv, TextView badgeTv, int minWidth, TextView gameSubtitleTv) {
            Intrinsics.checkNotNullParameter(gameSubtitleTv, "$gameSubtitleTv");
            if (showBadge && nameContainer != null && gameNameTv != null && badgeTv != null) {
                int freeWidth = nameContainer.getWidth() - gameNameTv.getWidth();
                if (freeWidth >= ExtensionsKt.dpToPx(25.0f) + ExtensionsKt.dpToPx(4.0f) + minWidth) {
                    ExtensionsKt.setMaxWidthIfNonZero(gameSubtitleTv, (freeWidth - ExtensionsKt.dpToPx(25.0f)) - ExtensionsKt.dpToPx(4.0f));
                    badgeTv.setVisibility(View.VISIBLE);
                } else {
                    badgeTv.setVisibility(View.GONE);
                }
            }
            if (gameSubtitleTv.getLayout() != null) {
                String text = gameSubtitleTv.getLayout().getText().toString();
                boolean squeezed = gameSubtitleTv.getWidth() < minWidth && (StringsKt.contains(text, "\ufeff", false) || text.length() <= 2);
                gameSubtitleTv.setVisibility(squeezed ? 8 : 0);
            }
        }

        /**
         * Follows the same rules as fitBadgeWidth. applyGameSubtitleSimple posts it to the badge
         * when no subtitle or advance-download label is shown.
         */
        public static final void fitBadgeWidthInPost(boolean showBadge, LinearLayout nameContainer, TextView gameNameTv, TextView badgeTv) {
            if (showBadge && nameContainer != null && gameNameTv != null) {
                if (nameContainer.getWidth() - gameNameTv.getWidth() < ExtensionsKt.dpToPx(25.0f)) {
                    ExtensionsKt.setMaxWidthIfNonZero(gameNameTv, nameContainer.getWidth() - ExtensionsKt.dpToPx(25.0f));
                }
                badgeTv.setVisibility(View.VISIBLE);
                return;
            }
            badgeTv.setVisibility(View.GONE);
        }

        /**
         * Visibility, text, colour, background and the post-layout width fitting are applied on
         * every call. onSubtitleShown runs only the first time a given game id is bound to this
         * subtitle view.
         */
        @JvmStatic
        public final void applyGameSubtitle(@NotNull GameEntity entity, @NotNull TextView gameSubtitleTv, @Nullable LinearLayout nameContainer, @Nullable TextView gameNameTv, boolean showBadge, @Nullable TextView badgeTv, boolean alwaysShowSubtitle, @Nullable Function0<Unit> onSubtitleShown) {
            Intrinsics.checkNotNullParameter(entity, "entity");
            Intrinsics.checkNotNullParameter(gameSubtitleTv, "gameSubtitleTv");
            ColorEntity serverLabel = entity.getServerLabel();
            boolean subtitleShown;
            boolean advanceDownloadShown = true;
            // && binds tighter than ||. The subtitle text shows either when there is no server
            // label, the subtitle is non-empty and there is no advance download, or when
            // alwaysShowSubtitle is set and the subtitle is non-empty. An empty subtitle never
            // shows in either case.
            if (serverLabel == null && entity.getSubtitle().length() > 0 && !entity.isAdvanceDownload() || alwaysShowSubtitle && entity.getSubtitle().length() > 0) {
                gameSubtitleTv.setVisibility(View.VISIBLE);
                gameSubtitleTv.setText(entity.getSubtitle());
                // A custom style is used only when a colour string is present. Colours are
                // prefixed with '#' and parsed with 0 as the fallback, so a bad value gives
                // transparent.
                if (entity.getSubtitleStyle() != null && !TextUtils.isEmpty(entity.getSubtitleStyle().getColorOrEmpty())) {
                    StringBuilder textColor = new StringBuilder();
                    textColor.append('#');
                    textColor.append(entity.getSubtitleStyle().getColorOrEmpty());
                    gameSubtitleTv.setTextColor(ExtensionsKt.parseColorString(textColor.toString(), 0));
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setCornerRadius((float) ExtensionsKt.dpToPx(2.0f));
                    // The "border" style draws a transparent fill with a 0.5 dp stroke in the
                    // background colour. Any other style value gives a filled rectangle, since
                    // shape 0 is GradientDrawable.RECTANGLE.
                    if (Intrinsics.areEqual(entity.getSubtitleStyle().getStyleOrEmpty(), "border")) {
                        gradientDrawable.setColor(0);
                        int strokeWidth = ExtensionsKt.dpToPx(0.5f);
                        StringBuilder strokeColor = new StringBuilder();
                        strokeColor.append('#');
                        strokeColor.append(entity.getSubtitleStyle().getBackground());
                        gradientDrawable.setStroke(strokeWidth, ExtensionsKt.parseColorString(strokeColor.toString(), 0));
                    } else {
                        gradientDrawable.setShape(0);
                        StringBuilder fillColor = new StringBuilder();
                        fillColor.append('#');
                        fillColor.append(entity.getSubtitleStyle().getBackground());
                        gradientDrawable.setColor(ExtensionsKt.parseColorString(fillColor.toString(), 0));
                    }
                    gameSubtitleTv.setBackground(gradientDrawable);
                } else {
                    Context context = gameSubtitleTv.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    gameSubtitleTv.setTextColor(ExtensionsKt.getColorById(R.color.text_secondary, context));
                    Context backgroundContext = gameSubtitleTv.getContext();
                    Intrinsics.checkNotNullExpressionValue(backgroundContext, "getContext(...)");
                    gameSubtitleTv.setBackground(ExtensionsKt.getDrawableById(com.gh.gamecenter.R.drawable.bg_advance_download_game_subtitle, backgroundContext));
                }
                subtitleShown = true;
            } else {
                subtitleShown = false;
            }
            // An advance download always wins the text. Even when the subtitle branch ran because
            // of alwaysShowSubtitle, the text and style are overwritten with the fixed label and
            // the default subtitle background.
            if (entity.isAdvanceDownload()) {
                gameSubtitleTv.setVisibility(View.VISIBLE);
                gameSubtitleTv.setText("预下载");
                Context context = gameSubtitleTv.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                gameSubtitleTv.setTextColor(ExtensionsKt.getColorById(R.color.text_secondary, context));
                Context backgroundContext = gameSubtitleTv.getContext();
                Intrinsics.checkNotNullExpressionValue(backgroundContext, "getContext(...)");
                gameSubtitleTv.setBackground(ExtensionsKt.getDrawableById(com.gh.gamecenter.R.drawable.bg_advance_download_game_subtitle, backgroundContext));
            } else {
                advanceDownloadShown = false;
            }
            // The id is compared against the tag on the subtitle view. On a match, the callback
            // is skipped for a repeated bind of the same game.
            String gameId = entity.getId();
            int tagKey = R.string.tag_game_name_id;
            // The same game is already laid out in this view
            boolean sameGame = Intrinsics.areEqual(gameId, gameSubtitleTv.getTag(tagKey));
            // The tag is stored before posting, so a second bind before the posted fitting runs
            // also skips the callback.
            gameSubtitleTv.setTag(tagKey, entity.getId());
            // If neither text was applied, the subtitle is hidden and only the badge gets a posted
            // fitting. In that case the shown callback never fires.
            if (!subtitleShown && !advanceDownloadShown) {
                gameSubtitleTv.setVisibility(View.GONE);
                if (badgeTv != null) {
                    badgeTv.post(() -> fitBadgeWidth(showBadge, nameContainer, gameNameTv, badgeTv));
                }
            } else {
                int minWidth = 0;
                // subtitleShown is checked first, so when both flags are set, the 24 dp minimum
                // applies rather than the 34 dp one.
                if (subtitleShown) {
                    minWidth = ExtensionsKt.dpToPx(TAG_MARGIN);
                } else if (advanceDownloadShown) {
                    minWidth = ExtensionsKt.dpToPx(PRE_DOWNLOAD_MARGIN);
                }
                // The Java lambda below can only capture an effectively final local, and minWidth
                // is reassigned above.
                int subtitleMinWidth = minWidth;
                gameSubtitleTv.post(() -> fitSubtitleBeside(showBadge, nameContainer, gameNameTv, badgeTv, subtitleMinWidth, gameSubtitleTv));
                // The callback runs at once, before the posted fitting. It fires even if that
                // fitting later hides the subtitle for lack of room.
                if (onSubtitleShown != null && !sameGame) {
                    onSubtitleShown.invoke();
                }
            }
        }

        @JvmStatic
        public final void applyGameSubtitleSimple(@NotNull GameEntity entity, @NotNull TextView gameSubtitleTv, @Nullable LinearLayout nameContainer, @Nullable TextView gameNameTv, boolean showBadge, @Nullable TextView badgeTv, boolean showSubtitle) {
            Intrinsics.checkNotNullParameter(entity, "entity");
            Intrinsics.checkNotNullParameter(gameSubtitleTv, "gameSubtitleTv");
            boolean subtitleShown;
            boolean advanceDownloadShown = true;
            // showSubtitle gates the subtitle text, and there is no alwaysShowSubtitle path.
            // Because of the advance-download test, only one of the two texts can be applied per
            // call.
            if (showSubtitle && entity.getServerLabel() == null && entity.getSubtitle().length() > 0 && !entity.isAdvanceDownload()) {
                gameSubtitleTv.setVisibility(View.VISIBLE);
                gameSubtitleTv.setText(entity.getSubtitle());
                if (entity.getSubtitleStyle() == null || TextUtils.isEmpty(entity.getSubtitleStyle().getColorOrEmpty())) {
                    Context context = gameSubtitleTv.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    gameSubtitleTv.setTextColor(ExtensionsKt.getColorById(R.color.text_secondary, context));
                    Context backgroundContext = gameSubtitleTv.getContext();
                    Intrinsics.checkNotNullExpressionValue(backgroundContext, "getContext(...)");
                    gameSubtitleTv.setBackground(ExtensionsKt.getDrawableById(com.gh.gamecenter.R.drawable.bg_advance_download_game_subtitle, backgroundContext));
                } else {
                    StringBuilder textColor = new StringBuilder();
                    textColor.append('#');
                    textColor.append(entity.getSubtitleStyle().getColorOrEmpty());
                    gameSubtitleTv.setTextColor(ExtensionsKt.parseColorString(textColor.toString(), 0));
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setCornerRadius((float) ExtensionsKt.dpToPx(2.0f));
                    if (Intrinsics.areEqual(entity.getSubtitleStyle().getStyleOrEmpty(), "border")) {
                        gradientDrawable.setColor(0);
                        int strokeWidth = ExtensionsKt.dpToPx(0.5f);
                        StringBuilder strokeColor = new StringBuilder();
                        strokeColor.append('#');
                        strokeColor.append(entity.getSubtitleStyle().getBackground());
                        gradientDrawable.setStroke(strokeWidth, ExtensionsKt.parseColorString(strokeColor.toString(), 0));
                    } else {
                        gradientDrawable.setShape(0);
                        StringBuilder fillColor = new StringBuilder();
                        fillColor.append('#');
                        fillColor.append(entity.getSubtitleStyle().getBackground());
                        gradientDrawable.setColor(ExtensionsKt.parseColorString(fillColor.toString(), 0));
                    }
                    gameSubtitleTv.setBackground(gradientDrawable);
                }
                subtitleShown = true;
            } else {
                subtitleShown = false;
            }
            if (entity.isAdvanceDownload()) {
                gameSubtitleTv.setVisibility(View.VISIBLE);
                gameSubtitleTv.setText("预下载");
                Context context = gameSubtitleTv.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                gameSubtitleTv.setTextColor(ExtensionsKt.getColorById(R.color.text_secondary, context));
                Context backgroundContext = gameSubtitleTv.getContext();
                Intrinsics.checkNotNullExpressionValue(backgroundContext, "getContext(...)");
                gameSubtitleTv.setBackground(ExtensionsKt.getDrawableById(com.gh.gamecenter.R.drawable.bg_advance_download_game_subtitle, backgroundContext));
            } else {
                advanceDownloadShown = false;
            }
            int tagKey = R.string.tag_game_name_id;
            // The tag is written but never compared here. A later applyGameSubtitle call for the
            // same id on this view will still treat the game as already laid out and skip its
            // callback.
            gameSubtitleTv.setTag(tagKey, entity.getId());
            if (!subtitleShown && !advanceDownloadShown) {
                gameSubtitleTv.setVisibility(View.GONE);
                if (badgeTv != null) {
                    badgeTv.post(() -> fitBadgeWidthInPost(showBadge, nameContainer, gameNameTv, badgeTv));
                }
            } else {
                int minWidth;
                if (subtitleShown) {
                    minWidth = ExtensionsKt.dpToPx(TAG_MARGIN);
                } else if (!advanceDownloadShown) {
                    minWidth = 0;
                } else {
                    minWidth = ExtensionsKt.dpToPx(PRE_DOWNLOAD_MARGIN);
                }
                // minWidth is assigned once on every branch, so it is effectively final and the
                // lambda can capture it directly.
                gameSubtitleTv.post(() -> fitSubtitleBesideLast(showBadge, nameContainer, gameNameTv, badgeTv, minWidth, gameSubtitleTv));
            }
        }

        /**
         * An override label hides the server type view and clears its text. A missing server label
         * or an advance download only hides it. Otherwise the label value is shown, with either
         * the default background and secondary text colour or a drawable built from the label's
         * colour string with white text.
         */
        public final void applyServerLabel(@NotNull TextView gameNameTv, @NotNull TextView serverTypeTv, @NotNull GameEntity gameEntity) {
            Intrinsics.checkNotNullParameter(gameNameTv, "gameNameTv");
            Intrinsics.checkNotNullParameter(serverTypeTv, "serverTypeTv");
            Intrinsics.checkNotNullParameter(gameEntity, "gameEntity");
            ColorEntity serverLabel = gameEntity.getServerLabel();
            if (gameEntity.getOverrideLabel() != null) {
                serverTypeTv.setVisibility(View.GONE);
                serverTypeTv.setText("");
            } else if (serverLabel == null || gameEntity.isAdvanceDownload()) {
                serverTypeTv.setVisibility(View.GONE);
            } else {
                serverTypeTv.setVisibility(View.VISIBLE);
                serverTypeTv.setText(serverLabel.getValue());
                serverTypeTv.setTextColor(-1);
                if (gameEntity.getUseDefaultServerLabelStyle()) {
                    Context context = gameNameTv.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    serverTypeTv.setBackground(ExtensionsKt.getDrawableById(com.gh.gamecenter.R.drawable.server_label_default_bg, context));
                    Context colorContext = gameNameTv.getContext();
                    Intrinsics.checkNotNullExpressionValue(colorContext, "getContext(...)");
                    serverTypeTv.setTextColor(ExtensionsKt.getColorById(R.color.text_secondary, colorContext));
                } else {
                    serverTypeTv.setBackground(DrawableFactory.createColorStringDrawable(serverLabel.getColor()));
                    Context context = gameNameTv.getContext();
                    Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                    serverTypeTv.setTextColor(ExtensionsKt.getColorById(R.color.white, context));
                }
            }
            // Showing or hiding the server type changes the space left in the name row, so the
            // name is asked to lay out again.
            gameNameTv.requestLayout();
        }
    }
}
