/*
 * Builds the short text lines shown under a game on custom home cards and shows or hides the
 * rating label. bindDescription picks a text builder from the brief style string, and most styles
 * fall back to describeWithApkSize. formatTestAppointment joins a test line, taken from configured
 * text or from formatTestStatus, with a reservation count from formatReservationCount. The class
 * keeps no state, so its calls can come in any order.
 */
package com.gh.gamecenter.home.custom.adapter;

import android.content.Context;
import android.widget.TextView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.feature.entity.ApkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlin.text.StringsKt;

import org.jetbrains.annotations.NotNull;

import app.tracking.ExtensionsKt;

import app.utils.TimeUtils;

public final class CustomViewExt {
    @NotNull
    public static final CustomViewExt INSTANCE = new CustomViewExt();

    private CustomViewExt() {
    }

    public final void bindDescription(
            @NotNull TextView tvDesc,
            @NotNull String briefStyle,
            @NotNull final GameEntity game
    ) {
        String description;
        // The "size&brief" style and any unknown style get the size-plus-brief line. "star&brief"
        // shows the bare brief and leaves the score to bindRatingVisibility.
        switch (briefStyle) {
            case "star&brief" -> description = game.getBrief();
            case "recommend" -> {
                // A null recommend text falls back to size plus brief. An empty but non-null
                // recommend text is shown as it is.
                String brief = game.getRecommendText() != null ? game.getRecommendText() : null;
                description = brief != null ? brief : describeWithApkSize(game);
            }
            case "selling_points" -> {
                GameEntity.SellingPoints sellingPoints = game.getSellingPoints();
                description = sellingPoints != null && sellingPoints.getText() != null ? sellingPoints.getText() : "";
                // Missing or blank selling-point text, such as "   ", is replaced by the
                // size-plus-brief line.
                if (StringsKt.isBlank(description)) description = describeWithApkSize(game);
            }
            case "size&brief" -> description = describeWithApkSize(game);
            case "test&appointment" -> description = formatTestAppointment(game, tvDesc.getContext());
            default -> description = describeWithApkSize(game);
        }
        tvDesc.setText(description);
    }

    public final void bindRatingVisibility(
            @NotNull final TextView tvRatting,
            @NotNull String briefStyle,
            @NotNull final GameEntity game
    ) {
        Function0<Unit> bindText = new Function0<>() {
            @Override
            public Unit invoke() {
                // A score of exactly 10 is shown as "10", because String.valueOf(10f) would give
                // "10.0". Other scores keep float form, so 8.5 gives "8.5".
                boolean isFullScore = game.getStar() == 10f;
                tvRatting.setText(isFullScore ? "10" : String.valueOf(game.getStar()));
                return Unit.INSTANCE;
            }
        };
        // The label is hidden when the game has three or fewer comments (a count of 3 hides it, 4
        // shows it) or when the style is anything other than "star&brief". The text block is
        // handed to goneIf, which decides when it runs.
        boolean isLowScore = game.getCommentCount() <= 3;
        boolean hidden = isLowScore || !Intrinsics.areEqual(briefStyle, "star&brief");
        com.gh.gamecenter.common.utils.ExtensionsKt.goneIf(tvRatting, hidden, bindText);
    }

    public final void bindRating(@NotNull final TextView tvRatting, boolean ratingEnabled, @NotNull final GameEntity game) {
        // With rating turned off, the label is hidden without reading the game at all.
        if (!ratingEnabled) {
            ExtensionsKt.goneIf(tvRatting, true);
            return;
        }
        Function0<Unit> bindText = new Function0<>() {
            @Override
            public Unit invoke() {
                boolean isFullScore = game.getStar() == 10f;
                tvRatting.setText(isFullScore ? "10" : String.valueOf(game.getStar()));
                return Unit.INSTANCE;
            }
        };
        boolean isLowScore = game.getCommentCount() <= 3;
        // This uses the same three-comment threshold as bindRatingVisibility but has no style
        // check.
        com.gh.gamecenter.common.utils.ExtensionsKt.visibleIf(tvRatting, !isLowScore, bindText);
    }

    /**
     * 描述信息：显示大小和描述内容。
     */
    public static final String describeWithApkSize(GameEntity gameItem) {
        // Only the first APK's size is used. No APK, or a null size, counts as a blank size.
        ApkEntity apk = CollectionsKt.firstOrNull(gameItem.getApk());
        String apkSize = apk != null && apk.getSizeValue() != null
                ? apk.getSizeValue()
                : "";
        String brief = gameItem.getBrief() != null ? gameItem.getBrief() : "";
        // Size and brief are joined by two spaces, so "56MB" and "RPG" give "56MB  RPG". A blank
        // size returns the brief alone, which may be empty.
        if (!StringsKt.isBlank(apkSize)) {
            String size = apkSize + "  " + brief;
            return size;
        } else {
            return brief;
        }
    }

    /**
     * 开测时间 + 已删测/已上线
     */
    public final String formatTestStatus(GameEntity game) {
        // A missing test record formats start time 0. The suffix is delete_test only when the test
        // type equals the fixed type literal; otherwise it is go_live.
        String time = TimeUtils.INSTANCE.formatSmartTime(game.getTest() != null ? game.getTest().getStart() : 0L);
        String statusStr = Intrinsics.areEqual(game.getTest() != null ? game.getTest().getType() : null, "\u5220\u6863\u5185\u6d4b")
                ? ExtensionsKt.getStringRes(R.string.delete_test) : ExtensionsKt.getStringRes(R.string.go_live);
        return time + statusStr;
    }

    /**
     * X万/W预约 格式化
     * @param withPrefix 当在开测信息显示之后，为 true
     */
    public final String formatReservationCount(int count, Context context, boolean withPrefix) {
        String countStr = "";
        // Zero yields an empty string, so nothing is appended. Up to 99999 the exact count is
        // used: 5000 with the prefix becomes " | 5000" before it fills the number_of_reservations
        // template.
        if (count == 0) {
            countStr = "";
        } else if (count <= 99999) {
            String number = withPrefix ? (" | " + count) : String.valueOf(count);
            countStr = context.getString(R.string.number_of_reservations, number);
        } else {
            // Counts above 99999 are shown in units of ten thousand, rounded. For example, 123456
            // / 10000 = 12.3456 gives "12W", and 155000 gives 15.5, which rounds to "16W".
            String number = (withPrefix ? " | " : "") + MathKt.roundToInt(count / 10000f) + "W";
            countStr = context.getString(R.string.number_of_reservations, number);
        }
        return countStr;
    }

    /**
     * 处理测试和预约信息展示
     *  - 开测信息：配置了文案时展示文案，否则展示开测状态
     *  - 预约信息：X预约
     */
    public final String formatTestAppointment(GameEntity game, Context context) {
        String result;
        // The configured-text path runs only when a test record exists and is flagged custom.
        // Every other case, including a missing test record, uses the formatted start time and
        // status.
        if (game.getTest() != null && game.getTest().isCustomText()) {
            // 配置的文案
            String text = game.getTest() != null && game.getTest().getText() != null ? game.getTest().getText() : "";
            // Blank configured text leaves only the reservation part, with no " | " separator.
            // Otherwise the text and the count are joined with the separator.
            result = StringsKt.isBlank(text)
                    ? formatReservationCount(game.getAppointmentCount2(), context, false)
                    : text + formatReservationCount(game.getAppointmentCount2(), context, true);
        } else {
            // 开测状态 + 预约信息
            result = formatTestStatus(game) + formatReservationCount(game.getAppointmentCount2(), context, true);
        }
        return result;
    }
}
