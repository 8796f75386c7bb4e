package app.bridge;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.gh.gamecenter.common.databinding.LayoutGameItemSellingPointBinding;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.home.custom.adapter.CustomViewExt;

import app.download8.GameDownloadViews;
import app.navigation.SellingPointBinder;

/**
 * Forwards game item binding to GameDownloadViews and CustomViewExt. Each method checks its
 * non-null arguments before delegating.
 */
@s60.j_2
public final class GameViewBinder implements SellingPointBinder {
    @Override
    public void bindCount(@sj0.l_2 TextView textView, int count) {
        zb0.l0_2.p(textView, "view");
        GameDownloadViews.setCountText(textView, count);
    }

    @Override
    public void bindLabel(@sj0.l_2 TextView textView, @sj0.l_2 String briefStyle, @sj0.l_2 GameEntity gameEntity) {
        zb0.l0_2.p(textView, "tvDesc");
        zb0.l0_2.p(briefStyle, "briefStyle");
        zb0.l0_2.p(gameEntity, "game");
        CustomViewExt.INSTANCE.bindDescription(textView, briefStyle, gameEntity);
    }

    @Override
    public void bindSellingPoint(@sj0.l_2 TextView textView, @sj0.l_2 GameEntity gameEntity, boolean flag) {
        // Binds the game name through bindGameName and passes flag through.
        zb0.l0_2.p(textView, "view");
        zb0.l0_2.p(gameEntity, "game");
        GameDownloadViews.bindGameName(textView, gameEntity, flag);
    }

    @Override
    public void bindView(@sj0.l_2 View view, @sj0.l_2 GameEntity gameEntity) {
        zb0.l0_2.p(view, "view");
        zb0.l0_2.p(gameEntity, "gameEntity");
        // Binds the game icon.
        GameDownloadViews.bindGameIcon(view, gameEntity);
    }

    @Override
    public void bindContainer(@sj0.l_2 LinearLayout linearLayout, @sj0.l_2 GameEntity gameEntity) {
        zb0.l0_2.p(linearLayout, "layout");
        zb0.l0_2.p(gameEntity, "gameEntity");
        // Passes an empty string as the third argument to bindTestTags.
        GameDownloadViews.bindTestTags(linearLayout, gameEntity, "");
    }

    @Override
    public void bindLayout(@sj0.l_2 LinearLayout linearLayout, @sj0.l_2 LayoutGameItemSellingPointBinding sellingPointsBinding, @sj0.l_2 GameEntity gameEntity, @sj0.l_2 String subjectTag) {
        zb0.l0_2.p(linearLayout, "layout");
        zb0.l0_2.p(sellingPointsBinding, "sellingPointsBinding");
        zb0.l0_2.p(gameEntity, "gameEntity");
        zb0.l0_2.p(subjectTag, "subjectTag");
        GameDownloadViews.bindGameTags(linearLayout, sellingPointsBinding, gameEntity, subjectTag);
    }
}
