/*
 * Fills one horizontal game card from a GameEntity and its enclosing SubjectEntity. The card shows
 * a star rating and up to two remark lines with a colored status dot. bindGame first sets the
 * rating, the remark texts and their colors, and then calls updateRemarkVisibility. That method
 * looks across every game in the subject so the remark rows line up between cards: a row is shown
 * when this game has the text, kept INVISIBLE when only other games have it, and GONE when no game
 * has it.
 */
package game.horizontal;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.jetbrains.annotations.NotNull;

import app.crash.ItemViewHolder;
import app.tracking.DarkModeManager;
import app.tracking.ExtensionsKt;

import com.gh.gamecenter.R;
import com.gh.gamecenter.databinding.GameHorizontalItemBinding;
import com.gh.gamecenter.entity.SubjectEntity;
import com.gh.gamecenter.feature.entity.GameEntity;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public class GameHorizontalItemViewHolder extends ItemViewHolder<GameEntity> {

    @NotNull
    public final GameHorizontalItemBinding binding;

    public GameHorizontalItemViewHolder(@NotNull GameHorizontalItemBinding binding) {
        super(binding.getRoot());
        this.binding = binding;
    }

    public final void bindGame(final @NotNull GameEntity gameEntity, @NotNull SubjectEntity subjectEntity) {
        // The larger size goes with a real rating, which is only shown once a game has more than 3
        // comments.
        binding.gameRating.setTextSize(gameEntity.getCommentCount() > 3? 12f : 10f);
        TextView gameRating = binding.gameRating;
        // Visibility depends only on the subject type not being "star"; the rating drawable and
        // text are filled in by the callback passed along.
        ExtensionsKt.setVisibleOrHide(gameRating, !Intrinsics.areEqual("star", subjectEntity.getSubjectType()), new Function0<Unit>() {
            @Override
            public Unit invoke() {
                updateRating();
                return Unit.INSTANCE;
            }

            private void updateRating() {
                TextView binding = GameHorizontalItemViewHolder.this.getBinding().gameRating;
                com.gh.gamecenter.common.utils.ExtensionsKt.setDrawables(binding,
                        gameEntity.getCommentCount() > 3 ? ExtensionsKt.getDrawableRes(R.drawable.game_horizontal_rating) : null,
                        null, null);
                // A star of exactly 10 prints as "10" instead of String.valueOf's "10.0", while
                // other values keep their float form (8.5 gives "8.5"). With 3 or fewer comments
                // the text is empty and the drawable is cleared.
                GameHorizontalItemViewHolder.this.getBinding().gameRating.setText(gameEntity.getCommentCount() > 3 ? gameEntity.getStar() == 10f ? "10" :
                        String.valueOf(gameEntity.getStar()) : "");
            }
        });
        binding.firstRemark.setText(gameEntity.getAssignRemark().getFirstLine());
        // Marked-red remarks use the fixed red; all others use the theme's primary text color for
        // the current context.
        binding.firstRemark
                .setTextColor(gameEntity.getAssignRemark().getMarkedRed() ? Color.parseColor("#F10000") :
                        ExtensionsKt.getColorWithContext(R.color.text_primary, binding.getRoot().getContext()));
        binding.secondRemark.setText(gameEntity.getAssignRemark().getSecondLine());
        binding.remarkLine
                .setBackgroundColor(ExtensionsKt.getColorWithContext(R.color.btn_gray_light, binding.getRoot().getContext()));
        // Runs last, after the texts are set, because it needs the subject's whole game list and
        // not just this game.
        updateRemarkVisibility(subjectEntity, gameEntity);
    }

    /**
     * Only "remark" subjects show remark views. For other subject types both lines, the badge and
     * the line container are hidden with GONE.
     */
    public final void updateRemarkVisibility(SubjectEntity subjectEntity, GameEntity gameEntity) {
        if (Intrinsics.areEqual(subjectEntity.getSubjectType(), "remark")) {
            List<GameEntity> gamesList = subjectEntity.getData();
            // For a "remark" subject the data list is required; a null list makes checkNotNull
            // throw here.
            Intrinsics.checkNotNull(gamesList);
            boolean remark = false;
            boolean remarkTwo = false;
            // The two flags can be set by different games. The scan stops as soon as both are
            // found, e.g. game A has only a first line and game B only a second.
            for (GameEntity gameItemEntity : gamesList) {
                if (!remark) {
                    if (gameItemEntity.getAssignRemark().getFirstLine().length() > 0) remark = true;
                }
                if (!remarkTwo) {
                    if (gameItemEntity.getAssignRemark().getSecondLine().length() > 0) remarkTwo = true;
                }

                if (remark && remarkTwo) {
                    break;
                }
            }
            if (remark) {
                if (gameEntity.getAssignRemark().getFirstLine().length() > 0) {
                    binding.firstRemark.setVisibility(View.VISIBLE);
                    binding.lineContainer.setVisibility(View.VISIBLE);
                    ImageView firstRemarkBadge = binding.firstRemarkBadge;
                    ExtensionsKt.setVisible(firstRemarkBadge, !gameEntity.getAssignRemark().getRecommend());
                    // Remark times are held in seconds and scaled to milliseconds to compare with
                    // the system clock.
                    long startTime = gameEntity.getAssignRemark().getStartTime() * 1000L;
                    long endTime = gameEntity.getAssignRemark().getEndTime() * 1000L;
                    long currentTime = System.currentTimeMillis();
                    boolean systemDarkMode = DarkModeManager.INSTANCE.isSystemDarkMode(binding.getRoot().getContext());
                    // The dot uses the theme color while the window is open: the start has passed
                    // and the end is still ahead or earlier than the start. For example start=100,
                    // end=0 counts as running with no end.
                    if (startTime < currentTime && (endTime > currentTime || startTime > endTime)) {
                        View remarkDot = binding.remarkDot;
                        ExtensionsKt.setRoundedBackground(remarkDot, R.color.primary_theme, 5f);
                    } else if (startTime == 0L && endTime > currentTime) {
                        View remarkDot = binding.remarkDot;
                        ExtensionsKt.setRoundedBackground(remarkDot, R.color.primary_theme, 5f);
                    } else {
                        // Outside the window the dot looks inactive: in dark mode it gets a
                        // hand-built 5dp rounded #555555 background, otherwise the text_instance
                        // color.
                        if (systemDarkMode) {
                            View remarkDot = binding.remarkDot;
                            GradientDrawable gradientDrawable = new GradientDrawable();
                            gradientDrawable.setCornerRadius(ExtensionsKt.dpToPxFloat(5f));
                            gradientDrawable.setColor(Color.parseColor("#555555"));
                            remarkDot.setBackground(gradientDrawable);
                        } else {
                            View remarkDot = binding.remarkDot;
                            ExtensionsKt.setRoundedBackground(remarkDot, R.color.text_instance, 5f);
                        }
                    }
                } else {
                    // INVISIBLE keeps the space, so this card's rows stay level with sibling cards
                    // that do show a first remark.
                    binding.firstRemark.setVisibility(View.INVISIBLE);
                    binding.firstRemarkBadge.setVisibility(View.INVISIBLE);
                    binding.lineContainer.setVisibility(View.INVISIBLE);
                }
            } else {
                // No game in the subject has a first line, so the space is dropped entirely.
                binding.firstRemark.setVisibility(View.GONE);
                binding.firstRemarkBadge.setVisibility(View.GONE);
                binding.lineContainer.setVisibility(View.GONE);
            }
            // The second line follows the same three-way rule as the first, based on remarkTwo and
            // this game's own text.
            if (remarkTwo) {
                if (gameEntity.getAssignRemark().getSecondLine().length() > 0) {
                    binding.secondRemark.setVisibility(View.VISIBLE);
                } else {
                    binding.secondRemark.setVisibility(View.INVISIBLE);
                }
            } else {
                binding.secondRemark.setVisibility(View.GONE);
            }
        } else {
            binding.firstRemark.setVisibility(View.GONE);
            binding.firstRemarkBadge.setVisibility(View.GONE);
            binding.secondRemark.setVisibility(View.GONE);
            binding.lineContainer.setVisibility(View.GONE);
        }
    }

    @NotNull
    public final GameHorizontalItemBinding getBinding() {
        return binding;
    }
}
