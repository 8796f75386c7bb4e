/*
 * Binds one GameEntity to a row in the new game test list: icon, name, test tags, full subtitle, a
 * rating badge and a description line. The description is either the game's custom test text, or a
 * date and event label from getTimeText. formatDate turns a seconds timestamp into a relative day,
 * a weekday label or a plain date. It uses two lookup tables built once when the class loads. The
 * row also supplies the bound game's exposure event to exposure tracking.
 */
package home.testv2;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.view.GameTagContainerView;
import com.gh.gamecenter.databinding.ItemHomeGameTestV2ItemBinding;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.TestEntity;
import com.gh.gamecenter.feature.entity.TimeEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;

import app.download8.GameDownloadViews;

import app.exposure2.ExposureEventProvider;

import app.install.GameItemViewHolder;

import app.tracking.ExtensionsKt;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.Locale;

import app.utils.TimeUtils;

import viewholder.GameItemHolder;

import kotlin.Pair;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.SourceDebugExtension;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 新游开测 的列表项
 */
@SourceDebugExtension("SMAP\nHomeGameTestV2GameListViewHolder.kt\nKotlin\n*S Kotlin\n*F\n+ 1 HomeGameTestV2GameListViewHolder.kt\ncom/gh/gamecenter/home/test_v2/HomeGameTestV2GameListViewHolder\n+ 2 View.kt\nandroidx/core/view/ViewKt\n+ 3 fake.kt\nkotlin/jvm/internal/FakeKt\n*L\n1#1,141:1\n254#2,2:142\n1#3:144\n*S KotlinDebug\n*F\n+ 1 HomeGameTestV2GameListViewHolder.kt\ncom/gh/gamecenter/home/test_v2/HomeGameTestV2GameListViewHolder\n*L\n77#1:142,2\n*E\n")
public final class GameListViewHolder extends GameItemHolder implements ExposureEventProvider {


    /**
     * Row binding; the constructor also aliases several of its views into inherited fields.
     */
    @NotNull
    public final ItemHomeGameTestV2ItemBinding mBinding;

    /**
     * Last game passed to bindGame; null before the first bind, and read by getExposureEvent.
     */
    @Nullable
    public GameEntity gameEntity;

    public GameListViewHolder(@NotNull ItemHomeGameTestV2ItemBinding mBinding) {
        super(mBinding.getRoot());
        Intrinsics.checkNotNullParameter(mBinding, "mBinding");
        this.mBinding = mBinding;
        // Points the inherited fields at this layout's views. applyTheme later reads nameView,
        // downloadButton, subtitleView and badgeView, so badgeView is the same rating view that
        // bindGame styles.
        this.nameView = mBinding.gameName;
        this.downloadButton = mBinding.downloadBtn;
        this.subtitleView = mBinding.gameDes;
        this.badgeView = mBinding.gameRating;
        this.container = mBinding.container;
        this.imageView = mBinding.gameImage;
        this.tagView = mBinding.gameTag;
        this.lottieView = mBinding.downloadTipsLottie;
    }

