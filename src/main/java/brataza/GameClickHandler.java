package brataza;

import android.content.Context;

import app.exposure.ExposureEventSplitter;
import app.exposure.ExposureManager;
import app.exposure2.ExposureAction;
import app.analytics.GameRouter;

import com.gh.gamecenter.DspGameDetailActivity;
import com.gh.gamecenter.feature.entity.GameEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;

import org.jetbrains.annotations.NotNull;

public final class GameClickHandler {
    public static final int TYPE_LAUNCH = 1;
    public static final int TYPE_DETAIL = 2;
    public static final int TYPE_DSP_DETAIL = 3;
    public static final int TYPE_EXTERNAL = 4;
    @NotNull
    public static final GameClickHandler INSTANCE = new GameClickHandler();

    private GameClickHandler() {
        super();
    }

    public final void onGameClick(@NotNull Context context, @NotNull GameEntity game, @NotNull String entrance) {
        reportClick(game);
        int linkType = game.getInteractionType();
        if (linkType != TYPE_LAUNCH) {
            if (linkType != TYPE_DETAIL && linkType != TYPE_DSP_DETAIL) {
                if (linkType == TYPE_EXTERNAL) {
                    GameRouter.openGame(game);
                }
            } else {
                DspGameDetailActivity.Companion.launch(context, game, entrance, game.getExposureEvent());
            }
        } else {
            GameRouter.openLink(context, game.getDeepLinkUrl());
        }
    }

    /**
     * The report half of a click on a DSP game: its click report url, and a CLICK
     * exposure event when the game carries one. onGameClick runs it before opening the game; the
     * callers that only record the click call it alone.
     */
    public final void reportClick(@NotNull GameEntity game) {
        BrataZaHelper reportHelper = BrataZaHelper.INSTANCE;
        reportHelper.report(game.getClickUrl2());
        ExposureEvent event = game.getExposureEvent();
        if (event != null) {
            ExposureEvent clickEvent = ExposureEvent.Companion.createEvent(game, event.getSource(),
                    ExposureEventSplitter.instance.split(event), ExposureAction.CLICK);
            ExposureManager.instance.enqueue(clickEvent);
        }
    }
}
