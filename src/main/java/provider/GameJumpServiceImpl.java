package provider;

import android.content.Context;

import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;

import app.analytics.GameRouter;

/**
 * The GameJumpService the app registers: it hands the link on to GameRouter.openLink.
 */
public final class GameJumpServiceImpl implements GameJumpService {

    @Override
    public void jump(Context context, LinkEntity link, String entrance, String path, ExposureEvent exposureEvent) {
        GameRouter.openLink(context, link, entrance, path, exposureEvent);
    }
}