    public final void bindGame(@NotNull GameEntity gameEntity) {
        Intrinsics.checkNotNullParameter(gameEntity, "gameEntity");
        this.gameEntity = gameEntity;
        ItemHomeGameTestV2ItemBinding binding = this.mBinding;
        binding.gameIconView.setGame(gameEntity);
        TextView gameName = binding.gameName;
        GameDownloadViews.bindGameName(gameName, gameEntity, false);
        GameTagContainerView gameLabelContainer = binding.labelList;
        GameDownloadViews.bindTestTags(gameLabelContainer, gameEntity, "");
        GameItemViewHolder.Companion companion = GameItemViewHolder.companion;
        TextView gameSubtitleTv = binding.gameSubtitleTv;
        Intrinsics.checkNotNullExpressionValue(gameSubtitleTv, "gameSubtitleTv");
        GameItemViewHolder.bindSubtitleFull(gameEntity, gameSubtitleTv);

        // More than three comments shows a real rating: 12sp text, a rating icon, 8dp right
        // padding and text_theme color. With three or fewer, the view gets empty text, 10sp, no
        // icon or padding, and primary_theme color.
        binding.gameRating.setTextSize(gameEntity.getCommentCount() > 3 ? 12.0F : 10.0F);
        TextView gameRating = binding.gameRating;
        Intrinsics.checkNotNullExpressionValue(gameRating, "gameRating");
        Drawable drawable = gameEntity.getCommentCount() > 3 ? ExtensionsKt.getDrawableRes(R.drawable.game_horizontal_rating) : null;
        com.gh.gamecenter.common.utils.ExtensionsKt.setDrawables(gameRating, drawable, null, null);

        // A perfect score shows as "10" instead of "10.0"; other stars go through String.valueOf,
        // so 8.5 gives "8.5".
        binding.gameRating.setText(gameEntity.getCommentCount() > 3 ? (gameEntity.getStar() == 10.0F ? "10" : String.valueOf(gameEntity.getStar())) : "");

        binding.gameRating.setPadding(0, 0, gameEntity.getCommentCount() > 3 ? ExtensionsKt.dpToPxFloat(8.0F) : 0, 0);
        TextView gameRating2 = binding.gameRating;
        TextView gameRating0 = binding.gameRating;
        Intrinsics.checkNotNullExpressionValue(gameRating0, "gameRating");
        gameRating2.setTextColor(gameEntity.getCommentCount() > 3 ?
                ExtensionsKt.getColorWithContext(R.color.text_theme, gameRating0.getContext()) :
                ExtensionsKt.getColorWithContext(R.color.primary_theme, gameRating0.getContext())
        );


        TestEntity gameTest = gameEntity.getTest();
        CharSequence subTitle = "";
        // Test text wins whenever isCustomText is set, even if that text is null. In that case the
        // subtitle stays empty instead of falling back to the time text.
        if (gameTest != null && gameTest.isCustomText()) {
            TestEntity test = gameEntity.getTest();
            CharSequence textContent;
            if (test != null) {
                textContent = test.getText();
                if (textContent != null) {
                    subTitle = textContent;
                }
            }
        } else {
            // Without custom text, the subtitle is built from the game's time and event type, and
            // can still come back empty.
            subTitle = this.getTimeText(gameEntity);
        }

        binding.gameDes.setText(subTitle);
        View gameDes = binding.gameDes;
        Intrinsics.checkNotNullExpressionValue(gameDes, "gameDes");
        // An empty subtitle hides the view with GONE, so it takes no space.
        boolean condition = subTitle.length() > 0;
        gameDes.setVisibility(condition ? View.VISIBLE : View.GONE);
        // Runs last, so its colors override those set above; the rating color it picks follows the
        // same more-than-three rule.
        this.applyTheme(gameEntity);
    }


    /**
     * 应用主题
     */
    public final void applyTheme(GameEntity gameEntity) {
        View root = this.mBinding.getRoot();
        Context context = root.getContext();
        TextView nameTextView = this.nameView;
        Intrinsics.checkNotNull(context);
        nameTextView.setTextColor(ExtensionsKt.getColorWithContext(R.color.text_primary, context));
        this.downloadButton.setBackground(ExtensionsKt.getDrawableWithContext(R.drawable.download_button_normal_style, context));
        this.subtitleView.setTextColor(ExtensionsKt.getColorWithContext(R.color.text_primary, context));
        int ratingColor = ExtensionsKt.getColorWithContext(R.color.primary_theme, context);
        ratingColor = gameEntity.getCommentCount() > 3 ? ExtensionsKt.getColorWithContext(R.color.text_theme, context) : ratingColor;
        TextView badge = this.badgeView;
        if (badge != null) {
            badge.setTextColor(ratingColor);
        }

    }


    public final String getTimeText(GameEntity gameEntity) {
        TimeEntity time = gameEntity.getTime();
        String text;
        // No time entity gives an empty subtitle. Otherwise the formatted date is joined to an
        // event label, so an appointment today at 10:00 gives "今天 10:00 开启预约".
        if (time != null) {
            String date = this.formatDate(time.getTime());
            String event;
            switch (gameEntity.getEventType()) {
                case "appointment":
                    event = "开启预约";
                    break;
                case "update":
                    event = "游戏更新";
                    break;
                case "test":
                    event = "开启测试";
                    break;
                case "first":
                    event = "首发上线";
                    break;
                // An unknown event type gives an empty label, which leaves the date followed by a
                // trailing space.
                default:
                    event = "";
            }

            text = date + " " + event;
        } else {
            text = "";
        }

        return text;
    }

