/*
 * Shows one game in the new-game test list: its icon, name, tags and subtitle, a star rating shown
 * only when the game has more than three comments, and a line with the test date and status. That
 * line uses the game's custom test text when present. Otherwise it formats the start time, using
 * words for yesterday, today and tomorrow and falling back to precomputed date labels. The last
 * bound game is kept so the exposure tracker can ask this row for its exposure event.
 */
package com.gh.gamecenter.home.test_v2;

import android.content.Context;
import android.widget.TextView;

import kotlin.Pair;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import bindings.BindingAdapters;

import com.gh.gamecenter.adapter.viewholder.GameViewHolder;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.common.view.GameTagContainerView;
import com.gh.gamecenter.databinding.ItemHomeGameTestV2ItemBinding;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.TestEntity;
import com.gh.gamecenter.feature.entity.TimeEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;
import com.gh.gamecenter.feature.game.GameItemViewHolder;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import app.utils.TimeUtils;

import exposure.ExposureHolder;

public final class HomeGameTestV2GameListViewHolder extends GameViewHolder implements ExposureHolder {
    @NotNull
    public static final Companion Companion = new Companion(null);
    /**
     * Built once in the static block and matched against MM.dd strings in formatDate; the Integer
     * is read as a day offset from today.
     */
    @NotNull
    public static final ArrayList<Pair<String, Integer>> dayLabels;
    /**
     * Also built once; it maps an MM.dd string to a replacement label, used when no offset from -1
     * to 1 matches.
     */
    @NotNull
    public static final ArrayList<Pair<String, String>> fallbackDateLabels;
    /**
     * Set by bindGame; while it is null, getExposureEvent returns null.
     */
    @Nullable
    public GameEntity gameEntity;
    @NotNull
    public final ItemHomeGameTestV2ItemBinding binding;

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }

    static {
        TimeUtils dateFormat = TimeUtils.INSTANCE;
        dayLabels = TimeUtils.buildDayOffsets(dateFormat, null, 1, null);
        fallbackDateLabels = TimeUtils.buildDateLabels(dateFormat, null, 1, null);
    }

    /**
     * Copies the binding's views into the inherited GameViewHolder fields so code that uses those
     * fields, such as applyTextColors, can reach them.
     */
    public HomeGameTestV2GameListViewHolder(@NotNull ItemHomeGameTestV2ItemBinding mBinding) {
        super(mBinding.getRoot());
        Intrinsics.checkNotNullParameter(mBinding, "mBinding");
        this.binding = mBinding;
        this.gameName = mBinding.gameName;
        this.gameTypeIcon = mBinding.gameTypeIcon;
        this.gameDes = mBinding.gameDes;
        this.gameRating = mBinding.gameRating;
        this.downloadBtn = mBinding.downloadBtn;
        this.gameTitleTv = mBinding.gameTitleTv;
        this.gameInfoTv = mBinding.gameInfoTv;
        this.gameTitleContainer = mBinding.gameTitleContainer;
    }

    public final void bindGame(@NotNull GameEntity gameEntity) {
        Intrinsics.checkNotNullParameter(gameEntity, "gameEntity");
        this.gameEntity = gameEntity;
        ItemHomeGameTestV2ItemBinding binding = this.binding;
        binding.gameIcon.displayGameIcon(gameEntity);
        TextView gameNameTv = binding.gameName;
        BindingAdapters.setGameName(gameNameTv, gameEntity, false);
        GameTagContainerView gameHomTag = binding.gameTagContainer;
        BindingAdapters.setGameTags(gameHomTag, gameEntity, "");
        GameItemViewHolder.Companion companion = GameItemViewHolder.Companion;
        TextView gameSubtitleTv = binding.gameSubtitleTv;
        Intrinsics.checkNotNullExpressionValue(gameSubtitleTv, "gameSubtitleTv");
        GameItemViewHolder.Companion.applyGameSubtitle$default(companion, gameEntity, gameSubtitleTv, null, null, false, null, false, null, 252, null);
        // The rating shows only when commentCount > 3. With 4 comments and star 8.5 it reads '8.5'
        // at 12sp with an icon and 8dp right padding; with 3 comments it is empty at 10sp with no
        // icon.
        binding.gameRating.setTextSize(gameEntity.getCommentCount() > 3 ? 12.0f : 10.0f);
        TextView gameRating = binding.gameRating;
        Intrinsics.checkNotNullExpressionValue(gameRating, "gameRating");
        ExtensionsKt.setDrawableLeft(gameRating, gameEntity.getCommentCount() > 3 ? ExtensionsKt.getDrawableById(2131231547) : null, null, null, 6, null);
        TextView gameRating2 = binding.gameRating;
        boolean visible = false;
        String ss = "";
        // A star of exactly 10 prints '10' rather than '10.0'.
        gameRating2.setText(gameEntity.getCommentCount() > 3 ? gameEntity.getStar() == 10.0f ? "10" : String.valueOf(gameEntity.getStar()) : "");
        binding.gameRating.setPadding(0, 0, gameEntity.getCommentCount() > 3 ? ExtensionsKt.dpToPx(8.0f) : 0, 0);
        binding.gameRating.setTextColor(gameEntity.getCommentCount() > 3 ? ExtensionsKt.getColorByIdWithContext(2131100643, binding.gameRating.getContext()) : ExtensionsKt.getColorByIdWithContext(2131100469, binding.gameRating.getContext()));
        TestEntity testEntity = gameEntity.getTest();
        // Custom test text takes priority over the generated status; null custom text becomes
        // empty, which hides gameDes below.
        if (testEntity != null ? testEntity.isCustomText() : false) {
            TestEntity testEntity2 = gameEntity.getTest();
            String customText = testEntity2 != null ? testEntity2.getText() : null;
            ss = customText == null ? "" : customText;
        } else {
            ss = buildStatusText(gameEntity);
        }
        binding.gameDes.setText(ss);
        TextView textView = binding.gameDes;
        Intrinsics.checkNotNullExpressionValue(textView, "gameDes");
        if (ss.length() > 0) {
            visible = true;
        }
        // 0 and 8 are View.VISIBLE and View.GONE, so an empty status line takes no space.
        textView.setVisibility(visible ? 0 : 8);
        applyTextColors(gameEntity);
    }

    /**
     * Sets the name, type icon and description colors on every bind and picks the rating color
     * with the same commentCount > 3 rule used in bindGame.
     */
    public final void applyTextColors(GameEntity gameEntity) {
        Context context = this.binding.getRoot().getContext();
        this.gameName.setTextColor(ExtensionsKt.getColorByIdWithContext(2131100636, context));
        this.gameTypeIcon.setBackground(ExtensionsKt.getDrawableByIdWithContext(2131231370, context));
        this.gameDes.setTextColor(ExtensionsKt.getColorByIdWithContext(2131100636, context));
        int defaultColority = ExtensionsKt.getColorByIdWithContext(2131100469, context);
        if (gameEntity.getCommentCount() > 3) {
            defaultColority = ExtensionsKt.getColorByIdWithContext(2131100643, context);
        }
        TextView textView = this.gameRating;
        if (textView != null) {
            textView.setTextColor(defaultColority);
        }
    }

    public final String buildStatusText(GameEntity gameEntity) {
        String statusText = "";
        TimeEntity timeEntity = gameEntity.getTime();
        // Without a time entity the result is empty, so bindGame hides the description.
        if (timeEntity == null) {
            return "";
        }
        String time = formatDate(timeEntity.getStart());
        // An unknown test type leaves the status empty, so the result is the date followed by a
        // trailing space.
        switch (gameEntity.getTestType()) {
            case "appointment":
                statusText = "开启预约";
                break;
            case "update":
                statusText = "游戏更新";
                break;
            case "test":
                statusText = "开启测试";
                break;
            case "first":
                statusText = "首发上线";
                break;
            default:
                break;
        }
        return time + " " + statusText;
    }

    public final String formatDate(long timestamp) {
        // Start times are in seconds, so they are multiplied by 1000 before being formatted as
        // MM.dd in the China locale.
        SimpleDateFormat sdf = new SimpleDateFormat("MM.dd", Locale.CHINA);
        try {
            String dateStr = sdf.format(Long.valueOf(timestamp * 1000));
            Iterator<Pair<String, Integer>> it = dayLabels.iterator();
            Pair<String, Integer> label = null;
            while (it.hasNext()) {
                Pair<String, Integer> next = it.next();
                if (Intrinsics.areEqual(next.getFirst(), dateStr)) {
                    label = next;
                    break;
                }
            }
            // Only offsets -1, 0 and 1 become words; a start on the day with offset 1 reads '明天',
            // then a space and the time.
            if (label != null && -1 <= label.getSecond() && label.getSecond() < 2) {
                // 相对今天的天数偏移
                int offset = label.getSecond();
                if (offset == -1) {
                    dateStr = "昨天";
                } else if (offset == 0) {
                    dateStr = "今天";
                } else {
                    dateStr = "明天";
                }
            } else {
                // Otherwise the first fallback entry with the same MM.dd replaces the date; if
                // nothing matches or the label is null, the MM.dd string stays.
                Iterator<Pair<String, String>> it2 = fallbackDateLabels.iterator();
                Pair<String, String> fallback = null;
                while (it2.hasNext()) {
                    Pair<String, String> next2 = it2.next();
                    if (Intrinsics.areEqual(next2.getFirst(), dateStr)) {
                        fallback = next2;
                        break;
                    }
                }
                if (fallback != null) {
                    String second = fallback.getSecond();
                    if (second != null) {
                        dateStr = second;
                    }
                }
            }
            return dateStr + " " + TimeUtils.INSTANCE.formatTime(timestamp);
        } catch (Exception unused) {
            // Any failure while formatting falls back to the full date-time text from TimeUtils.
            return TimeUtils.INSTANCE.formatDateTime(timestamp);
        }
    }

    @Override
    @Nullable
    public ExposureEvent getExposureEvent() {
        GameEntity gameEntity = this.gameEntity;
        ExposureEvent event = gameEntity == null ? null : gameEntity.getExposureEvent();
        if (event == null) {
            return null;
        }
        // Returns the result of getFreshExposureEvent on the stored event, or null when no game is
        // bound or the game has no exposure event.
        return event.getFreshExposureEvent();
    }
}
