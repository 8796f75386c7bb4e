/*
 * Binds a game's selling-point display into views: a text view, a container layout, a count, a
 * label, a generic view, or the selling-point item binding placed in a LinearLayout together with
 * a source string. Every method writes into views the caller passes in and returns nothing.
 */
package app.navigation;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gh.gamecenter.common.databinding.LayoutGameItemSellingPointBinding;
import com.gh.gamecenter.feature.entity.GameEntity;

public interface SellingPointBinder {

    void bindSellingPoint(@org.jetbrains.annotations.NotNull TextView appView, @org.jetbrains.annotations.NotNull GameEntity game, boolean layout);

    void bindLayout(@org.jetbrains.annotations.NotNull LinearLayout container, @org.jetbrains.annotations.NotNull LayoutGameItemSellingPointBinding binding, @org.jetbrains.annotations.NotNull GameEntity game, @org.jetbrains.annotations.NotNull String source);

    void bindCount(@org.jetbrains.annotations.NotNull TextView appView, int count);

    void bindContainer(@org.jetbrains.annotations.NotNull LinearLayout layout, @org.jetbrains.annotations.NotNull GameEntity game);

    void bindLabel(@org.jetbrains.annotations.NotNull TextView appView, @org.jetbrains.annotations.NotNull String text, @org.jetbrains.annotations.NotNull GameEntity gameEntity);

    void bindView(@org.jetbrains.annotations.NotNull View view, @org.jetbrains.annotations.NotNull GameEntity gameEntity);
}
