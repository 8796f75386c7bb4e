package provider;

import android.content.Context;

import com.gh.gamecenter.common.entity.LinkEntity;
import com.gh.gamecenter.feature.exposure.ExposureEvent;

/**
 * Opens the page a link names (a TheRouter service, looked up with TheRouter.get); entrance and
 * path name where the user came from, exposureEvent is the click's exposure.
 */
public interface GameJumpService {

    void jump(Context context, LinkEntity link, String entrance, String path, ExposureEvent exposureEvent);
}
