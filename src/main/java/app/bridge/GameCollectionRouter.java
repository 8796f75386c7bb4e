package app.bridge;

import android.content.Context;
import android.content.Intent;

import com.gh.gamecenter.gamecollection.detail.GameCollectionDetailActivity;

import app.navigation.GameIntentFactory;

@s60.j_2
public final class GameCollectionRouter implements GameIntentFactory {
    @Override
    @sj0.l_2
    public Intent createDetailIntent(@sj0.l_2 Context context, @sj0.l_2 String gameCollectionId, @sj0.l_2 String topCommentId, @sj0.l_2 String entrance) {
        zb0.l0_2.p(context, "context");
        zb0.l0_2.p(gameCollectionId, "gameCollectionId");
        zb0.l0_2.p(topCommentId, "topCommentId");
        zb0.l0_2.p(entrance, "entrance");
        // Builds the detail intent from a top comment, and all four arguments must be non-null.
        return GameCollectionDetailActivity.intentBuilder.newIntentFromTopComment(context, gameCollectionId, topCommentId, entrance);
    }

    @Override
    @sj0.l_2
    public Intent createGameIntent(@sj0.l_2 Context context, @sj0.l_2 String gameCollectionId, boolean flag, @sj0.l_2 String entrance) {
        zb0.l0_2.p(context, "context");
        zb0.l0_2.p(gameCollectionId, "gameCollectionId");
        zb0.l0_2.p(entrance, "entrance");
        // Square entry point with no top comment involved. flag is forwarded unchanged.
        return GameCollectionDetailActivity.intentBuilder.newIntentFromSquare(context, gameCollectionId, flag, entrance);
    }
}
