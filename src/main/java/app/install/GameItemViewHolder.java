/*
 * Binds a game entity onto a list card: name, description, rating, play count, icon, a subtitle or
 * pre-download tag beside the name, and a server-type label. Both bind paths, brief style and new
 * style, record the entity, run bindGameInfo, draw the icon, and then call one of the nested
 * Companion's subtitle binders. Those binders set subtitle text and style at once and store the
 * bound game id in a view tag on the subtitle view. They then post width fitting so it runs after
 * layout, when real view widths can be read. The shared companion instance holds no fields, so the
 * per-row state lives in that tag and in the subtitle's visibility.
 */
package app.install;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;

import com.gh.gamecenter.common.databinding.LayoutGameItemSellingPointBinding;
import com.gh.gamecenter.common.view.GameTagContainerView;
import com.gh.gamecenter.feature.databinding.GameItemBinding;
import com.gh.gamecenter.feature.entity.ColorEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.GameSubjectData;
import com.gh.gamecenter.feature.entity.TagStyleEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;

import java.util.Objects;

import app.crash.ItemViewHolder;
import com.gh.gamecenter.R;
import app.exposure2.ExposureEventProvider;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.navigation.SellingPointBinder;
import kotlin.text.StringsKt;
import app.analytics.GameRouter;
import com.therouter.TheRouter;
import app.tracking.ExtensionsKt;
import app.ui.widget.DrawableFactory;

/**
 * Holds the row binding and the last bound entity, and implements ExposureEventProvider so
 * exposure tracking can ask this row for the event of the game it currently shows.
 */
public final class GameItemViewHolder extends ItemViewHolder<Object> implements ExposureEventProvider {

    /**
     * ICON_GAP and ICON_WIDTH are in dp; every use converts them with dpToPxFloat before comparing
     * them with view widths, which are in pixels.
     */
    public static final float ICON_GAP = 4f;
    public static final float ICON_WIDTH = 25f;

    /**
     * Space in dp kept free for a normal subtitle; bindSubtitleFull and bindSubtitleLight pass it
     * as tagWidth when a subtitle is shown.
     */
    public static final float TAG_MARGIN = 24f;

    /**
     * Space in dp kept free when only the pre-download tag is shown and there is no normal
     * subtitle.
     */
    public static final float TAG_ONLY_MARGIN = 34f;
    @NonNull
    public static final Companion companion = new Companion();
    @NonNull
    public GameItemBinding binding;
    @Nullable
    public GameEntity gameEntity;

