package app.bridge;

import com.gh.gamecenter.common.retrofit.BiResponse;
import com.gh.gamecenter.feature.entity.BaseEntity;
import com.gh.gamecenter.feature.entity.VipEntity;

import java.io.IOException;
import za0.m2_2;

/**
 * Turns the response into a single callback: the unwrapped data on success, or null on failure.
 */
public final class VipStatusCallback extends BiResponse<BaseEntity<VipEntity>> {
        public final yb0.l_2<Object, m2_2> callback;

        public VipStatusCallback(yb0.l_2<Object, m2_2> callback) {
            super();
            this.callback = callback;
        }

        @Override
        public void onSuccess(@sj0.l_2 BaseEntity<VipEntity> data) {
            zb0.l0_2.p(data, "data");
            callback.invoke(data.getData());
        }

        @Override
        public void onFailure(@sj0.l_2 Exception exception) throws IOException {
            zb0.l0_2.p(exception, "exception");
            // The base failure handling runs first. If it throws, the callback is not invoked.
            super.onFailure(exception);
            callback.invoke(null);
        }
    }
