/*
 * Implements SellingPointBinder by sending each text view, layout or view, together with a game,
 * to a GameDownloadViews helper, or for labels to CustomViewExt. Every method first checks its
 * reference arguments for null. The names used in those checks ("view", "tvDesc", "game",
 * "layout") are the ones that appear in the thrown messages, and they differ from the Java
 * parameter names. No method keeps state, so calls can come in any order.
 */
package app.bridge;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gh.gamecenter.common.databinding.LayoutGameItemSellingPointBinding;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.home.custom.adapter.CustomViewExt;

import app.download8.GameDownloadViews;
import app.navigation.SellingPointBinder;

@com.therouter.inject.ServiceProvider
public final class GameViewBinder implements SellingPointBinder {
    @Override
    public void bindCount(@org.jetbrains.annotations.NotNull TextView textView, int count) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textView, "view");
        // Writes the count into the text view through GameDownloadViews.setCountText.
        GameDownloadViews.setCountText(textView, count);
    }

    @Override
    public void bindLabel(@org.jetbrains.annotations.NotNull TextView textView, @org.jetbrains.annotations.NotNull String briefStyle, @org.jetbrains.annotations.NotNull GameEntity gameEntity) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textView, "tvDesc");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(briefStyle, "briefStyle");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gameEntity, "game");
        // The brief style string decides how CustomViewExt renders the game's description into the
        // view.
        CustomViewExt.INSTANCE.bindDescription(textView, briefStyle, gameEntity);
    }

    @Override
    public void bindSellingPoint(@org.jetbrains.annotations.NotNull TextView textView, @org.jetbrains.annotations.NotNull GameEntity gameEntity, boolean flag) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(textView, "view");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gameEntity, "game");
        // Despite the method name, this binds the game's name into the text view; the flag is
        // passed unchanged to bindGameName.
        GameDownloadViews.bindGameName(textView, gameEntity, flag);
    }

    @Override
    public void bindView(@org.jetbrains.annotations.NotNull View view, @org.jetbrains.annotations.NotNull GameEntity gameEntity) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(view, "view");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gameEntity, "gameEntity");
        // Binds the game's icon into the given view.
        GameDownloadViews.bindGameIcon(view, gameEntity);
    }

    @Override
    public void bindContainer(@org.jetbrains.annotations.NotNull LinearLayout linearLayout, @org.jetbrains.annotations.NotNull GameEntity gameEntity) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(linearLayout, "layout");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gameEntity, "gameEntity");
        // Fills the layout with the game's test tags, passing "" as the third argument to
        // bindTestTags.
        GameDownloadViews.bindTestTags(linearLayout, gameEntity, "");
    }

    @Override
    public void bindLayout(@org.jetbrains.annotations.NotNull LinearLayout linearLayout, @org.jetbrains.annotations.NotNull LayoutGameItemSellingPointBinding sellingPointsBinding, @org.jetbrains.annotations.NotNull GameEntity gameEntity, @org.jetbrains.annotations.NotNull String subjectTag) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(linearLayout, "layout");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(sellingPointsBinding, "sellingPointsBinding");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(gameEntity, "gameEntity");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(subjectTag, "subjectTag");
        // Fills the layout with the game's tags through the selling-point binding, with subjectTag
        // passed unchanged.
        GameDownloadViews.bindGameTags(linearLayout, sellingPointsBinding, gameEntity, subjectTag);
    }
}
