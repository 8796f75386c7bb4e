/*
 * Binds one game card in a horizontal subject list. bindGame decides whether to show a rating,
 * fills the two remark lines and their colors, and stores the game in currentEntity. It then calls
 * updateBadges to set which remark views are visible and what color the remark dot is.
 * getExposureEvent reads currentEntity, so it reports the last game bound and returns null before
 * any bind. Remark visibility is only worked out for subjects of type "remark"; for every other
 * subject type all remark views are set to GONE.
 */
package app.home.viewholder;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.databinding.GameHorizontalItemCustomBinding;
import com.gh.gamecenter.entity.SubjectEntity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.entity.TestEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;
import com.gh.gamecenter.home.custom.adapter.CustomViewExt;

import androidx.annotation.NonNull;
import org.jetbrains.annotations.Nullable;
import app.crash.ItemViewHolder;
import app.exposure2.ExposureEventProvider;
import app.tracking.DarkModeManager;
import app.tracking.ExtensionsKt;
import kotlin.Unit;
import app.utils.TimeUtils;

import java.util.Iterator;
import java.util.List;
import java.util.Objects;

public final class GameHorizontalViewHolder extends ItemViewHolder<GameEntity>
        implements ExposureEventProvider {

    @NonNull
    public final GameHorizontalItemCustomBinding binding;
    /**
     * Written by bindGame and read by getExposureEvent. It stays null until the first bind and is
     * replaced on every rebind.
     */
    @Nullable
    public GameEntity currentEntity;

    public GameHorizontalViewHolder(@NonNull GameHorizontalItemCustomBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    @NonNull
    public GameHorizontalItemCustomBinding getBinding() {
        return binding;
    }

    /**
     * showBadge and showTitle are not used here; they are passed unchanged to updateBadges, which
     * controls the first and second remark lines respectively.
     */
    public void bindGame(@NonNull GameEntity gameEntity,
                         @NonNull SubjectEntity subjectEntity,
                         boolean showBadge,
                         boolean showTitle) {
        // 星级专题中任一游戏评论数超过 3 时显示评分
        boolean showRating = false;
        // The rating flag depends on the whole subject, not just this game. For a "star" subject
        // with comment counts [0, 5, 1], the 5 sets the flag, so every card in that subject shows
        // its rating. A count of exactly 3 does not qualify, and null or empty data leaves the
        // flag false.
        if (Objects.equals(subjectEntity.getType(), "star")) {
            List<GameEntity> games = subjectEntity.getData();
            if (games != null && !games.isEmpty()) {
                Iterator<GameEntity> iterator = games.iterator();
                while (iterator.hasNext()) {
                    if (iterator.next().getCommentCount() > 3) {
                        showRating = true;
                        break;
                    }
                }
            }
        }
        CustomViewExt customViewExt = CustomViewExt.INSTANCE;
        TextView gameRating = binding.gameRating;
        customViewExt.bindRating(gameRating, showRating, gameEntity);

        // currentEntity is assigned here, before the views are filled, so exposure tracking
        // follows this game even if a later step throws.
        currentEntity = gameEntity;
        binding.firstRemark.setText(gameEntity.getAssignRemark().getFirstLine());
        final TextView firstRemark = binding.firstRemark;
        int firstRemarkColor;
        // A remark marked red gets a fixed red color. Otherwise the theme's primary text color is
        // resolved through the root view's context, so it follows the current theme.
        if (gameEntity.getAssignRemark().getMarkedRed()) {
            firstRemarkColor = Color.parseColor("#F10000");
        } else {
            Context context = binding.getRoot().getContext();
            firstRemarkColor = ExtensionsKt.getColorWithContext(R.color.text_primary, context);
        }
        firstRemark.setTextColor(firstRemarkColor);
        binding.secondRemark.setText(gameEntity.getAssignRemark().getSecondLine());
        View remarkLine = binding.remarkLine;
        Context context = binding.getRoot().getContext();
        // The divider color is reset on every bind instead of being kept from an earlier one.
        remarkLine.setBackgroundColor(ExtensionsKt.getColorWithContext(R.color.btn_gray_light, context));
        // Runs last because its visibility checks read the same remark lines whose text was just
        // set.
        updateBadges(subjectEntity, gameEntity, showBadge, showTitle);
    }

    @Override
    @Nullable
    public ExposureEvent getExposureEvent() {
        // Returns a fresh copy of the bound game's exposure event. It returns null if nothing is
        // bound yet or the game carries no event.
        GameEntity gameEntity = currentEntity;
        if (gameEntity != null) {
            ExposureEvent originExposureEvent = gameEntity.getExposureEvent();
            if (originExposureEvent != null) {
                return originExposureEvent.getFreshExposureEvent();
            }
        }
        return null;
    }

    /**
     * Uses three visibility states. A line is VISIBLE when its flag is on and it has text,
     * INVISIBLE when the flag is on but the text is empty (it still takes layout space), and GONE
     * when the flag is off.
     */
    public void updateBadges(SubjectEntity subject, GameEntity gameEntity, boolean showBadge, boolean showTitle) {
        boolean first;
        if (Objects.equals(subject.getType(), "remark")) {
            if (showBadge) {
                // An empty first line goes to the INVISIBLE branch, which also hides the badge and
                // line container.
                first = gameEntity.getAssignRemark().getFirstLine().length() > 0;

                if (first) {
                    binding.firstRemark.setVisibility(View.VISIBLE);
                    binding.lineContainer.setVisibility(View.VISIBLE);

                    // The badge is hidden when the remark is not flagged as recommended. The
                    // callback sets the recommend icon on the badge.
                    boolean hideBadge = !gameEntity.getAssignRemark().getRecommend();

                    final View remarkDot;
                    final GradientDrawable gradientDrawable;
                    ImageView firstRemarkBadge = binding.firstRemarkBadge;
                    ExtensionsKt.setVisibleOrHide(
                            firstRemarkBadge, hideBadge, () -> {
                                getBinding().firstRemarkBadge.setImageResource(R.drawable.ic_recommend);
                                return Unit.INSTANCE;
                            });

                    // Start and end times are scaled by 1000 to milliseconds so they can be
                    // compared with System.currentTimeMillis(). For example, a start of 1700000000
                    // becomes 1700000000000.
                    long startTime = gameEntity.getAssignRemark().getStartTime() * (long)1000;
                    long endTime = gameEntity.getAssignRemark().getEndTime() * (long)1000;
                    String remarkType = gameEntity.getAssignRemark().getType();
                    long currentTimeMillis = System.currentTimeMillis();
                    Context context = binding.getRoot().getContext();
                    boolean isDarkMode = DarkModeManager.INSTANCE.isSystemDarkMode(context);
                    final boolean isTestDate = Objects.equals(remarkType, "test_date");
                    // 按时间状态设置提示圆点颜色
                    if (isTestDate) {
                        TestEntity gameTestEntity = gameEntity.getTest();
                        long testTime = gameTestEntity != null ? gameTestEntity.getStart() : 0L;
                        if(!TimeUtils.INSTANCE.isToday(testTime) && !TimeUtils.INSTANCE.isTomorrow(testTime)){
                            remarkDot = binding.remarkDot;
                            app.extensions.ExtensionsKt.setRoundedBackground(
                                    remarkDot, R.color.text_instance, 5.0F);
                        }else{
                            remarkDot = binding.remarkDot;
                            app.extensions.ExtensionsKt.setRoundedBackground(
                                    remarkDot, R.color.primary_theme, 5.0F);
                        }
                    } else if (startTime < currentTimeMillis && (endTime > currentTimeMillis || startTime > endTime)) {
                        remarkDot = binding.remarkDot;
                        app.extensions.ExtensionsKt.setRoundedBackground(
                                remarkDot, R.color.primary_theme, 5.0F);
                    } else if (startTime == 0L && endTime > currentTimeMillis) {
                        remarkDot = binding.remarkDot;
                        app.extensions.ExtensionsKt.setRoundedBackground(
                                remarkDot, R.color.primary_theme, 5.0F);
                    } else if (isDarkMode) {
                        remarkDot = binding.remarkDot;
                        gradientDrawable = new GradientDrawable();
                        gradientDrawable.setCornerRadius(ExtensionsKt.dpToPxFloat(5.0F));
                        gradientDrawable.setColor(Color.parseColor("#555555"));
                        remarkDot.setBackground(gradientDrawable);
                    } else {
                        remarkDot = binding.remarkDot;
                        app.extensions.ExtensionsKt.setRoundedBackground(
                                remarkDot, R.color.text_instance, 5.0F);
                    }
                }else{
                    // The first remark line is empty, so INVISIBLE keeps its space in the layout.
                    binding.firstRemark.setVisibility(View.INVISIBLE);
                    binding.firstRemarkBadge.setVisibility(View.INVISIBLE);
                    binding.lineContainer.setVisibility(View.INVISIBLE);
                }
            }else {
                binding.firstRemark.setVisibility(View.GONE);
                binding.firstRemarkBadge.setVisibility(View.GONE);
                binding.lineContainer.setVisibility(View.GONE);
            }

            // The second line follows the same rule as the first, but controls only its own text
            // view.
            if (showTitle) {
                first = gameEntity.getAssignRemark().getSecondLine().length() > 0;
                if (first) {
                    binding.secondRemark.setVisibility(View.VISIBLE);
                }else{
                    binding.secondRemark.setVisibility(View.INVISIBLE);
                }
            }else {
                binding.secondRemark.setVisibility(View.GONE);
            }
        }else{
            // Subjects of any type other than "remark" hide all four remark views.
            binding.firstRemark.setVisibility(View.GONE);
            binding.firstRemarkBadge.setVisibility(View.GONE);
            binding.secondRemark.setVisibility(View.GONE);
            binding.lineContainer.setVisibility(View.GONE);
        }
    }
}
