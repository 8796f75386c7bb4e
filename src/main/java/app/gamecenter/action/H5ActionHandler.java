package app.gamecenter.action;

import android.content.Context;

import com.gh.common.history.HistoryHelper;
import com.gh.gamecenter.WebActivity;
import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.feature.entity.GameEntity;

import org.jetbrains.annotations.NotNull;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

/**
 * A game with an H5 link opens that page (a "play" link is added to the play history) and the
 * chain stops there; any other game goes on to the next handler or the callback.
 */
public final class H5ActionHandler extends ActionHandler {

    @Override
    public void handle(@NotNull Context context, @NotNull GameEntity gameEntity, boolean asVGame) {
        LinkEntity link = gameEntity.getH5Link();
        if (link != null) {
            boolean isPlay = "play".equals(link.getType());
            if (isPlay) {
                HistoryHelper.insertGameEntity(gameEntity);
            }
            context.startActivity(WebActivity.buildConfirmIntent(context, link.getLink(), gameEntity.getName(), isPlay, link.getCloseButton()));
        } else if (hasNext()) {
            ActionHandler next = getNext();
            if (next != null) {
                next.handle(context, gameEntity, asVGame);
            }
        } else {
            Function2<Boolean, Object, Unit> finalCallback = getCallback();
            if (finalCallback != null) {
                finalCallback.invoke(asVGame, null);
            }
        }
    }
}