    public GameItemViewHolder(@NonNull GameItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    /**
     * Bits 2, 4 and 8 of mask reset subtitleSource to "", isExposure to false and
     * isShowDownloadBtn to false. The entity and holder are always used, and marker is ignored.
     */
    public static void bindWithBriefStyleDefaults(GameItemViewHolder holder, GameEntity gameEntity, String subtitleSource, boolean isExposure, boolean isShowDownloadBtn, int mask, Object marker) {
        // Example: mask 6 (bits 2 and 4) clears subtitleSource and isExposure but keeps the
        // caller's isShowDownloadBtn.
        if ((mask & 2) != 0) {
            subtitleSource = "";
        }
        if ((mask & 4) != 0) {
            isExposure = false;
        }
        if ((mask & 8) != 0) {
            isShowDownloadBtn = false;
        }
        holder.bindWithBriefStyle(gameEntity, subtitleSource, isExposure, isShowDownloadBtn);
    }

    /**
     * Styles the shared parts of the card. Backgrounds and colors are set again on each call,
     * resolved from the root view's context, so a reused row never keeps the look of the game it
     * showed before.
     */
    public final void bindGameInfo(GameEntity gameEntity, boolean isExposure) {
        this.gameEntity = gameEntity;
        GameItemBinding binding = this.binding;
        binding.getRoot().setBackground(ExtensionsKt.getDrawableWithContext(R.drawable.item_background, binding.getRoot().getContext()));
        AppCompatImageView selectIv = binding.selectIv;
        selectIv.setImageDrawable(DrawableFactory.createCheckableSelector(binding.getRoot().getContext()));
        binding.gameKaifuType.setBackgroundColor(ExtensionsKt.getColorWithContext(R.color.ui_background, binding.getRoot().getContext()));
        binding.gameName.setTextColor(ExtensionsKt.getColorWithContext(R.color.text_title, binding.getRoot().getContext()));
        binding.gameDes.setTextColor(ExtensionsKt.getColorWithContext(R.color.text_secondary, binding.getRoot().getContext()));
        binding.secondaryTv.setTextColor(ExtensionsKt.getColorWithContext(R.color.text_secondary, binding.getRoot().getContext()));
        // The selling-point binder comes from TheRouter; when it returns null, all three
        // selling-point steps are skipped and the name, tag list and description are left as they
        // were.
        SellingPointBinder sellingPointBinder = TheRouter.get(SellingPointBinder.class);
        if (sellingPointBinder != null) {
            TextView gameName = binding.gameName;
            sellingPointBinder.bindSellingPoint(gameName, gameEntity, isExposure);
        }
        if (sellingPointBinder != null) {
            GameTagContainerView labelList = binding.labelList;
            LayoutGameItemSellingPointBinding layoutSellingPoints = binding.layoutSellingPoints;
            GameSubjectData subjectData = gameEntity.getSubjectData();
            String tag;
            // A missing subject or a null tag both fall back to "", so bindLayout never receives
            // null.
            if (subjectData == null || (tag = subjectData.getTag()) == null) {
                tag = "";
            }
            sellingPointBinder.bindLayout(labelList, layoutSellingPoints, gameEntity, tag);
        }
        if (sellingPointBinder != null) {
            TextView gameDes = binding.gameDes;
            GameSubjectData subjectData = gameEntity.getSubjectData();
            String briefStyle;
            // Same fallback for the brief style that bindLabel writes into the description view.
            if (subjectData == null || (briefStyle = subjectData.getBriefStyleOrEmpty()) == null) {
                briefStyle = "";
            }
            sellingPointBinder.bindLabel(gameDes, briefStyle, gameEntity);
        }
        // The threshold is more than three comments. With 4 comments the rating shows at 12sp with
        // the rating icon, 8dp right padding and the star value. With 3 or fewer it shows at 10sp
        // with no icon, no padding and empty text.
        binding.gameRating.setTextSize(gameEntity.getCommentCount() > 3 ? 12.0f : 10.0f);
        TextView gameRating = binding.gameRating;
        com.gh.gamecenter.common.utils.ExtensionsKt.setCompoundDrawables(gameRating, gameEntity.getCommentCount() > 3 ? ExtensionsKt.toDrawable(com.gh.gamecenter.R.drawable.rating_icon, gameRating.getContext()) : null, null, null);
        binding.gameRating.setPadding(0, 0, gameEntity.getCommentCount() > 3 ? ExtensionsKt.dpToPxFloat(8.0f) : 0, 0);
        // A star of exactly 10.0 shows as "10" instead of "10.0"; any other value, such as 8.5,
        // shows as String.valueOf gives it.
        binding.gameRating.setText(gameEntity.getCommentCount() > 3 ? gameEntity.getStar() == 10.0f ? "10" : String.valueOf(gameEntity.getStar()) : "");
        // Few comments: the rating text takes the background color
        int ratingColor = gameEntity.getCommentCount() > 3 ? R.color.text_rating : R.color.ui_background;
        Context context = binding.getRoot().getContext();
        binding.gameRating.setTextColor(ExtensionsKt.getColorWithContext(ratingColor, context));
        // The rating bar gets the star value whatever the comment count.
        binding.ratingBar.setRating(gameEntity.getStar());
        TextView gamePlayCount = binding.gamePlayCount;
        GameRouter.bindPlayCount(gamePlayCount, gameEntity);
    }

    /**
     * The one-argument form keeps bindWithBriefStyleDefaults' defaults: no subtitle source, no
     * exposure, no download button.
     */
    public final void bindWithBriefStyle(@NonNull GameEntity gameEntity) {
        bindWithBriefStyle(gameEntity, "", false, false);
    }

    /**
     * Order: record the entity, style the shared parts, draw the icon, then bind the subtitle.
     * Mask 128 drops only the callback. isShowDownloadBtn lands in the forceSubtitle slot, so when
     * it is true a non-empty subtitle is shown even if the game has a server label or is a
     * pre-download.
     */
    public final void bindWithBriefStyle(@NonNull GameEntity gameEntity, @NonNull String briefStyle, boolean isExposure, boolean isShowDownloadBtn) {
        this.gameEntity = gameEntity;
        GameItemBinding binding = this.binding;
        bindGameInfo(gameEntity, isExposure);
        binding.gameIcon.displayGameIcon(gameEntity);
        TextView gameSubtitleTv = binding.gameSubtitleTv;
        Companion.bindSubtitleFullDefaults(companion, gameEntity, gameSubtitleTv, binding.gameNameContainer, binding.gameName, gameEntity.isNeedFit(), binding.gameTagTv, isShowDownloadBtn, null, 128, null);
    }

    public final void bindWithNewStyle(@NonNull GameEntity gameEntity) {
        // With both flags false, bindSubtitleLight shows no normal subtitle, so this form can show
        // only the pre-download tag.
        bindWithNewStyle(gameEntity, false, false);
    }

    /**
     * Exposure is always passed as false to bindGameInfo here. iconFlag goes only to
     * displayGameIcon, and forceSubtitle decides whether the light binder may show a normal
     * subtitle at all.
     */
    public final void bindWithNewStyle(@NonNull GameEntity gameEntity, boolean forceSubtitle, boolean iconFlag) {
        this.gameEntity = gameEntity;
        GameItemBinding binding = this.binding;
        bindGameInfo(gameEntity, false);
        binding.gameIcon.displayGameIcon(gameEntity, iconFlag);
        TextView gameSubtitleTv = binding.gameSubtitleTv;
        companion.bindSubtitleLight(gameEntity, gameSubtitleTv, binding.gameNameContainer, binding.gameName, gameEntity.isNeedFit(), binding.gameTagTv, forceSubtitle);
    }

    @NonNull
    public final GameItemBinding getBinding() {
        return this.binding;
    }

    /**
     * Returns what getFreshExposureEvent gives for the bound entity's event. It returns null when
     * nothing has been bound yet or when the entity has no event.
     */
    @Override
    @Nullable
    public ExposureEvent getExposureEvent() {
        GameEntity gameEntity = this.gameEntity;
        if (gameEntity != null) {
            ExposureEvent exposureEvent = gameEntity.getExposureEvent();
            if (exposureEvent != null) {
                return exposureEvent.getFreshExposureEvent();
            }
        }
        return null;
    }

    /**
     * Neither bind path calls this, so a caller that wants the server-type label must call it
     * separately with the binding's name and server-type views.
     */
    public final void bindServerType(@NonNull GameEntity gameEntity) {
        TextView gameName = this.binding.gameName;
        TextView gameKaifuType = this.binding.gameKaifuType;
        companion.bindServerTypeLabel(gameName, gameKaifuType, gameEntity);
    }

    /**
     * Swaps the views the later bind calls write into; the recorded gameEntity is kept.
     */
    public final void setBinding(@NonNull GameItemBinding gameItemBinding) {
        this.binding = gameItemBinding;
    }

    /**
     * Static forwarder to the shared companion, passing every argument through unchanged.
     */
    public static final void bindSubtitleFull(@NonNull GameEntity gameEntity, @NonNull TextView gameSubtitleTv, @Nullable LinearLayout layout, @Nullable TextView gameNameTv, boolean needFit, @Nullable TextView tagView, boolean forceSubtitle, @Nullable Function0<Unit> callback) {
        companion.bindSubtitleFull(gameEntity, gameSubtitleTv, layout, gameNameTv, needFit, tagView, forceSubtitle, callback);
    }

    /**
     * The shorter forms leave the trailing arguments at their defaults (null views, false flags,
     * no callback), as bindSubtitleFullDefaults does.
     */
    public static final void bindSubtitleFull(@NonNull GameEntity gameEntity, @NonNull TextView gameSubtitleTv) {
        bindSubtitleFull(gameEntity, gameSubtitleTv, null, null, false, null, false, null);
    }

    /** A card that shows a server tag shows no subtitle beside it; otherwise as the two-argument form. */
    public static final void bindSubtitleFull(@NonNull GameEntity gameEntity, @NonNull TextView gameSubtitleTv, boolean hasServerTag) {
        if (hasServerTag) {
            gameSubtitleTv.setVisibility(android.view.View.GONE);
        } else {
            bindSubtitleFull(gameEntity, gameSubtitleTv);
        }
    }

    /**
     * Only the container and the name view are given; fitting is off, there is no tag view and no
     * callback.
     */
    public static final void bindSubtitleFull(@NonNull GameEntity gameEntity, @NonNull TextView gameSubtitleTv, @Nullable LinearLayout layout, @Nullable TextView gameNameTv) {
        bindSubtitleFull(gameEntity, gameSubtitleTv, layout, gameNameTv, false, null, false, null);
    }

    /**
     * Adds fitting and a tag view, but still does not force the subtitle and has no callback.
     */
    public static final void bindSubtitleFull(@NonNull GameEntity gameEntity, @NonNull TextView gameSubtitleTv, @Nullable LinearLayout layout, @Nullable TextView gameNameTv, boolean needFit, @Nullable TextView tagView) {
        bindSubtitleFull(gameEntity, gameSubtitleTv, layout, gameNameTv, needFit, tagView, false, null);
    }

    /**
     * Static forwarder to the companion's light binder.
     */
    public static final void bindSubtitleLight(@NonNull GameEntity gameEntity, @NonNull TextView gameSubtitleTv, @Nullable LinearLayout layout, @Nullable TextView gameNameTv, boolean needFit, @Nullable TextView tagView, boolean forceSubtitle) {
        companion.bindSubtitleLight(gameEntity, gameSubtitleTv, layout, gameNameTv, needFit, tagView, forceSubtitle);
    }

    /**
     * Holds the subtitle binders, the server-label binder and the static fit helpers that the
     * binders post to run after layout.
     */
    public static final class Companion {

        public Companion() {
        }

        /**
         * Bits 4, 8, 16, 32, 64 and 128 replace layout, gameNameTv, needFit, tagView,
         * forceSubtitle and callback with null or false. No bit is checked for the entity or the
         * subtitle view, so those two always pass through. Example: mask 128 from
         * bindWithBriefStyle drops only the callback.
         */
        public static void bindSubtitleFullDefaults(Companion companion, GameEntity gameEntity, TextView gameSubtitleTv, LinearLayout layout, TextView gameNameTv, boolean needFit, TextView tagView, boolean forceSubtitle, Function0 callback, int mask, Object marker) {
            companion.bindSubtitleFull(gameEntity, gameSubtitleTv, (mask & 4) != 0 ? null : layout, (mask & 8) != 0 ? null : gameNameTv, (mask & 16) != 0 ? false : needFit,
                    (mask & 32) != 0 ? null : tagView, (mask & 64) != 0 ? false : forceSubtitle, (mask & 128) != 0 ? null : callback);
        }

        // Gives the subtitle the room left beside the game name, or hides it when it no longer fits
        public static final void fitSubtitleAfterLayout(boolean needFit, LinearLayout layout, TextView gameNameTv, TextView tagView, int tagWidth, TextView gameSubtitleTv) {
            // Runs after layout, so the widths are real. Free space is container width minus name
            // width. At density 2, icon 50px, gap 8px and tagWidth 48px, 106px is needed. With
            // 120px free, the subtitle is set to 62px wide and the tag is shown; with 100px free,
            // the tag is hidden.
            if (needFit && layout != null && gameNameTv != null && tagView != null) {
                int width = layout.getWidth() - gameNameTv.getWidth();
                if (width >= ExtensionsKt.dpToPxFloat(ICON_WIDTH) + ExtensionsKt.dpToPxFloat(ICON_GAP) + tagWidth) {
                    ExtensionsKt.setViewWidth(gameSubtitleTv, width - ExtensionsKt.dpToPxFloat(ICON_WIDTH) - ExtensionsKt.dpToPxFloat(ICON_GAP));
                    tagView.setVisibility(View.VISIBLE);
                } else {
                    tagView.setVisibility(View.GONE);
                }
            }
            // getLayout is null until the text has been laid out; in that case visibility is left
            // unchanged.
            if (gameSubtitleTv.getLayout() != null) {
                String text = gameSubtitleTv.getLayout().getText().toString();
                // The subtitle is hidden only when it is narrower than tagWidth and its laid-out
                // text either contains U+FEFF or is at most two characters long.
                boolean hide = gameSubtitleTv.getWidth() < tagWidth
                        && (StringsKt.contains(text, "\ufeff", false) || text.length() <= 2);
                gameSubtitleTv.setVisibility(hide ? 8 : 0);
            }
        }

        // Shrinks the game name so the tag view keeps its room
        public static final void fitTagWidth(boolean needFit, LinearLayout layout, TextView gameNameTv, TextView tagView) {
            // Example at density 2: container 300px and name 280px leave 20px, which is less than
            // the 50px icon, so the name is cut to 250px. tagView is used without a null check
            // here; both callers post this only when tagView is not null.
            if (needFit && layout != null && gameNameTv != null) {
                if (layout.getWidth() - gameNameTv.getWidth() < ExtensionsKt.dpToPxFloat(ICON_WIDTH)) {
                    ExtensionsKt.setViewWidth(gameNameTv, layout.getWidth() - ExtensionsKt.dpToPxFloat(ICON_WIDTH));
                }
                tagView.setVisibility(View.VISIBLE);
            } else {
                tagView.setVisibility(View.GONE);
            }
        }

        /**
         * Clears layout, gameNameTv, needFit and tagView by bits 4, 8, 16 and 32; forceSubtitle
         * always passes through, and there is no callback to clear.
         */
        public static void bindSubtitleLightDefaults(Companion companion, GameEntity gameEntity, TextView gameSubtitleTv, LinearLayout layout, TextView gameNameTv, boolean needFit, TextView tagView, boolean forceSubtitle, int mask, Object marker) {
            companion.bindSubtitleLight(gameEntity, gameSubtitleTv, (mask & 4) != 0 ? null : layout, (mask & 8) != 0 ? null : gameNameTv, (mask & 16) != 0 ? false : needFit,
                    (mask & 32) != 0 ? null : tagView, forceSubtitle);
        }

        /**
         * Same fitting and hiding rules as fitSubtitleAfterLayout, posted by the light binder.
         */
        public static final void fitLightSubtitleAfterLayout(boolean needFit, LinearLayout layout, TextView gameNameTv, TextView tagView, int tagWidth, TextView gameSubtitleTv) {
            if (needFit && layout != null && gameNameTv != null && tagView != null) {
                int width = layout.getWidth() - gameNameTv.getWidth();
                if (width >= ExtensionsKt.dpToPxFloat(ICON_WIDTH) + ExtensionsKt.dpToPxFloat(ICON_GAP) + tagWidth) {
                    ExtensionsKt.setViewWidth(gameSubtitleTv, width - ExtensionsKt.dpToPxFloat(ICON_WIDTH) - ExtensionsKt.dpToPxFloat(ICON_GAP));
                    tagView.setVisibility(View.VISIBLE);
                } else {
                    tagView.setVisibility(View.GONE);
                }
            }
            if (gameSubtitleTv.getLayout() != null) {
                String text = gameSubtitleTv.getLayout().getText().toString();
                boolean hide = gameSubtitleTv.getWidth() < tagWidth
                        && (StringsKt.contains(text, "\ufeff", false) || text.length() <= 2);
                gameSubtitleTv.setVisibility(hide ? 8 : 0);
            }
        }

        /**
         * Same rules as fitTagWidth, posted by the light binder when neither a subtitle nor the
         * pre-download tag is shown.
         */
        public static final void fitLightTagWidth(boolean needFit, LinearLayout layout, TextView gameNameTv, TextView tagView) {
            if (needFit && layout != null && gameNameTv != null) {
                if (layout.getWidth() - gameNameTv.getWidth() < ExtensionsKt.dpToPxFloat(ICON_WIDTH)) {
                    ExtensionsKt.setViewWidth(gameNameTv, layout.getWidth() - ExtensionsKt.dpToPxFloat(ICON_WIDTH));
                }
                tagView.setVisibility(View.VISIBLE);
            } else {
                tagView.setVisibility(View.GONE);
            }
        }

        /**
         * A normal subtitle shows when it is non-empty and either the game has no server label and
         * is not a pre-download, or forceSubtitle is set. A pre-download then overwrites the text
         * with its own tag. The callback runs at once, before the posted fit, and only when
         * something is shown and this game id is new to this view.
         */
        public final void bindSubtitleFull(@NonNull GameEntity gameEntity, @NonNull TextView gameSubtitleTv, @Nullable LinearLayout layout, @Nullable TextView gameNameTv, boolean needFit, @Nullable TextView tagView, boolean forceSubtitle, @Nullable Function0<Unit> callback) {
            // Read before the branches below, which may set VISIBLE, so that a repeat bind of the
            // same game can put back the value the earlier fit left.
            int visibility = gameSubtitleTv.getVisibility();
            ColorEntity serverLabel = gameEntity.getServerLabel();
            boolean hasSubtitle;
            boolean isPreDownload;
            if (serverLabel == null && gameEntity.getSubtitle().length() > 0 && !gameEntity.isAdvanceDownload()
                    || forceSubtitle && gameEntity.getSubtitle().length() > 0) {
                gameSubtitleTv.setVisibility(View.VISIBLE);
                gameSubtitleTv.setText(gameEntity.getSubtitle());
                // When there is no style or its color is empty, the default tertiary text color
                // and default background are used. Otherwise the color is read as "#" plus the
                // stored value, with black as the fallback.
                if (gameEntity.getSubtitleStyle() == null || TextUtils.isEmpty(gameEntity.getSubtitleStyle().getColorOrEmpty())) {
                    gameSubtitleTv.setTextColor(ExtensionsKt.getColorWithContext(R.color.text_tertiary, gameSubtitleTv.getContext()));
                    gameSubtitleTv.setBackground(ExtensionsKt.getDrawableWithContext(com.gh.gamecenter.R.drawable.subtitle_background, gameSubtitleTv.getContext()));
                } else {
                    gameSubtitleTv.setTextColor(com.gh.gamecenter.common.utils.ExtensionsKt.toColor("#" + gameEntity.getSubtitleStyle().getColorOrEmpty(), android.graphics.Color.BLACK));
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setCornerRadius(ExtensionsKt.dpToPxFloat(2.0f));
                    TagStyleEntity subtitleStyle = gameEntity.getSubtitleStyle();
                    // The "border" style gives a transparent fill with a 0.5dp stroke in the
                    // style's background color; any other style gives a rectangle (shape 0) filled
                    // with that color.
                    if (Objects.equals(subtitleStyle != null ? subtitleStyle.getStyleOrEmpty() : null, "border")) {
                        gradientDrawable.setColor(0);
                        gradientDrawable.setStroke(ExtensionsKt.dpToPxFloat(0.5f), com.gh.gamecenter.common.utils.ExtensionsKt.toColor("#" + gameEntity.getSubtitleStyle().getBackground(), android.graphics.Color.BLACK));
                    } else {
                        gradientDrawable.setShape(0);
                        gradientDrawable.setColor(com.gh.gamecenter.common.utils.ExtensionsKt.toColor("#" + gameEntity.getSubtitleStyle().getBackground(), android.graphics.Color.BLACK));
                    }
                    gameSubtitleTv.setBackground(gradientDrawable);
                }
                hasSubtitle = true;
            } else {
                hasSubtitle = false;
            }
            // Checked after the subtitle step, so a pre-download game always ends with the
            // pre-download text and default style, even if a subtitle was just set.
            if (gameEntity.isAdvanceDownload()) {
                gameSubtitleTv.setVisibility(View.VISIBLE);
                gameSubtitleTv.setText("预下载");
                gameSubtitleTv.setTextColor(ExtensionsKt.getColorWithContext(R.color.text_tertiary, gameSubtitleTv.getContext()));
                gameSubtitleTv.setBackground(ExtensionsKt.getDrawableWithContext(com.gh.gamecenter.R.drawable.subtitle_background, gameSubtitleTv.getContext()));
                isPreDownload = true;
            } else {
                isPreDownload = false;
            }
            // Same game bound again: keep the visibility the earlier layout pass settled on
            if (Objects.equals(gameEntity.getId(), gameSubtitleTv.getTag(R.id.game_subtitle_tag))) {
                gameSubtitleTv.setVisibility(visibility);
                return;
            }
            // Recorded only on the first bind of this game into this view; later binds of the same
            // id stop at the check above.
            gameSubtitleTv.setTag(R.id.game_subtitle_tag, gameEntity.getId());
            // Nothing to show: hide the subtitle and, when a tag view exists, post the
            // name-shrinking fit instead.
            if (!hasSubtitle && !isPreDownload) {
                gameSubtitleTv.setVisibility(View.GONE);
                if (tagView != null) {
                    tagView.post(() -> fitTagWidth(needFit, layout, gameNameTv, tagView));
                }
            } else {
                int tagWidth;
                // When both a subtitle and a pre-download are present, hasSubtitle wins and
                // TAG_MARGIN is used.
                if (hasSubtitle) {
                    tagWidth = ExtensionsKt.dpToPxFloat(TAG_MARGIN);
                } else if (!isPreDownload) {
                    tagWidth = 0;
                } else {
                    tagWidth = ExtensionsKt.dpToPxFloat(TAG_ONLY_MARGIN);
                }
                gameSubtitleTv.post(() -> fitSubtitleAfterLayout(needFit, layout, gameNameTv, tagView, tagWidth, gameSubtitleTv));
                if (callback != null) {
                    callback.invoke();
                }
            }
        }

        /**
         * A normal subtitle shows only when forceSubtitle is set and the game has no server label,
         * a non-empty subtitle and no pre-download. Unlike the full binder, it takes no callback.
         */
        public final void bindSubtitleLight(@NonNull GameEntity gameEntity, @NonNull TextView gameSubtitleTv, @Nullable LinearLayout layout, @Nullable TextView gameNameTv, boolean needFit, @Nullable TextView tagView, boolean forceSubtitle) {
            boolean hasSubtitle;
            boolean isPreDownload;
            if (forceSubtitle && gameEntity.getServerLabel() == null && gameEntity.getSubtitle().length() > 0 && !gameEntity.isAdvanceDownload()) {
                gameSubtitleTv.setVisibility(View.VISIBLE);
                gameSubtitleTv.setText(gameEntity.getSubtitle());
                if (gameEntity.getSubtitleStyle() == null || TextUtils.isEmpty(gameEntity.getSubtitleStyle().getColorOrEmpty())) {
                    gameSubtitleTv.setTextColor(ExtensionsKt.getColorWithContext(R.color.text_tertiary, gameSubtitleTv.getContext()));
                    gameSubtitleTv.setBackground(ExtensionsKt.getDrawableWithContext(com.gh.gamecenter.R.drawable.subtitle_background, gameSubtitleTv.getContext()));
                } else {
                    gameSubtitleTv.setTextColor(com.gh.gamecenter.common.utils.ExtensionsKt.toColor("#" + gameEntity.getSubtitleStyle().getColorOrEmpty(), android.graphics.Color.BLACK));
                    GradientDrawable gradientDrawable = new GradientDrawable();
                    gradientDrawable.setCornerRadius(ExtensionsKt.dpToPxFloat(2.0f));
                    TagStyleEntity subtitleStyle = gameEntity.getSubtitleStyle();
                    if (Objects.equals(subtitleStyle != null ? subtitleStyle.getStyleOrEmpty() : null, "border")) {
                        gradientDrawable.setColor(0);
                        gradientDrawable.setStroke(ExtensionsKt.dpToPxFloat(0.5f), com.gh.gamecenter.common.utils.ExtensionsKt.toColor("#" + gameEntity.getSubtitleStyle().getBackground(), android.graphics.Color.BLACK));
                    } else {
                        gradientDrawable.setShape(0);
                        gradientDrawable.setColor(com.gh.gamecenter.common.utils.ExtensionsKt.toColor("#" + gameEntity.getSubtitleStyle().getBackground(), android.graphics.Color.BLACK));
                    }
                    gameSubtitleTv.setBackground(gradientDrawable);
                }
                hasSubtitle = true;
            } else {
                hasSubtitle = false;
            }
            if (gameEntity.isAdvanceDownload()) {
                gameSubtitleTv.setVisibility(View.VISIBLE);
                gameSubtitleTv.setText("预下载");
                gameSubtitleTv.setTextColor(ExtensionsKt.getColorWithContext(R.color.text_tertiary, gameSubtitleTv.getContext()));
                gameSubtitleTv.setBackground(ExtensionsKt.getDrawableWithContext(com.gh.gamecenter.R.drawable.subtitle_background, gameSubtitleTv.getContext()));
                isPreDownload = true;
            } else {
                isPreDownload = false;
            }
            // On a repeat bind of the same game this returns without putting back the earlier
            // visibility, so any VISIBLE set above stays.
            if (Objects.equals(gameEntity.getId(), gameSubtitleTv.getTag(R.id.game_subtitle_tag))) {
                return;
            }
            gameSubtitleTv.setTag(R.id.game_subtitle_tag, gameEntity.getId());
            if (!hasSubtitle && !isPreDownload) {
                gameSubtitleTv.setVisibility(View.GONE);
                if (tagView != null) {
                    tagView.post(() -> fitLightTagWidth(needFit, layout, gameNameTv, tagView));
                }
            } else {
                int tagWidth;
                if (hasSubtitle) {
                    tagWidth = ExtensionsKt.dpToPxFloat(TAG_MARGIN);
                } else if (!isPreDownload) {
                    tagWidth = 0;
                } else {
                    tagWidth = ExtensionsKt.dpToPxFloat(TAG_ONLY_MARGIN);
                }
                gameSubtitleTv.post(() -> fitLightSubtitleAfterLayout(needFit, layout, gameNameTv, tagView, tagWidth, gameSubtitleTv));
            }
        }

        /**
         * Three cases. An override label hides the server-type view and clears its text. A missing
         * server label or a pre-download hides the view but keeps its text. Otherwise the label's
         * value is shown.
         */
        public final void bindServerTypeLabel(@NonNull TextView gameNameTv, @NonNull TextView serverTypeTv, @NonNull GameEntity gameEntity) {
            ColorEntity serverLabel = gameEntity.getServerLabel();
            if (gameEntity.getOverrideLabel() != null) {
                serverTypeTv.setVisibility(View.GONE);
                serverTypeTv.setText("");
            } else if (serverLabel == null || gameEntity.isAdvanceDownload()) {
                serverTypeTv.setVisibility(View.GONE);
            } else {
                serverTypeTv.setVisibility(View.VISIBLE);
                serverTypeTv.setText(serverLabel.getValue());
                // -1 is white, but both branches below set the text color again.
                serverTypeTv.setTextColor(-1);
                // A plain label uses the fixed server-type background and tertiary text; any other
                // label gets a background built from the label's color string and the server-type
                // text color.
                if (gameEntity.isPlainServerLabel()) {
                    serverTypeTv.setBackground(ExtensionsKt.getDrawableWithContext(com.gh.gamecenter.R.drawable.server_type_background, gameNameTv.getContext()));
                    serverTypeTv.setTextColor(ExtensionsKt.getColorWithContext(R.color.text_tertiary, gameNameTv.getContext()));
                } else {
                    serverTypeTv.setBackground(DrawableFactory.createColorStringDrawable(serverLabel.getColor()));
                    serverTypeTv.setTextColor(ExtensionsKt.getColorWithContext(R.color.text_server_type, gameNameTv.getContext()));
                }
            }
            // Asks the name view to be measured again after the label's visibility or text may
            // have changed.
            gameNameTv.requestLayout();
        }
    }
}