    /**
     * 格式化日期
     *
     * @param time 秒级时间戳
     */
    public final String formatDate(long time) {
        String pattern = "MM.dd";
        Locale locale = Locale.CHINA;
        SimpleDateFormat formatter = new SimpleDateFormat(pattern, locale);
        // The input is in seconds, while SimpleDateFormat expects milliseconds.
        long millis = time * 1000L;
        String offsetDesc = "";

        try {
            String date = formatter.format(Long.valueOf(millis));
            Object found;
            // Finds the first recent-day pair whose "MM.dd" text equals this date; found stays
            // null when none matches.
            Iterator suffixIterator = dateSuffixes.iterator();

            Object element;
            while (true) {
                if (!suffixIterator.hasNext()) {
                    found = null;
                    break;
                }

                element = suffixIterator.next();
                if (Intrinsics.areEqual(((Pair) element).getFirst(), date)) {
                    found = element;
                    break;
                }
            }

            Pair dateOffset = (Pair) found;
            // Only offsets -1, 0 and 1 map to yesterday, today and tomorrow. A missing pair falls
            // through to the weekday table.
            if (dateOffset != null && -1 <= ((Number) dateOffset.getSecond()).intValue() && ((Number) dateOffset.getSecond()).intValue() < 2) {
                switch (((Number) dateOffset.getSecond()).intValue()) {
                    case -1:
                        offsetDesc = "昨天";
                        break;
                    case 0:
                        offsetDesc = "今天";
                        break;
                    case 1:
                        offsetDesc = "明天";
                        break;
                    default:
                        offsetDesc = date;
                }
            } else {
                // The same first-match search over the weekday labels. The loop exits after one
                // lookup, using a non-null label if one matches and the plain "MM.dd" date
                // otherwise.
                Iterator labelIterator = dateLabels.iterator();

                while (true) {
                    if (labelIterator.hasNext()) {
                        element = labelIterator.next();
                        if (!Intrinsics.areEqual(((Pair) element).getFirst(), date)) {
                            continue;
                        }

                        found = element;
                    } else {
                        found = null;
                    }

                    Pair dateLabel = (Pair) found;
                    if (dateLabel != null) {
                        String label = (String) dateLabel.getSecond();
                        if (label != null) {
                            offsetDesc = label;
                            break;
                        }
                    }

                    offsetDesc = date;
                    break;
                }
            }

            // Appends the clock time: a timestamp at 14:30 on the current day gives "今天 14:30",
            // and a date found only in the weekday table gives its label plus " 14:30".
            offsetDesc = offsetDesc + " " + TimeUtils.INSTANCE.formatTime(time, "HH:mm");
        } catch (Exception e) {
            // Any exception above discards the partial text and returns the full date and time instead.
            offsetDesc = TimeUtils.INSTANCE.formatTime(time, "yyyy-MM-dd HH:mm");
        }

        return offsetDesc;
    }



    @Override
    @Nullable
    public ExposureEvent getExposureEvent() {

        // Returns whatever getFreshExposureEvent gives for the bound game's event. It returns null
        // until bindGame has run, or when the game has no event.
        if (gameEntity != null) {
            ExposureEvent it = gameEntity.getExposureEvent();
            if (it != null) {
                return it.getFreshExposureEvent();
            }
        }
        return null;
    }

    public static final class Companion {
        public Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }


    /**
     * Pairs of an "MM.dd" date and its day offset from today, searched first by formatDate.
     */
    @NotNull
    public static final ArrayList<Pair<String, Integer>> dateSuffixes;

    /**
     * Pairs of an "MM.dd" date and its label text, used by formatDate when the date has no
     * matching recent-day offset.
     */
    @NotNull
    public static final ArrayList<Pair<String, String>> dateLabels;

    @NotNull
    public static final Companion Companion;

    static {
        Companion = new Companion(null);
        // Both tables are built once during class initialization and shared by every instance.
        TimeUtils timeUtils = TimeUtils.INSTANCE;
        // Both in the default "MM.dd" form: yesterday, today and tomorrow with their offsets, and
        // this and next week's dates with their weekday names.
        dateSuffixes = timeUtils.getRecentDays("MM.dd");
        dateLabels = timeUtils.getWeekDatePairs("MM.dd");

    }
}
