package com.gh.gamecenter.home.gamecollection.carousel;

import android.view.View;

import com.gh.gamecenter.common.view.stacklayoutmanager.StackAnimation;
import com.gh.gamecenter.common.view.stacklayoutmanager.StackLayoutManager;

import org.jetbrains.annotations.NotNull;

/**
 * The game-collection carousel's cards: the front one at full size, each card behind it 10%
 * smaller per place (toward the far side, so its edge shows beside the card in front), growing
 * as it moves up.
 */
public class GameCollectionStackAnimation extends StackAnimation {

    public GameCollectionStackAnimation(@NotNull StackLayoutManager.Direction direction, int visibleCount) {
        super(direction, visibleCount);
    }

    @Override
    public void doAnimation(float firstMovePercent, @NotNull View itemView, int position) {
        float scale = position == 0 ? 1f : 1f - 0.1f * (position - firstMovePercent);
        switch (direction) {
            case RIGHT_TO_LEFT:
                itemView.setPivotX(itemView.getWidth());
                itemView.setPivotY(itemView.getHeight() / 2f);
                break;
            case LEFT_TO_RIGHT:
                itemView.setPivotX(0f);
                itemView.setPivotY(itemView.getHeight() / 2f);
                break;
            case BOTTOM_TO_TOP:
                itemView.setPivotX(itemView.getWidth() / 2f);
                itemView.setPivotY(itemView.getHeight());
                break;
            default:
                itemView.setPivotX(itemView.getWidth() / 2f);
                itemView.setPivotY(0f);
                break;
        }
        itemView.setScaleX(scale);
        itemView.setScaleY(scale);
    }
}
