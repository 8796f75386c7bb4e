package app.navigation;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gh.gamecenter.common.databinding.LayoutGameItemSellingPointBinding;
import com.gh.gamecenter.feature.entity.GameEntity;

/**
 * Each method writes game-derived content into the given views and returns nothing.
 */
public interface SellingPointBinder {

    void bindSellingPoint(@sj0.l_2 TextView appView, @sj0.l_2 GameEntity game, boolean layout);

    void bindLayout(@sj0.l_2 LinearLayout container, @sj0.l_2 LayoutGameItemSellingPointBinding binding, @sj0.l_2 GameEntity game, @sj0.l_2 String source);

    void bindCount(@sj0.l_2 TextView appView, int count);

    void bindContainer(@sj0.l_2 LinearLayout layout, @sj0.l_2 GameEntity game);

    void bindLabel(@sj0.l_2 TextView appView, @sj0.l_2 String text, @sj0.l_2 GameEntity gameEntity);

    void bindView(@sj0.l_2 View view, @sj0.l_2 GameEntity gameEntity);
}
