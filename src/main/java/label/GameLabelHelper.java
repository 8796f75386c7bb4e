package label;

import android.view.View;
import android.widget.TextView;

import com.gh.gamecenter.R;
import com.gh.gamecenter.common.utils.ExtensionsKt;
import com.gh.gamecenter.feature.entity.ColorEntity;
import com.gh.gamecenter.feature.entity.GameEntity;

import org.jetbrains.annotations.NotNull;

import app.ui.widget.DrawableFactory;

/**
 * Shows a game's coloured name label in a TextView beside its name: hidden when the game has a
 * server label or no name label, else the label's text on its colour with white text.
 */
public final class GameLabelHelper {

    private GameLabelHelper() {
    }

    public static void bindLabel(@NotNull TextView labelTv, @NotNull GameEntity game, @NotNull String tagStyle) {
        ColorEntity label = game.getColorEntity();
        if (game.getServerLabel() != null || label == null) {
            labelTv.setVisibility(View.GONE);
        } else {
            labelTv.setVisibility(View.VISIBLE);
            labelTv.setText(label.getValue());
            labelTv.setBackground(DrawableFactory.createColorStringDrawable(label.getColor()));
            labelTv.setTextColor(ExtensionsKt.toColor(R.color.white, labelTv.getContext()));
        }
    }
}
