/*
 * Callback that copies a game's explain text into the tvExplain view of one card binding and
 * returns Unit. VerticalImageTextViewHolder.bindCard hands it to setVisibleOrHide together with
 * whether that explain text is blank.
 */
package app.home.viewholder;

import com.gh.gamecenter.databinding.GameVerticalImageTextBinding;
import com.gh.gamecenter.feature.entity.GameEntity;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import kotlin.jvm.internal.Lambda;

public final class ExplainTextSetter extends Lambda<Unit> implements Function0<Unit> {
    public final GameEntity $gameEntity;
    public final GameVerticalImageTextBinding $this_run;

    public ExplainTextSetter(GameVerticalImageTextBinding gameVerticalImageTextBinding, GameEntity gameEntity) {
        super(0);
        this.$this_run = gameVerticalImageTextBinding;
        this.$gameEntity = gameEntity;
    }

    @Override
    public final Unit invoke() {
        this.$this_run.tvExplain.setText(this.$gameEntity.getExplainText());
        return Unit.INSTANCE;
    }
}
